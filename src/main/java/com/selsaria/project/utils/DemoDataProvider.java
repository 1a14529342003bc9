/*
 * Supplies fixed sample content: banner items built from two parallel arrays, a NewInfo list
 * holding one article, and a list of five blank NewInfo placeholders. Each getter's body builds a
 * new list from constants, and each getter carries the XAOP @MemoryCache annotation.
 */
package com.selsaria.project.utils;

import com.selsaria.project.adapter.entity.NewInfo;
import com.xuexiang.xaop.annotation.MemoryCache;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

public class DemoDataProvider {
    /**
     * Parallel to imageUrls: entry i of each array goes into the same BannerItem, so both arrays
     * must keep the same order.
     */
    public static String[] titles = {
            "伪装者:胡歌演绎'痞子特工'",
            "无心法师:生死离别!月牙遭虐杀",
            "花千骨:尊上沦为花千骨",
            "综艺饭:胖轩偷看夏天洗澡掀波澜",
            "碟中谍4:阿汤哥高塔命悬一线,超越不可能"
    };

    /**
     * Its length sets how many banner items are built.
     */
    public static String[] imageUrls = {
            "http://photocdn.sohu.com/tvmobilemvms/20150907/144160323071011277.jpg",
            "http://photocdn.sohu.com/tvmobilemvms/20150907/144158380433341332.jpg",
            "http://photocdn.sohu.com/tvmobilemvms/20150907/144160286644953923.jpg",
            "http://photocdn.sohu.com/tvmobilemvms/20150902/144115156939164801.jpg",
            "http://photocdn.sohu.com/tvmobilemvms/20150907/144159406950245847.jpg",

    };

    /**
     * 测试Banner的资源
     */
    @MemoryCache
    public static List<BannerItem> getBannerList() {
        List<BannerItem> list = new ArrayList<>();
        // Loops over imageUrls.length and indexes titles with the same i, so a titles array
        // shorter than imageUrls throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < imageUrls.length; i++) {
            BannerItem item = new BannerItem();
            item.a = imageUrls[i];
            item.b = titles[i];
            list.add(item);
        }
        return list;
    }

    @MemoryCache
    public static List<NewInfo> getDemoNewInfos() {
        List<NewInfo> weReadArticleList = new ArrayList<>();
        // Each setter returns the NewInfo, so the whole chain is the single element that is added.
        weReadArticleList.add(
                new NewInfo("公众号", "流量如何变销量？示例商城带你破译“社群营销”底层密码！")
                        .setPraise(123).setComment(23).setRead(9).setUserName("示例商城")
                        .setSummary("互联网时代，一种全新的营销新浪潮正在席卷而来。在新的市场环境中，营销传播不再像以往一样单纯追求对消费者进行信息灌输，而是以媒体的创新、内容的创新、传播沟通方式的创新去征服顾客。\n")
                        .setDetailUrl("https://mp.weixin.qq.com/s/MCxJgBHHqmbf7FgwZy9HNA")
                        .setImageUrl("https://p6-juejin.byteimg.com/tos-cn-i-k3u1fbpfcp/463930705a844f638433d1b26273a7cf~tplv-k3u1fbpfcp-watermark.image")
        );
        return weReadArticleList;
    }

    @MemoryCache
    public static List<NewInfo> getEmptyNewInfo(){
        List<NewInfo> list=new ArrayList<>();
        // Five entries made with the no-argument constructor, holding whatever defaults it sets.
        for (int i = 0; i <5 ; i++) {
            list.add(new NewInfo());
        }
        return list;
    }
}
