/*
 * Carries per-frame metadata as a 136-byte Mojo struct, with decode and encode handling every
 * field at a fixed offset in the same order. Scalars such as scale factors, counts and tokens are
 * stored inline, and six booleans share one byte. Nested structs and arrays are reached through
 * 8-byte pointers. Two int fields hold enum values that decode checks against ContentColorUsage
 * and OverlayTransform. Only preferredFrameInterval and delegatedInkMetadata are read and written
 * as nullable pointers.
 */
package org.chromium.viz.mojom;

import org.chromium.gfx.mojom.ContentColorUsage;
import org.chromium.gfx.mojom.DelegatedInkMetadata;
import org.chromium.gfx.mojom.OverlayTransform;
import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.SizeF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.ui.mojom.LatencyInfo;

public final class CompositorFrameMetadata extends Struct {

    /**
     * 136 = the last pointer slot at offset 128 plus its 8 bytes; fields start after the 8-byte
     * header, at offset 8.
     */
    private static final int STRUCT_SIZE = 136;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    public float deviceScaleFactor;

    public float pageScaleFactor;

    public PointF rootScrollOffset;

    public SizeF scrollableViewportSize;

    /**
     * Holds a ContentColorUsage value as a plain int; decode validates it and then maps it with
     * toKnownValue.
     */
    public int contentColorUsage;

    // Boolean fields packed as bits 0-5 of the byte at offset 36.
    public boolean hasFlag0;
    public boolean hasFlag1;
    public boolean hasFlag2;
    public boolean hasFlag3;
    public boolean hasFlag4;
    public boolean hasFlag5;

    /**
     * numTextures at 40 and frameToken at 44 fill one 8-byte word after the flag byte at 36,
     * leaving bytes 37 to 39 unused.
     */
    public int numTextures;

    public int frameToken;

    public LatencyInfo[] latencyInfos;

    public SurfaceRange[] referencedSurfaces;

    public FrameDeadline frameDeadline;

    public SurfaceId[] activationDependencies;

    public BeginFrameAck beginFrameAck;

    public float topControlsHeight;

    public float topControlsShownRatio;

    public TimeDelta preferredFrameInterval;

    /**
     * An OverlayTransform value stored as an int at offset 104; bytes 108 to 111 stay unused, so
     * the next pointer starts at 112.
     */
    public int displayTransform;

    public DelegatedInkMetadata delegatedInkMetadata;

    public CompositorFrameTransitionDirective[] transitionDirectives;

    public RegionCaptureBounds regionCaptureBounds;

    public CompositorFrameMetadata(int version) {
        super(STRUCT_SIZE, version);
    }

    public CompositorFrameMetadata() {
        this(0);
    }

    public static CompositorFrameMetadata decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            CompositorFrameMetadata result = new CompositorFrameMetadata(mainDataHeader.elementsOrVersion);


