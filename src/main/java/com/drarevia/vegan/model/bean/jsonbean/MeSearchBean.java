/*
 * Holds a list of user entries, each with only a uid, an avatar and a nickname, on top of
 * JsonBeanBase's status. The list is null until set.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class MeSearchBean extends JsonBeanBase {

    private List<UserlistEntity> userlist;

    public void setUserlist(List<UserlistEntity> userlist) {
        this.userlist = userlist;
    }

    public List<UserlistEntity> getUserlist() {
        return userlist;
    }

    /**
     * Three independent strings per user, each null until set, with no checks on any of them.
     */
    public static class UserlistEntity {

        private String Uid;
        private String Avatar;
        private String Nickname;

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public void setAvatar(String Avatar) {
            this.Avatar = Avatar;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public String getUid() {
            return Uid;
        }

        public String getAvatar() {
            return Avatar;
        }

        public String getNickname() {
            return Nickname;
        }
    }
}
