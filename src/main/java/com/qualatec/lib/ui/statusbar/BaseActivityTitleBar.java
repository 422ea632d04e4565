/*
 * Builds a base activity whose layout holds a status-bar padding view, a top area and a content
 * container, and sends the int and View forms of setContentView into the content container. On
 * creation and again on window attachment it makes the status bar transparent, picks dark or light
 * status-bar text from the night-mode setting, colours the padding view and sizes it to the status
 * bar height, raised to the top cutout height when one is reported. On every resume it checks the
 * holder's entry at index 1 and, if it is a TopAreaCallingView with a view, moves that view from
 * any previous parent into this activity's top area. Subclasses opt out through the overridable
 * boolean hooks and hear about attach and detach through two empty callback methods.
 */
package com.qualatec.lib.ui.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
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

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import calling.TopAreaCallingEntry;
import calling.TopAreaCallingView;

import util.ActivityStackHolder;
import util.ContextColorResolver;
import util.StatusBarUtils;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;

import display.ScreenUtils;

import compat.DisplayCutoutUtils;

import stack.ActivityStack;

public class BaseActivityTitleBar extends AppCompatActivity {
    /**
     * The runtime subclass name is appended to this tag in each log call, so one base tag still
     * shows which activity logged.
     */
    private final String TAG = BaseActivityTitleBar.class.getSimpleName();
    /**
     * The window draws under the status bar after transparencyBar, so this view's height and
     * colour are what fill the status bar area.
     */
    private View padView;

    private RelativeLayout topAreaContainer;
    public RelativeLayout contentContainer;

