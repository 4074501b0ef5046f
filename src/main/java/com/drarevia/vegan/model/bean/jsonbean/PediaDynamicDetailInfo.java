/*
 * Serializable data holder for a list of posts, each wrapping one details record with UUID, poster
 * data, counts, subject, times, content and two string image lists. Every level implements
 * Serializable so the whole list can be written as one object graph. Accessors are plain getters
 * and setters; unset strings and lists are null and unset ints are 0.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so changing the field set changes the computed ID and breaks
 * reading data serialized with the earlier shape.
 */
public class PediaDynamicDetailInfo extends JsonBeanBase implements Serializable {

	private List<PostlistEntity> postlist;

	public void setPostlist(List<PostlistEntity> postlist) {
		this.postlist = postlist;
	}

	public List<PostlistEntity> getPostlist() {
		return postlist;
	}

	/**
	 * Nested levels implement Serializable too, because serializing the outer list reaches them; a
	 * non-serializable one would make writing fail.
	 */
	public static class PostlistEntity implements Serializable {
		private BaseinfoEntity baseinfo;

		public void setBaseinfo(BaseinfoEntity baseinfo) {
			this.baseinfo = baseinfo;
		}

		public BaseinfoEntity getBaseinfo() {
			return baseinfo;
		}

		/**
		 * Holds one post's details; PostID as an int and PostUUID as a string are separate fields
		 * with no link enforced between them.
		 */
		public static class BaseinfoEntity implements Serializable {
			private String PostUUID;
			private String PosterAvatar;
			private int PraiseTimes;
			private String CreateTime;
			private String PosterID;
			private String Title;

			/**
			 * The int counters default to 0 when unset, so a missing count reads the same as a
			 * real zero.
			 */
			private int ReplyTimes;
			private String PosterNickname;
			private int PostID;
			private int ViewTimes;
			private String Subject;
			private String LastReplyTime;
			private int ImageCount;
			private String Content;
			/**
			 * The assigned List implementations must be serializable for the object to be written;
			 * the getters return the stored references, not copies.
			 */
			private List<String> imagelist;
			private List<String> largeimagelist;

			public void setPostUUID(String PostUUID) {
				this.PostUUID = PostUUID;
			}

			public void setPosterAvatar(String PosterAvatar) {
				this.PosterAvatar = PosterAvatar;
			}

			public void setPraiseTimes(int PraiseTimes) {
				this.PraiseTimes = PraiseTimes;
			}

			public void setCreateTime(String CreateTime) {
				this.CreateTime = CreateTime;
			}

			public void setPosterID(String PosterID) {
				this.PosterID = PosterID;
			}

			public void setTitle(String Title) {
				this.Title = Title;
			}

			public void setReplyTimes(int ReplyTimes) {
				this.ReplyTimes = ReplyTimes;
			}

			public void setPosterNickname(String PosterNickname) {
				this.PosterNickname = PosterNickname;
			}

			public void setPostID(int PostID) {
				this.PostID = PostID;
			}

			public void setViewTimes(int ViewTimes) {
				this.ViewTimes = ViewTimes;
			}

			public void setSubject(String Subject) {
				this.Subject = Subject;
			}

			public void setLastReplyTime(String LastReplyTime) {
				this.LastReplyTime = LastReplyTime;
			}

			public void setImageCount(int ImageCount) {
				this.ImageCount = ImageCount;
			}

			public void setContent(String Content) {
				this.Content = Content;
			}

			public void setImagelist(List<String> imagelist) {
				this.imagelist = imagelist;
			}

			public void setLargeimagelist(List<String> largeimagelist) {
				this.largeimagelist = largeimagelist;
			}

			public String getPostUUID() {
				return PostUUID;
			}

			public String getPosterAvatar() {
				return PosterAvatar;
			}

			public int getPraiseTimes() {
				return PraiseTimes;
			}

			public String getCreateTime() {
				return CreateTime;
			}

			public String getPosterID() {
				return PosterID;
			}

			public String getTitle() {
				return Title;
			}

			public int getReplyTimes() {
				return ReplyTimes;
			}

			public String getPosterNickname() {
				return PosterNickname;
			}

			public int getPostID() {
				return PostID;
			}

			public int getViewTimes() {
				return ViewTimes;
			}

			public String getSubject() {
				return Subject;
			}

			public String getLastReplyTime() {
				return LastReplyTime;
			}

			public int getImageCount() {
				return ImageCount;
			}

			public String getContent() {
				return Content;
			}

			public List<String> getImagelist() {
				return imagelist;
			}

			public List<String> getLargeimagelist() {
				return largeimagelist;
			}
		}
	}
}
