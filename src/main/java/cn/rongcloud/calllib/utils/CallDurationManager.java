/*
 * Counts elapsed seconds of a call on its own handler thread and reports them to an optional
 * listener once per second. start creates the thread, posts a start message stamped with the
 * current time and queues a CallDurationWork retry; its successful result calls update, which
 * replaces the start time and restarts the per-second loop from it. init must supply the call
 * engine before listener changes can post event 20073, and release stops the loop and quits the
 * thread.
 */
package cn.rongcloud.calllib.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.api.callback.RCCallDurationListener;
import cn.rongcloud.calllib.impl.CallDurationListenerWrapper;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.work.CallDurationWork;
import cn.rongcloud.calllib.states.AbstractCallEngineImpl;

/** 通话时长管理 */
public final class CallDurationManager implements Handler.Callback {

    /** 间隔递增 */
    private static final int[] INTERVAL = new int[] {2, 10, 15, 20, 25, 30};

    private static final int WHAT_START = 0;
    private static final int WHAT_EXECUTE = 1;
    private static final int WHAT_UPDATE = 2;
    private static final int WHAT_RELEASE = 3;
    /** 计时间隔 */
    private static final long PERIOD = 1000L;

    private AbstractCallEngineImpl mCallClient;
    private CallDurationListenerWrapper mCallDurationListenerWrapper;
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    /**
     * Whole seconds, recomputed from mStartTimeMillis on every tick rather than incremented, so a
     * late tick does not drift.
     */
    private long mDuration = 0L;
    private long mStartTimeMillis;
    private Message mMessage;
    /** 是否需要继续请求 */
    private boolean mNeedToRequestAgain = false;

    /**
     * A Handler already present means the thread is running; synchronized keeps two callers from
     * starting two threads.
     */
    private synchronized void createThread() {
        if (mHandler != null) {
            return;
        }
        mHandlerThread = new HandlerThread("CallDurationThread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), this);
    }

    private void onDuration(long duration) {
        if (mCallDurationListenerWrapper != null) {
            mCallDurationListenerWrapper.onDuration(duration);
        }
    }

    private void sendMessage(int what, Object... params) {
        // Without a prior init call the event is dropped and only an error is logged.
        if (mCallClient == null) {
            CallReportUtil.libError("CallDuration", "desc", "mCallClient is empty");
        }else {
            mCallClient.sendMessage(what,params);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_START:
                // Only a private chat starts the tick loop here; WHAT_UPDATE schedules ticks
                // without this check.
                if (RCCallClientImpl.getInstance().isPrivateChat()) {
                    mStartTimeMillis = (long) msg.obj;
                    mDuration = 0;
                    onDuration(mDuration);
                    mMessage = Message.obtain();
                    mMessage.what = WHAT_EXECUTE;
                    sendMessageDelayed(mMessage, PERIOD);
                }
                break;
            case WHAT_EXECUTE:
                // Integer division truncates: started at 10,000 ms and ticking at 12,500 ms gives
                // (12,500 - 10,000) / 1000 = 2 seconds.
                mDuration = (System.currentTimeMillis() - mStartTimeMillis) / 1000L;
                onDuration(mDuration);
                mMessage = Message.obtain();
                mMessage.what = WHAT_EXECUTE;
                sendMessageDelayed(mMessage, PERIOD);
                break;

            case WHAT_UPDATE:
                // Removing the pending tick before rescheduling keeps only one WHAT_EXECUTE chain
                // alive.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.removeMessages(WHAT_EXECUTE);
                }
                mStartTimeMillis = (long) msg.obj;
                long currentDuration = (System.currentTimeMillis() - mStartTimeMillis) / 1000L;
                CallReportUtil.libStatus("CallDuration","duration|currentDuration|mStartTimeMillis|desc",
                        currentDuration,mDuration,mStartTimeMillis,"update");
                // The listener hears the new value only when the recalculation from the new start
                // time differs from the current count.
                if (currentDuration != mDuration) {
                    mDuration = currentDuration;
                    onDuration(mDuration);
                }
                mMessage = Message.obtain();
                mMessage.what = WHAT_EXECUTE;
                sendMessageDelayed(mMessage, PERIOD);
            default:
                break;
        }
        return true;
    }

