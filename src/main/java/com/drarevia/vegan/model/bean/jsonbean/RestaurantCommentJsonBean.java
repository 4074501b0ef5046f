/*
 * Holds a list of reply wrappers, each wrapping one RestaurantCommentBean, and unwraps them into a
 * flat list when asked.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.RestaurantCommentBean;

import java.util.ArrayList;

public class RestaurantCommentJsonBean extends JsonBeanBase {
    private ArrayList<ReplylistEntity> replylist;

    public void setReplylist(ArrayList<ReplylistEntity> replylist) {
        this.replylist = replylist;
    }

    public ArrayList<ReplylistEntity> getReplylist() {
        return replylist;
    }

    /**
     * Returns null when replylist is null or empty; otherwise returns a new ArrayList of the
     * wrapped beans in reply order, so two replies give two beans, and adding to the result leaves
     * replylist unchanged.
     */
    public ArrayList<RestaurantCommentBean> getList() {
        ArrayList<RestaurantCommentBean> list = null;
        if (replylist != null && replylist.size() != 0) {
            list = new ArrayList<>();
            for (ReplylistEntity o : replylist) {
                list.add(o.getBaseinfo());
            }
        }
        return list;
    }

    public static class ReplylistEntity {
        private RestaurantCommentBean baseinfo;
        public void setBaseinfo(RestaurantCommentBean baseinfo) {
            this.baseinfo = baseinfo;
        }
        public RestaurantCommentBean getBaseinfo() {
            return baseinfo;
        }
    }
}
