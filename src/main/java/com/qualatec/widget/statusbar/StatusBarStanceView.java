/*
 * Reserves status bar space inside a screen. It inflates a layout containing a pad view and sets
 * the pad's height once attached to a window. On API 28 and later with a display cutout, it uses
 * the larger of the system status_bar_height dimen and the cutout's top rect height, reading the
 * top rect only on API 29 and later; otherwise it falls back to the DensityUtils height. The
 * public setPadViewHeight overloads let callers resize the pad afterwards.
 */
package com.qualatec.widget.statusbar;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.widget.R;

import app.util5.DensityUtils;

public class StatusBarStanceView extends RelativeLayout {
    /**
     * Found in the inflated layout; both setPadViewHeight overloads assume it exists.
     */
    public View padView;

    public StatusBarStanceView(Context context) {
        this(context, null);
    }

    public StatusBarStanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarStanceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the stance layout's views become children of this view and
        // findViewById can locate the pad.
        LayoutInflater.from(context).inflate(R.layout.baselib_base_title_stance_bar, this, true);
        padView = findViewById(R.id.pad_view);
    }

    //获取系统状态栏高度
    public static int getStatusBarHeight() {
        // Returns 0 when the dimen id is missing or the lookup throws.
        int height = 0;
        try {
            int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = Resources.getSystem().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return height;
    }

    //typical method (自动设置高度)
    public void setPadViewHeight(boolean autoHight) {
        ViewGroup.LayoutParams layoutParams = padView.getLayoutParams();
        if (autoHight) {
            // This path takes its height from DensityUtils, not from the static dimen lookup
            // above.
            layoutParams.height = DensityUtils.getStatusBarHeight(getContext());
        } else {
            layoutParams.height = 0;
        }
        padView.setLayoutParams(layoutParams);
    }

    //typical method 根据额外情况设置
    public void setPadViewHeight(int h) {
        // h is applied as given in pixels and logged.
        ViewGroup.LayoutParams layoutParams = padView.getLayoutParams();
        layoutParams.height = h;
        Logger.get().i("windowInsets","StatusBarStanceView   statusBar height:"+layoutParams.height);
        padView.setLayoutParams(layoutParams);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Insets are read here, not in the constructor, because getRootWindowInsets needs the
        // hierarchy attached to a window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout = null;
            try {
                // The cast throws when the context is not an Activity, for example a
                // ContextThemeWrapper; the catch logs the error and leaves cutout null, so the
                // DensityUtils fallback applies.
                Activity activity = (Activity) this.getContext();
                WindowInsets windowInsets = activity.getWindow().getDecorView()
                        .getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                }else {
                    Logger.get().i("windowInsets","windowInsets is null");
                }
            } catch (Exception e) {
                Logger.get().e("windowInsets","error:"+e.toString());
            }
            if (cutout != null) {
                Logger.get().i("windowInsets","StatusBarStanceView   will set mode,cutout:"+cutout.toString());
                int statusBarHeight = getStatusBarHeight();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    int cutoutTopHeight;
                    if (cutout.getBoundingRectTop() != null) {
                        cutoutTopHeight = cutout.getBoundingRectTop().height();
                        Logger.get().i("c", "will set mode,cutout top height:" + cutoutTopHeight);
                        // Always takes the larger value, with no min option: a 72 px dimen and a
                        // 110 px cutout give 110.
                        statusBarHeight = Math.max(statusBarHeight, cutoutTopHeight);
                    }
                }
                Logger.get().i("windowInsets","StatusBarStanceView   statusBar height:"+statusBarHeight);
                setPadViewHeight(statusBarHeight);
            } else {
                setPadViewHeight(true);
            }

        } else {
            setPadViewHeight(true);
        }
    }
}
