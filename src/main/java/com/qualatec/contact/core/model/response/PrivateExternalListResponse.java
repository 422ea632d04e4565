/*
 * One page of PrivateExternalContactResponse entries with a hasNext flag and a String offset for
 * the next page.
 */
package com.qualatec.contact.core.model.response;

import java.util.List;

public class PrivateExternalListResponse {
    private List<PrivateExternalContactResponse> contacts;
    /**
     * Defaults to false when absent, which reads as no further page.
     */
    private boolean hasNext;
    /**
     * Stays null when absent; check hasNext before relying on it.
     */
    private String nextOffset;

    public List<PrivateExternalContactResponse> getContacts() {
        return contacts;
    }

    public String getNextOffset() {
        return nextOffset;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setContacts(List<PrivateExternalContactResponse> contacts) {
        this.contacts = contacts;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public void setNextOffset(String nextOffset) {
        this.nextOffset = nextOffset;
    }
}
