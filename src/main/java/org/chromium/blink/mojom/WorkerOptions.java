/*
 * Holds a worker's script type, credentials mode and name as a 24-byte struct. decode and
 * encode(Encoder) both use offsets 8, 12 and 16 for these three members.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.network.mojom.CredentialsMode;

public final class WorkerOptions extends Struct {
    public static final DataHeader[] HEADERS = { new DataHeader(24, 0) };
    public static final DataHeader HEADER = HEADERS[0];
    /**
     * The defaults 0 and 1 apply only to instances built by the constructors. decode overwrites
     * both with the values it reads.
     */
    public int scriptType = 0;
    public int credentialsMode = 1;
    public String name = "";

    public WorkerOptions(int version) {
        super(24, version);
    }

    public WorkerOptions() {
        this(0);
    }

    public static WorkerOptions decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            int level = decoder0.readAndValidateDataHeader(HEADERS).elementsOrVersion;
            WorkerOptions result = new WorkerOptions(level);
            result.scriptType = decoder0.readInt(8);
            // validate runs on the raw int before toKnownValue replaces it. The same
            // validate-then-convert order is used for credentialsMode below.
            ScriptType.validate(result.scriptType);
            result.scriptType = ScriptType.toKnownValue(result.scriptType);
            result.credentialsMode = decoder0.readInt(12);
            CredentialsMode.validate(result.credentialsMode);
            result.credentialsMode = CredentialsMode.toInt(result.credentialsMode);
            // name takes the 8-byte slot at 16, after the two 4-byte ints at 8 and 12.
            result.name = decoder0.readString(16, false);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) { 
        Encoder encoder0 = encoder.getEncoderAtDataOffset(HEADER);
        encoder0.encode(scriptType, 8);
        encoder0.encode(credentialsMode, 12);
        encoder0.encode(name, 16, false);
    }
}
