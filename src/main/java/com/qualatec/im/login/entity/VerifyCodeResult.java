/*
 * Holds the response to a verification-code request: the message expiry time, whether to show a
 * voice-call option, and the duration linked to that option. toString puts the field names
 * directly after one another with no separators.
 */
package com.qualatec.im.login.entity;

public class VerifyCodeResult {
    private int msgExpireTime;
    private boolean showVoiceCall;
    private long showVoiceCallDuration;

    @Override
    public String toString() {
        return "VerifyCodeResult{" +
                "msgExpireTime=" + msgExpireTime + "showVoiceCall =" + showVoiceCall + "showVoiceCallDuration =" + showVoiceCallDuration +
                '}';
    }

    public int getMsgExpireTime() {
        return msgExpireTime;
    }
    public long getShowVoiceCallDuration() {
        return showVoiceCallDuration;
    }
    public boolean isShowVoiceCall() {
        return showVoiceCall;
    }

    public void setMsgExpireTime(int msgExpireTime) {
        this.msgExpireTime = msgExpireTime;
    }

    public void setShowVoiceCall(boolean showVoiceCall) {
        this.showVoiceCall = showVoiceCall;
    }

    public void setShowVoiceCallDuration(long showVoiceCallDuration) {
        this.showVoiceCallDuration = showVoiceCallDuration;
    }

}
