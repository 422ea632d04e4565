/*
 * Sends GroupCallSignalApi.createCall for a new call, with its participant config, members, media
 * type and extra info, and parks the calling thread until the signal answers. All values are fixed
 * at construction, including the current user id from ImManager and a cseqId, so retried executes
 * of one object resend the same request. Data and non-network errors reach the caller's listener.
 * A network error is stored in the ExecResult with the retry flag set.
 */
package app.call.work;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import app.im.ImManager;
import call.model.CallErrorCode;
import call.model.CallParticipant;
import call.model.UserData2;
import task.BlockingWork;
import task.ExecResult;

public class StartGroupCallWork extends BlockingWork {
    private final CallParticipant config;
    private final String callId;
    private final List<UserData2> members;
    private final int mediaType;
    private final String extraInfo;
    private final ValueListener<String> listener;
    private final ExecResult result;
    boolean needRetry;
    private final String sessionId;
    private final String workTag;
    private final String cseqId;

    public StartGroupCallWork(CallParticipant config, String callId, List<UserData2> members,
                              int mediaType,
                              String extraInfo, ValueListener<String> listener) {
        this.config = config;
        this.callId = callId;
        this.members = members;
        this.mediaType = mediaType;
        this.extraInfo = extraInfo;
        this.listener = listener;
        this.result = new ExecResult();
        // Read when the work is built, so a user change before execute is not seen by this object.
        this.sessionId= ImManager.getInstance().getCurrentUserId5();
        // Example tag for call id abc: StartGroupCallWork__callId : abc.
        this.workTag =  "StartGroupCallWork__callId : "+ callId;
        this.cseqId= CallUtils.generateUuid();
    }


    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        GroupCallSignalApi.getInstance().createCall(cseqId,sessionId, config, callId, members, mediaType, extraInfo, new ValueListener<String>() {
            @Override
            public void onResult(CallErrorCode errorCode) {
                needRetry = CallUtils.isNetworkError(errorCode.getValue());
                CallLog.logLocalError("CallProcessLog", "code|needRetry|desc",
                        errorCode.getValue(),
                        needRetry,workTag
                );
                result.setNeedRetry(needRetry);
                if (needRetry) {
                    result.setError(errorCode);
                } else {
                    listener.onResult(errorCode);
                }
                done.set(true);
                LockSupport.unpark(parkingThread);
            }

            @Override
            public void onData(String data) {
                result.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(parkingThread);
                // Runs after unpark, so the listener may still be handling the reply when execute
                // returns.
                listener.onData(data);
            }
        });
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }
}
