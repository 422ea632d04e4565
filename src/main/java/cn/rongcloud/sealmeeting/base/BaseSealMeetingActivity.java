/*
 * Common base for the meeting screens. It sets system-bar colours and keep-screen-on in
 * `onCreate`, registers each screen with `ActivityManager` and removes it again in `onDestroy`,
 * and records the resumed screen's name in `onResume`. It also offers navigation, toast and
 * resource helpers, soft-keyboard and display-cutout detection, an `EditText` copy and paste
 * blocker, and shared intent-extra keys and state codes. Several behaviours are chosen by
 * comparing this screen's runtime simple name with `BeemMeetingActivity` or
 * `BeemMemberManagerActivity`.
 */
package cn.rongcloud.sealmeeting.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.DisplayCutout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.common.listener.OnGlobalChangeLinstener;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.manager.BeemMemberManagerActivity;
import cn.rongcloud.sealmeeting.util.BarUtil;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.widget.base.BaseActivity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.util5.DensityUtils;
import app.util5.StatusBarUtils;
import util.ToastUtils;

public abstract class BaseSealMeetingActivity extends BaseActivity implements View.OnClickListener {

    public Context mContext = null;
    public Activity mActivity = null;
    /**
     * Both names come from the runtime subclass, not from this base class, so `simpleName` matches
     * the key `ActivityManager` stores for this screen.
     */
    public final String tag = "Tag-- " + this.getClass().getSimpleName();
    public final String simpleName = this.getClass().getSimpleName();

    /**
     * 跳转
     */
    public void jumpAction(Class<?> targetSchedule) {
        // Starts `targetSchedule` and keeps this screen open, passing no extras.
        jumpActionControl(targetSchedule, false, null);
    }

    /**
     * 跳转并finish
     */
    public void jumpActionAndFinish(Class<?> targetSchedule) {
        jumpActionControl(targetSchedule, true, null);
    }

