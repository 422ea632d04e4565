/*
 * Base activity that manages one loading dialog and one message dialog as DialogFragments, each
 * with a minimum display time. It also drops rapid repeated touches, can hide the keyboard on taps
 * outside the focused EditText, forwards keyboard visibility to overridable hooks, and works
 * around Android 8.0 orientation rules for translucent windows. onCreate removes fragments
 * restored from an earlier instance, registers a lifecycle callback that clears a dialog field
 * once its fragment is destroyed, and binds the keyboard observer. The show and dismiss methods
 * share the creation timestamps and one Handler, and onDestroy drops every pending post on that
 * Handler. Permission results for request code 200 sync contacts and record an analytics event.
 */
package com.qualatec.im.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsTracker;

import contactselect.SelectContactsLauncher;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.im.dialog.MessageDialog;
import com.qualatec.widget.utils.SoftKeyAwareManager;
import com.qualatec.widget.utils.SoftKeyboardHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import app.display.AutoSizeIgnorable;

import clientholder.ServiceRegistry;

import app.util5.PermissionUtils;
import util.ToastUtils;

public class BaseActivity extends com.qualatec.widget.base.BaseActivity {

    /**
     * Gates only the two-argument keyboard callback from bind; the shown and hidden listener calls
     * onKeyboardStateChanged(boolean) regardless.
     */
    private boolean mEnableListenKeyboardState = false;

    private LoadingDialog dialog;
    private MessageDialog messageDialog;
    /**
     * Elapsed-realtime of the last ACTION_DOWN that was let through.
     */
    private long lastClickTime;
    /**
     * Wall-clock time at which the current loading dialog was added, used for the 500 ms check on
     * dismissal.
     */
    private long dialogCreateTime;
    private long messageDialogCreateTime;
    /**
     * Stays 0 inside this class, so the delayed loading dismiss waits 1000 ms.
     */
    private long delayTime = 0;
    /**
     * Created with the activity, so its posts run on the main thread.
     */
    private Handler handler = new Handler();
    /**
     * A value of 0 means not yet measured, and the getter retries until it reads a positive
     * height.
     */
    private int mScreenHeight = 0;
    private int mNavigationBarHeight = 0;

    private SoftKeyAwareManager softKeyAwareManager;

    /**
     * The delayed runnables go through these accessors so they act on whichever dialog the field
     * holds when they run, not the one it held when they were posted.
     */
    public static LoadingDialog getLoadingDialog(BaseActivity baseActivity) {
        return baseActivity.dialog;
    }

    public static void setLoadingDialog(BaseActivity baseActivity, LoadingDialog dialog) {
        baseActivity.dialog = dialog;
    }

    public static MessageDialog getMessageDialog(BaseActivity baseActivity) {
        return baseActivity.messageDialog;
    }

    public static void setMessageDialog(BaseActivity baseActivity, MessageDialog messageDialog) {
        baseActivity.messageDialog = messageDialog;
    }

    /**
     * A dismissal counts for any dialog still referenced, including one whose add is pending.
     */
    private boolean canDismissDialog(DialogFragment dialog) {
        return dialog != null;
    }

    /**
     * 是否可以显示弹窗信息
     *
     * @param dialog
     * @return
     */
    private boolean canShowDialog(DialogFragment dialog) {
        // True when the activity is not finishing and either there is no dialog or its Dialog
        // exists and is hidden. A fragment whose add is still pending has no Dialog yet, so a
        // second show call made right after the first is refused.
        return !isFinishing() && !(dialog != null && (dialog.getDialog() == null || dialog.getDialog().isShowing()));
    }

    /**
     * Subclasses return true to get FLAG_FULLSCREEN in onCreate.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * No-op hook for subclasses.
     */
    public void setCutOutHeight(int cutOutHeight) {

    }

