/*
 * Builds a hangup request as JSON and hands it, with the call id, to
 * RtcEngineWrapper.subscribeStream, then parks the calling thread until the engine's callback
 * answers. The outcome goes only into the returned ExecResult. Success clears the retry flag. An
 * error is marked retryable, with its code stored as a CallErrorCode, when
 * CallUtils.isNetworkError classifies it as a network error. The callback thread and the parked
 * thread share result, needRetry and done; done is set after result is filled and before unpark,
 * so the waiting thread reads a finished result.
 */
package app.call.work;

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;

import android.text.TextUtils;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallLog;
import app.call3.CallUtils;
import cn.rongcloud.calllib.signal.bean.HangupCallReqParams;
import cn.rongcloud.rtc.base.RTCErrorCode;
import call.model.CallErrorCode;
import rtc.engine.api.CallAcceptResult;
import task.BlockingWork;
import task.ExecResult;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;

import org.json.JSONException;
import org.json.JSONObject;

public class HangupCallAndLeaveRoomWork extends BlockingWork {
    private final ExecResult result;
    private final String callId;
    /**
     * Log tag made of the class name followed directly by the call id; for call id abc it reads
     * HangupCallAndLeaveRoomWorkabc.
     */
    private final String workTag;
    boolean needRetry;
    private boolean needSendSignal;
    private HangupCallReqParams params;

    public HangupCallAndLeaveRoomWork(HangupCallReqParams params, boolean needSendSignal) {
        this.callId = params.getCallId();
        this.needSendSignal = needSendSignal;
        this.result = new ExecResult();
        this.params=params;
        this.workTag = "HangupCallAndLeaveRoomWork" + params.getCallId();
    }

    @Override
    public ExecResult execute() {
        Thread parkingThread = Thread.currentThread();
        final AtomicBoolean done = new AtomicBoolean(false);
        // Built on every execute, so each run sends a freshly generated cseqId.
        String eventParams = buildHangupParams(params);
           RtcEngineWrapper.getInstance().subscribeStream(callId, eventParams,needSendSignal, new IRCRTCResultDataCallback<CallAcceptResult>() {
               @Override
               public void onFailed(CallAcceptResult callAcceptResult, RTCErrorCode rtcErrorCode) {
                   super.onFailed(callAcceptResult, rtcErrorCode);
               }

               @Override
               public void onSuccess(CallAcceptResult callAcceptResult) {
                   // needRetry here is whatever an earlier failure of this object left, or false
                   // if there was none; it is only logged, not used for the result.
                   CallLog.logLocalError("CallProcessLog", "callId|needRetry|desc|needSendSignal",
                           callId, needRetry,workTag, needSendSignal
                   );
                   result.setNeedRetry(false);
                   done.set(true);
                   LockSupport.unpark(parkingThread);
               }

               @Override
               public void onFailed(RTCErrorCode errorCode) {
                   // A non-network error leaves needRetry false and sets no error on the result,
                   // so it shows up only in the log.
                   needRetry = CallUtils.isNetworkError(errorCode.getValue());
                   CallLog.logLocalError("CallProcessLog", "callId|code|needRetry|desc|needSendSignal",
                           callId, errorCode.getValue(), needRetry,workTag, needSendSignal
                   );
                   result.setNeedRetry(needRetry);
                   if (needRetry) {
                       result.setError(CallErrorCode.valueOf(errorCode.getValue()));
                   }
                   done.set(true);
                   LockSupport.unpark(parkingThread);
               }
           });
        // If the callback already ran, its unpark left a permit and the first park returns at
        // once. done is re-checked because park can return spuriously. An interrupt ends the wait
        // with the result as it stands.
        do {
            LockSupport.park();
        } while (!done.get() && !parkingThread.isInterrupted());
        return result;
    }


    /**
     * Returns a JSON object string holding callId and a new cseqId from CallUtils.generateUuid; if
     * a put throws JSONException, the trace is printed and the empty string is returned.
     */
    public static String buildCallIdJson(String callId) {
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callId", callId);
            jsonObject.putOpt("cseqId", CallUtils.generateUuid());
            json = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }



    /**
     * Adds callId and a new cseqId. It then adds sysStatus only when isInvalidSysStatus is false,
     * and hangupCallPublicKey only when it is non-empty; putOpt also skips a null value. For a
     * valid status and an empty key, the JSON holds just callId, cseqId and sysStatus. On
     * JSONException the empty string is returned.
     */
    public static String buildHangupParams(HangupCallReqParams params) {
        String json = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callId", params.getCallId());
            jsonObject.putOpt("cseqId", CallUtils.generateUuid());
            if(!params.isInvalidSysStatus()){
                jsonObject.putOpt("sysStatus", params.getSysStatus());
            }
            if(!TextUtils.isEmpty(params.getHangupCallPublicKey())){
                jsonObject.putOpt("hangupCallPublicKey", params.getHangupCallPublicKey());
            }
            json = jsonObject.toString();


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }
}
