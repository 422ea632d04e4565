/*
 * Gson model holding one integer countdown for disbanding a team, with a toString for logging.
 */
package com.qualatec.baselib.org.net.response;

import androidx.annotation.Keep;

@Keep
public class DisbandCountDownResult {
    private int countdownTime;

    /**
     * Prints the class name and countdownTime, for example
     * DisbandCountDownResult{countdownTime=60}.
     */
    @Override
    public String toString() {
        return "DisbandCountDownResult{" +
                "countdownTime=" + countdownTime +
                '}';
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }
}
