// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): a handle of the
// in-process Mojo core (CoreImpl). Passing a handle moves its endpoint and leaves this one invalid.
package org.chromium.mojo.system;

import java.io.Closeable;

public interface Handle extends Closeable {
    @Override
    void close();

    boolean isValid();

    Core getCore();

    Handle pass();

    UntypedHandle toUntypedHandle();
}
