/*
 * Describes a permission request as a named permission plus an optional extension union. Eight
 * bytes precede the fields, the name int sits at offset 8, and the union lies inline at offset 16.
 * decode validates the name before reading the extension, and encode writes the same offsets.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class PermissionDescriptor extends Struct {

    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {
            new DataHeader(32, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public @PermissionName.EnumType int name;

    public PermissionDescriptorExtension extension;

    public PermissionDescriptor(int version) {
        super(STRUCT_SIZE, version);
    }

    public PermissionDescriptor() {
        this(0);
    }

    public static PermissionDescriptor decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        PermissionDescriptor result;
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            result = new PermissionDescriptor(mainDataHeader.elementsOrVersion);

            // A name outside 0..22 makes PermissionName.validate throw DeserializationException,
            // and normalize then returns the value unchanged.
            result.name = decoder.readInt(8);
            PermissionName.validate(result.name);
            result.name = PermissionName.normalize(result.name);
            // The union is read inline at offset 16, not through a pointer; its 16 bytes end at
            // 32, which is STRUCT_SIZE.
            result.extension = PermissionDescriptorExtension.decode(decoder, 16);
        } finally {
            decoder.decreaseStackDepth();
        }
        return result;
    }

    @Override

    public final void encode(Encoder encoder) {
        Encoder encoderForStruct = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoderForStruct.encode(this.name, 8);

        // Passing true lets extension be null, and decode answers such a slot with null.
        encoderForStruct.encode(this.extension, 16, true);
    }
}
