/*
 * Describes one DNS-over-HTTPS server as a 24-byte mojo struct: a template string at offset 8 and,
 * at offset 16, an array of arrays of IpAddress. decode walks both array levels and hands each
 * element's decoder to IpAddress.decode. encode mirrors that walk, writing each inner array
 * through a pointer slot in the outer one. Every pointer in the struct is written and read with
 * nullable false.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DnsOverHttpsServerConfig extends Struct {
    public static final DataHeader[] DATA_HEADERS;
    public static final DataHeader DATA_HEADER;
    public IpAddress[][] ipAddresses;
    public String serverTemplate;

    static {
        DataHeader[] dataHeaderArr = new DataHeader[1];
        DataHeader dataHeader = new DataHeader(24, 0);
        DATA_HEADER = dataHeader;
        dataHeaderArr[0] = dataHeader;
        DATA_HEADERS = dataHeaderArr;
    }

    public DnsOverHttpsServerConfig(int version) {
        super(24, version);
    }

    public DnsOverHttpsServerConfig() {
        this(0);
    }

    public static DnsOverHttpsServerConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DnsOverHttpsServerConfig result = new DnsOverHttpsServerConfig(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            result.serverTemplate = decoder.readString(8, false);
            Decoder decoder1 = decoder.readPointer(16, false);
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            // Only the outer dimension is allocated here; each inner array is sized from its own
            // header inside the loop.
            result.ipAddresses = new IpAddress[si.elementsOrVersion][];
            for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                Decoder decoder2 = decoder1.readPointer((i0 * 8) + 8, false);
                DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                result.ipAddresses[i0] = new IpAddress[si2.elementsOrVersion];
                // Slots follow the (index*8)+8 rule at both levels. For ipAddresses[1][2], the
                // outer array's pointer at 16 leads to an inner array whose pointer at 24 holds
                // the address.
                for (int i02 = 0; i02 < si2.elementsOrVersion; i02++) {
                    Decoder decoder3 = decoder2.readPointer((i02 * 8) + 8, false);
                    result.ipAddresses[i0][i02] = IpAddress.decode(decoder3);
                }
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        encoder0.encode(this.serverTemplate, 8, false);
        IpAddress[][] ipAddressArr = this.ipAddresses;
        if (ipAddressArr != null) {
            Encoder encoder1 = encoder0.encodePointerArray(ipAddressArr.length, 16, -1);
            int i0 = 0;
            while (true) {
                IpAddress[][] ipAddressArr2 = this.ipAddresses;
                if (i0 >= ipAddressArr2.length) {
                    break;
                }
                IpAddress[] ipAddressArr3 = ipAddressArr2[i0];
                if (ipAddressArr3 != null) {
                    // Each inner array is placed through slot (i0*8)+8 of the outer array, the
                    // same slot decode reads for that index.
                    Encoder encoder12 = encoder1.encodePointerArray(ipAddressArr3.length, (i0 * 8) + 8, -1);
                    int i02 = 0;
                    while (true) {
                        IpAddress[] ipAddressArr4 = this.ipAddresses[i0];
                        if (i02 >= ipAddressArr4.length) {
                            break;
                        }
                        encoder12.encode(ipAddressArr4[i02], (i02 * 8) + 8, false);
                        i02++;
                    }
                } else {
                    // A null inner array becomes a null pointer in its outer slot, flagged not
                    // nullable like every other pointer here.
                    encoder1.encodeNullPointer((i0 * 8) + 8, false);
                }
                i0++;
            }
        } else {
            encoder0.encodeNullPointer(16, false);
        }
    }
}
