// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Takes messages.
package org.chromium.mojo.bindings;

import java.io.Closeable;

public interface MessageReceiver extends Closeable {
    /** Returns whether the message was handled. */
    boolean accept(Message message);

    @Override
    void close();
}
