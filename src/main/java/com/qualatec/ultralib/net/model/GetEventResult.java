/*
 * Holds the reply for one event: its id, its meetings and its occurrences, with both lists mapped
 * from JSON keys through Gson annotations.
 */
package com.qualatec.ultralib.net.model;

import com.qualatec.ultralib.model.BMMeeting;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEventResult {

    private String eventId;
    /**
     * The key meeting fills a list here, while AddOrEditEventResult reads a key of the same name
     * as a single BMMeeting.
     */
    @SerializedName("meeting")
    private List<BMMeeting> meetingList;
    @SerializedName("events")
    private List<Events> scheduleInstanceList;

    public String getEventId() {
        return this.eventId;
    }

    public List<BMMeeting> getMeetingList() {
        return this.meetingList;
    }

    public List<Events> getScheduleInstanceList() {
        return this.scheduleInstanceList;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setMeetingList(List<BMMeeting> meetingList) {
        this.meetingList = meetingList;
    }

    /**
     * Stores the given list reference itself as the occurrence list.
     */
    public void setScheduleInstanceList(List<Events> list) {
        this.scheduleInstanceList = list;
    }
}
