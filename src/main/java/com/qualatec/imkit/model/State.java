/*
 * Integer state codes. The Value annotation lets lint check that an annotated int holds one of
 * these seven codes, and SOURCE retention keeps it out of compiled classes.
 */
package com.qualatec.imkit.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class State {
    public static final int NORMAL = 0;
    public static final int ERROR = 1;
    public static final int PROGRESS = 2;
    public static final int CANCEL = 3;
    public static final int PAUSE = 4;
    public static final int START = 5;
    public static final int SUCCESS = 6;

    @IntDef({NORMAL, PROGRESS, ERROR, CANCEL, PAUSE, START, SUCCESS})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Value{}
}
