// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.base;

/**
 * Where a watermark sits on the video: its left and top edge and its width, each as a fraction of
 * the frame (0..1).
 */
public class RCRTCRect {
    private final float x;
    private final float y;
    private final float width;

    public RCRTCRect(float x, float y, float width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }
}
