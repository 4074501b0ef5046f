/*
 * Plain data holder for one page of posts: the page's start post ID and page number plus a list of
 * posts, each made of base info, a material list and a step list held in nested static classes.
 * Every member is a private field with a setter and a getter, and no method checks, copies or
 * converts a value, so what is set is what is read back. Unset int fields read as 0 and unset
 * String and list fields read as null, so readers must handle null lists and null text.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.ArrayList;
import java.util.List;

/**
 * When Gson parses into this type, as the request classes here do with their Type, it matches JSON
 * keys to field names by default, so renaming a field such as PageNo without an annotation would
 * leave it at its default after parsing.
 */
public class WeekPediaJsonbean extends JsonBeanBase {
	private int StartPostID;
	private int PageNo;
	private ArrayList<PostlistEntity> postlist;

	public void setStartPostID(int StartPostID){
		this.StartPostID = StartPostID;
	}
	public void setPageNo(int PageNo){
		this.PageNo = PageNo;
	}
	/**
	 * Takes an ArrayList rather than a List because the field is declared ArrayList, so a caller
	 * holding another kind of List must copy it into an ArrayList first.
	 */
	public void setPostlist(ArrayList<PostlistEntity> postlist){
		this.postlist = postlist;
	}

	public int getStartPostID(){
		return this.StartPostID;
	}
	public int getPageNo(){
		return this.PageNo;
	}
	/**
	 * Returns the stored list itself, not a copy, so changes made through it change this bean; it
	 * is null until set.
	 */
	public List<PostlistEntity> getPostlist(){
		return this.postlist;
	}
	/**
	 * One post: its header fields, its ingredients and its preparation steps, each set on its own,
	 * so any of the three may be null.
	 */
	public static class PostlistEntity {
		private BaseinfoEntity baseinfo;
		private List<MateriallistEntity> materiallist;
		private List<SteplistEntity> steplist;

		public void setBaseinfo(BaseinfoEntity baseinfo){
			this.baseinfo = baseinfo;
		}
		public void setMateriallist(List<MateriallistEntity> materiallist){
			this.materiallist = materiallist;
		}
		public void setSteplist(List<SteplistEntity> steplist){
			this.steplist = steplist;
		}

		public BaseinfoEntity getBaseinfo(){
			return this.baseinfo;
		}
		public List<MateriallistEntity> getMateriallist(){
			return this.materiallist;
		}
		public List<SteplistEntity> getSteplist(){
			return this.steplist;
		}
		/**
		 * One preparation step; the step list keeps the order it was given in, and nothing here
		 * ties that order to SIndex.
		 */
		public static class SteplistEntity {
			private int SIndex;
			private String Content;
			private String PhotoLink;

			public void setSIndex(int SIndex){
				this.SIndex = SIndex;
			}
			public void setContent(String Content){
				this.Content = Content;
			}
			public void setPhotoLink(String PhotoLink){
				this.PhotoLink = PhotoLink;
			}

			public int getSIndex(){
				return this.SIndex;
			}
			public String getContent(){
				return this.Content;
			}
			public String getPhotoLink(){
				return this.PhotoLink;
			}
		}
		/**
		 * One ingredient line; Quantity is an int, so only whole amounts fit, and Unit is free
		 * text kept beside it.
		 */
		public static class MateriallistEntity {
			private int MIndex;
			private String Material;
			private int Quantity;
			private String Unit;

			public void setMIndex(int MIndex){
				this.MIndex = MIndex;
			}
			public void setQuantity(int Quantity){
				this.Quantity = Quantity;
			}
			public void setMaterial(String Material){
				this.Material = Material;
			}
			public void setUnit(String Unit){
				this.Unit = Unit;
			}

			public int getMIndex(){
				return this.MIndex;
			}
			public int getQuantity(){
				return this.Quantity;
			}
			public String getMaterial(){
				return this.Material;
			}
			public String getUnit(){
				return this.Unit;
			}
		}
		/**
		 * Header of a post: identity, poster, title and images, counters and recipe attributes;
		 * times such as CreateTime and LastReplyTime are kept as unparsed strings, so sorting or
		 * formatting them needs parsing first.
		 */
		public static class BaseinfoEntity {
			private int PostID;
			private String PostUUID;
			private String PosterID;
			private String PosterNickname;
			private String PosterAvatar;
			private String Title;
			private String TitleImage;
			private String CreateTime;
			private String Forum;
			private int Calorie;
			private int Serving;
			private int PraiseTimes;
			private int ReplyTimes;
			private String LastReplyTime;
			private int ShareFlag;
			private int ImageCount;
			private int ViewTimes;
			private int Difficulty;
			private String DietType;
			private String Content;
			private String Tool;
			private String LargeTitleImage;
			/**
			 * The two image lists are separate, and nothing keeps them the same length or in step
			 * with ImageCount, so check a list's own size before indexing it.
			 */
			private List<String> imagelist;
			private List<String> largeimagelist;

