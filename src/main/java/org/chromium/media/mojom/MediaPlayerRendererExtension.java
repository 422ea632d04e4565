/*
 * Declares one request with a reply: the implementation answers initiateScopedSurfaceRequest
 * through the supplied callback with an UnguessableToken. Proxy combines this interface with the
 * bindings' proxy type.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface MediaPlayerRendererExtension extends Interface {

	void initiateScopedSurfaceRequest(MediaPlayerRendererExtension.InitiateScopedSurfaceRequest_Response callback);

	public interface InitiateScopedSurfaceRequest_Response extends Callbacks.Callback1<UnguessableToken> {
	}

	public interface Proxy extends MediaPlayerRendererExtension, org.chromium.mojo.bindings.Interface.Proxy {
	}
}
