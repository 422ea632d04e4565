// Stands in for the RongCloud RTC SDK's room user state (not served by any registry).
package cn.rongcloud.rtc.proxy.message.messagebeans;

/** One user's change in a room as the room status reports it: joined, left or gone offline. */
public class UserState {

    public enum State {
        JOIN(0),
        LEFT(1),
        OFFLINE(2);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The state with this event value; null for an unknown one. */
        public static State valueOf(int value) {
            for (State state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return null;
        }
    }

    private String userId;
    private State state;
    private int switchRoleType;
    private String sourceRoomId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setSwitchRoleType(int switchRoleType) {
        this.switchRoleType = switchRoleType;
    }

    /** The room the user came from, for a user who joined from another room. */
    public String getSourceRoomId() {
        return sourceRoomId;
    }

    public void setSourceRoomId(String sourceRoomId) {
        this.sourceRoomId = sourceRoomId;
    }
}
