package anim;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

/** Animates an edit view's picture from one ScaleTransform to another; each frame's value is a ScaleTransform. */
public class TransformAnimator extends ValueAnimator {

    public TransformAnimator() {
        setEvaluator(new Evaluator());
        setInterpolator(new DecelerateInterpolator());
        setDuration(200);
    }

    public void setTransforms(ScaleTransform from, ScaleTransform to) {
        setObjectValues(from, to);
    }

    private static final class Evaluator implements TypeEvaluator<ScaleTransform> {
        @Override
        public ScaleTransform evaluate(float fraction, ScaleTransform from, ScaleTransform to) {
            return new ScaleTransform(from.x + fraction * (to.x - from.x), from.y + fraction * (to.y - from.y),
                    from.scale + fraction * (to.scale - from.scale));
        }
    }
}
