/*
 * Helps a window draw edge to edge. The constructor lets content extend into display cutouts on
 * API 28 and above. disableFitsSystem stops the decor view from fitting system windows.
 * applyTopInset pads a view's parent by the status bar height so content clears that bar. Instance
 * methods return this so calls can be chained.
 */
package com.qualatec.widget.utils;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;

import app.util5.DensityUtils;

public final class WindowInsetHelper {
    @NonNull
    public final Window window;

    public WindowInsetHelper(@NonNull Window window) {
        this.window = window;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout mode is set on the window's attributes object in place, and only where
            // API level P or higher exists.
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }

    public static void applyTopInset(View view) {
        // The view must have a parent that is a View; otherwise the cast or the padding call
        // fails.
        View parent = (View) view.getParent();
        // Only the top padding changes. It is set, not added, so repeated calls do not stack.
        parent.setPadding(parent.getPaddingLeft(), DensityUtils.getStatusBarHeight(parent.getContext()), parent.getPaddingRight(), parent.getPaddingBottom());
    }

    public static void setWindowFitsSystem(@NonNull Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public WindowInsetHelper postTopInset(View view) {
        // The padding is deferred to a posted runnable, so it runs later on the view's message
        // queue rather than during this call.
        view.post(() -> {
            applyTopInset(view);
        });
        return this;
    }

    public void addScrollView(ViewGroup viewGroup) {
        // An empty ScrollView with default layout parameters is appended as the last child.
        viewGroup.addView(new ScrollView(viewGroup.getContext()));
    }

    public WindowInsetHelper disableFitsSystem() {
        setWindowFitsSystem(this.window);
        return this;
    }
}
