/*
 * Holds a repeat rule as a type code plus an array of offsets, and implements Serializable.
 */
package com.qualatec.ultralib.net.model;

import java.io.Serializable;

public class RepeatExtra implements Serializable {
    public int[] offset;
    public int type;

    public RepeatExtra() {
    }
}
