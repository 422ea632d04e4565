/*
 * Immutable pair of a target id and a TargetType, read by UserData2 when it builds JSON.
 */
package call.model;

public class TargetInfo {

    public final String targetId;
    public final TargetType targetType;

    public TargetInfo(String targetId, TargetType targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    @Override
    public String toString() {
        // Prints "null" for a missing type instead of calling name() on it, so partly filled
        // objects can still be logged.
        return "RCTargetInfo{" +
                "mTargetId='" + targetId + '\'' +
                ", mTargetType=" + (targetType == null ? "null" : targetType.name()) +
                '}';
    }
}
