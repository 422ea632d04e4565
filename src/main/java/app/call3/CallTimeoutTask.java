package app.call3;

import java.util.TimerTask;

import app.call.state.CallEngine;

/**
 * 呼叫超时的任务
 *
 */
public final class CallTimeoutTask extends TimerTask {
    public final CallEngine callEngine;

    public CallTimeoutTask(CallEngine callEngine) {
        this.callEngine = callEngine;
    }

    @Override
    public void run() {
        if (null == callEngine) {
            CallLog.logLocalError("timerTask", "desc", "callEngine is empty");

            return;
        }

        // Runs on the main thread (CallTimeoutTimer); the engine receives the timeout event with no arguments.
        callEngine.dispatchEventArgs(10042);
        CallLog.logLocalReport("timerTask","desc","timeout");
    }
}
