/*
 * Result of one renderFrame call: an error code, an output texture, output bytes and an ownership
 * flag. ready means this output created its texture and must delete it; pass-through outputs clear
 * it so a borrowed texture survives release.
 */
package app.render;

import app.render.types.ErrorCode;
import app.render.types.TextureType;
import app.render2.GlFilter;

public class RenderOutput {
    public ErrorCode result = ErrorCode.NO_ERROR;
    public TextureInfo texture = new TextureInfo();
    public VideoFrame2 frame = new VideoFrame2();
    public boolean ready;

    /**
     * Does nothing unless ready. Otherwise it deletes a texture whose id is 0 or above, resets it
     * to id -1, common type and 0x0, and drops the frame, so getFrame returns null afterwards;
     * then it clears ready.
     */
    public void release() {
        if (!ready) {
            return;
        }
        if (texture != null && texture.getTextureId() >= 0) {
            GlFilter.getInstance().deleteTexture(texture.getTextureId());
            texture.setTextureId(-1);
            texture.setType(TextureType.NV_COMMON_TEXTURE);
            texture.setSize(new AnalyseSceneGenerator(0, 0));
        }
        if (frame != null) {
            frame = null;
        }
        ready = false;
    }

    public ErrorCode getResult() {
        return result;
    }

    public VideoFrame2 getFrame() {
        return frame;
    }

    public TextureInfo getTexture() {
        return texture;
    }

    public void setResult(ErrorCode errorCode) {
        this.result = errorCode;
    }

    public void setFrame(VideoFrame2 frame) {
        this.frame = frame;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
