/*
 * Runs a welcome-screen carousel. Slide text and images come from the cached guide config, or from
 * four bundled slides when the config is missing or not ready; they are shown in a ViewPager2 with
 * one indicator dot per slide. A repeating Rx timer moves to the next page every three seconds by
 * animating a fake drag. Touches on the pager stop the timer and the animation, and lifting the
 * finger restarts them. mCurrentPosition is a large virtual page number that toRealPosition
 * reduces to a slide index for the dots. Exposure and login-click analytics report which config
 * plans were shown.
 */
package com.qualatec.im.login.module;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import io.reactivex.rxjava3.functions.Consumer;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.GuideConfigInfo;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.login.R;
import com.qualatec.im.login.adapter.WelcomeProductImageAdapter;
import com.qualatec.im.login.entity.WelcomeProductBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import util.ResourceUtils;
import app.util5.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsTracker;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Everything is built and started from the constructor; the owner calls releaseAllResource when
 * the screen goes away, because the repeating timer runs until it is disposed.
 */
public class WelcomeProductInfoModule {

    public static final String TAG = "WelcomeProductInfoModule";
    private Context mContext;
    private TextView mLoginBtn;
    private ViewPager2 mViewPager2;
    private LinearLayout mIndicatorLayout;
    private List<WelcomeProductBean> productBeanList;
    private WelcomeProductImageAdapter mProductImageAdapter;
    private Disposable mDisposable;
    private final int INVALID_POSITION = -1;
    /**
     * Virtual pager position, not a slide index; with 4 slides, position 405 is slide 1.
     */
    private int mCurrentPosition;

    /**
     * Milliseconds the timer waits before each automatic page change.
     */
    private int INTERVAL_TIME = 3 * 1000;
    private int PRODUCT_SUM_COUNT = 4;
    private int mOriginPosition = 0;
    private float downX = -1;
    /**
     * Set when the pager moved by itself or under a finger, so changeIndicator jumps with
     * setCurrentItem instead of starting a new fake-drag animation; each timer tick clears it.
     */
    private boolean isTouchScroll = false;
    /**
     * While true, the drag animator's start listener skips beginFakeDrag; touch-down sets it and
     * timer-driven moves clear it.
     */
    private boolean isStopDragAnim = false;
    /**
     * Overwritten in initView with the number of loaded slides before the dots are built.
     */
    private int mIndicatorCount = 4;
    /**
     * Plan labels for analytics; each is "default" when the bundled slides or the layout's button
     * text are used.
     */
    private String mSlideResPlan = "";
    private String mLoginTextPlan = "";
    private OnLoginClickListener mLoginClickListener;
    private ValueAnimator dragAnimator;
    /**
     * Last animated pixel value, so each animation update drags only by the change since the
     * previous frame.
     */
    private int previousAnimatorValue;


    /**
     * With a null rootView no views are bound, no slides are loaded and no timer is started.
     */
    public WelcomeProductInfoModule(Context context, View rootView) {
        mContext = context;
        if (rootView != null) {
            initView(rootView);
        }
    }

    /**
     * Disposes the auto-advance timer and cancels any running drag animation.
     */
    public void releaseAllResource() {
        releaseComposable();
        releaseAnimator();
    }

    /**
     * Nulling the field makes repeated calls harmless and lets startCountDown create a fresh
     * timer.
     */
    public void releaseComposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void setFirstPosition() {
        if (mProductImageAdapter == null || mViewPager2 == null) {
            return;
        }
        // A multiple of the slide count always reduces to slide 0, matching the first highlighted
        // dot; for example 4 slides give 400, and 400 % 4 = 0.
        mOriginPosition = 100 * mProductImageAdapter.getDataListSize();
        // Set before setCurrentItem so the resulting onPageSelected sees an equal position and
        // returns early.
        mCurrentPosition = mOriginPosition;
        mViewPager2.setCurrentItem(mOriginPosition, false);
    }

