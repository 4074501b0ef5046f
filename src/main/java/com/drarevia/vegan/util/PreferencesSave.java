/*
 * Stores app settings as strings in one private SharedPreferences file, through a static Context.
 * setContext (or a direct write to context) must run before any getter or setter. Otherwise
 * context is null and getSharedPreferences throws a NullPointerException. Each named getter and
 * setter pair calls getStringParam or setStringParam with one key constant. Any key never written
 * reads back as "".
 */
package com.drarevia.vegan.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesSave {

    /**
     * Name of the single preferences file that every key below is stored in.
     */
    public static final String SETTING_FILE = "com.drarevia.vegan";
    public static final String V1_FIRST_OPEN_FLAG = "V1_FIRST_OPEN_FLAG";
    public static final String RECIPE_SEARCH_HISTORY = "RECIPE_SEARCH_HISTORY";
    public static final String RECIPE_LOGIN_HISTORY = "RECIPE_LOGIN_HISTORY";
    /**
     * Shared by every static method. It is public, so it can be replaced from anywhere, and each
     * later read and write uses the new value.
     */
    public static Context context;

    /**
     * 设备ID
     */
    public static final String DEVICE_ID = "device_id";
    /**
     * push 消息token
     */
    public static final String PUSH_TOCKEN = "push_tocken";
    /**
     * 登录用户名
     */
    public static final String LOGIN_NAME = "login_name";
    /**
     * 登录密码
     */
    public static final String LOGIN_PW = "login_pw";

    /**
     * 默认背景
     */
    public static final String LOGIN_MINE_BG = "mine_bg";

    /**
     * 登录方式
     */
    public static final String LOGIN_TYPE = "login_type";
    /**
     * 性别
     */
    public static final String GENDER = "gender";
    /**
     * 生日
     */
    public static final String BIRTHDAY = "birthday";
    /**
     * 头像
     */
    public static final String AVATAR = "avatar";
    /**
     * 是否第一次打开app
     */
    public static final String FRIST_OPEN = "first_open";

    /*最后一次发的帖子*/
    public static final String LAST_POST_DATA = "last_post_data";

    /**
     * Key for an attention id; read and written as a string like every other key.
     */
    public static final String ATTENTION_ID = "attention_id";

    public static final String CURRENT_UID = "current_uid";

    public static Context getContext() {
        return context;
    }

    /**
     * Holds on to whatever Context is passed, for the life of the class.
     */
    public static void setContext( Context context ) {
        PreferencesSave.context = context;
    }

    /**
     * Looks up the file again on every call rather than caching it, so it always uses the current
     * context.
     */
    public static String getStringParam( String param_name ) {
        SharedPreferences pref_setting = context.getSharedPreferences(
                SETTING_FILE, Context.MODE_PRIVATE );
        // A missing key gives "", so callers cannot tell an unset key from an empty string that
        // was stored. A key holding a non-string value makes getString throw ClassCastException.
        return pref_setting.getString( param_name, "" );
    }

    /**
     * Writes one key at a time; a null value is passed straight to putString.
     */
    public static void setStringParam( String param_name, String param_value ) {
        SharedPreferences pref_setting = context.getSharedPreferences(
                SETTING_FILE, Context.MODE_PRIVATE );
        SharedPreferences.Editor editor = pref_setting.edit();
        editor.putString( param_name, param_value );
        // commit writes to storage on the calling thread before returning. Its success flag is
        // ignored.
        editor.commit();

        return;
    }

    public static String getMineBg() {
        return getStringParam( LOGIN_MINE_BG );
    }

    public static void setMineBg( String name ) {
        setStringParam( LOGIN_MINE_BG, name );
    }

    /**
     * Reads the key LOGIN_NAME. It pairs with setLoginPw, which writes the same key, so these two
     * round-trip with each other.
     */
    public static String getLoginPw() {
        return getStringParam( LOGIN_NAME );
    }

    /**
     * Writes LOGIN_NAME, the same key getLoginPw reads.
     */
    public static void setLoginPw( String name ) {
        setStringParam( LOGIN_NAME, name );
    }

    /**
     * Reads the key LOGIN_PW. It pairs with setLoginName, which writes that key.
     */
    public static String getLoginName() {
        return getStringParam( LOGIN_PW );
    }

    /**
     * Writes LOGIN_PW, the same key getLoginName reads.
     */
    public static void setLoginName( String name ) {
        setStringParam( LOGIN_PW, name );
    }

    public static String getDeviceId(){
        return getStringParam( DEVICE_ID );
    }

    public static void setDeviceId( String value ){
        setStringParam( DEVICE_ID, value );
    }

    public static String getPushTocken(){
        return getStringParam( PUSH_TOCKEN );
    }

    public static void setPushTocken( String value ){
        setStringParam( PUSH_TOCKEN, value );
    }

    public static String getLoginType(){
        return getStringParam( LOGIN_TYPE );
    }

    public static void setLoginType( String value ){
        setStringParam( LOGIN_TYPE, value );
    }

    public static String getGender(){
        return getStringParam( GENDER );
    }

    public static void setGender( String value ){
        setStringParam( GENDER, value );
    }

    public static String getBirthDay(){
        return getStringParam( BIRTHDAY );
    }

    public static void setBirthday( String value ){
        setStringParam( BIRTHDAY, value );
    }

    public static String getAvatar(){
        return getStringParam( AVATAR );
    }

    public static void setAvatar( String value ){
        setStringParam( AVATAR, value );
    }

    /**
     * The flag is stored as a free-form string. Before any write it reads "", so callers must
     * compare against whatever string they stored.
     */
    public static String getAppOpenFlag(){
        return getStringParam( FRIST_OPEN );
    }

    public static void setAppOpenFlag(String value){
        setStringParam(FRIST_OPEN, value);
    }

    /**
     * Holds a whole post as one string. Any structure inside it is up to the caller.
     */
    public static String getPostData(){
        return getStringParam( LAST_POST_DATA );
    }

    public static void setPostData( String value ){
        setStringParam( LAST_POST_DATA, value );
    }

    public static String getAttentionId(){
        return getStringParam( ATTENTION_ID );
    }

    public static void setAttentionId( String value ){
        setStringParam( ATTENTION_ID, value );
    }

    public static String getCurrentUid(){
        return getStringParam( CURRENT_UID );
    }

    public static void setCurrentUid( String value ){
        setStringParam( CURRENT_UID, value );
    }

}
