/*
 * Carries a script's URL, name, header map, two data pipe consumer handles and two sizes, and
 * converts them to and from a 56-byte struct. The header map is not stored inline. Its slot at
 * offset 24 points to a map struct whose two pointers lead to a key array and a value array of
 * equal length. decode pairs those arrays back into a HashMap, and encode builds them from the
 * map's entries. The handles sit in 4-byte slots at offsets 32 and 36, and the sizes are longs at
 * offsets 40 and 48.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.InvalidHandle;
import org.chromium.url.mojom.Url;

/**
 * Information about a service worker script.
 */
public final class ServiceWorkerScriptInfo extends Struct {

    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public Url scriptUrl;
    public String scriptName;
    public Map<String, String> headers;
    public DataPipe.ConsumerHandle bodyPipe;
    public DataPipe.ConsumerHandle metaDataPipe;

    {
        // Both handles start as InvalidHandle.INSTANCE rather than null until decode or a caller
        // replaces them.
        this.bodyPipe = InvalidHandle.INSTANCE;
        this.metaDataPipe = InvalidHandle.INSTANCE;
    }

    /**
     * The sizes are plain longs read and written at offsets 40 and 48, with no range check.
     */
    public long bodySize;
    public long metaDataSize;

    public ServiceWorkerScriptInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public ServiceWorkerScriptInfo() {
        this(0);
    }

    public static ServiceWorkerScriptInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerScriptInfo result =
                    new ServiceWorkerScriptInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.scriptUrl = Url.decode(decoder0.readPointer(8, false));
            result.scriptName = decoder0.readString(16, false);

            {
                Decoder decoder1 = decoder0.readPointer(24, false);
                // readDataHeaderForMap checks the header of the map struct, whose key array and
                // value array pointers sit at offsets 8 and 16 inside it.
                decoder1.readDataHeaderForMap();

                {
                    // Keys and values are stored as two parallel string arrays.
                    Decoder decoder2 = decoder1.readPointer(8, false);
                    // The key array is read with -1, so it may have any length. That length is
                    // then passed as the expected length when the value array is read, so a value
                    // array of a different size fails to decode.
                    DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
                    String[] s0 = new String[si2.elementsOrVersion];
                    for (int index2 = 0; index2 < si2.elementsOrVersion; ++index2) {

                        // Element i sits at 8 + 8 * i after the array's 8-byte header, so index 2
                        // is read at offset 24, and every string must be present.
                        s0[index2] = decoder2.readString(8 + 8 * index2, false);
                    }
                    Decoder decoder2_ = decoder1.readPointer(16, false);
                    DataHeader si2_ = decoder2_.readDataHeaderForPointerArray(si2.elementsOrVersion);
                    String[] s1 = new String[si2_.elementsOrVersion];
                    for (int index2 = 0; index2 < si2_.elementsOrVersion; ++index2) {

                        s1[index2] = decoder2_.readString(8 + 8 * index2, false);
                    }
                    // Keys are paired with values by index. If a key appears twice, the later pair
                    // overwrites the earlier one, so the map can end up smaller than the arrays.
                    result.headers = new HashMap<String, String>();
                    for (int index2 = 0; index2 < si2.elementsOrVersion; ++index2) {
                        result.headers.put(s0[index2], s1[index2]);
                    }
                }
            }
            result.bodyPipe = decoder0.readConsumerHandle(32, false);
            // metaDataPipe is read with true, so it may be absent, while bodyPipe uses false and
            // must be present.
            result.metaDataPipe = decoder0.readConsumerHandle(36, true);
            result.bodySize = decoder0.readLong(40);
            result.metaDataSize = decoder0.readLong(48);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.scriptUrl, 8, false);
        encoder0.encode(this.scriptName, 16, false);

        if (headers == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder2 = encoder0.encoderForMap(24);
            int size2 = headers.size();
            String[] key0 = new String[size2];
            String[] value0 = new String[size2];
            {
                int offset0 = 0;
                // Walks the entries once in the map's iteration order, so the same index in both
                // arrays holds one entry's key and value, which is what decode relies on to
                // rebuild the pairs.
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    key0[offset0] = entry.getKey();
                    value0[offset0] = entry.getValue();
                    offset0++;
                }
            }
            {
                // Keys go to the map struct's pointer at offset 8 and values to the pointer at
                // offset 16, matching the two readPointer calls in decode, and -1 leaves the array
                // length unconstrained.
                Encoder encoder3 = encoder2.encodePointerArray(size2, 8, -1);
                for (int i0 = 0; i0 < size2; ++i0) {
                    encoder3.encode(key0[i0], 8 + 8 * i0, false);
                }
            }
            {
                Encoder encoder3 = encoder2.encodePointerArray(size2, 16, -1);
                for (int i0 = 0; i0 < size2; ++i0) {
                    encoder3.encode(value0[i0], 8 + 8 * i0, false);
                }
            }
        }
        encoder0.encode(this.bodyPipe, 32, false);
        encoder0.encode(this.metaDataPipe, 36, true);
        encoder0.encode(this.bodySize, 40);
        encoder0.encode(this.metaDataSize, 48);
    }
}
