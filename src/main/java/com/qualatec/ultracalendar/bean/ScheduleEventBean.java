package com.qualatec.ultracalendar.bean;

import com.qualatec.ultralib.model.BMBaseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty, so they are never null unless reassigned.
 */
public class ScheduleEventBean {
    public List<BMBaseEvent> startEvent = new ArrayList<>();
    public List<BMBaseEvent> endEvent = new ArrayList<>();
}
