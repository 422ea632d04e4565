/*
 * Declares two requests without arguments that answer later through callbacks: one delivers a url
 * and a manifest, the other adds debug info. Proxy combines this interface with the generic proxy
 * contract for remote callers.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.url.mojom.Url;

public interface ManifestManager extends Interface {
  public interface RequestManifest_Response extends Callbacks.Callback2<Url, Manifest_> {}

  public interface RequestManifestDebugInfo_Response extends Callbacks.Callback3<Url, Manifest_, ManifestDebugInfo> {}

  void requestManifest(RequestManifest_Response callback);

  void requestManifestDebugInfo(RequestManifestDebugInfo_Response callback);

  public interface Proxy extends ManifestManager, Interface.Proxy {}
}
