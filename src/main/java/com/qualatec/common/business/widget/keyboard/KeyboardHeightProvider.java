/*
 * Measures the soft keyboard height with an invisible popup that is zero pixels wide and full
 * height; its window resizes when the IME appears. The result goes to a KeyboardHeightObserver.
 * start shows the popup over the activity content view, and every global layout of the popup runs
 * handleOnGlobalLayout. That method compares the popup's visible frame with the decor height minus
 * any detected navigation bar, tracks a running bound in heightMax, and stores the height and
 * orientation. A main-thread handler then delivers the stored values; pending messages are
 * replaced, so quick successive layouts can collapse into one callback. close clears the observer
 * and dismisses the popup.
 */
package com.qualatec.common.business.widget.keyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;

import java.lang.reflect.Method;

/**
 * 键盘高度 Provider
 */
public class KeyboardHeightProvider extends PopupWindow {

    private static final String TAG = KeyboardHeightProvider.class.getSimpleName();
    private final View popupView;
    private final Activity activity;
    private final View parentView;
    private final KeyboardHeightProviderHandler handler;
    /**
     * Read only when a message is handled; it is null after close, so late messages notify nobody.
     */
    private KeyboardHeightObserver observer;

    // 是否监听所有高度的键盘弹出 默认不是
    private boolean isListenerAll = false;

    /**
     * Written by handleOnGlobalLayout and read by the handler when the message runs. A callback
     * therefore carries the value stored last, not the one current when the message was posted.
     */
    private int resultHeight = 0;
    private int resultOrientation;

    /**
     * Persists across layouts and starts at 0, meaning not yet seeded. It is reshaped on each
     * layout by the clamping steps in handleOnGlobalLayout.
     */
    public int heightMax = 0;

    /**
     * The what code of the dispatch message; any pending copy is removed before each new one is
     * sent.
     */
    private final int messageId = 23423;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        this.activity = activity;

        this.handler = new KeyboardHeightProviderHandler(Looper.getMainLooper());

        // ADJUST_RESIZE makes this popup's window shrink above the IME, which is the change the
        // visible-frame measurement relies on.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        this.parentView = activity.findViewById(Window.ID_ANDROID_CONTENT);

        this.popupView = new LinearLayout(activity);
        setContentView(popupView);

