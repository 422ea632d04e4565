/*
 * Lets the call screen hide and show its own controls while the AR item list is open.
 */
package io.rong.callkit.view.featuresview;

public interface FaceUnityViewOperation {
    void hideControlView();

    void showControlView();
}
