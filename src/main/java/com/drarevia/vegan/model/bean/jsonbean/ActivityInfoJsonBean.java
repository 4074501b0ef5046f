/*
 * Wraps a list of ActivityBean records, each nested one level down inside a PostlistEntity,
 * alongside whatever JsonBeanBase holds. Unlike AllActivityJsonBean it has no helper that flattens
 * the list, so callers unwrap each entry through getBaseinfo.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.ActivityBean;

import java.util.ArrayList;

public class ActivityInfoJsonBean extends JsonBeanBase {


    private ArrayList<PostlistEntity> postlist;

    public void setPostlist(ArrayList<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public ArrayList<PostlistEntity> getPostlist() {
        return postlist;
    }

    public static class PostlistEntity {
        private ActivityBean baseinfo;

        public void setBaseinfo(ActivityBean baseinfo) {
            this.baseinfo = baseinfo;
        }

        public ActivityBean getBaseinfo() {
            return baseinfo;
        }
    }
}
