/*
 * Java peer of a native reply proxy: native code creates it around a native handle and later sets
 * that handle to 0 in onDestroy, so a zero nativePointer marks a destroyed native side.
 */
package im.shimo.bison.internal;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.base.annotations.JNINamespace;

@JNINamespace
public class JsReplyProxy {
    public long nativePointer;

    public JsReplyProxy(long nativeJsReplyProxy) {
        nativePointer = nativeJsReplyProxy;
    }

    @CalledByNative
    private static JsReplyProxy create(long nativeJsReplyProxy) {
        return new JsReplyProxy(nativeJsReplyProxy);
    }

    @CalledByNative
    private void onDestroy() {
        nativePointer = 0;
    }
}
