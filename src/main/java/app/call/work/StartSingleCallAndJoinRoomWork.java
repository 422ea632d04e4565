/*
 * Starts a one-to-one call and joins the call room in one blocking step. execute builds room
 * parameters from joinInfo and serializes the call request with buildStartCallJson. It passes both
 * to RtcEngineWrapper.joinRoomWithToken, then parks the worker thread until the listener answers.
 * A network error only marks the shared ExecResult for retry and keeps the error there; any other
 * error, and the accept result, go to the caller's callback. The cseqId and sessionId are fixed
 * when the work is created, so every execute call on one instance sends the same cseqId.
 */
package app.call.work;

import app.call.camera.RtcEngineWrapper;
import app.call3.CallIdStore;
import app.call3.CallLog;
import app.call3.CallUtils;
import app.callback2.ValueListener;
import app.im.ImManager;
import call.model.CallErrorCode;
import call.model.CallParams;
import call.model.CallParticipant;
import call.model.ConversationType;
import call.model.SecretChatInfo;
import call.model.TargetInfo;
import call.model.UserData2;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.LockSupport;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rtc.engine.api.CallAcceptResult;
import rtc.engine.api.RoomParams;
import task.BlockingWork;
import task.ExecResult;

public class StartSingleCallAndJoinRoomWork extends BlockingWork {
    /**
     * Set only in onResult, from whether the error code counts as a network error; onData logs its
     * current value without changing it.
     */
    public boolean needRetry;
    public final String workDesc;
    /**
     * Shared with the callbacks, which fill it before releasing the parked thread; execute returns
     * this same object.
     */
    public final ExecResult result;
    public final CallParticipant callInfo;
    public final CallParams joinInfo;
    public final String callId;
    public final List<UserData2> toUsers;
    public final int mediaType;
    public final SecretChatInfo secretChat;
    public final String extraInfo;
    public final ValueListener<CallAcceptResult> callback;
    public final String sessionId;
    public final String cseqId;
    /**
     * Rebuilt on every execute call and kept on the instance afterwards.
     */
    public RoomParams request;

    public StartSingleCallAndJoinRoomWork(CallParticipant callInfo, CallParams joinInfo, String callId, List<UserData2> toUsers, int mediaType, SecretChatInfo secretChat, String extraInfo,
                                          ValueListener<CallAcceptResult> callback) {
        this.callInfo = callInfo;
        this.joinInfo = joinInfo;
        this.callId = callId;
        this.toUsers = toUsers;
        this.mediaType = mediaType;
        this.secretChat = secretChat;
        this.extraInfo = extraInfo;
        this.callback = callback;
        // Read once when the work is created, not when it runs.
        this.sessionId = ImManager.getInstance().getCurrentUserId5();
        result = new ExecResult();
        this.workDesc = "StartSingleCallAndJoinRoomWork__callId : " + callId;
        // Generated once per instance and written into the request JSON as cseqId on every execute
        // call.
        this.cseqId = CallUtils.generateUuid();
    }

    @Override
    public ExecResult execute() {
        // Captured so the callbacks, which may run on another thread, unpark exactly this waiting
        // thread.
        final Thread thread = Thread.currentThread();
        // Lets the wait loop tell a real release from a spurious return of park; being atomic, the
        // write from the callback thread is visible here.
        final AtomicBoolean done = new AtomicBoolean(false);
        // Only the first recipient is used; an empty list throws IndexOutOfBoundsException here,
        // before anything is sent.
        UserData2 userData = toUsers.get(0);
        // The room is always of the CALL category; the join type and the separate video and audio
        // encryption switches are copied from joinInfo.
        request = RoomParams.RoomParamsBuilder.create()
                .setRoomCategory(cn.rongcloud.rtc.base.RCRTCRoomType.CALL)
                .setJoinType(joinInfo.getJoinType())
                .enableVideoEncryption(joinInfo.isVideoEncryptionEnable())
                .enableAudioEncryption(joinInfo.isAudioEncryptionEnable())
                .build();
        String startCallJson = buildStartCallJson(cseqId,
                callInfo,
                callId,
                userData,
                mediaType,
                secretChat,
                extraInfo);
        RtcEngineWrapper.getInstance().joinRoomWithToken(
                startCallJson,
                request, new ValueListener<CallAcceptResult>() {
                    @Override
                    public void onResult(CallErrorCode code) {
                        // A network error keeps the error in result and leaves the caller's
                        // callback untouched, so whoever runs the work can decide to run it again.
                        // Any other error is final and goes straight to the caller.
                        needRetry = CallUtils.isNetworkError(code.getValue());
                        CallLog.logLocalError("CallProcessLog", "code|needRetry|desc", code.getValue(), needRetry, workDesc);
                        result.setNeedRetry(needRetry);
                        if (needRetry) {
                            result.setError(code);
                        } else {
                            callback.onResult(code);
                        }
                        // done must be set before unpark: if the thread woke first and saw false,
                        // it would park again with the permit already used and never return.
                        done.set(true);
                        LockSupport.unpark(thread);
                    }

                    @Override
                    public void onData(CallAcceptResult callAccept) {
                        CallLog.logLocalReport("CallProcessLog", "data|needRetry|desc", callAccept.getData(), needRetry, workDesc);
                        // Success always clears the retry flag. The caller's callback runs after
                        // the worker is released, so it may still be running when execute returns.
                        result.setNeedRetry(false);
                        done.set(true);
                        LockSupport.unpark(thread);
                        callback.onData(callAccept);
                    }
                });
        // Block until one of the callbacks releases this thread
        do {
            // park returns on unpark, on interrupt or spuriously, and the loop parks again only if
            // neither done nor interrupt is set. An unpark that lands before park is kept as a
            // permit, so a fast callback cannot leave the thread blocked. On interrupt, result is
            // returned as the callbacks left it, possibly untouched.
            LockSupport.park();
        } while (!done.get() && !thread.isInterrupted());
        return result;
    }

