/*
 * Pairs background-fetch registration data with a BackgroundFetchRegistrationService interface in
 * one 24-byte mojo struct body. Decode and encode use the same offsets: the data struct pointer at
 * 8 and the service interface at 16, the service read and written through that service's MANAGER.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class BackgroundFetchRegistration extends Struct {

    /**
     * The service occupies bytes 16 to 24, after the 8-byte header and the 8-byte data pointer.
     */
    private static final int STRUCT_SIZE = 24;

    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};

    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public BackgroundFetchRegistrationData registrationData;

    public BackgroundFetchRegistrationService registrationService;

    public BackgroundFetchRegistration(int version) {
        super(STRUCT_SIZE, version);
    }

    public BackgroundFetchRegistration() {
        this(0);
    }

    public static BackgroundFetchRegistration decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
            BackgroundFetchRegistration result = new BackgroundFetchRegistration(
                    mainDataHeader.elementsOrVersion);
            {
                Decoder decoder1 = decoder0.readPointer(8, false);
                result.registrationData = BackgroundFetchRegistrationData.decode(decoder1);
            }
            {
                int index0 = 16;
                // readServiceInterface uses BackgroundFetchRegistrationService.MANAGER to turn the
                // wire value into a service object; encode passes that same manager.
                result.registrationService = decoder0.readServiceInterface(index0, false, BackgroundFetchRegistrationService.MANAGER);
            }
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(
                DEFAULT_STRUCT_INFO);
        encoder0.encode(registrationData, 8, false);
        encoder0.encode(registrationService, 16, false, BackgroundFetchRegistrationService.MANAGER);
    }
}
