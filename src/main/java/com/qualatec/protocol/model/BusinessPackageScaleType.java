/*
 * Pairs each package scale type with an integer code: 1 to 4 for the first four, then 126 and 127.
 */
package com.qualatec.protocol.model;

public enum BusinessPackageScaleType {
    TYPE_STARTER(1),
    TYPE_BEEM(2),
    TYPE_BEEMX1(3),
    TYPE_BEEMX2(4),

    TYPE_EFFICIENT(126),

    TYPE_FREE(127);

    public int value;

    BusinessPackageScaleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
