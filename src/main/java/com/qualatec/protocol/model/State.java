/*
 * Integer state constants, NORMAL through SUCCESS numbered 0 to 6. The Value annotation is empty
 * and source-retained, so it adds no checks and is dropped at compile time.
 */
package com.qualatec.protocol.model;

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

    @Retention(RetentionPolicy.SOURCE)
    public @interface Value {
    }
}
