/*
 * Sends a one-to-one call invitation through GroupCallSignalApi.inviteSingleMember and blocks the
 * worker thread until the signal listener answers. The callbacks fill the shared ExecResult, set
 * done, then unpark the captured thread, and the wait loop returns result. A network error is
 * stored in result for retry without telling the caller. Other errors and the returned string are
 * passed on to the caller's callback.
 */
package app.call.work;

import app.call.GroupCallSignalApi;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import app.im.ImManager;
import call.model.CallErrorCode;
import call.model.CallParticipant;
import call.model.SecretChatInfo;
import call.model.UserData2;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import task.BlockingWork;
import task.ExecResult;

public class StartSingleCallWork extends BlockingWork {
    public boolean needRetry;
    public final String workDesc;
    public final ExecResult result;
    public final CallParticipant callInfo;
    public final String callId;
    public final List<UserData2> toUsers;
    public final int mediaType;
    public final SecretChatInfo secretChat;
    public final String extraInfo;
    public final ValueListener<String> callback;
    /**
     * Read once at construction and passed to the invite call on every execute.
     */
    public final String sessionId;
    /**
     * Fixed per instance, so repeated execute calls send the same sequence id.
     */
    public final String cseqId;

    public StartSingleCallWork(CallParticipant callInfo, String callId, List<UserData2> toUsers, int mediaType, SecretChatInfo secretChat, String extraInfo,
                               ValueListener<String> callback) {
        this.callInfo = callInfo;
        this.callId = callId;
        this.toUsers = toUsers;
        this.mediaType = mediaType;
        this.secretChat = secretChat;
        this.extraInfo = extraInfo;
        this.callback = callback;
        this.sessionId = ImManager.getInstance().getCurrentUserId5();
        result = new ExecResult();
        this.workDesc = "StartSingleCallWork__callId : " + callId;
        this.cseqId = CallUtils.generateUuid();
    }

    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        // Only the first recipient is invited; an empty list throws before the request is sent.
        UserData2 userData = toUsers.get(0);
        GroupCallSignalApi.getInstance().inviteSingleMember(
                cseqId, sessionId, callInfo, callId, userData, mediaType,
                secretChat, extraInfo, new ValueListener<String>() {
                    @Override
                    public void onResult(CallErrorCode code) {
                        // The numeric code decides the path: a network error stays in result for
                        // another run, and any other error is final and reported to the caller.
                        needRetry = CallUtils.isNetworkError(code.getValue());
                        CallLog.logLocalError("CallProcessLog", "code|needRetry|desc",code.getValue(), needRetry, workDesc);
                        result.setNeedRetry(needRetry);
                        if (needRetry) {
                            result.setError(code);
                        } else {
                            callback.onResult(code);
                        }
                        // Setting done before unpark keeps the woken thread from parking again and
                        // hanging.
                        done.set(true);
                        LockSupport.unpark(thread);
                    }

                    @Override
                    public void onData(String callUsers) {
                        result.setNeedRetry(false);
                        done.set(true);
                        LockSupport.unpark(thread);
                        // The caller's onData runs after the worker is released, possibly after
                        // execute has already returned.
                        callback.onData(callUsers);
                    }
                });
        // Block until one of the callbacks releases this thread
        do {
            // Parks again on a spurious wakeup. It stops when done is set or the thread is
            // interrupted, and an interrupt returns result as it stands.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }
}
