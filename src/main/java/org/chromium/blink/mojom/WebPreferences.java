/*
 * Converts one large settings record between public Java fields and a fixed 296-byte binary
 * layout. decode() builds an instance from a Decoder, and encode() writes one through an Encoder.
 * Both walk the same slots in the same order: seven String-to-String16 maps, then ints, strings,
 * packed flag bytes and enum ints, then floats and two Url structs, and finally two int-to-int
 * maps. Enum-typed ints are validated and converted only while decoding; encode() writes every
 * field as it is held. Callers fill the public fields before encode() and read them after
 * decode().
 */
package org.chromium.blink.mojom;
import org.chromium.network.mojom.EffectiveConnectionType;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

/**
 * A fixed-layout wire struct. Fields are declared grouped by Java type, not by wire position. Each
 * field's byte offset, and for flags its bit index, exists only in decode() and encode(). The two must agree
 * field for field, or a value lands in a different member on the other side.
 */
public final class WebPreferences extends Struct {

    /**
     * Holds a single header for a 296-byte struct at version 0. Every offset used in decode() and encode()
     * must fall inside it. The last slot, the int map pointer at 288, ends at 288 + 8 = 296.
     */
    public static final DataHeader[] Z1 = new DataHeader[]{new DataHeader(296, 0)};
    /**
     * The same header as Z1[0], used by encode() to start the encoded struct.
     */
    public static final DataHeader a2 = Z1[0];
    /**
     * Int-to-int map reached through the pointer at offset 280. decode() passes each key to
     * EffectiveConnectionType.validate and stores keys and values as read, with no conversion.
     * encode() writes a null map as a null pointer at 280.
     */
    public Map<Integer, Integer> T1;
    /**
     * Second int-to-int map, at 288, the last slot in the struct. Both methods handle it exactly
     * as they handle T1.
     */
    public Map<Integer, Integer> U1;
    /**
     * First of the seven String-to-String16 maps. They sit at pointer offsets 8, 16, 24, 32, 40,
     * 48 and 56, in declaration order c through i. decode() always assigns a fresh HashMap to
     * each. encode() turns any null one into a null pointer.
     */
    public Map<String, String16> c;
    public Map<String, String16> d;
    public Map<String, String16> e;
    public Map<String, String16> f;
    public Map<String, String16> g;
    public Map<String, String16> h;
    public Map<String, String16> i;
    /**
     * String at offset 80, the only string before the first flag bytes. The other ten strings, Q0
     * through Z0, sit at 144 to 216, eight bytes apart.
     */
    public String n;
    public String Q0;
    public String R0;
    public String S0;
    public String T0;
    public String U0;
    public String V0;
    public String W0;
    public String X0;
    public String Y0;
    public String Z0;
    /**
     * Url struct reached through the pointer at 224; j1 is the other Url, at 240. Each is read by
     * Url.decode on its own sub-decoder, so its contents lie outside this struct's 296 bytes.
     */
    public Url f1;
    /**
     * g1 and h1 fill the eight bytes at 232 and 236 between the two Url pointers. F1 and G1
     * likewise fill 248 and 252 before the last flag bytes at 256.
     */
    public float g1;
    public float h1;
    public Url j1;
    public float F1;
    public float G1;
    /**
     * Float at 140. It takes the four bytes after the enum ints at 132 and 136, which leaves the
     * string pointers starting at 144, a multiple of eight.
     */
    public float a1;
    /**
     * There are nineteen int fields. Eight are stored exactly as read: j, k, l, m at 64 to 76 and
     * k0, l0, n0, u0 at 96, 100, 108, 116. The other eleven are enum values that decode()
     * validates and replaces with a converted result.
     */
    public int j;
    public int k;
    public int l;
    public int m;
    public int k0;
    public int l0;
    public int m0;
    public int n0;
    /**
     * o0 at 112 is the HoverType value. It sits between the plain ints at 108 and 116, so it is
     * checked while its neighbours are not.
     */
    public int o0;
    public int u0;
    /**
     * v0 at 120 is decoded through EditingBehavior and B0 at 124 through ViewportStyle. B0 ends
     * the int block just before the second run of flag bytes at 128.
     */
    public int v0;
    public int B0;
    /**
     * J0 at 132 and N0 at 136 are decoded through V8CacheOptions and ImageAnimationPolicy, and
     * each is overwritten by the converted result.
     */
    public int J0;
    public int N0;
    /**
     * L1, M1, N1, O1 and R1 fill 260 to 276, ending at 280 where the int maps begin. O1 and R1
     * both use EffectiveConnectionType, the same type that checks the keys of T1 and U1.
     */
    public int L1;
    public int M1;
    public int N1;
    public int O1;
    public int R1;
    /**
     * The 107 flags take one bit each. o through H0 fill bytes 88 to 95 (64 bits), I0 through E1
     * fill 128 to 131 (32 bits), and H1 through Y1 fill byte 256 and bits 0 to 2 of 257 (11 bits).
     * Within a run, declaration order is bit order, so index n goes to byte start + n / 8, bit n %
     * 8. Example: x is index 9 of the first run, so it lands at 88 + 1 = 89, bit 1.
     */
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    public boolean s;
    public boolean t;
    public boolean u;
    public boolean v;
    public boolean w;
    public boolean x;
    public boolean y;
    public boolean z;
    public boolean A;
    public boolean B;
    public boolean C;
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean G;
    public boolean H;
    public boolean I;
    public boolean J;
    public boolean K;
    public boolean L;
    public boolean M;
    public boolean N;
    public boolean O;
    public boolean P;
    public boolean Q;
    public boolean R;
    public boolean S;
    public boolean T;
    public boolean U;
    public boolean V;
    public boolean W;
    public boolean X;
    public boolean Y;
    public boolean Z;
    public boolean a0;
    public boolean b0;
    public boolean c0;
    public boolean d0;
    public boolean e0;
    public boolean f0;
    public boolean g0;
    public boolean h0;
    public boolean i0;
    public boolean j0;
    public boolean p0;
    public boolean q0;
    public boolean r0;
    public boolean s0;
    public boolean t0;
    public boolean w0;
    public boolean x0;
    public boolean y0;
    public boolean z0;
    public boolean A0;
    public boolean C0;
    public boolean D0;
    public boolean E0;
    public boolean F0;
    public boolean G0;
    public boolean H0;
    public boolean I0;
    public boolean K0;
    public boolean L0;
    public boolean M0;
    public boolean O0;
    public boolean P0;
    public boolean b1;
    public boolean c1;
    public boolean d1;
    public boolean e1;
    public boolean i1;
    public boolean k1;
    public boolean l1;
    public boolean m1;
    public boolean n1;
    public boolean o1;
    public boolean p1;
    public boolean q1;
    public boolean r1;
    public boolean s1;
    public boolean t1;
    public boolean u1;
    public boolean v1;
    public boolean w1;
    public boolean x1;
    public boolean y1;
    public boolean z1;
    public boolean A1;
    public boolean B1;
    public boolean C1;
    public boolean D1;
    public boolean E1;
    public boolean H1;
    public boolean I1;
    public boolean J1;
    public boolean K1;
    public boolean P1;
    public boolean Q1;
    public boolean S1;
    public boolean V1;
    public boolean W1;
    public boolean X1;
    public boolean Y1;

