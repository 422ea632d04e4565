/*
 * Holds a registration id, a tag and a sync type in a 32-byte Mojo struct, with the long at 8, a
 * non-nullable string pointer at 16 and the int at 24. decode checks the sync type through
 * BackgroundSyncType, so any code other than 0 or 1 aborts decoding. encode writes the three
 * fields at the same offsets without that check.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BackgroundSyncRegistrationInfo extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(32, 0)};
    public static final DataHeader VERSION_HEADER;
    public long registrationId;
    public String tag;
    public int syncType;

    public static BackgroundSyncRegistrationInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            BackgroundSyncRegistrationInfo result = new BackgroundSyncRegistrationInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.registrationId = decoder0.readLong(8);
            result.tag = decoder0.readString(16, false);
            result.syncType = decoder0.readInt(24);
            // If validate throws, the half-filled result is dropped and the finally block still
            // lowers the stack depth.
            BackgroundSyncType.validate(result.syncType);
            result.syncType = BackgroundSyncType.toValue(result.syncType);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    static {
        DataHeader dataHeader = VERSION_ARRAY[0];
        VERSION_HEADER = dataHeader;
    }

    public BackgroundSyncRegistrationInfo(int i) {
        super(32, i);
        // -1 stands until decode or the caller sets an id; syncType keeps Java's default 0.
        this.registrationId = -1;
    }

    public BackgroundSyncRegistrationInfo() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderForStruct = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        encoderForStruct.encode(this.registrationId, 8);
        encoderForStruct.encode(this.tag, 16, false);
        encoderForStruct.encode(this.syncType, 24);
    }
}
