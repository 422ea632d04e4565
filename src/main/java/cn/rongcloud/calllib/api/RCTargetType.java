/*
 * Target kinds with integer codes; code 2 is not assigned, and setValue maps any unmatched code,
 * such as 2 or -1, to PERSONAL.
 */
package cn.rongcloud.calllib.api;

public enum RCTargetType {

    PERSONAL(0),

    GROUP(1),

    DEPARTMENT(3);

    private final int value;

    RCTargetType(int value) {
        this.value = value;
    }

    public static RCTargetType setValue(int value) {
        for (RCTargetType type : RCTargetType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return PERSONAL;
    }

    public int getValue() {
        return this.value;
    }
}
