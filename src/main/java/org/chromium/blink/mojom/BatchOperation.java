/*
 * Describes one batch operation as a 40-byte Mojo struct: a type int at 8, a required request
 * pointer at 16, and nullable response and query-option pointers at 24 and 32. decode reads the
 * fields in offset order, checking the type with OperationType before the nested structs. encode
 * writes them at the same offsets and nullability.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BatchOperation extends Struct {
    public static final DataHeader[] VERSION_ARRAY = {new DataHeader(40, 0)};
    public static final DataHeader VERSION_HEADER;
    public CacheQueryOptions queryOptions;
    public FetchApiRequest request;
    public FetchApiResponse response;
    public int type;

    public static BatchOperation decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            BatchOperation result = new BatchOperation(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.type = decoder0.readInt(8);
            // An invalid type throws before any pointer is read, and the finally block restores
            // the stack depth; the field then takes asValue's result in place of the raw code.
            OperationType.validate(result.type);
            result.type = OperationType.asValue(result.type);
            result.request = FetchApiRequest.decode(decoder0.readPointer(16, false));
            result.response = FetchApiResponse.decode(decoder0.readPointer(24, true));
            result.queryOptions = CacheQueryOptions.decode(decoder0.readPointer(32, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    static {
        VERSION_HEADER = VERSION_ARRAY[0];
    }

    /**
     * type starts at 0 and the three object fields at null until decode or the caller fills them.
     */
    public BatchOperation(int i) {
        super(40, i);
    }

    public BatchOperation() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoderForStruct = encoder.getEncoderAtDataOffset(VERSION_HEADER);
        encoderForStruct.encode(this.type, 8);
        encoderForStruct.encode(this.request, 16, false);
        encoderForStruct.encode(this.response, 24, true);
        encoderForStruct.encode(this.queryOptions, 32, true);
    }
}
