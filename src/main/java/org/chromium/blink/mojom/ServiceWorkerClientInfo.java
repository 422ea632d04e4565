/*
 * Carries a snapshot of one service worker client (its URL, UUID, frame and client type,
 * visibility, focus, lifecycle state and two timestamps) to and from the Mojo wire format. decode
 * reads each field from a fixed byte offset and checks the three enum-typed ints as it goes,
 * throwing DeserializationException on an out-of-range value. encode writes the same fields back
 * at the same offsets, so the two methods must stay in step whenever a field is added or moved.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

public final class ServiceWorkerClientInfo extends Struct {

    /**
     * 56 bytes is the 8-byte header plus a payload that ends after the last 8-byte pointer slot at
     * offset 48 (48 + 8 = 56).
     */
    private static final int STRUCT_SIZE = 56;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public int frameType;
    public int clientType;
    public Url url;
    public String clientUuid;
    public boolean visible;
    public boolean focused;
    public int lifecycleState;
    public TimeTicks lastFocusTime;
    public TimeTicks lastVisibilityTime;

    /**
     * These defaults hold only until decode overwrites them; a struct built by hand starts with
     * frameType 2, visible true, focused false and lifecycleState 0.
     */
    public ServiceWorkerClientInfo(int version) {
        super(STRUCT_SIZE, version);
        this.frameType = 2;
        this.visible = true;
        this.focused = false;
        this.lifecycleState = 0;
    }

    public ServiceWorkerClientInfo() {
        this(0);
    }

    public static ServiceWorkerClientInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth is raised before nested pointers are followed and lowered in finally, so it stays
        // balanced even when a validate call throws.
        decoder0.increaseStackDepth();
        try {
            ServiceWorkerClientInfo result = new ServiceWorkerClientInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            result.url = Url.decode(decoder0.readPointer(8, false));
            result.frameType = decoder0.readInt(16);
            RequestContextFrameType.validate(result.frameType);
            result.frameType = RequestContextFrameType.toValue(result.frameType);
            result.clientType = decoder0.readInt(20);
            ServiceWorkerClientType.validate(result.clientType);
            result.clientType = ServiceWorkerClientType.normalize(result.clientType);
            result.clientUuid = decoder0.readString(24, false);
            // visible and focused share the byte at offset 32 as bits 0 and 1, and encode must use
            // the same bit indices.
            result.visible = decoder0.readBoolean(32, 0);
            result.focused = decoder0.readBoolean(32, 1);
            result.lifecycleState = decoder0.readInt(36);
            ServiceWorkerClientLifecycleState.validate(result.lifecycleState);
            result.lifecycleState = ServiceWorkerClientLifecycleState.normalize(result.lifecycleState);
            result.lastFocusTime = TimeTicks.decode(decoder0.readPointer(40, false));
            result.lastVisibilityTime = TimeTicks.decode(decoder0.readPointer(48, false));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.url, 8, false);
        encoder0.encode(this.frameType, 16);
        encoder0.encode(this.clientType, 20);
        encoder0.encode(this.clientUuid, 24, false);
        encoder0.encode(this.visible, 32, 0);
        encoder0.encode(this.focused, 32, 1);
        encoder0.encode(this.lifecycleState, 36);
        encoder0.encode(this.lastFocusTime, 40, false);
        encoder0.encode(this.lastVisibilityTime, 48, false);
    }
}
