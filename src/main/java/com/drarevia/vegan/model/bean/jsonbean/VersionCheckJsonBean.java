/*
 * Adds a single String, forceupgrade, to JsonBeanBase; callers must interpret its text themselves.
 */
package com.drarevia.vegan.model.bean.jsonbean;

public class VersionCheckJsonBean extends JsonBeanBase{
    String forceupgrade;

    public String getForceupgrade() {
        return forceupgrade;
    }

    public void setForceupgrade(String forceupgrade) {
        this.forceupgrade = forceupgrade;
    }
}
