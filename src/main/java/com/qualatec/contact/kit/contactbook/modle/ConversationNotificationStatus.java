/*
 * Maps the integer codes 0 and 1 to do-not-disturb and notify. setValue finds a code by a linear
 * scan over values() and falls back to NOTIFY for any unknown code, such as 5 or -1.
 */
package com.qualatec.contact.kit.contactbook.modle;

public enum ConversationNotificationStatus {
    DO_NOT_DISTURB(0), NOTIFY(1);

    private int value;

    private ConversationNotificationStatus(int value) {
        this.value = value;
    }

    public static ConversationNotificationStatus setValue(int value) {
        ConversationNotificationStatus[] statuses = values();
        for (ConversationNotificationStatus status : statuses) {
            if (value == status.getValue()) {
                return status;
            }
        }
        return NOTIFY;
    }

    public int getValue() {
        return value;
    }
}
