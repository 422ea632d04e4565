/*
 * Gives three repeat kinds the fixed integer codes 1, 2 and 3, which getValue returns.
 */
package com.qualatec.ultralib.net.model;

public enum RepeatType {
    MonthWeek(1),
    WeekDay(2),
    MonthDay(3);

    private int value;

    private RepeatType(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
