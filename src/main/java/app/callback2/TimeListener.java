/*
 * Callback told when a timeout fires, given a long time value.
 */
package app.callback2;

public abstract class TimeListener {
    public abstract void onTimeout(long time);
}
