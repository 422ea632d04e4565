/*
 * Counts the elapsed seconds of a call on its own background thread and pushes each value to a
 * listener. start2 registers a call id, creates the handler thread if needed and posts a start
 * message stamped with the current time. It then submits a CallDurationWork task whose onData
 * result comes back through sendDurationUpdate as a resync message. handleMessage re-posts a tick
 * one second after each message, recomputing the duration from the wall clock each time. release
 * cancels the task, clears the registered ids, drops pending messages and quits the thread, so a
 * later start2 builds a fresh thread.
 */
package app.call3;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

import app.call.state.CallEngine;
import app.call.work.CallDurationWork;
import app.call4.CallDurationDispatcher;
import app.callback2.TimeListener;
import app.callback2.ValueListener;
import call.model.CallErrorCode;
import task.SingleTask;
import task.TaskScheduler;

public final class CallDurationTimer implements Handler.Callback {
    /**
     * Retry delays handed to setRetryCodes for the CallDurationWork task submitted in start2.
     */
    private static final int[] TIMEOUT_STEPS = {2, 10, 15, 20, 25, 30};

    /**
     * Receives event 20073 whenever a non-null listener is set; while null, notifyCallClient only
     * logs and drops the event.
     */
    private CallEngine callClient;

    private Handler handler;
    private HandlerThread thread;
    private long startTimeMillis;
    private Message tickMessage;
    private long currentDuration = 0;
    private CallDurationDispatcher durationListener;

    /**
     * Holds the call ids already started, so a second start2 for the same id returns early until
     * release clears the map; every entry points at the same shared thread.
     */
    private Map<String, HandlerThread> callThreads = new HashMap<>();
    /**
     * Set to true in the task's onResult and false in onData.
     */
    private boolean isWorking = false;

    private static class CallDurationTimerHolder {
        private static CallDurationTimer INSTANCE = new CallDurationTimer();
    }

    private CallDurationTimer() {
    }

    public static CallDurationTimer getInstance() {
        return CallDurationTimerHolder.INSTANCE;
    }

    /**
     * Synchronized so that concurrent start2 and sendDurationUpdate calls create at most one
     * thread; the handler is then reused until release sets it back to null.
     */
    private synchronized void initHandler() {
        if (handler != null) {
            return;
        } else {
            thread = new HandlerThread("CallDurationThread");
            thread.start();
            handler = new Handler(thread.getLooper(), this);
        }
    }

    public void setCallClient(CallEngine callClient) {
        this.callClient = callClient;
    }

    private void notifyDuration(long time) {
        if (durationListener != null) {
            durationListener.onTimeout(time);
        }
    }

