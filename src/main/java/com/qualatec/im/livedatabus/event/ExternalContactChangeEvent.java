/*
 * Mutable event carrying the kind of external-contact change together with the organisation code
 * and uid it concerns. The constructor fills all three fields, and the setters let a holder
 * replace any of them later.
 */
package com.qualatec.im.livedatabus.event;

import com.qualatec.im.livedatabus.enums.ExternalContactChangeType;

public class ExternalContactChangeEvent {

    private ExternalContactChangeType type;
    private String orgCode;
    private String uid;


    /**
     * No argument is checked, so a null for any of them is stored as it is.
     */
    public ExternalContactChangeEvent(ExternalContactChangeType type, String orgCode, String uid) {
        this.type = type;
        this.orgCode = orgCode;
        this.uid = uid;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public ExternalContactChangeType getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public void setType(ExternalContactChangeType type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