    /**
     * 跳转携带数据
     */
    public void jumpActionAndSetData(Class<?> targetSchedule, boolean isFinish, Bundle data) {
        jumpActionControl(targetSchedule, isFinish, data);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns false when the accelerometer-rotation setting is missing.
     */
    private boolean getSystemOrientationState() {
        boolean isAutoRotation = false;
        try {
            int isSystemTurn = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            isAutoRotation = isSystemTurn == 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isAutoRotation;
    }

    /**
     * Keys of `orientationHashMap`.
     */
    private static final int LANDSCAPE = 1;
    private static final int PORTRAIT = 2;
    private static final int REVERSE_LANDSCAPE = 3;

    public static final int ORIENTATION_VALUE_0 = 0;
    public static final int ORIENTATION_VALUE_45 = 45;
    public static final int ORIENTATION_VALUE_135 = 135;
    public static final int ORIENTATION_VALUE_225 = 225;
    public static final int ORIENTATION_VALUE_315 = 315;
    public static final int ORIENTATION_VALUE_360 = 360;

    public static final int RTC_VIDEO_VALUE_0 = 0;
    public static final int RTC_VIDEO_VALUE_90 = 90;
    public static final int RTC_VIDEO_VALUE_180 = 180;
    public static final int RTC_VIDEO_VALUE_270 = 270;

    /**
     * 横竖屏管理
     */
    private List<String> orientationList = new ArrayList<>();
    private HashMap<Integer, Boolean> orientationHashMap = null;

    /**
     * Marks exactly the entry for `position` true and all others false. For example, PORTRAIT (2)
     * gives {1:false, 2:true, 3:false}. A position that is not a key leaves every entry false. It
     * needs `initOrientationListener` to have built the map, otherwise it throws a
     * NullPointerException.
     */
    private void setOrientationHashMap(int position) {
        for (Map.Entry<Integer, Boolean> entry : orientationHashMap.entrySet()) {
            if (entry.getKey() == position) {
                entry.setValue(true);
            } else {
                entry.setValue(false);
            }
        }
    }

    /**
     * Builds the three entries, all false, only on the first call. `onCreate` runs it, so
     * `onRestart` always finds the map.
     */
    private void initOrientationListener() {
        // 初始化横竖屏
        if (orientationHashMap == null) {
            orientationHashMap = new HashMap<>();
            orientationHashMap.put(LANDSCAPE, false);
            orientationHashMap.put(PORTRAIT, false);
            orientationHashMap.put(REVERSE_LANDSCAPE, false);
        }
    }

    /**
     * 获取方向-屏幕横屏
     *
     * @return boolean 是否为横屏
     */
    public boolean getOrientationIsLandscape() {
        // Reads the current resource configuration. When the orientation is undefined, both this
        // and `getOrientationIsPortrait` return false.
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 获取方向-屏幕竖屏
     *
     * @return boolean 是否为竖屏
     */
    public boolean getOrientationIsPortrait() {
        Configuration mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        int ori = mConfiguration.orientation; //获取屏幕方向
        return ori == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 统一暴露 onCreate ，生命周期函数统一管理
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The meeting screen only gets its navigation bar coloured directly, while every other
        // screen also gets its system UI flags reset through `StatusBarUtils`.
        if (simpleName.equals(BeemMeetingActivity.class.getSimpleName())) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.color_11232E));
        }else{
            StatusBarUtils.setSystemUiFlag(this,false);
            StatusBarUtils.setNavigationBarColor(this,R.color.color_11232E);
        }
        // Needs `ActivityManager.init` to have run. If a screen of the same class is already
        // registered, that earlier one is finished here.
        ActivityManager.getInstance().addActivity(this);
        orientationList.add(simpleName);
        initOrientationListener();
        // Keep-screen-on is set only for the meeting and member-manager screens, and `onDestroy`
        // clears it for the same two.
        if (simpleName.equals(BeemMeetingActivity.class.getSimpleName()) || simpleName.equals(BeemMemberManagerActivity.class.getSimpleName())) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Cutout handling runs only on API 28 and above. The root insets can be null, in which
        // case nothing is changed and only a log line is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutout displayCutout = null;
            try {
                WindowInsets windowInsets = getWindow().getDecorView().getRootWindowInsets();
                if(null != windowInsets){
                    displayCutout = windowInsets.getDisplayCutout();
                }else{
                    Logger.get().i("windowInsets", "windowInsets is null");
                }
            } catch (Exception e) {
                Logger.get().e("windowInsets", "error:" + e.toString());
            }
            // When a cutout exists, the window is laid out into the short-edge cutout area, and
            // the status bar height is passed to `setCutOutHeight` so subclasses can pad their
            // content.
            if (null!= displayCutout){
                Logger.get().i("windowInsets", "will set mode,cutout:" + displayCutout.toString());
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                DisplayCutoutHelper.setLayoutInDisplayCutoutMode(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
                getWindow().setAttributes(lp);
                int statusBarHeight = DensityUtils.getStatusBarHeight();
                setCutOutHeight(statusBarHeight);
                Logger.get().i("windowInsets", "statusBar height:" + statusBarHeight);
            }
        }
    }

