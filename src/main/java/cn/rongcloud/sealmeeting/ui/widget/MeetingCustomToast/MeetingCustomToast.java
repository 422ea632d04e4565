/*
 * Shows toasts and keeps one static reference to the toast on screen, so a new toast cancels the
 * previous one before it appears. Building a toast first picks a context, switching to the current
 * stack context while the meeting activity is in or entering picture-in-picture. It then uses
 * either a plain system toast or an inflated custom layout, as CustomToastChecker decides. The
 * show methods run on the UI thread and clear the reference once the toast is gone: on Android R
 * and later through a hide callback, and on earlier versions through a main-looper handler that
 * polls whether the toast's view is still attached.
 */
package cn.rongcloud.sealmeeting.ui.widget.MeetingCustomToast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;

import common.AppContextHolder;
import common.TaskExecutor;

import compat.toast.CustomToastChecker;

import stack.ActivityStack;

import strategy.ToastStrategy;

/**
 * 自定义toast工具
 * <p>
 * 使用方法: {@link #showCustomerToast(Context, String,int)}}
 */
public class MeetingCustomToast {

    /**
     * A single message code, so removing it before each send keeps at most one pending check.
     */
    private static final int MSG_WHAT = 0;

    private static final int LEAK_DELAY = 200;

    /**
     * Millisecond delays that convertDuration substitutes for Toast.LENGTH_SHORT and
     * Toast.LENGTH_LONG.
     */
    private static final int TOAST_SHORT = 2200;

    private static final int TOAST_LONG = 3700;


    private static ToastStrategy sToastStrategy;

    /**
     * The toast shown last, written on the UI thread by the show methods and reset to null once it
     * is no longer visible.
     */
    private static Toast mToast = null;

    @SuppressLint("HandlerLeak")
    private static final Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Polling stops when nothing is tracked or the toast has no view to inspect.
            if (mToast == null) {
                return;
            }
            View view = mToast.getView();
            if (view == null) {
                return;
            }
            // Still attached means still on screen, so it is checked again after another full
            // duration; for example, a LENGTH_LONG toast is rechecked every 3700 ms.
            if (view.isAttachedToWindow()) {
                // 仍在显示，稍后再检查一次状态
                sendLeakMessage(mToast.getDuration());
            } else {
                mToast = null;
            }
        }
    };

    private static void sendLeakMessage(int duration) {
        Handler handler = MeetingCustomToast.sHandler;
        // Dropping any earlier pending check means a newer toast restarts the timer instead of
        // adding a second one.
        handler.removeMessages(MSG_WHAT);
        handler.sendEmptyMessageDelayed(MSG_WHAT, convertDuration(duration));
    }

    /**
     * 创建自定义的toast
     */
    public static Toast showCustomerToast(Context context, String message, final int duration) {
        return showCustomerToast(context, message, duration, true);
    }


    /**
     * 显示长时间的toast
     */
    public static void showCustomerToastLong(final Context context, final String msg) {
        // Null or empty messages are ignored, and the current toast is not cancelled.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                // The application context is passed in, but showCustomerToast may still swap it
                // for the picture-in-picture context; gravity defaults to centred.
                mToast = showCustomerToast(context.getApplicationContext(), msg, (int) Toast.LENGTH_LONG);
                mToast.show();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final Toast shown = mToast;
                    shown.addCallback(new Toast.Callback() {
                        @Override
                        public void onToastHidden() {
                            super.onToastHidden();
                            shown.removeCallback(this);
                            // Compares against the captured toast so that hiding an older toast
                            // never clears a newer one that replaced it.
                            if (mToast == shown) {
                                mToast = null;
                            }
                        }

                        @Override
                        public void onToastShown() {
                            super.onToastShown();
                        }
                    });
                } else {
                    // 定时检查toast是否已移除
                    sendLeakMessage(mToast.getDuration());
                }
            }
        });
    }

    /**
     * 显示短时间的toast
     */
    public static void showCustomerToastShot(final String msg) {
        showCustomerToastShot(msg, true);
    }

    /**
     * 创建自定义的toast
     */
    public static Toast showCustomerToast(Context context, String message, final int duration, boolean gravity) {

        Context toastContext = null;

        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        // Compares class names, so only the exact BeemMeetingActivity class matches, not
        // subclasses.
        if (topActivity != null && (topActivity.getClass().getName().equals(BeemMeetingActivity.class.getName()))) {
            BeemMeetingActivity beemMeetingActivity = (BeemMeetingActivity) topActivity;
            // While picture-in-picture is active or starting, the toast is built with
            // ActivityStack's current context instead of the caller's.
            if (beemMeetingActivity.isPipMode || beemMeetingActivity.isPipStart) {
                toastContext = ActivityStack.getInstance().getCurrentContext();
            }
        }
        if (toastContext != null) {
            context = toastContext;
        }

        // Without a custom view, the system toast is returned as is, with only the optional
        // gravity applied.
        if (!CustomToastChecker.shouldUseCustomView(context, false)) {
            Toast toast = Toast.makeText(context, message, duration);
            if (gravity) {
                toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
            }
            return toast;
        }

        Toast toast = new Toast(context);

        toast.setDuration(duration);

        if (gravity) {
            toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.FILL_HORIZONTAL, 0, 0);
        }

        // 加载Toast布局
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params are not applied; the message goes
        // into the txt_msg TextView.
        View toastRoot = inflater.inflate(R.layout.meeting_customer_toast_content, null);

        // 初始化布局控件
        final TextView toastMessage = (TextView) toastRoot.findViewById(R.id.txt_msg);
        //为控件设置属性

        toastMessage.setText(message);
        // 将布局设置给Toast
        toast.setView(toastRoot);
        return toast;
    }

    /**
     * 显示短时间的toast
     */
    public static void showCustomerToastShot(final String msg, boolean gravity) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                // Uses the app-wide context from AppContextHolder, since no context is passed to
                // the short variant.
                mToast = showCustomerToast(AppContextHolder.getInstance().getContext(), msg, (int) Toast.LENGTH_SHORT, gravity);
                mToast.show();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final Toast shown = mToast;
                    shown.addCallback(new Toast.Callback() {
                        @Override
                        public void onToastHidden() {
                            super.onToastHidden();
                            shown.removeCallback(this);
                            if (mToast == shown) {
                                mToast = null;
                            }
                        }

                        @Override
                        public void onToastShown() {
                            super.onToastShown();
                        }
                    });
                } else {
                    // 定时检查toast是否已移除
                    sendLeakMessage(mToast.getDuration());
                }
            }
        });
    }

    /**
     * Maps the two Toast constants to milliseconds, so LENGTH_SHORT becomes 2200; any other value
     * is taken as milliseconds already.
     */
    private static int convertDuration(int duration) {

        if (duration == Toast.LENGTH_LONG) {
            return TOAST_LONG;
        }
        if (duration == Toast.LENGTH_SHORT) {
            return TOAST_SHORT;
        }

        return duration;
    }
}
