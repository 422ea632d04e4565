/*
 * Serializes a request body as a 32-byte mojom struct: a pointer to the elements union array at
 * offset 8, timestamp as a long at 16, and enabled as bit 0 of the byte at 24.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class RequestBody extends Struct {
    public static final DataHeader[] VERSIONS = {new DataHeader(32, 0)};
    public static final DataHeader HEADER = VERSIONS[0];
    public Element[] elements;
    public boolean enabled;
    public long timestamp;

    public RequestBody() {
        this(0);
    }

    public RequestBody(int version) {
        super(32, version);
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        Encoder encoder2 = encoder.getEncoderAtDataOffset(HEADER);
        Element[] elementArray = this.elements;
        if (elementArray != null) {
            // -1 places no fixed length on the array.
            Encoder arrayEncoder = encoder2.encodeUnionArray(elementArray.length, 8, -1);
            int i = 0;
            while (true) {
                Element[] currentElements = this.elements;
                if (i >= currentElements.length) {
                    break;
                }
                // Unions sit inline at 16 bytes each after the 8-byte array header, so element 2
                // lands at 2 * 16 + 8 = 40.
                arrayEncoder.encode(currentElements[i], (i * 16) + 8, false);
                i++;
            }
        } else {
            // A null array is written as a null pointer at offset 8.
            encoder2.encodeNullPointer(8, false);
        }
        encoder2.encode(this.timestamp, 16);
        encoder2.encode(this.enabled, 24, 0);
    }
}
