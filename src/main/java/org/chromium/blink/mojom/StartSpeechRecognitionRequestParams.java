/*
 * Lays out the arguments for starting a speech-recognition session as a 48-byte Mojo struct;
 * encode writes each field at a fixed offset and decode reads it back from the same one. The
 * session request handle sits at 8, the client interface at 12, max alternatives at 20, the
 * language string pointer at 24 and the grammar pointer array at 32. Both booleans share the byte
 * at 40, and padding fills the struct to 48.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;

public final class StartSpeechRecognitionRequestParams extends Struct {
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(48, 0)};
    public static final DataHeader VERSION_STRUCT = VERSION_ARRAY[0];
    /**
     * Declaration order here does not follow the wire layout; the offsets in encode and decode fix
     * it.
     */
    public SpeechRecognitionSessionClient client;
    public boolean continuous;
    public SpeechRecognitionGrammar[] grammars;
    public String language;
    public int maxAlternatives;
    public boolean interimResults;
    public InterfaceRequest<SpeechRecognitionSession> session;

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(VERSION_STRUCT);
        // The interface request takes a 4-byte handle slot, so the next field can start at 12.
        dataEncoder.encode(this.session, 8, false);
        // The client interface takes 8 bytes, from 12 to 20, which leaves the int aligned at 20.
        dataEncoder.encode(this.client, 12, false, SpeechRecognitionSessionClient.MANAGER);
        dataEncoder.encode(this.maxAlternatives, 20);
        dataEncoder.encode(this.language, 24, false);
        if (this.grammars != null) {
            // Element i of the grammar array sits in an 8-byte slot at i*8+8, after the array's
            // own header.
            Encoder arrayEncoder = dataEncoder.encodePointerArray(this.grammars.length, 32, -1);
            for (int i = 0; i < this.grammars.length; i++) {
                arrayEncoder.encode(this.grammars[i], (i * 8) + 8, false);
            }
        } else {
            dataEncoder.encodeNullPointer(32, false);
        }
        // Both flags share the byte at offset 40.
        dataEncoder.encode(this.continuous, 40, 0);
        dataEncoder.encode(this.interimResults, 40, 1);
    }

    public StartSpeechRecognitionRequestParams(int i) {
        super(48, i);
    }

    public StartSpeechRecognitionRequestParams() {
        this(0);
    }

    public static StartSpeechRecognitionRequestParams decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            StartSpeechRecognitionRequestParams startSpeechRecognitionRequestParams = new StartSpeechRecognitionRequestParams(decoder.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            startSpeechRecognitionRequestParams.session = decoder.readInterfaceRequest(8, false);
            startSpeechRecognitionRequestParams.client = decoder.readServiceInterface(12, false, SpeechRecognitionSessionClient.MANAGER);
            startSpeechRecognitionRequestParams.maxAlternatives = decoder.readInt(20);
            startSpeechRecognitionRequestParams.language = decoder.readString(24, false);
            // The grammar pointer is read as non-nullable, so a message must carry a list, even an
            // empty one.
            Decoder arrayDecoder = decoder.readPointer(32, false);
            DataHeader arrayHeader = arrayDecoder.readDataHeaderForPointerArray(-1);
            startSpeechRecognitionRequestParams.grammars = new SpeechRecognitionGrammar[arrayHeader.elementsOrVersion];
            for (int i = 0; i < arrayHeader.elementsOrVersion; i++) {
                startSpeechRecognitionRequestParams.grammars[i] = SpeechRecognitionGrammar.decode(arrayDecoder.readPointer((i * 8) + 8, false));
            }
            // Bits 0 and 1 must match the bit indexes encode used for continuous and
            // interimResults.
            startSpeechRecognitionRequestParams.continuous = decoder.readBoolean(40, 0);
            startSpeechRecognitionRequestParams.interimResults = decoder.readBoolean(40, 1);
            return startSpeechRecognitionRequestParams;
        } finally {
            decoder.decreaseStackDepth();
        }
    }
}
