/*
 * Holds chef posts, each a ChefBean wrapped in a PostlistEntity, and declares Serializable on both
 * levels.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.ChefBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChefJsonBean extends JsonBeanBase implements Serializable {

    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    public static class PostlistEntity implements Serializable {
        private ChefBean baseinfo;

        public void setBaseinfo(ChefBean baseinfo) {
            this.baseinfo = baseinfo;
        }

        public ChefBean getBaseinfo() {
            return baseinfo;
        }
    }

    /**
     * Unlike the other list helpers, an empty postlist also yields null, so callers need to check
     * only for null. Otherwise two entries give a new two-element list in the same order, with any
     * null baseinfo kept.
     */
    public ArrayList<ChefBean> getChefList() {
        ArrayList<ChefBean> list;
        if (postlist == null || postlist.size() == 0) {
            list = null;
        } else {
            list = new ArrayList<>();
            for (PostlistEntity postlistEntity : postlist) {
                ChefBean chefBean = postlistEntity.getBaseinfo();
                list.add(chefBean);
            }
        }
        return list;

    }
}
