/*
 * Serializes a gesture event struct in a fixed 104-byte layout. position and anchor are required
 * pointers, and the device type and pointer type are checked against their enums while decoding.
 * size and the six per-gesture detail structs (scroll, pinch begin, update and end, tap, fling)
 * are nullable pointers placed 8 bytes apart. encode writes each field at the offset decode reads
 * it from, so the two methods must change together.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.ui.mojom.EventPointerType;

public final class GestureData extends Struct {
    /**
     * 104 is built up as follows: the 8-byte header, the position and anchor pointers (16 bytes),
     * four ints plus a boolean byte packed into offsets 24 through 43 and padded to 48, then seven
     * nullable pointers (56 bytes), with fling ending at 104.
     */
    public static final DataHeader DATA_HEADER = new DataHeader(104, 0);
    public static final DataHeader[] DATA_HEADERS = new DataHeader[]{DATA_HEADER};
    public PointF anchor;
    public int deviceType;
    public PointF position;
    public Size size;
    public ScrollData scroll;
    public PinchBeginData pinchBegin;
    public PinchUpdateData pinchUpdate;
    public PinchEndData pinchEnd;
    public TapData tap;
    public FlingData fling;
    public boolean isPrimary;
    public int pointerType;
    public int touchId;
    public int flags;

    public static GestureData decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            GestureData gestureData = new GestureData(decoder.readAndValidateDataHeader(DATA_HEADERS).elementsOrVersion);
            // On the wire, position comes before anchor, even though the field declarations list
            // anchor first.
            gestureData.position = PointF.decode(decoder.readPointer(8, false));
            gestureData.anchor = PointF.decode(decoder.readPointer(16, false));
            gestureData.deviceType = decoder.readInt(24);
            GestureDevice.validate(gestureData.deviceType);
            gestureData.deviceType = GestureDevice.toValue(gestureData.deviceType);
            // isPrimary uses bit 0 of the byte at offset 28, filling the gap between deviceType
            // and pointerType.
            gestureData.isPrimary = decoder.readBoolean(28, 0);
            gestureData.pointerType = decoder.readInt(32);
            EventPointerType.validate(gestureData.pointerType);
            // Unlike deviceType, pointerType goes through EventPointerType.normalize after
            // validation.
            gestureData.pointerType = EventPointerType.normalize(gestureData.pointerType);
            gestureData.touchId = decoder.readInt(36);
            gestureData.flags = decoder.readInt(40);
            // From here on every pointer is read as nullable, so these fields may be null after
            // decoding.
            gestureData.size = Size.decode(decoder.readPointer(48, true));
            gestureData.scroll = ScrollData.decode(decoder.readPointer(56, true));
            gestureData.pinchBegin = PinchBeginData.decode(decoder.readPointer(64, true));
            gestureData.pinchUpdate = PinchUpdateData.decode(decoder.readPointer(72, true));
            gestureData.pinchEnd = PinchEndData.decode(decoder.readPointer(80, true));
            gestureData.tap = TapData.decode(decoder.readPointer(88, true));
            gestureData.fling = FlingData.decode(decoder.readPointer(96, true));
            return gestureData;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    public GestureData(int structVersion) {
        super(104, structVersion);
    }

    public GestureData() {
        this(0);
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder dataEncoder = encoder.getEncoderAtDataOffset(DATA_HEADER);
        dataEncoder.encode(this.position, 8, false);
        dataEncoder.encode(this.anchor, 16, false);
        dataEncoder.encode(this.deviceType, 24);
        dataEncoder.encode(this.isPrimary, 28, 0);
        dataEncoder.encode(this.pointerType, 32);
        dataEncoder.encode(this.touchId, 36);
        dataEncoder.encode(this.flags, 40);
        dataEncoder.encode(this.size, 48, true);
        dataEncoder.encode(this.scroll, 56, true);
        dataEncoder.encode(this.pinchBegin, 64, true);
        dataEncoder.encode(this.pinchUpdate, 72, true);
        dataEncoder.encode(this.pinchEnd, 80, true);
        dataEncoder.encode(this.tap, 88, true);
        dataEncoder.encode(this.fling, 96, true);
    }
}
