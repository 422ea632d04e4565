/*
 * Gson model holding the expiry of a disband verification code, with a toString for logging.
 */
package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

@Keep
public class DisbandVerifyCodeResult {
    private int msgExpireTime;

    /**
     * Prints the class name and msgExpireTime, for example
     * DisbandVerifyCodeResult{msgExpireTime=300}.
     */
    @Override
    public String toString() {
        return "DisbandVerifyCodeResult{" +
                "msgExpireTime=" + msgExpireTime +
                '}';
    }

    public int getMsgExpireTime() {
        return msgExpireTime;
    }

    public void setMsgExpireTime(int msgExpireTime) {
        this.msgExpireTime = msgExpireTime;
    }
}
