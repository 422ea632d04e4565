package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * Layout: two ints share the 8-byte slot at 8 and 12, then references follow at 16, 24, 32 and 40;
 * 40 plus 8 gives STRUCT_SIZE 48.
 */
public final class MixedContentIssueDetails extends Struct {

    private static final int STRUCT_SIZE = 48;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * @see RequestContextType
     */
    public int requestContext;
    /**
     * @see MixedContentResolutionStatus
     */
    public int resolutionStatus;
    public String url;
    public String message;
    public AffectedRequest request;
    public AffectedFrame frame;

    public MixedContentIssueDetails(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Default constructor.
     */
    public MixedContentIssueDetails() {
        this(0);
    }

    /**
     * Deserialize a new struct from a decoder.
     *
     * @param decoder The decoder to read the struct from.
     * @return Struct value deserialized from the stream, or null if the decoder is null.
     */
    public static MixedContentIssueDetails decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            MixedContentIssueDetails result = new MixedContentIssueDetails(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            // The raw int is stored and then checked. An out-of-range value throws, the half-built
            // result is dropped, and finally still runs decoder.decreaseStackDepth().
            RequestContextType.validate(result.requestContext = decoder.readInt(8));
            result.requestContext = RequestContextType.toValue(result.requestContext);
            MixedContentResolutionStatus.validate(result.resolutionStatus = decoder.readInt(12));
            result.resolutionStatus = MixedContentResolutionStatus.value(result.resolutionStatus);
            result.url = decoder.readString(16, false);
            result.message = decoder.readString(24, false);
            // request and frame pass true while url and message pass false; encode(Encoder) uses the
            // same flags at the same offsets.
            result.request = AffectedRequest.decode(decoder.readPointer(32, true));
            result.frame = AffectedFrame.decode(decoder.readPointer(40, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /** @see Struct#encode(Encoder) */
    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.requestContext, 8);
        encoder0.encode(this.resolutionStatus, 12);
        encoder0.encode(this.url, 16, false);
        encoder0.encode(this.message, 24, false);
        encoder0.encode(this.request, 32, true);
        encoder0.encode(this.frame, 40, true);
    }
}
