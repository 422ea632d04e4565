/*
 * Carries a set of floats, ints, flags and nested structs as a 136-byte, single-version mojo
 * struct and moves it to and from the wire. Fields are laid out by offset: 4-byte ints and floats
 * pair up inside 8-byte slots, booleans share bits of one byte, and nested PointF, Selection,
 * Size, SizeF, TimeDelta, LocalSurfaceId and DelegatedInkBrowserMetadata values sit behind 8-byte
 * pointers read by their own decode methods. decode and encode walk the same offsets in the same
 * order, so any layout change must be made in both.
 */
package org.chromium.cc.mojom;

import org.chromium.gfx.mojom.PointF;
import org.chromium.gfx.mojom.Size;
import org.chromium.gfx.mojom.SizeF;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.TimeDelta;
import org.chromium.viz.mojom.LocalSurfaceId;
import org.chromium.viz.mojom.Selection;
import org.chromium.viz.mojom.VerticalScrollDirection;

public final class RenderFrameMetadata extends Struct {
    public static final DataHeader[] versionHeaders;
    public static final DataHeader defaultHeader;
    /**
     * Declaration order here has no effect on the wire; positions come only from the offsets used
     * in decode and encode.
     */
    public TimeDelta animationDuration;
    public float bottomControlsHeight;
    public float bottomControlsShownRatio;
    public Size contentSize;
    public LocalSurfaceId delegatedInkMetadata;
    public float deviceScaleFactor;
    public float externalPageScaleFactor;
    public DelegatedInkBrowserMetadata flagOne;
    /**
     * flagTwo through flagFive share the byte at offset 12 as bits 0 to 3 in that order; bytes 13
     * to 15 pad up to the pointer at 16.
     */
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public boolean flagFive;
    public TimeDelta frameDuration;
    public int frameToken;
    public float maxPageScaleFactor;
    public float minPageScaleFactor;
    public PointF rootScrollOffset;
    public float scrollOffsetX;
    public float scrollOffsetY;
    public float scrollableHeight;
    public SizeF scrollableViewportSize;
    public float scrollableWidth;
    public Selection selection;
    public float topControlsHeight;
    public int verticalScrollDirection;
    public SizeF viewportSize;

    static {
        // 136 bytes is the 8-byte header plus a 128-byte body; the last field, the
        // scrollableViewportSize pointer at 128, ends exactly at 136.
        DataHeader[] dataHeaderArr = {new DataHeader( 136, 0)};
        versionHeaders = dataHeaderArr;
        defaultHeader = dataHeaderArr[0];
    }

    public RenderFrameMetadata() {
        this( 0);
    }

    public RenderFrameMetadata( int version) {
        super( 136, version);
    }

