/*
 * Two-member union holding either text or bytes, selected by mTag. encode writes a 16-byte inline
 * record: the size at offset, the tag at offset + 4 and the value at offset + 8. decode reads the
 * union header, returns null when its size is 0, and fills the member that the tag names.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class PresentationConnectionMessage extends Union {

    public String text;
    public byte[] bytes;

    @Override
    public final void encode(Encoder encoder, int offset) {
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        switch (this.mTag) {
            case 0:

                encoder.encode(this.text, offset + 8, false);

                break;
            case 1:

                // The 0 and -1 here match the readBytes arguments in decode, so byte arrays are
                // written and read with the same settings.
                encoder.encode(this.bytes, offset + 8, 0, -1);

                break;
            default:
                break;
        }
    }

    public static final PresentationConnectionMessage decode(Decoder decoder0, int offset) {

        DataHeader si = decoder0.readDataHeaderForUnion(offset);
        // A size of 0 marks an absent union, so the result is null rather than an empty instance.
        if (si.size == 0) {
            return null;
        }
        PresentationConnectionMessage result = new PresentationConnectionMessage();

        switch (si.elementsOrVersion) {
            case 0:

                result.text = decoder0.readString(offset + 8, false);

                result.mTag = 0;

                break;
            case 1:

                result.bytes = decoder0.readBytes(offset + 8, 0, -1);

                result.mTag = 1;

                break;
            default:
                // An unrecognised tag fills neither member and leaves mTag unset by this method.
                break;
        }
        return result;
    }

    public static final class Tag {
    }

}