    /**
     * Pending ticks (1) and resyncs (2) are removed first. The 3 sent next has no case in
     * handleMessage, so it is simply consumed. quitSafely then lets messages already due run but
     * drops later delayed ones.
     */
    public void release() {
        TaskScheduler.getInstance().cancel("CallDurationWorkThread");
        callThreads.clear();
        CallLog.logLocalSuccess("CallDuration", "release", "release");
        if (handler != null) {
            handler.removeMessages(1);
            handler.removeMessages(2);
            handler.sendEmptyMessage(3);
            try {
                if (handler.getLooper() != null) {
                    handler.getLooper().quitSafely();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // With the field null, sendDelayed from a late tick returns false, so the tick chain
        // stops.
        handler = null;
        try {
            if (thread != null) {
                if (thread.getLooper() != null) {
                    thread.getLooper().quitSafely();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        thread = null;
        currentDuration = 0;
        isWorking = false;
    }

    private void notifyCallClient(int event, Object... args) {
        if (callClient == null) {
            CallLog.logLocalError("CallDuration", "desc",
                    "mCallClient is empty");
            return;
        }
        callClient.dispatchEventArgs(event, args);
    }

    /**
     * Reads the field once into a local, so a release that nulls it between the check and the send
     * cannot cause a NullPointerException; returns false once released.
     */
    private boolean sendDelayed(Message message, long time) {
        Handler current = handler;
        return current != null && current.sendMessageDelayed(message, time);
    }

    // 0: start counting, 1: per-second tick, 2: resync with a given start time
    @Override
    public boolean handleMessage(Message message) {
        // Any other what value, such as the 3 from release, matches no case and is just reported
        // as handled.
        switch (message.what) {
            case 0: {
                // A call counts from its own start (a private call's first frame, a group call's join);
                // a resync (what 2) then sets it to the server's time of the call.
                // obj must be a boxed Long in epoch milliseconds, as start2 sets it; any other
                // type fails this cast.
                startTimeMillis = (long) message.obj;
                currentDuration = 0L;
                notifyDuration(currentDuration);
                tickMessage = Message.obtain();
                tickMessage.what = 1;
                sendDelayed(tickMessage, 1000L);
            }
            break;
            case 1: {
                long l = System.currentTimeMillis();
                // Integer division floors, e.g. a start of 10_000 and a now of 13_999 give 3. Each
                // tick recomputes from the wall clock, so delays in re-posting add no drift to the
                // count.
                currentDuration = (l - startTimeMillis) / 1000;
                notifyDuration(currentDuration);
                tickMessage = Message.obtain();
                tickMessage.what = 1;
                sendDelayed(tickMessage, 1000L);
            }
            break;
            case 2: {
                Handler current = handler;
                if (current != null) {
                    // Clears the pending tick before scheduling a new one below, so only one tick
                    // chain runs; without this, each resync would add another chain and multiply
                    // the notifications.
                    current.removeMessages(1);
                }

                this.startTimeMillis = (long) message.obj;
                long duration = (System.currentTimeMillis() - this.startTimeMillis) / 1000L;
                CallLog.logLocalSuccess("CallDuration",
                        "duration|currentDuration|mStartTimeMillis|desc", duration,
                        this.currentDuration, this.startTimeMillis, "update");
                // The listener hears a value only when it changed, so a resync that agrees with
                // the current count sends nothing new.
                if (duration != this.currentDuration) {
                    this.currentDuration = duration;
                    notifyDuration(this.currentDuration);
                }
                this.tickMessage = Message.obtain();
                this.tickMessage.what = 1;
                this.sendDelayed(this.tickMessage, 1000L);
            }
        }
        return true;
    }

    /**
     * A null listener detaches and releases the dispatcher. A non-null one reuses any existing
     * dispatcher, swaps its listener and then signals the call client.
     */
    public void setCallDurationListener(TimeListener listener) {
        CallLog.logLocalSuccess("CallDuration",
                "setCallDurationListener", listener);
        if (listener == null) {
            if (durationListener != null) {
                durationListener.setListener(null);
                durationListener.release();
            }
            durationListener = null;
        } else {
            if (durationListener == null) {
                durationListener = new CallDurationDispatcher();
            }
            durationListener.setListener(listener);
            this.notifyCallClient(20073);
        }
    }

    /**
     * Order matters: the handler must exist before the id is mapped to its thread, and the start
     * message is queued before the task is submitted.
     */
    public void start2(String callId) {
        CallLog.logLocalSuccess("CallDuration",
                "callId|handlerThread|desc", callId, this.thread, "start");

        if (callThreads.containsKey(callId)) {
            CallLog.logLocalWarning("CallDuration", "callId|desc",
                    callId, "the CallDurationThread already exists");
            return;
        }
        this.initHandler();
        callThreads.put(callId, this.thread);
        Message message = Message.obtain();
        message.what = 0;
        // Autoboxed to a Long, which is what the cast in case 0 expects.
        message.obj = System.currentTimeMillis();
        this.handler.sendMessage(message);

        SingleTask task = SingleTask.TaskRequestBuilder.create(new CallDurationWork(callId, new ValueListener<Long>() {
            @Override
            public void onResult(CallErrorCode errCode) {
                isWorking = true;
            }

            @Override
            public void onData(Long time) {
                isWorking = false;
                sendDurationUpdate(time);
            }
        })).setTag("CallDurationWork").setRetryCodes(TIMEOUT_STEPS).build();
        // Submitted under the name CallDurationWorkThread, which is the same name release cancels
        // by.
        TaskScheduler.getInstance().submit(task, "CallDurationWorkThread", false);
    }

    /**
     * Calls initHandler first, so an update arriving after release starts a new thread. The value
     * travels boxed in obj, and case 2 reads it as the start time in epoch milliseconds.
     */
    public void sendDurationUpdate(long duration) {
        this.initHandler();
        Message message = Message.obtain();
        message.what = 2;
        message.obj = duration;
        Handler current = this.handler;
        if (current != null) {
            current.sendMessage(message);
        }
    }
}
