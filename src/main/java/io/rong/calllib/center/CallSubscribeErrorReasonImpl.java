/*
 * Holds the user id and stream tag of a failed stream subscription; the user id can be replaced
 * after construction, but the tag cannot.
 */
package io.rong.calllib.center;

import io.rong.calllib.api.CallSubscribeErrorReason;

public class CallSubscribeErrorReasonImpl implements CallSubscribeErrorReason {
    private String streamTag;
    private String userId;

    public CallSubscribeErrorReasonImpl(String userId, String tag) {
        this.userId = userId;
        this.streamTag = tag;
    }

    @Override
    public String getStreamTag() {
        return streamTag;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
