/*
 * A text label that slides and fades in when showDate gets a new string, and fades out over one
 * second when fadeOut is called while scrolling is not flagged. The view tag marks the state: null
 * means hidden, so showDate animates in, and 1 means shown, which fadeOut needs before it runs.
 * All three methods share animatorSet, and each cancels or replaces the running animation.
 */
package com.qualatec.kit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class DateFloatView extends AppCompatTextView {
	public AnimatorSet animatorSet;
	/**
	 * Set by the caller while content scrolls; it stops fadeOut from starting, and if it is set
	 * during a fade, the fade reverses.
	 */
	public boolean scrollingFloatingDate;
	public final long displayDuration = 1000;
	public String date = "";
	public boolean animating = false;

	public DateFloatView(@NonNull Context context) {
		this(context, null);
	}

	public DateFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollingFloatingDate(boolean scrolling) {
		this.scrollingFloatingDate = scrolling;
	}

	public void fadeOut() {
		if (getTag() != null && !scrollingFloatingDate) {
			setTag(null);
			animatorSet = new AnimatorSet();
			animatorSet.setDuration(1000);
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha",  1f, 0f);
			// Checked on every frame, so scrolling that resumes mid-fade aborts the fade and
			// restores full opacity within 50 ms.
			objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// scrolling resumed while fading out: show the label again
					if (scrollingFloatingDate && animating) {
						fadeInAndClear();
					}
				}
			});
			objectAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// Clearing date lets showDate show the same string again after the label has
					// faded.
					date = "";
					animating = false;
					if (animation.equals(animatorSet)) {
						animatorSet = null;
					}
				}

				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					animating = true;
				}
			});
			animatorSet.play(objectAnimator);
			animatorSet.start();
		}
	}

	public void showDate(String d) {
		if (TextUtils.equals(date, d)) {
			return;
		}
		date = d;
		setText(d);
		if (getTag() == null) {
			// A fade may still be running; cancel it so its alpha animation does not fight this
			// fade-in.
			if (animatorSet != null) {
				animatorSet.cancel();
			}
			setTag(1);
			animatorSet = new AnimatorSet();
			animatorSet.setDuration(150);
			ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", -40, 0);
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
			animatorSet.playTogether(translationY , objectAnimator);
			animatorSet.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					// Only drop the reference if no newer set has replaced it in the meantime.
					if (animation.equals(animatorSet)) {
						animatorSet = null;
					}
				}
			});
			animatorSet.start();
		}
	}

	public final void fadeInAndClear() {
		if (animatorSet != null) {
			animatorSet.cancel();
			animatorSet = null;
		}
		animatorSet = new AnimatorSet();
		animatorSet.setDuration(50);
		animatorSet.play(ObjectAnimator.ofFloat(this, "alpha", 0f, 1f));
		animatorSet.start();

		date = "";
		// Tag 1 marks the label visible again, so a later fadeOut can run and showDate changes the
		// text without replaying the slide-in.
		setTag(1);
	}
}
