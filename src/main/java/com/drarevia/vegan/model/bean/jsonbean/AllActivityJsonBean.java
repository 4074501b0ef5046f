/*
 * Holds activity posts, each an ActivityBean wrapped in a PostlistEntity; getList strips the
 * wrapper.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.ActivityBean;

import java.util.ArrayList;
import java.util.List;

public class AllActivityJsonBean extends JsonBeanBase {

    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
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

    /**
     * A null postlist gives null and an empty one gives an empty list. Otherwise the baseinfo
     * values are copied in order, so three entries give three elements, null baseinfo included.
     */
    public ArrayList<ActivityBean> getList() {
        ArrayList<ActivityBean> list;
        if (postlist == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (PostlistEntity postlistEntity : postlist) {
                ActivityBean baseinfo = postlistEntity.getBaseinfo();
                list.add(baseinfo);
            }
        }
        return list;
    }
}
