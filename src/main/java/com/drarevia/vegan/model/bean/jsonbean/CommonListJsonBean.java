/*
 * Generic form of the wrapped-list pattern: each entry holds a baseinfo of element type E, and
 * getList returns those values unwrapped.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.ArrayList;
import java.util.List;

public class CommonListJsonBean<E> extends JsonBeanBase {
    private List<PostlistEntity> postlist;

    public void setPostlist(List<PostlistEntity> postlist) {
        this.postlist = postlist;
    }

    public List<PostlistEntity> getPostlist() {
        return postlist;
    }

    public static class PostlistEntity<E> {
        private E baseinfo;

        public void setBaseinfo(E baseinfo) {
            this.baseinfo = baseinfo;
        }

        public E getBaseinfo() {
            return baseinfo;
        }
    }


    public ArrayList<E> getList() {
        ArrayList<E> list;
        if (postlist == null) {
            list = null;
        } else {
            list = new ArrayList<>();
            // postlist holds raw entries, so getBaseinfo returns Object and the cast to E is
            // unchecked. A value of another type passes here and fails only where the caller uses
            // it as E.
            for (PostlistEntity baseinfo : postlist) {
                list.add((E) baseinfo.getBaseinfo());

            }
        }
        return list;
    }

}
