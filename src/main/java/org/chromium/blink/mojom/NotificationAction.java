/*
 * Represents one notification action as a 48-byte struct: an int at offset 8, a required string at
 * 16, required String16 and Url pointers at 24 and 32, and an optional String16 at 40. decode and
 * encode use the same offsets and nullability, so a change to one must be made in the other.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class NotificationAction extends Struct {
    public static final DataHeader[] h = {new DataHeader(48, 0)};
    public static final DataHeader i = h[0];
    public String d;
    public Url f;
    public String16 g;
    public String16 e;
    public int c;

    public NotificationAction(int version) {
        super(48, version);
    }

    public NotificationAction() {
        this(0);
    }

    public static NotificationAction decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(h);
            NotificationAction result = new NotificationAction(mainDataHeader.elementsOrVersion);
            int readInt = decoder.readInt(8);
            result.c = readInt;
            // validate throws DeserializationException for any value other than 0 and 1, which
            // aborts the whole decode; toKnownValue then leaves the value as it is.
            NotificationActionType.validate(readInt);
            result.c = NotificationActionType.toKnownValue(result.c);
            result.d = decoder.readString(16, false);
            result.e = String16.decode(decoder.readPointer(24, false));
            result.f = Url.decode(decoder.readPointer(32, false));
            // Only this pointer is read as nullable, so g may come back null while the other three
            // references are read as required.
            result.g = String16.decode(decoder.readPointer(40, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(i);
        encoder0.encode(this.c, 8);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.e, 24, false);
        encoder0.encode(this.f, 32, false);
        encoder0.encode(this.g, 40, true);
    }
}
