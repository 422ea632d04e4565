/*
 * Holds the options for one host resolution and converts them to and from a 40-byte wire struct.
 * deserialize reads each field at a fixed offset and checks every enum-typed int with its
 * validator before storing it. encode writes the same fields at the same offsets, so the two
 * methods must change together. The three booleans share the byte at offset 28 as bits 0 to 2, and
 * the resolveHandle request sits at offset 24.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;

public final class ResolveHostParameters extends Struct {
    public boolean allowCachedOnly;
    public boolean allowStale;
    public int cacheUsage;
    public int dnsQueryType;
    /**
     * The default 2 applies only to objects built here; deserialize overwrites it with the wire
     * value.
     */
    public int priority = 2;
    public int purpose;
    /**
     * The true flag passed on both read and write marks this request as nullable, so it may stay
     * null.
     */
    public InterfaceRequest<ResolveHostHandle> resolveHandle;
    public int secureDnsPolicy;
    public int source;
    public boolean skipCache;
    public static final DataHeader[] STRUCT_INFOS;
    public static final DataHeader DEFAULT_STRUCT_INFO;

    public ResolveHostParameters() {
        this(0);

    }

    /**
     * structVersion is stored with the fixed size 40; deserialize passes the version read from the
     * header.
     */
    public ResolveHostParameters(int structVersion) {
        super(40, structVersion);

    }

    public static ResolveHostParameters deserialize(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            // STRUCT_INFOS lists only version 0 of 40 bytes, so the header is checked against that
            // single entry.
            ResolveHostParameters resolveHostParameters = new ResolveHostParameters(decoder.readAndValidateDataHeader(ResolveHostParameters.STRUCT_INFOS).elementsOrVersion);
            resolveHostParameters.dnsQueryType = decoder.readInt(8);
            // An unknown value makes validate throw DeserializationException, which aborts the
            // whole decode before any later field is read.
            DnsQueryType.validate(resolveHostParameters.dnsQueryType);
            resolveHostParameters.dnsQueryType = DnsQueryType.toValue(resolveHostParameters.dnsQueryType);
            resolveHostParameters.priority = decoder.readInt(12);
            RequestPriority.validate(resolveHostParameters.priority);
            resolveHostParameters.priority = RequestPriority.toValue(resolveHostParameters.priority);
            resolveHostParameters.source = decoder.readInt(16);
            // Source accepts 0 through 4; a wire value of 5, for example, throws here and no
            // object is returned.
            Source.validate(resolveHostParameters.source);
            resolveHostParameters.source = Source.toValue(resolveHostParameters.source);
            resolveHostParameters.cacheUsage = decoder.readInt(20);
            CacheUsage.validate(resolveHostParameters.cacheUsage);
            resolveHostParameters.cacheUsage = CacheUsage.toValue(resolveHostParameters.cacheUsage);
            resolveHostParameters.resolveHandle = decoder.readInterfaceRequest(24, true);
            // Bits 0, 1 and 2 of the byte at offset 28 hold skipCache, allowCachedOnly and
            // allowStale; the other bits of that byte are not read.
            resolveHostParameters.skipCache = decoder.readBoolean(28, 0);
            resolveHostParameters.allowCachedOnly = decoder.readBoolean(28, 1);
            resolveHostParameters.allowStale = decoder.readBoolean(28, 2);
            resolveHostParameters.secureDnsPolicy = decoder.readInt(32);
            // SecureDnsPolicy accepts only 0 and 1.
            SecureDnsPolicy.validate(resolveHostParameters.secureDnsPolicy);
            resolveHostParameters.secureDnsPolicy = SecureDnsPolicy.toValue(resolveHostParameters.secureDnsPolicy);
            resolveHostParameters.purpose = decoder.readInt(36);
            Purpose.validate(resolveHostParameters.purpose);
            resolveHostParameters.purpose = Purpose.toValue(resolveHostParameters.purpose);
            return resolveHostParameters;
        } finally {
            // Lowered in finally so the depth count stays balanced when a validator throws.
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // encode does no enum validation: any int is written as is, and only the reader rejects
        // unknown values.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.dnsQueryType, 8);
        encoder0.encode(this.priority, 12);
        encoder0.encode(this.source, 16);
        encoder0.encode(this.cacheUsage, 20);
        encoder0.encode(this.resolveHandle, 24, true);
        encoder0.encode(this.skipCache, 28, 0);
        encoder0.encode(this.allowCachedOnly, 28, 1);
        encoder0.encode(this.allowStale, 28, 2);
        encoder0.encode(this.secureDnsPolicy, 32);
        encoder0.encode(this.purpose, 36);
    }

    /**
     * Known values are 0, 1 and 2; toValue is the identity, so validated values are stored exactly
     * as received.
     */
    public static final class CacheUsage {
        public static boolean isKnownValue(int value) {
            switch (value) {
                case 0:
                case 1:
                case 2:
                    return true;
                default:
                    return false;
            }
        }

        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public static int toValue(int value) {
            return value;
        }

        public @interface EnumType {
        }
    }

    /**
     * Only 0 and 1 pass, so a wire value of 2 makes validate throw.
     */
    public static final class Purpose {
        public static boolean isKnownValue(int value) {
            switch (value) {
                case 0:
                case 1:
                    return true;
                default:
                    return false;
            }
        }

        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public static int toValue(int value) {
            return value;
        }

        public @interface EnumType {
        }
    }

    /**
     * Uses an inclusive range check from 0 to 4 instead of a case list; -1 fails the lower bound
     * and 5 fails the upper one.
     */
    public static final class Source {
        public static boolean isKnownValue(int value) {
            return value >= 0 && value <= 4;
        }

        public static void validate(int value) {
            if (!isKnownValue(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

        public static int toValue(int value) {
            return value;
        }

        public @interface EnumType {
        }
    }

    static {
        // A single version-0 header of 40 bytes serves as both the accepted list and the default
        // for encode.
        DataHeader[] headers = new DataHeader[1];
        headers[0] = new DataHeader(40, 0);
        STRUCT_INFOS = headers;
        DEFAULT_STRUCT_INFO = headers[0];
    }
}
