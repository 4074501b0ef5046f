/*
 * Read-only shape of a JSON answer: a replylist array whose entries each wrap a baseinfo object
 * holding content and img strings. With no setters, the fields can only be filled by
 * reflection-based parsing, and the list stays null unless the parser sets it.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class PediaDetialImgDean extends JsonBeanBase {

    private List<ReplylistEntity> replylist;

    public List<ReplylistEntity> getReplylist() {
        return replylist;
    }

    public static class ReplylistEntity {
        private BaseinfoEntity baseinfo;

        public BaseinfoEntity getBaseinfo() {
            return baseinfo;
        }

        /**
         * Nested static classes mirror the JSON nesting, so a value is reached as
         * getReplylist().get(i).getBaseinfo().getContent().
         */
        public static class BaseinfoEntity {
            private String content;
            private String img;

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
