package cn.rongcloud.sealmeeting.bean.repo;

import java.util.List;

/**
 * One page of meeting history. startTimestamp is the cursor that the next page request starts
 * from; an empty or missing meetings list means there is no more history.
 */
public class BeemMeetingHistoryRepo {
    private List<MeetingHistoryRepo> meetings;
    private long startTimestamp;

    public List<MeetingHistoryRepo> getMeetings() {
        return meetings;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }
}
