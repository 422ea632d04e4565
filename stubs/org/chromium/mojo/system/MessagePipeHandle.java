// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): one end of an in-process
// message pipe. What one end writes, the other end reads, in order; a watcher set on an end is
// handed each message as it arrives.
package org.chromium.mojo.system;

import java.nio.ByteBuffer;
import java.util.List;

public interface MessagePipeHandle extends Handle {
    /** Receives the messages that arrive at an end, and the peer's closing. */
    interface Watcher {
        void onMessage(ByteBuffer data, List<? extends Handle> handles);

        void onPeerClosed();
    }

    @Override
    MessagePipeHandle pass();

    /** Sends bytes and handles to the other end (the handles move with the message). */
    void writeMessage(ByteBuffer bytes, List<? extends Handle> handles);

    /** Sets who gets the messages of this end; queued messages are handed over at once. */
    void setWatcher(Watcher watcher);
}
