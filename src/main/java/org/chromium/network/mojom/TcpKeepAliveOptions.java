/*
 * Holds the keep-alive settings carried as an optional pointer inside TcpConnectedSocketOptions.
 * decode and encode share one layout of 16 bytes: enabled as bit 0 of byte 8, and delay as a
 * 2-byte short at bytes 10 and 11.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class TcpKeepAliveOptions extends Struct {
    public static final DataHeader[] headers = {new DataHeader(16, 0)};
    public static final DataHeader header = headers[0];
    /**
     * delay is a short, so it holds only -32768 to 32767, even though setKeepAlive takes an int
     * delay.
     */
    public short delay = 0;
    public boolean enabled = false;

    public TcpKeepAliveOptions(int i) {
        super(16, i);
    }

    public TcpKeepAliveOptions() {
        this(0);
    }

    public static TcpKeepAliveOptions decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            TcpKeepAliveOptions tcpKeepAliveOptions = new TcpKeepAliveOptions(decoder.readAndValidateDataHeader(headers).elementsOrVersion);
            tcpKeepAliveOptions.enabled = decoder.readBoolean(8, 0);
            tcpKeepAliveOptions.delay = decoder.readShort(10);
            return tcpKeepAliveOptions;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder structEncoder = encoder.getEncoderAtDataOffset(header);
        structEncoder.encode(this.enabled, 8, 0);
        structEncoder.encode(this.delay, 10);
    }
}
