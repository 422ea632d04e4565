/*
 * Three empty-state constants carry int values 0, 1 and 2; setValue overwrites a constant's value
 * for every holder of that constant.
 */
package com.qualatec.widget.model;

public enum EmptyType {
    EMPTY_TYPE_REQUEST(0),
    EMPTY_TYPE_NET(1),
    EMPTY_TYPE_DATA(2);
    int value;

    EmptyType(int values) {
        value = values;
    }

    public static EmptyType[] getAll() {
        EmptyType[] emptyTypes = {EMPTY_TYPE_REQUEST, EMPTY_TYPE_NET, EMPTY_TYPE_DATA};
        return emptyTypes;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
