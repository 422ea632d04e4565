/*
 * Declares the calls a fingerprint observer receives, each returning void with no reply: a
 * FingerprintMessage with coordinates, enroll progress, a session end and an error. MANAGER is
 * taken from FingerprintObserver_Internal.
 */
package org.chromium.device.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Interface;

public interface FingerprintObserver extends Interface {

    public static final Interface.Manager<FingerprintObserver, FingerprintObserver.Proxy> MANAGER = FingerprintObserver_Internal.MANAGER;

    void onMessageReceived(FingerprintMessage message, Map<String, String[]> coordinates);

    void onEnrollProgress(int percent_complete, boolean spoil, int percent_spoil);

    void onSessionEnded();

    void onError();

    interface Proxy extends FingerprintObserver, Interface.Proxy {}
}
