package com.qualatec.imkit.model;

/**
 * The server's answer to "/group/{path}/announcement": the group's current announcement text.
 */
public class GroupAnnouncementResult {

    private String announcement;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }
}
