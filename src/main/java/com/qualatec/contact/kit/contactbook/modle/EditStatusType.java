/*
 * Two edit states with bit values 1 and 2, read via getValue.
 */
package com.qualatec.contact.kit.contactbook.modle;

public enum EditStatusType {
    EDIT_STATUS_TYPE_NORMAL(1 << 0), EDIT_STATUS_TYPE_EDIT(1 << 1);
    int value;

    EditStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
