/*
 * Declares two asynchronous calls that return a unique-name lookup table as a read-only shared
 * memory region, one with a Boolean alongside it.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public interface FontUniqueNameLookup extends Interface {

  public interface Proxy extends FontUniqueNameLookup, Interface.Proxy {
  }

  /**
   * The reply gives a Boolean and a region.
   */
  interface GetUniqueNameLookupTableIfAvailable_Response extends Callbacks.Callback2<Boolean, ReadOnlySharedMemoryRegion> { }

  void getUniqueNameLookupTableIfAvailable(GetUniqueNameLookupTableIfAvailable_Response callback);

  /**
   * The reply gives only the region.
   */
  interface GetUniqueNameLookupTable_Response extends Callbacks.Callback1<ReadOnlySharedMemoryRegion> { }

  void getUniqueNameLookupTable(GetUniqueNameLookupTable_Response callback);

}
