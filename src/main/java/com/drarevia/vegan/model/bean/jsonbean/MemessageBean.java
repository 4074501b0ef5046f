/*
 * Holds a list of messages on top of JsonBeanBase's status. Each entry has source and destination
 * uids and nicknames, a source avatar, content, a time string, a type string, an id and a read
 * flag. The entries are plain holders, so any ordering or grouping of messages is done by the code
 * that reads them.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class MemessageBean extends JsonBeanBase {

    /**
     * Stored by reference and null until setPrivatemessagelist is called.
     */
    private List<PrivatemessagelistEntity> privatemessagelist;

    public void setPrivatemessagelist(List<PrivatemessagelistEntity> privatemessagelist) {
        this.privatemessagelist = privatemessagelist;
    }

    public List<PrivatemessagelistEntity> getPrivatemessagelist() {
        return privatemessagelist;
    }

    /**
     * Source and destination fields are not symmetric: only the source side has an avatar
     * (SrcAvatar), while the destination side has just DestUid and DestNickName.
     */
    public static class PrivatemessagelistEntity {
        /*接收方名称*/
        private String DestNickName;
        /*发送方名称*/
        private String SrcNickName;

        private String Content;
        private String DestUid;
        private int Id;
        /**
         * Raw int with no named values here; 0 when never set.
         */
        private int ReadFlag;
        private String SrcAvatar;
        private String SrcUid;
        /**
         * Time and Type are unparsed strings with no format or allowed values defined here.
         */
        private String Time;
        private String Type;

        public String getSrcNickName() {
            return SrcNickName;
        }

        /**
         * The parameter name differs from the field only in case, so the assignment writes the
         * field; setDestNickName works the same way.
         */
        public void setSrcNickName(String srcNickName) {
            SrcNickName = srcNickName;
        }

        public String getDestNickName() {
            return DestNickName;
        }

        public void setDestNickName(String destNickName) {
            DestNickName = destNickName;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public void setDestUid(String DestUid) {
            this.DestUid = DestUid;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setReadFlag(int ReadFlag) {
            this.ReadFlag = ReadFlag;
        }

        public void setSrcAvatar(String SrcAvatar) {
            this.SrcAvatar = SrcAvatar;
        }

        public void setSrcUid(String SrcUid) {
            this.SrcUid = SrcUid;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getContent() {
            return Content;
        }

        public String getDestUid() {
            return DestUid;
        }

        public int getId() {
            return Id;
        }

        public int getReadFlag() {
            return ReadFlag;
        }

        public String getSrcAvatar() {
            return SrcAvatar;
        }

        public String getSrcUid() {
            return SrcUid;
        }

        public String getTime() {
            return Time;
        }

        public String getType() {
            return Type;
        }
    }
}
