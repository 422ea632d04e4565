/*
 * Maps conversation types to codes: private is 0, group is 1 and end-to-end encrypted is 2.
 */
package call.model;

/**
 * 会话类型的类
 **/
public enum ConversationType {
    PRIVATE(0),
    GROUP(1),
    E2EE(2);

    private final int value;

    private ConversationType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Despite its name, this is a lookup and changes nothing. Any code other than 0, 1 or 2, such
     * as 7, returns PRIVATE.
     */
    public static ConversationType setValue(int i) {
        for (ConversationType conversationType : values()) {
            if (i == conversationType.getValue()) {
                return conversationType;
            }
        }
        return PRIVATE;
    }

    public static ConversationType[] all() {
        ConversationType[] values = values();
        return new ConversationType[]{values[0], values[1], values[2]};
    }
}
