/*
 * Holds a list of ScheduleMeetingBean together with a next-offset string and a has-more flag, each
 * with a getter and setter.
 */
package com.qualatec.ultralib.net.model.meeting;

import java.util.ArrayList;
import java.util.List;

public class HistoryMeetingListBean {

    /**
     * Starts as an empty list, so the getter returns non-null until the setter is given null.
     */
    private List<ScheduleMeetingBean> historyMeetingList = new ArrayList<>();

    private String nextOffset;

    private boolean hasMore;

    public List<ScheduleMeetingBean> getHistoryMeetingList() {
        return historyMeetingList;
    }

    public String getNextOffset() {
        return nextOffset;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setHistoryMeetingList(List<ScheduleMeetingBean> historyMeetingList) {
        this.historyMeetingList = historyMeetingList;
    }

    public void setNextOffset(String nextOffset) {
        this.nextOffset = nextOffset;
    }
}
