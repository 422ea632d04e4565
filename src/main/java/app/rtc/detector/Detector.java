/*
 * Detector contract: run a detection, read the cached result, or reset; outcomes arrive through a
 * success or failure callback.
 */
package app.rtc.detector;

public interface Detector {
    void detect(DetectionCallback<DetectorResultList> listener, boolean force);
    DetectorResultList getCachedResult();
    void reset();


    public interface DetectionCallback<T> {
        void onSuccess(T result);
        void onFailed(final int code, String msg);
    }
}
