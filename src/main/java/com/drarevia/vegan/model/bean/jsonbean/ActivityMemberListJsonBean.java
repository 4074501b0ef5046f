/*
 * Carries the member list of one activity: an activity id plus MemberlistEntity records, each
 * giving a member's id, display fields, join time and a coordinate pair. Both the outer class and
 * the nested entity implement Serializable, so an instance can pass through standard Java
 * serialization. That also needs the concrete List held in memberlist to be serializable.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.io.Serializable;
import java.util.List;

public class ActivityMemberListJsonBean extends JsonBeanBase implements Serializable{

    /**
     * Each MemberlistEntity carries its own ActivityUUID as well, and nothing here keeps the two
     * values equal.
     */
    private String ActivityUUID;
    private List<MemberlistEntity> memberlist;

    public void setActivityUUID(String ActivityUUID) {
        this.ActivityUUID = ActivityUUID;
    }

    public void setMemberlist(List<MemberlistEntity> memberlist) {
        this.memberlist = memberlist;
    }

    public String getActivityUUID() {
        return ActivityUUID;
    }

    public List<MemberlistEntity> getMemberlist() {
        return memberlist;
    }

    /**
     * Must stay Serializable, because serializing the outer bean walks into every element of
     * memberlist and throws NotSerializableException on any element that is not.
     */
    public static class MemberlistEntity implements Serializable {
        private String ActivityUUID;

        private String Avatar;
        /**
         * Primitive, so an entry whose id was never set reads back as 0, not null.
         */
        private int Id;
        private String MemberUid;
        private String Nickname;
        private String Signature;

        public String getJoinTime() {
            return JoinTime;
        }

        public void setJoinTime(String joinTime) {
            JoinTime = joinTime;
        }

        /**
         * Kept as a plain string; no parsing or format check happens here.
         */
        private String JoinTime;

        public double getToLatitude() {
            return ToLatitude;
        }

        public void setToLatitude(double toLatitude) {
            ToLatitude = toLatitude;
        }

        public double getToLongitude() {
            return ToLongitude;
        }

        public void setToLongitude(double toLongitude) {
            ToLongitude = toLongitude;
        }

        /**
         * Doubles default to 0.0 when never set, so a point at 0,0 cannot be told apart from a
         * missing one.
         */
        private double ToLatitude;
        private double ToLongitude;

        public void setActivityUUID(String ActivityUUID) {
            this.ActivityUUID = ActivityUUID;
        }


        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setMemberUid(String MemberUid) {
            this.MemberUid = MemberUid;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public void setSignature(String Signature) {
            this.Signature = Signature;
        }


        public String getActivityUUID() {
            return ActivityUUID;
        }



        public String getAvatar() {
            return Avatar;
        }

        public int getId() {
            return Id;
        }

        public String getMemberUid() {
            return MemberUid;
        }

        public String getNickname() {
            return Nickname;
        }

        public String getSignature() {
            return Signature;
        }


    }
}
