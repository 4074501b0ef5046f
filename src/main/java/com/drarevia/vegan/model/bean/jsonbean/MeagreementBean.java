/*
 * Holds a list of entries on top of JsonBeanBase's status, each entry wrapping a single string.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class MeagreementBean extends JsonBeanBase {

    /**
     * Stored by reference and null until setAgreementlist is called.
     */
    private List<AgreementlistEntity> Agreementlist;

    public void setAgreementlist(List<AgreementlistEntity> Agreementlist) {
        this.Agreementlist = Agreementlist;
    }

    public List<AgreementlistEntity> getAgreementlist() {
        return Agreementlist;
    }

    public static class AgreementlistEntity {

        private String AgreeString;

        public void setAgreeString(String AgreeString) {
            this.AgreeString = AgreeString;
        }

        public String getAgreeString() {
            return AgreeString;
        }
    }
}
