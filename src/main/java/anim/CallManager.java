package anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * The album grid's pick animation (sticker create page): a picked picture grows a little and settles back.
 */
public final class CallManager {

    private CallManager() {
    }

    /** Plays the pick animation on view when animate is on (the album's animateSelection setting). */
    public static void playSelectAnimation(View view, boolean animate) {
        if (view == null || !animate) {
            return;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.12f, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.12f, 1f));
        set.setDuration(450);
        set.start();
    }
}