            // The floats at 8 and 12 share the first 8-byte word after the header.
            result.deviceScaleFactor = decoder.readFloat(8);
            result.pageScaleFactor = decoder.readFloat(12);
            result.rootScrollOffset = PointF.decode(decoder.readPointer(16, false));
            result.scrollableViewportSize = SizeF.decode(decoder.readPointer(24, false));
            result.contentColorUsage = decoder.readInt(32);
            // validate runs on the raw wire value before toKnownValue replaces it, so the stored
            // field is the mapped value, not necessarily the one received.
            ContentColorUsage.validate(result.contentColorUsage);
            result.contentColorUsage = ContentColorUsage.toKnownValue(result.contentColorUsage);
            // Bits 6 and 7 of this byte are never read, and encode writes only the same six bits.
            result.hasFlag0 = decoder.readBoolean(36, 0);
            result.hasFlag1 = decoder.readBoolean(36, 1);
            result.hasFlag2 = decoder.readBoolean(36, 2);
            result.hasFlag3 = decoder.readBoolean(36, 3);
            result.hasFlag4 = decoder.readBoolean(36, 4);
            result.hasFlag5 = decoder.readBoolean(36, 5);
            result.numTextures = decoder.readInt(40);
            result.frameToken = decoder.readInt(44);
            {

                Decoder decoder1 = decoder.readPointer(48, false);
                // Each array field follows one pattern: a non-nullable pointer to a pointer array,
                // whose header count sizes the Java array, then one element pointer at 8 + 8*i.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);

                result.latencyInfos = new LatencyInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.latencyInfos[i1] = LatencyInfo.decode(decoder2);
                }

            }
            {

                Decoder decoder1 = decoder.readPointer(56, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);

                result.referencedSurfaces = new SurfaceRange[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.referencedSurfaces[i1] = SurfaceRange.decode(decoder2);
                }

            }
            // frameDeadline at 64 and beginFrameAck at 80 are single non-nullable struct pointers
            // on either side of the activationDependencies array at 72.
            result.frameDeadline = FrameDeadline.decode(decoder.readPointer(64, false));
            {

                Decoder decoder1 = decoder.readPointer(72, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);

                result.activationDependencies = new SurfaceId[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.activationDependencies[i1] = SurfaceId.decode(decoder2);
                }

            }
            result.beginFrameAck = BeginFrameAck.decode(decoder.readPointer(80, false));
            result.topControlsHeight = decoder.readFloat(88);
            result.topControlsShownRatio = decoder.readFloat(92);
            // true here and at offset 112 marks these two pointers as nullable; every other
            // pointer in this struct is read with false.
            result.preferredFrameInterval = TimeDelta.decode(decoder.readPointer(96, true));
            result.displayTransform = decoder.readInt(104);
            OverlayTransform.validate(result.displayTransform);
            result.displayTransform = OverlayTransform.toKnownValue(result.displayTransform);
            result.delegatedInkMetadata = DelegatedInkMetadata.decode(decoder.readPointer(112, true));
            {

                Decoder decoder1 = decoder.readPointer(120, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);

                result.transitionDirectives = new CompositorFrameTransitionDirective[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.transitionDirectives[i1] = CompositorFrameTransitionDirective.decode(decoder2);
                }

            }
            // regionCaptureBounds is the last slot, ending at 128 + 8 = 136, which is the struct
            // size.
            result.regionCaptureBounds = RegionCaptureBounds.decode(decoder.readPointer(128, false));

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // Fields are written at the same offsets decode reads; an offset changed on one side must
        // be changed on the other.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);


        encoder0.encode(this.deviceScaleFactor, 8);


        encoder0.encode(this.pageScaleFactor, 12);


        encoder0.encode(this.rootScrollOffset, 16, false);


        encoder0.encode(this.scrollableViewportSize, 24, false);


        encoder0.encode(this.contentColorUsage, 32);


        // All six writes target byte 36, each addressing its own bit index, so their order does
        // not matter.
        encoder0.encode(this.hasFlag0, 36, 0);
        encoder0.encode(this.hasFlag1, 36, 1);
        encoder0.encode(this.hasFlag2, 36, 2);
        encoder0.encode(this.hasFlag3, 36, 3);
        encoder0.encode(this.hasFlag4, 36, 4);
        encoder0.encode(this.hasFlag5, 36, 5);

        encoder0.encode(this.numTextures, 40);


        encoder0.encode(this.frameToken, 44);


        // A null array becomes a null pointer at 48; otherwise the branch below writes one element
        // slot per entry.
        if (this.latencyInfos == null) {
            encoder0.encodeNullPointer(48, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.latencyInfos.length, 48, -1);
            for (int i0 = 0; i0 < this.latencyInfos.length; ++i0) {

                encoder1.encode(this.latencyInfos[i0], 8 + 8 * i0, false);
            }

        }


        if (this.referencedSurfaces == null) {
            encoder0.encodeNullPointer(56, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.referencedSurfaces.length, 56, -1);
            for (int i0 = 0; i0 < this.referencedSurfaces.length; ++i0) {

                encoder1.encode(this.referencedSurfaces[i0], 8 + 8 * i0, false);
            }

        }


        encoder0.encode(this.frameDeadline, 64, false);


        if (this.activationDependencies == null) {
            encoder0.encodeNullPointer(72, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.activationDependencies.length, 72, -1);
            for (int i0 = 0; i0 < this.activationDependencies.length; ++i0) {

                encoder1.encode(this.activationDependencies[i0], 8 + 8 * i0, false);
            }

        }


        encoder0.encode(this.beginFrameAck, 80, false);


        encoder0.encode(this.topControlsHeight, 88);


        encoder0.encode(this.topControlsShownRatio, 92);


        // Encoded with nullable set to true, matching what decode uses for offset 96, as is also
        // done for delegatedInkMetadata at 112.
        encoder0.encode(this.preferredFrameInterval, 96, true);


        encoder0.encode(this.displayTransform, 104);


        encoder0.encode(this.delegatedInkMetadata, 112, true);


        if (this.transitionDirectives == null) {
            encoder0.encodeNullPointer(120, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.transitionDirectives.length, 120, -1);
            for (int i0 = 0; i0 < this.transitionDirectives.length; ++i0) {

                encoder1.encode(this.transitionDirectives[i0], 8 + 8 * i0, false);
            }

        }


        encoder0.encode(this.regionCaptureBounds, 128, false);


    }
}
