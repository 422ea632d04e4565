/*
 * Encodes a tagged union of three worker token kinds in 16 bytes from offset. It writes the size
 * 16 at offset, the tag at offset + 4, and the selected member at offset + 8.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

public final class WorkerToken extends Union {
    public static final class Tag {
    }

    public DedicatedWorkerToken dedicatedWorkerToken;
    public ServiceWorkerToken serviceWorkerToken;
    public SharedWorkerToken sharedWorkerToken;

    @Override
    public final void encode(Encoder encoder, int offset) { 
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);
        // Tag 0 selects dedicatedWorkerToken, 1 selects serviceWorkerToken and 2 selects
        // sharedWorkerToken. Any other tag writes only the size and tag and leaves the value slot
        // at offset + 8 unwritten.
        switch (this.mTag) {
            case 0:
                encoder.encode(dedicatedWorkerToken, offset + 8, false);
                break;
            case 1:
                encoder.encode(serviceWorkerToken, offset + 8, false);
                break;
            case 2:
                encoder.encode(sharedWorkerToken, offset + 8, false);
                break;
        }
    }
}
