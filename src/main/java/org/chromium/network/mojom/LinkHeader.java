/*
 * Moves a link header entry to and from the wire. The entry holds a required Url behind a pointer
 * at offset 8, three enum ints packed at 16, 20 and 24, and a nullable title string at 32.
 * decode() checks each enum with its own validator, so a rel value outside 0 to 2 or an as value
 * outside 0 to 4 fails the whole decode with a DeserializationException.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.url.mojom.Url;

/**
 * Represents a link header value.
 */
public final class LinkHeader extends Struct {

    /**
     * 8 header bytes, the pointer at 8, three ints ending at 28, unused bytes 28 to 31 and the
     * title pointer at 32 give 40.
     */
    private static final int STRUCT_SIZE = 40;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url url;
    public int relAttribute;
    /**
     * The default 0 is a value that LinkAsAttribute.isValid accepts.
     */
    public int asAttribute = 0;
    public int crossOriginAttribute = 0;
    public String title;

    public LinkHeader() {
        this(0);
    }

    public LinkHeader(int version) {
        super(STRUCT_SIZE, version);
    }

    public static LinkHeader decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            LinkHeader result = new LinkHeader(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            
            Decoder decoder1 = decoder0.readPointer(8, false);
            result.url = Url.decode(decoder1);
            // The assignment inside the call stores the raw int first, so validate sees exactly
            // what was read; toInt then leaves it unchanged.
            LinkRelAttribute.validate(result.relAttribute = decoder0.readInt(16));
            result.relAttribute = LinkRelAttribute.toInt(result.relAttribute);
            LinkAsAttribute.validate(result.asAttribute = decoder0.readInt(20));
            result.asAttribute = LinkAsAttribute.toInt(result.asAttribute);
            CrossOriginAttribute.validate(result.crossOriginAttribute = decoder0.readInt(24));
            result.crossOriginAttribute = CrossOriginAttribute.toInt(result.crossOriginAttribute);
            result.title = decoder0.readString(32, true);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        encoder0.encode(url, 8, false);
        encoder0.encode(relAttribute, 16);
        encoder0.encode(asAttribute, 20);
        encoder0.encode(crossOriginAttribute, 24);
        encoder0.encode(title, 32, true);
    }
}
