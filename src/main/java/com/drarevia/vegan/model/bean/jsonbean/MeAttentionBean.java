/*
 * Holds a list of attention records on top of JsonBeanBase's result and cause status. Each record
 * links a From user to a To user, with an avatar, nickname, uid and coordinates for each side,
 * plus an id, a read flag and a time string. Entries are plain holders with no logic, so
 * everything a screen shows comes straight from what the setters received.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 *      FileName: MeAttentionBean
 *       Content: 我的关注列表bean
 */
public class MeAttentionBean extends JsonBeanBase implements Serializable {

    /**
     * Stored by reference and null until setAttentionlist is called, so callers need a null check
     * before looping.
     */
    private List<AttentionlistEntity> attentionlist;

    public void setAttentionlist(List<AttentionlistEntity> attentionlist) {
        this.attentionlist = attentionlist;
    }

    public List<AttentionlistEntity> getAttentionlist() {
        return attentionlist;
    }

    /**
     * One record. The From* and To* fields form two parallel groups of five (avatar, latitude,
     * longitude, nickname, uid), and setters on one side never touch the other.
     */
    public static class AttentionlistEntity {

        private String FromAvatar;
        /**
         * Coordinates are doubles with no range check that default to 0.0, so an unset location is
         * indistinguishable from a real 0,0 point. The same holds for the To side.
         */
        private double FromLatitude;
        private double FromLongitude;
        private String FromNickname;
        private String FromUid;
        private int Id;
        /**
         * Raw int with no named values here; 0 when never set.
         */
        private int ReadFlag;
        /**
         * Kept as an unparsed String with no format enforced here, so sorting records by it
         * depends on the string's format.
         */
        private String Time;
        private String ToAvatar;
        private double ToLatitude;
        private double ToLongitude;
        private String ToNickname;
        private String ToUid;

        public void setFromAvatar(String FromAvatar) {
            this.FromAvatar = FromAvatar;
        }

        public void setFromLatitude(double FromLatitude) {
            this.FromLatitude = FromLatitude;
        }

        public void setFromLongitude(double FromLongitude) {
            this.FromLongitude = FromLongitude;
        }

        public void setFromNickname(String FromNickname) {
            this.FromNickname = FromNickname;
        }

        public void setFromUid(String FromUid) {
            this.FromUid = FromUid;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setReadFlag(int ReadFlag) {
            this.ReadFlag = ReadFlag;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public void setToAvatar(String ToAvatar) {
            this.ToAvatar = ToAvatar;
        }

        public void setToLatitude(double ToLatitude) {
            this.ToLatitude = ToLatitude;
        }

        public void setToLongitude(double ToLongitude) {
            this.ToLongitude = ToLongitude;
        }

        public void setToNickname(String ToNickname) {
            this.ToNickname = ToNickname;
        }

        public void setToUid(String ToUid) {
            this.ToUid = ToUid;
        }

        public String getFromAvatar() {
            return FromAvatar;
        }

        public double getFromLatitude() {
            return FromLatitude;
        }

        public double getFromLongitude() {
            return FromLongitude;
        }

        public String getFromNickname() {
            return FromNickname;
        }

        public String getFromUid() {
            return FromUid;
        }

        public int getId() {
            return Id;
        }

        public int getReadFlag() {
            return ReadFlag;
        }

        public String getTime() {
            return Time;
        }

        public String getToAvatar() {
            return ToAvatar;
        }

        public double getToLatitude() {
            return ToLatitude;
        }

        public double getToLongitude() {
            return ToLongitude;
        }

        public String getToNickname() {
            return ToNickname;
        }

        public String getToUid() {
            return ToUid;
        }
    }
}
