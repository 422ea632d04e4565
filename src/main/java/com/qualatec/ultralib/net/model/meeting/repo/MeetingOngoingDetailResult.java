/*
 * Adds a meeting id and screen-share start and end times to the shared detail fields.
 */
package com.qualatec.ultralib.net.model.meeting.repo;

/**
 * 正在进行的会议详情
 */
public class MeetingOngoingDetailResult extends MeetingDetailResult {

    public String id;

    /**
     * 屏幕共享开始时间
     */
    public long shareStartTime;

    /**
     * 屏幕共享结束时间
     */
    public long shareEndTime;


}
