// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The ordinals of the interface control messages.
package org.chromium.mojo.bindings.interfacecontrol;

public final class InterfaceControlMessagesConstants {
    /** Asks the other side something and expects a response (query version). */
    public static final int RUN_MESSAGE_ID = -1;
    /** Asks the other side to check something and close the pipe if it fails (require version). */
    public static final int RUN_OR_CLOSE_PIPE_MESSAGE_ID = -2;

    private InterfaceControlMessagesConstants() {}
}
