/*
 * Declares a query that takes a request id token and delivers a MediaSessionDebugInfo through
 * GetDebugInfoForRequest_Response, plus the Proxy type for the client end.
 */
package org.chromium.media_session.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface AudioFocusManagerDebug extends Interface {
    void getDebugInfoForRequest(UnguessableToken requestId, GetDebugInfoForRequest_Response callback);

    public interface GetDebugInfoForRequest_Response extends Callbacks.Callback1<MediaSessionDebugInfo> {
    }

    public interface Proxy extends AudioFocusManagerDebug, Interface.Proxy {
    }
}
