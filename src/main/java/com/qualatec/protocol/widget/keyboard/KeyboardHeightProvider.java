/*
 * Measures the soft keyboard height with a zero-width, full-height popup window that the input
 * method resizes, comparing the bottom of its visible frame with the content height of the
 * activity's decor view. Each global layout of the popup's view recomputes resultHeight and
 * resultOrientation, then posts a message to a main-looper handler. When that message is
 * delivered, the handler reads resultHeight and passes it to the observer. start() must run once
 * the anchor view has a window token, and close() drops the observer before dismissing the popup.
 */
package com.qualatec.protocol.widget.keyboard;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.WindowInsetsCompat;

import com.qualatec.baselib.common.log.Logger;

import java.lang.reflect.Method;
import java.util.List;

import app.im2.CrashReporter;

/**
 * The keyboard height provider, this class uses a PopupWindow
 * to calculate the window height when the floating keyboard is opened and closed.
 */
public class KeyboardHeightProvider extends PopupWindow {
    private static final String TAG = "KeyboardHeightProvider";
    /**
     * The keyboard height observer
     */
    private KeyboardHeightObserver observer;

    /**
     * The last calculated height of the keyboard
     */
    private int resultHeight = 0;
    /**
     * Configuration orientation, captured at each layout pass and sent along with every height.
     */
    private int resultOrientation;

    /**
     * The view that is used to calculate the keyboard height
     */
    private final View popupView;

    /**
     * The parent view
     */
    private final View parentView;

    /**
     * The root activity that uses this KeyboardHeightProvider
     */
    private final Activity activity;

    /**
     * Bound to the main looper, so heights delivered through messages reach the observer on the
     * main thread.
     */
    private final KeyboardHeightProviderHandler handler;
    /**
     * The what value of the only kind of message sent, so a pending notification can be found and
     * replaced.
     */
    private final int messageId = 23423;
    private boolean isListenerAll = false;
    int heightMax = 0;

    /**
     * Construct a new KeyboardHeightProvider
     *
     * @param activity The parent activity
     */
    public KeyboardHeightProvider(Activity activity) {
        super(activity);

        this.activity = activity;
        // Created before the layout listener is registered, because handleOnGlobalLayout posts to
        // it.
        this.handler = new KeyboardHeightProviderHandler(Looper.getMainLooper());
        LinearLayout linearLayout = new LinearLayout(activity);

        popupView = linearLayout;
        setContentView(popupView);

        // Adjust-resize makes the popup's window shrink above an open keyboard; that shrinking is
        // what handleOnGlobalLayout measures.
        setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE | LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        // The activity's content view is the anchor used by the no-argument start().
        parentView = activity.findViewById(android.R.id.content);

        // Zero width leaves the popup with no visible area, while full height lets its bottom edge
        // follow the top of the keyboard.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);

        invokeBelow31();
    }