    /**
     * Empty hook for subclasses to override. It is called only from `onAttachedToWindow`, and only
     * when a display cutout is present.
     */
    public void setCutOutHeight(int cutOutHeight){
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the last resumed one; `getLastResumeActivityIsCurrent` and
        // `getLastResumeActivity` read this value.
        ActivityManager.getInstance().setLastSimpleName(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle saveInstanceState, @NonNull PersistableBundle persistentState) {
        super.onSaveInstanceState(saveInstanceState, persistentState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Resets the orientation state to portrait-only whenever the screen comes back from being
        // stopped.
        if (orientationList.contains(simpleName)) {
            setOrientationHashMap(PORTRAIT);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String cls = this.getClass().getSimpleName();
        if (cls.equals(BeemMeetingActivity.class.getSimpleName()) || cls.equals(BeemMemberManagerActivity.class.getSimpleName())) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Unregisters by simple name, so this must match the key used in `onCreate`'s
        // `addActivity`.
        orientationList.remove(cls);
        ActivityManager.getInstance().delActivity(this);
    }

    /**
     * 以上为生命周期函数，以下为其他操作
     */

    /**
     * 跳转携带数据的方法
     */
    private void jumpActionControl(Class<?> cls, boolean isFinish, Bundle bundle) {
        // The whole bundle travels as one nested extra under `BUNDLE_KEY`, so the target reads it
        // with `getBundleExtra(BUNDLE_KEY)`. If `startActivity` throws, for example because the
        // target is not declared, the exception is printed and this screen is not finished.
        try {
            Intent intent = new Intent(this, cls);
            if (bundle != null) {
                intent.putExtra(BUNDLE_KEY, bundle);
            }
            startActivity(intent);
            if (isFinish) {
                finish();
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取string资源
     */
    public String getResourceString(int id) {
        // `getString` throws `Resources.NotFoundException` for an unknown id. An empty resource is
        // replaced with fixed placeholder text, so callers never get an empty string.
        String strLevel = getResources().getString(id);
        if (strLevel.isEmpty()) {
            strLevel = "resource content is null";
        }
        return strLevel;
    }

    /**
     * 弹吐司(string)
     */
    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /**
     * 弹吐司(raid)
     */
    public void showToast(int message) {
        // Resolves the resource id through `getResourceString` and shows it with
        // `ToastUtils.showText`, while the `String` overload uses `ToastUtils.show`.
        ToastUtils.showText(getResourceString(message));
    }

    /**
     * This is null until `onCreate` has run.
     */
    public Activity getCurrentActivity() {
        return mActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click to the Sensors Data tracker. Subclasses that override `onClick`
        // without calling super skip this report.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void sendLogoutNotify() {
        // Broadcasts a fixed logout action to whatever receivers have registered for it.
        sendBroadcast(new Intent("com.rong.im.action.logout"));
    }


    /**
     * 删除所有页面
     */
    public void finishAllActivity() {
        ActivityManager.getInstance().finishAllActivity();
    }

    /**
     * 删除其他活动
     */
    public void finishAllOtherActivity() {
        // This screen survives, but `ActivityManager` clears its whole map, so this screen is no
        // longer registered afterwards.
        ActivityManager.getInstance().finishAllActivity(this);
    }

    public boolean getLastResumeActivityIsCurrent(){
        return ActivityManager.getInstance().getLastSimpleName(this);
    }

    public AppCompatActivity getLastResumeActivity(){
        // Looks up the screen registered under the last-resumed simple name. Returns null if that
        // screen was never registered or the map was cleared by a finish-all call.
        return ActivityManager.getInstance().getActivity(ActivityManager.getInstance().getLastSimpleName());
    }

    /**
     * 获取当前页面的类名
     */
    public String getCurrentClassSimpleName() {
        return this.getClass().getSimpleName();
    }

    /**
     * 检查activity集合中是否有一些界面
     */
    public boolean isHaveTargetActivitySimpleName(String simpleName) {
        return ActivityManager.getInstance().isHaveActivity(simpleName);
    }

    public void setListenerToRootView(OnGlobalChangeLinstener onGlobalChangeLinstener) {
        // The one-element array keeps mutable state inside the anonymous listener, so that
        // callbacks fire only when the state changes. `onShow` fires once when the keyboard
        // appears and `onBackUp` once when it goes away; repeated layouts in the same state are
        // ignored. A null listener is allowed. Each call adds one more layout listener to the
        // content view, and none is ever removed.
        final boolean[] isShown = new boolean[]{false};
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isKeyboardShown(rootView)) {
                            if (isShown[0]) {
                                return;
                            }
                            isShown[0] = true;
                            if (null != onGlobalChangeLinstener) {
                                onGlobalChangeLinstener.onShow();
                            }
                        } else {
                            if (!isShown[0]) {
                                return;
                            }
                            isShown[0] = false;
                            if (null != onGlobalChangeLinstener) {
                                onGlobalChangeLinstener.onBackUp();
                            }
                        }

                    }
                });
    }

    public void setBarVisibility(Activity activity, boolean isVis) {
        // Acts only on the meeting screen; for any other activity it does nothing.
        if (activity.getClass().getSimpleName().equals(BeemMeetingActivity.class.getSimpleName())){
            BarUtil.setStatusBarVisibility(activity,isVis);
        }
    }

    /**
     * Treats the keyboard as shown when the content view's bottom sits more than 100 dp below the
     * visible frame's bottom. Example: at density 3 the threshold is 300 px; a view bottom of 2000
     * and a visible bottom of 1200 give a difference of 800, so this returns true.
     */
    private boolean isKeyboardShown(View rootView) {
        /* 阈值：100，标识键盘的高度 */
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        /* 根据密度转像素值 */
        int softKeyboardHeightPix = (int) (softKeyboardHeight * dm.density);
        return heightDiff > softKeyboardHeightPix;
    }

    /**
     * 获取当前语言
     */
    public String getCurrentLanguage() {
        // Uses the first locale of the list on API 24 and above, and the single legacy locale
        // below that. Returns an empty string if anything throws, for example when `mContext` is
        // still null before `onCreate`. The result can be compared with `LANGUAGE_ZH` or
        // `LANGUAGE_EN`.
        String language = "";
        try {
            Locale localeNew;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localeNew = mContext.getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            } else {
                localeNew = mContext.getApplicationContext().getResources().getConfiguration().locale;
            }
            language = localeNew.getLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return language;
    }

    /**
     * 判断输入框中不允许复制与粘贴
     */
    public void disableCopyAndPaste(final EditText editText) {
        // Three measures work together here. Long-presses are consumed. On each touch-down the
        // editor's insertion and selection handles are switched off through
        // `setInsertionDisabled`. The action-mode callback returns false from
        // `onCreateActionMode`, so no copy or paste menu is created. The touch listener returns
        // false, so normal focusing and cursor placement still happen.
        if (editText == null)
            return;
        try {
            editText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
            editText.setLongClickable(false);
            editText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        setInsertionDisabled(editText);
                    }
                    return false;
                }
            });
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁止系统粘贴板
     */
    private void setInsertionDisabled(EditText editText) {
        // Writes two non-public fields of the framework's `Editor` through reflection. If a field
        // is absent or access is refused, the exception is printed and the editor keeps its
        // default behaviour.
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editorObject = editorField.get(editText);

            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField = editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editorObject, false);

