package cn.rongcloud.sealmeetinglib.bean;

/**
 * A member who joined or left the meeting, with the page and tile (indexAndPosition) the member
 * held when leaving.
 */
public class UserJoinOrQuitBean {
    private final boolean join;
    private final String userId;
    private final int[] indexAndPosition;

    public UserJoinOrQuitBean(boolean join, String userId, int[] indexAndPosition) {
        this.join = join;
        this.userId = userId;
        this.indexAndPosition = indexAndPosition;
    }

    public boolean isJoin() {
        return join;
    }

    public String getUserId() {
        return userId;
    }

    public int[] getIndexAndPosition() {
        return indexAndPosition;
    }
}
