// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. A message that starts with a MessageHeader; the payload
// struct follows it.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;

public class ServiceMessage extends Message {
    private final MessageHeader mHeader;
    private Message mPayload;

    public ServiceMessage(Message base, MessageHeader header) {
        super(base.getData(), base.getHandles());
        mHeader = header;
    }

    ServiceMessage(Message base) {
        this(base, new MessageHeader(base));
    }

    public MessageHeader getHeader() {
        return mHeader;
    }

    /** The bytes after the header, as a message of their own (sharing the handles). */
    public Message getPayload() {
        if (mPayload == null) {
            ByteBuffer all = getData().duplicate();
            all.position(mHeader.getSize());
            mPayload = new Message(all.slice(), getHandles());
        }
        return mPayload;
    }

    @Override
    public ServiceMessage asServiceMessage() {
        return this;
    }

    /** Writes the request id into the encoded header (the router numbers requests). */
    void setRequestId(long requestId) {
        mHeader.setRequestId(getData(), requestId);
    }
}
