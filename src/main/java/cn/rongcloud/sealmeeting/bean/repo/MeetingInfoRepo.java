package cn.rongcloud.sealmeeting.bean.repo;

/**
 * Reply to the meeting-info query; callers only pass it on.
 */
public class MeetingInfoRepo {
}
