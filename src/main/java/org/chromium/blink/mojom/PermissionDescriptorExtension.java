package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

/**
 * Inline 16-byte union: a size word at offset, a tag at offset + 4, and a pointer to the chosen
 * descriptor at offset + 8.
 */
public final class PermissionDescriptorExtension extends Union {

    private static final int UNION_SIZE = 16;

    public static final class Tag {}

    public MidiPermissionDescriptor midiPermissionDescriptor;
    public ClipboardPermissionDescriptor clipboardPermissionDescriptor;
    public CameraDevicePermissionDescriptor cameraDevicePermissionDescriptor;

    @Override

    public final void a(Encoder encoder, int offset) {
        encoder.j(UNION_SIZE, offset);
        encoder.j(this.a, offset + 4);

        switch (this.a) {
            case 0:
                encoder.r(this.midiPermissionDescriptor, offset + 8, false);
                break;
            case 1:
                encoder.r(this.clipboardPermissionDescriptor, offset + 8, false);
                break;
            case 2:
                encoder.r(this.cameraDevicePermissionDescriptor, offset + 8, false);
                break;
            default:
                break;
        }
    }

    /**
     * Reads back what a(Encoder, int) wrote: the first word is compared to 0 and the tag is
     * switched on.
     */
    public static final PermissionDescriptorExtension decode(Decoder decoder, int offset) {
        DataHeader umainDataHeader = decoder.r(offset);
        // Encode writes UNION_SIZE in this word, so 0 means no union was stored and null is
        // returned.
        if (umainDataHeader.a == 0) {
            return null;
        }
        PermissionDescriptorExtension result = new PermissionDescriptorExtension();
        switch (umainDataHeader.b) {
            case 0:
                result.midiPermissionDescriptor =
                        MidiPermissionDescriptor.decode(
                        decoder.D(offset + 8, false));
                result.a = 0;
                break;
            case 1:
                result.clipboardPermissionDescriptor =
                        ClipboardPermissionDescriptor.decode(
                        decoder.D(offset + 8, false));
                result.a = 1;
                break;
            case 2:
                result.cameraDevicePermissionDescriptor =
                        CameraDevicePermissionDescriptor.decode(
                        decoder.D(offset + 8, false));
                result.a = 2;
                break;
            // An unknown tag still yields a union object, with the tag left unset and every field
            // null.
            default:
                break;
        }
        return result;
    }
}
