/*
 * Carries a Mojo struct of 64 bytes that holds five ints, a string, a 16-byte array and two nested
 * structs reached by pointer. decode reads the ints, checks deviceType against
 * VkPhysicalDeviceType, then follows each non-nullable pointer and decodes the limits and sparse
 * properties through their own decode methods. encode writes the same offsets and hands the nested
 * structs to the encoder to be laid out.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VkPhysicalDeviceProperties extends Struct {

    private static final int STRUCT_SIZE = 64;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(64, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public int apiVersion;
    public int driverVersion;
    public int vendorID;
    public int deviceID;
    public int deviceType;
    public String deviceName;
    public byte[] pipelineCacheUUID;
    public VkPhysicalDeviceLimits limits;
    public VkPhysicalDeviceSparseProperties sparseProperties;

    public static VkPhysicalDeviceProperties decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            VkPhysicalDeviceProperties result = new VkPhysicalDeviceProperties(
                    mainDataHeader.elementsOrVersion);
            result.apiVersion = decoder.readInt(8);
            result.driverVersion = decoder.readInt(12);
            result.vendorID = decoder.readInt(16);
            result.deviceID = decoder.readInt(20);
            result.deviceType = decoder.readInt(24);
            // Rejects any deviceType that isValid does not accept with a DeserializationException,
            // so a decoded instance holds only accepted values; encode does not run this check.
            VkPhysicalDeviceType.validate(result.deviceType);
            result.deviceType = VkPhysicalDeviceType.toValue(result.deviceType);
            // Bytes 28 to 31 are skipped, so the string pointer at 32 stays on an 8-byte boundary;
            // false makes a missing string an error.
            result.deviceName = decoder.readString(32, false);
            {
                // A pointer at 40 to an array that must hold exactly 16 bytes.
                result.pipelineCacheUUID = decoder.readBytes(40, 0, 16);
            }
            // Each nested decode raises the decoder's depth again; the pointers at 48 and 56 end
            // at byte 63, filling the 64 bytes.
            result.limits = VkPhysicalDeviceLimits.decode(decoder.readPointer(48, false));
            result.sparseProperties = VkPhysicalDeviceSparseProperties.decode(decoder.readPointer(56, false));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public VkPhysicalDeviceProperties() {
        this(0);
    }

    public VkPhysicalDeviceProperties(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.apiVersion, 8);
        encoder0.encode(this.driverVersion, 12);
        encoder0.encode(this.vendorID, 16);
        encoder0.encode(this.deviceID, 20);
        // Written as a raw int with no validity check, so a value outside -1 to 4 would be sent
        // and then rejected by the receiving decode.
        encoder0.encode(this.deviceType, 24);
        encoder0.encode(this.deviceName, 32, false);
        encoder0.encode(this.pipelineCacheUUID, 40, 0, 16);
        encoder0.encode(this.limits, 48, false);
        encoder0.encode(this.sparseProperties, 56, false);
    }
}
