package cn.rongcloud.sealmeetinglib.common;

/**
 * The action of a meeting notification (MeetingNotifyMessage.action) and the resource type of a
 * share request: a member starts or stops sharing a resource (the screen).
 */
public enum MeetingNotifyAction {
    MEETING_RESOURCE_START(1),
    MEETING_RESOURCE_STOP(2);

    private final int code;

    MeetingNotifyAction(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
