/*
 * Base activity that places every screen inside a shared frame with three parts: a pad view sized
 * to the status bar and cutout, a top area with call, meeting and audio banner slots, and a
 * content container that receives whatever subclasses pass to setContentView. onCreate loads the
 * frame, using a preloaded view when ViewPreloader has one, looks up the containers, then applies
 * the transparent immersive status bar and pad sizing. onAttachedToWindow repeats that pass once
 * window insets exist. Each onResume moves the banner views held by TopAreaManager into their
 * slots, and the detach methods empty a slot and restore either the pad height or the audio
 * banner's top padding.
 */
package com.qualatec.widget.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.call.intef.ICallService;
import com.qualatec.protocol.utils.ViewPreloader;
import com.qualatec.widget.R;
import com.qualatec.widget.utils.ScreenLayoutHelper;

import router.RouteNavigator;
import stack.ActivityStack;
import app.util5.BundleClassLoaders;
import app.util5.DensityUtils;
import util.ResourceUtils;

import toparea.AudioTopAreaItem;
import toparea.CallTopAreaItem;
import toparea.MeetingTopAreaItem;
import toparea.TopAreaItem;

public class BaseActivityTitleBar extends AppCompatActivity {
    private final String TAG = BaseActivityTitleBar.class.getSimpleName();
    /**
     * Parent of all subclass content; both setContentView overrides add into it, so it is found in
     * onCreate before a subclass calls setContentView after super.onCreate.
     */
    protected RelativeLayout contentContainer;
    private RelativeLayout topAreaContainer;
    private RelativeLayout callAreaContainer;
    private RelativeLayout meetingAreaContainer;
    private RelativeLayout audioAreaContainer;
    private View padView;
    /**
     * Raised in onCreate when TopAreaManager already holds a call or audio item, even before any
     * banner is attached; the attach methods set it and detachedFromTopAreaCallingView clears it.
     */
    protected boolean isAttachedToTopAreaNewView;
    /**
     * Each slot flag records that a banner was added to that slot; isRtcGone reads these flags
     * together with the containers' child counts.
     */
    protected boolean isAttachedToCallTopArea;
    protected boolean isAttachedToMeetingTopArea;

    protected boolean isAttachedToAudioTopArea;

