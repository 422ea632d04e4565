/*
 * Shared result-code callback implemented by the connection, server-list and value listeners.
 */
package app.callback2;

import call.model.CallErrorCode;

public interface RtcEventListener {
    public void onResult(CallErrorCode res);
}
