/*
 * Data holder for a list of posts; each post entry carries a forum string, a UUID, an int Id and a
 * nested record of post details, including counts, poster data, times, coordinates and image
 * lists. Entries and their details are reached through plain getters and setters, so there is no
 * required call order. Unset fields keep Java defaults: null for objects, 0 for ints and 0.0 for
 * doubles.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.ArrayList;
import java.util.List;

public class Metopicbean extends JsonBeanBase {
	
	/**
	 * Null until setPostlist is called; the getter returns this same reference rather than a copy.
	 */
	private List<PostlistEntity> postlist;

	public void setPostlist(List<PostlistEntity> postlist) {
		this.postlist = postlist;
	}

	public List<PostlistEntity> getPostlist() {
		return postlist;
	}

	/**
	 * PostUUID here and PostUUID inside baseinfo are two separate fields that are set
	 * independently; nothing keeps them equal.
	 */
	public static class PostlistEntity {
		private BaseinfoEntity baseinfo;
		private String PostForum;
		private String PostUUID;
		/**
		 * Defaults to 0 when never set, which is indistinguishable from a real Id of 0.
		 */
		private int Id;

		public void setBaseinfo(BaseinfoEntity baseinfo) {
			this.baseinfo = baseinfo;
		}

		public void setPostForum(String PostForum) {
			this.PostForum = PostForum;
		}

		public void setPostUUID(String PostUUID) {
			this.PostUUID = PostUUID;
		}

		public void setId(int Id) {
			this.Id = Id;
		}

		public BaseinfoEntity getBaseinfo() {
			return baseinfo;
		}

		public String getPostForum() {
			return PostForum;
		}

		public String getPostUUID() {
			return PostUUID;
		}

		public int getId() {
			return Id;
		}

		public static class BaseinfoEntity {
			/**
			 * Stored exactly as given; this class gives TopFlag no meaning and enforces no range
			 * on it.
			 */
			private int TopFlag;
			private int ReplyTimes;
			private String Subject;
			private String PostUUID;
			private String City;
			private String Title;
			private int ImageCount;
			private String PosterNickname;
			private String PosterAvatar;
			private String CreateTime;
			private int ViewTimes;
			private String PosterID;
			private String LastReplyTime;
			private int PraiseTimes;
			private String Content;
			/**
			 * These fields use the concrete ArrayList type, so their setters reject a plain List;
			 * a list of another implementation must be copied into an ArrayList first. The element
			 * type is left open as <?>.
			 */
			private ArrayList<?> largeimagelist;
			private ArrayList<?> imagelist;

			/**
			 * PostID is an int, separate from the string PostUUID above.
			 */
			private int PostID;
			/**
			 * Both coordinates default to 0.0 when unset, so a post without coordinates reads as
			 * 0.0, 0.0.
			 */
			private double Latitude;
			private double Longitude;

			public void setTopFlag(int TopFlag) {
				this.TopFlag = TopFlag;
			}

			public void setReplyTimes(int ReplyTimes) {
				this.ReplyTimes = ReplyTimes;
			}

			public void setSubject(String Subject) {
				this.Subject = Subject;
			}

			public void setPostUUID(String PostUUID) {
				this.PostUUID = PostUUID;
			}

			public void setPostID(int PostID) {
				this.PostID = PostID;
			}

			public void setCity(String City) {
				this.City = City;
			}

			public void setTitle(String Title) {
				this.Title = Title;
			}

			public void setImageCount(int ImageCount) {
				this.ImageCount = ImageCount;
			}

			public void setPosterNickname(String PosterNickname) {
				this.PosterNickname = PosterNickname;
			}

			public void setPosterAvatar(String PosterAvatar) {
				this.PosterAvatar = PosterAvatar;
			}

			public void setCreateTime(String CreateTime) {
				this.CreateTime = CreateTime;
			}

			public void setViewTimes(int ViewTimes) {
				this.ViewTimes = ViewTimes;
			}

			public void setPosterID(String PosterID) {
				this.PosterID = PosterID;
			}

			public void setLastReplyTime(String LastReplyTime) {
				this.LastReplyTime = LastReplyTime;
			}

			/**
			 * No range check: a latitude outside -90 to 90 is stored as given.
			 */
			public void setLatitude(double Latitude) {
				this.Latitude = Latitude;
			}

			public void setLongitude(double Longitude) {
				this.Longitude = Longitude;
			}

			public void setPraiseTimes(int PraiseTimes) {
				this.PraiseTimes = PraiseTimes;
			}

			public void setContent(String Content) {
				this.Content = Content;
			}

			public void setLargeimagelist(ArrayList<?> largeimagelist) {
				this.largeimagelist = largeimagelist;
			}

			public void setImagelist(ArrayList<?> imagelist) {
				this.imagelist = imagelist;
			}

			public int getTopFlag() {
				return TopFlag;
			}

			public int getReplyTimes() {
				return ReplyTimes;
			}

			public String getSubject() {
				return Subject;
			}

			public String getPostUUID() {
				return PostUUID;
			}

			public int getPostID() {
				return PostID;
			}

			public String getCity() {
				return City;
			}

			public String getTitle() {
				return Title;
			}

			public int getImageCount() {
				return ImageCount;
			}

			public String getPosterNickname() {
				return PosterNickname;
			}

			public String getPosterAvatar() {
				return PosterAvatar;
			}

			public String getCreateTime() {
				return CreateTime;
			}

			public int getViewTimes() {
				return ViewTimes;
			}

			public String getPosterID() {
				return PosterID;
			}

			public String getLastReplyTime() {
				return LastReplyTime;
			}

			public double getLatitude() {
				return Latitude;
			}

			public double getLongitude() {
				return Longitude;
			}

			public int getPraiseTimes() {
				return PraiseTimes;
			}

			public String getContent() {
				return Content;
			}

			public ArrayList<?> getLargeimagelist() {
				return largeimagelist;
			}

			public ArrayList<?> getImagelist() {
				return imagelist;
			}
		}
	}
}