    public void startCountDown() {
        releaseComposable();
        // The emitted value is ignored; delay plus repeat resubscribes forever, giving one tick on
        // the main thread every INTERVAL_TIME. Disposing the old timer first keeps only one
        // running, and each call restarts the full three-second wait.
        mDisposable = Observable.just(mCurrentPosition)
                .subscribeOn(Schedulers.io())
                .delay(INTERVAL_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .repeat()
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        // Advance first so the animation and dot update both target the new page.
                        mCurrentPosition++;
                        isTouchScroll = false;
                        changeIndicator();
                    }
                });
    }

    /**
     * Slide index of the current page, or -1 when the adapter is null or has no data.
     */
    public int getCurrentIndex() {
        return toRealPosition(mCurrentPosition);
    }

    public String getLoginTextPlan() {
        return mLoginTextPlan;
    }

    public String getSlideResPlan() {
        return mSlideResPlan;
    }

    public void setLoginClickListener(OnLoginClickListener loginClickListener) {
        this.mLoginClickListener = loginClickListener;
    }

    /**
     * Touch or settle path: stop any fake drag still running and jump smoothly to the position
     * already adopted. Timer path: animate a 700 ms fake drag. Both paths then repaint the dots.
     */
    private void changeIndicator() {

        if (isTouchScroll) {
            isTouchScroll = false;
            if (mViewPager2.isFakeDragging()) {
                isStopDragAnim = true;
                mViewPager2.endFakeDrag();
                releaseAnimator();
            }
            mViewPager2.setCurrentItem(mCurrentPosition, true);
        } else {
            isStopDragAnim = false;
            setCurrentItem(mViewPager2, mCurrentPosition, 700);
        }

        for (int i = 0; i < mIndicatorLayout.getChildCount(); i++) {
            ImageView mIndicatorItem = (ImageView) mIndicatorLayout.getChildAt(i);
            mIndicatorItem.setImageResource(R.drawable.rc_ext_indicator);
        }
        ((ImageView) mIndicatorLayout.getChildAt(getCurrentIndex())).setImageResource(R.drawable.rc_ext_indicator_hover);
    }

    private void releaseAnimator() {
        if (dragAnimator != null) {
            dragAnimator.cancel();
            dragAnimator = null;
        }
    }

    /**
     * Pixels to drag are the pager width times the page difference; a 1080 px wide pager going
     * from 400 to 401 drags 1080 px.
     */
    private void setCurrentItem(final ViewPager2 pager, int item, long duration) {
        int pxToDrag = pager.getWidth() * (item - pager.getCurrentItem());
        previousAnimatorValue = 0;

        // Create animator
        dragAnimator = ValueAnimator.ofInt(0, pxToDrag);
        dragAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                // Only the delta since the previous frame is fed to fakeDragBy, because fake drags
                // are relative movements.
                int currValue = (int) animator.getAnimatedValue();
                float currPxToDrag = (currValue - previousAnimatorValue);
                // Negative drag moves content left toward the next page in left-to-right layouts;
                // right-to-left layouts need the opposite sign.
                if (ResourceUtils.isRtlLayout()) {
                    pager.fakeDragBy(currPxToDrag);
                } else {
                    pager.fakeDragBy(-currPxToDrag);
                }
                previousAnimatorValue = currValue;
            }
        });
        dragAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(final Animator animation) {
                // A touch that stopped the drag must not start a new fake drag.
                if (isStopDragAnim) {
                    return;
                }
                pager.beginFakeDrag();
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // Ending the fake drag lets the pager settle on the nearest page; its
                // onPageSelected then matches mCurrentPosition and is ignored.
                pager.endFakeDrag();
            }

            @Override
            public void onAnimationCancel(final Animator animation) { /* Ignored */ }

            @Override
            public void onAnimationRepeat(final Animator animation) { /* Ignored */ }

        });
        dragAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        dragAnimator.setDuration(duration);
        dragAnimator.start();
    }

    /**
     * Keeps the layout's button text with plan "default" unless the config has a non-empty login
     * text, in which case both the config's text and its plan are used.
     */
    private void initLoginBtnText() {
        GlobalConfigCache configCache = GlobalConfigCache.getInstance();
        GuideConfigInfo guideConfigInfo = configCache.getGuideConfigCache();
        if (guideConfigInfo == null) {
            mLoginTextPlan = "default";
            return;
        }
        GuideConfigInfo.LoginTextBean loginTextBean = guideConfigInfo.getLoginText();
        if (loginTextBean == null) {
            mLoginTextPlan = "default";
            return;
        }
        String buttonText = loginTextBean.getText();
        if (TextUtils.isEmpty(buttonText)) {
            mLoginTextPlan = "default";
            return;
        }
        mLoginTextPlan = loginTextBean.getPlan();
        mLoginBtn.setText(buttonText);
    }

    /**
     * Returns false, after logging, at the first missing piece (config, slide section, readiness
     * flag, image list), before any slide is added, so the fallback starts from an empty list.
     */
    private boolean initSlideImage() {

        GlobalConfigCache configCache = GlobalConfigCache.getInstance();
        GuideConfigInfo guideConfigInfo = configCache.getGuideConfigCache();
        if (guideConfigInfo == null) {
            Logger.get().e(TAG, "initSlideImage guideConfigCache is null");
            return false;

        }

        GuideConfigInfo.SlideImageBean slideImageBean = guideConfigInfo.getSlideImage();
        if (slideImageBean == null) {
            Logger.get().e(TAG, "initSlideImage slideImage is null");
            return false;
        }

        boolean isResourceReady = guideConfigInfo.isResourceReady();
        if (!isResourceReady) {
            Logger.get().e(TAG, "initSlideImage guideConfigCache is not ready");
            return false;
        }
        List<GuideConfigInfo.SlideImageBean.ImagesBean> imageBeans = slideImageBean.getImages();
        if (imageBeans == null || imageBeans.size() == 0) {
            Logger.get().e(TAG, "initSlideImage  slideImage.getImages() is empty");
            return false;
        }

        for (GuideConfigInfo.SlideImageBean.ImagesBean imagesBean : imageBeans) {
            String text = "";
            if (!TextUtils.isEmpty(imagesBean.getText())) {
                // Turns the two-character backslash-n sequence in config text into a real line
                // break.
                text = imagesBean.getText().replace("\\n", "\n");
            }
            WelcomeProductBean productBean = new WelcomeProductBean(text, imagesBean.getImage());
            productBeanList.add(productBean);
        }
        // Plan is recorded only when the config slides are actually used.
        mSlideResPlan = slideImageBean.getPlan();
        return true;
    }

    /**
     * Order matters: slides must be loaded before the adapter and dot count, and the adapter must
     * exist before setFirstPosition, which in turn runs before the first timer tick.
     */
    private void initView(View rootView) {
        mLoginBtn = rootView.findViewById(R.id.btn_login);
        mViewPager2 = rootView.findViewById(R.id.viewpager_product);
        mViewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        mIndicatorLayout = rootView.findViewById(R.id.ll_indicator_layout);

        productBeanList = new ArrayList<>();
        // 从配置文件中获取图片与文本内容

        boolean fromCache = initSlideImage();
        if (!fromCache) {
            // 从使用本地图片
            mSlideResPlan = "default";
            Logger.get().e(TAG, "initSlideImage  return false, use default resource");
            // The first two bundled texts take a format argument; the last two are plain strings.
            WelcomeProductBean productBean1 = new WelcomeProductBean(
                    ResourceUtils.getString(R.string.welcome_product_info1, "Quillon"),
                    R.drawable.welcome_icon_product_img1);
            productBeanList.add(productBean1);

            WelcomeProductBean productBean2 = new WelcomeProductBean(
                    ResourceUtils.getString(R.string.welcome_product_info2, "Quillon"),
                    R.drawable.welcome_icon_product_img2);
            productBeanList.add(productBean2);

            WelcomeProductBean productBean3 = new WelcomeProductBean(mContext.getString(R.string.welcome_product_info3),
                    R.drawable.welcome_icon_product_img3);
            productBeanList.add(productBean3);

            WelcomeProductBean productBean4 = new WelcomeProductBean(mContext.getString(R.string.welcome_product_info4),
                    R.drawable.welcome_icon_product_img4);
            productBeanList.add(productBean4);
        }
        mProductImageAdapter = new WelcomeProductImageAdapter(mContext, this, productBeanList);

        mViewPager2.setAdapter(mProductImageAdapter);
        // Dots follow the actual slide count, so a config with 2 images gives 2 dots.
        mIndicatorCount = productBeanList.size();
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is tracked before the listener runs.
                track(true);
                if (mLoginClickListener != null) {
                    mLoginClickListener.onLoginClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        initLoginBtnText();
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selections this class caused itself already updated mCurrentPosition and are
                // skipped; a user swipe adopts the new page, jumps to it and restarts the timer so
                // the next automatic move is a full interval later.
                if (position == mCurrentPosition) return;
                mCurrentPosition = position;
                isTouchScroll = true;
                changeIndicator();
                startCountDown();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // A fake drag cut short by a touch can settle back on the previous page without
                // onPageSelected, so the tracked position and dots follow the pager once it rests.
                if (state == ViewPager2.SCROLL_STATE_IDLE && mCurrentPosition != mViewPager2.getCurrentItem()) {
                    mCurrentPosition = mViewPager2.getCurrentItem();
                    isTouchScroll = true;
                    changeIndicator();
                }
            }
        });

        // The pager's only child is its internal RecyclerView, which receives the raw touches.
        if (mViewPager2.getChildAt(0) != null) {
            mViewPager2.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touch-down freezes the carousel by ending any fake drag, disposing the timer
                    // and cancelling the animator; up or cancel starts a fresh timer.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        isStopDragAnim = true;
                        mViewPager2.endFakeDrag();
                        releaseComposable();
                        releaseAnimator();
                    } else if (event.getAction() == MotionEvent.ACTION_UP
                            || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        startCountDown();
                    }
                    // Returning false leaves the touch to the pager so manual swiping still works.
                    return false;
                }
            });
        }


        setIndicatorItemView();
        setFirstPosition();
        startCountDown();
        track(false);
    }

    /**
     * Builds 8 dp dots with 12 px margins, highlighting the first to match the slide that
     * setFirstPosition shows.
     */
    private void setIndicatorItemView() {
        if (mContext == null) {
            return;
        }
        mIndicatorLayout.removeAllViews();
        for (int i = 0; i < mIndicatorCount; i++) {
            ImageView mIndicatorItem = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    DensityUtils.dp2px(8),
                    DensityUtils.dp2px(8)
            );
            if (i != 0) {
                params.setMarginStart(12);
            }
            params.setMarginEnd(12);
            if (i == 0) {
                mIndicatorItem.setImageResource(R.drawable.rc_ext_indicator_hover);
            } else {
                mIndicatorItem.setImageResource(R.drawable.rc_ext_indicator);
            }
            mIndicatorLayout.addView(mIndicatorItem, params);
        }
    }

    /**
     * Modulo of the slide count, so 401 with 4 slides gives 1; positions below the count are
     * returned as they are, and -1 means no adapter or no data.
     */
    private int toRealPosition(int position) {
        if (mProductImageAdapter == null) {
            return INVALID_POSITION;
        }
        int realCount = mProductImageAdapter.getDataListSize();
        if (realCount == 0) {
            return INVALID_POSITION;
        } else {
            int localPosition = position % realCount;
            return position >= realCount ? localPosition : position;
        }
    }


    /**
     * Sends the exposure event at setup and ClickLogin on a button tap, both tagged with the two
     * plan labels and with whether the phone permission prompt is forced.
     */
    private void track(boolean isClick) {
        GlobalConfigCache configCache = GlobalConfigCache.getInstance();
        boolean isForceAskPermission = configCache.isForceAskForPhonePermission();
        String authRequestType = isForceAskPermission ? "auto_popup" : "clicking_popup";
        HashMap<String, Object> map = new HashMap<>(8);
        map.put("show_content", mSlideResPlan);
        map.put("button_content", mLoginTextPlan);
        map.put("auth_request_type", authRequestType);
        if (isClick) {
            AnalyticsTracker.getInstance().getTracker().track("ClickLogin", map);
        } else {
            AnalyticsTracker.getInstance().getTracker().track("registWelcomeViewExposure", map);
        }
    }

    /**
     * Called on a login button tap, after the click event has been tracked.
     */
    public interface OnLoginClickListener {
        void onLoginClick();
    }
}
