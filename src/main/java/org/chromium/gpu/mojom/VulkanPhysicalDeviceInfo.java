/*
 * Serializes one physical device's description for Mojo: a properties struct, a features struct,
 * extension and queue family arrays, and two flags that tell integrated from discrete GPUs. decode
 * validates the header, then reads each field at its fixed offset and delegates nested structs and
 * array elements to their own decode methods. encode writes the same offsets, so the two methods
 * stay symmetric.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VulkanPhysicalDeviceInfo extends Struct {

    /**
     * The 8 header bytes come first, then pointers at 8, 16 and 24, one byte of packed flags at 32
     * padded to 8, and a pointer at 40, for 48 bytes in all.
     */
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public VkPhysicalDeviceProperties properties;

    public VkExtensionProperties[] extensions;

    public VkPhysicalDeviceFeatures features;

    public boolean isIntegratedGpu;

    public boolean isDiscreteGpu;

    public VkQueueFamilyProperties[] queueFamilies;

    public VulkanPhysicalDeviceInfo() {
        this(0);
    }

    public VulkanPhysicalDeviceInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static VulkanPhysicalDeviceInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // The finally below undoes this increase whether decoding returns or throws.
        decoder.increaseStackDepth();
        try {
            VulkanPhysicalDeviceInfo result = new VulkanPhysicalDeviceInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                {
                    // Each braced block scopes its own decoder1, so the same local name can be
                    // reused for every pointer field.
                    Decoder decoder1 = decoder.readPointer(8, false);
                    result.properties = VkPhysicalDeviceProperties.decode(decoder1);
                }
                {
                Decoder decoder1 = decoder.readPointer(16, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.extensions = new VkExtensionProperties[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.extensions[i1] = VkExtensionProperties.decode(decoder2);
                }
                }
                {
                    Decoder decoder1 = decoder.readPointer(24, false);
                    result.features = VkPhysicalDeviceFeatures.decode(decoder1);
                }
                {
                    // Both flags live in the byte at offset 32, with bit 0 holding isIntegratedGpu
                    // and bit 1 holding isDiscreteGpu, so setting both gives the byte value 3.
                    result.isIntegratedGpu = decoder.readBoolean(32, 0);
                }
                {
                    result.isDiscreteGpu = decoder.readBoolean(32, 1);
                }
                {
                Decoder decoder1 = decoder.readPointer(40, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.queueFamilies = new VkQueueFamilyProperties[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Queue family element i is read from 8 + 8*i inside the array, past its
                    // 8-byte header, so element 0 is at 8.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.queueFamilies[i1] = VkQueueFamilyProperties.decode(decoder2);
                }
                }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        // Nested structs are encoded through their pointer slot with false, so these fields are
        // expected to be set.
        encoder0.encode(properties, 8, false);

        if (extensions != null) {
            Encoder encoder1 = encoder0.encodePointerArray(extensions.length, 16, -1);
            for (int i0 = 0; i0 < extensions.length; ++i0) {
                        encoder1.encode((extensions[i0]), 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(16, false);
        }

        encoder0.encode(features, 24, false);

        // This must use the same byte and bit pair as decode, or the flags come back swapped or
        // lost.
        encoder0.encode(isIntegratedGpu, 32, 0);

        encoder0.encode(isDiscreteGpu, 32, 1);

        if (queueFamilies != null) {
            Encoder encoder1 = encoder0.encodePointerArray(queueFamilies.length, 40, -1);
            for (int i0 = 0; i0 < queueFamilies.length; ++i0) {
                        encoder1.encode((queueFamilies[i0]), 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(40, false);
        }
    }
}
