/*
 * Holder for two mutable lists of day event items, named start and end, each created empty.
 */
package com.qualatec.ultracalendar.bean;

import java.util.ArrayList;
import java.util.List;

public class ScheduleEventBean {
    public List<BMScheduleEventItem> startEvent = new ArrayList<>();
    public List<BMScheduleEventItem> endEvent = new ArrayList<>();
}
