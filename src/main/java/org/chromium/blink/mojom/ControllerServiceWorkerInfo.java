/*
 * Holds the controller description that travels over a message pipe as a 56-byte version-0 struct,
 * with six fields at fixed offsets from 8 to 48. decode reads each field from its offset and
 * rejects out-of-range enum values: mode through ControllerServiceWorkerMode, and each entry of
 * features through WebFeature. encode writes the same fields at the same offsets, so the two
 * methods must change together.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class ControllerServiceWorkerInfo extends Struct {

    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] { new DataHeader(STRUCT_SIZE, 0) };
    public static final DataHeader DEFAULT_STRUCT_INFO =
            VERSION_ARRAY[0];
    public int mode;
    public ControllerServiceWorker controller;
    public String url;
    public org.chromium.mojo_base.mojom.UnguessableToken token;
    public ServiceWorkerObjectInfo serviceWorkerObject;
    public int[] features;

    public ControllerServiceWorkerInfo() {
        this(0);
    }

    public ControllerServiceWorkerInfo(int version) {
        super(STRUCT_SIZE, version);
        // mode starts at 0, which is the lowest value ControllerServiceWorkerMode.isValid accepts.
        mode = 0;
    }

    public static ControllerServiceWorkerInfo decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            ControllerServiceWorkerInfo result =
                    new ControllerServiceWorkerInfo(mainDataHeader.elementsOrVersion);
            {

                // The value is assigned and validated in one step. A value outside 0 to 2 throws
                // DeserializationException before any later field is read.
                ControllerServiceWorkerMode.validate(result.mode = decoder.readInt(8));
                result.mode = ControllerServiceWorkerMode.toValue(result.mode);
            }
            {

                // mode at offset 8 is a 4-byte int, which is why the interface field can start at
                // 12.
                result.controller = decoder.readServiceInterface(12, true, ControllerServiceWorker.MANAGER);
            }
            {

                // url is read as non-nullable, so a null string pointer makes decoding fail.
                result.url = decoder.readString(24, false);
            }
            {

                result.token = org.chromium.mojo_base.mojom.UnguessableToken.decode(decoder.readPointer(32, true));
            }
            {

                result.serviceWorkerObject = ServiceWorkerObjectInfo.decode(decoder.readPointer(40, true));
            }
            {

                // features is read as an int array with no fixed length requested (-1). The loop
                // below then validates each entry, so a single bad entry rejects the whole struct.
                result.features = decoder.readInts(48, 0, -1);
            }
            for (int i = 0; i < result.features.length; ++i) {
                WebFeature.validate(result.features[i]);
            }
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }


    @Override
    public final void encode(Encoder encoder0) {
        Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(mode, 8);
        encoder1.encode(controller, 12, true, ControllerServiceWorker.MANAGER);
        encoder1.encode(url, 24, false);
        encoder1.encode(token, 32, true);
        encoder1.encode(serviceWorkerObject, 40, true);
        encoder1.encode(features, 48, 0, -1);
    }
}