    ////////////////生命周期所有方法处理
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.get().d(TAG + getClass().getSimpleName(), "onAttachedToWindow");
        // Runs again here because getRootWindowInsets can return null before the window is
        // attached, which makes the onCreate pass fall back to the plain status bar height.
        statusBarUpdate();
    }

    //进入当前界面bar处理
    @Override
    public void onResume() {
        super.onResume();

        // Subclasses that return false keep banners out. Otherwise attachment runs on every
        // resume, pulling a banner shown by another activity into this activity's slot.
        if (!allowAttachTopView()) {
            return;
        }
        // The call banner is attached before audio, so attachedToTopAreaAudioView already sees
        // isAttachedToCallTopArea and skips the status bar padding on the audio banner.
        callingStatusBar();
        meetingStatusBar();
        audioPlayerStatusBar();
    }

    public boolean isAudioAttachedToTopArea() {
        return isAttachedToAudioTopArea;
    }

    public boolean isCallAttachedToTopArea() {
        return isAttachedToCallTopArea;
    }

    public boolean isMeetingAttachedToTopArea() {
        return isAttachedToMeetingTopArea;
    }

    //可重写 是否允许添加顶部区域视图
    public boolean allowAttachTopView() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the class loader is in place before the framework reads
        // the saved state.
        BundleClassLoaders.setClassLoaderForLifecycle(savedInstanceState, this.getClass().getClassLoader());
        super.onCreate(savedInstanceState);
        // Both branches go through super.setContentView, because this class's own overrides add
        // into contentContainer, which is still null at this point.
        View preloadView = ViewPreloader.getInstance()
                .takeView(this, R.layout.common_business_base_theme_activity_title_bar, "0");
        if (preloadView != null) {
            super.setContentView(preloadView);
        } else {
            super.setContentView(R.layout.common_business_base_theme_activity_title_bar);
        }
        padView = findViewById(R.id.base_theme_activity_pad_view);
        topAreaContainer = (RelativeLayout) findViewById(R.id.base_theme_activity_top_area_container);
        callAreaContainer = findViewById(R.id.rl_call);
        meetingAreaContainer = findViewById(R.id.rl_meeting);
        audioAreaContainer = findViewById(R.id.rl_audio);
        contentContainer = (RelativeLayout) findViewById(R.id.base_theme_activity_content_container);
        // The items stored under 1 and 2 are checked by type only.
        TopAreaItem callTopAreaItem = TopAreaManager.getInstance().getTopAreaViews().get(1);
        TopAreaItem audioTopAreaItem = TopAreaManager.getInstance().getTopAreaViews().get(2);
        if ((callTopAreaItem instanceof CallTopAreaItem) || audioTopAreaItem instanceof AudioTopAreaItem) {
            isAttachedToTopAreaNewView = true;
        }
        Logger.get().d(TAG + getClass().getSimpleName(), "onCreate");
        statusBarUpdate();
        // Runs last, after the frame and status bar are in place.
        initSpliteManager();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        BundleClassLoaders.setClassLoaderForViewHierarchy(savedInstanceState, this.getClass().getClassLoader());
        super.onRestoreInstanceState(savedInstanceState);
    }

    /*
     *  统一处理 bar的方法合集
     * */
    //可重写 是否使用沉浸式bar
    public boolean immersionStatusBar() {
        return true;
    }

    //可重写
    public boolean autoStatusBarHeight() {
        // Returning false leaves the pad at the height its layout defines; initStatusBar then only
        // colors it.
        return true;
    }

    //可重写 用户设置padView高度和刘海屏高度取小, 默认取大
    public boolean userMinStatusBarHeight() {
        return false;
    }

    private void statusBarUpdate() {
        //非沉浸式的bar不处理
        if (!immersionStatusBar()) {
            return;
        }
        statusBarMode();
        initStatusBar();
    }

    public void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The fullscreen and stable layout flags let content draw under the status bar; the pad
        // view then supplies the space the bar covers.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public void setStatusBarTextColor(boolean isDark) {
        if (isDark) {
            StatusBarUtils.setDarkStatusBar(getWindow());
        } else {
            StatusBarUtils.clearDarkStatusBar(getWindow());
        }
    }

    //设置statusBar颜色
    public void setStatusBarColor(@ColorRes int colorResId) {
        StatusBarUtils.setWindowStatusBarColor(getWindow(), colorResId);
    }

    //设置statusBar 颜色值以及auto theme
    public void setStatusBarColorAuto(@ColorRes int colorResId) {
        StatusBarUtils.setActivityStatusBarColor(this, colorResId);
        int color = ResourceUtils.getColor(this, colorResId);
        // Weighted brightness: white (255, 255, 255) gives about 255.0, which selects light mode;
        // grey (128, 128, 128) gives about 128.0, which selects dark mode.
        double colorValue = (((float) Color.red(color)) * 0.299 +
                ((float) Color.green(color)) * 0.587 +
                ((float) Color.blue(color)) * 0.114);
        setStatusBarLightMode(colorValue >= 192);
    }

    //亮模式 图标深色（true）
    public void setStatusBarLightMode(boolean light) {
        if (light) {
            StatusBarUtils.setDarkStatusBarWithColor(getWindow(), statusBarColor());
        } else {
            StatusBarUtils.resetDarkStatusBarAndColor(getWindow(), statusBarColor());
        }
    }

    //可重写设置状态栏颜色
    @ColorRes
    public int statusBarColor() {
        return R.color.baselib_transparent;
    }

    //是否深色模式
    public boolean isNightMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 设置状态栏文字颜色
     * ===透明模式 固定色彩======
     */
    public void statusBarMode() {
        transparencyBar(this);
        // Dark status bar text is requested in day mode and cleared in night mode.
        setStatusBarTextColor(!isNightMode(this));
    }

    public View getPadView() {
        return padView;
    }


    /*
     *
     * 子类需要重写的方法，根据自己的需求
     * */
    //可重写 设置 padView颜色
    public int padViewColor() {
        return R.color.common_business_colorPrimary;
    }

    //可重写 是否显示顶部区域视图
    public boolean showTopAreaView() {
        // Returning false makes every attach method and detachedFromTopAreaCallingView return
        // without touching the containers.
        return true;
    }

    private void setPadViewBackground(@ColorRes int resId) {
        padView.setBackgroundColor(ContextCompat.getColor(this, resId));
    }

    //typical method (自动设置高度)
    public void setPadViewHeight(boolean automatic) {
        // The cast assumes the pad view sits in a RelativeLayout. true uses the DensityUtils
        // status bar height; false collapses the pad to 0.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) padView.getLayoutParams();
        if (automatic) {
            layoutParams.height = DensityUtils.getStatusBarHeight(this);
        } else {
            layoutParams.height = 0;
        }
        padView.setLayoutParams(layoutParams);
    }

    //typical method
    public void setPadViewHeight(int height) {
        RelativeLayout.LayoutParams layout_param = (RelativeLayout.LayoutParams) padView.getLayoutParams();
        layout_param.height = height;
        padView.setLayoutParams(layout_param);
    }

    //元素真正位置
    @Override
    public void setContentView(int layoutResID) {
        // Inflates into contentContainer instead of replacing the window content, so subclass
        // layouts stay inside the shared frame.
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        //类似ContentFrameLayout 坐标系平移向下
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view without params gets match-parent in both directions; a view that has params keeps
        // its height and only has its width forced to match-parent.
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(layoutParams);
        contentContainer.addView(view);
    }

    private void initStatusBar() {
        setPadViewBackground(padViewColor());
        if (!autoStatusBarHeight()) {
            return;
        }
        autoSetStatusBarHeight();
    }

    /**
     * Uses the larger of the system status_bar_height dimen and the top cutout height, or the
     * smaller when userMinStatusBarHeight returns true. Example: a 72 px dimen and a 110 px cutout
     * give 110, or 72 with the min option.
     */
    private void autoSetStatusBarHeight() {
        DisplayCutout cutout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                }
            } catch (Exception e) {
            }
            if (cutout != null) {
                int statusBarHeight = getStatusBarHeight();
                // Below Q the top cutout rect is not read, so a cutout device on P uses the system
                // dimen height unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int cutoutTopHeight;
                    if (cutout.getBoundingRectTop() != null) {
                        cutoutTopHeight = cutout.getBoundingRectTop().height();
                        if (userMinStatusBarHeight()) {
                            statusBarHeight = Math.min(statusBarHeight, cutoutTopHeight);
                        } else {
                            statusBarHeight = Math.max(statusBarHeight, cutoutTopHeight);
                        }
                    }
                }
                setPadViewHeight(statusBarHeight);
            } else {
                setPadViewHeight(true);
            }
        } else {
            setPadViewHeight(true);
        }
    }

    /**
     * 获取系统状态栏高度
     */
    public static int getStatusBarHeight() {
        // Looks the framework dimen up by name in system resources; returns 0 when the id is not
        // found or the lookup throws NotFoundException.
        int height = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height",
                    "dimen",
                    "android");
            if (resourceId > 0) {
                height = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * Takes the audio banner from any current parent and sizes it full width with wrap-content
     * height. It tints the banner with callBarColor and adds status bar top padding only while no
     * call banner is attached.
     */
    public void attachedToTopAreaAudioView(View attachedView, @ColorRes int callBarColor) {
        if (attachedView == null || audioAreaContainer == null || topAreaContainer == null) {
            return;
        }
        if (!showTopAreaView()) {
            return;
        }
        if (attachedView.getParent() instanceof ViewGroup) {
            // removeFromTopAreaCallingView detaches the banner from the activity that held it and
            // runs that activity's detachedFromTopAreaNewView hook.
            removeFromTopAreaCallingView(attachedView);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        attachedView.setLayoutParams(layoutParams);
        if (!isAttachedToCallTopArea) {
            attachedView.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0);
        }

        attachedView.setBackgroundColor(attachedView.getContext().getResources().getColor(callBarColor));
        audioAreaContainer.addView(attachedView);
        audioAreaContainer.setVisibility(View.VISIBLE);
        isAttachedToTopAreaNewView = true;
        isAttachedToAudioTopArea = true;
        // The hook runs after the flags are set, so overrides see the new state.
        attachedToTopAreaNewView(topAreaContainer, attachedView);

    }

    public void attachedToTopAreaCallingView(View attachedView, @ColorRes int callBarColor) {
        if (attachedView == null || callAreaContainer == null || topAreaContainer == null) {
            return;
        }
        //隐藏其他业务topLayer
        if (!showTopAreaView()) {
            return;
        }
        //从Container移除后再添加其他Container
        if (attachedView.getParent() instanceof ViewGroup) {
            removeFromTopAreaCallingView(attachedView);
        }
        // The audio banner drops its status bar padding once a call banner is shown;
        // detachedFromCallTopArea gives it back.
        if (isAttachedToAudioTopArea && audioAreaContainer.getChildAt(0) != null) {
            audioAreaContainer.getChildAt(0).setPadding(0, 0, 0, 0);
        }
        callAreaContainer.addView(attachedView);
        callAreaContainer.setVisibility(View.VISIBLE);
        isAttachedToTopAreaNewView = true;
        isAttachedToCallTopArea = true;
        attachedToTopAreaNewView(topAreaContainer, attachedView);
    }

    public void attachedToTopAreaMeetingView(View meetingView, @ColorRes int meetingBarColor) {
        if (meetingView == null || meetingAreaContainer == null || topAreaContainer == null) {
            return;
        }
        //隐藏其他业务topLayer
        if (!showTopAreaView()) {
            return;
        }
        //从Container移除后再添加其他Container
        if (meetingView.getParent() instanceof ViewGroup) {
            removeFromTopAreaCallingView(meetingView);
        }
        // Same padding rule as the call path; detachedFromMeetingTopArea restores the padding.
        if (isAttachedToAudioTopArea && audioAreaContainer.getChildAt(0) != null) {
            audioAreaContainer.getChildAt(0).setPadding(0, 0, 0, 0);
        }
        meetingAreaContainer.addView(meetingView);
        meetingAreaContainer.setVisibility(View.VISIBLE);
        isAttachedToTopAreaNewView = true;
        isAttachedToMeetingTopArea = true;
        attachedToTopAreaNewView(topAreaContainer, meetingView);
    }

    //可重写
    public void attachedToTopAreaNewView(RelativeLayout container, View attachView) {

    }

    /**
     * Detaches from this activity, then also runs the detach hook of the foreground activity from
     * ActivityStack when that is a different BaseActivityTitleBar.
     */
    public void clearTopAreaCallingView(View view) {
        detachedFromTopAreaCallingView(view);
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        if (activity instanceof BaseActivityTitleBar && activity != this) {
            BaseActivityTitleBar baseActivityTitleBar = (BaseActivityTitleBar) activity;
            baseActivityTitleBar.detachedFromTopAreaNewView();
        }
    }

    /**
     * Clears only isAttachedToTopAreaNewView; the per-slot flags are reset by the
     * detachedFrom…TopArea methods.
     */
    public void detachedFromTopAreaCallingView(View detachView) {
        Logger.get().d(TAG + getClass().getSimpleName(), "detachedFromTopAreaCallingView");
        if (topAreaContainer == null || !showTopAreaView()) {
            return;
        }
        topAreaContainer.removeView(detachView);
        isAttachedToTopAreaNewView = false;
        detachedFromTopAreaNewView();
    }

    /**
     * Empties and hides the call slot. If no call or meeting banner remains and an audio banner is
     * shown, that banner gets its status bar padding back and the pad height is left as is;
     * otherwise the pad is resized when autoStatusBarHeight allows.
     */
    public void detachedFromCallTopArea() {
        isAttachedToCallTopArea = false;
        callAreaContainer.removeAllViews();
        callAreaContainer.setVisibility(View.GONE);
        if (isRtcGone() && isAttachedToAudioTopArea && audioAreaContainer.getChildCount() > 0) {
            View childView = audioAreaContainer.getChildAt(0);
            if (childView != null) {
                childView.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0);
            }
            return;
        }
        Logger.get().d(TAG, "detachedFromCallTopArea audioAreaContainer is null");
        if (!autoStatusBarHeight()) {
            return;
        }
        autoSetStatusBarHeight();
    }
    /**
     * Same sequence as detachedFromCallTopArea, applied to the meeting slot.
     */
    public void detachedFromMeetingTopArea() {
        isAttachedToMeetingTopArea = false;
        meetingAreaContainer.removeAllViews();
        meetingAreaContainer.setVisibility(View.GONE);
        if (isRtcGone() && isAttachedToAudioTopArea && audioAreaContainer.getChildCount() > 0) {
            View childView = audioAreaContainer.getChildAt(0);
            if (childView != null) {
                childView.setPadding(0, DensityUtils.getStatusBarHeight(), 0, 0);
            }
            return;
        }
        Logger.get().d(TAG, "detachedFromCallTopArea audioAreaContainer is null");
        if (!autoStatusBarHeight()) {
            return;
        }
        autoSetStatusBarHeight();
    }
    /**
     * The pad is resized only when neither a call nor a meeting banner remains.
     */
    public void detachedFromAudioTopArea() {
        isAttachedToAudioTopArea = false;
        audioAreaContainer.removeAllViews();
        audioAreaContainer.setVisibility(View.GONE);
        if (isRtcGone()) {
            Logger.get().d(TAG, "detachedFromAudioTopArea callAreaContainer is null");
            if (!autoStatusBarHeight()) {
                return;
            }
            autoSetStatusBarHeight();
        }
    }

    /**
     * A slot counts as gone when its flag is false or its container is empty, so a stale flag with
     * no child does not block the padding changes. Example: call flag true with zero children and
     * meeting flag false returns true.
     */
    private boolean isRtcGone() {
        boolean isCallGone = !isAttachedToCallTopArea || callAreaContainer.getChildCount() == 0;
        boolean isMeetingGone = !isAttachedToMeetingTopArea || meetingAreaContainer.getChildCount() == 0;
        return isCallGone && isMeetingGone;
    }

    public void detachedFromTopAreaNewView() {

    }

    /**
     * Shared by all three attach methods; when the old parent's context is a BaseActivityTitleBar,
     * that activity, the one losing the banner, runs its detach hook.
     */
    public void removeFromTopAreaCallingView(View remove) {
        Logger.get().d(TAG + getClass().getSimpleName(), "removeFromTopAreaCallingView");
        if (remove.getParent() instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) remove.getParent();
            viewGroup.removeView(remove);
            if (!(viewGroup.getContext() instanceof BaseActivityTitleBar)) {
                return;
            }
            BaseActivityTitleBar baseActivityTitleBar = (BaseActivityTitleBar) viewGroup.getContext();
            baseActivityTitleBar.detachedFromTopAreaNewView();
        }
    }

    /**
     * Attaches the banner only when the item stored under 1 is a CallTopAreaItem with a view. It
     * returns early only when a call service exists and reports no call; with no service found,
     * the banner is still attached.
     */
    private void callingStatusBar() {
        Logger.get().d(TAG + getClass().getSimpleName(), "onResume");
        TopAreaItem callTopAreaItem = TopAreaManager.getInstance().getTopAreaViews().get(1);
        if (!(callTopAreaItem instanceof CallTopAreaItem)) {
            return;
        }
        CallTopAreaItem item = (CallTopAreaItem) callTopAreaItem;
        if (item.getView() == null) {
            return;
        }
        ICallService callService = RouteNavigator.getInstance().getService(ICallService.class);
        if (callService!=null&&!callService.isCalling()) {
            return;
        }
        attachedToTopAreaCallingView(item.getView(), item.getBarColor());
        if (callService!=null) {
            callService.endCall();
        }
    }

    /**
     * Uses the item stored under 3; it is attached whenever it has a view, with no service check.
     */
    private void meetingStatusBar() {
        Logger.get().d(TAG + getClass().getSimpleName(), "onResume");
        TopAreaItem callTopAreaItem = TopAreaManager.getInstance().getTopAreaViews().get(3);
        if (!(callTopAreaItem instanceof MeetingTopAreaItem)) {
            return;
        }
        MeetingTopAreaItem item = (MeetingTopAreaItem) callTopAreaItem;
        if (item.getView() == null) {
            return;
        }

        attachedToTopAreaMeetingView(item.getView(), item.getBarColor());
    }

    /**
     * Uses the item stored under 2; its bar color is applied by attachedToTopAreaAudioView.
     */
    private void audioPlayerStatusBar() {
        Logger.get().d(TAG + getClass().getSimpleName(), "onResume");
        TopAreaItem audioTopAreaItem = TopAreaManager.getInstance().getTopAreaViews().get(2);
        if (!(audioTopAreaItem instanceof AudioTopAreaItem)) {
            return;
        }
        AudioTopAreaItem item = (AudioTopAreaItem) audioTopAreaItem;
        View view = item.getView();
        if (view == null) {
            return;
        }

        attachedToTopAreaAudioView(view, item.getBarColor());
    }

    /*
     * 初始化分屏管理
     * */
    private void initSpliteManager() {
        ScreenLayoutHelper.INSTANCE.finishEmbeddedDuplicates(this);
    }
}
