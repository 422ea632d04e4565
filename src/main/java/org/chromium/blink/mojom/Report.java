/*
 * Carries a report's type string, URL and optional body as a 32-byte Mojo struct, with pointers at
 * offsets 8, 16 and 24. decode reads those slots in that order and encode writes the same offsets.
 * The type and URL are required. The body is the only nullable field, so a report without one
 * decodes with body null.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

public final class Report extends Struct {
    public static final DataHeader[] DEFAULT_STRUCT_VERSIONS = {new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_VERSION = DEFAULT_STRUCT_VERSIONS[0];
    public ReportBody body;
    public String type;
    public Url url;

    public Report(int version) {
        super(32, version);
    }

    public Report() {
        this(0);
    }

    public static Report decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // The version found in the header becomes the version of the decoded Report.
            Report result = new Report(decoder.readAndValidateDataHeader(DEFAULT_STRUCT_VERSIONS).elementsOrVersion);
            result.type = decoder.readString(8, false);
            result.url = Url.decode(decoder.readPointer(16, false));
            result.body = ReportBody.decode(decoder.readPointer(24, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_VERSION);
        encoder0.encode(this.type, 8, false);
        encoder0.encode((Struct) this.url, 16, false);
        encoder0.encode((Struct) this.body, 24, true);
    }
}
