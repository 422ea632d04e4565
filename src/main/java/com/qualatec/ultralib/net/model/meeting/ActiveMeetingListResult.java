/*
 * Holds two lists of meeting results that Gson fills from the JSON keys "onGoing" and "upComing".
 */
package com.qualatec.ultralib.net.model.meeting;

import com.qualatec.ultralib.net.model.meeting.repo.ScheduleMeetingResult;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActiveMeetingListResult {

    @SerializedName("onGoing")
    public List<ScheduleMeetingResult> onGoingMeetingList;

    @SerializedName("upComing")
    public List<ScheduleMeetingResult> upComingMeetingList;
}
