package app.notification.convert;

/**
 * The conversation that a notification opens and the position in it (the index of the message
 * to show); the target id also keys the notification group of that conversation.
 */
public class NotificationTarget {
    private final String targetId;
    private final int index;

    public NotificationTarget(String targetId, int index) {
        this.targetId = targetId;
        this.index = index;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getIndex() {
        return index;
    }
}
