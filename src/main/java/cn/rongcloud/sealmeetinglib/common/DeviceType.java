package cn.rongcloud.sealmeetinglib.common;

/**
 * A member's device that the meeting controls switch, with the type string the server uses.
 */
public enum DeviceType {
    TYPE_CAMERA(SealMeetingConstant.CAMERA),
    TYPE_MIC(SealMeetingConstant.MIC);

    private final String type;

    DeviceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
