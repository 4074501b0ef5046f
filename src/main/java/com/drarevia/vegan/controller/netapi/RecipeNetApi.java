/*
 * Wraps the app's recipe, restaurant-review, shop-goods, cart and address endpoints as static
 * methods. Each one fills a string-to-string parameter map, builds a Volley request tied to one
 * endpoint and one response bean class, and adds it to the shared VolleyUtil queue. Results never
 * come back as return values: every request passes its parsed bean to an INetApi callback wrapped
 * in NetResultPreproccess. Methods that act for the signed-in user read the uid or cart uuid from
 * UserUtil.getUser() when they are called, so a current user must already be set. Reviews with
 * pictures go through PostUploadRequest with a FormImage list and an ImageCount parameter; the
 * others use GsonRequest. getTodayRecipe is the only method that chains two requests.
 */
package com.drarevia.vegan.controller.netapi;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.CommentJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsOneBean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsPlaceCommentsJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.GoodsPlaceJsonbean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.PraiseBean;
import com.drarevia.vegan.model.bean.jsonbean.PraiseJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeOfWeekJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeOneDetialJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.RecipeShopcarBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopAddressBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopCarReduce;
import com.drarevia.vegan.model.bean.jsonbean.ShopcarBean;
import com.drarevia.vegan.model.bean.jsonbean.ShopcommentsBean;
import com.drarevia.vegan.model.bean.jsonbean.TodayRecipeJsonBean;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.PostUploadRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.model.net.volley.form.FormImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 食谱、餐厅与商城相关接口
 */
public class RecipeNetApi {

    /**
     * 获取服务器今日推荐
     *
     * @param callback
     */
    public static void getTodayRecipe(final INetApi callback) {
        // The daily-recommendation query is keyed by calendar day. Its result only supplies a
        // recipe uuid, and the caller's callback gets the recipe from a second request, not this
        // one.
        Map<String, String> params = new HashMap<>();
        // SimpleDateFormat with no time zone set uses the device's default zone, so "today" is the
        // local date. Locale.US keeps the digits ASCII, giving a four-digit year, two-digit month
        // and two-digit day joined by hyphens.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());//当天日期
        params.put("Day", day);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/groomdaily/querydaily",
                params,
                TodayRecipeJsonBean.class,
                new NetResultPreproccess(new INetApi() {
                    @Override
                    public void onFinished(JsonBeanBase result) {
                        // On failure the caller gets the daily-query result itself and no second
                        // request is made. On success the caller sees nothing from this step, only
                        // the later recipe result.
                        if (result.isSucc()) {
                            // The cast holds because the request above was built with
                            // TodayRecipeJsonBean.class as its response type. Changing that class
                            // argument without changing this cast would throw here.
                            TodayRecipeJsonBean u = (TodayRecipeJsonBean) result;
                            // Chaining into getRecipe means the original callback ends up with a
                            // RecipeJsonBean from the querybyuuid endpoint, which carries its own
                            // success or failure.
                            getRecipe(u.getLotusKitchenUUID(), callback);
                        } else {
                            callback.onFinished(result);
                        }
                    }
                }));
        // Enqueueing returns at once. onFinished runs later, when Volley delivers the response, so
        // callers must not expect the recipe by the time this method returns.
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 根据食谱的uuid获取食谱内容
     *
     * @param recipeId lotusKitchenUUID
     * @param callback
     */

    public static void getRecipe(String recipeId, final INetApi callback) {
        // PostUUID is put exactly as given; HashMap accepts null values, so a null id is stored in
        // the map rather than rejected here.
        Map<String, String> params = new HashMap<>();
        params.put("PostUUID", recipeId);
        // The response is parsed as RecipeJsonBean. getRecipeOneDetail sends the same key to the
        // same endpoint but parses into RecipeOneDetialJsonBean, so choose the method by the bean
        // type the caller casts to.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchen/querybyuuid",
                params,
                RecipeJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }


