/*
 * Carries a session's payload bytes, session id and key type in a 32-byte struct. After the 8-byte
 * header, the payload array pointer is at offset 8, the string pointer at 16 and the key type int
 * at 24. decode checks the header against VERSION_ARRAY and fills a new instance from those
 * offsets. encode writes the same fields at the same offsets through an encoder placed at the
 * struct's data.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class SessionData extends Struct {

    /**
     * Int-backed enum helper: decode passes the value read at offset 24 to validate(), and
     * asValue() hands the same int back unchanged.
     */
    public static final class KeyType {
        public @interface EnumType {}

        // No value counts as known, so validate() rejects every value.
        public static boolean isKnownValue(int value) {
            return false;
        }

        public static void validate(@EnumType int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public static @EnumType int asValue(@EnumType int value) {
            return value;
        }
    }

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public byte[] payload;
    public String sessionId;
    public @KeyType.EnumType int keyType;

    public SessionData(int version) {
        super(STRUCT_SIZE, version);
    }

    public SessionData() {
        this(0);
    }

    public static SessionData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        SessionData result;
        // Depth is raised before any read and lowered in the finally block, so it is restored even
        // when a read or the enum check throws.
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new SessionData(mainDataHeader.elementsOrVersion);
            
            result.payload = decoder.readBytes(8, 0, -1);
            
            result.sessionId = decoder.readString(16, false);
            
            result.keyType = decoder.readInt(24);
            KeyType.validate(result.keyType);
            result.keyType = KeyType.asValue(result.keyType);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(payload, 8, 0, -1);
        
        encoder0.encode(sessionId, 16, false);
        
        encoder0.encode(keyType, 24);
    }
    
}