			public void setPostID(int PostID){
				this.PostID = PostID;
			}
			public void setPostUUID(String PostUUID){
				this.PostUUID = PostUUID;
			}
			public void setPosterID(String PosterID){
				this.PosterID = PosterID;
			}
			public void setPosterNickname(String PosterNickname){
				this.PosterNickname = PosterNickname;
			}
			public void setPosterAvatar(String PosterAvatar){
				this.PosterAvatar = PosterAvatar;
			}
			public void setTitle(String Title){
				this.Title = Title;
			}
			public void setTitleImage(String TitleImage){
				this.TitleImage = TitleImage;
			}
			public void setCreateTime(String CreateTime){
				this.CreateTime = CreateTime;
			}
			public void setForum(String Forum){
				this.Forum = Forum;
			}
			public void setCalorie(int Calorie){
				this.Calorie = Calorie;
			}
			public void setServing(int Serving){
				this.Serving = Serving;
			}
			public void setPraiseTimes(int PraiseTimes){
				this.PraiseTimes = PraiseTimes;
			}
			public void setReplyTimes(int ReplyTimes){
				this.ReplyTimes = ReplyTimes;
			}
			public void setLastReplyTime(String LastReplyTime){
				this.LastReplyTime = LastReplyTime;
			}
			public void setShareFlag(int ShareFlag){
				this.ShareFlag = ShareFlag;
			}
			public void setImageCount(int ImageCount){
				this.ImageCount = ImageCount;
			}
			public void setViewTimes(int ViewTimes){
				this.ViewTimes = ViewTimes;
			}
			public void setDifficulty(int Difficulty){
				this.Difficulty = Difficulty;
			}
			public void setDietType(String DietType){
				this.DietType = DietType;
			}
			public void setContent(String Content){
				this.Content = Content;
			}
			public void setTool(String Tool){
				this.Tool = Tool;
			}
			public void setLargeTitleImage(String LargeTitleImage){
				this.LargeTitleImage = LargeTitleImage;
			}
			public void setImagelist(List<String> imagelist){
				this.imagelist = imagelist;
			}
			public void setLargeimagelist(List<String> largeimagelist){
				this.largeimagelist = largeimagelist;
			}

			public int getPostID(){
				return this.PostID;
			}
			public String getPostUUID(){
				return this.PostUUID;
			}
			public String getPosterID(){
				return this.PosterID;
			}
			public String getPosterNickname(){
				return this.PosterNickname;
			}
			public String getPosterAvatar(){
				return this.PosterAvatar;
			}
			public String getTitle(){
				return this.Title;
			}
			public String getTitleImage(){
				return this.TitleImage;
			}
			public String getCreateTime(){
				return this.CreateTime;
			}
			public String getForum(){
				return this.Forum;
			}
			public int getCalorie(){
				return this.Calorie;
			}
			public int getServing(){
				return this.Serving;
			}
			public int getPraiseTimes(){
				return this.PraiseTimes;
			}
			public int getReplyTimes(){
				return this.ReplyTimes;
			}
			public String getLastReplyTime(){
				return this.LastReplyTime;
			}
			public int getShareFlag(){
				return this.ShareFlag;
			}
			public int getImageCount(){
				return this.ImageCount;
			}
			public int getViewTimes(){
				return this.ViewTimes;
			}
			public int getDifficulty(){
				return this.Difficulty;
			}
			public String getDietType(){
				return this.DietType;
			}
			public String getContent(){
				return this.Content;
			}
			public String getTool(){
				return this.Tool;
			}
			public String getLargeTitleImage(){
				return this.LargeTitleImage;
			}
			public List<String> getImagelist(){
				return this.imagelist;
			}
			public List<String> getLargeimagelist(){
				return this.largeimagelist;
			}
		}
	}
}
