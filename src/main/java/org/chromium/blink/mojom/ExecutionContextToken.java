/*
 * Holds one of eight kinds of frame, worker or worklet token as a mojo union, with mTag recording
 * which field is active. decode reads the union header at a given offset, uses its tag to pick a
 * field and decodes that field's pointer. encode writes a header with the tag and then the
 * matching field. encode chooses what to write from mTag alone, so mTag must match the field that
 * is set.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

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

    /**
     * offset is the union's position inside the enclosing data, since the union is read in place
     * and not through a pointer.
     */
    public static final ExecutionContextToken decode(Decoder decoder, int offset) {
        DataHeader header = decoder.readDataHeaderForUnion(offset);
        // A size of zero marks a null union, so decode returns null without reading a tag.
        if (header.size == 0) {
            return null;
        }
        ExecutionContextToken result = new ExecutionContextToken();
        // In a union header, elementsOrVersion carries the tag; for example, tag 2 decodes a
        // ServiceWorkerToken and sets mTag to 2.
        switch (header.elementsOrVersion) {
            case 0:
                // The value is a pointer in the 8 bytes after the 8-byte union header, and false
                // rejects a null pointer.
                result.localFrameToken = LocalFrameToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 0;
                break;
            case 1:
                result.dedicatedWorkerToken = DedicatedWorkerToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 1;
                break;
            case 2:
                result.serviceWorkerToken = ServiceWorkerToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 2;
                break;
            case 3:
                result.sharedWorkerToken = SharedWorkerToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 3;
                break;
            case 4:
                result.animationWorkletToken = AnimationWorkletToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 4;
                break;
            case 5:
                result.audioWorkletToken = AudioWorkletToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 5;
                break;
            case 6:
                result.layoutWorkletToken = LayoutWorkletToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 6;
                break;
            case 7:
                result.paintWorkletToken = PaintWorkletToken.decode(decoder.readPointer(8+ offset, false));
                result.mTag = 7;
                break;
            // An unknown tag leaves every field null and returns the object without setting mTag.
            default:
                break;
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
         // Union header: 16-byte size followed by the active tag.
         encoder.encode(16, offset);
         // The tag goes at offset+4, right after the size, and decode reads it back as
         // elementsOrVersion.
         encoder.encode(mTag, 4 + offset);
         switch (mTag) {
            case 0:
                // Each case writes its token as a non-nullable pointer at offset+8, mirroring
                // decode.
                encoder.encode(localFrameToken, 8 + offset, false);
                break;
            case 1:
                encoder.encode(dedicatedWorkerToken, 8 + offset, false);
                break;
            case 2:
                encoder.encode(serviceWorkerToken, 8 + offset, false);
                break;
            case 3:
                encoder.encode(sharedWorkerToken, 8 + offset, false);
                break;
            case 4:
                encoder.encode(animationWorkletToken, 8 + offset, false);
                break;
            case 5:
                encoder.encode(audioWorkletToken, 8 + offset, false);
                break;
            case 6:
                encoder.encode(layoutWorkletToken, 8 + offset, false);
                break;
            case 7:
                encoder.encode(paintWorkletToken, 8 + offset, false);
                break;
            // When the tag matches no case, only the header is written.
            default:
                break;
        }
    }

    public static final class Tag {
    }
}
