/*
 * Mutable holder for one page of contact search results: the members found, an offset string and a
 * hasMore flag. It has plain getters and setters and no checks, so members stays null until it is
 * set.
 */
package com.qualatec.protocol.contacts.model;

import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

import java.util.List;

/**
 * 是搜索联系人的结果集
 */
public class SearchResponse {
    private List<SearchContactsResponse> members;
    /**
     * Package-private, unlike members, so code in the same package can read or write it without
     * the accessor.
     */
    String offset;
    boolean hasMore;

    public List<SearchContactsResponse> getMembers() {
        return members;
    }

    public String getOffset() {
        return offset;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setMembers(List<SearchContactsResponse> members) {
        this.members = members;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

}
