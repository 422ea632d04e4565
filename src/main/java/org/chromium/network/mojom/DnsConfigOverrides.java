/*
 * Carries optional DNS setting overrides as a 72-byte mojo struct and converts it to and from wire
 * form. decode reads each field at a fixed offset and rejects out-of-range enum ints by throwing
 * DeserializationException. It decodes the nameserver, timeout and DNS-over-HTTPS parts through
 * their own decode methods. encode writes the same fields at the same offsets, so any layout
 * change has to be made in both methods.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;

public final class DnsConfigOverrides extends Struct {
    public static final DataHeader[] STRUCT_HEADERS;
    public static final DataHeader STRUCT_HEADER;
    /**
     * These initializers only apply to a struct built locally. decode assigns every field from the
     * wire, including attempts and ndots, which start at -1.
     */
    public int appendToMultiLabelName = 0;
    public byte attempts = -1;
    public DnsOverHttpsConfig dnsOverHttpsConfig;
    public int insecureDnsAllowed = 0;
    public int ndots = -1;
    public IpEndPoint[] nameservers;
    public boolean rotate = false;
    public int secureDnsMode = 0;
    public String[] searchDomains;
    public TimeDelta timeout;
    public int useHostsFile = 0;
    public int useLocalIpv6 = 0;

    /**
     * Three-valued enum used by appendToMultiLabelName, useLocalIpv6, useHostsFile and
     * insecureDnsAllowed. Only 0, 1 and 2 pass, so a wire value of 3 or -1 makes validate throw
     * and aborts the whole decode.
     */
    public static final class Tristate {
        public @interface EnumType {
        }

        public static void validate(int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public static boolean isValid(int value) {
            return value >= 0 && value <= 2;
        }

        public static int toValue(int value) {
            return value;
        }
    }

    static {
        DataHeader[] dataHeaderArr = new DataHeader[1];
        // 72 bytes: the last field, insecureDnsAllowed, starts at 64 and takes 4 bytes to end at
        // 68, and the size is padded to the next multiple of 8.
        DataHeader dataHeader = new DataHeader(72, 0);
        STRUCT_HEADER = dataHeader;
        dataHeaderArr[0] = dataHeader;
        STRUCT_HEADERS = dataHeaderArr;
    }

    public DnsConfigOverrides(int version) {
        super(72, version);
    }

    public DnsConfigOverrides() {
        this(0);
    }

    public static DnsConfigOverrides decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        // Paired with decoder.decreaseStackDepth() in the finally block, which runs even when an enum check throws
        // partway through.
        decoder.increaseStackDepth();
        try {
            DnsConfigOverrides result = new DnsConfigOverrides(decoder.readAndValidateDataHeader(STRUCT_HEADERS).elementsOrVersion);
            // The nameservers array pointer may be null, which leaves nameservers null, but each
            // element pointer inside the array is read as not nullable.
            Decoder decoder1 = decoder.readPointer(8, true);
            if (decoder1 == null) {
                result.nameservers = null;
            } else {
                DataHeader si = decoder1.readDataHeaderForPointerArray(-1);
                result.nameservers = new IpEndPoint[si.elementsOrVersion];
                // Element i sits after the 8-byte array header at (i*8)+8. With three nameservers,
                // the pointers are at 8, 16 and 24.
                for (int i0 = 0; i0 < si.elementsOrVersion; i0++) {
                    Decoder decoder2 = decoder1.readPointer((i0 * 8) + 8, false);
                    result.nameservers[i0] = IpEndPoint.decode(decoder2);
                }
            }
            Decoder decoder12 = decoder.readPointer(16, true);
            if (decoder12 == null) {
                result.searchDomains = null;
            } else {
                DataHeader si2 = decoder12.readDataHeaderForPointerArray(-1);
                result.searchDomains = new String[si2.elementsOrVersion];
                for (int i02 = 0; i02 < si2.elementsOrVersion; i02++) {
                    // Search domains use the same layout, with each slot holding a non-nullable
                    // string pointer.
                    result.searchDomains[i02] = decoder12.readString((i02 * 8) + 8, false);
                }
            }
            result.appendToMultiLabelName = decoder.readInt(24);
            Tristate.validate(result.appendToMultiLabelName);
            result.appendToMultiLabelName = Tristate.toValue(result.appendToMultiLabelName);
            // attempts (a byte at 28) and rotate (bit 0 of byte 29) share the 8-byte word starting
            // at 24 with appendToMultiLabelName.
            result.attempts = decoder.readByte(28);
            result.rotate = decoder.readBoolean(29, 0);
            // timeout and dnsOverHttpsConfig are nullable pointers. A null dnsOverHttpsConfig
            // pointer comes back as null, because DnsOverHttpsConfig.decode returns null for a
            // null decoder.
            result.timeout = TimeDelta.decode(decoder.readPointer(32, true));
            result.ndots = decoder.readInt(40);
            result.useLocalIpv6 = decoder.readInt(44);
            Tristate.validate(result.useLocalIpv6);
            result.useLocalIpv6 = Tristate.toValue(result.useLocalIpv6);
            result.useHostsFile = decoder.readInt(48);
            Tristate.validate(result.useHostsFile);
            result.useHostsFile = Tristate.toValue(result.useHostsFile);
            result.secureDnsMode = decoder.readInt(52);
            // secureDnsMode is checked with OptionalSecureDnsMode rather than Tristate, then
            // passed through its toValue.
            OptionalSecureDnsMode.checkValue(result.secureDnsMode);
            result.secureDnsMode = OptionalSecureDnsMode.toValue(result.secureDnsMode);
            result.dnsOverHttpsConfig = DnsOverHttpsConfig.decode(decoder.readPointer(56, true));
            result.insecureDnsAllowed = decoder.readInt(64);
            Tristate.validate(result.insecureDnsAllowed);
            result.insecureDnsAllowed = Tristate.toValue(result.insecureDnsAllowed);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(STRUCT_HEADER);
        IpEndPoint[] ipEndPointArr = this.nameservers;
        if (ipEndPointArr != null) {
            Encoder encoder1 = encoder0.encodePointerArray(ipEndPointArr.length, 8, -1);
            int i0 = 0;
            while (true) {
                IpEndPoint[] ipEndPointArr2 = this.nameservers;
                if (i0 >= ipEndPointArr2.length) {
                    break;
                }
                encoder1.encode(ipEndPointArr2[i0], (i0 * 8) + 8, false);
                i0++;
            }
        } else {
            // A null nameservers array is written as a null pointer marked nullable, which decode
            // turns back into null. searchDomains at 16 follows the same rule.
            encoder0.encodeNullPointer(8, true);
        }
        String[] strArr = this.searchDomains;
        if (strArr != null) {
            Encoder encoder12 = encoder0.encodePointerArray(strArr.length, 16, -1);
            int i02 = 0;
            while (true) {
                String[] strArr2 = this.searchDomains;
                if (i02 >= strArr2.length) {
                    break;
                }
                encoder12.encode(strArr2[i02], (i02 * 8) + 8, false);
                i02++;
            }
        } else {
            encoder0.encodeNullPointer(16, true);
        }
        // Enum ints are written as they are; the Tristate range is enforced only on the decode
        // side.
        encoder0.encode(this.appendToMultiLabelName, 24);
        encoder0.encode(this.attempts, 28);
        encoder0.encode(this.rotate, 29, 0);
        encoder0.encode(this.timeout, 32, true);
        encoder0.encode(this.ndots, 40);
        encoder0.encode(this.useLocalIpv6, 44);
        encoder0.encode(this.useHostsFile, 48);
        encoder0.encode(this.secureDnsMode, 52);
        encoder0.encode(this.dnsOverHttpsConfig, 56, true);
        encoder0.encode(this.insecureDnsAllowed, 64);
    }
}