    public static RenderFrameMetadata decode(Decoder decoder) {
        if ( decoder == null) {
            return null;
        }
        // Every nested decode below runs inside this depth increase, which the finally block
        // undoes even if a nested decode or the enum check throws.
        decoder.increaseStackDepth();
        try {
            RenderFrameMetadata RenderFrameMetadata = new RenderFrameMetadata( decoder.readAndValidateDataHeader( versionHeaders).elementsOrVersion);
            RenderFrameMetadata.frameToken = decoder.readInt( 8);
            RenderFrameMetadata.flagTwo = decoder.readBoolean( 12, 0);
            RenderFrameMetadata.flagThree = decoder.readBoolean( 12, 1);
            RenderFrameMetadata.flagFour = decoder.readBoolean( 12, 2);
            RenderFrameMetadata.flagFive = decoder.readBoolean( 12, 3);
            // The boolean given to readPointer is the nullable flag: only rootScrollOffset,
            // flagOne and delegatedInkMetadata may be absent, and all the other pointers are
            // required.
            RenderFrameMetadata.rootScrollOffset = PointF.decode( decoder.readPointer( 16, true));
            RenderFrameMetadata.selection = Selection.decode( decoder.readPointer( 24, false));
            RenderFrameMetadata.flagOne = DelegatedInkBrowserMetadata.decode( decoder.readPointer( 32, true));
            // Two 4-byte floats fill each 8-byte slot between pointers; for example,
            // deviceScaleFactor at 40 and minPageScaleFactor at 44 fill the slot that ends at 48,
            // where the contentSize pointer starts.
            RenderFrameMetadata.deviceScaleFactor = decoder.readFloat( 40);
            RenderFrameMetadata.minPageScaleFactor = decoder.readFloat( 44);
            RenderFrameMetadata.contentSize = Size.decode( decoder.readPointer( 48, false));
            RenderFrameMetadata.delegatedInkMetadata = LocalSurfaceId.decode( decoder.readPointer( 56, true));
            RenderFrameMetadata.maxPageScaleFactor = decoder.readFloat( 64);
            RenderFrameMetadata.externalPageScaleFactor = decoder.readFloat( 68);
            RenderFrameMetadata.topControlsHeight = decoder.readFloat( 72);
            // The int at 76 shares its slot with topControlsHeight at 72; it is checked against
            // VerticalScrollDirection and normalized before use, so a value the check rejects
            // stops decoding.
            RenderFrameMetadata.verticalScrollDirection = decoder.readInt( 76);
            VerticalScrollDirection.validate(RenderFrameMetadata.verticalScrollDirection);
            RenderFrameMetadata.verticalScrollDirection = VerticalScrollDirection.toKnownValue(RenderFrameMetadata.verticalScrollDirection);
            // The TimeDelta pointers at 80 and 88 are both required; six floats then fill offsets
            // 96 through 119 in three slots.
            RenderFrameMetadata.animationDuration = TimeDelta.decode( decoder.readPointer( 80, false));
            RenderFrameMetadata.frameDuration = TimeDelta.decode( decoder.readPointer( 88, false));
            RenderFrameMetadata.scrollOffsetX = decoder.readFloat( 96);
            RenderFrameMetadata.scrollOffsetY = decoder.readFloat( 100);
            RenderFrameMetadata.scrollableWidth = decoder.readFloat( 104);
            RenderFrameMetadata.scrollableHeight = decoder.readFloat( 108);
            RenderFrameMetadata.bottomControlsHeight = decoder.readFloat( 112);
            RenderFrameMetadata.bottomControlsShownRatio = decoder.readFloat( 116);
            RenderFrameMetadata.viewportSize = SizeF.decode( decoder.readPointer( 120, false));
            RenderFrameMetadata.scrollableViewportSize = SizeF.decode( decoder.readPointer( 128, false));
            return RenderFrameMetadata;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override // org.chromium.mojo.bindings.Struct
    public final void encode(Encoder encoder) {
        // Writes the fields in the same offset order as decode; the nullable flags passed here
        // must match those given to readPointer, or one side would accept what the other rejects.
        Encoder encoder1 = encoder.getEncoderAtDataOffset( defaultHeader);
        encoder1.encode( this.frameToken, 8);
        encoder1.encode( this.flagTwo, 12, 0);
        encoder1.encode( this.flagThree, 12, 1);
        encoder1.encode( this.flagFour, 12, 2);
        encoder1.encode( this.flagFive, 12, 3);
        encoder1.encode( this.rootScrollOffset, 16, true);
        encoder1.encode( this.selection, 24, false);
        encoder1.encode( this.flagOne, 32, true);
        encoder1.encode( this.deviceScaleFactor, 40);
        encoder1.encode( this.minPageScaleFactor, 44);
        encoder1.encode( this.contentSize, 48, false);
        encoder1.encode( this.delegatedInkMetadata, 56, true);
        encoder1.encode( this.maxPageScaleFactor, 64);
        encoder1.encode( this.externalPageScaleFactor, 68);
        encoder1.encode( this.topControlsHeight, 72);
        encoder1.encode( this.verticalScrollDirection, 76);
        encoder1.encode( this.animationDuration, 80, false);
        encoder1.encode( this.frameDuration, 88, false);
        encoder1.encode( this.scrollOffsetX, 96);
        encoder1.encode( this.scrollOffsetY, 100);
        encoder1.encode( this.scrollableWidth, 104);
        encoder1.encode( this.scrollableHeight, 108);
        encoder1.encode( this.bottomControlsHeight, 112);
        encoder1.encode( this.bottomControlsShownRatio, 116);
        encoder1.encode( this.viewportSize, 120, false);
        encoder1.encode( this.scrollableViewportSize, 128, false);
    }
}
