/*
 * Describes one external contact that was added: the external org and user ids, the inviting
 * user's id and an org id.
 */
package com.qualatec.contact.core.model.response;

public class AddExternalContactSuccessInfo {
    
    String externalOid;
    String externalUid;
    String inviteUid;
    /**
     * All four fields are package-private and stay null until set or deserialized.
     */
    String oid;
    
    public String getExternalOid() {
        return externalOid;
    }
    
    public String getExternalUid() {
        return externalUid;
    }
    
    public String getInviteUid() {
        return inviteUid;
    }
    
    public String getOid() {
        return oid;
    }
    
    public void setExternalOid(String externalOid) {
        this.externalOid = externalOid;
    }
    
    public void setExternalUid(String externalUid) {
        this.externalUid = externalUid;
    }
    
    public void setInviteUid(String inviteUid) {
        this.inviteUid = inviteUid;
    }
    
    public void setOid(String oid) {
        this.oid = oid;
    }
}
