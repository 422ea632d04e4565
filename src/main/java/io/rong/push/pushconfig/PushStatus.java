/*
 * Pairs a push token with how far reporting it has progressed: 0 not reported, 1 reporting, 2
 * succeeded. The ReportState annotation keeps only source retention, so lint checks values at
 * compile time but setReportState accepts any int at runtime.
 */
package io.rong.push.pushconfig;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PushStatus {
    private String token;

    @ReportState
    private int reportState;

    public PushStatus(String token, int reportState) {
        this.token = token;
        this.reportState = reportState;
    }

    static final int NOT_REPORT = 0;

    static final int REPORTING = 1;

    static final int SUCCESS = 2;

    @IntDef({NOT_REPORT, REPORTING, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReportState {
    }

    public int getReportState() {
        return reportState;
    }

    public String getToken() {
        return token;
    }

    public void setReportState(int reportState) {
        this.reportState = reportState;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
