package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

/**
 * Same shape as DataElementFile, with url in place of path: slots at 8, 16, 24 and 32 end at 40.
 */
public final class DataElementFilesystemUrl extends Struct {
    private static final int STRUCT_SIZE = 40;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public Url url;
    public long offset;
    public long length;
    public Time lastModified;

    public DataElementFilesystemUrl() {
        this(0);
    }

    public DataElementFilesystemUrl(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DataElementFilesystemUrl decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            DataHeader si0 = decoder0.d(VERSION_ARRAY);
            DataElementFilesystemUrl result = new DataElementFilesystemUrl(si0.b);
            result.url = Url.decode(decoder0.D(8, false));
            result.offset = decoder0.A(16);
            result.length = decoder0.A(24);
            // lastModified is the only field read with true. Keep it paired with the true passed
            // for it in the encoder.
            result.lastModified = Time.decode(decoder0.D(32, true));
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);
        encoder0.r(this.url, 8, false);
        encoder0.k(this.offset, 16);
        encoder0.k(this.length, 24);
        encoder0.r(this.lastModified, 32, true);
    }
}
