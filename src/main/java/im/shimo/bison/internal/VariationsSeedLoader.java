/*
 * Holds two duration constants in milliseconds, six hours and one hour, computed through TimeUnit.
 */
package im.shimo.bison.internal;

import java.util.concurrent.TimeUnit;

import org.chromium.base.annotations.JNINamespace;

@JNINamespace
public class VariationsSeedLoader {

    public static final long sixHoursMillis = TimeUnit.HOURS.toMillis(6);

    public static final long oneHourMillis = TimeUnit.HOURS.toMillis(1);


}
