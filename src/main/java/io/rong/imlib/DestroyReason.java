/*
 * Lists why an object was destroyed, and pairs each reason with an integer type and a readable
 * message.
 */
package io.rong.imlib;

public enum DestroyReason {
    UNKNOWN(-1, "unknown."),
    MANUAL(0, "Destroyed by user."),
    AUTO(3, "Automatically destroyed by system.");

    private final int type;
    private final String message;

    private DestroyReason(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public static DestroyReason[] allValues() {
        return new DestroyReason[]{UNKNOWN, MANUAL, AUTO};
    }

    /**
     * Searches the constants by type in order. Any code with no match, such as 1 or 2, returns
     * UNKNOWN instead of throwing.
     */
    public static DestroyReason valueOf(int value) {
        for (DestroyReason item : values()) {
            if (item.type == value) {
                return item;
            }
        }
        return UNKNOWN;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
