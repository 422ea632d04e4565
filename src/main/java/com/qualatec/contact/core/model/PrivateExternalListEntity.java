/*
 * One page of private external contacts with paging state. hasNext says whether another page
 * exists, and nextOffset is the string cursor for requesting it.
 */
package com.qualatec.contact.core.model;

import com.qualatec.im.db.action.query.PrivateExternalContactEntity;

import java.util.List;

public class PrivateExternalListEntity {
    
    /**
     * Null until setContacts is called. The setter stores the caller's list reference as is.
     */
    private List<PrivateExternalContactEntity> contacts;
    private boolean hasNext;
    private String nextOffset;
    
    public PrivateExternalListEntity() {
    }
    
    public List<PrivateExternalContactEntity> getContacts() {
        return contacts;
    }
    
    public String getNextOffset() {
        return nextOffset;
    }
    
    public boolean isHasNext() {
        return hasNext;
    }
    
    public void setContacts(List<PrivateExternalContactEntity> contacts) {
        this.contacts = contacts;
    }
    
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
    
    public void setNextOffset(String nextOffset) {
        this.nextOffset = nextOffset;
    }
}
