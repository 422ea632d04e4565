// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Thrown when a value can't be written (a null that is not
// nullable, an array of the wrong fixed length).
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MojoException;

public class SerializationException extends MojoException {
    public SerializationException(String message) {
        super(message);
    }
}
