/*
 * Data holder for a list of favourite entries. Each entry keeps its Id, forum and baseinfo as
 * strings, next to a list of recipe materials and a list of recipe steps typed by RecipeInfo's
 * nested classes.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import com.drarevia.vegan.model.bean.RecipeInfo;

import java.util.ArrayList;

public class MyFavoritJsonBean extends JsonBeanBase {

	/**
	 * Package-private, so code in the same package can read or replace it directly without going
	 * through the accessors.
	 */
	ArrayList<Postlist> postlist;

	public ArrayList<Postlist> getPostlist() {
		return postlist;
	}

	public void setPostlist(ArrayList<Postlist> postlist) {
		this.postlist = postlist;
	}

	/**
	 * A non-static inner class: constructing one needs an enclosing MyFavoritJsonBean instance,
	 * for example outer.new Postlist().
	 */
	public class Postlist {
		String Id;
		String PostForum;
		/**
		 * Public fields, so callers can bypass the getters and setters; both stay null until
		 * assigned.
		 */
		public ArrayList<RecipeInfo.RecipeMaterial> materiallist;
		public ArrayList<RecipeInfo.RecipeStepInfo> steplist;
		/**
		 * Kept as a single string, not as a nested object, so any structure inside it is left to
		 * the caller to parse.
		 */
		String baseinfo;

		public String getBaseinfo() {
			return baseinfo;
		}
		public void setBaseinfo(String baseinfo) {
			this.baseinfo = baseinfo;
		}
		public String getId() {
			return Id;
		}
		public void setId(String id) {
			Id = id;
		}
		public ArrayList<RecipeInfo.RecipeMaterial> getMateriallist() {
			return materiallist;
		}
		public void setMateriallist(ArrayList<RecipeInfo.RecipeMaterial> materiallist) {
			this.materiallist = materiallist;
		}
		public String getPostForum() {
			return PostForum;
		}
		public void setPostForum(String postForum) {
			PostForum = postForum;
		}
		public ArrayList<RecipeInfo.RecipeStepInfo> getSteplist() {
			return steplist;
		}
		public void setSteplist(ArrayList<RecipeInfo.RecipeStepInfo> steplist) {
			this.steplist = steplist;
		}

	}
}
