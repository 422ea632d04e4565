/*
 * Defines the callbacks a view implements to show progress, media, images, files, notices and
 * audio, and to pause, hide or enable itself.
 */
package com.qualatec.imkit.manager;

import android.net.Uri;

import app.media2.MediaPlayerCore;

public interface ImkitView {

    void showProgress(int progress);

    void onPause();

    void showMedia(Uri videoUri, MediaPlayerCore mediaPlayerCore);

    void hide();

    void setEnabled(boolean enable);

    void showImage(Uri imageUri);

    void openFile(Uri fileUri);

    void showNotice(String text, int timeoutMillis);

    void playAudio(Uri audioUri);
}