            Field mSelectionControllerEnabledField = editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editorObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * `mContext` must already be set by `onCreate`, because it is passed to
     * `ContextCompat.getColor`.
     */
    public void setEditViewColor(EditText editView, boolean isError) {
        if (isError) {
            editView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color8F9CA3));
        } else {
            editView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color2E3538));
        }
    }

    public void statusBarMode(boolean isLightStatusBar){
        // Makes the bar transparent first. It then applies the default colour only if the device
        // has a navigation bar, and applies the status-bar dark mode only when `isLightStatusBar`
        // is true.
        transparencyBar(this);
        if (StatusBarUtils.hasNavigationBar(this)) {
            StatusBarUtils.setDefaultStatusBarColor(this);
        }
        if (isLightStatusBar) {
            StatusBarUtils.applyStatusBarDarkMode(this);
        }
    }

    /**
     * 设置当前app语言为中文
     */
    private void setLanguage() {
        Resources resources = BaseSealMeetingActivity.this.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(Locale.CHINESE);
        resources.updateConfiguration(config, dm);
    }

    /**
     * Intent and bundle extra keys shared between the screens.
     */
    public static final String JOIN_MEETING_REPO = "joinMeetingRepo";
    public static final String START_MEETING_REPO = "joinMeetingRepo";
    public static final String MEETING_HISTORY_REPO = "meetingHistoryRepo";
    public static final String TARGET = "targetSchedule";
    public static final String MEETING_MEMBER_LIST = "meetingMemberList";
    public static final String JOIN_LIMIT = "joinLimit";
    public static final String MEETING_JOIN_WHITE = "meetingJoinWhite";

    public static final String JOIN_MEETING_INIT_USERS = "joinMeetingInitUsers";

    // meeting page handle method
    public static final int SLIDING_COMPLETE = 0;
    public static final int START_SLIDING = 1;
    public static final int FINGER_LOOSEN = 2;

    public static final int MEETING = 0;
    public static final int MEETING_END = 1;

    /**
     * bridge field
     */
    public static final String MEETING_TIME = "meeting_time";
    public final static String IS_FROM_MAIN = "isFromMain";
    public final static String IS_FROM_SPLASH = "isFromSplash";
    public final static String IS_HTTP = "isHttp";
    public final static String SCHEME_DATA = "schemeDataString";
    /**
     * The key under which `jumpActionControl` nests its bundle.
     */
    public final static String BUNDLE_KEY = "bundle";
    public final static String BUNDLE_KEY_FRAGMENT = "bundle_fragment";
    public final static String MEETING_NUMBER = "meetingNumber";

    public static final String MIC_STATUS = "mic_status";
    public static final String VIDEO_STATUS = "video_status";
    public static final String AUDIO_STATUS = "audio_status";
    public static final String START_MEETING_PARAMS = "startMeetingParams";

    public static final String PUBLIC_AUDIO = "public_audio";

    public static final String MEETING_WHITE_EXTRA = "meeting_white_extra";

    public static final String IS_JUMP_MAIN_REQUEST_MEETING_INFO = "is_jump_main_request_meeting_info";

    public static final String LANGUAGE_ZH = "zh";
    public static final String LANGUAGE_EN = "en";

    public static final String MEDIA_FILE_VIDEO = "MediaFileVideo";
    public static final String SCREEN_SHARE = "ScreenShare";
}
