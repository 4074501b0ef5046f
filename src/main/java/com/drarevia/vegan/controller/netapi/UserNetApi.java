/*
 * Handles phone verification codes, registration, login, follow and unfollow, follow-list queries
 * and password reset. Most methods first check their input on the client. On a bad value they
 * build a JsonBeanBase with succ false and a cause, call the callback right away on the caller's
 * thread, and send nothing. Otherwise they build a parameter map and queue a Volley request whose
 * result reaches the callback through NetResultPreproccess. login adds its own callback in
 * between. On success it stores the returned user and the credentials before the caller is told.
 * That stored user is what getAttentionList, attention and cancelAttention later read their uid
 * from.
 */
package com.drarevia.vegan.controller.netapi;

import android.text.TextUtils;

import com.android.volley.Request.Method;
import com.drarevia.vegan.R;
import com.drarevia.vegan.helper.HintMsgHelper;
import com.drarevia.vegan.model.UserUtil;
import com.drarevia.vegan.model.bean.jsonbean.AttentionListJsonBean;
import com.drarevia.vegan.model.bean.jsonbean.JsonBeanBase;
import com.drarevia.vegan.model.bean.jsonbean.UserBean;
import com.drarevia.vegan.model.net.volley.GsonRequest;
import com.drarevia.vegan.model.net.volley.VolleyUtil;
import com.drarevia.vegan.util.PreferencesSave;
import com.drarevia.vegan.util.Util;

import java.util.HashMap;
import java.util.Map;

public class UserNetApi {

    public static void sendVerifyCodeRegister(String phone, String content,
            INetApi callback) {
        // Picks the registration SMS type. sendVerifyCodeForgetPw differs only in passing the
        // reset type.
        sendVerifyCode("SmsRegist", phone, content, callback);
    }
    
    public static void sendVerifyCodeForgetPw(String phone, String content,
            INetApi callback) {
        sendVerifyCode("SmsResetPassword", phone, content, callback);
    }
    
    /**
     * The phone is checked before the content, so a bad phone is reported even when the content is
     * also empty. In either failure case the callback runs before this method returns.
     */
    public static void sendVerifyCode(String type,String phone,String content,final INetApi callback){
        JsonBeanBase hint=new JsonBeanBase();
        hint.setSucc(false);
        if (!Util.isPhoneNumberOK(phone)) {
            hint.setCause(HintMsgHelper
                    .res2String(R.string.err_netapi_phone_null));
            callback.onFinished(hint);
            return;
        }else if(TextUtils.isEmpty(content)){
            hint.setCause(HintMsgHelper.res2String(R.string.err_netapi_code_null));
            callback.onFinished(hint);
            return;
        }
        Map<String,String> params=new HashMap<String,String>();
        params.put("phone", phone);
        params.put("smscontent", content);
        // The type string chosen by the wrapper is sent as smstype.
        params.put("smstype", type);
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/sendSMS", 
                params, JsonBeanBase.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }

    public static void Register(String phone, String pw,INetApi callback) {
        // Passes null birthday and gender. Both are left out of the request, because they are only
        // added when non-empty.
        Register(phone, pw, null, null,callback);
    }
    
