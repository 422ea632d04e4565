/*
 * Shows one custom or plain toast at a time from static methods, keeping the current one in a
 * shared static field. The show methods run on the UI thread, cancel the previous toast, build a
 * new one through showCustomerToast and show it. showCustomerToast uses the activity stack's
 * current context when the top activity is a meeting screen in picture-in-picture. It falls back
 * to Toast.makeText when the toast permission check fails. The static reference is cleared once
 * the toast is gone: on Android R and later by a hide callback, and before that by a main-thread
 * handler that polls whether the toast view is still attached.
 */
package cn.rongcloud.sealmeeting.ui.widget.toast;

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

import stack.ActivityStack;

import toast.ToastStrategy;

import permission.ToastPermissionChecker;

import app.util5.AppContext;
import app.util5.TaskExecutor;

public class MeetingCustomToast {
    private static ToastStrategy sToastStrategy;
    private static final int LEAK_DELAY = 200;
    private static final int MSG_WHAT = 0;

    /**
     * Runs on the main looper. Each message checks whether the current toast's view is still in a
     * window, schedules another check while it is, and drops the static reference once the view
     * has been detached.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A null toast, or a toast without a view, ends the polling and leaves mToast as it
            // is.
            if (MeetingCustomToast.getToast() == null) return;
            View view = MeetingCustomToast.getToast().getView();
            if (view == null) return;

            if (view.isAttachedToWindow()) {
                // Waits another full converted duration before checking again, for example 2200 ms
                // for a short toast.
                MeetingCustomToast.scheduleLeakCheck(MeetingCustomToast.getToast().getDuration());
            } else {
                MeetingCustomToast.setToast(null);
            }
        }
    };
    /**
     * Holds the most recently created toast. The show methods replace it, and the hide callback or
     * leak handler resets it to null.
     */
    private static Toast mToast = null;

    /**
     * Description: toast
     */
    public static Toast getToast() {
        return mToast;
    }

    /**
     * @param toast toast
     *              <p>
     *              description: 设置toast
     */
    public static void setToast(Toast toast) {
        mToast = toast;
    }

    /**
     * description: 延时检查 Toast 是否泄漏
     *
     * @param durationMillis durationMillis
     */
    public static void scheduleLeakCheck(int durationMillis) {
        sendLeakMessage(durationMillis);
    }

    // 清理消息并发送
    private static void sendLeakMessage(int durationMillis) {
        Handler handler = sHandler;
        // 先移除之前未处理的检查消息
        handler.removeMessages(MSG_WHAT);
        // The delay is the toast duration in milliseconds, after convertDuration maps the Toast
        // length constants.
        handler.sendEmptyMessageDelayed(MSG_WHAT, convertDuration(durationMillis));
    }

    /**
     * @param context  context
     * @param msg      msg
     * @param duration duration
     */
    public static Toast showCustomerToast(Context context, String msg, int duration) {
        // Delegates with isCenter true, so toasts from this overload are centred vertically and
        // span the width.
        return showCustomerToast(context, msg, duration, true);
    }

