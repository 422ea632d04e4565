// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The receiving end of an interface: a pipe that an
// implementation is to be bound to (Interface.Manager.bind).
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MessagePipeHandle;

public class InterfaceRequest<P extends Interface> {
    private final MessagePipeHandle mHandle;

    public InterfaceRequest(MessagePipeHandle handle) {
        mHandle = handle;
    }

    public MessagePipeHandle passHandle() {
        return mHandle.pass();
    }
}
