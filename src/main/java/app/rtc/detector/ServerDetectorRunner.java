/*
 * Runs pings over an address-to-cluster map and executes background tasks for detection.
 */
package app.rtc.detector;

import java.util.HashMap;

public interface ServerDetectorRunner {
    void runDetection(HashMap<String, MediaServerDetector.ClusterInfo> ipMap, Detector.DetectionCallback<DetectorResultList> listener);

    void execute(Runnable runnable);
}
