// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Takes messages. The generated files implement either the
// long or the short method name; each name falls back to the other.
package org.chromium.mojo.bindings;

import java.io.Closeable;

public interface MessageReceiver extends Closeable {
    /** Returns whether the message was handled. */
    default boolean accept(Message message) {
        return Y1(message);
    }

    default boolean Y1(Message message) {
        return accept(message);
    }

    @Override
    void close();
}
