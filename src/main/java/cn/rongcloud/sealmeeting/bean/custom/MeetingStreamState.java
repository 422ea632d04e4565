package cn.rongcloud.sealmeeting.bean.custom;

/**
 * Where a remote user's stream stands in subscribing: IDLE until a subscribe or unsubscribe request
 * is sent, then ONGOING until the RTC call answers with SUCCESS or FAIL.
 */
public enum MeetingStreamState {
    IDLE,
    SUBSCRIBE_ONGOING,
    SUBSCRIBE_SUCCESS,
    SUBSCRIBE_FAIL,
    UNSUBSCRIBE_ONGOING,
    UNSUBSCRIBE_SUCCESS,
    UNSUBSCRIBE_FAIL
}
