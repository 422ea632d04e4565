/*
 * Receives the success or error outcome of one attribution event log.
 */
package app.attribution;

public interface AttributionCallback {

    void onSuccess();

    void onError(int status_code, String message);
}
