/*
 * Holds every server address the app's network calls use, as string constants built by
 * concatenating relative paths onto two private bases. Web pages sit under urlSharePrefix and API
 * endpoints under serverAddr, and both come from hostAddr, so changing hostAddr moves every
 * address at once. Because each field is a static final String made only from literals and other
 * such constants, Java inlines the values into calling classes such as PayNetApi, which must be
 * recompiled after any edit here. Nothing is computed or changed at runtime.
 */
package com.drarevia.vegan.controller.netapi;

public class NetUrl {
    /**
     * hostAddr ends with a slash and every suffix below starts without one, so plain concatenation
     * yields well-formed paths; for example serverAddr plus "user/login" gives hostAddr followed
     * by "app/user/login".
     */
    private static final String hostAddr = "http://www.vegan-app.example/";
    private static final String serverAddr = hostAddr + "app/";

    /**
     * Page addresses under app/webapp/ point at HTML files rather than API actions, and each is
     * urlSharePrefix plus a file name.
     */
    public static final String urlSharePrefix = hostAddr + "app/webapp/";
    public static final String urlWebDeliverStatus = urlSharePrefix + "lotuslogisticspost.html";
    public static final String urlReturnGood = urlSharePrefix + "returngood.html";

    /**
     * API endpoints follow a resource/action pattern under serverAddr, with actions such as new,
     * update, delete, queryone and querypost.
     */
    public static final String urlSendSms = serverAddr + "sendSMS";
    public static final String urlLogin = serverAddr + "user/login";
    public static final String urlVersionCheck = serverAddr + "useractivity/new";
    public static final String urlRegister = serverAddr + "user/new";
    public static final String urlResetPwd = serverAddr + "user/update";

    public static final String urlAdvertisement = serverAddr + "lotusad/querycity";
    public static final String urlTodayRecipe = serverAddr + "groomdaily/querydaily";
    public static final String urlRecipeOfWeek = serverAddr + "coursedaily/querydailyFilter";

    /**
     * Constants prefixed getUrl hold the same kind of ready-made address string as the
     * url-prefixed ones; the prefix does not mean they are computed.
     */
    public static final String getUrlGetRecipeByUser = serverAddr + "lotuskitchen/queryuser";

    public static final String urlGetRecipe = serverAddr + "lotuskitchen/querybyuuid";

    /**
     * urlRecipePraise and urlRecipeCommentPraise both end in lotuskitchenpraise/update, so they
     * resolve to the same endpoint.
     */
    public static final String urlRecipePraise = serverAddr + "lotuskitchenpraise/update";
    public static final String urlFavorit = serverAddr + "collection/new";
    public static final String urlRecipeReply = serverAddr + "lotuskitchenreply/new";
    public static final String urlRecipeReplyQuery = serverAddr + "lotuskitchenreply/querypost";
    public static final String urlRecipeReplyDelete = serverAddr + "lotuskitchenreply/delete";
    public static final String urlRestaurantComment = serverAddr + "lotusmapreply/querypost";

    /**
     * getUrlRestaurantReply and urlResturantCommentReply both resolve to lotusmapreply/new.
     */
    public static final String getUrlRestaurantReply = serverAddr + "lotusmapreply/new";
    public static final String getUrlRecipeAddshopcar= serverAddr + "shoppingcart/new";
    public static final String getUrlRecipeQueryshopcar= serverAddr + "shoppingcart/queryall";
    public static final String getUrlRecipeAddGoods = serverAddr + "shoppingcart/queryjoin";
    public static final String getUrlGoodsqueryone = serverAddr + "lotusgoods/queryone";
    public static final String getUrlGoodsubstractone = serverAddr + "shoppingcart/querydelete";
    public static final String getUrlGoodreduceone = serverAddr + "shoppingcart/queryreduce";
    public static final String getUrlPediaPutLovebbs = serverAddr + "lotusbbspraise/update";
    public static final String getUrlPediaPutLovepedia = serverAddr + "lotuspediapraise/update";
    public static final String getUrlDeletePrivate = serverAddr + "privatemessage/delete";
    public static final String getUrlPutPrivate = serverAddr + "privatemessage/new";
    public static final String getUrlDeleteLove = serverAddr + "collection/delete";
    public static final String getUrlDeleteTopic = serverAddr+ "";

