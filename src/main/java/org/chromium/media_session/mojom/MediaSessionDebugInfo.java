/*
 * Holds three strings of debug information about a media session as a Mojo struct and converts
 * them to and from the wire form. Unlike the UTF-16 fields elsewhere in this package, they are
 * Java Strings, read and written directly at offsets 8, 16 and 24, which with the header gives 32
 * bytes.
 */
package org.chromium.media_session.mojom;

public final class MediaSessionDebugInfo extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 32;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY =
            new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(
                    STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];

    public java.lang.String name;
    public java.lang.String state;
    public java.lang.String log;

    public MediaSessionDebugInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public MediaSessionDebugInfo() {
        this(0);
    }

    public static MediaSessionDebugInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int elementsOrVersion = decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion;
            MediaSessionDebugInfo result = new MediaSessionDebugInfo(elementsOrVersion);
            
            
            // nullable is false, so a message missing any of the three strings fails the decode.
            result.name = decoder0.readString(8, false);
            

            result.state = decoder0.readString(16, false);
            

            result.log = decoder0.readString(24, false);
            

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Offsets must stay in step with decode, and name, state and log each need a value because
        // nullable is false.
        encoder0.encode(name, 8, false);
        

        encoder0.encode(state, 16, false);
        

        encoder0.encode(log, 24, false);
        
    }
}
