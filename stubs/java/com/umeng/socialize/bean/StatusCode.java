// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): status codes of its answers.
package com.umeng.socialize.bean;

public class StatusCode {
    /** The request was served. */
    public static final int ST_CODE_SUCCESSED = 200;
    /** The request was not served (bad request, or no completed sign-in for it). */
    public static final int ST_CODE_ERROR = 400;
}
