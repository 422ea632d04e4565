// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Told when the pipe of an interface fails or closes.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MojoException;

public interface ConnectionErrorHandler {
    void onConnectionError(MojoException e);
}
