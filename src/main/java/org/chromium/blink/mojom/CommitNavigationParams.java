/*
 * Serializes a 256-byte struct into a mojo message. encode asks the encoder for a sub-encoder
 * positioned at this struct's data, then writes each field at a fixed byte offset. It packs the
 * booleans into bits of bytes 28 and 29, and writes the arrays and the string-to-boolean map as
 * out-of-line pointers. Nested structs such as Url, UrlResponseHead and FramePolicy are handed to
 * the encoder, which writes each through its own encode method. Only encoding is shown, and the
 * field defaults set here are what get sent when a caller leaves a field untouched.
 */
package org.chromium.blink.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.network.mojom.UrlRequestRedirectInfo;
import org.chromium.network.mojom.UrlResponseHead;
import org.chromium.url.internal.mojom.Origin;
import org.chromium.url.mojom.Url;

public final class CommitNavigationParams extends Struct {
    /**
     * Byte size of the encoded struct including its 8-byte header; the last field, U at offset
     * 248, is an 8-byte pointer and ends exactly at 256.
     */
    private static final int STRUCT_SIZE = 256;
    /**
     * Known versions of this struct, here a single entry for version 0; X below is that entry and
     * is what encode passes to getEncoderAtDataOffset as the header.
     */
    public static final DataHeader[] W = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader X = W[0];
    public Origin c;
    public StorageKey d;
    /**
     * Fields e, r, s and N start at -1 and J starts at true; these are the values encode writes if
     * a caller never assigns them.
     */
    public int e = -1;
    public boolean f = false;
    public boolean m = false;
    public int o = 0;
    public boolean q = false;
    public int r = -1;
    public int s = -1;
    public int t = 0;
    public boolean u = false;
    public boolean v = false;
    public boolean w = false;
    public Url[] g;
    public UrlResponseHead[] h;
    public UrlRequestRedirectInfo[] i;
    public int y = 0;
    public String j;
    public boolean C = false;
    public boolean I = false;
    public String l;
    public String n;
    public Url k;
    public boolean J = true;
    public PrefetchedSignedExchangeInfo[] A;
    public Map<String, Boolean> p;
    public UnguessableToken z;
    public NavigationTiming x;
    public String B;
    public boolean L = false;
    public Url D;
    public Url E;
    public long F;
    public String U;
    public FramePolicy G;
    public int N = -1;
    public String[] H;
    public int[] K;
    public OldPageInfo M;
    public NavigationApiHistoryEntryArrays O;
    public Url[] P;
    public boolean T = false;
    public Url[] Q;
    public FencedFrameReporting R;
    public TimeTicks S;
    public boolean V = false;

    public CommitNavigationParams() {
        super(STRUCT_SIZE, 0);
    }

