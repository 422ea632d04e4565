/*
 * Holds exactly one of three permission descriptor kinds, chosen by mTag: 0 for midi, 1 for
 * clipboard and 2 for camera device. encode writes a 16-byte inline slot made of size, tag and a
 * pointer to the chosen struct. decode rebuilds the object from such a slot, setting the field and
 * the tag together.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class PermissionDescriptorExtension extends Union {

    /**
     * Inline size of the slot: a 4-byte size word, a 4-byte tag and an 8-byte pointer at offset +
     * 8.
     */
    private static final int UNION_SIZE = 16;

    public static final class Tag {}

    public MidiPermissionDescriptor midiPermissionDescriptor;
    public ClipboardPermissionDescriptor clipboardPermissionDescriptor;
    public CameraDevicePermissionDescriptor cameraDevicePermissionDescriptor;

    @Override

    public final void encode(Encoder encoder, int offset) {
        // The size word goes first at offset, and the tag follows at offset + 4.
        encoder.encode(UNION_SIZE, offset);
        encoder.encode(this.mTag, offset + 4);

        switch (this.mTag) {
            case 0:
                encoder.encode(this.midiPermissionDescriptor, offset + 8, false);
                break;
            case 1:
                encoder.encode(this.clipboardPermissionDescriptor, offset + 8, false);
                break;
            case 2:
                encoder.encode(this.cameraDevicePermissionDescriptor, offset + 8, false);
                break;
            // An unknown tag writes only the size and tag and leaves the pointer slot untouched.
            default:
                break;
        }
    }

    /**
     * Reads back what encode(Encoder, int) wrote: the first word is compared to 0 and the tag is
     * switched on.
     */
    public static final PermissionDescriptorExtension decode(Decoder decoder, int offset) {
        DataHeader umainDataHeader = decoder.readDataHeaderForUnion(offset);
        // A size of 0 marks an absent union, so decode returns null.
        if (umainDataHeader.size == 0) {
            return null;
        }
        PermissionDescriptorExtension result = new PermissionDescriptorExtension();
        // elementsOrVersion carries the tag here; for example, a tag of 1 decodes the pointer at
        // offset + 8 as a ClipboardPermissionDescriptor and sets mTag to 1.
        switch (umainDataHeader.elementsOrVersion) {
            case 0:
                result.midiPermissionDescriptor =
                        MidiPermissionDescriptor.decode(
                        decoder.readPointer(offset + 8, false));
                result.mTag = 0;
                break;
            case 1:
                result.clipboardPermissionDescriptor =
                        ClipboardPermissionDescriptor.decode(
                        decoder.readPointer(offset + 8, false));
                result.mTag = 1;
                break;
            case 2:
                result.cameraDevicePermissionDescriptor =
                        CameraDevicePermissionDescriptor.decode(
                        decoder.readPointer(offset + 8, false));
                result.mTag = 2;
                break;
            // An unrecognized tag returns an object with no descriptor field filled and mTag left
            // unassigned by this method.
            default:
                break;
        }
        return result;
    }
}
