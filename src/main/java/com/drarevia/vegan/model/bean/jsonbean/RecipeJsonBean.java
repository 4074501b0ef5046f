/*
 * Wraps a page of RecipeInfo posts with two long paging values, and offers one check that the page
 * has usable content.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.RecipeInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class RecipeJsonBean extends JsonBeanBase implements Serializable {
    long PageNo, StartPostID;
    ArrayList<RecipeInfo> postlist;

    /**
     * True only when the list exists, is non-empty and its first element has a baseinfo; the &&
     * order stops before size() or get(0) can fail. Later elements are not checked, so a list
     * whose second item lacks baseinfo still yields true.
     */
    public boolean hasValidRecipeInfo() {
        return (postlist != null && postlist.size() > 0
                && postlist.get(0).getBaseinfo() != null);
    }

    public long getPageNo() {
        return PageNo;
    }

    public void setPageNo(long pageNo) {
        PageNo = pageNo;
    }

    public ArrayList<RecipeInfo> getPostlist() {
        return postlist;
    }

    public void setPostlist(ArrayList<RecipeInfo> postlist) {
        this.postlist = postlist;
    }

    public long getStartPostID() {
        return StartPostID;
    }

    public void setStartPostID(long startPostID) {
        StartPostID = startPostID;
    }
}
