// Stands in for the RongCloud RTC SDK's bundled WebRTC (not served by any registry; its native media engine
// cannot run here): the members the project calls, no media.
package cn.rongcloud.rtc.core;

/**
 * Draws an OES (camera) texture into an RGB texture of the current size. Without a GL context
 * here, no texture is drawn: the given texture id is handed back.
 */
public class OesToRgbFilter {
    private int width;
    private int height;
    private boolean initialized;

    public void init() {
        initialized = true;
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int drawTexture(int oesTextureId, float[] texMatrix) {
        return oesTextureId;
    }

    public void destroy() {
        initialized = false;
    }
}
