/*
 * Base activity that adds loading and message dialog handling, soft keyboard visibility detection,
 * tap throttling and Android 8.0 orientation handling on top of the title-bar base. Dialogs are
 * added as fragments, and their recorded show times decide whether dismissal happens at once or is
 * postponed on the main-thread handler, which onDestroy clears. Keyboard detection compares the
 * visible display frame with cached screen and navigation bar heights; the listener is added in
 * onResume when keyboardListenerEnabled is set and removed in onPause. dispatchTouchEvent can hide
 * the keyboard, drops down presses that come too quickly, and swallows dispatch exceptions.
 */
package com.qualatec.contact.kit.contactbook.ui;

import app.contact.ui.ContactManagerServiceImpl;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.contact.kit.contactbook.ui.dialog.MessageDialog;
import com.qualatec.widget.statusbar.BaseActivityTitleBar;

import app.hook.SafeInvoker;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class BaseActivity extends BaseActivityTitleBar {

    /**
     * Current loading dialog, or null when none is up; set by showLoadingDialog and nulled on
     * dismissal.
     */
    public LoadingDialog loadingDialog;
    /**
     * Current message dialog, or null; onDestroy also nulls it.
     */
    public MessageDialog messageDialog;

    /**
     * openKeyboardListener
     */
    public boolean keyboardListenerEnabled = false;
    /**
     * dismissDelayOverride is the wait for a postponed loading-dialog dismissal, where 0 means
     * 1000 ms; defaultDismissDelay is how long in ms a dialog must have been up before it is
     * dismissed at once.
     */
    public long dismissDelayOverride = 0, defaultDismissDelay = 500;

    /**
     * Elapsed-realtime of the last down press accepted by isFastClick.
     */
    public long lastClickTime;
    /**
     * Values of the qemu.hw.mainkeys property that hasNavBar treats as forcing the navigation bar
     * shown ("0") or hidden ("1").
     */
    public String navBarOverrideShown = "0", navBarOverrideHidden = "1";

    /**
     * Main-looper handler for postponed dismissals; onDestroy removes all its callbacks.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock times when each dialog was last shown, compared with defaultDismissDelay on
     * dismissal.
     */
    public long loadingShowTime, messageShowTime;
    /**
     * Cached heights in px; 0 means not yet measured, so the matching getter measures again.
     */
    public int cachedScreenHeight = 0;
    public int cachedNavBarHeight = 0;
    public int reservedFlag = 0;

    /**
     * Detects keyboard show and hide from layout passes. With a 2000 px screen and a 100 px nav
     * bar the usable height is 1900; a visible frame ending at 1100 gives a difference of 800,
     * above 1900 / 4 = 475, so the keyboard counts as shown. The callback fires only when this
     * state flips.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // Last reported state, kept in the listener so repeated layouts with the same state stay
        // silent.
        private boolean keyboardShown = false;
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int visibleHeight = getScreenHeight() - getNavigationBarHeight();
            int heightDifference = visibleHeight - rect.bottom;
            boolean showing = Math.abs(heightDifference) > visibleHeight / 4;
            if (keyboardShown != showing) {
                keyboardShown = showing;
                onKeyboardStateChanged(keyboardShown, heightDifference);
            }
        }
    };

    /**
     * Subclasses return true to hide the keyboard on a down press outside the focused EditText,
     * checked in dispatchTouchEvent before any view sees the touch.
     */
    public boolean onTouchHideSoftInputWithTouch() {
        return false;
    }

    /**
     * True only when the focused view is an EditText and the touch lies outside its bounds in the
     * window; the strict comparisons count a touch exactly on an edge as outside. A null or
     * non-EditText focus returns false, so callers never use a null view.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] location2 = {0, 0};
            v.getLocationInWindow(location2);
            int left = location2[0];
            int top = location2[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 键盘状态变化回调
     */
    public void onKeyboardStateChanged(boolean keyboardShown, int heightDifference) {
    }

    /**
     * Registers the shared layout listener; onResume calls it when keyboardListenerEnabled is set
     * and onPause removes it, so each resume and pause pair adds and removes it once.
     */
    public final void addKeyboardListener() {
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * Sets the postponed wait to 500 ms, so a loading dialog shown under 500 ms ago closes after
     * 500 ms instead of 1000 ms; the override stays set for later dismissals.
     */
    public void resetLoadingDialog() {
        dismissDelayOverride = defaultDismissDelay;
        dismissLoadingDialog(null);
    }

    /**
     * Refuses when the activity is finishing, or when the given fragment exists and either has no
     * dialog yet or is already showing; a null fragment allows showing.
     */
    public final boolean canShowDialog(DialogFragment dialogFragment) {
        boolean cannotOpen = dialogFragment != null && (dialogFragment.getDialog() == null || dialogFragment.getDialog().isShowing());
        return !isFinishing() && !cannotOpen;
    }

    /**
     * Subclasses return true to hide the status bar during onCreate.
     */
    public boolean isFullScreen(){
        return false;
    }

    /**
     * Removes every fragment the manager holds, such as ones restored from saved state; commitNow
     * runs the removal before returning. An empty list returns without starting a transaction.
     */
    public void clearAllFragmentExistBeforeCreate() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() == 0) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commitNow();
    }

    public final void removeKeyboardListener() {
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * If the loading dialog was shown less than defaultDismissDelay ms ago, say 200 ms, dismissal
     * is posted for dismissDelayOverride ms, or 1000 ms when that is 0; otherwise it happens now.
     * The runnable runs before dismissal on the postponed path and after it on the immediate path,
     * and not at all when no loading dialog exists.
     */
    public void dismissLoadingDialog(Runnable runnable) {
        if (loadingDialog == null) {
            return;
        }
        if ((System.currentTimeMillis() - loadingShowTime) < defaultDismissDelay) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (runnable != null) {
                        runnable.run();
                    }
                    // The field may have been nulled during the wait, so it is checked again.
                    if (loadingDialog != null) {
                        loadingDialog.dismissAllowingStateLoss();
                        loadingDialog = null;
                    }
                }
            }, dismissDelayOverride == 0 ? 1000 : dismissDelayOverride);
        } else {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public void dismissMessageDialog() {
        dismissMessageDialog(null);
    }


    /**
     * Subclasses return true to hide the keyboard in onTouchEvent, which only gets touches no view
     * consumed.
     */
    public boolean onTouchHideSoftInputWithClick() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (onTouchHideSoftInputWithTouch() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                IBinder token = v.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(this, Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(token, 0);
            }
        }
        // Returning true consumes a down press that isFastClick flags, so it never reaches the
        // views; later events of that gesture still go through super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isFastClick()) {
            return true;
        }
        // Any exception from normal dispatch is swallowed and the event reported as consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Records the show time read by dismissMessageDialog, then adds a fresh MessageDialog under
     * tag "message_dialog"; commitAllowingStateLoss lets this run after state is saved. Nothing
     * happens when canShowDialog refuses.
     */
    public void showSimpleMessageDialog(String message, boolean showLoading, boolean noLimitsLayout) {
        if (!canShowDialog(messageDialog)) {
            return;
        }

        messageShowTime = System.currentTimeMillis();
        messageDialog = new MessageDialog();
        messageDialog.setShowLoading(showLoading);
        messageDialog.setMessage(message);
        messageDialog.setNoLimitsLayout(noLimitsLayout);
        getSupportFragmentManager().beginTransaction().add(messageDialog, "message_dialog").commitAllowingStateLoss();
    }

    // 修复8.0屏幕旋转的问题；
    public final boolean fixOrientation() {
        // Reflectively sets the orientation in the private mActivityInfo to unspecified; prints
        // the stack trace and returns false if the field cannot be read.
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    // 判断窗口是否为透明或浮动样式
    public final boolean isTranslucentOrFloating() {
        // Reads the internal Window styleable array and calls the static
        // ActivityInfo.isTranslucentOrFloating on this activity's themed attributes; any
        // reflection failure leaves the result false.
        boolean result = false;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            result = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * On API 26 each call repeats the reflective theme check before deciding.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // 8.0上透明或浮动窗口不设置屏幕方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The status bar mode is applied once the window is attached rather than in onCreate.
        statusBarMode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.get().d("BeemStart","BaseActivity onCreate");
        Logger.get().d("windowInsets","onCreate");
        // Cleared before super.onCreate so the framework's create step already sees an unspecified
        // orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        if (isFullScreen()){
            // API 30 and up hide status bars through the insets controller, which may be null;
            // older versions use FLAG_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowInsetsController insetsController = getWindow().getInsetsController();
                if (insetsController != null) {
                    insetsController.hide(WindowInsets.Type.statusBars());
                }
            } else {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        // Runs after super.onCreate, so fragments restored from saved state are removed and
        // subclasses start with an empty fragment manager.
        clearAllFragmentExistBeforeCreate();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs; any night-mode value other than yes or no is ignored.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            //夜间模式
            case Configuration.UI_MODE_NIGHT_YES:
                Logger.get().e("=======", "=====开启夜间模式====");
                break;
            //日间模式
            case Configuration.UI_MODE_NIGHT_NO:
                Logger.get().e("=======", "=====关闭夜间模式====");
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageDialog = null;
        // Drops postponed dismissals, so neither they nor their callbacks run after destroy.
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        removeKeyboardListener();
    }

    /**
     * Follows dismissLoadingDialog, but the postponed wait is |300 - diff| ms: a dialog shown 100
     * ms ago waits 200 ms, one shown 400 ms ago waits 100 ms. After 500 ms it closes at once, and
     * the runnable is skipped when no message dialog exists.
     */
    public void dismissMessageDialog(Runnable runnable) {
        if (messageDialog == null) {
            return;
        }
        long diff = System.currentTimeMillis() - messageShowTime;
        if (diff < defaultDismissDelay) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (runnable != null) {
                        runnable.run();
                    }
                    if (messageDialog != null) {
                        messageDialog.dismissAllowingStateLoss();
                        messageDialog = null;
                    }
                }
            }, Math.abs(300 - diff));
        } else {
            messageDialog.dismissAllowingStateLoss();
            messageDialog = null;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the default handling, every permission result is passed to the UI provider in the
        // contact SDK configuration.
        ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (keyboardListenerEnabled) {
            addKeyboardListener();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchHideSoftInputWithClick() && event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                IBinder token = v.getWindowToken();
                InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(this, Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(token, 0);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Static accessors expose a given activity's dialog fields and cached measurements.
     */
    public static LoadingDialog getLoadingDialog(BaseActivity baseActivity) {
        return baseActivity.loadingDialog;
    }

    public static MessageDialog getMessageDialog(BaseActivity baseActivity) {
        return baseActivity.messageDialog;
    }

    public static int getNavBarHeightOf(BaseActivity baseActivity) {
        return baseActivity.getNavigationBarHeight();
    }

    public static int getScreenHeightOf(BaseActivity baseActivity) {
        return baseActivity.getScreenHeight();
    }

    public static void setLoadingDialog(BaseActivity baseActivity, LoadingDialog dialog) {
        baseActivity.loadingDialog = dialog;
    }

    public static void setMessageDialog(BaseActivity baseActivity, MessageDialog dialog) {
        baseActivity.messageDialog = dialog;
    }

    /**
     * Calls the internal SystemProperties.get for qemu.hw.mainkeys; any failure is ignored and
     * null returned, which hasNavBar treats as no override.
     */
    public static String getNavBarOverride() {
        String navBarOverride = null;
        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            navBarOverride = (String) get.invoke(null, "qemu.hw.mainkeys");
        } catch (Exception e) {
        }
        return navBarOverride;
    }

    /**
     * Caches the framework navigation_bar_height dimension once positive; with no nav bar or no
     * such resource the value stays 0 and is looked up again on every call.
     */
    public final int getNavigationBarHeight() {
        if (cachedNavBarHeight > 0) {
            return cachedNavBarHeight;
        }
        if (hasNavBar()) {
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                cachedNavBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            cachedNavBarHeight = 0;
        }
        return cachedNavBarHeight;
    }

    /**
     * Uses the decor view height; before the first layout it is 0, which is not cached, so later
     * calls measure again.
     */
    public final int getScreenHeight() {
        if (cachedScreenHeight > 0) {
            return cachedScreenHeight;
        }
        cachedScreenHeight = getWindow().getDecorView().getHeight();
        return cachedScreenHeight;
    }

    /**
     * Does nothing when no view has focus.
     */
    public void hideInputKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) SafeInvoker.safeGetSystemService(this, Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 是否是快速点击
     */
    public boolean isFastClick() {
        // elapsedRealtime is monotonic, so wall-clock changes cannot affect the check.
        long now = SystemClock.elapsedRealtime();
        // A press 1 to 99 ms after the last accepted one is fast and does not update
        // lastClickTime: with a press accepted at 1000, one at 1050 is rejected and one at 1120
        // accepted. A press in the same millisecond passes the > 0 test and is accepted.
        if (now - lastClickTime < 100 && now - lastClickTime > 0) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Starts from the framework config_showNavigationBar flag and lets the property override it:
     * "1" forces false, "0" forces true, anything else keeps the flag. Without that resource, a
     * device with no permanent menu key counts as having a nav bar.
     */
    public final boolean hasNavBar() {
        Resources res = getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String navBarOverride = getNavBarOverride();
            if (TextUtils.equals(navBarOverrideHidden, navBarOverride)) {
                hasNav = false;
            } else if (TextUtils.equals(navBarOverrideShown, navBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else {
            return !ViewConfiguration.get(this).hasPermanentMenuKey();
        }

    }

    /**
     * Records the show time read by dismissLoadingDialog and adds a new LoadingDialog under tag
     * "loading_dialog"; nothing happens when canShowDialog refuses.
     */
    public void showLoadingDialog(String loadingTips) {
        if (!canShowDialog(loadingDialog)) {
            return;
        }
        loadingShowTime = System.currentTimeMillis();
        loadingDialog = new LoadingDialog();
        loadingDialog.setInformation(loadingTips);
        getSupportFragmentManager().beginTransaction().add(loadingDialog, "loading_dialog").commitAllowingStateLoss();
    }

    /**
     * Same flow as showSimpleMessageDialog, with a background resource and text colour in place of
     * the layout flag.
     */
    public void showMessageDialog(String message, boolean showLoading, int backgroundRes, int textColor) {
        if (!canShowDialog(messageDialog)) {
            return;
        }
        messageShowTime = System.currentTimeMillis();
        messageDialog = new MessageDialog();
        messageDialog.setShowLoading(showLoading);
        messageDialog.setMessage(message);
        messageDialog.setBackgroundResId(backgroundRes);
        messageDialog.setMessageTextColor(textColor);
        getSupportFragmentManager().beginTransaction().add(messageDialog, "message_dialog").commitAllowingStateLoss();
    }

}
