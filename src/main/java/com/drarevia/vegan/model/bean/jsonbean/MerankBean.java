/*
 * Holds a ranking result on top of JsonBeanBase's status: the caller's own position in myranking,
 * plus a list of contribution entries. Each entry holds a user's uid, nickname, head image, level
 * and three int totals, along with its own list of medal records. Data nests three levels deep
 * (bean, entry, medal), and every list at each level is null until set, so each level needs its
 * own null check.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class MerankBean extends JsonBeanBase {

    /**
     * Plain int that defaults to 0 when never set, so an absent ranking reads the same as an
     * explicit 0.
     */
    private int myranking;
    /**
     * Stored by reference, not copied; nothing here sorts it or checks it against myranking.
     */
    private List<ContributionlistEntity> contributionlist;

    public void setMyranking(int myranking) {
        this.myranking = myranking;
    }

    public void setContributionlist(List<ContributionlistEntity> contributionlist) {
        this.contributionlist = contributionlist;
    }

    public int getMyranking() {
        return myranking;
    }

    public List<ContributionlistEntity> getContributionlist() {
        return contributionlist;
    }

    /**
     * One user's entry. life, ghg and temperature share names with MemineDevoteBean's fields, but
     * the two classes are separate and nothing converts between them.
     */
    public static class ContributionlistEntity {

        private String headimage;
        private int level;
        private int life;
        private String Nickname;
        private int ghg;
        private String Uid;
        private int temperature;
        /**
         * Each entry has its own medal list, stored by reference and null until setMedallist is
         * called.
         */
        private List<MedallistEntity> medallist;

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLife(int life) {
            this.life = life;
        }

        public void setNickname(String Nickname) {
            this.Nickname = Nickname;
        }

        public void setGhg(int ghg) {
            this.ghg = ghg;
        }

        public void setUid(String Uid) {
            this.Uid = Uid;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public void setMedallist(List<MedallistEntity> medallist) {
            this.medallist = medallist;
        }

        public String getHeadimage() {
            return headimage;
        }

        public int getLevel() {
            return level;
        }

        public int getLife() {
            return life;
        }

        public String getNickname() {
            return Nickname;
        }

        public int getGhg() {
            return ghg;
        }

        public String getUid() {
            return Uid;
        }

        public int getTemperature() {
            return temperature;
        }

        public List<MedallistEntity> getMedallist() {
            return medallist;
        }

        /**
         * One medal. Its Uid is stored separately from the enclosing entry's Uid, and nothing
         * checks that they match.
         */
        public static class MedallistEntity {

            private int Rank;
            private String Type;
            /**
             * Kept as an unparsed String with no format enforced; Type is likewise free text with
             * no allowed values here.
             */
            private String CreateDate;
            private String Uid;

            public void setRank(int Rank) {
                this.Rank = Rank;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public void setUid(String Uid) {
                this.Uid = Uid;
            }

            public int getRank() {
                return Rank;
            }

            public String getType() {
                return Type;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public String getUid() {
                return Uid;
            }
        }
    }
}
