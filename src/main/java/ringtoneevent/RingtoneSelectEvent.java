package ringtoneevent;

/**
 * Posted on the event bus when a ringtone is picked (or the pick undone) for a conversation
 * type: the settings screen shows displayName on that type's row.
 */
public class RingtoneSelectEvent {

    private final int conversationType;
    private final String displayName;

    public RingtoneSelectEvent(int conversationType, String displayName) {
        this.conversationType = conversationType;
        this.displayName = displayName;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getDisplayName() {
        return displayName;
    }
}
