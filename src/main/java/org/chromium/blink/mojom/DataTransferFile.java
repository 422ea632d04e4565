package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.FilePath;

/**
 * Wire layout: path 8, displayPath 16, token 24. Three 8-byte slots after the leading 8 bytes give
 * 32.
 */
public final class DataTransferFile extends Struct {
    private static final int STRUCT_SIZE = 32;

    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public FilePath path;
    public FilePath displayPath;
    public FileSystemAccessDataTransferToken token;

    public DataTransferFile() {
        this(0);
    }

    public DataTransferFile(int version) {
        super(STRUCT_SIZE, version);
    }

    public static DataTransferFile decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            DataHeader si0 = decoder0.d(VERSION_ARRAY);
            DataTransferFile result = new DataTransferFile(si0.b);
            result.path = FilePath.decode(decoder0.D(8, false));
            result.displayPath = FilePath.decode(decoder0.D(16, false));
            // token is the only field here read with true. The encoder passes the same flag at
            // offset 24.
            result.token = decoder0.F(24, true, FileSystemAccessDataTransferToken.manager);
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);
        encoder0.r(this.path, 8, false);
        encoder0.r(this.displayPath, 16, false);
        encoder0.p(this.token, 24, true, FileSystemAccessDataTransferToken.manager);
    }
}
