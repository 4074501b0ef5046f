/*
 * Holds an activity id and its topic posts, each an ActivityTopicBean wrapped in a PostlistEntity;
 * getList strips the wrapper.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.ActivityTopicBean;

import java.util.ArrayList;
import java.util.List;

public class ActivityTopicListJsonBean extends JsonBeanBase {
    public void setActivityUUID(String ActivityUUID) {
        this.ActivityUUID = ActivityUUID;
    }

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public String getActivityUUID() {
        return ActivityUUID;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    private String ActivityUUID;
    private List<PostlistEntity> postlist;

    public static class PostlistEntity {
        private ActivityTopicBean baseinfo;

        public void setBaseinfo(ActivityTopicBean baseinfo) {
            this.baseinfo = baseinfo;
        }

        public ActivityTopicBean getBaseinfo() {
            return baseinfo;
        }
    }

    /**
     * A null postlist gives null and an empty one gives an empty list. Otherwise it builds a new
     * list in the same order: two entries give two baseinfo values, and a null baseinfo is kept as
     * a null element. Adding to the returned list does not change postlist.
     */
    public ArrayList<ActivityTopicBean> getList() {
        ArrayList<ActivityTopicBean> list;
        if (postlist == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (PostlistEntity baseinfo : postlist) {
                list.add(baseinfo.getBaseinfo());

            }
        }
        return list;
    }
}
