/*
 * Callback pair that receives a face track count and a hand track count.
 */
package io.rong.callkit.faceunity.listener;

public interface FaceUnityTrackResultObserve {
    void faceTrackCount(int faceTrackCount);

    void handTrackCount(int handTrackCount);
}
