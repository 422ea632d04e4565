/*
 * Holds one page of member search results as SearchContactsResponse items, returned alongside an
 * offset string and a hasMore flag; offset and hasMore are also public fields.
 */
package com.qualatec.contact.core.model.response;

import java.util.List;

public class SearchResponse {
    public String offset;
    public boolean hasMore;
    private List<SearchContactsResponse> members;

    public List<SearchContactsResponse> getMembers() {
        return members;
    }

    public String getOffset() {
        return offset;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setMembers(List<SearchContactsResponse> members) {
        this.members = members;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

}
