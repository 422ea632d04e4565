package com.qualatec.contact.core.model;

/**
 * One row of the contact book's search list: either a local match (ContactAndOrgUserInfo) or a
 * server match (SearchContactsResponse); the search adapter tells them apart by the data's type.
 */
public class SearchContactResult {

    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
