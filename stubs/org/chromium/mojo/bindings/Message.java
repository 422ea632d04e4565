// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. A message: little-endian bytes and the handles it carries
// (a handle is written in the bytes as its index in this list).
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.chromium.mojo.system.Handle;

public class Message {
    private final ByteBuffer mBuffer;
    private final List<? extends Handle> mHandles;
    private ServiceMessage mWithHeader;

    public Message(ByteBuffer buffer, List<? extends Handle> handles) {
        mBuffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        mHandles = handles;
    }

    public ByteBuffer getData() {
        return mBuffer;
    }

    public List<? extends Handle> getHandles() {
        return mHandles;
    }

    /** This message read as a header followed by a payload; throws if the header is malformed. */
    public ServiceMessage asServiceMessage() {
        if (mWithHeader == null) mWithHeader = new ServiceMessage(this);
        return mWithHeader;
    }
}
