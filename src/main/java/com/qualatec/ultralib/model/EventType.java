package com.qualatec.ultralib.model;

/**
 * Kind of a row in the schedule list: a month header, a week header, an event, or the marker of the
 * current day. getValue() is the RecyclerView view type of the row.
 */
public enum EventType {
    MOTH(0),
    WEEK(1),
    EVENT(2),
    CURRENT_DAY(3);

    private final int value;

    EventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
