package com.drarevia.vegan.model.bean.jsonbean;

public class PraiseJsonBean extends JsonBeanBase {
    private int count;
    private String status;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
