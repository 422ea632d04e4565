/*
 * Holds the per-connection socket options that connect sends inside its params. encode writes each
 * field at a fixed offset, and decode reads it back from that same offset. The size is 32 bytes:
 * the 8-byte header, sendBufferSize at 8, receiveBufferSize at 12, noDelay as bit 0 of byte 16,
 * and the keep-alive pointer at 24.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TcpConnectedSocketOptions extends Struct {
    public static final DataHeader[] headers = {new DataHeader(32, 0)};
    public static final DataHeader header = headers[0];
    public TcpKeepAliveOptions keepAliveOptions;
    /**
     * A fresh object asks for no-delay, and both buffer sizes start at 0. decode replaces all of
     * these with the values on the wire.
     */
    public boolean noDelay = true;
    public int receiveBufferSize = 0;
    public int sendBufferSize = 0;

    public TcpConnectedSocketOptions(int i) {
        super(32, i);
    }

    public TcpConnectedSocketOptions() {
        this(0);
    }

    public static TcpConnectedSocketOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TcpConnectedSocketOptions tcpConnectedSocketOptions = new TcpConnectedSocketOptions(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
            tcpConnectedSocketOptions.sendBufferSize = decoder.readInt(8);
            tcpConnectedSocketOptions.receiveBufferSize = decoder.readInt(12);
            // Bit 0 of byte 16 holds noDelay, the same bit encode writes.
            tcpConnectedSocketOptions.noDelay = decoder.readBoolean(16, 0);
            // The pointer is nullable. When it is null on the wire, keepAliveOptions stays null.
            tcpConnectedSocketOptions.keepAliveOptions = TcpKeepAliveOptions.decode(decoder.readPointer(24, true));
            return tcpConnectedSocketOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(header);
        structEncoder.encode(this.sendBufferSize, 8);
        structEncoder.encode(this.receiveBufferSize, 12);
        structEncoder.encode(this.noDelay, 16, 0);
        structEncoder.encode(this.keepAliveOptions, 24, true);
    }
}
