/*
 * Gson fills historyMeetingList from the JSON key "next"; nextOffset and hasMore keep their own
 * names.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryMeetingListResult {

    @SerializedName("next")
    public List<ScheduleMeetingResult> historyMeetingList;

    public String nextOffset;

    public boolean hasMore;
}