    public static void showCustomerToastLong(final Context context, final String msg) {
        // Null or empty text shows nothing and leaves any current toast on screen.
        if (TextUtils.isEmpty(msg)) return;
        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cancelling first keeps a single toast on screen, so a rapid second call replaces
                // the first instead of queueing behind it.
                if (getToast() != null) {
                    getToast().cancel();
                }
                // The application context is passed here, but showCustomerToast may still swap it
                // for an activity context in picture-in-picture.
                setToast(showCustomerToast(context.getApplicationContext(), msg, Toast.LENGTH_LONG));
                getToast().show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Captured so the callback clears the shared field only if no newer toast has
                    // been stored since; a toast replaced mid-display does not null out its
                    // successor when it hides.
                    final Toast shown = getToast();
                    shown.addCallback(new Toast.Callback() {
                        @Override
                        public void onToastHidden() {
                            super.onToastHidden();
                            shown.removeCallback(this);
                            if (getToast() == shown) {
                                setToast(null);
                            }
                        }

                        @Override
                        public void onToastShown() {
                            super.onToastShown();
                        }
                    });
                } else {
                    // Before Android R there is no hide callback, so the handler polls the view's
                    // window attachment instead.
                    scheduleLeakCheck(getToast().getDuration());
                }
            }
        });
    }

    /**
     * @param msg msg
     */
    public static void showCustomerToastShot(String msg) {
        // Defaults to centred placement.
        showCustomerToastShot(msg, true);
    }

    /**
     * @param context  context
     * @param msg      msg
     * @param duration duration
     * @param isCenter isCenter
     */
    public static Toast showCustomerToast(Context context, String msg, int duration, boolean isCenter) {
        Activity currentActivity = ActivityStack.getInstance().getTopActivity();
        Context activityContext = null;
        // Compares class names, so only BeemMeetingActivity itself matches and not a subclass; the
        // cast below relies on this match.
        if (currentActivity != null && currentActivity.getClass().getName().equals(BeemMeetingActivity.class.getName())) {
            BeemMeetingActivity meetingActivity = (BeemMeetingActivity) currentActivity;
            // The stack's current context is used only while the meeting activity is in or
            // entering picture-in-picture; otherwise the caller's context stays.
            if (meetingActivity.isPipMode || meetingActivity.isPipStart) {
                activityContext = ActivityStack.getInstance().getCurrentContext();
            }
        }
        if (activityContext != null) {
            context = activityContext;
        }
        // Without the toast permission, the system text toast is used and the custom layout is
        // skipped; both branches apply the same centring.
        if (!ToastPermissionChecker.INSTANCE.isGranted(context, false)) {
            Toast toast = Toast.makeText(context, msg, duration);
            if (isCenter) {
                toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            }
            return toast;
        }
        // With permission granted, a blank Toast gets the inflated meeting layout as its view,
        // with the message placed in txt_msg.
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        if (isCenter) {
            toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View toastRoot = inflater.inflate(R.layout.meeting_customer_toast_content, null);
        TextView txt_msg = toastRoot.findViewById(R.id.txt_msg);
        txt_msg.setText(msg);
        toast.setView(toastRoot);
        return toast;
    }

    /**
     * @param msg      msg
     * @param isCenter isCenter
     */
    public static void showCustomerToastShot(final String msg, final boolean isCenter) {
        if (TextUtils.isEmpty(msg)) return;
        TaskExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getToast() != null) {
                    getToast().cancel();
                }
                // Uses the application from AppContext rather than a caller-supplied context.
                setToast(showCustomerToast(AppContext.getInstance().getApplication(), msg, Toast.LENGTH_SHORT, isCenter));
                getToast().show();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final Toast shown = getToast();
                    shown.addCallback(new Toast.Callback() {
                        @Override
                        public void onToastHidden() {
                            super.onToastHidden();
                            shown.removeCallback(this);
                            if (getToast() == shown) {
                                setToast(null);
                            }
                        }

                        @Override
                        public void onToastShown() {
                            super.onToastShown();
                        }
                    });
                } else {
                    scheduleLeakCheck(getToast().getDuration());
                }
            }
        });
    }

    /**
     * Leak-check delays in milliseconds that convertDuration uses for the two Toast length
     * constants.
     */
    private static final int TOAST_SHORT = 2200;
    private static final int TOAST_LONG = 3700;

    /**
     * Maps Toast.LENGTH_LONG to 3700 and Toast.LENGTH_SHORT to 2200. Any other value is taken as
     * milliseconds unchanged, so 5000 stays 5000.
     */
    private static int convertDuration(int duration) {
        if (duration == Toast.LENGTH_LONG) {
            return TOAST_LONG;
        } else if (duration == Toast.LENGTH_SHORT) {
            return TOAST_SHORT;
        }
        return duration;
    }
}
