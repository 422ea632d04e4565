/*
 * Contract for one delay reading to an address; PingDetectorHandler treats a -1 reading as
 * failure.
 */
package app.rtc.detector;

public interface PingDetector2 {

    float measureDelay(String addr);

}
