/*
 * Models push notification levels as fixed int codes. setValue(int) is a lookup, not a mutator: it
 * scans the constants and returns the one with that code, or NONE when none matches.
 */
package io.rong.imlib;

public enum PushNotificationLevel {

    NONE(-100),
    PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE(-1),
    PUSH_NOTIFICATION_LEVEL_DEFAULT(0),
    PUSH_NOTIFICATION_LEVEL_MENTION(1),
    PUSH_NOTIFICATION_LEVEL_MENTION_USERS(2),
    PUSH_NOTIFICATION_LEVEL_MENTION_ALL(4),
    PUSH_NOTIFICATION_LEVEL_BLOCKED(5);

    public static PushNotificationLevel[] getAll(){
        return new PushNotificationLevel[]{ NONE, PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE, PUSH_NOTIFICATION_LEVEL_DEFAULT,
                PUSH_NOTIFICATION_LEVEL_MENTION, PUSH_NOTIFICATION_LEVEL_MENTION_USERS, PUSH_NOTIFICATION_LEVEL_MENTION_ALL,
                PUSH_NOTIFICATION_LEVEL_BLOCKED };
    }

    /**
     * For example, setValue(4) returns PUSH_NOTIFICATION_LEVEL_MENTION_ALL, while setValue(3)
     * matches no constant and returns NONE.
     */
    public static PushNotificationLevel setValue(int value) {
        for (final PushNotificationLevel level : PushNotificationLevel.values()) {
            if (value == level.getValue())
                return level;
        }
        return NONE;
    }

    private int value = 0;


    PushNotificationLevel(int nValue){
        value = nValue;
    }

    public int getValue(){
        return value;
    }
}
