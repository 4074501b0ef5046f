/*
 * Holds a plain list of AttentionBean records with no wrapper entity, so callers use
 * getAttentionlist directly; it is null if never set.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.AttentionBean;

import java.util.ArrayList;

public class AttentionListJsonBean extends JsonBeanBase {
    private ArrayList<AttentionBean> attentionlist;

    public void setAttentionlist(ArrayList<AttentionBean> attentionlist) {
        this.attentionlist = attentionlist;
    }

    public ArrayList<AttentionBean> getAttentionlist() {
        return attentionlist;
    }
}
