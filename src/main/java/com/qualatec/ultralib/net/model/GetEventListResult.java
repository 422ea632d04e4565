/*
 * Wraps the list of events from a list query, and the list stays null until it is set or filled
 * from JSON.
 */
package com.qualatec.ultralib.net.model;

import java.util.List;

public class GetEventListResult {

    private List<BMEventInfoBean> calScheduleList;

    public List<BMEventInfoBean> getCalScheduleList() {
        return this.calScheduleList;
    }

    public void setCalScheduleList(List<BMEventInfoBean> calScheduleList) {
        this.calScheduleList = calScheduleList;
    }
}
