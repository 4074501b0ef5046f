/*
 * Holds reply records, each a CommentBean wrapped in a ReplylistEntity; getList returns them
 * unwrapped.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.CommentBean;

import java.util.ArrayList;
import java.util.List;

public class CommentJsonBean extends JsonBeanBase {
    private List<ReplylistEntity> replylist;

    public void setReplylist(List<ReplylistEntity> replylist) {
        this.replylist = replylist;
    }

    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    public static class ReplylistEntity {
        private CommentBean baseinfo;

        public void setBaseinfo(CommentBean baseinfo) {
            this.baseinfo = baseinfo;
        }

        public CommentBean getBaseinfo() {
            return baseinfo;
        }
    }

    /**
     * Declared as List but builds an ArrayList. A null replylist gives null and an empty one gives
     * an empty list. Otherwise each baseinfo is added in order, so four replies give four
     * CommentBeans.
     */
    public List<CommentBean> getList() {
        List<CommentBean> list;
        if (replylist == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (ReplylistEntity replylistEntity : replylist) {
                CommentBean baseinfo = replylistEntity.getBaseinfo();
                list.add(baseinfo);
            }
        }
        return list;
    }
}