    @RequiresApi(api = Build.VERSION_CODES.R)
    private void invokeAbove31(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setWindowInsetsAnimationCallback(new WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
            @NonNull
            @Override
            public WindowInsets onProgress(@NonNull WindowInsets insets, @NonNull List<WindowInsetsAnimation> runningAnimations) {
                int keyboardBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                int navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                boolean showNavBar = (insets.isVisible(WindowInsetsCompat.Type.navigationBars()) && (insets.getInsets(WindowInsetsCompat.Type.navigationBars())).bottom > 0) ? true : false;
                resultHeight = showNavBar ? Math.max(keyboardBottom - navBottom, 0) : keyboardBottom;
                dispatchKeyboardHeight(KeyboardHeightProvider.this, resultHeight, getResultOrientation(KeyboardHeightProvider.this));
                return insets;
            }
        });
    }

    private void invokeBelow31() {
        // Listening on the popup's own view means a recomputation follows every resize of the
        // popup window.
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            handleOnGlobalLayout();
        });
    }

    /**
     * A decor child counts as the status bar when it starts at the top, spans the full width and
     * ends above the bottom.
     */
    private static boolean isStatusBar(@NonNull View rootView, @NonNull View child) {
        return child.getTop() == 0
                && child.getMeasuredWidth() == rootView.getMeasuredWidth()
                && child.getBottom() < rootView.getBottom();

    }

    /**
     * A decor child counts as the navigation bar when it starts below the top, spans the full
     * width and reaches the bottom edge.
     */
    private static boolean isNavigationBar(@NonNull View rootView, @NonNull View child) {
        return child.getTop() > rootView.getTop()
                && child.getMeasuredWidth() == rootView.getMeasuredWidth()
                && child.getBottom() == rootView.getBottom();// 最下面

    }

    /**
     * Only the decor view's child at index 1 is inspected; with fewer than two children, or when
     * that child is the status bar or matches neither test, the result is 0.
     */
    private int getNavigationBarHeight() {
        int mNavigationBarHeight = 0;
        View rootView = activity.getWindow().getDecorView();
        if (rootView instanceof ViewGroup && ((ViewGroup) rootView).getChildCount() > 1) {
            View child = ((ViewGroup) rootView).getChildAt(1);
            if (isStatusBar(rootView, child)) {
                Logger.get().d(TAG, "状态栏高度:" + child.getMeasuredHeight());
            } else if (isNavigationBar(rootView, child)) {
                Logger.get().d(TAG, "导航栏高度:" + child.getMeasuredHeight());
                mNavigationBarHeight = child.getMeasuredHeight();
                Logger.get().d(TAG, "导航栏高度 2 mNavigationBarHeight = " + mNavigationBarHeight);
            } else {
                Logger.get().d(TAG, "未知:" + child);
            }
        }
        Logger.get().d(TAG, "导航栏高度 END mNavigationBarHeight = " + mNavigationBarHeight);
        return mNavigationBarHeight;
    }

    /**
     * Height of the decor view, which is 0 until that view has been laid out.
     */
    private int getScreenHeight() {
        View rootView = activity.getWindow().getDecorView();
        int screenHeight = rootView.getHeight();
        return screenHeight;
    }

    /**
     * Start the KeyboardHeightProvider, this must be called after the onResume of the Activity.
     * PopupWindows are not allowed to be registered before the onResume has finished
     * of the Activity.
     */
    public void start() {
        start(this.parentView);
    }

    /**
     * Start the KeyboardHeightProvider #2
     */
    public void start(View view) {
        // The activity state is checked before posting and again inside the runnable, because the
        // activity may start finishing between the two.
        if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
            this.activity.runOnUiThread(() -> {
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    // Without a window token the anchor is not attached yet and the popup is
                    // silently not shown; the isShowing check prevents a second show when start is
                    // called repeatedly.
                    if (view != null && !this.isShowing() && view.getWindowToken() != null) {
                        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        try {
                            // A failure to show is printed and sent to CrashReporter instead of
                            // propagating.
                            this.showAtLocation(view, 0, 0, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            CrashReporter.log(android.util.Log.getStackTraceString(e));
                        }
                    }
                }
            });
        }
    }

    private int getScreenOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * Runs on every layout pass of the popup's view, so the same height can be sent to the
     * observer more than once.
     */
    private void handleOnGlobalLayout() {
        Logger.get().d(TAG, "handleOnGlobalLayout start heightMax=" + heightMax);
        resultOrientation = getScreenOrientation();
        Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        // When the keyboard is open, the popup's visible frame ends where the keyboard begins.
        popupView.getWindowVisibleDisplayFrame(rect);

        int  keyboardHeight1 = screenSize.y - rect.bottom;

        Rect rectWindow = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectWindow);
        Logger.get().d(TAG, "handleOnGlobalLayout first rect.top=" + rect.top + " rect.bottom=" + rect.bottom + " rect.height=" + rect.height());
        int screenHeight = getScreenHeight();
        int navigationHeight = getNavigationBarHeight();

        // Leaving out the navigation bar keeps its area from being counted as keyboard.
        int contentHeight = screenHeight - navigationHeight;
        // This is negative when the visible frame reaches past the content height, for instance
        // over the navigation bar area.
        int  keyboardHeight2 = contentHeight - rect.bottom;
        if (rect.bottom > contentHeight) {
            rect.bottom = contentHeight;
        }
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
        int keyboardHeight;
        keyboardHeight = heightMax - rect.bottom;
        Logger.get().d(TAG, "handleOnGlobalLayout screenSize.y=" + screenSize.y);
        Logger.get().d(TAG, "handleOnGlobalLayout rect.top=" + rect.top + " rect.bottom=" + rect.bottom + " rect.height=" + rect.height());
        Logger.get().d(TAG, "handleOnGlobalLayout popupView.getMeasuredHeight() = " + popupView.getMeasuredHeight());
        Logger.get().d(TAG, "handleOnGlobalLayout rectWindow.top=" + rectWindow.top + " rectWindow.bottom=" + rectWindow.bottom + " rectWindow.height=" + rectWindow.height());
        Logger.get().d(TAG, "handleOnGlobalLayout screenHeight=" + screenHeight + " navigationHeight=" + navigationHeight);
        Logger.get().d(TAG, "handleOnGlobalLayout contentHeight=" + contentHeight);
        Logger.get().d(TAG, "handleOnGlobalLayout keyboardHeight1=" + keyboardHeight1 + " keyboardHeight2=" + keyboardHeight2 + " keyboardHeight3=" + keyboardHeight );

        Logger.get().d(TAG, "handleOnGlobalLayout keyboardHeight=" + keyboardHeight );
        Logger.get().d(TAG, "handleOnGlobalLayout (Math.abs(keyboardHeight) > contentHeight / 5) ? =" + (Math.abs(keyboardHeight) > contentHeight / 5) );

        // Differences within a fifth of the content height, in either direction, count as closed.
        // Example: a decor height of 2400 and a navigation bar of 120 give contentHeight 2280 and
        // a threshold of 456; a visible bottom of 1400 gives 880, reported as open, while bottoms
        // of 2280 or 2400 give 0 or -120, both reported as 0.
        if (Math.abs(keyboardHeight2) > contentHeight / 5) {
            this.resultHeight = keyboardHeight2;
        } else {
            this.resultHeight = 0;
        }

        sendHeightChangedMessage();
    }

    /**
     * Send keyboard height to the observer
     *
     */
    private void sendHeightChangedMessage() {
        // Any pending notification is replaced, so layouts in quick succession collapse into one;
        // because the handler reads resultHeight at delivery, the latest value is sent. For
        // example, opening heights of 300 and then 880 within 50 ms reach the observer only as
        // 880.
        if (handler.hasMessages(messageId)) {
            handler.removeMessages(messageId);
        }
        // Closing is delivered at once, while opening waits 50 ms, which gives later layouts a
        // chance to replace it.
        if (resultHeight == 0) {// 关闭状态立即响应。
            handler.sendEmptyMessage(messageId);
        } else {
            handler.sendEmptyMessageDelayed(messageId, 50);
        }
    }

    /**
     * Notify
     *  @param keyboardHeight - the height of the keyboard in pixels
     * @param resultOrientation - the screen orientation
     */
    private void notifyKeyboardHeightChanged(int keyboardHeight, int resultOrientation) {
        // After close() the observer is null, so messages still queued at that point are dropped
        // here.
        if (this.observer != null) {
            this.observer.onKeyboardHeightChanged(keyboardHeight, resultOrientation);
        }
    }

    /**
     * Calls the observer directly on the calling thread, bypassing the handler and its delay.
     */
    public static void dispatchKeyboardHeight(KeyboardHeightProvider instance, int keyboardHeight, int resultOrientation) {
        instance.notifyKeyboardHeightChanged(keyboardHeight, resultOrientation);
    }

    public static int getResultOrientation(KeyboardHeightProvider keyboardHeightProvider) {
        return keyboardHeightProvider.resultOrientation;
    }

    public static int getResultHeight(KeyboardHeightProvider keyboardHeightProvider) {
        return keyboardHeightProvider.resultHeight;
    }

    /**
     * Changes only the stored value; the observer sees it at the next dispatch, whether that comes
     * from a pending message or a later layout.
     */
    public static void setResultHeight(KeyboardHeightProvider keyboardHeightProvider, int resultHeight) {
        keyboardHeightProvider.resultHeight = resultHeight;
    }

    private static String getNavBarOverride() {
        String sNavBarOverride = "";

        try {
            Class c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            get.setAccessible(true);
            sNavBarOverride = (String) get.invoke(null, "qemu.hw.mainkeys");
        } catch (Exception e) {
        }

        return sNavBarOverride;
    }

    private boolean hasNavBar() {
        int id = this.activity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNav;
        if (id != 0) {
            hasNav = this.activity.getResources().getBoolean(id);
            String sNavBarOverride = getNavBarOverride();

            if ("1".equals(sNavBarOverride)) {
                return false;
            } else {
                return "0".equals(sNavBarOverride) || hasNav;
            }
        } else {
            hasNav = !ViewConfiguration.get(this.activity).hasPermanentMenuKey();
            return hasNav;
        }
    }

    /**
     * The observer is cleared first, so a message still queued on the handler cannot reach it
     * after dismissal.
     */
    public void close() {
        this.observer = null;
        dismiss();
    }

    /**
     * Returns a new Rect on each call, holding the popup window's current visible frame.
     */
    public Rect getPopViewRect() {
        Rect rect = new Rect();
        popupView.getWindowVisibleDisplayFrame(rect);
        Logger.get().d(TAG, "getPopHeight rect=" + rect.toString());
        return rect;
    }


    /**
     * Get the KeyboardHeightObserver
     * @return the current KeyboardHeightObserver
     */
    public KeyboardHeightObserver getObserver() {
        return this.observer;
    }

    /**
     * Set the KeyboardHeightObserver to observe the keyboard height
     * changes.
     */
    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        // A new observer takes effect for every dispatch after this call, including messages
        // already queued.
        this.observer = observer;
    }

    public void setListenerAllKeyboardHeight(boolean listenerAllKeyboardHeight) {
        this.isListenerAll = listenerAllKeyboardHeight;
    }

    public enum SoftKeyBoardShowStatus {
        /**
         * 没有键盘显示
         */
        NONE,
        /**
         * 方向键盘显示
         */
        SHOW,
        /**
         * 已经隐藏
         */
        HIDE
    }

    public class KeyboardHeightProviderHandler extends Handler {

        public KeyboardHeightProviderHandler(@NonNull Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only this provider's message id triggers a dispatch, and the height and orientation
            // are read now rather than when the message was posted.
            if (msg.what == messageId) {
                dispatchKeyboardHeight(KeyboardHeightProvider.this, getResultHeight(KeyboardHeightProvider.this), getResultOrientation(KeyboardHeightProvider.this));

            }
        }
    }
}
