/*
 * Bundles a listener name, its allowed origin strings and the WebMessageListenerHolder to call;
 * native code builds it through the static create factory.
 */
package im.shimo.bison.internal;

import org.chromium.base.annotations.CalledByNative;
import org.chromium.base.annotations.JNINamespace;

@JNINamespace
public class WebMessageListenerInfo {

    public String[] allowedOrigins;
    public String name;
    public WebMessageListenerHolder listener;

    /**
     * Stores the array reference itself, so later changes to the caller's array show through here.
     */
    public WebMessageListenerInfo(String name, String[] allowedOrigins, WebMessageListenerHolder listener) {
        this.name = name;
        this.allowedOrigins = allowedOrigins;
        this.listener = listener;
    }

    @CalledByNative
    public static WebMessageListenerInfo create(String name, String[] allowedOrigins, WebMessageListenerHolder listener) {
        return new WebMessageListenerInfo(name, allowedOrigins, listener);
    }
}
