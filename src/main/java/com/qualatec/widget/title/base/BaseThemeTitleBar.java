/*
 * A ConstraintLayout title bar inflated from common_business_base_theme_title_bar, with a pad view
 * that reserves status-bar space inside a top-area RelativeLayout and a body container for the
 * bar's content. The constructor presets the global background to the primary color, then initView
 * inflates the layout, binds the views and applies any colors and heights given in XML. On each
 * attach the pad height is settled from an explicit height, the measured status bar, or zero. The
 * class also animates between home and edit colors and switches the status bar text mode of the
 * top activity to match.
 */
package com.qualatec.widget.title.base;

import stack.ActivityStack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.utils.ThemeUtils;
import com.qualatec.widget.R;

import app.util5.StatusBarUtils;

/**
 * 标题栏基类
 */
public abstract class BaseThemeTitleBar extends ConstraintLayout {

    public static final String TAG = BaseThemeTitleBar.class.getSimpleName();

    public RelativeLayout topAreaContainer;

    public View padView;

    public ConstraintLayout bodyContainer;

    /**
     * Recomputed on every attach from resolveStatusBarHeight, and used there for the automatic pad
     * height.
     */
    public int statusBarHeight;

    /**
     * When true and no explicit pad height was given, the pad view takes the status bar height on
     * attach.
     */
    public boolean autoStatusBarHeight;

    @ColorInt
    public int globalBackgroundColor;

    @ColorInt
    public int statusBackgroundColor;

    @ColorInt
    public int titleBackgroundColor;

    @ColorInt
    public int titleTopAreaBackgroundColor;


    /**
     * Holds the set from the latest edit or revert animation, and each of those calls replaces it.
     */
    public AnimatorSet animatorSet;

