package anim;

/** A picture's place in an edit view: the point it sits at and its scale (one step of TransformAnimator). */
public final class ScaleTransform {
    public final float x;
    public final float y;
    public final float scale;

    public ScaleTransform(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        this.scale = scale;
    }
}
