/*
 * Serializes a struct of four booleans, a BigBuffer and two X509Certificate arrays to and from a
 * 48-byte version-0 layout. decode and encode must use the same offsets: the flags share the byte
 * at 8 as bits 0 to 3, data sits inline from 16, and each certificate array is reached through a
 * pointer, at 32 and at 40. Array decoding calls X509Certificate.decode once for every element,
 * each through its own pointer.
 */
package org.chromium.cert_verifier.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.network.mojom.X509Certificate;

public final class CertVerifierConfig extends Struct {

    /**
     * 48 = 8 bytes before offset 8, 8 for the flag byte and its padding, 16 for data from offset
     * 16, and 8 each for the pointers at 32 and 40.
     */
    private static final int STRUCT_SIZE = 48;

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    /**
     * The four flags are packed into one byte: flagN is bit N of offset 8 in both encode and
     * decode, for example flag2 is bit 2.
     */
    public boolean flag0;
    public boolean flag1;
    public boolean flag2;
    public boolean flag3;
    public BigBuffer data;
    public X509Certificate[] certificates;
    public X509Certificate[] extraCertificates;



    public CertVerifierConfig(int version) {
        super(STRUCT_SIZE, version);
    }

    public CertVerifierConfig() {
        this(0);
    }

    public static CertVerifierConfig decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            CertVerifierConfig result = new CertVerifierConfig(mainDataHeader.elementsOrVersion);

            result.flag0 = decoder0.readBoolean(8, 0);

            result.flag1 = decoder0.readBoolean(8, 1);

            result.flag2 = decoder0.readBoolean(8, 2);

            result.flag3 = decoder0.readBoolean(8, 3);


            // data is decoded inline at offset 16 rather than through readPointer, so it takes the
            // 16 bytes up to the certificates pointer at 32.
            result.data = BigBuffer.decode(decoder0, 16);

            // Follows the pointer at offset 32 to the certificates array; the false argument
            // matches the one encode uses for that pointer.
            Decoder decoder1 = decoder0.readPointer(32, false);
            {
                // The array header supplies the element count in elementsOrVersion, and -1 is the
                // same value encode passes to encodePointerArray.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.certificates = new X509Certificate[si1.elementsOrVersion];
                // Element pointers follow the array's 8-byte header, so element i sits at 8 + 8*i:
                // element 0 at 8, element 2 at 24, each leading to its own X509Certificate struct.
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.certificates[i1] = X509Certificate.decode(decoder2);
                }
            }

            // decoder1 is reused for the second array, which has the same layout and is reached
            // from the pointer at offset 40.
            decoder1 = decoder0.readPointer(40, false);
            {
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.extraCertificates = new X509Certificate[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.extraCertificates[i1] = X509Certificate.decode(decoder2);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.flag0, 8, 0);

        encoder0.encode(this.flag1, 8, 1);

        encoder0.encode(this.flag2, 8, 2);

        encoder0.encode(this.flag3, 8, 3);


        encoder0.encode(this.data, 16, false);

        // A non-null array is written as a pointer array of its length, with each certificate
        // encoded at the same 8 + 8*i slots that decode reads back.
        if (this.certificates != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.certificates.length, 32, -1);
            for (int i0 = 0; i0 < this.certificates.length; ++i0) {
                encoder1.encode(this.certificates[i0], 8 + 8 * i0, false);
            }

        } else {
            encoder0.encodeNullPointer(32, false);

        }
        if (this.extraCertificates != null) {
            Encoder encoder1 = encoder0.encodePointerArray(this.extraCertificates.length, 40, -1);
            for (int i0 = 0; i0 < this.extraCertificates.length; ++i0) {
                encoder1.encode(this.extraCertificates[i0], 8 + 8 * i0, false);
            }

        } else {
            encoder0.encodeNullPointer(40, false);

        }
    }
}
