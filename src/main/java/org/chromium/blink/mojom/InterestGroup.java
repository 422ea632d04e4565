/*
 * Holds twelve fields (a Time, an Origin, two strings, a double, four Urls, a string array and two
 * InterestGroupAd arrays) and converts them to and from a 104-byte Mojo struct. decode validates
 * the header and then fills each field from a fixed byte offset, passing pointers to nested Time,
 * Origin, Url and InterestGroupAd decoders. encode writes the same fields back at the same
 * offsets. The two methods must change together, because an offset or nullability change on only
 * one side leaves data the other side cannot read.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public final class InterestGroup extends Struct {

    /**
     * Lists only version 0. An 8-byte header plus twelve 8-byte slots at offsets 8 to 96 gives 8 +
     * 12 * 8 = 104 bytes.
     */
    public static final DataHeader[] o = new DataHeader[] {new DataHeader(104, 0)};
    public static final DataHeader p = o[0];

    public Time c;

    public Origin d;

    public String e;

    public double f;

    public Url g;

    public Url h;

    public Url i;

    public Url j;

    public String[] k;

    public String l;

    public InterestGroupAd[] m;

    public InterestGroupAd[] n;

    public InterestGroup(int version) {
        super(104, version);
        this.f = 0.0;
    }

    public InterestGroup() {
        this(0);
    }

    public static InterestGroup decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // The depth raised here is lowered in the finally block, so it is restored even when a
        // nested decode throws.
        decoder0.increaseStackDepth();
        try {
            // The version from the validated header goes to the constructor, so result records the
            // version of the received data.
            InterestGroup result = new InterestGroup(decoder0.readAndValidateDataHeader(o).elementsOrVersion);

            // Slots 8 to 24 pass false as the nullable flag, and the pointer slots from 40 to 96
            // pass true.
            result.c = Time.decode(decoder0.readPointer(8, false));

            result.d = Origin.decode(decoder0.readPointer(16, false));

            result.e = decoder0.readString(24, false);

            // The double is stored inline at offset 32, so it takes no nullable flag.
            result.f = decoder0.readDouble(32);

            result.g = Url.decode(decoder0.readPointer(40, true));

            result.h = Url.decode(decoder0.readPointer(48, true));

            result.i = Url.decode(decoder0.readPointer(56, true));

            result.j = Url.decode(decoder0.readPointer(64, true));

            {
                // A null pointer leaves k null. Otherwise element i1 is read at 8 + i1 * 8 past
                // the array header, so element 2 sits at 24, and each string is read as not
                // nullable.
                Decoder decoder1 = decoder0.readPointer(72, true);
                if (decoder1 == null) {
                    result.k = null;
                } else {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.k = new String[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        result.k[i1] = decoder1.readString(8 + ((i1) * 8), false);
                    }
                }
            }

            result.l = decoder0.readString(80, true);

            {
                // Follows the same pattern as k, but each element pointer goes to
                // InterestGroupAd.decode, which raises the stack depth again. The n block at
                // offset 96 repeats this pattern.
                Decoder decoder1 = decoder0.readPointer(88, true);
                if (decoder1 == null) {
                    result.m = null;
                } else {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.m = new InterestGroupAd[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + ((i1) * 8), false);
                        result.m[i1] = InterestGroupAd.decode(decoder2);
                    }
                }
            }

            {
                Decoder decoder1 = decoder0.readPointer(96, true);
                if (decoder1 == null) {
                    result.n = null;
                } else {
                    DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                    result.n = new InterestGroupAd[si1.elementsOrVersion];
                    for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                        Decoder decoder2 = decoder1.readPointer(8 + ((i1) * 8), false);
                        result.n[i1] = InterestGroupAd.decode(decoder2);
                    }
                }
            }

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(Encoder encoder) {
        // Writes header p and returns an encoder on the struct body, so the offsets below are the
        // same ones decode reads.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(p);

        encoder0.encode(c, 8, false);

        encoder0.encode(d, 16, false);

        encoder0.encode(e, 24, false);

        encoder0.encode(f, 32);

        encoder0.encode(g, 40, true);

        encoder0.encode(h, 48, true);

        encoder0.encode(i, 56, true);

        encoder0.encode(j, 64, true);

        // A null array becomes a null pointer in its slot. Otherwise a pointer array of k.length
        // entries is written, with each element at 8 + i0 * 8, where decode expects it.
        if (k == null) {
            encoder0.encodeNullPointer(72, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(k.length, 72, -1);
            for (int i0 = 0; i0 < k.length; ++i0) {
                encoder1.encode(k[i0], 8 + ((i0) * 8), false);
            }
        }

        encoder0.encode(l, 80, true);

        if (m == null) {
            encoder0.encodeNullPointer(88, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(m.length, 88, -1);
            for (int i0 = 0; i0 < m.length; ++i0) {
                encoder1.encode(m[i0], 8 + ((i0) * 8), false);
            }
        }

        if (n == null) {
            encoder0.encodeNullPointer(96, true);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(n.length, 96, -1);
            for (int i0 = 0; i0 < n.length; ++i0) {
                encoder1.encode(n[i0], 8 + ((i0) * 8), false);
            }
        }
    }
}
