/*
 * Receives recorder lifecycle events. onStop2 gets the output file URI, the recorded milliseconds
 * and whether the stop was a cancel.
 */
package audio.recorder;

import android.net.Uri;

public interface AudioRecorderListener {

    void onError();

    void onStop2(Uri path, long duration, boolean cancel);

    void onPause();

    void onPrepared();

    void onProgress(long duration);

    void onRelease();

    void onResume();

    void onStart();
}
