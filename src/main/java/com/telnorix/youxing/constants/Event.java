/*
 * Defines statistics event identifiers as public string constants, grouped by screen: group-buy
 * list and detail, ranking detail, home page, promotion list, user center, payment, search and
 * restaurant. Every value equals the constant's name with its event_ prefix removed, for example
 * event_home_banner is home_banner, so a new event should keep that pattern. Changing a value
 * changes the event name used wherever the constant is referenced, not only the constant itself.
 */
package com.telnorix.youxing.constants;

/**
 * 统计事件
 *
 * @FileName: Event.java
 */
public class Event {
    /*** 团购列表事件  *****************************************************/
    /*主页团购banner*/
    public static final String event_groupon = "groupon";
    /*热门团购*/
    public static final String event_groupon_hot = "groupon_hot";
    /*只是推荐*/
    public static final String event_groupon_recommend = "groupon_recommend";
    /*即将过期*/
    public static final String event_groupon_lately = "groupon_lately";
    /*身边*/
    public static final String event_groupon_nearby = "groupon_nearby";
    /*more查看更多*/
    public static final String event_groupon_more = "groupon_more";
    /*页面停留时间分析*/
    public static final String event_groupon_pageretention = "groupon_pageretention";

    /*** 团购详情事件  *****************************************************/
    /*tuan_buy(团购)buy购买按钮*/
    public static final String event_groupon_buy = "groupon_buy";

    /*** 排行详情事件  *****************************************************/
    /*menu 地图模式*/
    public static final String event_rankings_map_mode = "rankings_map_mode";

    /*** 首页事件  *****************************************************/
    /*优惠卷更多*/
    public static final String event_home_more_coupon = "home_more_coupon";
    /*首页功能入口*/
    public static final String event_home_entries = "home_entries";
    /*首页轮播*/
    public static final String event_home_banner = "home_banner";

    /*** 活动列表事件  *****************************************************/
    /*页面停留时间分析*/
    public static final String event_promotion = "promotion";

    /*** 用户相关事件  *****************************************************/
    /*个人中心--我的收藏 列表item*/
    public static final String event_user_collection = "user_collection";
    /*个人中心--我的定制 列表item*/
    public static final String event_user_customize = "user_customize";
    /*个人中心--我的团购优惠券 列表item*/
    public static final String event_user_group_buy_coupon = "user_group_buy_coupon";
    /*个人中心--我的团购订单 列表item*/
    public static final String event_user_order = "user_order";
    /*个人中心--我的计划 列表item*/
    public static final String event_user_plan = "user_plan";

    /*** 支付相关事件  *****************************************************/
    /*支付宝支付，支付成功回调*/
    public static final String event_payment_success = "payment_success";
    /*支付宝支付，支付失败回调*/
    public static final String event_payment_error = "payment_error";
    /*支付宝支付，用户拒绝，重新支付*/
    public static final String event_payment_repay = "payment_repay";
    /*支付宝支付，短信支付成功接受，发送消息给支付中心*/
    public static final String event_payment_sendmessage = "payment_sendmessage";

    /**
     * Generic dwell-time event with no screen prefix; groupon_pageretention above is a separate
     * name, so the two are not interchangeable.
     */
    public static final String event_pageretention = "pageretention";




    /**
     * Search screen events, one for the search action and one for navigation, each its own event
     * name.
     */
    public static final String event_search_search = "search_search";
    public static final String event_search_navigation = "search_navigation";


    /**
     * Restaurant detail actions share the restaurant_ prefix; address, phone and video play are
     * three separate names.
     */
    public static final String event_restaurant_address = "restaurant_address";
    public static final String event_restaurant_phone = "restaurant_phone";
    public static final String event_restaurant_video_play = "restaurant_video_play";
}