    /**
     * Checks run in order: phone, then empty password, then length. Only the first failing check
     * is reported.
     */
    public static void Register(String phone, String pw, String birthDay,
            String gender,final INetApi callback) {
        JsonBeanBase hint=new JsonBeanBase();
        hint.setSucc(false);
        if (!Util.isPhoneNumberOK(phone)) {
            hint.setCause(HintMsgHelper
                    .res2String(R.string.err_netapi_phone_null));
            callback.onFinished(hint);
            return;
        }else if(TextUtils.isEmpty(pw)){
            hint.setCause(HintMsgHelper.res2String(R.string.err_netapi_pw_null));
            callback.onFinished(hint);
            return;
        }else if(pw.length()<6){
            hint.setCause(HintMsgHelper.res2String(R.string.err_netapi_pw_short));
            callback.onFinished(hint);
            return;
        }else if(pw.length()>16){
            hint.setCause(HintMsgHelper.res2String(R.string.err_netapi_pw_long));
            callback.onFinished(hint);
            return;
        }
        Map<String,String> params=new HashMap<String,String>();
        params.put("LoginType", "phone");
        params.put("Phone", phone);
        params.put("Password", pw);
        params.put("Deviceid", Util.getDeviceId());
        params.put("OSType", "Android");
        // Birthday and gender are sent only when non-empty. Gender goes under the key "Gen" here,
        // but under "Gender" in login.
        if(!TextUtils.isEmpty(birthDay)){
            params.put("Birthday", birthDay);
        }
        if(!TextUtils.isEmpty(gender)){
            params.put("Gen", gender);
        }
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "https://www.veggie-site.example/app/user/new", 
                params, UserBean.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    public static void login(String phone, String Password,INetApi callback){
        // Phone login always sends "male" as Gender. Nickname, Birthday and headImgUrl are empty,
        // so the first two are left out of the request.
        login("phone", phone, Password,"male","","","",callback);
    }
    
    public static void login(String type, String uid,String Password,INetApi callback){
        // Leaves Gender empty as well, so only the type, uid, device fields and a non-empty
        // password are sent.
        login(type, uid, Password,"","","","",callback);
    }
    
    public static void login(final String LoginType, final String Uid,final String Password,
            String Gender,String Nickname,String Birthday,final String headImgUrl,final INetApi callback){
        JsonBeanBase hint=new JsonBeanBase();
        hint.setSucc(false);
        if (TextUtils.isEmpty(Uid)) {
            hint.setCause(HintMsgHelper
                    .res2String(R.string.err_netapi_uid_null));
            callback.onFinished(hint);
            return;
        }
        // A password is required only when LoginType is exactly "phone". Other login types may
        // send none.
        if (LoginType.equals("phone")) {
            if (TextUtils.isEmpty(Password)) {
                hint.setCause(HintMsgHelper
                        .res2String(R.string.err_netapi_pw_null));
                callback.onFinished(hint);
                return;
            } 
        }
        Map<String,String> params=new HashMap<String,String>();
        params.put("LoginType", LoginType);
        params.put("Uid", Uid);
        params.put("Deviceid", Util.getDeviceId());
        params.put("OSType", "Android");
        if(!TextUtils.isEmpty(Birthday)){
            params.put("Birthday", Birthday);
        }
        if(!TextUtils.isEmpty(Gender)){
            params.put("Gender", Gender);
        }
        if(!TextUtils.isEmpty(Nickname)){
            params.put("Nickname", Nickname);
        }
        // An empty password is left out of the request entirely rather than sent as an empty
        // value.
        if(!TextUtils.isEmpty(Password)){
            params.put("Password", Password);
        }
        // Unlike the other requests here, this one uses the boolean-and-method constructor with
        // Method.POST. Its callback is an inner INetApi that acts on the result before the caller
        // does.
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                true, 
                Method.POST, 
                "https://www.veggie-site.example/app/user/login", 
                params, UserBean.class,
                new NetResultPreproccess(
                        new INetApi() {
                            
                            @Override
                            public void onFinished(JsonBeanBase result) {
                                if(result.isSucc()){
                                    // The cast relies on the request having been made with
                                    // UserBean.class as the target type.
                                    UserBean u=(UserBean)result;
                                    // The user and login details are saved before
                                    // callback.onFinished. A caller reacting to success can
                                    // therefore read the new user from UserUtil.getUser() at once.
                                    UserUtil.setUser(u);
                                    PreferencesSave.setLoginType(LoginType);
                                    PreferencesSave.setLoginName(Uid);
                                    // When no password was given, setLoginPw is not called at all.
                                    if(!TextUtils.isEmpty(Password)){
                                        PreferencesSave.setLoginPw(Password);
                                    }
                                    // When the returned user has this flag set, a head-image
                                    // update is sent using Uid and headImgUrl. Its result is not
                                    // used, and the caller's callback does not wait for it.
                                    if(u.isShouldsetuserlable()){
                                        //更新头像
                                        MeNetApi.getMeUpdateImgHeader(Uid, null,headImgUrl
                                                , new INetApi() {
                                            
                                            @Override
                                            public void onFinished(JsonBeanBase result) {
                                                if(result.isSucc()){
                                                }
                                            }
                                        });
                                    }
                                }
                                // Runs on both success and failure, so the caller always gets the
                                // result.
                                callback.onFinished(result);
                            }
                        })
                );
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    
    /**
     * type=0 表示获取粉丝，type=1 获取消息列表
     * @param type
     * @param callback
     */
    public static void getAttentionList(int type,final INetApi callback){
        // Both checks below run before any request is sent. A missing user or an empty uid is
        // reported straight to the callback with a fixed message.
        JsonBeanBase hint=new JsonBeanBase();
        hint.setSucc(false);
        if(UserUtil.getUser()==null){
            hint.setCause("用户未登录");
            callback.onFinished(hint);
            return;
        }
        
        String uid=UserUtil.getUser().getUid();
        if(TextUtils.isEmpty(uid)){
            hint.setCause("用户UID为空");
            callback.onFinished(hint);
            return;
        }
        Map<String,String> params=new HashMap<String,String>();
        params.put("QueryUid", uid);
        // The int type is sent as text under MyFriends. For example, 1 becomes "1".
        params.put("MyFriends", ""+type);
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/attention/query", 
                params, AttentionListJsonBean.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    public static void attention(String userId,final INetApi callback){
        // Assumes a logged-in user, since getUser() is dereferenced without a check. userId is not
        // checked here either.
        String uid=UserUtil.getUser().getUid();
        Map<String,String> params=new HashMap<String,String>();
        params.put("FromUid", uid);
        params.put("ToUid", userId);
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/attention/new", 
                params, JsonBeanBase.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    public static void cancelAttention(String userId,final INetApi callback){
        // Sends the same FromUid and ToUid pair as attention, but to the delete endpoint.
        String uid=UserUtil.getUser().getUid();
        Map<String,String> params=new HashMap<String,String>();
        params.put("FromUid", uid);
        params.put("ToUid", userId);
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "http://www.veggie-site.example/app/attention/delete", 
                params, JsonBeanBase.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }
    
    public static void getAttentionListForFans(final INetApi callback){
        getAttentionList(0,callback);
    }
    
    public static void getAttentionListForMsg(final INetApi callback){
        getAttentionList(1,callback);
    }
    
    /**
     * Checks the phone, then applies Register's empty and 6 to 16 length checks to smscontent,
     * with the same password messages. smstype does not affect the request.
     */
    public static void ResetPwd(String phone, String smscontent,String smstype, INetApi callback) {
        final JsonBeanBase hint=new JsonBeanBase();
        hint.setSucc(false);
        if (!Util.isPhoneNumberOK(phone)) {
            hint.setCause(HintMsgHelper
                    .res2String(R.string.err_netapi_phone_null));
            callback.onFinished(hint);
            return;
        }else if(TextUtils.isEmpty(smscontent)){
            hint.setCause(HintMsgHelper.res2String(R.string.err_netapi_pw_null));
            callback.onFinished(hint);
            return;
        }else if(smscontent.length()<6){
            hint.setCause(HintMsgHelper.res2String(R.string.err_netapi_pw_short));
            callback.onFinished(hint);
            return;
        }else if(smscontent.length()>16){
            hint.setCause(HintMsgHelper.res2String(R.string.err_netapi_pw_long));
            callback.onFinished(hint);
            return;
        }
        Map<String,String> params=new HashMap<String,String>();
        // The phone number is sent as Uid, and smscontent is sent as the new Password.
        params.put("Uid", phone);
        params.put("Password", smscontent);
        GsonRequest<JsonBeanBase> r=new GsonRequest<JsonBeanBase>(
                "https://www.veggie-site.example/app/user/update", 
                params, JsonBeanBase.class, 
                new NetResultPreproccess(callback));
        VolleyUtil.getInstance().addToRequestQueue(r);
    }


}
