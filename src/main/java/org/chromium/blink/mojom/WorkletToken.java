/*
 * Encodes a tagged union of four worklet token kinds in 16 bytes from offset. It writes a 4-byte
 * size, a 4-byte tag at offset + 4, and the chosen member in the slot at offset + 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class WorkletToken extends Union {
    public static final class Tag {
    }

    public AnimationWorkletToken animationWorkletToken;
    public AudioWorkletToken audioWorkletToken;
    public LayoutWorkletToken layoutWorkletToken;
    public PaintWorkletToken paintWorkletToken;

    @Override
    public final void encode(Encoder encoder, int offset) { 
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        // Tags 0 to 3 pick the animation, audio, layout and paint tokens in that order. A tag
        // outside 0 to 3 writes only the size and tag.
        switch (this.mTag) {
            case 0:
                encoder.encode(animationWorkletToken, offset + 8, false);
                break;
            case 1:
                encoder.encode(audioWorkletToken, offset + 8, false);
                break;
            case 2:
                encoder.encode(layoutWorkletToken, offset + 8, false);
                break;
            case 3:
                encoder.encode(paintWorkletToken, offset + 8, false);
                break;
        }
    }
}
