/*
 * Callback interface that hands one array of string values to a listener in a single call.
 */
package app.rtc.handler;

public interface ArrayListener {
    void onValuesReceived(String[] values);
}
