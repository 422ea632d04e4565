/*
 * Converts a contact record of five optional arrays (names, emails, telephones, addresses and
 * icons) to and from the Mojo wire form. The 48-byte struct holds one pointer per array at offsets
 * 8, 16, 24, 32 and 40, in field order. Each array is encoded as a pointer array whose elements
 * sit at 8 * i + 8. String elements are read and written directly, while PaymentAddress and
 * ContactIconBlob elements go through their own decode methods. decode and encode must keep the
 * same offsets, flags and -1 argument for every field.
 */
package org.chromium.blink.mojom;

/**
 * Contact information struct; every field may be null.
 */
public final class ContactInfo extends org.chromium.mojo.bindings.Struct {

    /**
     * 48 is 8 header bytes plus five 8-byte pointers.
     */
    private static final int STRUCT_SIZE = 48;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {
            new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};

    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public String[] names;

    public String[] emails;

    public String[] telephones;

    public org.chromium.payments.mojom.PaymentAddress[] addresses;

    public ContactIconBlob[] icons;

    public ContactInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public ContactInfo() {
        this(0);
    }

    public static ContactInfo decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            int _version = mainDataHeader.elementsOrVersion;
            ContactInfo result = new ContactInfo(_version);
            // Each array pointer is read with flag true, and a null pointer leaves the field null
            // rather than an empty array.
            org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);
            if (decoder1 == null) {
                result.names = null;
            } else {
                // The element count comes from the array header. A count of 0 gives a zero-length
                // array, which is different from the null case above.
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.names = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Element i sits at 8 * i + 8, after the array's 8-byte header: element 0 at
                    // 8, element 2 at 24.
                    result.names[i1] = decoder1.readString(8 * i1 + 8, false);
                }
            }
            // decoder1 is reused for each field, and every block reassigns it before use, so
            // nothing carries over from the previous field.
            decoder1 = decoder0.readPointer(16, true);
            if (decoder1 == null) {
                result.emails = null;
            } else {
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.emails = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.emails[i1] = decoder1.readString(8 * i1 + 8, false);
                }
            }
            decoder1 = decoder0.readPointer(24, true);
            if (decoder1 == null) {
                result.telephones = null;
            } else {
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.telephones = new String[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    result.telephones[i1] = decoder1.readString(8 * i1 + 8, false);
                }
            }
            decoder1 = decoder0.readPointer(32, true);
            if (decoder1 == null) {
                result.addresses = null;
            } else {
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.addresses = new org.chromium.payments.mojom.PaymentAddress[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // Address element pointers are read with flag false, and each one is decoded
                    // as a nested struct by PaymentAddress.decode.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.addresses[i1] = org.chromium.payments.mojom.PaymentAddress.decode(decoder2);
                }
            }
            decoder1 = decoder0.readPointer(40, true);
            if (decoder1 == null) {
                result.icons = null;
            } else {
                org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.icons = new ContactIconBlob[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    // ContactIconBlob.decode wraps its own reads in a matching increaseStackDepth
                    // and decreaseStackDepth pair.
                    org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                    result.icons[i1] = ContactIconBlob.decode(decoder2);
                }
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
        // All five fields are written through encoder0 at the same offsets decode reads: 8, 16,
        // 24, 32 and 40.
        org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        if (this.names == null) {
            // A null field becomes a null pointer with flag true, which decode turns back into
            // null. An empty array instead goes through encodePointerArray with length 0.
            encoder0.encodeNullPointer(8, true);
        } else {
            // encodePointerArray returns an encoder for the array's elements, and element i0 is
            // then written at 8 * i0 + 8.
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.names.length, 8, -1);
            for (int i0 = 0; i0 < this.names.length; ++i0) {
                encoder1.encode(this.names[i0],8 * i0 + 8,false);
            }
        }
        if (this.emails == null) {
            encoder0.encodeNullPointer(16, true);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.emails.length, 16, -1);
            for (int i0 = 0; i0 < this.emails.length; ++i0) {
                encoder1.encode(this.emails[i0],8 * i0 + 8,false);
            }
        }
        if (this.telephones == null) {
            encoder0.encodeNullPointer(24, true);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.telephones.length, 24, -1);
            for (int i0 = 0; i0 < this.telephones.length; ++i0) {
                encoder1.encode(this.telephones[i0],8 * i0 + 8,false);
            }
        }
        if (this.addresses == null) {
            encoder0.encodeNullPointer(32, true);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.addresses.length, 32, -1);
            for (int i0 = 0; i0 < this.addresses.length; ++i0) {
                // Struct elements are passed with flag false, the same flag decode uses when it
                // reads element pointers.
                encoder1.encode(this.addresses[i0],8 * i0 + 8,false);
            }
        }
        if (this.icons == null) {
            encoder0.encodeNullPointer(40, true);
        } else {
            org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.icons.length, 40, -1);
            for (int i0 = 0; i0 < this.icons.length; ++i0) {
                encoder1.encode(this.icons[i0],8 * i0 + 8,false);
            }
        }
    }
}
