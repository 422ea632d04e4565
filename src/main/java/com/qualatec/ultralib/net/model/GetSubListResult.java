package com.qualatec.ultralib.net.model;

import java.util.List;

/**
 * Reply of the subscribed-calendar list: one SubInfo per subscription, each with its calendars.
 */
public class GetSubListResult {

    /**
     * Null rather than empty when the key is absent.
     */
    private List<SubInfo> subInfo;

    public List<SubInfo> getSubInfo() {
        return this.subInfo;
    }

    public void setSubInfo(List<SubInfo> subInfo) {
        this.subInfo = subInfo;
    }
}
