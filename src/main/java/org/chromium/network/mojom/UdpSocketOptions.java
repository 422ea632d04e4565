/*
 * Holds UDP socket settings as a 32-byte Mojo struct and converts it to and from the wire form,
 * with decode and encode using matching offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class UdpSocketOptions extends Struct {
    /**
     * Version 0, 32 bytes: four flags as bits 0 to 3 of byte 8, then four ints at 12, 16, 20 and
     * 24. Bytes 28 to 31 pad the size to a multiple of 8.
     */
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * These defaults apply only to objects built locally, since decode overwrites every field with
     * the received value. allowLoopback is the only flag that starts true.
     */
    public boolean allowAddressReuse = false;
    public boolean allowBroadcast = false;
    public boolean allowLoopback = true;
    public boolean allowPortReuse = false;
    public int multicastInterface = 0;
    public int multicastTtl = 0;
    public int receiveBufferSize = 0;
    public int sendBufferSize = 0;

    public UdpSocketOptions(int i) {
        super(32, i);
    }

    public UdpSocketOptions() {
        this(0);
    }

    public static UdpSocketOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            UdpSocketOptions udpSocketOptions = new UdpSocketOptions(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The bit order must match encode: address reuse is bit 0, port reuse 1, broadcast 2
            // and loopback 3.
            udpSocketOptions.allowAddressReuse = decoder.readBoolean(8, 0);
            udpSocketOptions.allowPortReuse = decoder.readBoolean(8, 1);
            udpSocketOptions.allowBroadcast = decoder.readBoolean(8, 2);
            udpSocketOptions.allowLoopback = decoder.readBoolean(8, 3);
            udpSocketOptions.sendBufferSize = decoder.readInt(12);
            udpSocketOptions.receiveBufferSize = decoder.readInt(16);
            udpSocketOptions.multicastTtl = decoder.readInt(20);
            udpSocketOptions.multicastInterface = decoder.readInt(24);
            return udpSocketOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder1 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.allowAddressReuse, 8, 0);
        encoder1.encode(this.allowPortReuse, 8, 1);
        encoder1.encode(this.allowBroadcast, 8, 2);
        encoder1.encode(this.allowLoopback, 8, 3);
        encoder1.encode(this.sendBufferSize, 12);
        encoder1.encode(this.receiveBufferSize, 16);
        encoder1.encode(this.multicastTtl, 20);
        encoder1.encode(this.multicastInterface, 24);
    }
}
