/*
 * Holds the options for creating a public key credential and converts them to and from a 112-byte
 * Mojo struct. decode reads each field at a fixed offset and decodes nested structs and pointer
 * arrays through their own decode methods. It also checks the three int fields, j, n and r,
 * against their enum validators. encode writes the same offsets, flags and bit positions without
 * those checks. The two methods must keep offsets, nullability flags and bit positions identical,
 * since the wire form carries no field names.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class PublicKeyCredentialCreationOptions extends Struct {
    public static final DataHeader[] x;
    /**
     * The 112 bytes end with the nullable pointer w at offset 104, which fills bytes 104 to 111.
     */
    public static final DataHeader y = new DataHeader(112, 0);
    public int j;
    public CableRegistration k;
    public byte[] e;
    /**
     * u and v start false explicitly. The other booleans also start false by Java default, so a
     * locally built struct sends all seven bits clear unless they are set.
     */
    public boolean u = false;
    public boolean q;
    public boolean o;
    public PublicKeyCredentialDescriptor[] h;
    public boolean s;
    public String p;
    public AuthenticatorSelectionCriteria i;
    public TimeDelta g;
    public PublicKeyCredentialRpEntity c;
    public PublicKeyCredentialParameters[] f;
    public PublicKeyCredentialUserEntity d;
    public boolean l;
    public boolean m;
    public int n;
    public int r;
    public RemoteDesktopClientOverride w;
    public byte[] t;
    public boolean v = false;

    static {
        DataHeader[] dataHeaderArr = {y};
        x = dataHeaderArr;
    }

    public PublicKeyCredentialCreationOptions(int i) {
        super(112, i);
    }

    public PublicKeyCredentialCreationOptions() {
        this(0);
    }

    public static PublicKeyCredentialCreationOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            PublicKeyCredentialCreationOptions result = new PublicKeyCredentialCreationOptions(decoder0.readAndValidateDataHeader(x).elementsOrVersion);
            result.c = PublicKeyCredentialRpEntity.decode(decoder0.readPointer(8, false));
            result.d = PublicKeyCredentialUserEntity.decode(decoder0.readPointer(16, false));
            result.e = decoder0.readBytes(24, 0, -1);
            // f is a required pointer array. readDataHeaderForPointerArray(-1) accepts any element
            // count, and element i is read at (i*8)+8 inside the array; for example, element 2 is
            // at 24, after the array's 8-byte header.
            Decoder decoder1 = decoder0.readPointer(32, false);
            DataHeader si0 = decoder1.readDataHeaderForPointerArray(-1);
            result.f = new PublicKeyCredentialParameters[si0.elementsOrVersion];
            for (int i0 = 0; i0 < si0.elementsOrVersion; i0++) {
                result.f[i0] = PublicKeyCredentialParameters.decode(decoder1.readPointer((i0 * 8) + 8, false));
            }
            // readPointer(40, true) accepts a null pointer here, unlike the required fields read
            // with false.
            result.g = TimeDelta.decode(decoder0.readPointer(40, true));
            // h is read the same way as f, from offset 48. A zero-count array yields an empty h,
            // and the loop does not run.
            Decoder decoder12 = decoder0.readPointer(48, false);
            DataHeader si02 = decoder12.readDataHeaderForPointerArray(-1);
            result.h = new PublicKeyCredentialDescriptor[si02.elementsOrVersion];
            for (int i02 = 0; i02 < si02.elementsOrVersion; i02++) {
                result.h[i02] = PublicKeyCredentialDescriptor.decode(decoder12.readPointer((i02 * 8) + 8, false));
            }
            Decoder decoder2 = decoder0;
            result.i = AuthenticatorSelectionCriteria.decode(decoder2.readPointer(56, true));
            result.j = decoder2.readInt(64);
            // An out-of-range value throws here. The finally block still calls decreaseStackDepth(), and no partial
            // result is returned.
            AttestationConveyancePreference.validate(result.j);
            result.j = AttestationConveyancePreference.toValue(result.j);
            // Boolean flags are packed as bits of the byte at offset 68.
            result.l = decoder2.readBoolean(68, 0);
            result.m = decoder2.readBoolean(68, 1);
            result.o = decoder2.readBoolean(68, 2);
            result.q = decoder2.readBoolean(68, 3);
            result.s = decoder2.readBoolean(68, 4);
            result.u = decoder2.readBoolean(68, 5);
            // The bit order l, m, o, q, s, u, v maps to bits 0 to 6 and must match encode(). For
            // example, a flag byte of 64 sets only v.
            result.v = decoder2.readBoolean(68, 6);
            // k starts at 72, not 69, because the pointer after the int at 64 and the flag byte at
            // 68 is placed on the next 8-byte boundary.
            result.k = CableRegistration.decode(decoder0.readPointer(72, true));
            result.n = decoder0.readInt(80);
            // ProtectionPolicy accepts only 0 to 3, so a wire value of 4 throws here. toKnownValue
            // then keeps the value as it is.
            ProtectionPolicy.validate(result.n);
            result.n = ProtectionPolicy.toKnownValue(result.n);
            result.r = decoder0.readInt(84);
            // r gets the same validate-then-convert treatment as j, using LargeBlobSupport.
            LargeBlobSupport.validate(result.r);
            result.r = LargeBlobSupport.toValue(result.r);
            // p, t and w are read as nullable (true, or array flag 1), so each may come back null.
            result.p = decoder0.readString(88, true);
            result.t = decoder0.readBytes(96, 1, -1);
            result.w = RemoteDesktopClientOverride.e(decoder0.readPointer(104, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(y);
        encoder1.encode(this.c, 8, false);
        encoder1.encode(this.d, 16, false);
        encoder1.encode(this.e, 24, 0, -1);
        PublicKeyCredentialParameters[] publicKeyCredentialParametersArr = this.f;
        // A null f becomes a null pointer written with nullable false, the same requirement
        // decode() applies at offset 32.
        if (publicKeyCredentialParametersArr != null) {
            // encodePointerArray sets up length slots, and each element is then written at (i*8)+8
            // inside the array, mirroring the reads in decode().
            Encoder encoder2 = encoder1.encodePointerArray(publicKeyCredentialParametersArr.length, 32, -1);
            for (int i0 = 0; i0 < this.f.length; i0++) {
                encoder2.encode(this.f[i0], (i0 * 8) + 8, false);
            }
        } else {
            encoder1.encodeNullPointer(32, false);
        }
        encoder1.encode(this.g, 40, true);
        PublicKeyCredentialDescriptor[] publicKeyCredentialDescriptorArr = this.h;
        if (publicKeyCredentialDescriptorArr != null) {
            Encoder encoder22 = encoder1.encodePointerArray(publicKeyCredentialDescriptorArr.length, 48, -1);
            for (int i02 = 0; i02 < this.h.length; i02++) {
                encoder22.encode(this.h[i02], (i02 * 8) + 8, false);
            }
        } else {
            encoder1.encodeNullPointer(48, false);
        }
        encoder1.encode(this.i, 56, true);
        // Unlike decode(), encode() writes j, n and r without enum validation.
        encoder1.encode(this.j, 64);
        encoder1.encode(this.l, 68, 0);
        encoder1.encode(this.m, 68, 1);
        encoder1.encode(this.o, 68, 2);
        encoder1.encode(this.q, 68, 3);
        encoder1.encode(this.s, 68, 4);
        encoder1.encode(this.u, 68, 5);
        encoder1.encode(this.v, 68, 6);
        encoder1.encode(this.k, 72, true);
        encoder1.encode(this.n, 80);
        encoder1.encode(this.r, 84);
        encoder1.encode(this.p, 88, true);
        encoder1.encode(this.t, 96, 1, -1);
        encoder1.encode(this.w, 104, true);
    }
}
