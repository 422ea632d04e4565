/*
 * Base FragmentActivity without an action bar that offers opt-in soft-keyboard detection and
 * handling of the display cutout. When a subclass enables the listener before onResume, a global
 * layout listener compares the visible frame's bottom with the screen height minus the navigation
 * bar. When the keyboard appears it stores the keyboard height in KeyValueStore, and it calls
 * onKeyboardStateChanged on each change. On Android P and later, onAttachedToWindow lets the
 * window extend into short-edge cutouts and passes the larger of the status bar height and the top
 * cutout height to setCutOutHeight. It also hands saved-state bundles and this class's loader to
 * BundleClassLoaders before the framework reads them.
 */
package com.qualatec.im.conversation.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.qualatec.baselib.common.log.Logger;

import java.lang.reflect.Method;

import app.util5.KeyValueStore;
import app.util5.DensityUtils;
import app.util5.BundleClassLoaders;

public class RongBaseNoActionbarActivity extends FragmentActivity {

    /**
     * Stays 0 when there is no cutout or the device is below Android P.
     */
    public int cutOutHeight;
    public boolean keyboardListenerEnabled;
    /**
     * 0 means "not known yet", so a device without a navigation bar is measured again on every
     * call.
     */
    public int cachedNavigationBarHeight;
    /**
     * Cached on the first non-zero read of the decor view height and kept from then on; a read of
     * 0 before layout is not cached and is retried.
     */
    public int cachedScreenHeight;

    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {

                // Last reported state, so the callback fires only on a change and not on every
                // layout pass.
                public boolean keyboardVisible = false;

                @Override
                public void onGlobalLayout() {
                    final Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int visibleHeightWithoutNavBar = screenHeightOf(RongBaseNoActionbarActivity.this)
                            - navigationBarHeightOf(RongBaseNoActionbarActivity.this);
                    // Example: decor height 2340 and navigation bar 126 give 2214; a keyboard that
                    // moves r.bottom to 1300 gives a diff of 914, above the 553 threshold, so it
                    // counts as showing. With no keyboard the diff is about 0. Math.abs means a
                    // large negative diff also counts as showing.
                    int heightDiff = visibleHeightWithoutNavBar - r.bottom;
                    boolean isKeyboardShowing = false;
                    if (Math.abs(heightDiff) > visibleHeightWithoutNavBar / 4) {
                        isKeyboardShowing = true;
                    }

                    if (this.keyboardVisible != isKeyboardShowing) {
                        this.keyboardVisible = isKeyboardShowing;
                        if (isKeyboardShowing) {
                            KeyValueStore.getDefault().putInt("soft_keyboard_height", heightDiff);
                        }
                        onKeyboardStateChanged(isKeyboardShowing, heightDiff);
                    }
                }
            };

    /**
     * Hook for subclasses; it does nothing here.
     */
    public void setCutOutHeight(int cutOutHeight) {
    }

    private void registerKeyboardListener() {
        getWindow()
                .getDecorView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(globalLayoutListener);
    }

    public static int navigationBarHeightOf(RongBaseNoActionbarActivity activity) {
        return activity.getNavigationBarHeight();
    }

    /**
     * Reads the qemu.hw.mainkeys system property through reflection and returns null if the call
     * fails.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Exception e) {
        }
        return sNavBarOverride;
    }

    /**
     * Returns the framework's navigation_bar_height dimension only when hasNavBar reports a bar
     * and the resource exists; otherwise 0.
     */
    private int getNavigationBarHeight() {
        int result = 0;
        if (cachedNavigationBarHeight > 0) {
            return cachedNavigationBarHeight;
        }
        if (hasNavBar()) {
            int resourceId =
                    getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                cachedNavigationBarHeight = getResources().getDimensionPixelSize(resourceId);
                result = cachedNavigationBarHeight;
            }
        } else {
            cachedNavigationBarHeight = 0;
        }
        return result;
    }

    public static int screenHeightOf(RongBaseNoActionbarActivity activity) {
        return activity.getScreenHeight();
    }

    private int getScreenHeight() {
        if (cachedScreenHeight > 0) {
            return cachedScreenHeight;
        }
        return cachedScreenHeight = getWindow().getDecorView().getHeight();
    }

    /**
     * Uses config_showNavigationBar unless the property is "1" (no bar) or "0" (bar). If that
     * resource is absent, a bar is assumed when there is no permanent menu key.
     */
    private boolean hasNavBar() {
        Resources res = getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            return !ViewConfiguration.get(this).hasPermanentMenuKey();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // DisplayCutout exists only from Android P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = null;
            // Root insets can be null or throw before the window is ready; either case is logged
            // and the cutout handling is skipped.
            try {
                WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    displayCutout = windowInsets.getDisplayCutout();
                } else {
                    Logger.get().i("windowInsets", "windowInsets is null");
                }
            } catch (Exception e) {
                Logger.get().e("windowInsets", "error:" + e.toString());
            }
            if (null != displayCutout) {
                WindowManager.LayoutParams p = getWindow().getAttributes();
                // Let the layout extend into the short-edge cutout area
                p.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(p);
                // Starts from the status bar height and, on Android Q and later, widens it to the
                // top cutout's height when that is taller.
                cutOutHeight = DensityUtils.getStatusBarHeight();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (null != displayCutout.getBoundingRectTop()) {
                        int topHeight = displayCutout.getBoundingRectTop().height();
                        cutOutHeight = Math.max(cutOutHeight, topHeight);
                    }
                }
                setCutOutHeight(cutOutHeight);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate, because the framework reads the saved bundle there.
        BundleClassLoaders.setClassLoaderForLifecycle(savedInstanceState, getClass().getClassLoader());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // Same class loader handling, done before the superclass restores the view hierarchy from
        // the bundle.
        BundleClassLoaders.setClassLoaderForViewHierarchy(savedInstanceState, getClass().getClassLoader());
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag must be set before onResume; the listener is added on each resume while it is
        // enabled.
        if (this.keyboardListenerEnabled) {
            registerKeyboardListener();
        }
    }

    /**
     * Hook for subclasses; height is the pixel difference computed by the listener, also passed
     * when the keyboard hides.
     */
    public void onKeyboardStateChanged(boolean isVisible, int height) {}

    public void enableKeyboardStateListener(boolean keyboardListenerEnabled) {
        this.keyboardListenerEnabled = keyboardListenerEnabled;
    }
}
