/*
 * One meeting as it appears inside the active and history list results, with its id, subject,
 * host, times, join and leave times, shared files and event info.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

import com.qualatec.ultralib.net.model.EventInfoResult;
import com.qualatec.ultralib.net.model.ShareFileData;

import java.util.List;

public class ScheduleMeetingResult {

    /**
     * meeting id
     */
    public String id;

    /**
     * 会议主题
     */
    public String meetingSubject;

    public int meetingType;
    public String crtUserId;
    public String crtUserName;
    public int instanceType;
    /**
     * 开始时间
     */
    public long startTime;
    /**
     * 结束时间
     */
    public long endTime;
    public int meetingVer;
    public String ticket;

    public EventInfoResult eventInfo;

    /**
     * joinDt and leaveDt are primitive longs, so they read 0 when the data omits them.
     */
    public long joinDt;

    public long leaveDt;

    public List<ShareFileData> shareFileList;

    public int state;

    public String meetingCode;

    public String seq;

}
