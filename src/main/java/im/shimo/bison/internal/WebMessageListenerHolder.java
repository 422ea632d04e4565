/*
 * Receives messages posted from web content through a @CalledByNative callback carrying the
 * message text, source origin, main-frame flag, message ports and a JsReplyProxy.
 */
package im.shimo.bison.internal;

import android.net.Uri;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.base.annotations.JNINamespace;
import org.chromium.content_public.browser.MessagePort;

@JNINamespace

public class WebMessageListenerHolder {
    @CalledByNative
    public void onPostMessage(
            String message, String sourceOrigin, boolean isMainFrame, MessagePort[] ports, JsReplyProxy jsReplyProxy) {
        Uri.parse(sourceOrigin);
        throw null;
    }
}
