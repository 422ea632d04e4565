/*
 * Bundles what renderFrame reads for one frame: config, texture, frame bytes, pixel format and a
 * ready flag. All three holders start non-null, so a caller fills in only what its input type
 * needs. pixelFormat decides whether row pitches are sent, and ready feeds the rotation computed
 * by resolveTextureId.
 */
package app.render;

public class RenderInput {
    public RenderConfig config = new RenderConfig();
    public TextureInfo texture = new TextureInfo();
    public VideoFrame2 frame = new VideoFrame2();
    public int pixelFormat;
    public boolean ready;

    public RenderConfig getConfig() {
        return config;
    }

    public VideoFrame2 getFrame() {
        return frame;
    }

    public int getPixelFormat() {
        return pixelFormat;
    }

    public TextureInfo getTexture() {
        return texture;
    }

    public boolean isReady() {
        return ready;
    }

    public void setConfig(RenderConfig config) {
        this.config = config;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setFrame(VideoFrame2 frame) {
        this.frame = frame;
    }

    public void setPixelFormat(int format) {
        this.pixelFormat = format;
    }
}
