package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Sixteen bytes: the 8-byte header plus the long value at offset 8.
 */
public final class BackgroundFetchUkmData extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(16, 0)};
    public static final DataHeader VERSION_HEADER;
    public long value;

    public static BackgroundFetchUkmData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            BackgroundFetchUkmData result = new BackgroundFetchUkmData(decoder0.d(VERSION_ARRAY).b);
            result.value = decoder0.A(8);
            return result;
        } finally {
            decoder0.a();
        }
    }

    static {
        DataHeader dataHeader = VERSION_ARRAY[0];
        VERSION_HEADER = dataHeader;
    }

    public BackgroundFetchUkmData(int i) {
        super(16, i);
        // A freshly built struct carries -1 rather than 0. decode overwrites it with whatever is
        // stored at offset 8.
        this.value = -1;
    }

    public BackgroundFetchUkmData() {
        this(0);
    }

    @Override
    public final void a(Encoder encoder) {
        encoder.N(VERSION_HEADER).k(this.value, 8);
    }
}
