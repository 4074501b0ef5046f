/*
 * Holds a list of agreement entries, each wrapping a single text string in AgreementlistEntity;
 * the list and its strings are stored and returned by reference with no extra logic.
 */
package com.drarevia.vegan.model.bean.jsonbean;

import java.util.List;

public class AgreementJsonBean extends JsonBeanBase {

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
