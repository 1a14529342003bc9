/*
 * Static string checks and conversions: a percentage range test, a non-empty test,
 * thousands-formatted numbers, link classification, middle masking and lenient double parsing.
 * Parse failures in the lenient methods are caught and turned into false, 0, or null.
 */
package com.selsaria.project.utils;

import android.util.Log;

/**
 * 字符类处理工具
 *
 */
public class StringUtils {

    /**
     * 判断是否是百分比
     */
    public static boolean isPercentage(String text) {
        double dec;
        try {
            Log.e("转double值", text);
            dec = Double.parseDouble(text);
            // Both bounds are inclusive, so "0" and "100" pass while "100.5" and "-1" fail; text
            // that does not parse lands in the catch and gives false.
            if (dec > 100 || dec < 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * 《===========================================《
     * 判断String是否不为空
     * 》===========================================》
     *
     * @param paramString
     * @return
     */
    public static boolean isNotEmpty(String paramString) {
        if (paramString != null && !paramString.equals(""))
            return true;
        else
            return false;
    }

    /**
     * Check that the string is formatted number
     *
     * @param number a not null string
     * @return true if the string is formatted number
     *
     * <p>
     * matching:
     * <li>15,550.40</li>
     * <li>80.40</li>
     * <p>
     * mismatching:
     * <li>15,55.40</li>
     * </p>
     */
    public static boolean isFormattedNumber(String number) {
        // Accepts either a plain digit run or 1 to 3 digits followed by comma groups of exactly
        // three, with an optional minus and one or two decimals, so "1.234" fails; a null argument
        // throws.
        return number.matches("^-?([0-9]+|[0-9]{1,3}(,[0-9]{3})*)(\\.[0-9]{1,2})?$");
    }

    /**
     * 链接类型：空为0，以http开头为2，其他为1
     */
    public static int getLinkType(String linkUrl) {
        try {
            if (isNotEmpty(linkUrl)) {
                if (linkUrl.startsWith("http")) {
                    return 2;
                } else {
                    return 1;
                }
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        return 0;
    }

    public static String maskMiddle(String strSource) {
        String strTarget = null;
        try {
            if (isNotEmpty(strSource)) {
                StringBuffer sBuffer = new StringBuffer(strSource);
                // Replaces indices 3 to 6 with four stars, so "abcdefghij" becomes "abc****hij".
                // Text of 3 to 6 characters becomes its first three characters plus the stars.
                // Shorter text throws, is caught, and null is returned.
                sBuffer.replace(3, 7, "****");
                strTarget = sBuffer.toString();
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
        return strTarget;
    }

    /**
     * 安全转数字
     *
     * @param text
     * @return
     */
    public static double toDoubleOrZero(String text) {
        try {
            return Double.parseDouble(text);
        } catch (Exception ex) {
            // Null and malformed text both end up here.
            return 0D;
        }
    }

}
