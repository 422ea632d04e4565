/*
 * Pairs each expiry status with its integer code, 0 or 1, readable from the field or from
 * getValue.
 */
package com.qualatec.protocol.model;

public  enum BusinessPackageExpiresStatusType {
    TYPE_EXPIRES(0),
    TYPE_EFFICIENT(1);
    public int value;

    BusinessPackageExpiresStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
