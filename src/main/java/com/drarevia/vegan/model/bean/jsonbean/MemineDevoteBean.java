/*
 * Holds one user's statistics on top of JsonBeanBase's status: four int totals (member, life, ghg,
 * temperature) plus a Stattype string. The ints default to 0 and the string to null when never
 * set.
 */
package com.drarevia.vegan.model.bean.jsonbean;

public class MemineDevoteBean extends JsonBeanBase {

    private int member;
    private int life;
    /**
     * Free string with no allowed values defined here; null until set.
     */
    private String Stattype;
    private int ghg;
    private int temperature;

    public void setMember(int member) {
        this.member = member;
    }

    public void setLife(int life) {
        this.life = life;
    }

    public void setStattype(String Stattype) {
        this.Stattype = Stattype;
    }

    public void setGhg(int ghg) {
        this.ghg = ghg;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getMember() {
        return member;
    }

    public int getLife() {
        return life;
    }

    public String getStattype() {
        return Stattype;
    }

    public int getGhg() {
        return ghg;
    }

    public int getTemperature() {
        return temperature;
    }
}
