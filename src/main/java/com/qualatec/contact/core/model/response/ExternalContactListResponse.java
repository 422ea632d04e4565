/*
 * One page of external contacts with paging data. hasNext and nextOffset drive fetching the next
 * page, and total gives an overall count.
 */
package com.qualatec.contact.core.model.response;

import java.util.List;

public class ExternalContactListResponse {
    
    private List<ExternalContactResponse> contacts;
    private boolean hasNext;
    private String nextOffset;
    /**
     * Kept separately from contacts.size(), and the class never compares the two.
     */
    private int total;
    
    @Override
    public String toString() {
        // Prints the contacts list through each element's own toString, so a long page gives a
        // long string.
        return "ExternalContactListResponse{" +
                "hasNext=" + hasNext +
                ", total=" + total +
                ", nextOffset=" + nextOffset +
                ", contacts=" + contacts +
                '}';
    }
    
    public List<ExternalContactResponse> getContacts() {
        return contacts;
    }
    
    public String getNextOffset() {
        return nextOffset;
    }
    
    public int getTotal() {
        return total;
    }
    
    public boolean isHasNext() {
        return hasNext;
    }
    
    public void setContacts(List<ExternalContactResponse> contacts) {
        this.contacts = contacts;
    }
    
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }
    
    public void setNextOffset(String nextOffset) {
        this.nextOffset = nextOffset;
    }
    
    public void setTotal(int total) {
        this.total = total;
    }
}
