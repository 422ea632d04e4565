/*
 * Plain zoom state that starts with zero offsets, both axes enabled, scale mode NONE and unlocked.
 * Its fields are public and are only read through the getters here.
 */
package zoom;

public class ZoomState2 {
    public float offsetX , offsetY ;
    public boolean horizontalEnabled = true;
    public boolean verticalEnabled   = true;
    public ScaleMode scaleMode = ScaleMode.NONE;
    /**
     * No method here changes locked; it is written through the public field.
     */
    public boolean locked = false;

    /**
     * 获取当前 Y 轴偏移
     */
    public float getOffsetY() {
        return offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    public boolean isHorizontalEnabled() {
        return horizontalEnabled;
    }
    public boolean isVerticalEnabled() {
        return verticalEnabled;
    }

    public boolean isLocked() {
        return locked;
    }
}