    public static final String getUrlGoodsplaceQueryone = serverAddr+ "goodsorigin/queryone";
    public static final String getUrlGoodsplaceCommentQuery = serverAddr+ "goodsorigin/queryreply";

    public static final String getUrlPediaPutLove = serverAddr + "lotusfaqpraise/update";



    public static final String urlRestaurantSearch = serverAddr + "lotusmap/search";
    public static final String urlSingleRecipe = serverAddr + "lotuskitchen/queryone";

    public static final String urlVeganDynamic = serverAddr + "lotuspedia/querysubject";
    public static final String urlVeganDynamicDetial = serverAddr + "lotuspedia/queryone";
    public static final String urlVeganDynamicPager= serverAddr + "lotusbbs/querysubject";
    public static final String urlVeganDynamicDetialBbs = serverAddr + "lotusbbs/queryone";

    /**
     * urlPediaPutreport and urlReport both resolve to report/new.
     */
    public static final String urlPediaPutreport =serverAddr+ "report/new";
    public static final String urlPediaPutreplypedia =serverAddr+ "lotuspediareply/new";
    public static final String urlPediaDeletereplypedia =serverAddr+ "lotuspediareply/delete";
    public static final String urlPediaQueryreplypedia =serverAddr+ "lotuspediareply/querypost";
    public static final String urlPediaPutreplybbs =serverAddr+ "lotusbbsreply/new";
    public static final String urlPediaDeletereplybbs =serverAddr+ "lotusbbsreply/delete";
    public static final String urlPediaQueryreplybbs =serverAddr+ "lotusbbsreply/querypost";
    public static final String urlSingleRestaurant = serverAddr + "lotusmap/queryone";

    public static final String urlAddTopic = serverAddr + "lotustopic/new";


    public static final String urlRestaurantByCity = serverAddr + "lotusmap/querycity";
    public static final String urlShopGoodsComment = serverAddr + "lotusgoodsreply/querypost";
    public static final String urlShopgoodsCommentReplyDelete = serverAddr + "lotusgoodsreply/delete";
    public static final String urlShopgooodsCommentReply = serverAddr + "lotusgoodsreply/new";
    public static final String urlShopgoodsCommentPraise = serverAddr + "lotusgoodspraise/update";

    /**
     * The three recipe comment reply constants resolve to the same new, delete and querypost paths
     * as urlRecipeReply, urlRecipeReplyDelete and urlRecipeReplyQuery, so editing a path in one
     * group leaves the other group unchanged.
     */
    public static final String urlRecipeCommentReplyNew = serverAddr + "lotuskitchenreply/new";
    public static final String urlRecipeCommentReplyDelete = serverAddr + "lotuskitchenreply/delete";
    public static final String urlRecipeCommentReplyQuery = serverAddr + "lotuskitchenreply/querypost";
    public static final String urlRecipeCommentPraise = serverAddr + "lotuskitchenpraise/update";

    public static final String urlTopicReplyNew = serverAddr + "lotustopicreply/new";
    public static final String urlTopicReplyDelete = serverAddr + "lotustopicreply/delete";
    public static final String urlTopicReplyQuery = serverAddr + "lotustopicreply/querypost";
    public static final String urlTopicPraise = serverAddr + "lotustopicpraise/update";


    public static final String urlResturantCommentReply = serverAddr + "lotusmapreply/new";
    public static final String urlResturantCommentReplyDelete = serverAddr + "lotusmapreply/delete";
    public static final String urlResturantCommentPraise = serverAddr + "lotusmappraise/update";

    public static final String urlPediaOnlineQuestion = serverAddr + "lotusfaq/querysubject";
    public static final String urlPediaQuestionDetial = serverAddr + "lotusfaq/queryone";
    public static final String urlPediaPutQuestionAnswer = serverAddr + "lotusfaqreply/new";
    public static final String urlPediaQuestionAnswer = serverAddr + "lotusfaqreply/querypost";
    public static final String urlPediaDeleteQuestionReply = serverAddr + "lotusfaqreply/delete";
    public static final String urlActivityUnRegister = serverAddr + "activitymember/delete";
    public static final String urlActivityRegister = serverAddr + "activitymember/new";

