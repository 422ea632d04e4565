/*
 * Animation listener for the saved-to-drive animation: when it ends, it rebuilds the activity's
 * drive button for the activity's message field and shows the button in place of the animation.
 */
package com.qualatec.im.MediaPreviewModule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class DriveSaveEndListener extends AnimatorListenerAdapter {
    public final MediaPreviewActivity activity;

    public DriveSaveEndListener(MediaPreviewActivity activity) {this.activity = activity;}

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.setupDriveButton(activity.message);
        activity.showDriveButton();
    }
}