        // A zero width keeps the popup from covering anything, while MATCH_PARENT height lets its
        // visible frame span the screen.
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Each layout pass of the popup, including resizes caused by the IME, triggers a new
        // measurement.
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this::handleOnGlobalLayout);
    }

    /**
     * Reads a system property through reflection on the hidden SystemProperties class. Any failure
     * yields an empty string, which matches neither override value checked in hasNavBar.
     */
    private static String getNavBarOverride() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            @SuppressLint("DiscouragedPrivateApi")
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            return (String) get.invoke(null, "qemu.hw.mainkeys");
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Looks only at the decor view's second child. If that child spans the full width, sits below
     * the decor top and is flush with the decor bottom, its measured height is taken as the
     * navigation bar. A status bar, an unrecognised view or fewer than two children give 0.
     */
    private int getNavigationBarHeight() {
        int mNavigationBarHeight = 0;

        // DecorView
        View decorView = activity.getWindow().getDecorView();

        // 导航栏 || 状态栏
        if (decorView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) decorView;

            // 当前的 View 数量意味着状态栏 || 导航栏 存在的；
            int count = viewGroup.getChildCount();

            if (count > 1) {
                // 按照顺序 状态栏-内容 和 导航栏;
                View mStatusBar = viewGroup.getChildAt(1);
                if (isStatusBar(decorView, mStatusBar)) {
                    Logger.get().d(TAG, "状态栏高度:" + mStatusBar.getMeasuredHeight());
                } else if (isNavigationBar(decorView, mStatusBar)) {
                    Logger.get().d(TAG, "导航栏高度:" + mStatusBar.getMeasuredHeight());
                    mNavigationBarHeight = mStatusBar.getMeasuredHeight();
                    Logger.get().d(TAG, "导航栏高度 2 mNavigationBarHeight = " + mNavigationBarHeight);
                } else {
                    Logger.get().d(TAG, "未知:" + mStatusBar);
                }
            }
        }

        Logger.get().d(TAG, "导航栏高度 END mNavigationBarHeight = " + mNavigationBarHeight);
        return mNavigationBarHeight;
    }

    private static boolean isStatusBar(@NonNull View decor, @NonNull View view) {
        // View 顶部和 DecorView 顶部持平
        return view.getTop() == 0
                // View 宽度和 DecorView 持平
                && view.getMeasuredWidth() == decor.getMeasuredWidth()
                // View 的高度不会和 DecorView 持平 底部小于 DecorView 底部；
                && view.getBottom() < decor.getBottom();
    }

    private static boolean isNavigationBar(@NonNull View decor, @NonNull View view) {
        // View 顶部一定大于 DecorView 顶部 -- 底部显示
        return view.getTop() > decor.getTop()
                // View 宽度和 DecorView 持平
                && view.getMeasuredWidth() == decor.getMeasuredWidth()
                // View 底部和 DecorView 底部持平；
                && view.getBottom() == decor.getBottom();
    }

    private boolean hasNavBar() {
        Resources resources = activity.getResources();
        // The config_showNavigationBar resource is looked up by name. If it exists, a property
        // value of "1" forces false, "0" forces true, and otherwise the resource value stands.
        // Without the resource, the answer is whether there is no permanent menu key.
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            // Check for any override
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else // Fallback
        {
            return !ViewConfiguration.get(activity).hasPermanentMenuKey();
        }
    }

    private void handleOnGlobalLayout() {
        Logger.get().d(TAG, "handleOnGlobalLayout start heightMax=" + heightMax);
        // 当前屏幕方向
        resultOrientation = getScreenOrientation();

        // 屏幕高度
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);

        // 去除状态栏和 虚拟键盘按钮高度
        final Rect rect = new Rect();
        //获取当前界面可视部分
        this.popupView.getWindowVisibleDisplayFrame(rect);

        int keyboardHeight = screenSize.y - rect.bottom;

        int keyboardHeight2 = rect.bottom;

        Rect rectWindow = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectWindow);

        int keyboardHeight3 = rect.bottom;

        final Logger logger = Logger.get();
        logger.d(TAG, "handleOnGlobalLayout first rect.top=" + rect.top + " rect.bottom=" + rect.bottom + " rect.height="+rect.height());

        // 屏幕真实高度
        int screenHeight = getScreenHeight();

        // contentHeight, the decor height minus the detected navigation bar, is the baseline the
        // visible frame bottom is compared with.
        int navigationHeight = getNavigationBarHeight();

        int contentHeight = screenHeight - navigationHeight;

        // keyboardHeight2 still holds the unclamped rect.bottom here, so this is the gap between
        // the baseline and the frame bottom. For example, contentHeight 2400 and rect.bottom 1500
        // give 900.
        keyboardHeight2 = contentHeight - keyboardHeight2;

        // Clamping rect.bottom to contentHeight only affects the heightMax steps below, not
        // keyboardHeight2, which is already computed.
        if (keyboardHeight3 > contentHeight) {
            keyboardHeight3 = contentHeight;
            rect.bottom = keyboardHeight3;
        }

        // heightMax is seeded with contentHeight, capped by the decor's visible-frame bottom and
        // by contentHeight, then raised to rect.bottom if that is larger. Example: seed 2400 and
        // window bottom 2300 give 2300; a rect.bottom of 1500 then leaves it at 2300.
        if (heightMax == 0) {
            heightMax = contentHeight;
        }

        if (heightMax > rectWindow.bottom) {
            heightMax = rectWindow.bottom;
        }

        if (heightMax > contentHeight) {
            heightMax = contentHeight;
        }

        if (rect.bottom > heightMax) {
            heightMax = rect.bottom;
        }

        Logger.get().d(TAG, "handleOnGlobalLayout after heightMax=" + heightMax);
        keyboardHeight3 = heightMax - rect.bottom;

        logger.d(TAG, "handleOnGlobalLayout screenSize.y=" + screenSize.y);
        logger.d(TAG, "handleOnGlobalLayout rect.top=" + rect.top + " rect.bottom=" + rect.bottom + " rect.height="+rect.height());

        logger.d(TAG, "handleOnGlobalLayout popupView.getMeasuredHeight() = " + popupView.getMeasuredHeight());
        logger.d(TAG, "handleOnGlobalLayout rectWindow.top=" + rectWindow.top + " rectWindow.bottom=" + rectWindow.bottom + " rectWindow.height="+rectWindow.height());
        logger.d(TAG, "handleOnGlobalLayout screenHeight=" + screenHeight+ " navigationHeight="+navigationHeight);
        logger.d(TAG, "handleOnGlobalLayout contentHeight=" + contentHeight);

        logger.d(TAG, "handleOnGlobalLayout keyboardHeight1=" + keyboardHeight+" keyboardHeight2="+keyboardHeight2+" keyboardHeight3="+keyboardHeight3);

        logger.d(TAG, "handleOnGlobalLayout keyboardHeight=" + keyboardHeight3);
        logger.d(TAG, "handleOnGlobalLayout (Math.abs(keyboardHeight) > contentHeight / 5) ? =" + (Math.abs(keyboardHeight3) > contentHeight / 5));
        // A gap counts as a keyboard only when its absolute value exceeds a fifth of
        // contentHeight. With 2400 the limit is 480, so a 900 gap is kept while a 50 gap stores 0.
        if (Math.abs(keyboardHeight2) > contentHeight / 5) {
            this.resultHeight = keyboardHeight2;
        } else {
            this.resultHeight = 0;
        }

        // Any pending dispatch is dropped so only the latest layout is reported. A height of 0 is
        // sent at once; a nonzero height waits 50 ms, so a layout arriving within that time
        // replaces it.
        if (handler.hasMessages(messageId)) {
            handler.removeMessages(messageId);
        }

        if (resultHeight == 0) {
            handler.sendEmptyMessage(messageId);
        } else {
            handler.sendEmptyMessageDelayed(messageId, 50);
        }
    }

    /**
     * The decor view's height, which is 0 until the decor has been laid out.
     */
    private int getScreenHeight() {
        // 屏幕高度
        return activity.getWindow().getDecorView().getHeight();
    }

    public enum SoftKeyBoardShowStatus {
        /**
         * 默认 显示 隐藏
         */
        NONE, SHOW, HIDE
    }

    public static int getResultHeight(KeyboardHeightProvider provider) {
        return provider.resultHeight;
    }

    public static int getResultOrientation(KeyboardHeightProvider provider) {
        return provider.resultOrientation;
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    public static void dispatchKeyboardHeightChanged(KeyboardHeightProvider provider, int resultHeight, int resultOrientation) {
        provider.notifyKeyboardHeightChanged(resultHeight, resultOrientation);
    }

    private void notifyKeyboardHeightChanged(int height, int orientation) {
        if (observer != null) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }

    /**
     * The observer is cleared before dismissing, so a message already queued reaches
     * notifyKeyboardHeightChanged with no observer and does nothing.
     */
    public void close() {
        this.observer = null;
        this.dismiss();
    }

    public KeyboardHeightObserver getObserver() {
        return observer;
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        this.observer = observer;
    }

    /**
     * 监听所有高度的键盘弹出
     * @param isListenerAll 是否监听所有
     */
    public void setListenerAllKeyboardHeight(boolean isListenerAll) {
        this.isListenerAll = isListenerAll;
    }

    /**
     * A fresh measurement of the popup's current visible frame, independent of the values stored
     * by handleOnGlobalLayout.
     */
    public Rect getPopViewRect() {
        Rect rect = new Rect();
        this.popupView.getWindowVisibleDisplayFrame(rect);
        Logger.get().d(TAG, "getPopHeight rect=" + rect.toString());
        return rect;
    }

    public void start() {
        start(parentView);
    }

    /**
     * The activity check is repeated inside the posted runnable because the runnable may run after
     * the activity has begun finishing. The popup is shown only when it is not already showing and
     * the anchor has a window token, which showAtLocation needs.
     */
    public void start(View parentView) {
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            // 执行时再次确认 activity 状态和 window token
            this.activity.runOnUiThread(() -> {
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    if (parentView != null && !isShowing() && parentView.getWindowToken() != null) {
                        setBackgroundDrawable(new ColorDrawable(0));
                        showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
                    }
                }
            });
        }
    }

    /**
     * Bound to the main looper, so observers are called on the UI thread whichever thread sent the
     * message.
     */
    public class KeyboardHeightProviderHandler extends Handler {

        public KeyboardHeightProviderHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == messageId) {
                KeyboardHeightProvider.dispatchKeyboardHeightChanged(KeyboardHeightProvider.this,
                        KeyboardHeightProvider.getResultHeight(KeyboardHeightProvider.this),
                        KeyboardHeightProvider.getResultOrientation(KeyboardHeightProvider.this));
            }
        }
    }
}
