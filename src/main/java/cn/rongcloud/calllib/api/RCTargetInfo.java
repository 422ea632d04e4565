/*
 * Pairs a target ID with its target type; both are fixed at construction.
 */
package cn.rongcloud.calllib.api;

public class RCTargetInfo {

    public RCTargetInfo(String targetId, RCTargetType targetType) {
        mTargetId = targetId;
        mTargetType = targetType;
    }

    /**
     * the ID of the target, can be the group ID
     */
    private final String mTargetId;

    /**
     * target type
     */
    private final RCTargetType mTargetType;

    public String getTargetId() {
        return mTargetId;
    }

    public RCTargetType getTargetType() {
        return mTargetType;
    }

    @Override
    public String toString() {
        // A null target type prints as "null" rather than calling name() on it and throwing.
        return "RCTargetInfo{" +
                "mTargetId='" + mTargetId + '\'' +
                ", mTargetType=" + (mTargetType == null ? "null" : mTargetType.name()) +
                '}';
    }
}
