/*
 * Wraps one int setting, nameDisplayFirst, and prints it in toString so MyJoinedListResponse's
 * toString can show it.
 */
package com.qualatec.contact.core.model.response;

public class TeamConfigResponse {
    /**
     * Defaults to 0 when absent; the value is stored as given.
     */
    int nameDisplayFirst;

    @Override
    public String toString() {
        return "TeamConfigResponse{" +
                "nameDisplayFirst=" + nameDisplayFirst +
                '}';
    }

    public int getNameDisplayFirst() {
        return nameDisplayFirst;
    }

    public void setNameDisplayFirst(int nameDisplayFirst) {
        this.nameDisplayFirst = nameDisplayFirst;
    }
}
