/*
 * Signals that one queued report has finished, whether it succeeded or failed.
 */
package app.polaris;

public interface ReportCallback {

    void complete();

}