    public static final String urlPediaPutQuestion = serverAddr + "lotusfaq/new";
    public static final String urlPediaDeleteQuestion = serverAddr + "lotusfaq/delete";


    public static final String urlActivityTopicList = serverAddr + "lotustopic/queryactivity";
    public static final String urlActivityMemberList = serverAddr + "activitymember/queryactivity";
    public static final String urlQueryLimitGoods = serverAddr + "timelimitgoods/queryone";
    public static final String urlRecommendHistory = serverAddr + "groomdaily/queryhistory";
    public static final String urlNearbyUser = serverAddr + "userlocation/querynearby";

    /**
     * The attention new, delete and query paths each appear twice in this class: urlMeAttention,
     * urlMeCancelAttention and urlMeAttentionfriends repeat them.
     */
    public static final String urlAttentionNew = serverAddr + "attention/new";
    public static final String urlChefList = serverAddr + "kitchenmaster/queryallmaster";
    public static final String urlGetAcitivityDetail = serverAddr + "lotusactivity/queryone";
    public static final String urlAddNewActivity = serverAddr + "lotusactivity/new";
    public static final String urlGetAllAcitivity = serverAddr + "lotusactivity/querycity";

    public static final String urlAttentionDelete = serverAddr + "attention/delete";
    public static final String urlGetAttentionList = serverAddr + "attention/query";
    public static final String urlMetopic = serverAddr + "user/publishquery";
    public static final String urlMetopicReply = serverAddr + "user/replyquery";
    public static final String urlSearchRecipe = serverAddr + "lotuskitchen/search";
    public static final String urlMeuser = serverAddr + "user/query";
    public static final String urlMelove = serverAddr + "collection/query";
    /**
     * This address alone ends with a question mark, so any text a caller appends lands directly in
     * the query part.
     */
    public static final String urlMeAgreement = serverAddr + "agreement/queryall?";
    public static final String urlMePutmessage = serverAddr + "suggestion/new";
    public static final String urlMeAttentionfriends = serverAddr + "attention/query";
    public static final String urlMeAttention =serverAddr + "attention/new";
    public static final String urlMeCancelAttention = serverAddr + "attention/delete";
    public static final String urlMePpstOne = serverAddr + "lotus%*/queryone";
    public static final String urlMeMessage = serverAddr + "privatemessage/query";
    /**
     * urlMeUpdate and urlResetPwd both resolve to user/update.
     */
    public static final String urlMeUpdate = serverAddr + "user/update";
    public static final String urlMeSearch = serverAddr + "user/search";

    /**
     * PayNetApi reads the order and return-order addresses: urlOrderQueryOne serves its listing of
     * the current user's orders, and urlReturnOrderQueryOne its listing of returns.
     */
    public static final String urlOrderDeleteOne = serverAddr + "lotusorder/delete";
    public static final String urlOrderNew = serverAddr + "lotusorder/new";
    public static final String urlOrderQueryOne = serverAddr + "lotusorder/queryone";
    public static final String urlOrderUpdate = serverAddr + "lotusorder/update";
    public static final String urlReturnOrderOne = serverAddr + "returnorder/new";
    public static final String urlReturnOrderQueryOne = serverAddr + "returnorder/queryone";

    /**
     * Shipping address endpoints cover create, per-user query, delete and update under
     * useraddress.
     */
    public static final String urlShopAddAddress = serverAddr + "useraddress/new";
    public static final String urlShopGetAddress = serverAddr + "useraddress/queryuser";
    public static final String urlShopDeleteAddress = serverAddr + "useraddress/delete";
    public static final String urlShopUpdateAddress = serverAddr + "useraddress/update";

    public static final String urlRecipeDelete = serverAddr + "lotuskitchen/delete";
    public static final String urlReport = serverAddr + "report/new";
    public static final String urlUpdatePushToken = serverAddr + "user/updatepushtoken";


    /**
     * Contribution statistics are queried for the current user or as a top list through the two
     * contributionstat paths.
     */
    public static final String urlMemineDevote = serverAddr +"contributionstat/query";
    public static final String urlMerankDevote = serverAddr +"contributionstat/listtop";
}
