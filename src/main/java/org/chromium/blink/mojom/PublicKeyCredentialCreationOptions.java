package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class PublicKeyCredentialCreationOptions extends Struct {
    public static final DataHeader[] x;
    /**
     * 112 bytes: the last field, w, starts at offset 104 and takes 8 bytes.
     */
    public static final DataHeader y = new DataHeader(112, 0);
    public int j;
    public CableRegistration k;
    public byte[] e;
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

    public static PublicKeyCredentialCreationOptions e(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.c();
        try {
            PublicKeyCredentialCreationOptions result = new PublicKeyCredentialCreationOptions(decoder0.d(x).b);
            result.c = PublicKeyCredentialRpEntity.decode(decoder0.D(8, false));
            result.d = PublicKeyCredentialUserEntity.decode(decoder0.D(16, false));
            result.e = decoder0.j(24, 0, -1);
            Decoder decoder1 = decoder0.D(32, false);
            // Elements of the array block start at offset 8 and are 8 bytes apart. For example,
            // element 2 is at 8 + 2*8 = 24.
            DataHeader si0 = decoder1.q(-1);
            result.f = new PublicKeyCredentialParameters[si0.b];
            for (int i0 = 0; i0 < si0.b; i0++) {
                result.f[i0] = PublicKeyCredentialParameters.e(decoder1.D((i0 * 8) + 8, false));
            }
            result.g = TimeDelta.decode(decoder0.D(40, true));
            Decoder decoder12 = decoder0.D(48, false);
            DataHeader si02 = decoder12.q(-1);
            result.h = new PublicKeyCredentialDescriptor[si02.b];
            for (int i02 = 0; i02 < si02.b; i02++) {
                result.h[i02] = PublicKeyCredentialDescriptor.e(decoder12.D((i02 * 8) + 8, false));
            }
            Decoder decoder2 = decoder0;
            result.i = AuthenticatorSelectionCriteria.decode(decoder2.D(56, true));
            result.j = decoder2.x(64);
            // An out-of-range value throws here. The finally block still calls a(), and no partial
            // result is returned.
            AttestationConveyancePreference.validate(result.j);
            result.j = AttestationConveyancePreference.toValue(result.j);
            // Boolean flags are packed as bits of the byte at offset 68.
            result.l = decoder2.g(68, 0);
            result.m = decoder2.g(68, 1);
            result.o = decoder2.g(68, 2);
            result.q = decoder2.g(68, 3);
            result.s = decoder2.g(68, 4);
            result.u = decoder2.g(68, 5);
            result.v = decoder2.g(68, 6);
            result.k = CableRegistration.decode(decoder0.D(72, true));
            // n and r are 4-byte ints that share the 8-byte slot at 80. Each is range-checked
            // against its own enum.
            result.n = decoder0.x(80);
            ProtectionPolicy.c(result.n);
            result.n = ProtectionPolicy.b(result.n);
            result.r = decoder0.x(84);
            LargeBlobSupport.validate(result.r);
            result.r = LargeBlobSupport.toValue(result.r);
            result.p = decoder0.K(88, true);
            result.t = decoder0.j(96, 1, -1);
            result.w = RemoteDesktopClientOverride.e(decoder0.D(104, true));
            return result;
        } finally {
            decoder0.a();
        }
    }

    @Override
    public final void a(Encoder encoder0) {
        Encoder encoder1 = encoder0.N(y);
        encoder1.r(this.c, 8, false);
        encoder1.r(this.d, 16, false);
        encoder1.w(this.e, 24, 0, -1);
        PublicKeyCredentialParameters[] publicKeyCredentialParametersArr = this.f;
        // A null array takes the G path. Otherwise each element goes to 8 + 8*i, the same
        // positions the decode loop reads.
        if (publicKeyCredentialParametersArr != null) {
            Encoder encoder2 = encoder1.H(publicKeyCredentialParametersArr.length, 32, -1);
            for (int i0 = 0; i0 < this.f.length; i0++) {
                encoder2.r(this.f[i0], (i0 * 8) + 8, false);
            }
        } else {
            encoder1.G(32, false);
        }
        encoder1.r(this.g, 40, true);
        PublicKeyCredentialDescriptor[] publicKeyCredentialDescriptorArr = this.h;
        if (publicKeyCredentialDescriptorArr != null) {
            Encoder encoder22 = encoder1.H(publicKeyCredentialDescriptorArr.length, 48, -1);
            for (int i02 = 0; i02 < this.h.length; i02++) {
                encoder22.r(this.h[i02], (i02 * 8) + 8, false);
            }
        } else {
            encoder1.G(48, false);
        }
        encoder1.r(this.i, 56, true);
        // Enum fields are written without any range check. Only decoding validates them.
        encoder1.j(this.j, 64);
        // The bit order must match the decode: l=0, m=1, o=2, q=3, s=4, u=5, v=6.
        encoder1.v(this.l, 68, 0);
        encoder1.v(this.m, 68, 1);
        encoder1.v(this.o, 68, 2);
        encoder1.v(this.q, 68, 3);
        encoder1.v(this.s, 68, 4);
        encoder1.v(this.u, 68, 5);
        encoder1.v(this.v, 68, 6);
        encoder1.r(this.k, 72, true);
        encoder1.j(this.n, 80);
        encoder1.j(this.r, 84);
        encoder1.l(this.p, 88, true);
        encoder1.w(this.t, 96, 1, -1);
        encoder1.r(this.w, 104, true);
    }
}
