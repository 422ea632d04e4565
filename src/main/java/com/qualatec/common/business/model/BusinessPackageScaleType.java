/*
 * Package scale tiers, each carrying an integer code exposed both by the public value field and by
 * getValue.
 */
package com.qualatec.common.business.model;

/**
 * Package scale levels with their numeric values.
 */
public enum BusinessPackageScaleType {

    TYPE_STARTER(1), TYPE_BEEM(2), TYPE_BEEMX1(3), TYPE_BEEMX2(4), TYPE_EFFICIENT(126), TYPE_FREE(127);


    BusinessPackageScaleType(int v) {
        this.value = v;
    }

    public int value;


    public int getValue() {
        return value;
    }
}
