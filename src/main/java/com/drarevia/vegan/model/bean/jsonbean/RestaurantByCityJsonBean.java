/*
 * Holds a page number and a list of wrapper entries, each wrapping one RestaurantBean, and unwraps
 * them into a flat list when asked.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.RestaurantBean;

import java.util.ArrayList;

public class RestaurantByCityJsonBean extends JsonBeanBase {
    private int PageNo;
    private ArrayList<PostlistEntity> postlist;

    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public void setPostlist(ArrayList<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public int getPageNo() {
        return PageNo;
    }

    public ArrayList<PostlistEntity> getPostlist() {
        return postlist;
    }

    /**
     * Builds a fresh list holding each entry's baseinfo in the same order, e.g. three entries give
     * three RestaurantBeans; a null or empty postlist yields null rather than an empty list, and a
     * null baseinfo is added as null.
     */
    public ArrayList<RestaurantBean> getList() {
        ArrayList<RestaurantBean> list = null;
        if (postlist != null && postlist.size() != 0) {
            list = new ArrayList<>();
            for (PostlistEntity o : postlist) {
                list.add(o.getBaseinfo());
            }
        }
        return list;
    }

    public static class PostlistEntity {
        private RestaurantBean baseinfo;

        public void setBaseinfo(RestaurantBean baseinfo) {
            this.baseinfo = baseinfo;
        }

        public RestaurantBean getBaseinfo() {
            return baseinfo;
        }

    }
}