    public void release() {
        CallReportUtil.libStatus("CallDuration","release","release");
        // Pending ticks and updates are removed first; quitSafely then lets messages already due
        // run and stops the looper.
        if (mHandler != null) {
            mHandler.removeMessages(WHAT_EXECUTE);
            mHandler.removeMessages(WHAT_UPDATE);
            mHandler.sendEmptyMessage(WHAT_RELEASE);
            try {
                if (mHandler.getLooper() != null) {
                    mHandler.getLooper().quitSafely();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With mHandler null, sendMessageDelayed returns false, so a tick already running on the
        // old thread schedules no successor.
        mHandler = null;
        try {
            if (mHandlerThread != null && mHandlerThread.getLooper() != null) {
                mHandlerThread.getLooper().quitSafely();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mHandlerThread = null;
        mDuration = 0L;
        mNeedToRequestAgain = false;
    }

    public boolean sendMessageDelayed(Message msg, long delay) {
        // Reads the field once into a local so a concurrent release cannot null it between the
        // check and the call.
        Handler handler = mHandler;
        return handler != null && handler.sendMessageDelayed(msg, delay);
    }

    public void setCallDurationListener(RCCallDurationListener callDurationListener) {
        CallReportUtil.libStatus("CallDuration","setCallDurationListener",callDurationListener);
        // A null listener also releases and discards the wrapper, so onDuration does nothing until
        // a listener is set again.
        if (callDurationListener == null) {
            if (mCallDurationListenerWrapper != null) {
                mCallDurationListenerWrapper.setCallDurationListener(null);
                mCallDurationListenerWrapper.release();
            }
            mCallDurationListenerWrapper = null;
        } else {
            if (mCallDurationListenerWrapper == null) {
                mCallDurationListenerWrapper = new CallDurationListenerWrapper();
            }
            mCallDurationListenerWrapper.setCallDurationListener(callDurationListener);
            // Posts event 20073 through the call engine each time a non-null listener is set,
            // including when one replaces another.
            sendMessage(20073);
        }
    }

    public void start(String callId) {
        CallReportUtil.libStatus("CallDuration",
                "callId|handlerThread|desc", callId,mHandlerThread,"start");
        // An existing thread, whether from an earlier start or from update, makes this call return
        // with a warning, so no second start message or duration work is queued.
        if (mHandlerThread != null) {
            CallReportUtil.libWarn("CallDuration",
                    "callId|desc",callId,"the CallDurationThread already exists");
            return;
        }
        createThread();

        Message msg = Message.obtain();
        msg.what = WHAT_START;
        msg.obj = System.currentTimeMillis();
        mHandler.sendMessage(msg);

        TimeIntervalStrategy timeIntervalStrategy =
                TimeIntervalStrategy.Builder.create(
                        new CallDurationWork(
                                callId,
                                new IRCCallResultDataCallback<Long>() {
                                    @Override
                                    public void onSuccess(Long duration) {
                                        // The value passed to update becomes the new start time in
                                        // milliseconds; a failure only raises mNeedToRequestAgain,
                                        // which needToRequestAgain reports.
                                        mNeedToRequestAgain = false;
                                        update(duration);
                                    }

                                    @Override
                                    public void onFailed(CallErrorCode errorCode) {
                                        mNeedToRequestAgain = true;
                                    }
                                }))
                        .setTag("CallDurationWork")
                        .setTimeInterval(INTERVAL)
                        .build();

        RetryClient.getInstance()
                .enqueueOnNewThread(timeIntervalStrategy, "CallDurationWorkThread", false);
    }

    public void update(long startTime) {
        // Creates the thread if needed, so an update arriving after release still restarts
        // ticking.
        createThread();

        Message msg = Message.obtain();
        msg.what = WHAT_UPDATE;
        msg.obj = startTime;
        mHandler.sendMessage(msg);
    }

    private CallDurationManager() {}

    public static CallDurationManager getInstance() {
        return Holder.manager;
    }

    public void init(AbstractCallEngineImpl callClient) {
        mCallClient = callClient;
    }

    public boolean needToRequestAgain() {
        return mNeedToRequestAgain;
    }

    /**
     * The JVM initializes Holder on first access from getInstance, creating exactly one instance
     * without explicit locking.
     */
    public static class Holder {

        public static CallDurationManager manager = new CallDurationManager();
    }
}
