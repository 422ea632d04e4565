package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

/**
 * Holds one of eight token kinds. The value in a selects which member is set, and only that member
 * is encoded.
 */
public final class ExecutionContextToken extends Union {

    
    public LocalFrameToken localFrameToken;
    
    public DedicatedWorkerToken dedicatedWorkerToken;
    
    public ServiceWorkerToken serviceWorkerToken;
    
    public SharedWorkerToken sharedWorkerToken;
    
    public AnimationWorkletToken animationWorkletToken;
    
    public AudioWorkletToken audioWorkletToken;
    
    public LayoutWorkletToken layoutWorkletToken;
    
    public PaintWorkletToken paintWorkletToken;

    public ExecutionContextToken() {
        super();
    }

    public static final ExecutionContextToken decode(Decoder decoder, int offset) {
        DataHeader header = decoder.r(offset);
        // A header whose a is 0 produces null rather than a token.
        if (header.a == 0) {
            return null;
        }
        ExecutionContextToken result = new ExecutionContextToken();
        // Tags 0 to 7 must map to the same member here and in encode. An unknown tag matches no
        // case, so every member stays null and a is not assigned.
        switch (header.b) {
            case 0:
                result.localFrameToken = LocalFrameToken.decode(decoder.D(8+ offset, false));
                result.a = 0;
                break;
            case 1:
                result.dedicatedWorkerToken = DedicatedWorkerToken.decode(decoder.D(8+ offset, false));
                result.a = 1;
                break;
            case 2:
                result.serviceWorkerToken = ServiceWorkerToken.decode(decoder.D(8+ offset, false));
                result.a = 2;
                break;
            case 3:
                result.sharedWorkerToken = SharedWorkerToken.decode(decoder.D(8+ offset, false));
                result.a = 3;
                break;
            case 4:
                result.animationWorkletToken = AnimationWorkletToken.decode(decoder.D(8+ offset, false));
                result.a = 4;
                break;
            case 5:
                result.audioWorkletToken = AudioWorkletToken.decode(decoder.D(8+ offset, false));
                result.a = 5;
                break;
            case 6:
                result.layoutWorkletToken = LayoutWorkletToken.decode(decoder.D(8+ offset, false));
                result.a = 6;
                break;
            case 7:
                result.paintWorkletToken = PaintWorkletToken.decode(decoder.D(8+ offset, false));
                result.a = 7;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
         // Union header: 16-byte size followed by the active tag.
         encoder.j(16, offset);
         // The payload follows at offset + 8. A member other than the one selected by a is not
         // written, even if it is set.
         encoder.j(a, 4 + offset);
         switch (a) {
            case 0:
                encoder.r(localFrameToken, 8 + offset, false);
                break;
            case 1:
                encoder.r(dedicatedWorkerToken, 8 + offset, false);
                break;
            case 2:
                encoder.r(serviceWorkerToken, 8 + offset, false);
                break;
            case 3:
                encoder.r(sharedWorkerToken, 8 + offset, false);
                break;
            case 4:
                encoder.r(animationWorkletToken, 8 + offset, false);
                break;
            case 5:
                encoder.r(audioWorkletToken, 8 + offset, false);
                break;
            case 6:
                encoder.r(layoutWorkletToken, 8 + offset, false);
                break;
            case 7:
                encoder.r(paintWorkletToken, 8 + offset, false);
                break;
            default:
                break;
        }
    }

    /**
     * Declares no constants; the numeric tags exist only in the switch cases.
     */
    public static final class Tag {
    }
}