    //getRecipeOneDetail  获取单个菜谱详情, 与getRecipe方法是同样的接口，返回RecipeOneDetialJsonBean
    public static void getRecipeOneDetail(String recipeId, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        params.put("PostUUID", recipeId);
        // Identical request to getRecipe apart from the response class handed to GsonRequest.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchen/querybyuuid",
                params,
                RecipeOneDetialJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 用关键字搜索食谱
     *
     * @param StartPostID 从哪页取食谱,用来分页
     * @param SearchKey1  搜索关键字1
     * @param SearchKey2  搜索关键字2
     * @param callback    获取服务器返回的json结果之后的 回调函数
     */
    public static void searchRecipeRecipe(int StartPostID, String SearchKey1, String SearchKey2, final INetApi callback) {
        // Paged search. StartPostID is sent as its decimal text, so 40 becomes "40", and the
        // overloads below always start at 0.
        Map<String, String> params = new HashMap<>();
        params.put("StartPostID", StartPostID + "");
        // SearchKey1 is always put, even when it is empty or null; only the second key is
        // optional.
        params.put("SearchKey1", SearchKey1);
        // TextUtils.isEmpty is true for both null and "", so in either case SearchKey2 is left out
        // of the map instead of being sent blank.
        if (!TextUtils.isEmpty(SearchKey2)) {
            params.put("SearchKey2", SearchKey2);
        }
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchen/search",
                params,
                RecipeJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * Starts from page 0. An empty or null SearchKey2 still ends up omitted by the check in the
     * full overload.
     */
    public static void searchRecipeRecipe(String SearchKey1, String SearchKey2, final INetApi callback) {
        searchRecipeRecipe(0, SearchKey1, SearchKey2, callback);
    }

    public static void searchRecipeRecipe(String SearchKey1, final INetApi callback) {
        // Passes "" as the second key, which the full overload drops, so the server gets only
        // StartPostID "0" and SearchKey1.
        searchRecipeRecipe(0, SearchKey1, "", callback);
    }

    /**
     * 推荐历史
     *
     * @param callback
     */
    public static void recommendHistory(final INetApi callback) {
        // The history query carries no parameters: null is passed where the other methods pass a
        // map. The response uses the same RecipeJsonBean list type as search.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/groomdaily/queryhistory",
                null,
                RecipeJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 我的食谱
     *
     * @param uid
     * @param callback
     */
    public static void getRecipeByUser(String uid, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // The poster id comes from the caller, not from UserUtil, so this can list recipes for
        // whatever uid is passed in.
        params.put("PosterID", uid);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchen/queryuser",
                params,
                RecipeJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * getSingleRecipe  根据PostUUID获取单个食谱的数据
     *
     * @param id
     * @param callback
     */
    public static void getSingleRecipe(String id, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        params.put("PostUUID", id);
        // Sends the same PostUUID key as getRecipe but to the queryone endpoint, and still parses
        // into RecipeJsonBean.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchen/queryone",
                params,
                RecipeJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 获取某个食谱的评论
     *
     * @param uuid
     * @param callback
     */

    public static void getReply(String uuid, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Comments are looked up by their parent recipe uuid under FatherPostUUID. getCommnetReply
        // sends this exact request.
        params.put("FatherPostUUID", uuid);

        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenreply/querypost",
                params,
                CommentJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);

    }

    /**
     * 对食谱进行赞
     *
     * @param postUUID 食谱的uuid
     * @param callback
     */
    public static void praise(String postUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // The praiser is the current user from UserUtil, read when the method runs.
        params.put("PraiserUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        // FatherReplyUUID is always the empty string here. That is what separates praising the
        // recipe itself from praiseComment, which posts to the same update endpoint with a reply
        // uuid.
        params.put("FatherReplyUUID", "");
        // Parsed as PraiseJsonBean, while praiseComment parses this endpoint's response as
        // PraiseBean, so the two callbacks receive different classes.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenpraise/update",
                params,
                PraiseJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 对食谱的评论进行赞，FatherReplyUUID为空时传空字符串
     *
     * @param postUUID 评论的uuid
     * @param callback
     */
    public static void praiseComment(String postUUID, String FatherReplyUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        params.put("PraiserUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        // Null and empty reply uuids both become "". Calling with either sends the same map as
        // praise, and only the response class differs.
        if (!TextUtils.isEmpty(FatherReplyUUID))
            params.put("FatherReplyUUID", FatherReplyUUID);
        else
            params.put("FatherReplyUUID", "");
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenpraise/update",
                params,
                PraiseBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 对食谱评论进行评论
     *
     * @param postUUID 评论的uuid
     * @param postId   FatherReplyID
     * @param callback
     */
    public static void replyComment(String postUUID, String postId, String Title, String Content,
                                    final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Text-only reply to a comment. The replier is the current user, and the parent is given
        // by FatherPostUUID together with FatherReplyID, an id rather than a uuid.
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        params.put("FatherReplyID", postId);
        params.put("Content", Content);
        params.put("Title", Title);

        // ImageCount is fixed at "0" because this path uses GsonRequest and attaches no image
        // parts.
        params.put("ImageCount", "0");
        // The response is parsed only as JsonBeanBase, so callers can read the success state but
        // get no typed payload.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenreply/new",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除食谱评论(包括评论评论)
     *
     * @param ReplyUUID
     */
    public static void deleteRecipeCommentReply(String ReplyUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Sends both the requesting user and the reply uuid. deleteReply sends the same two keys
        // to the same endpoint.
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        //参数ReplyerUUID和ReplyUUID
        params.put("ReplyUUID", ReplyUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenreply/delete",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }


    /**
     * 获取评论下的评论
     *
     * @param uuid
     */

    public static void getCommnetReply(String uuid, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Same endpoint, key and response bean as getReply.
        params.put("FatherPostUUID", uuid);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenreply/querypost",
                params,
                CommentJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);

    }

    /**
     * 食谱评论(可带图片)
     *
     * @param postUUID
     */
    public static void reply(String postUUID, String Title, String Content,
                             ArrayList<String> imagePathList,
                             ArrayList<Bitmap> bitmapList,
                             final INetApi callback) {
        /**
         * 参数列表
         *
         * ReplyerUUID
         * FatherPostUUID
         * FatherReplyID
         * Title
         * Content
         * ImageCount
         */

        Map<String, String> params = new HashMap<>();
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        // Top-level recipe comment: FatherReplyID is fixed at "0", unlike replyComment, which
        // passes a real parent id.
        params.put("FatherReplyID", "0");
        params.put("Content", Content);
        params.put("Title", Title);
        // This "0" is replaced below once the images are counted; HashMap.put overwrites the
        // earlier value for the same key.
        params.put("ImageCount", "0");
        // Path images are added first and bitmaps after, so the upload parts are all file images
        // followed by all in-memory bitmaps.
        ArrayList<FormImage> imageList = new ArrayList<FormImage>();
        int imageCount = 0;
        if (imagePathList != null) {
            for (String item : imagePathList) {
                imageList.add(new FormImage(item));
            }
            // imageList is empty before the path loop, so its size at this point equals the number
            // of paths.
            imageCount += imageList.size();
        }
        if (bitmapList != null) {
            for (Bitmap item : bitmapList) {
                imageList.add(new FormImage(item));
            }
            // Bitmaps are counted from bitmapList to reach the total. For example, 2 paths and 1
            // bitmap give imageList 3 parts and ImageCount "3". With both lists null, imageList
            // stays empty and ImageCount is "0".
            imageCount += bitmapList.size();
        }
        params.put("ImageCount", "" + imageCount);

        // PostUploadRequest sends the text fields together with the FormImage parts, to the same
        // reply/new endpoint that replyComment uses without images.
        PostUploadRequest<JsonBeanBase> r = new PostUploadRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenreply/new",
                params,
                imageList,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除评论
     *
     * @param ReplyUUID
     */
    public static void deleteReply(String ReplyUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Same keys and endpoint as deleteRecipeCommentReply, so the two methods are
        // interchangeable for recipe replies.
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        params.put("ReplyUUID", ReplyUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotuskitchenreply/delete",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 本周推荐
     *
     * @param Age
     * @param Sex
     * @param Height
     * @param Weight
     * @param Special
     * @param callback
     */
    public static void recipeOfWeek(int Age,
                                    String Sex,
                                    int Height,
                                    int Weight,
                                    String Special,
                                    final INetApi callback) {
        // The int profile values are turned into text with +"", so Age 30 becomes "30". Sex and
        // Special are put as given, null included.
        Map<String, String> params = new HashMap<>();
        params.put("Age", Age + "");
        params.put("Sex", Sex);
        params.put("Height", Height + "");
        params.put("Weight", Weight + "");
        params.put("Special", Special);

        // The result is parsed as RecipeOfWeekJsonBean from the coursedaily filter endpoint.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/coursedaily/querydailyFilter",
                params,
                RecipeOfWeekJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    public static void recipeOfWeek(final INetApi callback) {
        // Fills every profile field with fixed values. Special is a single space, which is not
        // empty text, so the key is sent with that space.
        recipeOfWeek(26,
                "woman",
                155,
                80,
                " ",
                callback);
    }

    /**
     * 发表餐厅评论(可带图片)，空参数不上传
     */
    public static void getRestaurantPutReply(String ReplyerUUID,
                                             String FatherReplyID,
                                             String FatherPostUUID,
                                             String Title,
                                             String Content,
                                             String Score,
                                             ArrayList<String> imagePathList,
                                             ArrayList<Bitmap> bitmapList,
                                             final INetApi callback) {
        // Each text field is put only when it is non-null and non-empty. A review with no Score,
        // for instance, omits the Score key entirely instead of sending "".
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(ReplyerUUID))
            params.put("ReplyerUUID", ReplyerUUID);
        if (!TextUtils.isEmpty(FatherReplyID))
            params.put("FatherReplyID", FatherReplyID);
        if (!TextUtils.isEmpty(FatherPostUUID))
            params.put("FatherPostUUID", FatherPostUUID);
        if (!TextUtils.isEmpty(Title))
            params.put("Title", Title);
        if (!TextUtils.isEmpty(Content))
            params.put("Content", Content);
        if (!TextUtils.isEmpty(Score))
            params.put("Score", Score);
        ArrayList<FormImage> imageList = new ArrayList<FormImage>();
        int imageCount = 0;
        // Same counting as in reply: paths first, then bitmaps, with imageCount matching the total
        // number of parts in imageList.
        if (imagePathList != null) {
            for (String item : imagePathList) {
                imageList.add(new FormImage(item));
            }
            imageCount += imageList.size();
        }
        if (bitmapList != null) {
            for (Bitmap item : bitmapList) {
                imageList.add(new FormImage(item));
            }
            imageCount += bitmapList.size();
        }
        // ImageCount is the only field always sent. It is "0" when both lists are null or empty.
        params.put("ImageCount", "" + imageCount);
        // Posts to the same lotusmapreply/new endpoint as replyResturantComment, but this variant
        // takes the replier uuid from the caller instead of UserUtil.
        PostUploadRequest<JsonBeanBase> r = new PostUploadRequest<>(
                "http://www.veganapp.example/ouding/lotusmapreply/new",
                params,
                imageList,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 新建购物车
     *
     * @param City
     */
    public static void RecipeAddshopcar(String City, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Creates a cart for the current user's uid in the given city. The response is parsed as
        // RecipeShopcarBean.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("City", City);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/shoppingcart/new",
                params,
                RecipeShopcarBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 将某一商品添加到购物车
     *
     * @param ShoppingCartUUID
     * @param LotusGoodsUUID
     * @param CreateTime
     * @param UpdateTime
     * @param Status
     * @param callback
     */
    public static void recipeAddshoppingcar(String ShoppingCartUUID,
                                            String LotusGoodsUUID,
                                            String CreateTime,
                                            String UpdateTime,
                                            String Status,
                                            final INetApi callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The cart uuid, goods uuid, both timestamps and the status all come from the caller as
        // ready-made strings and are sent unchanged. Only the uid is taken from the current user.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("ShoppingCartUUID", ShoppingCartUUID);
        params.put("LotusGoodsUUID", LotusGoodsUUID);
        params.put("UpdateTime", UpdateTime);
        params.put("CreateTime", CreateTime);
        params.put("Status", Status);
        String s = "http://www.veganapp.example/ouding/shoppingcart/queryjoin?" +
                "Uid=" + UserUtil.getUser().getUid() + "&" +
                "ShoppingCartUUID=" + ShoppingCartUUID + "&" +
                "LotusGoodsUUID=" + LotusGoodsUUID + "&" +
                "UpdateTime=" + UpdateTime + "&" +
                "CreateTime=" + CreateTime + "&" +
                "Status=" + Status;


        // The request is built from the params map, and the response is parsed only as
        // JsonBeanBase, so the callback sees success or failure but no typed cart data.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/shoppingcart/queryjoin",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 查询购物车
     *
     * @param callback
     */
    public static void RecipeQueryshopcar(final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // The cart uuid is read from the stored user object instead of being passed in, so that
        // field must already hold this user's cart uuid when the method is called.
        params.put("ShoppingCartUUID", UserUtil.getUser().getShoppingCartUUID());

        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/shoppingcart/queryall",
                params,
                ShopcarBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 查询单个商品信息
     *
     * @param PostUUID
     */
    public static void RecipeQueryOnegoods(String PostUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Looks up one goods item by PostUUID; the result is parsed as GoodsOneBean.
        params.put("PostUUID", PostUUID);

        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusgoods/queryone",
                params,
                GoodsOneBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);

    }

    /**
     * 获取商品产地
     *
     * @param PostUUID
     */
    public static void RecipeQueryOnegoodsPlace(String PostUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Uses the same PostUUID key as RecipeQueryOnegoods, but the goodsorigin endpoint returns
        // a GoodsPlaceJsonbean.
        params.put("PostUUID", PostUUID);

        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/goodsorigin/queryone",
                params,
                GoodsPlaceJsonbean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 将本商品从购物车中删除
     *
     * @param LotusGoodsUUID
     */
    public static void RecipeSubstratOnegoods(String ShoppingCartUUID,
                                              String LotusGoodsUUID,
                                              final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Removes goods from an explicitly given cart. RecipeDeleteOnegoods sends the same keys to
        // the same querydelete endpoint but takes the cart uuid from the stored user.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("ShoppingCartUUID", ShoppingCartUUID);
        params.put("LotusGoodsUUID", LotusGoodsUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/shoppingcart/querydelete",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 减少购物车某物品数量
     *
     * @param ShoppingCartUUID
     * @param LotusGoodsUUID
     * @param UpdateTime
     * @param Status
     * @param callback
     */
    public static void RecipeReduceOnegoods(String ShoppingCartUUID,
                                            String LotusGoodsUUID,
                                            String UpdateTime,
                                            String Status,
                                            final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Unlike recipeAddshoppingcar, no CreateTime is sent here, only UpdateTime and Status.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("ShoppingCartUUID", ShoppingCartUUID);
        params.put("LotusGoodsUUID", LotusGoodsUUID);
        params.put("UpdateTime", UpdateTime);
        params.put("Status", Status);


        // The queryreduce response has its own ShopCarReduce bean, unlike the add and delete
        // calls, which return plain JsonBeanBase.
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/shoppingcart/queryreduce",
                params,
                ShopCarReduce.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);

    }

    /**
     * 删除当前用户购物车中物品
     *
     * @param LotusGoodsUUID
     * @param callback
     */
    public static void RecipeDeleteOnegoods(String LotusGoodsUUID,
                                            final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        params.put("Uid", UserUtil.getUser().getUid());
        // The cart uuid comes from UserUtil here, so it matches the cart that RecipeQueryshopcar
        // reads.
        params.put("ShoppingCartUUID", UserUtil.getUser().getShoppingCartUUID());
        params.put("LotusGoodsUUID", LotusGoodsUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/shoppingcart/querydelete",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 餐厅评论点赞
     *
     * @param FatherPostUUID
     * @param FatherReplyUUID
     */
    public static void praiseResturantComment(String FatherPostUUID, String FatherReplyUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        params.put("PraiserUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", FatherPostUUID);
        // Uses the same null-or-empty to "" fallback as praiseComment, but goes to the restaurant
        // lotusmappraise endpoint.
        if (!TextUtils.isEmpty(FatherReplyUUID))
            params.put("FatherReplyUUID", FatherReplyUUID);
        else
            params.put("FatherReplyUUID", "");
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusmappraise/update",
                params,
                PraiseBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 餐厅评论评论
     *
     * @param postUUID      评论的uuid
     * @param FatherReplyID
     * @param Title
     * @param Content
     */
    public static void replyResturantComment(String postUUID, String FatherReplyID, String Title, String Content, String Score,
                                             final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Unlike getRestaurantPutReply, every field is put unconditionally, so an empty Title or
        // Score is sent as an empty value instead of being dropped. ImageCount is fixed at "0"
        // because no images are attached.
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        params.put("FatherReplyID", FatherReplyID);
        params.put("Content", Content);
        params.put("Title", Title);
        params.put("ImageCount", "0");
        params.put("Score", Score);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusmapreply/new",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除餐厅评论
     *
     * @param ReplyUUID
     */
    public static void deleteCommentReply(String ReplyUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Same two keys as the recipe reply deletes, but sent to the restaurant
        // lotusmapreply/delete endpoint.
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        //参数ReplyerUUID和ReplyUUID
        params.put("ReplyUUID", ReplyUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusmapreply/delete",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 添加地址
     *
     * @param Address
     * @param AddressDistrict
     * @param ReceiverName
     * @param ReceiverPhone
     * @param DefaultFlag
     * @param callback
     */
    public static void shopAddAddress(String Address,
                                      String AddressDistrict,
                                      String ReceiverName,
                                      String ReceiverPhone,
                                      String DefaultFlag,
                                      final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Address fields are sent exactly as given. DefaultFlag stays a caller-supplied string and
        // is not converted or checked here.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("Address", Address);
        params.put("ReceiverName", ReceiverName);
        params.put("ReceiverPhone", ReceiverPhone);
        params.put("DefaultFlag", DefaultFlag);
        params.put("AddressDistrict", AddressDistrict);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/useraddress/new",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 更新地址
     *
     * @param Address
     * @param AddressDistrict
     * @param ReceiverName
     * @param ReceiverPhone
     * @param DefaultFlag
     * @param UserAddressUUID
     * @param callback
     */
    public static void shopUpdateAddress(String Address,
                                         String AddressDistrict,
                                         String ReceiverName,
                                         String ReceiverPhone,
                                         String DefaultFlag,
                                         String UserAddressUUID,
                                         final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Sends the same fields as shopAddAddress, plus UserAddressUUID to choose which stored
        // address the update applies to.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("Address", Address);
        params.put("ReceiverName", ReceiverName);
        params.put("ReceiverPhone", ReceiverPhone);
        params.put("DefaultFlag", DefaultFlag);
        params.put("UserAddressUUID", UserAddressUUID);
        params.put("AddressDistrict", AddressDistrict);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/useraddress/update",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除地址
     */
    public static void shopDeleteAddress(String UserAddressUUID,
                                         final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // The address is identified by UserAddressUUID together with the current user's uid.
        params.put("Uid", UserUtil.getUser().getUid());
        params.put("UserAddressUUID", UserAddressUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/useraddress/delete",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 读取地址
     */
    public static void shopGetAddress(final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Lists addresses for the current uid; the response is parsed as ShopAddressBean.
        params.put("Uid", UserUtil.getUser().getUid());
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/useraddress/queryuser",
                params,
                ShopAddressBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * getShopgoodsComment  获取商品评论
     *
     * @param restaurantId
     * @param StartPostID
     */
    public static void getShopgoodsComment(String restaurantId,
                                           int StartPostID,
                                           final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // The goods uuid is sent under FatherPostUUID, the same key the recipe comment queries use
        // for their parent.
        params.put("FatherPostUUID", restaurantId);
        // Any value of 0 or below, negatives included, is sent as "0". For example, -3 becomes "0"
        // and 20 becomes "20".
        if (StartPostID > 0)
            params.put("StartPostID", StartPostID + "");
        else params.put("StartPostID", "0");
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusgoodsreply/querypost",
                params,
                ShopcommentsBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }


    /**
     * 点赞商品或者评论
     *
     * @param FatherPostUUID
     * @param FatherReplyUUID
     * @param callback
     */
    public static void praiseShopgoodsComment(String FatherPostUUID, String FatherReplyUUID, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        params.put("PraiserUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", FatherPostUUID);
        // FatherReplyUUID is left out only when it is null; an empty string is still sent as "".
        // This differs from praiseComment and praiseResturantComment, which always send the key.
        if (FatherReplyUUID != null) params.put("FatherReplyUUID", FatherReplyUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusgoodspraise/update",
                params,
                PraiseJsonBean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 删除商品评论
     *
     * @param ReplyUUID
     * @param callback
     */
    public static void deleteShopgoodsCommentReply(String ReplyUUID,
                                                   final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Same two keys as the other delete methods, sent to the lotusgoodsreply/delete endpoint.
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        //参数ReplyerUUID和ReplyUUID
        params.put("ReplyUUID", ReplyUUID);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusgoodsreply/delete",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 商品评论or评论评论
     *
     * @param postUUID
     * @param FatherReplyID
     * @param Title
     * @param Content
     * @param Score
     * @param callback
     */
    public static void replyShopgoodsComment(String postUUID,
                                             String FatherReplyID,
                                             String Title,
                                             String Content,
                                             String Score,
                                             final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Every field is put unconditionally with ImageCount "0", in the same way as
        // replyResturantComment, but the request goes to the goods reply endpoint.
        params.put("ReplyerUUID", UserUtil.getUser().getUid());
        params.put("FatherPostUUID", postUUID);
        params.put("FatherReplyID", FatherReplyID);
        params.put("Content", Content);
        params.put("Title", Title);
        params.put("ImageCount", "0");
        params.put("Score", Score);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/lotusgoodsreply/new",
                params,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 商品评论带图片，空参数不上传
     */

    public static void getShopGoodsPutReply(String ReplyerUUID,
                                            String FatherReplyID,
                                            String FatherPostUUID,
                                            String Title,
                                            String Content,
                                            String Score,
                                            ArrayList<String> imagePathList,
                                            ArrayList<Bitmap> bitmapList,
                                            final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // Like getRestaurantPutReply: blank or null text fields are omitted, and the replier uuid
        // comes from the caller.
        if (!TextUtils.isEmpty(ReplyerUUID))
            params.put("ReplyerUUID", ReplyerUUID);
        if (!TextUtils.isEmpty(FatherReplyID))
            params.put("FatherReplyID", FatherReplyID);
        if (!TextUtils.isEmpty(FatherPostUUID))
            params.put("FatherPostUUID", FatherPostUUID);
        if (!TextUtils.isEmpty(Title))
            params.put("Title", Title);
        if (!TextUtils.isEmpty(Content))
            params.put("Content", Content);
        if (!TextUtils.isEmpty(Score))
            params.put("Score", Score);
        ArrayList<FormImage> imageList = new ArrayList<FormImage>();
        int imageCount = 0;
        // Path images come first and bitmaps after; ImageCount below equals the total number of
        // parts.
        if (imagePathList != null) {
            for (String item : imagePathList) {
                imageList.add(new FormImage(item));
            }
            imageCount += imageList.size();
        }
        if (bitmapList != null) {
            for (Bitmap item : bitmapList) {
                imageList.add(new FormImage(item));
            }
            imageCount += bitmapList.size();
        }
        params.put("ImageCount", "" + imageCount);
        // Posts to the same lotusgoodsreply/new endpoint as replyShopgoodsComment, but adds image
        // parts.
        PostUploadRequest<JsonBeanBase> r = new PostUploadRequest<JsonBeanBase>(
                "http://www.veganapp.example/ouding/lotusgoodsreply/new",
                params,
                imageList,
                JsonBeanBase.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    /**
     * 获取商品产地评论
     */
    public static void getShopgoodsPlaceComment(String goodsoriginuuid, final INetApi callback) {
        Map<String, String> params = new HashMap<>();
        // The goods-origin uuid is sent under the PostUUID key to the queryreply endpoint; the
        // response is parsed as GoodsPlaceCommentsJsonbean.
        params.put("PostUUID", goodsoriginuuid);
        GsonRequest<JsonBeanBase> r = new GsonRequest<>(
                "http://www.veganapp.example/ouding/goodsorigin/queryreply",
                params,
                GoodsPlaceCommentsJsonbean.class,
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

}
