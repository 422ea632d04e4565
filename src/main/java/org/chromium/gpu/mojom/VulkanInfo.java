/*
 * Serializes a Vulkan summary to and from the Mojo wire format: two int versions plus four pointer
 * arrays, holding extension records, extension name strings, layer records and physical device
 * records. decode validates the header, then reads each field from a fixed byte offset and hands
 * each array element to that element type's own decode. encode writes the same offsets in the same
 * order. The two methods must agree on every offset, so a layout change has to touch both.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VulkanInfo extends Struct {

    /**
     * The 8 header bytes come first, then two 4-byte ints that share the slot at 8, then four
     * 8-byte pointers at 16, 24, 32 and 40, giving 8 + 8 + 4*8 = 48.
     */
    private static final int STRUCT_SIZE = 48;
    private static final DataHeader DEFAULT_STRUCT_INFO = new DataHeader(STRUCT_SIZE, 0);
    /**
     * Only version 0 is listed, so readAndValidateDataHeader checks incoming headers against this
     * single layout.
     */
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {DEFAULT_STRUCT_INFO};
    public static final DataHeader VERSION_INFO = DEFAULT_STRUCT_INFO;

    public int apiVersion;

    public int driverVersion;

    public VkExtensionProperties[] extensions;

    public String[] extensionNames;

    public VkLayerProperties[] layerProperties;

    public VulkanPhysicalDeviceInfo[] physicalDevices;

    public VulkanInfo() {
        this(0);
    }

    public VulkanInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static VulkanInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Depth is raised for nested decoding, and the finally block lowers it again even when a
        // read throws, which keeps the count balanced.
        decoder.increaseStackDepth();
        try {
            VulkanInfo result = new VulkanInfo(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
                result.apiVersion = decoder.readInt(8);
                result.driverVersion = decoder.readInt(12);

                Decoder decoder1 = decoder.readPointer(16, false);
                // The -1 asks for no fixed length, and elementsOrVersion then gives the element
                // count used to size the array.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.extensions = new VkExtensionProperties[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Array elements start after the array's own 8-byte header, one 8-byte pointer
                    // each, so element 2 is read at 8 + 8*2 = 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                        result.extensions[i1] = VkExtensionProperties.decode(decoder2);
                }
                Decoder decoder3 = decoder.readPointer(24, false);
                DataHeader si3 = decoder3.readDataHeaderForPointerArray(-1);
                result.extensionNames = new String[si3.elementsOrVersion];
                for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
                        // Strings are read straight from this array's pointer slots, and false
                        // marks each entry as non-nullable.
                        result.extensionNames[i3] = decoder3.readString(8 + 8 * i3, false);
                }
                Decoder decoder4 = decoder.readPointer(32, false);
                DataHeader si4 = decoder4.readDataHeaderForPointerArray(-1);
                result.layerProperties = new VkLayerProperties[si4.elementsOrVersion];
                for (int i4 = 0; i4 < si4.elementsOrVersion; ++i4) {
                    Decoder decoder5 = decoder4.readPointer(8 + 8 * i4, false);
                        result.layerProperties[i4] = VkLayerProperties.decode(decoder5);
                }
                Decoder decoder5 = decoder.readPointer(40, false);
                DataHeader si5 = decoder5.readDataHeaderForPointerArray(-1);
                result.physicalDevices = new VulkanPhysicalDeviceInfo[si5.elementsOrVersion];
                for (int i5 = 0; i5 < si5.elementsOrVersion; ++i5) {
                    Decoder decoder6 = decoder5.readPointer(8 + 8 * i5, false);
                        result.physicalDevices[i5] = VulkanPhysicalDeviceInfo.decode(decoder6);
                }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(VERSION_INFO);

        encoder0.encode(apiVersion, 8);

        encoder0.encode(driverVersion, 12);

        // A null array goes through encodeNullPointer with the non-nullable flag instead of having
        // its elements written.
        if (extensions != null) {
            Encoder encoder1 = encoder0.encodePointerArray(extensions.length, 16, -1);
            for (int i0 = 0; i0 < extensions.length; ++i0) {
                        encoder1.encode((extensions[i0]), 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(16, false);
        }

        if (extensionNames != null) {
            Encoder encoder1 = encoder0.encodePointerArray(extensionNames.length, 24, -1);
            for (int i0 = 0; i0 < extensionNames.length; ++i0) {
                        encoder1.encode(extensionNames[i0], 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(24, false);
        }

        if (layerProperties != null) {
            Encoder encoder1 = encoder0.encodePointerArray(layerProperties.length, 32, -1);
            for (int i0 = 0; i0 < layerProperties.length; ++i0) {
                        encoder1.encode((layerProperties[i0]), 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(32, false);
        }

        if (physicalDevices != null) {
            Encoder encoder1 = encoder0.encodePointerArray(physicalDevices.length, 40, -1);
            for (int i0 = 0; i0 < physicalDevices.length; ++i0) {
                        encoder1.encode((physicalDevices[i0]), 8 + 8 * i0, false);
            }
        } else {
            encoder0.encodeNullPointer(40, false);
        }
    }
}
