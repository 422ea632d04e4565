// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Thrown when a message does not follow the wire format.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MojoException;

public class DeserializationException extends MojoException {
    public DeserializationException(String message) {
        super(message);
    }

    public DeserializationException(Exception cause) {
        super(cause);
    }
}
