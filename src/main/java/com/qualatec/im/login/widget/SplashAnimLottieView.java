/*
 * Wraps a LottieAnimationView from layout_splash_anim_lottie_view for the splash animation.
 * initViews runs from every constructor: it inflates the layout, finds the animation view and
 * attaches a listener. That listener makes this view visible as soon as playback starts and logs
 * each lifecycle event. playLottie starts playback, and setAnimFinishCallBack lets the caller
 * react to it.
 */
package com.qualatec.im.login.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.login.R;

/**
 * lottie 开屏动效 View
 */
public class SplashAnimLottieView extends RelativeLayout {

    public Context context;
    public final String className = SplashAnimLottieView.class.getSimpleName();

    public LottieAnimationView animationView;

    public SplashAnimLottieView(Context context) {
        super(context);
        // context must be assigned before initViews because the inflater there is built from this
        // field, not from getContext().
        this.context = context;
        initViews();
    }

    public SplashAnimLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public SplashAnimLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {

        LayoutInflater.from(context).inflate(R.layout.layout_splash_anim_lottie_view, this);
        animationView = findViewById(R.id.animation_view);

        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
                Logger.get().d("开屏动画  -- 开始 " + animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                Logger.get().d("开屏动画  -- 结束 " + animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                Logger.get().d("开屏动画  -- cancel " + animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                Logger.get().d("开屏动画  -- repeat " + animation);
            }
        });
    }

    public void playLottie() {
        animationView.playAnimation();
    }

    /**
     * The listener is added beside the internal one, not in its place, so both get every event.
     * Calling this twice registers two listeners, and the caller hears start, cancel and repeat as
     * well as end.
     */
    public void setAnimFinishCallBack(Animator.AnimatorListener listener){
        animationView.addAnimatorListener(listener);
    }
}
