/*
 * Declares static progress, pause, media and stop notifiers that take an ImkitView; every body is
 * empty, so a call changes nothing.
 */
package com.qualatec.imkit.manager;

import android.net.Uri;

import app.media2.MediaPlayerCore;

public final class ImkitUiHelper {

    public static void notifyProgress(ImkitView listener, String fieldName, int progress) {
    }

    public static void notifyPause(ImkitView listener) {
    }

    public static void notifyMedia(ImkitView listener, Uri uri, MediaPlayerCore mediaPlayerCore) {
    }

    public static void notifyStop(ImkitView videoPlayListener) {
    }
}