    /**
     * Passes the fixed size 296 and the given version to Struct. decode() supplies the version
     * from the incoming header, and the no-argument constructor supplies 0.
     */
    public WebPreferences(int i) {
        super(296, i);
    }

    /**
     * Returns null only for a null decoder. Otherwise it reads every slot in ascending offset
     * order and returns the filled instance. An exception from any read, validate call or
     * String16/Url decode propagates, so no partly filled instance reaches the caller.
     */
    public static WebPreferences decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Paired with decoder.decreaseStackDepth() in the finally block, which runs on every exit, including a
        // throw from any read below.
        decoder.increaseStackDepth();
        try {
            // The incoming header is checked against Z1 before any field is read. Its
            // elementsOrVersion becomes this instance's version through the int constructor.
            WebPreferences webPreferences = new WebPreferences(decoder.readAndValidateDataHeader(Z1).elementsOrVersion);
            // Each map is a struct holding a keys array at offset 8 and a values array at offset 16.
            Decoder mapDecoder = decoder.readPointer(8, false);
            // Consumes the map struct's own header, so the keys and values pointers can then be
            // read at 8 and 16 of this sub-decoder.
            mapDecoder.readDataHeaderForMap();
            Decoder keysDecoder = mapDecoder.readPointer(8, false);
            // The -1 accepts a keys array of any length. keyCount then sizes the keys array and
            // drives the put loop below.
            DataHeader keysHeader = keysDecoder.readDataHeaderForPointerArray(-1);
            int keyCount = keysHeader.elementsOrVersion;
            String[] keys = new String[keyCount];
            for (int i = 0; i < keysHeader.elementsOrVersion; i++) {
                // Elements follow the array's eight-byte header and each pointer is eight bytes,
                // so key i is at i * 8 + 8. Key 0 is at 8 and key 2 is at 24.
                keys[i] = keysDecoder.readString((i * 8) + 8, false);
            }
            Decoder valuesDecoder = mapDecoder.readPointer(16, false);
            // keyCount is passed as the expected length, so the values array is checked against
            // the keys. The put loop indexes values with the keys' count and relies on the two
            // matching.
            DataHeader valuesHeader = valuesDecoder.readDataHeaderForPointerArray(keyCount);
            String16[] values = new String16[valuesHeader.elementsOrVersion];
            for (int i = 0; i < valuesHeader.elementsOrVersion; i++) {
                // Each value is its own String16 struct reached by pointer. It is decoded from a
                // sub-decoder at the same i * 8 + 8 slot spacing as the keys.
                values[i] = String16.decode(valuesDecoder.readPointer((i * 8) + 8, false));
            }
            // The map is attached to the field before it is filled. keys[i] pairs with values[i],
            // and a repeated key keeps only its last value, so three wire entries with one key
            // repeated give a map of size 2.
            HashMap<String, String16> hashMap = new HashMap<>();
            webPreferences.c = hashMap;
            for (int i = 0; i < keyCount; i++) {
                hashMap.put(keys[i], values[i]);
            }
            // The next six blocks repeat the one above for the pointers at 16 through 56, storing
            // into d, e, f, g, h and i in turn.
            Decoder mapDecoder2 = decoder.readPointer(16, false);
            mapDecoder2.readDataHeaderForMap();
            Decoder keysDecoder2 = mapDecoder2.readPointer(8, false);
            DataHeader keysHeader2 = keysDecoder2.readDataHeaderForPointerArray(-1);
            int keyCount2 = keysHeader2.elementsOrVersion;
            String[] keys2 = new String[keyCount2];
            for (int i = 0; i < keysHeader2.elementsOrVersion; i++) {
                keys2[i] = keysDecoder2.readString((i * 8) + 8, false);
            }
            Decoder valuesDecoder2 = mapDecoder2.readPointer(16, false);
            DataHeader valuesHeader2 = valuesDecoder2.readDataHeaderForPointerArray(keyCount2);
            String16[] values2 = new String16[valuesHeader2.elementsOrVersion];
            for (int i = 0; i < valuesHeader2.elementsOrVersion; i++) {
                values2[i] = String16.decode(valuesDecoder2.readPointer((i * 8) + 8, false));
            }
            HashMap<String, String16> hashMap2 = new HashMap<>();
            webPreferences.d = hashMap2;
            for (int i = 0; i < keyCount2; i++) {
                hashMap2.put(keys2[i], values2[i]);
            }
            // Map at 24, stored into e.
            Decoder mapDecoder3 = decoder.readPointer(24, false);
            mapDecoder3.readDataHeaderForMap();
            Decoder keysDecoder3 = mapDecoder3.readPointer(8, false);
            DataHeader keysHeader3 = keysDecoder3.readDataHeaderForPointerArray(-1);
            int keyCount3 = keysHeader3.elementsOrVersion;
            String[] keys3 = new String[keyCount3];
            for (int i = 0; i < keysHeader3.elementsOrVersion; i++) {
                keys3[i] = keysDecoder3.readString((i * 8) + 8, false);
            }
            Decoder valuesDecoder3 = mapDecoder3.readPointer(16, false);
            DataHeader valuesHeader3 = valuesDecoder3.readDataHeaderForPointerArray(keyCount3);
            String16[] values3 = new String16[valuesHeader3.elementsOrVersion];
            for (int i = 0; i < valuesHeader3.elementsOrVersion; i++) {
                values3[i] = String16.decode(valuesDecoder3.readPointer((i * 8) + 8, false));
            }
            HashMap<String, String16> hashMap3 = new HashMap<>();
            webPreferences.e = hashMap3;
            for (int i = 0; i < keyCount3; i++) {
                hashMap3.put(keys3[i], values3[i]);
            }
            // Map at 32, stored into f.
            Decoder mapDecoder4 = decoder.readPointer(32, false);
            mapDecoder4.readDataHeaderForMap();
            Decoder keysDecoder4 = mapDecoder4.readPointer(8, false);
            DataHeader keysHeader4 = keysDecoder4.readDataHeaderForPointerArray(-1);
            int keyCount4 = keysHeader4.elementsOrVersion;
            String[] keys4 = new String[keyCount4];
            for (int i = 0; i < keysHeader4.elementsOrVersion; i++) {
                keys4[i] = keysDecoder4.readString((i * 8) + 8, false);
            }
            Decoder valuesDecoder4 = mapDecoder4.readPointer(16, false);
            DataHeader valuesHeader4 = valuesDecoder4.readDataHeaderForPointerArray(keyCount4);
            String16[] values4 = new String16[valuesHeader4.elementsOrVersion];
            for (int i = 0; i < valuesHeader4.elementsOrVersion; i++) {
                values4[i] = String16.decode(valuesDecoder4.readPointer((i * 8) + 8, false));
            }
            HashMap<String, String16> hashMap4 = new HashMap<>();
            webPreferences.f = hashMap4;
            for (int i = 0; i < keyCount4; i++) {
                hashMap4.put(keys4[i], values4[i]);
            }
            // Map at 40, stored into g.
            Decoder mapDecoder5 = decoder.readPointer(40, false);
            mapDecoder5.readDataHeaderForMap();
            Decoder keysDecoder5 = mapDecoder5.readPointer(8, false);
            DataHeader keysHeader5 = keysDecoder5.readDataHeaderForPointerArray(-1);
            int keyCount5 = keysHeader5.elementsOrVersion;
            String[] keys5 = new String[keyCount5];
            for (int i = 0; i < keysHeader5.elementsOrVersion; i++) {
                keys5[i] = keysDecoder5.readString((i * 8) + 8, false);
            }
            Decoder valuesDecoder5 = mapDecoder5.readPointer(16, false);
            DataHeader valuesHeader5 = valuesDecoder5.readDataHeaderForPointerArray(keyCount5);
            String16[] values5 = new String16[valuesHeader5.elementsOrVersion];
            for (int i = 0; i < valuesHeader5.elementsOrVersion; i++) {
                values5[i] = String16.decode(valuesDecoder5.readPointer((i * 8) + 8, false));
            }
            HashMap<String, String16> hashMap5 = new HashMap<>();
            webPreferences.g = hashMap5;
            for (int i = 0; i < keyCount5; i++) {
                hashMap5.put(keys5[i], values5[i]);
            }
            // Map at 48, stored into h.
            Decoder mapDecoder6 = decoder.readPointer(48, false);
            mapDecoder6.readDataHeaderForMap();
            Decoder keysDecoder6 = mapDecoder6.readPointer(8, false);
            DataHeader keysHeader6 = keysDecoder6.readDataHeaderForPointerArray(-1);
            int keyCount6 = keysHeader6.elementsOrVersion;
            String[] keys6 = new String[keyCount6];
            for (int i = 0; i < keysHeader6.elementsOrVersion; i++) {
                keys6[i] = keysDecoder6.readString((i * 8) + 8, false);
            }
            Decoder valuesDecoder6 = mapDecoder6.readPointer(16, false);
            DataHeader valuesHeader6 = valuesDecoder6.readDataHeaderForPointerArray(keyCount6);
            String16[] values6 = new String16[valuesHeader6.elementsOrVersion];
            for (int i = 0; i < valuesHeader6.elementsOrVersion; i++) {
                values6[i] = String16.decode(valuesDecoder6.readPointer((i * 8) + 8, false));
            }
            HashMap<String, String16> hashMap6 = new HashMap<>();
            webPreferences.h = hashMap6;
            for (int i = 0; i < keyCount6; i++) {
                hashMap6.put(keys6[i], values6[i]);
            }
            // Map at 56, stored into i; this is the last pointer before the first scalar at 64.
            Decoder mapDecoder7 = decoder.readPointer(56, false);
            mapDecoder7.readDataHeaderForMap();
            Decoder keysDecoder7 = mapDecoder7.readPointer(8, false);
            DataHeader keysHeader7 = keysDecoder7.readDataHeaderForPointerArray(-1);
            int keyCount7 = keysHeader7.elementsOrVersion;
            String[] keys7 = new String[keyCount7];
            for (int i = 0; i < keysHeader7.elementsOrVersion; i++) {
                keys7[i] = keysDecoder7.readString((i * 8) + 8, false);
            }
            Decoder valuesDecoder7 = mapDecoder7.readPointer(16, false);
            DataHeader valuesHeader7 = valuesDecoder7.readDataHeaderForPointerArray(keyCount7);
            String16[] values7 = new String16[valuesHeader7.elementsOrVersion];
            for (int i = 0; i < valuesHeader7.elementsOrVersion; i++) {
                values7[i] = String16.decode(valuesDecoder7.readPointer((i * 8) + 8, false));
            }
            HashMap<String, String16> hashMap7 = new HashMap<>();
            webPreferences.i = hashMap7;
            for (int i = 0; i < keyCount7; i++) {
                hashMap7.put(keys7[i], values7[i]);
            }
            // These four ints get no range check, so any 32-bit value read here reaches the field
            // unchanged.
            webPreferences.j = decoder.readInt(64);
            webPreferences.k = decoder.readInt(68);
            webPreferences.l = decoder.readInt(72);
            webPreferences.m = decoder.readInt(76);
            // The string pointer occupies 80 to 87, which is why the first flag byte is 88.
            webPreferences.n = decoder.readString(80, false);
            // readBoolean takes one bit of the given byte. The first eight flags use bits 0 to 7
            // of byte 88, and the pattern continues through bit 7 of byte 95.
            webPreferences.o = decoder.readBoolean(88, 0);
            webPreferences.p = decoder.readBoolean(88, 1);
            webPreferences.q = decoder.readBoolean(88, 2);
            webPreferences.r = decoder.readBoolean(88, 3);
            webPreferences.s = decoder.readBoolean(88, 4);
            webPreferences.t = decoder.readBoolean(88, 5);
            webPreferences.u = decoder.readBoolean(88, 6);
            webPreferences.v = decoder.readBoolean(88, 7);
            webPreferences.w = decoder.readBoolean(89, 0);
            webPreferences.x = decoder.readBoolean(89, 1);
            webPreferences.y = decoder.readBoolean(89, 2);
            webPreferences.z = decoder.readBoolean(89, 3);
            webPreferences.A = decoder.readBoolean(89, 4);
            webPreferences.B = decoder.readBoolean(89, 5);
            webPreferences.C = decoder.readBoolean(89, 6);
            webPreferences.D = decoder.readBoolean(89, 7);
            webPreferences.E = decoder.readBoolean(90, 0);
            webPreferences.F = decoder.readBoolean(90, 1);
            webPreferences.G = decoder.readBoolean(90, 2);
            webPreferences.H = decoder.readBoolean(90, 3);
            webPreferences.I = decoder.readBoolean(90, 4);
            webPreferences.J = decoder.readBoolean(90, 5);
            webPreferences.K = decoder.readBoolean(90, 6);
            webPreferences.L = decoder.readBoolean(90, 7);
            webPreferences.M = decoder.readBoolean(91, 0);
            webPreferences.N = decoder.readBoolean(91, 1);
            webPreferences.O = decoder.readBoolean(91, 2);
            webPreferences.P = decoder.readBoolean(91, 3);
            webPreferences.Q = decoder.readBoolean(91, 4);
            webPreferences.R = decoder.readBoolean(91, 5);
            webPreferences.S = decoder.readBoolean(91, 6);
            webPreferences.T = decoder.readBoolean(91, 7);
            webPreferences.U = decoder.readBoolean(92, 0);
            webPreferences.V = decoder.readBoolean(92, 1);
            webPreferences.W = decoder.readBoolean(92, 2);
            webPreferences.X = decoder.readBoolean(92, 3);
            webPreferences.Y = decoder.readBoolean(92, 4);
            webPreferences.Z = decoder.readBoolean(92, 5);
            webPreferences.a0 = decoder.readBoolean(92, 6);
            webPreferences.b0 = decoder.readBoolean(92, 7);
            webPreferences.c0 = decoder.readBoolean(93, 0);
            webPreferences.d0 = decoder.readBoolean(93, 1);
            webPreferences.e0 = decoder.readBoolean(93, 2);
            webPreferences.f0 = decoder.readBoolean(93, 3);
            webPreferences.g0 = decoder.readBoolean(93, 4);
            webPreferences.h0 = decoder.readBoolean(93, 5);
            webPreferences.i0 = decoder.readBoolean(93, 6);
            webPreferences.j0 = decoder.readBoolean(93, 7);
            webPreferences.p0 = decoder.readBoolean(94, 0);
            webPreferences.q0 = decoder.readBoolean(94, 1);
            webPreferences.r0 = decoder.readBoolean(94, 2);
            webPreferences.s0 = decoder.readBoolean(94, 3);
            webPreferences.t0 = decoder.readBoolean(94, 4);
            webPreferences.w0 = decoder.readBoolean(94, 5);
            webPreferences.x0 = decoder.readBoolean(94, 6);
            webPreferences.y0 = decoder.readBoolean(94, 7);
            webPreferences.z0 = decoder.readBoolean(95, 0);
            webPreferences.A0 = decoder.readBoolean(95, 1);
            webPreferences.C0 = decoder.readBoolean(95, 2);
            webPreferences.D0 = decoder.readBoolean(95, 3);
            webPreferences.E0 = decoder.readBoolean(95, 4);
            webPreferences.F0 = decoder.readBoolean(95, 5);
            webPreferences.G0 = decoder.readBoolean(95, 6);
            webPreferences.H0 = decoder.readBoolean(95, 7);
            // k0 and l0 at 96 and 100 are plain ints. Unlike the int at 104 they pass through no
            // enum step.
            webPreferences.k0 = decoder.readInt(96);
            webPreferences.l0 = decoder.readInt(100);
            // The raw int is stored first and passed to PointerType.validate. PointerType.toKnownValue's result then
            // replaces it, so on return the field holds that result rather than the raw wire
            // value. Every enum-typed int below goes through the same three steps.
            int pointerType = decoder.readInt(104);
            webPreferences.m0 = pointerType;
            PointerType.validate(pointerType);
            webPreferences.m0 = PointerType.toKnownValue(webPreferences.m0);
            // n0 at 108 sits between two enum fields but is stored as read.
            webPreferences.n0 = decoder.readInt(108);
            int hoverType = decoder.readInt(112);
            webPreferences.o0 = hoverType;
            HoverType.validate(hoverType);
            webPreferences.o0 = HoverType.toValue(webPreferences.o0);
            webPreferences.u0 = decoder.readInt(116);
            int editingBehavior = decoder.readInt(120);
            webPreferences.v0 = editingBehavior;
            EditingBehavior.c(editingBehavior);
            webPreferences.v0 = EditingBehavior.b(webPreferences.v0);
            // ViewportStyle at 124 is the last int before the second flag run that starts at 128.
            int viewportStyle = decoder.readInt(124);
            webPreferences.B0 = viewportStyle;
            ViewportStyle.validate(viewportStyle);
            webPreferences.B0 = ViewportStyle.toKnownValue(webPreferences.B0);
            // Thirty-two more flags fill bytes 128 to 131 bit by bit, in the same order encode()
            // writes them.
            webPreferences.I0 = decoder.readBoolean(128, 0);
            webPreferences.K0 = decoder.readBoolean(128, 1);
            webPreferences.L0 = decoder.readBoolean(128, 2);
            webPreferences.M0 = decoder.readBoolean(128, 3);
            webPreferences.O0 = decoder.readBoolean(128, 4);
            webPreferences.P0 = decoder.readBoolean(128, 5);
            webPreferences.b1 = decoder.readBoolean(128, 6);
            webPreferences.c1 = decoder.readBoolean(128, 7);
            webPreferences.d1 = decoder.readBoolean(129, 0);
            webPreferences.e1 = decoder.readBoolean(129, 1);
            webPreferences.i1 = decoder.readBoolean(129, 2);
            webPreferences.k1 = decoder.readBoolean(129, 3);
            webPreferences.l1 = decoder.readBoolean(129, 4);
            webPreferences.m1 = decoder.readBoolean(129, 5);
            webPreferences.n1 = decoder.readBoolean(129, 6);
            webPreferences.o1 = decoder.readBoolean(129, 7);
            webPreferences.p1 = decoder.readBoolean(130, 0);
            webPreferences.q1 = decoder.readBoolean(130, 1);
            webPreferences.r1 = decoder.readBoolean(130, 2);
            webPreferences.s1 = decoder.readBoolean(130, 3);
            webPreferences.t1 = decoder.readBoolean(130, 4);
            webPreferences.u1 = decoder.readBoolean(130, 5);
            webPreferences.v1 = decoder.readBoolean(130, 6);
            webPreferences.w1 = decoder.readBoolean(130, 7);
            webPreferences.x1 = decoder.readBoolean(131, 0);
            webPreferences.y1 = decoder.readBoolean(131, 1);
            webPreferences.z1 = decoder.readBoolean(131, 2);
            webPreferences.A1 = decoder.readBoolean(131, 3);
            webPreferences.B1 = decoder.readBoolean(131, 4);
            webPreferences.C1 = decoder.readBoolean(131, 5);
            webPreferences.D1 = decoder.readBoolean(131, 6);
            webPreferences.E1 = decoder.readBoolean(131, 7);
            // After the flag bytes come two enum ints, at 132 and 136.
            int v8CacheOptions = decoder.readInt(132);
            webPreferences.J0 = v8CacheOptions;
            V8CacheOptions.validate(v8CacheOptions);
            webPreferences.J0 = V8CacheOptions.fromValue(webPreferences.J0);
            int imageAnimationPolicy = decoder.readInt(136);
            webPreferences.N0 = imageAnimationPolicy;
            ImageAnimationPolicy.validate(imageAnimationPolicy);
            webPreferences.N0 = ImageAnimationPolicy.fromInt(webPreferences.N0);
            // readFloat interprets the four bytes at 140 as a float, not an int.
            webPreferences.a1 = decoder.readFloat(140);
            // Ten string pointers are spaced eight bytes apart. Z0, the tenth, is at 144 + 9 * 8 =
            // 216.
            webPreferences.Q0 = decoder.readString(144, false);
            webPreferences.R0 = decoder.readString(152, false);
            webPreferences.S0 = decoder.readString(160, false);
            webPreferences.T0 = decoder.readString(168, false);
            webPreferences.U0 = decoder.readString(176, false);
            webPreferences.V0 = decoder.readString(184, false);
            webPreferences.W0 = decoder.readString(192, false);
            webPreferences.X0 = decoder.readString(200, false);
            webPreferences.Y0 = decoder.readString(208, false);
            webPreferences.Z0 = decoder.readString(216, false);
            // Url.decode gets the sub-decoder for the pointer at 224 and reads the Url's own
            // fields there.
            webPreferences.f1 = Url.decode(decoder.readPointer(224, false));
            // Two floats fill the eight bytes from 232, before the next pointer at 240.
            webPreferences.g1 = decoder.readFloat(232);
            webPreferences.h1 = decoder.readFloat(236);
            webPreferences.j1 = Url.decode(decoder.readPointer(240, false));
            // F1 and G1 fill 248 to 255, so the final flag bytes start at 256.
            webPreferences.F1 = decoder.readFloat(248);
            webPreferences.G1 = decoder.readFloat(252);
            // Eleven flags: all eight bits of 256, then bits 0 to 2 of 257. Bits 3 to 7 of 257
            // hold no field.
            webPreferences.H1 = decoder.readBoolean(256, 0);
            webPreferences.I1 = decoder.readBoolean(256, 1);
            webPreferences.J1 = decoder.readBoolean(256, 2);
            webPreferences.K1 = decoder.readBoolean(256, 3);
            webPreferences.P1 = decoder.readBoolean(256, 4);
            webPreferences.Q1 = decoder.readBoolean(256, 5);
            webPreferences.S1 = decoder.readBoolean(256, 6);
            webPreferences.V1 = decoder.readBoolean(256, 7);
            webPreferences.W1 = decoder.readBoolean(257, 0);
            webPreferences.X1 = decoder.readBoolean(257, 1);
            webPreferences.Y1 = decoder.readBoolean(257, 2);
            // Five enum ints at 260 to 276 close the scalar part. The last ends at 280, where the
            // two int maps start.
            int autoplayPolicy = decoder.readInt(260);
            webPreferences.L1 = autoplayPolicy;
            AutoplayPolicy.validate(autoplayPolicy);
            webPreferences.L1 = AutoplayPolicy.toRawValue(webPreferences.L1);
            int preferredColorScheme = decoder.readInt(264);
            webPreferences.M1 = preferredColorScheme;
            PreferredColorScheme.checkValid(preferredColorScheme);
            webPreferences.M1 = PreferredColorScheme.toValue(webPreferences.M1);
            int preferredContrast = decoder.readInt(268);
            webPreferences.N1 = preferredContrast;
            PreferredContrast.checkValid(preferredContrast);
            webPreferences.N1 = PreferredContrast.toValue(webPreferences.N1);
            // Both 272 and 276 hold EffectiveConnectionType values, each validated and converted
            // by the same pair of calls.
            int connectionType = decoder.readInt(272);
            webPreferences.O1 = connectionType;
            EffectiveConnectionType.validate(connectionType);
            webPreferences.O1 = EffectiveConnectionType.toValue(webPreferences.O1);
            int secondaryConnectionType = decoder.readInt(276);
            webPreferences.R1 = secondaryConnectionType;
            EffectiveConnectionType.validate(secondaryConnectionType);
            webPreferences.R1 = EffectiveConnectionType.toValue(webPreferences.R1);
            // An int-to-int map is read as two packed int arrays rather than pointer arrays: keys
            // at 8 and values at 16 of the map struct.
            Decoder intMapDecoder = decoder.readPointer(280, false);
            intMapDecoder.readDataHeaderForMap();
            // The -1 accepts any key count. Each key goes through EffectiveConnectionType.validate
            // before the values are even read, and the values themselves get no check.
            int[] intKeys = intMapDecoder.readInts(8, 0, -1);
            for (int i = 0; i < intKeys.length; i++) {
                EffectiveConnectionType.validate(intKeys[i]);
            }
            // Passing intKeys.length as the expected count ties the values array to the keys, and
            // the put loop relies on that match.
            int[] intValues = intMapDecoder.readInts(16, 0, intKeys.length);
            // Keys and values are boxed into a HashMap, and a repeated key keeps its last value.
            // Unlike O1 and R1, the keys are not replaced by EffectiveConnectionType.toValue.
            HashMap<Integer, Integer> hashMap8 = new HashMap<>();
            webPreferences.T1 = hashMap8;
            for (int i = 0; i < intKeys.length; i++) {
                hashMap8.put(Integer.valueOf(intKeys[i]), Integer.valueOf(intValues[i]));
            }
            // U1 is read the same way from the last pointer at 288.
            Decoder intMapDecoder2 = decoder.readPointer(288, false);
            intMapDecoder2.readDataHeaderForMap();
            int[] intKeys2 = intMapDecoder2.readInts(8, 0, -1);
            for (int i = 0; i < intKeys2.length; i++) {
                EffectiveConnectionType.validate(intKeys2[i]);
            }
            int[] intValues2 = intMapDecoder2.readInts(16, 0, intKeys2.length);
            HashMap<Integer, Integer> hashMap9 = new HashMap<>();
            webPreferences.U1 = hashMap9;
            for (int i = 0; i < intKeys2.length; i++) {
                hashMap9.put(Integer.valueOf(intKeys2[i]), Integer.valueOf(intValues2[i]));
            }
            // Reached only when every read and check above has completed. The finally block still
            // lowers the stack depth before the return finishes.
            return webPreferences;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /**
     * Writes every field at the same offset and bit that decode() reads. Changing one side alone breaks
     * the round trip.
     */
    @Override
    public final void encode(Encoder encoder) {
        // The struct is started with header a2 whatever this instance's version, so the header
        // always says 296 bytes. Every offset below is relative to this encoder.
        Encoder structEncoder = encoder.getEncoderAtDataOffset(a2);
        // Each map is written as a keys array at offset 8 and a values array at offset 16.
        if (this.c == null) {
            // A null map is written as a null pointer in its slot, not as an empty map.
            structEncoder.encodeNullPointer(8, false);
        } else {
            // Opens the map struct at slot 8. The key and value arrays are then written inside it,
            // at its own slots 8 and 16.
            Encoder mapEncoder = structEncoder.encoderForMap(8);
            // One pass over entrySet fills keys and values together, so index i of both arrays
            // belongs to the same entry. The wire order is the map's iteration order; a two-entry
            // map gives indexes 0 and 1 in each array.
            int size = this.c.size();
            String[] keys = new String[size];
            String16[] values = new String16[size];
            int index = 0;
            for (Map.Entry<String, String16> entry : this.c.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }
            // Arguments are the element count, the slot in the map struct (8 for keys), and -1 for
            // no fixed length. Each key then goes to i * 8 + 8, the spacing decode() reads.
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                keysEncoder.encode(keys[i], (i * 8) + 8, false);
            }
            // Values go to slot 16 with the same count. decode() checks that the values array is
            // as long as the keys array.
            Encoder valuesEncoder = mapEncoder.encodePointerArray(size, 16, -1);
            for (int i = 0; i < size; i++) {
                valuesEncoder.encode(values[i], (i * 8) + 8, false);
            }
        }
        // Maps d through i repeat this block at slots 16 to 56, in the same order decode() reads
        // them.
        if (this.d == null) {
            structEncoder.encodeNullPointer(16, false);
        } else {
            Encoder mapEncoder = structEncoder.encoderForMap(16);
            int size = this.d.size();
            String[] keys = new String[size];
            String16[] values = new String16[size];
            int index = 0;
            for (Map.Entry<String, String16> entry : this.d.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                keysEncoder.encode(keys[i], (i * 8) + 8, false);
            }
            Encoder valuesEncoder = mapEncoder.encodePointerArray(size, 16, -1);
            for (int i = 0; i < size; i++) {
                valuesEncoder.encode(values[i], (i * 8) + 8, false);
            }
        }
        // Map e, at slot 24.
        if (this.e == null) {
            structEncoder.encodeNullPointer(24, false);
        } else {
            Encoder mapEncoder = structEncoder.encoderForMap(24);
            int size = this.e.size();
            String[] keys = new String[size];
            String16[] values = new String16[size];
            int index = 0;
            for (Map.Entry<String, String16> entry : this.e.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                keysEncoder.encode(keys[i], (i * 8) + 8, false);
            }
            Encoder valuesEncoder = mapEncoder.encodePointerArray(size, 16, -1);
            for (int i = 0; i < size; i++) {
                valuesEncoder.encode(values[i], (i * 8) + 8, false);
            }
        }
        // Map f, at slot 32.
        if (this.f == null) {
            structEncoder.encodeNullPointer(32, false);
        } else {
            Encoder mapEncoder = structEncoder.encoderForMap(32);
            int size = this.f.size();
            String[] keys = new String[size];
            String16[] values = new String16[size];
            int index = 0;
            for (Map.Entry<String, String16> entry : this.f.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                keysEncoder.encode(keys[i], (i * 8) + 8, false);
            }
            Encoder valuesEncoder = mapEncoder.encodePointerArray(size, 16, -1);
            for (int i = 0; i < size; i++) {
                valuesEncoder.encode(values[i], (i * 8) + 8, false);
            }
        }
        // Map g, at slot 40.
        if (this.g == null) {
            structEncoder.encodeNullPointer(40, false);
        } else {
            Encoder mapEncoder = structEncoder.encoderForMap(40);
            int size = this.g.size();
            String[] keys = new String[size];
            String16[] values = new String16[size];
            int index = 0;
            for (Map.Entry<String, String16> entry : this.g.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                keysEncoder.encode(keys[i], (i * 8) + 8, false);
            }
            Encoder valuesEncoder = mapEncoder.encodePointerArray(size, 16, -1);
            for (int i = 0; i < size; i++) {
                valuesEncoder.encode(values[i], (i * 8) + 8, false);
            }
        }
        // Map h, at slot 48.
        if (this.h == null) {
            structEncoder.encodeNullPointer(48, false);
        } else {
            Encoder mapEncoder = structEncoder.encoderForMap(48);
            int size = this.h.size();
            String[] keys = new String[size];
            String16[] values = new String16[size];
            int index = 0;
            for (Map.Entry<String, String16> entry : this.h.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                keysEncoder.encode(keys[i], (i * 8) + 8, false);
            }
            Encoder valuesEncoder = mapEncoder.encodePointerArray(size, 16, -1);
            for (int i = 0; i < size; i++) {
                valuesEncoder.encode(values[i], (i * 8) + 8, false);
            }
        }
        // Map i, at slot 56, the last map before the scalars.
        if (this.i == null) {
            structEncoder.encodeNullPointer(56, false);
        } else {
            Encoder mapEncoder = structEncoder.encoderForMap(56);
            int size = this.i.size();
            String[] keys = new String[size];
            String16[] values = new String16[size];
            int index = 0;
            for (Map.Entry<String, String16> entry : this.i.entrySet()) {
                keys[index] = entry.getKey();
                values[index] = entry.getValue();
                index++;
            }
            Encoder keysEncoder = mapEncoder.encodePointerArray(size, 8, -1);
            for (int i = 0; i < size; i++) {
                keysEncoder.encode(keys[i], (i * 8) + 8, false);
            }
            Encoder valuesEncoder = mapEncoder.encodePointerArray(size, 16, -1);
            for (int i = 0; i < size; i++) {
                valuesEncoder.encode(values[i], (i * 8) + 8, false);
            }
        }
        // The scalar writes below mirror the reads in decode(), offset for offset and bit for bit.
        structEncoder.encode(this.j, 64);
        structEncoder.encode(this.k, 68);
        structEncoder.encode(this.l, 72);
        structEncoder.encode(this.m, 76);
        // The string at 80 is written with false as the last argument, matching the false decode()
        // passes when reading that slot.
        structEncoder.encode(this.n, 80, false);
        // Each flag sets one bit of its byte. Byte 88 bit 0 through byte 95 bit 7 hold the first
        // 64 flags.
        structEncoder.encode(this.o, 88, 0);
        structEncoder.encode(this.p, 88, 1);
        structEncoder.encode(this.q, 88, 2);
        structEncoder.encode(this.r, 88, 3);
        structEncoder.encode(this.s, 88, 4);
        structEncoder.encode(this.t, 88, 5);
        structEncoder.encode(this.u, 88, 6);
        structEncoder.encode(this.v, 88, 7);
        structEncoder.encode(this.w, 89, 0);
        structEncoder.encode(this.x, 89, 1);
        structEncoder.encode(this.y, 89, 2);
        structEncoder.encode(this.z, 89, 3);
        structEncoder.encode(this.A, 89, 4);
        structEncoder.encode(this.B, 89, 5);
        structEncoder.encode(this.C, 89, 6);
        structEncoder.encode(this.D, 89, 7);
        structEncoder.encode(this.E, 90, 0);
        structEncoder.encode(this.F, 90, 1);
        structEncoder.encode(this.G, 90, 2);
        structEncoder.encode(this.H, 90, 3);
        structEncoder.encode(this.I, 90, 4);
        structEncoder.encode(this.J, 90, 5);
        structEncoder.encode(this.K, 90, 6);
        structEncoder.encode(this.L, 90, 7);
        structEncoder.encode(this.M, 91, 0);
        structEncoder.encode(this.N, 91, 1);
        structEncoder.encode(this.O, 91, 2);
        structEncoder.encode(this.P, 91, 3);
        structEncoder.encode(this.Q, 91, 4);
        structEncoder.encode(this.R, 91, 5);
        structEncoder.encode(this.S, 91, 6);
        structEncoder.encode(this.T, 91, 7);
        structEncoder.encode(this.U, 92, 0);
        structEncoder.encode(this.V, 92, 1);
        structEncoder.encode(this.W, 92, 2);
        structEncoder.encode(this.X, 92, 3);
        structEncoder.encode(this.Y, 92, 4);
        structEncoder.encode(this.Z, 92, 5);
        structEncoder.encode(this.a0, 92, 6);
        structEncoder.encode(this.b0, 92, 7);
        structEncoder.encode(this.c0, 93, 0);
        structEncoder.encode(this.d0, 93, 1);
        structEncoder.encode(this.e0, 93, 2);
        structEncoder.encode(this.f0, 93, 3);
        structEncoder.encode(this.g0, 93, 4);
        structEncoder.encode(this.h0, 93, 5);
        structEncoder.encode(this.i0, 93, 6);
        structEncoder.encode(this.j0, 93, 7);
        structEncoder.encode(this.p0, 94, 0);
        structEncoder.encode(this.q0, 94, 1);
        structEncoder.encode(this.r0, 94, 2);
        structEncoder.encode(this.s0, 94, 3);
        structEncoder.encode(this.t0, 94, 4);
        structEncoder.encode(this.w0, 94, 5);
        structEncoder.encode(this.x0, 94, 6);
        structEncoder.encode(this.y0, 94, 7);
        structEncoder.encode(this.z0, 95, 0);
        structEncoder.encode(this.A0, 95, 1);
        structEncoder.encode(this.C0, 95, 2);
        structEncoder.encode(this.D0, 95, 3);
        structEncoder.encode(this.E0, 95, 4);
        structEncoder.encode(this.F0, 95, 5);
        structEncoder.encode(this.G0, 95, 6);
        structEncoder.encode(this.H0, 95, 7);
        structEncoder.encode(this.k0, 96);
        structEncoder.encode(this.l0, 100);
        // Enum-typed ints such as this one are written as held, with no validate call; only
        // decode() checks them.
        structEncoder.encode(this.m0, 104);
        structEncoder.encode(this.n0, 108);
        structEncoder.encode(this.o0, 112);
        structEncoder.encode(this.u0, 116);
        structEncoder.encode(this.v0, 120);
        structEncoder.encode(this.B0, 124);
        // Second flag run, bytes 128 to 131, in the same bit order decode() uses.
        structEncoder.encode(this.I0, 128, 0);
        structEncoder.encode(this.K0, 128, 1);
        structEncoder.encode(this.L0, 128, 2);
        structEncoder.encode(this.M0, 128, 3);
        structEncoder.encode(this.O0, 128, 4);
        structEncoder.encode(this.P0, 128, 5);
        structEncoder.encode(this.b1, 128, 6);
        structEncoder.encode(this.c1, 128, 7);
        structEncoder.encode(this.d1, 129, 0);
        structEncoder.encode(this.e1, 129, 1);
        structEncoder.encode(this.i1, 129, 2);
        structEncoder.encode(this.k1, 129, 3);
        structEncoder.encode(this.l1, 129, 4);
        structEncoder.encode(this.m1, 129, 5);
        structEncoder.encode(this.n1, 129, 6);
        structEncoder.encode(this.o1, 129, 7);
        structEncoder.encode(this.p1, 130, 0);
        structEncoder.encode(this.q1, 130, 1);
        structEncoder.encode(this.r1, 130, 2);
        structEncoder.encode(this.s1, 130, 3);
        structEncoder.encode(this.t1, 130, 4);
        structEncoder.encode(this.u1, 130, 5);
        structEncoder.encode(this.v1, 130, 6);
        structEncoder.encode(this.w1, 130, 7);
        structEncoder.encode(this.x1, 131, 0);
        structEncoder.encode(this.y1, 131, 1);
        structEncoder.encode(this.z1, 131, 2);
        structEncoder.encode(this.A1, 131, 3);
        structEncoder.encode(this.B1, 131, 4);
        structEncoder.encode(this.C1, 131, 5);
        structEncoder.encode(this.D1, 131, 6);
        structEncoder.encode(this.E1, 131, 7);
        // J0 and N0 are enum values, written unchecked at 132 and 136.
        structEncoder.encode(this.J0, 132);
        structEncoder.encode(this.N0, 136);
        // The float is written at 140, where decode() reads it back.
        structEncoder.encode(this.a1, 140);
        // Ten strings at 144 to 216, eight bytes apart.
        structEncoder.encode(this.Q0, 144, false);
        structEncoder.encode(this.R0, 152, false);
        structEncoder.encode(this.S0, 160, false);
        structEncoder.encode(this.T0, 168, false);
        structEncoder.encode(this.U0, 176, false);
        structEncoder.encode(this.V0, 184, false);
        structEncoder.encode(this.W0, 192, false);
        structEncoder.encode(this.X0, 200, false);
        structEncoder.encode(this.Y0, 208, false);
        structEncoder.encode(this.Z0, 216, false);
        // The Url is written as a pointer to its own struct. false here mirrors the false decode()
        // passes for the same slot.
        structEncoder.encode(this.f1, 224, false);
        structEncoder.encode(this.g1, 232);
        structEncoder.encode(this.h1, 236);
        structEncoder.encode(this.j1, 240, false);
        structEncoder.encode(this.F1, 248);
        structEncoder.encode(this.G1, 252);
        // The last eleven flags, ending at byte 257 bit 2.
        structEncoder.encode(this.H1, 256, 0);
        structEncoder.encode(this.I1, 256, 1);
        structEncoder.encode(this.J1, 256, 2);
        structEncoder.encode(this.K1, 256, 3);
        structEncoder.encode(this.P1, 256, 4);
        structEncoder.encode(this.Q1, 256, 5);
        structEncoder.encode(this.S1, 256, 6);
        structEncoder.encode(this.V1, 256, 7);
        structEncoder.encode(this.W1, 257, 0);
        structEncoder.encode(this.X1, 257, 1);
        structEncoder.encode(this.Y1, 257, 2);
        // Five enum ints at 260 to 276, written unchecked.
        structEncoder.encode(this.L1, 260);
        structEncoder.encode(this.M1, 264);
        structEncoder.encode(this.N1, 268);
        structEncoder.encode(this.O1, 272);
        structEncoder.encode(this.R1, 276);
        // An int map goes out as two packed int arrays at 8 and 16 of its map struct, not as
        // pointer arrays.
        if (this.T1 == null) {
            structEncoder.encodeNullPointer(280, false);
        } else {
            Encoder mapEncoder = structEncoder.encoderForMap(280);
            int size = this.T1.size();
            // Each entry is unboxed with intValue as it is copied. A null key or value would throw
            // NullPointerException there.
            int[] keys = new int[size];
            int[] values = new int[size];
            int index = 0;
            for (Map.Entry<Integer, Integer> entry : this.T1.entrySet()) {
                keys[index] = entry.getKey().intValue();
                values[index] = entry.getValue().intValue();
                index++;
            }
            // Both arrays are written with -1, so no length is fixed here. Matching counts come
            // from filling both arrays in one loop.
            mapEncoder.encode(keys, 8, 0, -1);
            mapEncoder.encode(values, 16, 0, -1);
        }
        // U1 is the last field, so its null case writes the null pointer and returns at once.
        if (this.U1 == null) {
            structEncoder.encodeNullPointer(288, false);
            return;
        }
        // The same two-array map encoding, at the struct's final slot, 288.
        Encoder mapEncoder = structEncoder.encoderForMap(288);
        int size = this.U1.size();
        int[] keys = new int[size];
        int[] values = new int[size];
        int index = 0;
        for (Map.Entry<Integer, Integer> entry : this.U1.entrySet()) {
            keys[index] = entry.getKey().intValue();
            values[index] = entry.getValue().intValue();
            index++;
        }
        mapEncoder.encode(keys, 8, 0, -1);
        mapEncoder.encode(values, 16, 0, -1);
    }

    /**
     * Creates a version 0 instance with Java defaults: every map, string and Url field starts
     * null. A map left null is written by encode() as a null pointer.
     */
    public WebPreferences() {
        this(0);
    }
}
