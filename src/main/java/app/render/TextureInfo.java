/*
 * Describes one GL texture going into or out of renderFrame: its id, flip flag, size, type and
 * orientation.
 */
package app.render;

import app.render.types.Orientation;
import app.render.types.TextureType;

public class TextureInfo {
    /**
     * -1 means no texture: renderFrame rejects a TEXTURE_TEXTURE input below 0, and
     * RenderOutput.release skips it.
     */
    public int textureId = -1;
    /**
     * For TEXTURE_TEXTURE input this becomes the horizontal-flip flag of the frame info.
     */
    public boolean flipped = false;
    public AnalyseSceneGenerator size = new AnalyseSceneGenerator(0, 0);
    /**
     * An NV_OES_TEXTURE input is converted through GlFilter before effects are rendered.
     */
    public TextureType type = TextureType.NV_COMMON_TEXTURE;
    /**
     * DOWN_SIDE_UP selects 0 as the last renderEffects argument; any other orientation selects 1.
     */
    public Orientation orientation = Orientation.DOWN_SIDE_UP;

    public AnalyseSceneGenerator getSize() {
        return size;
    }

    public int getTextureId() {
        return textureId;
    }

    public Orientation getOrientation() {
        return orientation;
    }

    public TextureType getType() {
        return type;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setSize(AnalyseSceneGenerator size) {
        this.size = size;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setType(TextureType type) {
        this.type = type;
    }
}
