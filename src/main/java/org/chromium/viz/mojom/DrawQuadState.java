/*
 * Carries one of ten kinds of draw quad state across a Mojo pipe as a tagged union. decode reads
 * the union header and uses its tag to choose which quad field to fill from the pointer that
 * follows. It then records that tag in mTag. encode writes the header, the tag and the pointer for
 * the field that matches mTag. The tag and the filled field must agree, because encode looks only
 * at the tag.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Union;

// A wrapper for DrawQuad structs to allow transport over Mojo as
// discriminated union types.
public final class DrawQuadState extends Union {

    /**
     * Declares no constants; the tags used below are the literal case numbers 0 through 9.
     */
    public static final class Tag {}

    /**
     * Fields map to tags in declaration order, so debugBorderQuad is tag 0 and sharedElementQuad
     * is tag 9; encode reads only the field whose tag equals mTag.
     */
    public DebugBorderQuadState debugBorderQuad;
    public CompositorRenderPassQuadState compositorRenderPassQuad;
    public SolidColorQuadState solidColorQuad;
    public StreamVideoQuadState streamVideoQuad;
    public SurfaceQuadState surfaceQuad;
    public TextureQuadState textureQuad;
    public TileQuadState tileQuad;
    public YuvVideoQuadState yuvVideoQuad;
    public VideoHoleQuadState videoHoleQuad;

    public SharedElementQuadState sharedElementQuad;


    @SuppressWarnings({"unchecked", "hiding"})
    public static final DrawQuadState decode(Decoder decoder0, int offset) {
        // The union header takes the first 8 bytes at offset: a 4-byte size, then the tag, which
        // is read back here as elementsOrVersion.
        DataHeader mainDataHeader = decoder0.readDataHeaderForUnion(offset);
        // A size of zero marks an absent union, so null is returned rather than an empty instance.
        if (mainDataHeader.size == 0) {
            return null;
        }
        DrawQuadState result = new DrawQuadState();

        // Each case decodes the pointer stored 8 bytes past the union start; false tells the
        // bindings not to accept a null pointer there. For example, tag 2 decodes a
        // SolidColorQuadState and sets mTag to 2. An unrecognized tag reaches default, and the
        // returned instance keeps every quad field null.
        switch (mainDataHeader.elementsOrVersion) {
            case 0:
                result.debugBorderQuad = DebugBorderQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 0;
                break;

            case 1:
                result.compositorRenderPassQuad = CompositorRenderPassQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 1;
                break;

            case 2:
                result.solidColorQuad = SolidColorQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 2;
                break;

            case 3:
                result.streamVideoQuad = StreamVideoQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 3;
                break;

            case 4:
                result.surfaceQuad = SurfaceQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 4;
                break;

            case 5:
                result.textureQuad = TextureQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 5;
                break;

            case 6:
                result.tileQuad = TileQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 6;
                break;

            case 7:
                result.yuvVideoQuad = YuvVideoQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 7;
                break;

            case 8:
                result.videoHoleQuad = VideoHoleQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 8;
                break;

            case 9:
                result.sharedElementQuad = SharedElementQuadState.decode(decoder0.readPointer(offset + 8, false));
                result.mTag = 9;
                break;

            default:
                break;
        }

        return result;
    }

    @Override
    public final void encode(Encoder encoder, int offset) {
        // Writes the fixed union size of 16: a 4-byte size, a 4-byte tag and an 8-byte pointer
        // slot starting at offset + 8.
        encoder.encode(16, offset);
        encoder.encode(this.mTag, offset + 4);

        // Only the field selected by mTag is written; for an mTag outside 0 to 9 the pointer slot
        // is left unwritten.
        switch (this.mTag) {
            case 0:
                encoder.encode(this.debugBorderQuad, offset + 8, false);
                break;

            case 1:
                encoder.encode(this.compositorRenderPassQuad, offset + 8, false);
                break;

            case 2:
                encoder.encode(this.solidColorQuad, offset + 8, false);
                break;

            case 3:
                encoder.encode(this.streamVideoQuad, offset + 8, false);
                break;

            case 4:
                encoder.encode(this.surfaceQuad, offset + 8, false);
                break;

            case 5:
                encoder.encode(this.textureQuad, offset + 8, false);
                break;

            case 6:
                encoder.encode(this.tileQuad, offset + 8, false);
                break;

            case 7:
                encoder.encode(this.yuvVideoQuad, offset + 8, false);
                break;

            case 8:
                encoder.encode(this.videoHoleQuad, offset + 8, false);
                break;

            case 9:
                encoder.encode(this.sharedElementQuad, offset + 8, false);
                break;

            default:
                break;
        }
    }

}