    /**
     * True while a calling view sits in topAreaContainer; seeded in onCreate from the holder's
     * entry type and then updated by attach and detach.
     */
    public boolean isAttachedToTopAreaNewView = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The super call is needed because this class's own setContentView overrides inflate into
        // contentContainer, which does not exist until this layout is set.
        super.setContentView(R.layout.common_business_base_theme_activity_title_bar);
        padView = findViewById(R.id.base_theme_activity_pad_view);
        topAreaContainer = findViewById(R.id.base_theme_activity_top_area_container);
        contentContainer = findViewById(R.id.base_theme_activity_content_container);
        // Only the type of the holder's entry at index 1 is checked here; the view itself is moved
        // in later by callingStatusBar during onResume.
        isAttachedToTopAreaNewView = Boolean.valueOf(ActivityStackHolder.getInstance().getEntries().get(1) instanceof TopAreaCallingView) ? true : false;
        Logger.get().d(TAG + getClass().getSimpleName(), "onCreate");
        // Before the window is attached getRootWindowInsets returns null, so this pass falls back
        // to the plain status bar height; the repeat in onAttachedToWindow is the one that can
        // read a cutout.
        statusBarUpdate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.get().d(TAG + getClass().getSimpleName(), "onAttachedToWindow");
        statusBarUpdate();
    }


    /**
     * 是否允许在顶部区域挂载连麦视图，可以根据情况重写
     */
    public boolean allowAttachTopView() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When a subclass returns false, no calling view is moved into this activity, though one
        // may still be attached from an earlier resume.
        if (!allowAttachTopView()) {
            // 如果不适用，不进行连麦适配，
            return;
        }
        callingStatusBar();
    }


    private void callingStatusBar() {
        Logger.get().d(TAG + getClass().getSimpleName(), "onResume");
        // Because this runs on each resume, the calling view follows whichever activity comes to
        // the front, and attachedToTopAreaCallingView first takes it out of its previous parent.
        TopAreaCallingEntry topAreaCallingEntry = ActivityStackHolder.getInstance().getEntries().get(1);
        if (topAreaCallingEntry instanceof TopAreaCallingView) {
            TopAreaCallingView topAreaCallingView = (TopAreaCallingView) topAreaCallingEntry;
            if (topAreaCallingView.getView() != null) {
                /**
                 * 将连麦页面（角标）添加到顶部区域
                 * */
                attachedToTopAreaCallingView(topAreaCallingView.getView(), topAreaCallingView.getColor());
            }
        }
    }

    private void statusBarUpdate() {
        // With immersion off, transparency, text colour and pad view are all left untouched, so
        // the pad view keeps the size and colour from the layout.
        if (!immersionStatusBar()) {
            return;
        }
        statusBarMode();
        initStatusBar();
    }

    public boolean isNightMode(Context context) {
        // Only the night bits of uiMode are compared; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED
        // both give false, which leads to dark status-bar text.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * init statusBarMode
     */
    public void statusBarMode() {
        transparencyBar(this);
        setStatusBarTextColor(!isNightMode(this));
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {
        // The colour is applied even when a subclass turns automatic height off.
        setPadViewBackground(padViewColor());
        if (!autoStatusBarHeight()) {
            return;
        }
        autoSetStatusBarHeight();
    }

    private void initStatusBarTextColor() {
        setStatusBarTextColor(!isNightMode(this));
    }

    /**
     * 从顶部区域移除连麦视图
     */
    public void detachedFromTopAreaCallingView(View callingView) {
        Logger.get().d(TAG + getClass().getSimpleName(), "detachedFromTopAreaCallingView");
        // Shares the guard used by attach, so a subclass with showTopAreaView false neither adds
        // nor removes the view.
        if (topAreaContainer == null || !showTopAreaView()) {
            return;
        }
        topAreaContainer.removeView(callingView);
        // The flag is cleared and the subclass callback fires even if callingView was not a child
        // of topAreaContainer.
        isAttachedToTopAreaNewView = false;
        // 通知子类 连麦视图已从顶部区域移除
        detachedFromTopAreaNewView();
    }

    /**
     * 将连麦视图挂载到顶部区域
     */
    public void attachedToTopAreaCallingView(View callingView, @ColorRes int color) {
        if (callingView == null) {
            return;
        }
        if (topAreaContainer == null || !showTopAreaView()) {
            return;
        }
        // A view may have only one parent, and addView throws IllegalStateException if it still
        // has one, so it is detached first.
        if (callingView.getParent() instanceof ViewGroup) {
            removeFromTopAreaCallingView(callingView);
        }
        topAreaContainer.addView(callingView);
        isAttachedToTopAreaNewView = true;
        // 通知子类 attachedToTopAreaNewView已挂载在新的View上
        attachedToTopAreaNewView(topAreaContainer, callingView);

    }

    /**
     * 将连麦视图从原父布局中移除
     */
    public void removeFromTopAreaCallingView(View callingView) {
        Logger.get().d(TAG + getClass().getSimpleName(), "removeFromTopAreaCallingView");
        if (callingView.getParent() instanceof ViewGroup) {
            final ViewGroup parent = (ViewGroup) callingView.getParent();
            parent.removeView(callingView);
            // When the old parent belongs to a BaseActivityTitleBar, that activity is told through
            // its detach callback; for any other context nothing is notified.
            if (!(parent.getContext() instanceof BaseActivityTitleBar)) {
                return;
            }
            ((BaseActivityTitleBar) parent.getContext()).detachedFromTopAreaNewView();
        }
    }

    /**
     * 移除连麦视图，并通知当前栈顶的页面
     */
    public void clearTopAreaCallingView(View callingView) {
        detachedFromTopAreaCallingView(callingView);
        Activity activityRoot = ActivityStack.getInstance().getTopActivity();
        // The stack's top activity is only told through its callback; nothing is removed from its
        // own top area here.
        if (activityRoot instanceof BaseActivityTitleBar && activityRoot != this) {
            ((BaseActivityTitleBar) activityRoot).detachedFromTopAreaNewView();
        }
    }

    /**
     * Called right after the view is added, with the container it went into; the default does
     * nothing.
     */
    public void attachedToTopAreaNewView(RelativeLayout topAreaContainer, View callingView) {
    }

    public void detachedFromTopAreaNewView() {
    }

    public void setStatusBarColor(final @ColorRes int statusBarColor) {
        StatusBarUtils.setColor(getWindow(), statusBarColor);
    }

    public @ColorRes
    int statusBarColor() {

        return R.color.baselib_transparent;
    }

    @Override
    public void setContentView(int layoutResID) {
        LayoutInflater.from(this).inflate(layoutResID, contentContainer, true);
    }

    @Override
    public void setContentView(View view) {
        // Width is always forced to MATCH_PARENT and an existing height is kept; a view with no
        // params gets MATCH_PARENT for both sides.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(layoutParams);
        contentContainer.addView(view);
    }

    public void setStatusBarTextColor(final boolean textColorBlack) {
        if (textColorBlack) {//设置为黑色
            StatusBarUtils.setDarkText(getWindow());
        } else {//设置为白色
            StatusBarUtils.setLightText(getWindow());
        }
    }

    private void setPadViewBackground(final @ColorRes int padViewColor) {
        padView.setBackgroundColor(ContextCompat.getColor(this, padViewColor));
    }

    /**
     * 沉浸状态栏，可以根据情况重写
     */
    public boolean immersionStatusBar() {
        return true;
    }

    /**
     * 是否显示topAreaView，可以根据情况重写
     */
    public boolean showTopAreaView() {
        return true;
    }

    public void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // clear translucent status bar
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // LAYOUT_FULLSCREEN lets content draw behind the status bar, which is why the pad view
        // must be sized; LIGHT_NAVIGATION_BAR asks for dark navigation bar icons.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // The status bar colour set below only takes effect when the window draws system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //将状态栏设为透明
        window.setStatusBarColor(0);
    }

    /**
     * 自适应状态栏高度
     */
    private void autoSetStatusBarHeight() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = null;
            // Any exception while reading the insets leaves cutout null, which leads to the
            // ScreenUtils fallback height.
            try {
                WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                }
            } catch (Exception ex) {
            }
            if (cutout != null) {
                // The system resource height is used, and on Q and later the taller of it and the
                // top cutout rect; for example a 72 px bar with a 90 px top cutout gives a 90 px
                // pad.
                int height = getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && DisplayCutoutUtils.getTopRect(cutout) != null) {
                    int insetTop = DisplayCutoutUtils.getTopRect(cutout).height();
                    height = Math.max(height, insetTop);
                }
                setPadViewHeight(height);
            } else {
                setPadViewHeight(true);
            }

        } else {
            setPadViewHeight(true);
        }
    }

    public void setStatusBarLightMode(boolean isLight) {
        if (isLight) {
            StatusBarUtils.setLightMode(getWindow(), statusBarColor());
        } else {
            StatusBarUtils.setDarkMode(getWindow(), statusBarColor());
        }
    }

    public @ColorRes
    int padViewColor() {
        return R.color.common_business_colorPrimary;
    }

    public boolean autoStatusBarHeight() {
        return true;
    }

    public void setStatusBarColorAuto(final @ColorRes int statusBarColor) {
        StatusBarUtils.applyColor(this, statusBarColor);
        @ColorInt
        int colorInt = ContextColorResolver.resolve(this, statusBarColor);
        // Only the red, green and blue bytes are taken; alpha is ignored, so a transparent colour
        // is judged by its RGB alone.
        int red = (colorInt & 0x00ff0000) >> 16;
        int green = (colorInt & 0x0000ff00) >> 8;
        int blue = (colorInt & 0x000000ff);
        // For example, white (255,255,255) gives about 76.2 + 149.7 + 29.1 = 255.0. That is at
        // least 192, so light mode is chosen.
        double grey = 0.299 * red + 0.587 * green + 0.114 * blue;
        // A mid grey (128,128,128) gives a grey of 128, below 192, so setStatusBarLightMode(false)
        // is called; black gives 0 and the same result.
        setStatusBarLightMode(grey >= 192);
    }

    public void setPadViewHeight(final int statusBarHeight) {
        // The cast requires padView's parent to be a RelativeLayout; any other parent type throws
        // ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) padView.getLayoutParams();
        layoutParams.height = statusBarHeight;
        padView.setLayoutParams(layoutParams);
    }

    public void setPadViewHeight(boolean isAuto) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) padView.getLayoutParams();
        if (isAuto) {
            layoutParams.height = ScreenUtils.getStatusBarHeight(this);
        } else {
            layoutParams.height = 0;
        }
        padView.setLayoutParams(layoutParams);
    }

    public static int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = 0;
        try {
            // The platform dimension is looked up by name; an id of 0 or a missing resource leaves
            // the result at 0.
            resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
}
