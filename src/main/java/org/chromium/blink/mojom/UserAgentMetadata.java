/*
 * Serializes user-agent metadata as an 80-byte struct made of two pointer arrays of
 * UserAgentBrandVersion, six strings and two flags packed into one byte. decode follows each array
 * pointer, reads the pointer-array header for its length, then decodes every element through
 * UserAgentBrandVersion.decode. encode writes the same layout in the same order. Both sides must
 * keep the offsets 8 through 72 and the two bit positions in step.
 */
package org.chromium.blink.mojom;

public final class UserAgentMetadata extends org.chromium.mojo.bindings.Struct {

    /**
     * The size is the 8-byte header plus nine 8-byte slots at offsets 8 through 72: two array
     * pointers, five strings, the flag byte at 64 and bitness at 72.
     */
    private static final int STRUCT_SIZE = 80;

    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] { new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0) };

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public UserAgentBrandVersion[] brands;

    public UserAgentBrandVersion[] fullVersionList;

    public String fullVersion;

    public String platform;

    public String platformVersion;

    public String architecture;

    public String model;

    public boolean mobile;

    public boolean wow64;

    public String bitness;

    public UserAgentMetadata() {
        this(0);
    }

    public UserAgentMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public static UserAgentMetadata decode(org.chromium.mojo.bindings.Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            UserAgentMetadata result = new UserAgentMetadata(mainDataHeader.elementsOrVersion);
            
            {
                // The brands array pointer sits at offset 8 and is non-nullable (false); the
                // returned decoder reads the array body.
                org.chromium.mojo.bindings.Decoder arrayDecoder = decoder.readPointer(8, false);
                {
                    // The element count in elementsOrVersion sizes the Java array; -1 passes no
                    // expected length.
                    org.chromium.mojo.bindings.DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                    result.brands = new org.chromium.blink.mojom.UserAgentBrandVersion[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        
                        // Element pointers follow the 8-byte array header in 8-byte steps, so
                        // element 0 is at 8 and element 2 is at 8*2+8 = 24.
                        org.chromium.mojo.bindings.Decoder elementDecoder = arrayDecoder.readPointer(8 * i + 8, false);
                        // Each element goes through UserAgentBrandVersion.decode, which raises the
                        // stack depth again for its own struct.
                        result.brands[i] = org.chromium.blink.mojom.UserAgentBrandVersion.decode(elementDecoder);
                    }
                }
            }
            
            {
                // fullVersionList uses the same pattern as brands, at offset 16.
                org.chromium.mojo.bindings.Decoder arrayDecoder = decoder.readPointer(16, false);
                {
                    org.chromium.mojo.bindings.DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
                    result.fullVersionList = new org.chromium.blink.mojom.UserAgentBrandVersion[arrayHeader.elementsOrVersion];
                    for (int i = 0; i < arrayHeader.elementsOrVersion; ++i) {
                        
                        org.chromium.mojo.bindings.Decoder elementDecoder = arrayDecoder.readPointer(8 * i + 8, false);
                        result.fullVersionList[i] = org.chromium.blink.mojom.UserAgentBrandVersion.decode(elementDecoder);
                    }
                }
            }
            
            result.fullVersion = decoder.readString(24, false);
            
            result.platform = decoder.readString(32, false);
            
            result.platformVersion = decoder.readString(40, false);
            
            result.architecture = decoder.readString(48, false);
            
            result.model = decoder.readString(56, false);
            // Both flags share the byte at offset 64, as bits 0 and 1.
            result.mobile = decoder.readBoolean(64, 0);
            result.wow64 = decoder.readBoolean(64, 1);
            
            // bitness comes after the flag byte, in the last slot at 72.
            result.bitness = decoder.readString(72, false);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        org.chromium.mojo.bindings.Encoder encoderStructAtOffset = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // A null array writes a null pointer at offset 8 instead of an empty array, so null and
        // empty stay distinct.
        if (this.brands != null) {
            // encodePointerArray writes the array header with this length and returns an encoder
            // for the body; elements go at 8*i+8 to match decode.
            org.chromium.mojo.bindings.Encoder arrayEncoder = encoderStructAtOffset.encodePointerArray(this.brands.length, 8, -1);
            for (int i = 0; i < this.brands.length; ++i) {
                arrayEncoder.encode(this.brands[i], 8 * i + 8, false);
            }
        } else {
            encoderStructAtOffset.encodeNullPointer(8, false);
        }
        
        // fullVersionList repeats the same scheme at offset 16.
        if (this.fullVersionList != null) {
            org.chromium.mojo.bindings.Encoder arrayEncoder = encoderStructAtOffset.encodePointerArray(this.fullVersionList.length, 16, -1);
            for (int i = 0; i < this.fullVersionList.length; ++i) {
                arrayEncoder.encode(this.fullVersionList[i], 8 * i + 8, false);
            }
        } else {
            encoderStructAtOffset.encodeNullPointer(16, false);
        }
        
        encoderStructAtOffset.encode(this.fullVersion, 24, false);
        
        encoderStructAtOffset.encode(this.platform, 32, false);
        
        encoderStructAtOffset.encode(this.platformVersion, 40, false);
        
        encoderStructAtOffset.encode(this.architecture, 48, false);
        
        encoderStructAtOffset.encode(this.model, 56, false);
        // mobile takes bit 0 and wow64 takes bit 1 of byte 64, the same positions decode reads.
        encoderStructAtOffset.encode(this.mobile, 64, 0);
        encoderStructAtOffset.encode(this.wow64, 64, 1);
        
        encoderStructAtOffset.encode(this.bitness, 72, false);
    }
}