    public BaseThemeTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public BaseThemeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseThemeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseThemeTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The primary-color preset must come first so that initView applies it even when XML sets
        // no global color. padViewHeight and bodyViewHeight are already -1 here, because Java runs
        // all field initializers right after super returns, before this body, even though they are
        // declared later in the class.
        initGlobalBackgroundColor();
        initView(attrs, defStyleAttr, defStyleRes);
    }

    public final void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        LayoutInflater.from(getContext()).inflate(R.layout.common_business_base_theme_title_bar, this, true);
        padView = findViewById(R.id.base_theme_pad_view);
        topAreaContainer = findViewById(R.id.base_theme_top_area_container);
        bodyContainer = findViewById(R.id.bar_body_container);
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BaseThemeTitleBar, defStyleAttr, defStyleRes);
        int count = typedArray.getIndexCount();

        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.BaseThemeTitleBar_titleBarGlobalBackgroundColor) {
                globalBackgroundColor = typedArray.getColor(attr, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            } else if(attr == R.styleable.BaseThemeTitleBar_titleBarStatusColor) {
                statusBackgroundColor = typedArray.getColor(attr, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            } else if (attr == R.styleable.BaseThemeTitleBar_titleBarBackgroundColor) {
                titleBackgroundColor = typedArray.getColor(attr, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            } else if (attr == R.styleable.BaseThemeTitleBar_titleBarTopAreaBackgroundColor) {
                titleTopAreaBackgroundColor = typedArray.getColor(attr, ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary));
            } else if (attr == R.styleable.BaseThemeTitleBar_titleBarStatusHeight) {
                // Only present attributes reach this loop, so padViewHeight stays -1 unless
                // titleBarStatusHeight is set. An explicit 0 counts as set and collapses the pad.
                padViewHeight = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.BaseThemeTitleBar_titleBarBodyHeight) {
                bodyViewHeight = typedArray.getDimensionPixelSize(attr, 0);
            } else if (attr == R.styleable.BaseThemeTitleBar_titleBarStatusHeightAuto) {
                autoStatusBarHeight = typedArray.getBoolean(attr, false);
            }
        }
        typedArray.recycle();

        // A color of 0 counts as unset here and is skipped, so that area keeps the background
        // defined by the layout. The public setters apply 0 as well.
        if (globalBackgroundColor != 0) {
            setBackgroundColor(globalBackgroundColor);
        }

        if(statusBackgroundColor != 0) {
            padView.setBackgroundColor(statusBackgroundColor);
        }

        if(titleTopAreaBackgroundColor != 0) {
            topAreaContainer.setBackgroundColor(titleTopAreaBackgroundColor);
        }


        if(titleBackgroundColor != 0) {
            bodyContainer.setBackgroundColor(titleBackgroundColor);
        }

        // -1 means no explicit height. An XML value is applied now and applied again on every
        // attach.
        if (padViewHeight != -1) {
            setPadViewHeight(padViewHeight);
        }

        if (bodyViewHeight != -1) {
            setBodyViewHeight(bodyViewHeight);
        }

    }

    public void initGlobalBackgroundColor() {
        globalBackgroundColor = ContextCompat.getColor(getContext(), R.color.common_business_colorPrimary);
    }


    public void cancelAnimator(){
        if (animatorSet != null){
            animatorSet = null;
        }
    }

    /**
     * isHome picks the color pair: the home page uses the activity title color and the home edit
     * color, other pages use the primary color and the plain edit color. The three animators run
     * together over 260 ms. backgroundHome shifts from the home color to the edit color, while
     * backgroundEdit fades from alpha 0 to 1 and from transparent to the edit color. If either
     * view is null, nothing happens.
     */
    public void startEditAnimation(View backgroundHome, View backgroundEdit, boolean isHome, final AnimatorListenerAdapter listener) {
        if (backgroundHome == null || backgroundEdit == null) {
            return;
        }
        animatorSet = new AnimatorSet();
        int homeColor;
        int editColor;
        if (isHome) {
            homeColor = R.color.base_lib_activity_title_background_color;
            editColor = R.color.common_home_edit_title_bar_bg;
        } else {
            homeColor = R.color.common_business_colorPrimary;
            editColor = R.color.common_edit_title_bar_bg;
        }
        animatorSet.playTogether(
                //动画1 背景色过渡为编辑色
                ObjectAnimator.ofArgb(backgroundHome, "BackgroundColor", getContext().getResources().getColor(homeColor),getContext().getResources().getColor(editColor)),
                //动画2 逐渐显示
                ObjectAnimator.ofFloat(backgroundEdit, "alpha", 0f, 1f),
                //动画3 由透明逐渐变为编辑色
                ObjectAnimator.ofArgb(backgroundEdit, "BackgroundColor", 0, getContext().getResources().getColor(editColor))
        );

        // Wraps the caller's listener so that only cancel and end are forwarded. A cancel also
        // calls setLightThemeStatusTextMode(false), undoing the call made right after start.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                if (listener != null) {
                    listener.onAnimationCancel(animation);
                }
                setLightThemeStatusTextMode(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animatorSet.setDuration(260);
        animatorSet.start();
        // Called right after start rather than at the end, so the status bar changes together with
        // the first frame of the color shift.
        setLightThemeStatusTextMode(true);
    }

    /**
     * 退出编辑状态
     *
     * @param isHome         true 首页 false后续页面
     */
    public void startRevertAnimation(View backgroundHome, View backgroundEdit, boolean isHome, final AnimatorListenerAdapter listener) {
        // Mirrors startEditAnimation with the same color pairs, running backgroundHome from the
        // edit color back to the home color while backgroundEdit fades out and turns transparent.
        // The caller's listener is attached directly, so it gets every callback, and the status
        // text mode switches to false at once.
        if (backgroundHome == null || backgroundEdit == null) {
            return;
        }
        animatorSet = new AnimatorSet();
        int homeColor;
        int editColor;
        if (isHome) {
            homeColor = R.color.base_lib_activity_title_background_color;
            editColor = R.color.common_home_edit_title_bar_bg;
        } else {
            homeColor = R.color.common_business_colorPrimary;
            editColor = R.color.common_edit_title_bar_bg;
        }

        animatorSet.playTogether(
                //动画1 背景色恢复
                ObjectAnimator.ofArgb(backgroundHome, "BackgroundColor", getContext().getResources().getColor(editColor), getContext().getResources().getColor(homeColor)),
                //动画2 逐渐隐藏
                ObjectAnimator.ofFloat(backgroundEdit, "alpha", 1f, 0f),
                //动画3 逐渐变为透明
                ObjectAnimator.ofArgb(backgroundEdit, "BackgroundColor", getContext().getResources().getColor(editColor), 0)
        );

        animatorSet.addListener(listener);
        animatorSet.setDuration(260);
        animatorSet.start();
        setLightThemeStatusTextMode(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        statusBarHeight = resolveStatusBarHeight();
        Logger.get().i(TAG,"StatusBarStanceView   statusBar height:"+statusBarHeight);
        // An auto height with no explicit one uses the measured value, so a 72 px status bar under
        // a 96 px cutout gives 96. An explicit height is reapplied as it is. In any other case the
        // pad collapses to 0.
        if (autoStatusBarHeight && padViewHeight == -1) {
            setPadViewHeight(statusBarHeight);
        } else if (padViewHeight != -1) {
            setPadViewHeight(padViewHeight);
        } else {
            setPadViewHeight(false);
        }

    }

    /**
     * 获取statusBarHeight  适配刘海屏
     */
    public final int resolveStatusBarHeight() {
        // Starts from the system status_bar_height and, from API 29, raises it to the top cutout's
        // height when that is taller. Below API 28 the system value is returned unchanged, and on
        // API 28 the cutout is only logged. A context that is not an Activity throws
        // ClassCastException in the cast below, which the catch turns into a log line, leaving the
        // plain system height.
        int statusBarHeight = getStatusBarHeight();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return statusBarHeight;
        }
        WindowInsets windowInsets = null;
        DisplayCutout displayCutout = null;
        try {
            windowInsets = ((Activity)getContext()).getWindow().getDecorView().getRootWindowInsets();
            if (windowInsets != null) {
                displayCutout = windowInsets.getDisplayCutout();
            } else {
                Logger.get().i(TAG,"windowInsets is null");
            }
        } catch (Exception e) {
            Logger.get().e(TAG,"error:" + e.toString());
        }


        if (displayCutout == null) {
            return statusBarHeight;
        }
        Logger.get().i(TAG,"StatusBarStanceView   will set mode,cutout:" + displayCutout.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && displayCutout.getBoundingRectTop() != null) {
            int cutoutHeight = displayCutout.getBoundingRectTop().height();
            Logger.get().i(TAG,"will set mode,cutout top height:" + cutoutHeight);
            statusBarHeight = Math.max(statusBarHeight, cutoutHeight);
        }
        return statusBarHeight;
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {

        // Looks up the framework's status_bar_height dimension by name in the system resources. It
        // returns 0 when the identifier is missing, since getIdentifier gives 0, or when the
        // resource cannot be resolved. No cutout is taken into account.
        int result = 0;

        try {

            int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");

            if (id > 0) {

                result = Resources.getSystem().getDimensionPixelSize(id);

            }

        } catch (Resources.NotFoundException e) {

            e.printStackTrace();

        }

        return result;

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }


    /**
     * The equality check skips a redundant relayout. The boolean overload uses the notch-aware
     * height from StatusBarUtils, not statusBarHeight.
     */
    public void setAutoStatusBarHeight(boolean autoStatusBarHeight) {
        if (this.autoStatusBarHeight == autoStatusBarHeight) {
            return;
        }

        this.autoStatusBarHeight = autoStatusBarHeight;
        // padViewHeight is not consulted here, so an explicit height is replaced until the next
        // attach reapplies it.
        setPadViewHeight(autoStatusBarHeight);
    }

    /**
     * Inside this class it is set only from XML in initView, and it is read again in
     * onAttachedToWindow.
     */
    public int padViewHeight = -1;

    public int bodyViewHeight = -1;

    /**
     * 设置padView 的 高度
     */
    public void setPadViewHeight(int height) {
        // The cast assumes padView's parent is a RelativeLayout. padViewHeight is not updated, so
        // the next attach may replace this height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) padView.getLayoutParams();
        layoutParams.height = height;
        padView.setLayoutParams(layoutParams);
    }

    public void setPadViewHeight(boolean b) {
        Logger.get().i(TAG,"setPadViewHeight   b:" + b);
        RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams)padView.getLayoutParams();
        if (b) {
            layoutParams.height = StatusBarUtils.getStatusBarHeightWithNotch(getContext());
        } else {
            layoutParams.height = 0;
        }
        Logger.get().i(TAG,"setPadViewHeight   height:"+layoutParams.height);
        padView.setLayoutParams(layoutParams);
    }

    public void setBodyViewHeight(int height) {
        // The cast assumes bodyContainer sits directly in this ConstraintLayout. bodyViewHeight is
        // not updated and is read only in initView.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bodyContainer.getLayoutParams();
        layoutParams.height = height;
        bodyContainer.setLayoutParams(layoutParams);
    }

    public void setGlobalBackgroundColor(@ColorInt int globalBackgroundColor) {
        // Unlike initView, the color setters store the value and apply it even when it is 0.
        this.globalBackgroundColor = globalBackgroundColor;
        setBackgroundColor(globalBackgroundColor);
        Logger.get().d(TAG,"setGlobalBackgroundColor："+globalBackgroundColor);
    }

    public void setStatusBackgroundColor(int statusBackgroundColor) {
        this.statusBackgroundColor = statusBackgroundColor;
        padView.setBackgroundColor(statusBackgroundColor);
        Logger.get().d(TAG,"setStatusBackgroundColor："+statusBackgroundColor);
    }

    public void setTitleBackgroundColor(int titleBackgroundColor) {
        this.titleBackgroundColor = titleBackgroundColor;
        bodyContainer.setBackgroundColor(titleBackgroundColor);
        Logger.get().d(TAG,"setTitleBackgroundColor："+titleBackgroundColor);
    }

    public void setTitleTopAreaBackgroundColor(int titleTopAreaBackgroundColor) {
        this.titleTopAreaBackgroundColor = titleTopAreaBackgroundColor;
        topAreaContainer.setBackgroundColor(titleTopAreaBackgroundColor);
        Logger.get().d(TAG,"setTitleTopAreaBackgroundColor："+titleTopAreaBackgroundColor);
    }





    public ConstraintLayout getTitleBody() {
        return bodyContainer;
    }

    public void setLightThemeStatusTextMode(boolean isLightMode) {
        // Acts on the activity at the top of ActivityStack, not this view's own context. It does
        // nothing when that activity is missing, finishing or destroyed, or when dark mode is on.
        // true calls clearDarkStatusBar and false calls setDarkStatusBar on that activity's
        // window.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity==null||activity.isFinishing() ||activity.isDestroyed()) {
            return;
        }

        if(ThemeUtils.isDarkMode(activity)){
            return;
        }

        if(isLightMode){
            com.qualatec.widget.statusbar.StatusBarUtils.clearDarkStatusBar(activity.getWindow());
        }else{
            com.qualatec.widget.statusbar.StatusBarUtils.setDarkStatusBar(activity.getWindow());
        }

    }
}
