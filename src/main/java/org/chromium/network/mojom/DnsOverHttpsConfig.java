/*
 * Holds a list of DNS-over-HTTPS server configurations as a 16-byte mojo struct. Its only field is
 * a pointer at offset 8 to an array of struct pointers. decode reads that array and hands each
 * element's decoder to DnsOverHttpsServerConfig.decode, and encode writes each element back into
 * the same slot.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class DnsOverHttpsConfig extends Struct {
    public static final DataHeader[] DATA_HEADERS;
    public static final DataHeader DATA_HEADER;
    public DnsOverHttpsServerConfig[] servers;

    static {
        DataHeader[] dataHeaderArr = new DataHeader[1];
        DataHeader dataHeader = new DataHeader(16, 0);
        DATA_HEADER = dataHeader;
        dataHeaderArr[0] = dataHeader;
        DATA_HEADERS = dataHeaderArr;
    }

    public DnsOverHttpsConfig(int version) {
        super(16, version);
    }

    public DnsOverHttpsConfig() {
        this(0);
    }

    public static DnsOverHttpsConfig decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DnsOverHttpsConfig result = new DnsOverHttpsConfig(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            // The servers array pointer is read as not nullable, unlike the nameservers array in
            // DnsConfigOverrides.
            Decoder decoder1 = decoder.readPointer(8, false);
            DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
            result.servers = new DnsOverHttpsServerConfig[si.elementsOrVersion];
            for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                // Element i's pointer lies at (i*8)+8 past the array header, so the second
                // server's pointer is at 16.
                Decoder decoder2 = decoder1.readPointer((i0 * 8) + 8, false);
                result.servers[i0] = DnsOverHttpsServerConfig.decode(decoder2);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DATA_HEADER);
        DnsOverHttpsServerConfig[] dnsOverHttpsServerConfigArr = this.servers;
        if (dnsOverHttpsServerConfigArr != null) {
            Encoder encoder1 = encoder0.encodePointerArray(dnsOverHttpsServerConfigArr.length, 8, -1);
            int i0 = 0;
            while (true) {
                DnsOverHttpsServerConfig[] dnsOverHttpsServerConfigArr2 = this.servers;
                if (i0 >= dnsOverHttpsServerConfigArr2.length) {
                    // The loop ends by returning, because nothing follows the array in this
                    // struct.
                    return;
                }
                encoder1.encode(dnsOverHttpsServerConfigArr2[i0], (i0 * 8) + 8, false);
                i0++;
            }
        } else {
            // A null servers array is still written as a null pointer, with nullable set to false
            // to match the flag decode reads with.
            encoder0.encodeNullPointer(8, false);
        }
    }
}
