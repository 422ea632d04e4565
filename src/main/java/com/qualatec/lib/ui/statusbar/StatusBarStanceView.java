/*
 * Inflates a placeholder layout into this RelativeLayout and, once attached to a window, sizes its
 * pad view to the status bar height so content below it clears the status bar. On Android P and
 * later it reads the root window insets: when a display cutout is reported, the height is the
 * system status_bar_height resource, raised on Q and later to the height of the cutout's top
 * bounding rect. Without a cutout, or before P, it uses the DensityUtils status bar height. The
 * two setPadViewHeight overloads are also callable directly to override the height.
 */
package com.qualatec.lib.ui.statusbar;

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

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.Logger;

import app.util5.DensityUtils;


public class StatusBarStanceView extends RelativeLayout {
    public View padView;

    public StatusBarStanceView(Context context) {
        this(context, null);
    }

    public StatusBarStanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarStanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with this view as root makes pad_view a child of this layout, so findViewById
        // below can find it.
        LayoutInflater.from(context).inflate(R.layout.baselib_base_title_stance_bar, this, true);
        padView = findViewById(R.id.pad_view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout cutout =null;
            try {
                // The context is cast to Activity inside the try; a non-activity context throws
                // here, is logged, and leads to the fallback height.
                WindowInsets windowInsets = ((Activity) getContext()).getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    cutout = windowInsets.getDisplayCutout();
                } else {
                    Logger.get().i("windowInsets", "windowInsets is null");
                }
            } catch (Exception ex) {
                Logger.get().e("windowInsets", "error:" + ex.toString());
            }
            if (cutout != null) {
                Logger.get().i("windowInsets", "StatusBarStanceView   will set mode,cutout:" + cutout.toString());
                // On Q and later the taller value wins; for example a 72 px resource height with
                // an 80 px top cutout gives an 80 px pad.
                int height = getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cutout.getBoundingRectTop() != null) {
                    int insetTop = cutout.getBoundingRectTop().height();
                    Logger.get().i("c", "will set mode,cutout top height:" + insetTop);
                    height = Math.max(height, insetTop);
                }
                Logger.get().i("windowInsets", "StatusBarStanceView   statusBar height:" + height);
                setPadViewHeight(height);
            } else {
                // No cutout, or the cutout could not be read, falls back to the DensityUtils
                // height.
                setPadViewHeight(true);
            }

        } else {
            setPadViewHeight(true);
        }
    }

    public void setPadViewHeight(boolean isAuto) {
        // The params are not cast to a parent-specific type, so this works whatever layout
        // pad_view sits in; they come from inflation.
        ViewGroup.LayoutParams layoutParams = padView.getLayoutParams();
        if (isAuto) {
            layoutParams.height = DensityUtils.getStatusBarHeight(getContext());
        } else {
            layoutParams.height = 0;
        }
        padView.setLayoutParams(layoutParams);
    }

    /**
     * 设置状态栏占位高度
     */
    public void setPadViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = padView.getLayoutParams();
        layoutParams.height = height;
        Logger.get().i("windowInsets", "StatusBarStanceView   statusBar height:" + layoutParams.height);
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
