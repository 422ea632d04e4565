/*
 * Holds one page of contact groups as GroupEntity rows, together with the total count and the
 * page's limit and offset.
 */
package com.qualatec.contact.core.model.response;

import com.qualatec.im.db.dbentity.GroupEntity;

import java.util.List;

public class ContactGroupResult {
    /**
     * limit and offset are kept as Strings while total is an int, so any arithmetic on them needs
     * parsing first.
     */
    private String limit;
    private int total;
    private String offset;
    private List<GroupEntity> list;


    public String getLimit() {
        return limit;
    }

    public List<GroupEntity> getList() {
        return list;
    }

    public String getOffset() {
        return offset;
    }

    public int getTotal() {
        return total;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setList(List<GroupEntity> list) {
        this.list = list;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
