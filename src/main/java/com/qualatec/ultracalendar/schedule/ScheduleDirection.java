package com.qualatec.ultracalendar.schedule;

/**
 * Which end of the schedule list ScheduleEndlessScrollListener loads more pages at: the top (earlier
 * events), the bottom (later events) or both.
 */
public enum ScheduleDirection {
    TOP,
    BOTTOM,
    TWO_WAY
}
