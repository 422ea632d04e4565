package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeTicks;
import org.chromium.url.mojom.Url;

/**
 * Wire struct describing one client of a service worker. Its only layout version is 0, and every
 * field is read and written at a fixed offset.
 */
public final class ServiceWorkerClientInfo extends Struct {

    /**
     * 56 bytes: an 8-byte header, url at 8, frameType at 16, clientType at 20, clientUuid at 24,
     * both booleans in byte 32, lifecycleState at 36, lastFocusTime at 40, lastVisibilityTime at
     * 48.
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

    public ServiceWorkerClientInfo(int version) {
        super(STRUCT_SIZE, version);
        // These defaults only matter for objects built locally. decode overwrites every field.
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
        decoder0.c();
        try {
            ServiceWorkerClientInfo result = new ServiceWorkerClientInfo(decoder0.d(VERSION_ARRAY).b);
            result.url = Url.decode(decoder0.D(8, false));
            result.frameType = decoder0.x(16);
            // An out-of-range frame type throws DeserializationException here. The whole struct is
            // then rejected.
            RequestContextFrameType.validate(result.frameType);
            result.frameType = RequestContextFrameType.toValue(result.frameType);
            result.clientType = decoder0.x(20);
            ServiceWorkerClientType.validate(result.clientType);
            result.clientType = ServiceWorkerClientType.normalize(result.clientType);
            result.clientUuid = decoder0.K(24, false);
            // visible and focused share byte 32 as bits 0 and 1. The encoder must use the same
            // bits.
            result.visible = decoder0.g(32, 0);
            result.focused = decoder0.g(32, 1);
            result.lifecycleState = decoder0.x(36);
            ServiceWorkerClientLifecycleState.validate(result.lifecycleState);
            result.lifecycleState = ServiceWorkerClientLifecycleState.normalize(result.lifecycleState);
            result.lastFocusTime = TimeTicks.decode(decoder0.D(40, false));
            result.lastVisibilityTime = TimeTicks.decode(decoder0.D(48, false));
            return result;
        } finally {
            decoder0.a();
        }
    }

    /**
     * Writes fields at the same offsets and bits that decode reads. Changing one side alone
     * corrupts the other. No enum checks happen on encode.
     */
    @Override
    public final void a(Encoder encoder) {
        Encoder encoder0 = encoder.N(DEFAULT_STRUCT_INFO);
        encoder0.r(this.url, 8, false);
        encoder0.j(this.frameType, 16);
        encoder0.j(this.clientType, 20);
        encoder0.l(this.clientUuid, 24, false);
        encoder0.v(this.visible, 32, 0);
        encoder0.v(this.focused, 32, 1);
        encoder0.j(this.lifecycleState, 36);
        encoder0.r(this.lastFocusTime, 40, false);
        encoder0.r(this.lastVisibilityTime, 48, false);
    }
}
