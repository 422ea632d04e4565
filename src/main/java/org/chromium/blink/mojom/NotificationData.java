/*
 * Holds a notification's contents as a 112-byte struct and converts it to and from a message.
 * decode reads each field at a fixed offset from 8 to 104 and encode writes the same offsets with
 * the same nullability, so any change must be made in both. The int at 16 is checked with
 * NotificationDirection, three booleans share the byte at 20, and the optional action array at 96
 * is decoded element by element through NotificationAction.decode.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.mojom.Url;

public final class NotificationData extends Struct {
    /**
     * 112 bytes is the last field's offset, 104, plus its 8-byte pointer; only version 0 is listed
     * as accepted.
     */
    public static final DataHeader[] s = {new DataHeader(112, 0)};
    public static final DataHeader t = s[0];
    public NotificationAction[] q;
    public Url j;
    public String16 f;
    public byte[] p;
    public Url i;
    public Url h;
    public String e;
    public String g;
    public Time r;
    public String16 c;
    public int[] k;
    public int d = 0;
    public double l = 0.0d;
    public boolean m = false;
    public boolean n = false;
    public boolean o = false;

    public NotificationData(int version) {
        super(112, version);
    }

    public NotificationData() {
        this(0);
    }

    public static NotificationData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(s);
            NotificationData result = new NotificationData(mainDataHeader.elementsOrVersion);
            result.c = String16.decode(decoder.readPointer(8, false));
            int readInt = decoder.readInt(16);
            result.d = readInt;
            NotificationDirection.validate(readInt);
            // An unknown direction makes validate throw and aborts the decode; a valid one is
            // stored after passing through NotificationDirection.toInt.
            result.d = NotificationDirection.toInt(result.d);
            // The int at 16 takes four bytes, so the three flags are packed as bits 0, 1 and 2 of
            // byte 20, ahead of the pointer at 24.
            result.m = decoder.readBoolean(20, 0);
            result.n = decoder.readBoolean(20, 1);
            result.o = decoder.readBoolean(20, 2);
            result.e = decoder.readString(24, true);
            result.f = String16.decode(decoder.readPointer(32, false));
            result.g = decoder.readString(40, false);
            result.h = Url.decode(decoder.readPointer(48, false));
            result.i = Url.decode(decoder.readPointer(56, false));
            result.j = Url.decode(decoder.readPointer(64, false));
            result.k = decoder.readInts(72, 1, -1);
            result.l = decoder.readDouble(80);
            result.p = decoder.readBytes(88, 1, -1);
            // A null pointer at 96 leaves q null; otherwise the pointer-array header gives the
            // count and element i is read at 8 + 8 * i, so the third action sits at offset 24 of
            // the array.
            Decoder decoder1 = decoder.readPointer(96, true);
            if (decoder1 == null) {
                result.q = null;
            } else {
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                result.q = new NotificationAction[si.elementsOrVersion];
                for (int i1 = 0; i1 < si.elementsOrVersion; i1++) {
                    Decoder decoder2 = decoder1.readPointer((i1 * 8) + 8, false);
                    result.q[i1] = NotificationAction.decode(decoder2);
                }
            }
            result.r = Time.decode(decoder.readPointer(104, true));
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(t);
        encoder0.encode(this.c, 8, false);
        encoder0.encode(this.d, 16);
        encoder0.encode(this.m, 20, 0);
        encoder0.encode(this.n, 20, 1);
        encoder0.encode(this.o, 20, 2);
        encoder0.encode(this.e, 24, true);
        encoder0.encode(this.f, 32, false);
        encoder0.encode(this.g, 40, false);
        encoder0.encode(this.h, 48, false);
        encoder0.encode(this.i, 56, false);
        encoder0.encode(this.j, 64, false);
        encoder0.encode(this.k, 72, 1, -1);
        encoder0.encode(this.l, 80);
        encoder0.encode(this.p, 88, 1, -1);
        NotificationAction[] notificationActionArr = this.q;
        if (notificationActionArr != null) {
            // The array is written at offset 96 with its length, and element i goes to 8 + 8 * i,
            // mirroring the decode loop; elements are written as required pointers.
            Encoder encoder1 = encoder0.encodePointerArray(notificationActionArr.length, 96, -1);
            int i = 0;
            while (true) {
                NotificationAction[] notificationActionArr2 = this.q;
                if (i >= notificationActionArr2.length) {
                    break;
                }
                encoder1.encode(notificationActionArr2[i], (i * 8) + 8, false);
                i++;
            }
        } else {
            // A null array becomes a null pointer marked nullable, which decode turns back into
            // null.
            encoder0.encodeNullPointer(96, true);
        }
        // r is optional and may be written as null.
        encoder0.encode(this.r, 104, true);
    }
}