    /**
     * Builds the start-call request as a JSON string. Target fields come from callInfo's role when
     * both exist, and the single recipient becomes a one-element toUsers array with userType 0 and
     * the same target fields. If a JSONException occurs, the string it returns is the one it
     * started with.
     */
    public final String buildStartCallJson(String cseqId, CallParticipant callInfo,
                                      String callId,
                                      UserData2 userInfo,
                                      int mediaType,
                                      final SecretChatInfo secretChat,
                                      String extraInfo) {
        JSONObject json = new JSONObject();
        TargetInfo targetInfo = null;
        // A null callInfo leaves targetInfo null, so both target blocks below are skipped.
        if (callInfo != null) {
            targetInfo = callInfo.getRole();
        }
        String startJson = "";
        try {
            if (targetInfo != null) {
                // putOpt writes nothing for a null value, so a missing targetId simply leaves the
                // key out.
                json.putOpt("targetId", targetInfo.getTargetId());
                if (targetInfo.getTargetType() != null) {
                    json.putOpt("targetType", targetInfo.getTargetType().getValue());
                }
            }
            JSONArray tos = new JSONArray();
            JSONObject to = new JSONObject();
            to.putOpt("userId", userInfo.getUserId());
            to.putOpt("orgId", userInfo.getOrgId());
            json.putOpt("nickName", "");
            to.putOpt("userType", 0);
            if (targetInfo != null) {
                if (targetInfo.getTargetType() != null) {
                    to.putOpt("targetType", targetInfo.getTargetType().getValue());
                }
                to.putOpt("targetId", targetInfo.getTargetId());
            }
            tos.put(to);
            json.putOpt("toUsers", tos);
            json.putOpt("clientCallId", callId);
            json.putOpt("nickName", "");
            json.putOpt("callType", ConversationType.PRIVATE.getValue());
            json.putOpt("mediaType", mediaType);
            // E2EE is checked first. A secret chat gives 2 under E2EE and 1 under private,
            // otherwise 0. If neither mode is set, no secretChat key is written. Example: isE2ee
            // true and isSecretChat true gives 2. secretChat itself must be non-null here.
            if(secretChat.isE2ee()) {
                json.putOpt("secretChat",  secretChat.isSecretChat() ? 2 : 0);
            } else if(secretChat.isPrivate()) {
                json.putOpt("secretChat",  secretChat.isSecretChat() ? 1 : 0);
            }
            json.putOpt("secretChatKey", secretChat.getSecretChatKey());
            json.putOpt("cseqId", cseqId);
            int kickInRoom = 0;
            if (callInfo != null) {
                // rtcModel and kickInRoom are written only when callInfo exists; otherwise
                // kickInRoom stays 0 and only the log line reports it.
                json.put("rtcModel", callInfo.getStatus());
                kickInRoom = callInfo.getKickInRoom();
                json.put("kickInRoom", kickInRoom);
            }
            // The stored call id is read at build time and sent as hangupCallId; with org.json,
            // putting a null value drops the key.
            String hangupId = CallIdStore.getInstance().getStoredCallId();
            json.put("hangupCallId", hangupId);
            startJson = json.toString();
            CallLog.logLocalReport("CallProcessLog", "desc|kickInRoom|hangupId", "startCallJson", kickInRoom, hangupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return startJson;
    }
}
