/*
 * Static holder that keeps values for the whole process: a score, an image-select listener, a
 * position, an untyped extra, text, an enabled flag, and a pending product that is handed out
 * once. getOrderTypeNames builds a map from order-type codes to display labels.
 */
package com.selsaria.project;

import com.selsaria.project.fragment.news.entity.ScoreEntity;
import com.selsaria.project.fragment.other.entity.PutProduceEntity;
import com.selsaria.project.utils.image.listener.OnImageSelectListener;

import java.util.HashMap;

public class TDMResource {
    /**
     * Set by setPendingProduce and cleared by the first getPendingProduce that follows it.
     */
    private static boolean hasPendingProduce = false;
    private static PutProduceEntity pendingProduce = null;
    private static OnImageSelectListener imageSelectListener = null;
    private static int position = 0;
    private static Object extra = null;
    private static String text;
    private static boolean enabled = false;
    private static ScoreEntity score;

    public static ScoreEntity getScore() {
        return score;
    }

    public static HashMap<Integer, String> getOrderTypeNames() {
        // A new map is built on each call, so a caller may change it freely; codes are grouped by
        // business in tens: 1-3, 20-21, 30-31 and 60-62.
        HashMap<Integer, String> orderType = new HashMap<Integer, String>();
        orderType.put(1, "美食-外卖");
        orderType.put(2, "美食-订餐");
        orderType.put(3, "美食-当面付");
        orderType.put(20, "线下商城-下单");
        orderType.put(21, "线下商城-当面付");
        orderType.put(30, "ktv-套餐");
        orderType.put(31, "ktv-当面付");
        orderType.put(60, "酒店-团购");
        orderType.put(61, "酒店-当面付");
        orderType.put(62, "酒店-钟点房");
        return orderType;
    }

    public static OnImageSelectListener getImageSelectListener() {
        return TDMResource.imageSelectListener;
    }

    public static int getPosition() {
        return position;
    }

    public static <T> T getExtra() {
        try {
            // Because of erasure this cast checks nothing here; a wrong T shows up where the
            // caller uses the result.
            return (T) TDMResource.extra;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PutProduceEntity getPendingProduce() {
       // Hands the product out once: after setPendingProduce(p), the first call returns p and the
       // next returns null, though the field still holds p.
       if (TDMResource.hasPendingProduce) {
           TDMResource.hasPendingProduce = false;
           return TDMResource.pendingProduce;
       } else {
            return null;
       }
    }

    public static String getText() {
        return TDMResource.text;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setImageSelectListener(OnImageSelectListener imageSelectListener) {
        TDMResource.imageSelectListener = imageSelectListener;
    }

    public static void setPosition(int position) {
        TDMResource.position = position;
    }

    public static void setExtra(Object extra) {
        TDMResource.extra = extra;
    }

    public static void setPendingProduce(PutProduceEntity produce) {
        // Even a null produce is marked pending, so the next get returns null and clears the flag.
        TDMResource.pendingProduce = produce;
        TDMResource.hasPendingProduce = true;
    }

    public static void setScore(ScoreEntity score) {
        TDMResource.score = score;
    }
}
