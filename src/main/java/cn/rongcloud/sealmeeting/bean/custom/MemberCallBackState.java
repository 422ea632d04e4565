/*
 * Holds a state code, a view id and a text, all fixed at construction. The four STATE_ constants
 * give codes 0 to 3 for the state.
 */
package cn.rongcloud.sealmeeting.bean.custom;

public class MemberCallBackState {

    public static final int STATE_SHOW_TOAST = 0;
    public static final int STATE_REFRESH_VIEW_TEXT = 1;
    public static final int STATE_VISIBLE = 2;
    public static final int STATE_GONE = 3;
    private int state;

    private int  viewId;

    private String content;

    public MemberCallBackState(int state, int viewId, String content) {
        this.content = content;
        this.state = state;
        this.viewId = viewId;
    }
    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    /**
     * Returns the stored viewId, an int, not a View object.
     */
    public int getView() {
        return viewId;
    }

}
