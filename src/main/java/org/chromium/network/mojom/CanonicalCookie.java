/*
 * Encodes and decodes a cookie record as one 104-byte struct. It holds four string pointers, four
 * Time pointers, three flags packed into one byte, three enum ints, an optional partition key and
 * a port. decode reads every field at a fixed offset and validates each of the three enums; encode
 * writes the same fields at the same offsets, so the two methods together define the layout. The
 * constructor's defaults matter only for objects built in code, because decode overwrites every
 * field.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;

public final class CanonicalCookie extends Struct {

    /**
     * The last field, the int at offset 96, ends at byte 100, and the size is rounded up to 104, a
     * multiple of 8.
     */
    private static final int STRUCT_SIZE = 104;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String name;
    public String value;
    public String domain;
    public String path;
    public Time creationDate;
    public Time expiryDate;
    public Time lastAccessDate;
    public Time lastUpdateDate;
    public boolean secure;
    public boolean httpOnly;
    public boolean sameParty;
    public @CookieSameSite.EnumType int sameSite;
    public @CookiePriority.EnumType int priority;
    public @CookieSourceScheme.EnumType int sourceScheme;
    public CookiePartitionKey partitionKey;
    public int sourcePort;

    /**
     * The four strings, the four Time values and partitionKey are not set here and start as null.
     * encode passes true as the nullable flag only for partitionKey.
     */
    public CanonicalCookie(int version) {
        super(STRUCT_SIZE, version);
        this.secure = false;
        this.httpOnly = false;
        this.sameSite = 0;
        this.priority = 1;
        this.sourceScheme = 0;
        this.sameParty = false;
        this.sourcePort = -1;
    }

    public CanonicalCookie() {
        this(0);
    }

    public static CanonicalCookie decode(Decoder decoder) {
        if (decoder == null) {
          return null;
        }
        decoder.increaseStackDepth();
        try {
          DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
          CanonicalCookie result = new CanonicalCookie(mainDataHeader.elementsOrVersion);
          

          
          // The strings at 8, 16, 24 and 32 and the Time pointers at 40 through 64 each take one
          // 8-byte slot, which is why the offsets step by 8.
          result.name = decoder.readString(8 , false);
          result.value = decoder.readString(16 , false);
          result.domain = decoder.readString(24 , false);
          result.path = decoder.readString(32 , false);
          result.creationDate = Time.decode(decoder.readPointer(40 , false));
          result.expiryDate = Time.decode(decoder.readPointer(48 , false));
          result.lastAccessDate = Time.decode(decoder.readPointer(56 , false));
          result.lastUpdateDate = Time.decode(decoder.readPointer(64 , false));
          // The three flags share byte 72, and their bit indexes must match the ones used in
          // encode(Encoder).
          result.secure = decoder.readBoolean(72, 0);
          result.httpOnly = decoder.readBoolean(72, 1);
          result.sameParty = decoder.readBoolean(72, 2);
          // Each enum is read, passed to its validate, and only then passed through toInt. This is
          // the same order BlockedByResponseReasonWrapper uses with normalize.
          result.sameSite = decoder.readInt(76);
          CookieSameSite.validate(result.sameSite);
          result.sameSite = CookieSameSite.toInt(result.sameSite);
          result.priority = decoder.readInt(80);
          CookiePriority.validate(result.priority);
          result.priority = CookiePriority.toInt(result.priority);
          result.sourceScheme = decoder.readInt(84);
          CookieSourceScheme.validate(result.sourceScheme);
          result.sourceScheme = CookieSourceScheme.toInt(result.sourceScheme);
          // partitionKey is the only pointer read with the nullable flag set to true; every string
          // and Time slot passes false.
          result.partitionKey = CookiePartitionKey.decode(decoder.readPointer(88 , true));
          // sourcePort is read without any check, so any int, including -1, decodes unchanged.
          result.sourcePort = decoder.readInt(96);
          return result;
        } finally {
          decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

        encoder0.encode(this.name, 8 , false);
        encoder0.encode(this.value, 16 , false);
        encoder0.encode(this.domain, 24 , false);
        encoder0.encode(this.path, 32 , false);
        encoder0.encode(this.creationDate, 40 , false);
        encoder0.encode(this.expiryDate, 48 , false);
        encoder0.encode(this.lastAccessDate, 56 , false);
        encoder0.encode(this.lastUpdateDate, 64 , false);
        // Bits 0, 1 and 2 of byte 72 hold secure, httpOnly and sameParty. Bytes 73 to 75 stay
        // unused before the sameSite int at 76.
        encoder0.encode(this.secure, 72, 0);
        encoder0.encode(this.httpOnly, 72, 1);
        encoder0.encode(this.sameParty, 72, 2);
        encoder0.encode(this.sameSite, 76);
        encoder0.encode(this.priority, 80);
        encoder0.encode(this.sourceScheme, 84);
        encoder0.encode(this.partitionKey, 88 , true);
        encoder0.encode(this.sourcePort, 96);
    }
}
