/*
 * Joins the RTC room for a call as one blocking step. execute builds call-room parameters and a
 * JSON extra, hands both to the engine wrapper's joinRoomWithParams, then parks the calling thread
 * until the listener answers or the thread is interrupted. The listener records the retry state in
 * the shared ExecResult. It forwards errors that are not network errors, and success data, to the
 * caller's callback.
 */
package app.call.work;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback2.ValueListener;
import cn.rongcloud.rtc.base.RCRTCRoomType;
import call.model.CallErrorCode;
import call.model.CallParams;
import rtc.engine.api.CallAcceptResult;
import rtc.engine.api.RoomParams;
import app.call.camera.RtcEngineWrapper;
import task.BlockingWork;
import task.ExecResult;
import app.call3.CallLog;
import app.call3.CallUtils;

public class AcceptCallAndJoinRoomWork extends BlockingWork {
    private final String workName;
    private final String callId;
    private final String cseqId;
    private RoomParams request;
    private CallParams roomParams;
    private final ValueListener<CallAcceptResult> callback;
    private boolean needRetry;
    private final ExecResult resultFuture;

    public AcceptCallAndJoinRoomWork(final String callId, final CallParams roomParams, final ValueListener<CallAcceptResult> callback) {
        this.callId = callId;
        this.roomParams = roomParams;
        this.callback = callback;
        this.resultFuture = new ExecResult();
        this.workName = "AcceptCallAndJoinRoomWork__" + callId;

        // Generated once per instance, so every execute on this object sends the same cseqId in
        // the extra JSON.
        this.cseqId = CallUtils.generateUuid();

    }


    @Override
    public ExecResult execute() {
        final Thread thread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);


        // The room category is always CALL; the join type and both encryption flags are copied
        // from the CallParams given to the constructor.
        request = RoomParams.RoomParamsBuilder.create()
                .setRoomCategory(RCRTCRoomType.CALL)
                .setJoinType(roomParams.getJoinType())
                .enableVideoEncryption(roomParams.isVideoEncryptionEnable())
                .enableAudioEncryption(roomParams.isAudioEncryptionEnable())
                .build();


        final String extra = buildJson(callId,cseqId);

        RtcEngineWrapper.getInstance().joinRoomWithParams(callId, extra, request, new ValueListener<CallAcceptResult>() {
            @Override
            public void onResult(CallErrorCode code) {
                // Network errors are held back from the caller: they go into the ExecResult with
                // needRetry true, while any other code goes to the callback.
                needRetry = CallUtils.isNetworkError(code.getValue());
                CallLog.logLocalError("CallProcessLog","callId|code|needRetry|desc", callId, code.getValue(), needRetry, workName);
                resultFuture.setNeedRetry(needRetry);
                if (needRetry) {
                    resultFuture.setError(code);
                } else {
                    callback.onResult(code);
                }
                done.set(true);
                LockSupport.unpark(thread);
            }

            @Override
            public void onData(CallAcceptResult data) {
                CallLog.logLocalError("CallProcessLog","callId|status|needRetry|desc", callId, "acceptCallAndJoinRoom#onSuccess", needRetry, workName);
                resultFuture.setNeedRetry(false);
                done.set(true);
                LockSupport.unpark(thread);
                callback.onData(data);
            }
        });

        // The loop repeats park to absorb spurious wakeups. An unpark that arrives before the
        // first park leaves a permit, so that park returns at once with done already true.
        do {

            LockSupport.park();

        } while (!done.get() && !thread.isInterrupted());
        return this.resultFuture;
    }

    /**
     * putOpt skips a null kickInRoom, so the key is left out rather than written as null. If a put
     * throws, the stack trace is printed and an empty string is returned as the extra.
     */
    private String buildJson(String callId,String cseqId) {
        JSONObject object = new JSONObject();
        String extra = "";
        try {
            object.put("callId", callId);
            object.putOpt("kickInRoom",roomParams.getKickInRoom());
            object.putOpt("cseqId",cseqId);
            object.put("rtcModel", 1);
            extra = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return extra;
    }
}
