package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo_base.mojom.UnguessableToken;

/**
 * Wire layout: handle at offset 8, token reference at 16, routingId at 24; the 8-byte long ends at
 * 32, which is STRUCT_SIZE.
 */
public final class MessagePortDescriptor extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * MessagePort endpoint transport.
     */
    public MessagePipeHandle handle;
    public UnguessableToken token;
    public long routingId;

    public MessagePortDescriptor(int version) {
        super(STRUCT_SIZE, version);
        // An unfilled descriptor starts with InvalidHandle.a in handle rather than null.
        this.handle = InvalidHandle.INSTANCE;
    }

    /**
     * Default constructor.
     */
    public MessagePortDescriptor() {
        this(0);
    }

    /**
     * Deserialize a new struct from a decoder.
     *
     * @param decoder The decoder to read the struct from.
     * @return Struct value deserialized from the stream, or null if the decoder is null.
     */
    public static MessagePortDescriptor decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            MessagePortDescriptor result = new MessagePortDescriptor(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // Each field is read at the same offset and flag that encode(Encoder) writes; change both
            // methods together. The finally block runs decoder.decreaseStackDepth() whether these reads succeed or
            // throw.
            result.handle = decoder.readMessagePipeHandle(8, false);
            result.token = UnguessableToken.decode(decoder.readPointer(16, false));
            result.routingId = decoder.readLong(24);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.handle, 8, false);
        encoder0.encode(this.token, 16, false);
        encoder0.encode(this.routingId, 24);
    }
}
