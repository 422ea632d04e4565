package com.qualatec.common.business.model;

/**
 * Package expiry status with its numeric value.
 */
public enum BusinessPackageExpiresStatusType {

    /**
     * Codes are 0 for expired and 1 for effective; ordinal() happens to match, but compare by
     * getValue().
     */
    TYPE_EXPIRES(0), TYPE_EFFICIENT(1);


    BusinessPackageExpiresStatusType(int v) {
        this.value = v;
    }

    public int value;


    public int getValue() {
        return value;
    }
}