    /**
     * Passes the given version through to Struct while keeping the fixed 256-byte size.
     */
    public CommitNavigationParams(int elementsOrVersion) {
        super(STRUCT_SIZE, elementsOrVersion);
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Every offset below is relative to the start of this struct, so offset 8 is the first
        // byte after the header.
        Encoder structEncoder = encoder.getEncoderAtDataOffset(X);
        // The third argument is the nullable flag: c may be null here, while d and most other
        // pointer fields are written with false and must be set before encoding.
        structEncoder.encode(this.c, 8, true);
        structEncoder.encode(this.d, 16, false);
        structEncoder.encode(this.e, 24);
        // Booleans share bytes, one bit each: bits 0 to 7 of byte 28 hold eight flags and bits 0
        // to 3 of byte 29 hold four more, so adding a flag means choosing a free bit, not a new
        // offset.
        structEncoder.encode(this.f, 28, 0);
        structEncoder.encode(this.m, 28, 1);
        structEncoder.encode(this.q, 28, 2);
        structEncoder.encode(this.u, 28, 3);
        structEncoder.encode(this.v, 28, 4);
        structEncoder.encode(this.w, 28, 5);
        structEncoder.encode(this.C, 28, 6);
        structEncoder.encode(this.I, 28, 7);
        structEncoder.encode(this.J, 29, 0);
        structEncoder.encode(this.L, 29, 1);
        structEncoder.encode(this.T, 29, 2);
        structEncoder.encode(this.V, 29, 3);
        Url[] urls = this.g;
        if (urls != null) {
            // The -1 leaves the array length unconstrained. The array gets its own 8-byte header,
            // which is why element i lands at 8 + 8*i; for example, the third Url goes to 24.
            Encoder arrayEncoder = structEncoder.encodePointerArray(urls.length, 32, -1);
            int index = 0;
            while (true) {
                Url[] currentUrls = this.g;
                if (index >= currentUrls.length) {
                    break;
                }
                // Each element is written with nullable false, so a null entry inside the array is
                // rejected by the encoder.
                arrayEncoder.encode(currentUrls[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            // With nullable false the encoder refuses a null array, so g, h, i, A, H and P all
            // need a value, even an empty array, before encode runs.
            structEncoder.encodeNullPointer(32, false);
        }
        UrlResponseHead[] responseHeads = this.h;
        if (responseHeads != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(responseHeads.length, 40, -1);
            int index = 0;
            while (true) {
                UrlResponseHead[] currentHeads = this.h;
                if (index >= currentHeads.length) {
                    break;
                }
                arrayEncoder.encode(currentHeads[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            structEncoder.encodeNullPointer(40, false);
        }
        UrlRequestRedirectInfo[] redirectInfos = this.i;
        if (redirectInfos != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(redirectInfos.length, 48, -1);
            int index = 0;
            while (true) {
                UrlRequestRedirectInfo[] currentInfos = this.i;
                if (index >= currentInfos.length) {
                    break;
                }
                arrayEncoder.encode(currentInfos[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            structEncoder.encodeNullPointer(48, false);
        }
        structEncoder.encode(this.j, 56, false);
        structEncoder.encode(this.k, 64, false);
        structEncoder.encode(this.l, 72, false);
        structEncoder.encode(this.n, 80, false);
        // o and r are 4-byte ints sharing the 8-byte slot at 88.
        structEncoder.encode(this.o, 88);
        structEncoder.encode(this.r, 92);
        Map<String, Boolean> map = this.p;
        if (map == null) {
            structEncoder.encodeNullPointer(96, false);
        } else {
            // A map is written as its own small struct holding two parallel arrays: keys at offset
            // 8 of that struct and values at offset 16.
            Encoder mapEncoder = structEncoder.encoderForMap(96);
            int size = map.size();
            String[] keys = new String[size];
            boolean[] values = new boolean[size];
            int entryIndex = 0;
            // Keys and values are copied in one pass over the entry set, so index i of both arrays
            // belongs to the same entry; a null Boolean value would fail at booleanValue().
            for (Map.Entry<String, Boolean> entry : this.p.entrySet()) {
                keys[entryIndex] = entry.getKey();
                values[entryIndex] = entry.getValue().booleanValue();
                entryIndex++;
            }
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int index = 0; index < size; index++) {
                keysEncoder.encode(keys[index], (index * 8) + 8, false);
            }
            // The encoder packs the boolean array into bits; -1 again leaves its length open, and
            // 0 makes it non-nullable.
            mapEncoder.encode(values, 16, 0, -1);
        }
        // s and t fill the slot at 104, just as y and N later share the slot at 120.
        structEncoder.encode(this.s, 104);
        structEncoder.encode(this.t, 108);
        structEncoder.encode(this.x, 112, false);
        structEncoder.encode(this.y, 120);
        structEncoder.encode(this.N, 124);
        structEncoder.encode(this.z, 128, false);
        PrefetchedSignedExchangeInfo[] exchanges = this.A;
        if (exchanges != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(exchanges.length, 136, -1);
            int index = 0;
            while (true) {
                PrefetchedSignedExchangeInfo[] currentExchanges = this.A;
                if (index >= currentExchanges.length) {
                    break;
                }
                arrayEncoder.encode(currentExchanges[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            structEncoder.encodeNullPointer(136, false);
        }
        structEncoder.encode(this.B, 144, false);
        structEncoder.encode(this.D, 152, false);
        structEncoder.encode(this.E, 160, false);
        structEncoder.encode(this.F, 168);
        structEncoder.encode(this.G, 176, false);
        String[] strings = this.H;
        if (strings != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(strings.length, 184, -1);
            int index = 0;
            while (true) {
                String[] currentStrings = this.H;
                if (index >= currentStrings.length) {
                    break;
                }
                arrayEncoder.encode(currentStrings[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            structEncoder.encodeNullPointer(184, false);
        }
        // The int array K takes the same packed-array path as the map values: non-nullable, with
        // an open length.
        structEncoder.encode(this.K, 192, 0, -1);
        // M here and R at 238 are the only nullable nested structs; O, S and the other nested
        // values are written with nullable false.
        structEncoder.encode(this.M, 200, true);
        structEncoder.encode(this.O, 208, false);
        Url[] moreUrls = this.P;
        if (moreUrls != null) {
            Encoder arrayEncoder = structEncoder.encodePointerArray(moreUrls.length, 216, -1);
            int index = 0;
            while (true) {
                Url[] currentUrls = this.P;
                if (index >= currentUrls.length) {
                    break;
                }
                arrayEncoder.encode(currentUrls[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            structEncoder.encodeNullPointer(216, false);
        }
        Url[] nullableUrls = this.Q;
        if (nullableUrls != null) {
            // Unlike the other arrays, Q is given 20 as its expected length instead of -1, so the
            // encoder holds its size to 20.
            Encoder arrayEncoder = structEncoder.encodePointerArray(nullableUrls.length, 224, 20);
            int index = 0;
            while (true) {
                Url[] currentUrls = this.Q;
                if (index >= currentUrls.length) {
                    break;
                }
                arrayEncoder.encode(currentUrls[index], (index * 8) + 8, false);
                index++;
            }
        } else {
            // Q is the one array here that may be null, so its null pointer is written with
            // nullable true.
            structEncoder.encodeNullPointer(224, true);
        }
        structEncoder.encode(this.R, 232, true);
        structEncoder.encode(this.S, 240, false);
        // U is the last field; its pointer ends at byte 256, the struct size.
        structEncoder.encode(this.U, 248, false);
    }
}
