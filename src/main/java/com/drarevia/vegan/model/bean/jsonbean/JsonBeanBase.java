/*
 * Status part shared by every bean here: a result string that isSucc() tests against a fixed
 * constant, and a cause string that getCause() never returns as null.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *      FileName: JsonBeanBase
 *       Content: json基类
 */
public class JsonBeanBase implements Serializable {

    private final static String SUCC = "success";
    private final static String FAIL = "fail";


    /**
     * Package-private, so classes in this package can read cause directly and skip getCause()'s
     * null handling.
     */
    String result;
    String cause;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Exact, case-sensitive match, so null, "Success" and "fail" all give false.
     */
    public boolean isSucc() {
        if (result != null && result.equals(SUCC)) {
            return true;
        } else {
            return false;
        }
    }

    public void setSucc(boolean s) {
        if (s) {
            result = SUCC;
        } else {
            result = FAIL;
        }
    }

    /**
     * A null cause and an empty cause both come back as "".
     */
    public String getCause() {
        return TextUtils.isEmpty(cause) ? "" : cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }
}
