/*
 * Holds a GeolocationPermissionsStore inside a RouteProto subtype and exposes it through a final
 * public field.
 */
package app.bison.bridge;

import im.shimo.bison.internal.GeolocationPermissionsStore;

@androidx.annotation.RestrictTo({androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP})
public class CallbackHolder extends im.shimo.bison.RouteProto {
    public final GeolocationPermissionsStore callback;
    public CallbackHolder(GeolocationPermissionsStore callback) {
        this.callback = callback;
    }
}
