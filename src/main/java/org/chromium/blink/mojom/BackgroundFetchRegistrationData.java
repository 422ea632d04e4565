/*
 * Holds the progress of one background fetch (an id string, upload and download counts and totals,
 * a result and a failure reason) as a 56-byte mojo struct body. Decode reads each field at the
 * offset encode writes it and checks both enum ints before returning.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BackgroundFetchRegistrationData extends Struct {

    /**
     * An 8-byte header, the developerId pointer at 8 and four longs at 16, 24, 32 and 40. The two
     * ints then share the slot at 48, with result at 48 and failureReason at 52, ending at 56.
     */
    private static final int STRUCT_SIZE = 56;

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String developerId;

    public long uploaded;

    public long uploadTotal;

    public long downloaded;

    public long downloadTotal;

    public int result = 0;

    /**
     * Defaults to 0, inside the 0 to 7 range BackgroundFetchFailureReason accepts, so a freshly
     * built struct encodes a value the receiving decode allows.
     */
    public int failureReason = 0;

    public BackgroundFetchRegistrationData(int version) {
        super(STRUCT_SIZE, version);
    }

    public BackgroundFetchRegistrationData() {
        this(0);
    }

    public static BackgroundFetchRegistrationData decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            BackgroundFetchRegistrationData result = new BackgroundFetchRegistrationData(
                    mainDataHeader.elementsOrVersion);
            {
                int index0 = 8;
                result.developerId = decoder0.readString(index0, false);
            }
            {
                int index0 = 16;
                result.uploaded = decoder0.readLong(index0);
            }
            {
                int index0 = 24;
                result.uploadTotal = decoder0.readLong(index0);
            }
            {
                int index0 = 32;
                result.downloaded = decoder0.readLong(index0);
            }
            {
                int index0 = 40;
                result.downloadTotal = decoder0.readLong(index0);
            }
            {
                int index0 = 48;
                // The field is result.result because the local holding the new struct is also
                // named result.
                result.result = decoder0.readInt(index0);
                                BackgroundFetchResult.validate(result.result);
                                result.result = BackgroundFetchResult.toRawValue(result.result);
                            
            }
            {
                int index0 = 52;
                result.failureReason = decoder0.readInt(index0);
                                // validate throws DeserializationException for anything outside 0
                                // to 7, for example 8, which ends the decode; toRawValue then
                                // returns the value unchanged.
                                BackgroundFetchFailureReason.validate(result.failureReason);
                                result.failureReason = BackgroundFetchFailureReason.toRawValue(result.failureReason);
            
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(
                DEFAULT_STRUCT_INFO);
        encoder0.encode(developerId, 8, false);
        encoder0.encode(uploaded, 16);
        encoder0.encode(uploadTotal, 24);
        encoder0.encode(downloaded, 32);
        encoder0.encode(downloadTotal, 40);
        encoder0.encode(result, 48);
        encoder0.encode(failureReason, 52);
    }
}
