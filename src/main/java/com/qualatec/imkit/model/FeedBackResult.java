/*
 * Holds one report number string behind a plain getter and setter.
 */
package com.qualatec.imkit.model;

/**
 * 反馈结果
 */

public class FeedBackResult {
    //工单号
    String reportNumber;

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }
}
