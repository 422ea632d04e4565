package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * 16-byte struct: enabled at offset 8, delay at offset 10.
 */
public final class TcpKeepAliveOptions extends Struct {
    public static final DataHeader[] headers = {new DataHeader(16, 0)};
    public static final DataHeader header = headers[0];
    /**
     * delay is a short, so it holds only -32768 to 32767.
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
        decoder.c();
        try {
            TcpKeepAliveOptions tcpKeepAliveOptions = new TcpKeepAliveOptions(decoder.d(headers).b);
            tcpKeepAliveOptions.enabled = decoder.g(8, 0);
            tcpKeepAliveOptions.delay = decoder.I(10);
            return tcpKeepAliveOptions;
        } finally {
            decoder.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder structEncoder = encoder.N(header);
        // Same offsets as decode; change both together.
        structEncoder.v(this.enabled, 8, 0);
        structEncoder.u(this.delay, 10);
    }
}
