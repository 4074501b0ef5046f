// Stand-in for Umeng's social SDK, old 4.x/5.x API (not served by any registry): why a request failed.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {

    public SocializeException(String msg) {
        super(msg);
    }
}
