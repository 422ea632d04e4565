/*
 * Detail of a past meeting: the shared detail fields plus duration, schedule model, shared files
 * and calendar status.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

import com.qualatec.ultralib.net.model.ShareFileData;

import java.util.List;

public class MeetingHistoryDetailResult extends MeetingDetailResult {
    /**
     * 历史记录会议时长
     */
    public long duration;

    public int scheduleMeetingModel;

    public List<ShareFileData> shareFileList;

    public int calenderStatus;
}
