/*
 * Identifies one external contact by its organization id and user id. Both are plain strings with
 * no defaults or checks.
 */
package com.qualatec.contact.core.model.request;

public class ExternalContactRequestEntity {
    
    private String externalOid;
    private String externalUid;
    
    public String getExternalOid() {
        return externalOid;
    }
    
    public String getExternalUid() {
        return externalUid;
    }
    
    public void setExternalOid(String externalOid) {
        this.externalOid = externalOid;
    }
    
    public void setExternalUid(String externalUid) {
        this.externalUid = externalUid;
    }
}
