/*
 * Holds one page of search matches as CdhDataEntity items with any type argument, plus a hasMore
 * flag and a String offset.
 */
package com.qualatec.contact.core.model.response;

import com.qualatec.contact.core.model.CdhDataEntity;

import java.util.List;

/**
 * The type Search org result response.
 *
 */

public class SearchOrgResultResponse {
    private List<CdhDataEntity<?>> members;
    boolean hasMore;

    public List<CdhDataEntity<?>> getMembers() {
        return members;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMembers(List<CdhDataEntity<?>> members) {
        this.members = members;
    }

    /**
     * Declared after the methods but part of the same page state as hasMore; stays null when
     * absent.
     */
    String offset;


    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
