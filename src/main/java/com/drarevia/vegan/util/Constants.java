/*
 * Holds app-wide constant values as plain string and int fields. These cover the WeChat app id,
 * page size, app version, forum and page type keys, push message type keys, delivery time options,
 * order statuses, login types and gender values. Several families share values: the recipe forum
 * type and the recipe page type are both "lotuskitchen", and the restaurant types are both
 * "lotusmap".
 */
package com.drarevia.vegan.util;

public class Constants {

    //微信的AppID
    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * Items per page; set to 1.
     */
    public static final int PAGE_ITEM_COUNT = 1;

    /**
     * The numeric version 100 and the text "1.0.0" beside it are separate literals, so changing
     * one does not change the other.
     */
    public static final int APP_VERSION = 100;
    public static final String app_version_str = "1.0.0";
    public static final String OS_TYPE_ANDROID = "Android";

    /**
     * The forum types and the page types overlap in value, so comparing a value alone cannot tell
     * which family it came from.
     */
    public static final String FORUM_TYPE_RECIPE = "lotuskitchen";
    public static final String FORUM_TYPE_RESTAURANT = "lotusmap";
    public static final String FORUM_TYPE_BBS = "lotusbbs";
    public static final String FORUM_TYPE_PEDIA = "lotuspedia";
    public static final String FORUM_TYPE_TOPIC = "lotustopic";

    public static final String PAGE_TYPE_ACTIVITY = "lotusactivity";
    public static final String PAGE_TYPE_RECIPE = "lotuskitchen";
    public static final String PAGE_TYPE_RESTAURANT = "lotusmap";
    public static final String PAGE_TYPE_TIMELIMITGOODS = "timelimit";
    public static final String PAGE_TYPE_SHOPCAR = "lotusgoods";

    /**
     * 消息推送的格式
     */
    public static final String PUSH_MSG_TYPE_FOLLOW = "follow_msg_count";
    /**
     * Names of count fields for each kind of pushed message.
     */
    public static final String PUSH_MSG_TYPE_ORDER = "order_msg_count";
    public static final String PUSH_MSG_TYPE_PRIVATE = "private_msg_count";
    public static final String PUSH_MSG_TYPE_ORIGIN = "goodsorigin"; //商品的产地消息推送

    /**
     * Delivery time options for everyday, workdays or weekdays.
     */
    public static final String DELIVERY_TIME_EVERYDAY = "everyday";
    public static final String DELIVERY_TIME_WORKDAY = "workday";
    public static final String DELIVERY_TIME_WEEKDAY = "weekday";

    /**
     * Order status keys. One more status, ORDER_STATUS_TO_REDROP, is declared at the end of the
     * class.
     */
    public static final String ORDER_STATUS_TOPAY = "topay";
    public static final String ORDER_STATUS_TODELIVERY = "todelivery";
    public static final String ORDER_STATUS_TOCOMMENT = "tocomment";
    public static final String ORDER_STATUS_TOCOMMENTONLY = "tocommentonly";

    /**
     * Login type values mix lower case with "SinaWeibo" and "QQ". String.equals is case-sensitive,
     * so a compared value must match this exact spelling.
     */
    public static final String LOGIN_TYPE_PHONE = "phone";
    public static final String LOGIN_TYPE_WEIXIN = "weixin";
    public static final String LOGIN_TYPE_WEIBO = "SinaWeibo";
    public static final String LOGIN_TYPE_QQ = "QQ";
    public static final String LOGIN_TYPE_STORE = "store";    //店长登录

    /**
     * Gender values as lower-case English words.
     */
    public static final String USER_GENDER_MALE = "male";
    public static final String USER_GENDER_FEMALE = "female";

    /** 待重新发货 */
    public static final String ORDER_STATUS_TO_REDROP = "toredrop";

}
