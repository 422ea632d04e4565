/*
 * Forwards a download success to the listener's no-argument onSuccess, so the listener must not be
 * null.
 */
package io.rong.imlib;

public final class SuccessNotifier {

    public static void notifySuccess(final DownloadFileListener listener, final String url, final String path) {
        listener.onSuccess();
    }
}
