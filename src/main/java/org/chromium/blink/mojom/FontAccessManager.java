/*
 * Declares an interface with one call, enumerateLocalFonts, that answers asynchronously with a
 * status code and a read-only shared memory region.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public interface FontAccessManager extends Interface {

  public interface Proxy extends FontAccessManager, Interface.Proxy {
  }

  interface EnumerateLocalFonts_Response extends Callbacks.Callback2<Integer, ReadOnlySharedMemoryRegion> { }

  void enumerateLocalFonts(EnumerateLocalFonts_Response callback);

}