    /**
     * Subclasses return true to hide the keyboard in onTouchEvent, which only sees touches that no
     * view consumed.
     */
    public boolean onTouchHideSoftInputWithClick() {
        return false;
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        statusBarMode();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // On API 26 a translucent or floating activity that fixes its orientation fails in
        // Activity.onCreate, so the orientation is cleared before super.onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Fragments restored from saved state, such as old dialogs, are removed at once so they
        // don't stack with the ones this instance creates again.
        clearAllFragmentExistBeforeCreate();
        // Clears a field when exactly that dialog instance is destroyed, so canShowDialog allows a
        // new one after the user closes it. false means only this manager's top-level fragments
        // are watched, which is where the dialogs are added.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (f == dialog) {
                    dialog = null;
                }
                if (f == messageDialog) {
                    messageDialog = null;
                }
            }
        }, false);
        initSoftkeyBoardObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog field is not cleared here, but removing all Handler posts means a
        // delayed dismiss, and the runnable passed to it, never runs once the activity is
        // destroyed.
        messageDialog = null;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * commitNow applies the removals synchronously, before the subclass adds its own fragments.
     */
    public void clearAllFragmentExistBeforeCreate() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.size() == 0) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        ft.commitNow();

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 with a translucent or floating window, orientation requests are dropped
        // entirely.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * 8.0 适配
     */
    private boolean fixOrientation() {
        try {
            // Reads Activity's private ActivityInfo by reflection and sets its orientation to
            // unspecified; onCreate ignores the return value.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // Any reflection failure leaves the manifest
            // orientation and returns false.
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 8.0 适配
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Uses the internal Window styleable and the hidden
            // ActivityInfo.isTranslucentOrFloating; any reflection failure yields false, so the
            // orientation fix is then skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * 读取系统属性 qemu.hw.mainkeys，用于覆盖导航栏是否存在的判断
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        try {
            // Calls the hidden SystemProperties.get; any failure leaves null, which means no
            // override.
            Method m = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", String.class);
            m.setAccessible(true);
            sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
        } catch (Exception ignored) {
        }
        return sNavBarOverride;
    }

    private int getNavigationBarHeight() {
        // Only a positive value counts as cached, so a device without a navigation bar repeats the
        // lookups on every call.
        if (mNavigationBarHeight > 0) {
            return mNavigationBarHeight;
        }
        if (hasNavBar()) {
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                mNavigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            mNavigationBarHeight = 0;
        }
        return mNavigationBarHeight;
    }

    private int getScreenHeight() {
        if (mScreenHeight > 0) {
            return mScreenHeight;
        }
        // The decor view is 0 high before its first layout, so an early call caches nothing and
        // the next call measures again.
        mScreenHeight = getWindow().getDecorView().getHeight();
        return mScreenHeight;
    }

    private boolean hasNavBar() {
        Resources res = getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = getNavBarOverride();
            // An override of "1" means hardware keys, so no bar, and "0" forces a bar; any other
            // value keeps the system setting.
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        }
        // 没有系统配置时，以是否存在实体菜单键判断
        return !ViewConfiguration.get(this).hasPermanentMenuKey();
    }


    public void dismissLoadingDialog() {
        dismissLoadingDialog(null);
    }


    /**
     * Skips the 500 ms minimum; the runnable runs only if a dialog existed.
     */
    public void dismissLoadingDialogNow(Runnable runnable) {
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public void dismissMessageDialog() {
        dismissMessageDialog(null);
    }

    /**
     * 使用本方法返回true，实现点击除输入框外的的地方关闭键盘
     *
     * @return
     */
    public boolean onTouchHideSoftInputWithTouch() {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // For subclasses that opt in, an ACTION_DOWN outside the focused EditText hides the
        // keyboard before the event is dispatched.
        if (onTouchHideSoftInputWithTouch()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, ev)) {
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(v);
                }
            }
        }

        // An ACTION_DOWN within 100 ms of the last accepted one is consumed and never reaches the
        // views. Downs at 1000, 1050 and 1150 ms drop 1050 and pass 1150. The later moves and the
        // up of a dropped gesture are still dispatched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFastClick()) {
                return true;
            }
        }

        // Exceptions thrown during view dispatch are swallowed, and the event is reported as
        // handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * 隐藏输入框
     */
    public void hideInputKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            SoftKeyboardHelper.INSTANCE.hideKeyboard(view);
        }
    }


    /**
     * The add allows state loss, so it works after onSaveInstanceState, but such a dialog is not
     * kept in saved state.
     */
    public void showLoadingDialog(String info) {
        if (canShowDialog(dialog)) {
            dialogCreateTime = System.currentTimeMillis();
            dialog = new LoadingDialog();
            dialog.setInformation(info);
            getSupportFragmentManager().beginTransaction().add(dialog, "loading_dialog").commitAllowingStateLoss();
        }
    }

    /**
     * Same rules as the string variant, with the dialog built by the factory from a background
     * color and a cancelable flag.
     */
    public void showLoadingDialog(boolean cancleable, int screenGroundColor) {
        if (canShowDialog(dialog)) {
            dialogCreateTime = System.currentTimeMillis();
            dialog = LoadingDialog.newInstance(screenGroundColor, cancleable);
            getSupportFragmentManager().beginTransaction().add(dialog, "loading_dialog").commitAllowingStateLoss();
        }
    }

    public void showLoadingDialog(int resId) {
        showLoadingDialog(getString(resId));
    }

    public void showToast(String message) {
        ToastUtils.show(getApplicationContext(), message);
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * Shares the message slot with the delayed variant, so only one message dialog shows at a
     * time.
     */
    public void showMessageDialog(String message, boolean isLoading, int backgroundResId, int colorResId) {
        if (canShowDialog(messageDialog)) {
            messageDialogCreateTime = System.currentTimeMillis();
            messageDialog = new MessageDialog();
            messageDialog.setLoading(isLoading);
            messageDialog.setMessage(message);
            messageDialog.setBackgroundResId(backgroundResId);
            messageDialog.setTextColorResId(colorResId);
            getSupportFragmentManager().beginTransaction().add(messageDialog, "message_dialog").commitAllowingStateLoss();
        }
    }

    public void showMessageDialog(String message, long delay) {
        if (canShowDialog(messageDialog)) {
            messageDialogCreateTime = System.currentTimeMillis();
            messageDialog = new MessageDialog();
            messageDialog.setMessage(message);
            getSupportFragmentManager().beginTransaction().add(messageDialog, "message_dialog").commitAllowingStateLoss();
            // The check runs right after the timestamp is set, so the gap is normally far below
            // 500 ms and the auto-dismiss after delay ms gets scheduled.
            if (System.currentTimeMillis() - messageDialogCreateTime < 500) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when it runs: if something already cleared it, nothing
                        // happens, and if a newer dialog replaced it, the newer one is dismissed.
                        if (null == getMessageDialog(BaseActivity.this)) {
                            return;
                        }
                        // While the activity is finishing, the dialog is neither dismissed nor
                        // cleared here.
                        if (!isFinishing()) {
                            getMessageDialog(BaseActivity.this).dismissAllowingStateLoss();
                            setMessageDialog(BaseActivity.this, null);
                        }
                    }
                }, delay);
            }
        }
    }

    public void dismissLoadingDialog(Runnable runnable) {
        if (canDismissDialog(dialog)) {
            // A dialog closed within 500 ms of showing waits delayTime, or 1000 ms when that is 0,
            // so it does not flash. For example, shown at t=0 and dismissed at t=200, it closes at
            // t=1200. The runnable runs before the dismiss on this path and after it on the other.
            // If there is no dialog, neither happens.
            if (System.currentTimeMillis() - dialogCreateTime < 500) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != runnable) {
                            runnable.run();
                        }
                        // As in the message path, this acts on whatever loading dialog the field
                        // holds when the post runs.
                        if (null == getLoadingDialog(BaseActivity.this)) {
                            return;
                        }
                        getLoadingDialog(BaseActivity.this).dismissAllowingStateLoss();
                        setLoadingDialog(BaseActivity.this, null);
                    }
                }, delayTime == 0 ? 1_000 : delayTime);
            } else {
                dialog.dismissAllowingStateLoss();
                dialog = null;
                if (null != runnable) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * Same rule as dismissLoadingDialog, but the delay is always 1000 ms; for example, shown at
     * t=0 and dismissed at t=300, it closes at t=1300.
     */
    public void dismissMessageDialog(Runnable runnable) {
        if (canDismissDialog(messageDialog)) {
            if (System.currentTimeMillis() - messageDialogCreateTime < 500) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (null != runnable) {
                            runnable.run();
                        }
                        if (null == getMessageDialog(BaseActivity.this)) {
                            return;
                        }
                        getMessageDialog(BaseActivity.this).dismissAllowingStateLoss();
                        setMessageDialog(BaseActivity.this, null);
                    }
                }, 1_000);
            } else {
                messageDialog.dismissAllowingStateLoss();
                messageDialog = null;
                if (null != runnable) {
                    runnable.run();
                }
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onTouchHideSoftInputWithClick()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isShouldHideInput(v, event)) {
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(v);
                }
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 是否是快速点击
     *
     * @return
     */
    public boolean isFastClick() {
        // elapsedRealtime is monotonic, so a wall-clock change cannot fake or hide a fast click; a
        // zero gap is not counted as fast.
        long currentTime = SystemClock.elapsedRealtime();
        if ((currentTime - lastClickTime < 100) && (currentTime - lastClickTime > 0)) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时没必要隐藏
     *
     * @param v     产生被点击view
     * @param event 事件
     * @return 返回是否隐藏
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        // Both the view location and the event position are in window coordinates. For an EditText
        // at (20,100) sized 300x50, a tap at (10,120) hides the keyboard and (50,120) does not; a
        // tap exactly on an edge counts as outside.
        if ((v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        // 如果焦点不是EditText 则忽略
        return false;
    }

    /**
     * Called from the shown and hidden listener whether or not listening is enabled.
     */
    public void onKeyboardStateChanged(boolean show) {

    }

    /**
     * 键盘是否弹出的状态改变 {show} true显示出来了  false 隐藏了
     */
    public void onKeyboardStateChanged(boolean show, int height) {

    }

    /**
     * 是否开启键盘监听模式
     *
     * @param enable
     */

    public void enableKeyboardStateListener(boolean enable) {
        // Writes the same flag as setEnableListenKeyboardState.
        this.mEnableListenKeyboardState = enable;
    }

    public boolean isEnableListenKeyboardState() {
        return mEnableListenKeyboardState;
    }

    public void setEnableListenKeyboardState(boolean mEnableListenKeyboardState) {
        this.mEnableListenKeyboardState = mEnableListenKeyboardState;
    }

    private void initSoftkeyBoardObserver() {
        softKeyAwareManager = new SoftKeyAwareManager();

        // contentContainer comes from the superclass; the callback reads isKeyboardVisible when it
        // fires and passes along the height the manager supplies.
        softKeyAwareManager.bind(contentContainer, null, cutOutHeight -> {
            if (isEnableListenKeyboardState()) {
                onKeyboardStateChanged(softKeyAwareManager.isKeyboardVisible(), cutOutHeight);
            }
        });
        softKeyAwareManager.addListener(new SoftKeyAwareManager.KeyboardVisibilityListener() {
            @Override
            public void onKeyboardShown() {
                onKeyboardStateChanged(true);
            }

            @Override
            public void onKeyboardHidden() {
                onKeyboardStateChanged(false);
            }
        });
    }

    public SoftKeyAwareManager getSoftKeyAwareManager() {
        return softKeyAwareManager;
    }

    @Deprecated
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks all of SelectContactsLauncher.PERMISSIONS, whatever was asked for; only request
        // code 200 acts on it, syncing contacts when granted and tracking contact_auth either way.
        boolean permissionGranted = PermissionUtils.hasPermissions(this, SelectContactsLauncher.PERMISSIONS);
        switch (requestCode) {
            case 200:
                Logger.get().d(this + "  onRequestPermissionsResult");
                ArrayMap<String, Object> map = new ArrayMap<>();
                if (permissionGranted) {
                    map.put("authorization", true);
                    Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainActivity  onRequestPermissionsResult");
                    Logger.get().d("Contact_book", "同步联系人 permissionGranted");
                    ServiceRegistry.INSTANCE.getContactManagerService().syncContacts();
                } else {
                    map.put("authorization", false);
                }
                AnalyticsTracker.getInstance().getTracker().track("contact_auth", map);
                break;
        }
    }

    @Override
    public boolean ignoreAutoSize() {
        // Activities that implement AutoSizeIgnorable opt out of auto sizing.
        return this instanceof AutoSizeIgnorable;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps only the night-mode bits of uiMode; each case only logs.
        int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (mode) {
            case Configuration.UI_MODE_NIGHT_NO:
                Logger.get().e("=======", "=====关闭夜间模式====");
                break;
            case Configuration.UI_MODE_NIGHT_YES:
                Logger.get().e("=======", "=====开启夜间模式====");
                break;
            default:
                Logger.get().e("=======", "=====" + mode + "====");
                break;
        }
    }
}
