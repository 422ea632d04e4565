/*
 * Declares a one-way Mojo interface whose single method hands over a File, plus its Proxy type.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.File;

public interface DiskAllocator extends Interface {

    public interface Proxy extends DiskAllocator, Interface.Proxy {
    }

    void provideTemporaryFile(File file);
}
