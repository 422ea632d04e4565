/*
 * Represents one call session: its id, inviter, conversation and media type, secret-chat info,
 * extra text, session status and a list of participant snapshots. addInvitedUsers,
 * updateUserStatus, mergeUsers and updateUsers change the participants, matching each one by
 * getCallId(). getUserStatus and getRemoteUsers read them, and getRemoteUsers returns a copy.
 * pullUpdateCallSession takes a server JSON snapshot and overwrites the session fields. It then
 * reports each other user whose status differs or who is new, may replay the same JSON through
 * handlePubInviteCall, and finally reports the local user's entry and each dialog entry through
 * CallUtils.
 */
package app.call4;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.call3.CallLog;
import app.call3.CallUtils;
import app.im.ImManager;
import call.model.CallErrorCode;
import call.model.CallSession;
import call.model.CallSessionStatus;
import call.model.CallSignalType;
import call.model.CallSnapshot;
import call.model.CallState;
import call.model.CallUserStatus;
import call.model.ConversationType;
import call.model.InviteUserInfo;
import call.model.SecretChatInfo;
import call.model.TargetInfo;
import call.model.TargetType;
import call.model.UserData2;
import cn.rongcloud.rtc.base.RCRTCMediaType;

public class CallSessionImpl extends CallSession {

    /**
     * The no-argument session has an empty callId; every other field keeps its declared default,
     * including an empty users list and status NONE.
     */
    public CallSessionImpl() {
        callId = "";
    }

    public final String callId;
    public InviteUserInfo inviteUser;
    public ConversationType callType;
    public RCRTCMediaType mediaType;
    public SecretChatInfo secretChat;
    public String extra;
    /**
     * Entries hold a user id in getCallId(). Several methods cast entries to CallSessionUserInfo,
     * so anything added must be of that type.
     */
    public List<CallSnapshot> users = new CopyOnWriteArrayList<>();
    public String callingUserId;
    public String clientCallId;
    public CallSessionStatus status = CallSessionStatus.NONE;

    /**
     * processing is the only field guarded by lock (through setMuted and isRecording); started,
     * silent and status are plain fields.
     */
    public boolean started = false;
    public boolean silent = false;
    public boolean processing = false;
    public final Object lock = new Object();

    /**
     * callScene and receiver are integer codes converted to ConversationType and RCRTCMediaType.
     * The given users list replaces the default CopyOnWriteArrayList rather than being copied, and
     * userStatus is stored in silent, which isConnected() returns.
     */
    public CallSessionImpl(
            String callId,
            InviteUserInfo inviteUser,
            int callScene,
            int receiver,
            SecretChatInfo secretChatInfo,
            String extra,
            List<CallSnapshot> users,
            String callingUserId,
            boolean userStatus
    ) {
        this.callId = callId;
        this.inviteUser = inviteUser;
        this.callType = ConversationType.setValue(callScene);
        this.mediaType = RCRTCMediaType.getMediaType(receiver);
        this.secretChat = secretChatInfo;
        this.extra = extra;
        this.users = users;
        this.callingUserId = callingUserId;
        this.silent = userStatus;
    }

    /**
     * Appends each incoming user not already present, with INVITED status and state and its target
     * info; the new entries are gathered first and added in one addAll. Only the existing list is
     * checked, so a user repeated within data is added twice. Example: users [A] and data [A, B]
     * adds only B.
     */
    public void addInvitedUsers(ArrayList<UserData2> data) {
        List<CallSnapshot> array = new ArrayList<>(data.size());
        for (UserData2 data2 : data) {
            boolean same = false;
            for (CallSnapshot mUser : users) {
                if (TextUtils.equals(data2.getUserId(), mUser.getCallId())) {
                    same = true;
                    break;
                }
            }
            if (!same) {
                array.add(
                        new CallSessionUserInfo(
                                data2.getUserId(),
                                CallUserStatus.INVITED,
                                CallState.INVITED,
                                data2.getTargetInfo()
                        )
                );
            }
        }

        users.addAll(array);
    }

    /**
     * Returns true only when an existing user's status or state value actually changes. An unknown
     * user is appended with the given status and state and no target info, and the result is still
     * false. Example: A at INVITED/INVITED updated to ON_CALL/INVITED returns true, and repeating
     * the same update returns false without logging.
     */
    public boolean updateUserStatus(String userId, CallUserStatus status, CallState state) {
        boolean changedStatus = false;
        boolean updFlag = false;
        for (CallSnapshot mUser : users) {
            if (mUser != null && TextUtils.equals(mUser.getCallId(), userId)) {
                CallUserStatus previousStatus = mUser.getStatus();
                CallState lastState = mUser.getState();

                if (previousStatus.getValue() != status.getValue() ||
                        lastState.getValue() != state.getValue()) {
                    changedStatus = true;
                    ((CallSessionUserInfo) mUser).setStatus(status);
                    ((CallSessionUserInfo) mUser).setState(state);

                    CallLog.logLocalSuccess("CallProcessLog",
                            "desc|userId|currentSessionStatus" +
                                    "|currentCallReason|newSessionStatus|newCallReason",
                            "updateUserCacheStatus", userId, previousStatus,
                            lastState, status, state);
                }

                // Stops at the first match, so only the first entry for a user is ever touched.
                updFlag = true;
                break;
            }
        }

        if (!updFlag) {
            CallSessionUserInfo user = new CallSessionUserInfo(userId, status, state, null);
            users.add(user);
        }

        return changedStatus;
    }

    /**
     * Removes each existing user that also appears in newUsers, then appends every newUsers entry,
     * so merged users move to the end. Nothing happens when either list is null or empty. Example:
     * users [A, B, C] merged with [B, D] marks index 1, removes B, and ends as [A, C, B, D].
     */
    public void mergeUsers(List<CallSnapshot> newUsers) {
        if (users == null || newUsers == null) {
            return;
        }

        int currSessionUsers = users.size();
        int newUsersCount = newUsers.size();
        if (currSessionUsers > 0 && newUsersCount > 0) {
            ArrayList<Integer> duplicationNum = new ArrayList<>();
            // Indexes are taken from a snapshot and removed from the live list. The bounds check
            // below skips any position that no longer exists if the list shrank meanwhile.
            List<CallSnapshot> orignUserList = new ArrayList<>(users);

            int orignUserCount = orignUserList.size();
            for (int e = 0; e < orignUserCount; e++) {
                if (containsUser(newUsers, orignUserList.get(e).getCallId())) {
                    duplicationNum.add(e);
                }
            }

            int repetitionCount = duplicationNum.size();
            if (repetitionCount > 0) {
                // remove from the highest index down so earlier removals don't shift later positions
                for (int i = repetitionCount - 1; i >= 0; i--) {
                    int position = duplicationNum.get(i);
                    if (!users.isEmpty() && position < users.size()) {
                        users.remove(position);
                    }
                }
            }

            users.addAll(newUsers);
        }
    }

    /**
     * Skips the local IM user, then fills an empty list with the remaining entries. For a
     * non-empty list, each incoming user updates the matching existing entry in place via
     * updateFrom, or is appended if there is none. Matching uses a copy taken before the loop, so
     * two new incoming entries with the same id are both appended. Example: users [A] and info
     * [self, A', B] ends as [A updated from A', B].
     */
    public void updateUsers(ArrayList<CallSessionUserInfo> info) {
        CallLog.logLocalSuccess("CallSessionImpl",
                "updateUsers",
                info.toString());

        // Returns before touching the list when info is empty; the log line above runs first.
        if (info.size() == 0) {
            return;
        }

        if (users.size() == 0) {
            for (CallSessionUserInfo sessionUserInfo : info) {
                if (TextUtils.equals(sessionUserInfo.getCallId(),
                        ImManager.getInstance().getCurrentUserId5())) {
                    continue;
                }

                users.add(sessionUserInfo);
            }
        } else {
            ArrayList<CallSnapshot> userCopyList = new ArrayList<>(users);
            for (CallSessionUserInfo sessionUserInfo : info) {
                if (TextUtils.equals(sessionUserInfo.getCallId(),
                        ImManager.getInstance().getCurrentUserId5())) {
                    continue;
                }

                boolean same = false;
                for (CallSnapshot currentUser : userCopyList) {
                    if (TextUtils.equals(sessionUserInfo.getCallId(), currentUser.getCallId())) {
                        same = true;
                        ((CallSessionUserInfo) currentUser).updateFrom(sessionUserInfo);
                        break;
                    }
                }

                if (!same) {
                    users.add(sessionUserInfo);
                }
            }
        }
    }

    /**
     * Linear search by getCallId(); each entry needs a non-null id, since equals is called on it.
     */
    public final boolean containsUser(List<CallSnapshot> users, String userId) {
        for (CallSnapshot user : users) {
            if (user.getCallId().equals(userId)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getCallId() {
        return callId;
    }

    @Override
    public ConversationType getLocalUser() {
        return callType;
    }

    /**
     * Returns a new CopyOnWriteArrayList, so callers can change the returned list without
     * affecting the session; the CallSnapshot objects inside are shared.
     */
    @Override
    public List<CallSnapshot> getRemoteUsers() {
        CallLog.logLocalSuccess("CallSessionImpl",
                "getCallUsers|currUser is",
                users.toString(),
                ImManager.getInstance().getCurrentUserId5());

        return new CopyOnWriteArrayList<>(users);
    }

    public CallSessionStatus getStatus() {
        return status;
    }

    @Override
    public String getRoomId() {
        return callingUserId;
    }

    /**
     * Returns the status of the first entry whose id matches userId, or NONE when no entry
     * matches.
     */
    public CallUserStatus getUserStatus(String userId) {
        CallUserStatus userStatus = CallUserStatus.NONE;
        for (CallSnapshot callUserProfile : users) {
            if (callUserProfile != null && TextUtils.equals(callUserProfile.getCallId(), userId)) {
                userStatus = ((CallSessionUserInfo) callUserProfile).getStatus();
                break;
            }
        }

        return userStatus;
    }

    @Override
    public String getToken() {
        return clientCallId;
    }

    @Override
    public InviteUserInfo getConfig() {
        // Never returns null: a missing inviter is replaced by a new InviteUserInfoImpl on every
        // call, and the field stays null.
        return inviteUser == null ? new InviteUserInfoImpl("", "") : inviteUser;
    }

    @Override
    public RCRTCMediaType getEngineInfo() {
        return mediaType;
    }

    @Override
    public SecretChatInfo getState() {
        // A missing secretChat yields a fresh SecretChatInfo(false, "") on every call; the field
        // itself stays null.
        return secretChat == null ? new SecretChatInfo(false, "") : secretChat;
    }

    @Override
    public void setMuted(boolean mute) {
        // setMuted stores its flag in processing under lock, and isRecording reads it under the
        // same lock, so a value written on one thread is seen on another.
        synchronized (lock) {
            processing = mute;
        }
    }

    @Override
    public boolean isConnected() {
        return silent;
    }

    @Override
    public boolean isRecording() {
        synchronized (lock) {
            return processing;
        }
    }

    /**
     * A null or empty target device counts as a match. Only a non-empty id that differs from this
     * device's id returns false, after logging both ids.
     */
    public final boolean isSameDevice(String toDeviceId) {
        String deviceId = ImManager.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(toDeviceId) && !TextUtils.equals(toDeviceId, deviceId)) {
            CallLog.logLocalError("CallProcessLog",
                    "toDeviceId|currentDeviceId",
                    toDeviceId, deviceId);

            return false;
        }

        return true;
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * Packs the invite details and a failure reason into a map and hands it to the call manager's
     * signal handler as PUB_INVITE_CALL. handlePubInviteCall calls it once for each reason it
     * rejects an invite, passing the raw JSON as extra.
     */
    public final void publishInviteCall(String callId,
                                        CallErrorCode errorCode,
                                        String callingUserId,
                                        int mediaType,
                                        int callType,
                                        String extra) {
        HashMap<String, Object> arg = new HashMap<>();
        arg.put("callId", callId);
        arg.put("callingUserId", callingUserId);
        arg.put("reason", errorCode);
        arg.put("mediaType", mediaType);
        arg.put("callType", callType);
        arg.put("extra", extra);

        CallManagerImpl.getInstance24()
                .getSignalHandler()
                .onStreamRemoved(CallSignalType.PUB_INVITE_CALL, arg);
    }

    /**
     * Parses an invite JSON and rejects it when it targets another device, has no callSessionUsers
     * or fails to parse. Otherwise it keeps the users whose sessionStatus maps to INVITED, RINGING
     * or ON_CALL and dispatches event 10018 with the call id, inviter and those users. Each
     * rejection goes through publishInviteCall with its own error code and returns without
     * dispatching.
     */
    public final void handlePubInviteCall(String key, String value) {
        CallLog.logLocalSuccess("CallProcessLog",
                "desc|data",
                "pullKvMsg",
                "PUB_INVITE_CALL");

        // These defaults are what the catch block reports if parsing fails early; -1 remains only
        // when the failure comes before the codes are read, since optInt returns 0 for missing
        // keys.
        String callId = "";
        String callingUserId = "";
        int callType = -1;
        int mediaType = -1;

        List<CallSnapshot> users = new ArrayList<>();
        try {
            JSONObject object = new JSONObject(value);
            String toDeviceId = object.optString("toDeviceId");
            callId = object.optString("callId");
            callType = object.optInt("callType");
            mediaType = object.optInt("mediaType");

            new SecretChatInfo(object);
            callingUserId = object.optString("callingUserId");

            if (!isSameDevice(toDeviceId)) {
                publishInviteCall(callId,
                        CallErrorCode.DEVICE_ID_NOT_EQUALS,
                        callingUserId,
                        mediaType,
                        callType,
                        value);

                CallLog.logLocalError("CallProcessLog",
                        "desc",
                        "pubInviteCall().not the local device");

                return;
            }

            InviteUserInfo inviteUser = new InviteUserInfoImpl(object);
            object.optString("extra");
            JSONArray callSessionUsers = object.optJSONArray("callSessionUsers");
            if (callSessionUsers == null || callSessionUsers.length() == 0) {
                publishInviteCall(callId,
                        CallErrorCode.CALL_SESSION_USERS_IS_EMPTY,
                        callingUserId,
                        mediaType,
                        callType,
                        value);

                CallLog.logLocalError("CallProcessLog",
                        "key|value|desc",
                        key, value,
                        "pubInviteCall().callSessionUsers is empty");

                return;
            }

            // getJSONObject throws JSONException for a non-object element, which the catch block
            // reports as PARSE_INVITE_CALL_SIGNAL_FAILED.
            for (int i = 0; i < callSessionUsers.length(); i++) {
                JSONObject session = callSessionUsers.getJSONObject(i);
                session.optString("userId");
                int statusValue = session.optInt("sessionStatus");
                CallUserStatus userStatus = CallUserStatus.getCallUserSessionStatus(statusValue);
                // Users in any other status are left out, so the dispatched list can be empty even
                // though callSessionUsers was not.
                if (userStatus == CallUserStatus.INVITED
                        || userStatus == CallUserStatus.RINGING
                        || userStatus == CallUserStatus.ON_CALL) {
                    CallSnapshot user = new CallSessionUserInfo(session);
                    users.add(user);
                }
            }

            CallLog.logLocalError("CallProcessLog",
                    "key|value|desc",
                    key, value,
                    "pullKvMsg#pullpubInviteCall().");

            // hand the invite over together with the users still taking part
            CallManagerImpl.getInstance24().dispatchEventArgs(
                    10018, callId, inviteUser, users);
        } catch (JSONException e) {
            // Reports whatever callId, callingUserId and codes were parsed before the failure,
            // along with the raw value.
            publishInviteCall(callId,
                    CallErrorCode.PARSE_INVITE_CALL_SIGNAL_FAILED,
                    callingUserId,
                    mediaType,
                    callType,
                    value);

            e.printStackTrace();

            CallLog.logLocalError("CallProcessLog",
                    "key|value|desc",
                    key, value,
                    "pullKvMsg#pubInviteCall()." + e);
        }
    }

    /**
     * Refreshes this session from a server JSON snapshot. It overwrites the inviter, callType (0
     * gives PRIVATE, anything else GROUP) and mediaType (0 gives AUDIO, anything else VIDEO). It
     * also overwrites secret chat, status, callingUserId and extra, then reconciles
     * callSessionUsers with the local list. key is logged under the callId label and passed to
     * CallUtils with every event.
     */
    public void pullUpdateCallSession(String key, String value, CallManagerImpl callManager) {
        CallLog.logLocalSuccess("CallProcessLog",
                "desc", "pullKvMsgToUpdateCallSessionEvery30s()");

        try {
            JSONObject callSession = new JSONObject(value);
            inviteUser = new InviteUserInfoImpl(callSession);
            callType = callSession.optInt("callType") == 0 ?
                    ConversationType.PRIVATE : ConversationType.GROUP;

            mediaType = callSession.optInt("mediaType") == 0 ?
                    RCRTCMediaType.AUDIO : RCRTCMediaType.VIDEO;

            secretChat = new SecretChatInfo(callSession);
            status = CallSessionStatus.getCallSessionStatus(callSession.optInt("callStatus"));

            callingUserId = callSession.optString("callingUserId");
            extra = callSession.optString("extra");

            JSONArray dialogs = callSession.optJSONArray("callDialogEntitys");
            int dialogSize = 0;
            if (dialogs != null) {
                dialogSize = dialogs.length();
            }

            JSONArray users = callSession.optJSONArray("callSessionUsers");
            // An empty user array is only logged; the session fields above are already
            // overwritten, and the dialog step below still runs.
            if (users == null || users.length() == 0) {
                CallLog.logLocalError("CallProcessLog",
                        "callId|value|desc",
                        key, value,
                        "pullKvMsgToUpdateCallSessionEvery30s(). callSessionUsers is empty");
            }

            int userSize = 0;
            if (users != null) {
                userSize = users.length();
            }

            // The first pass only finds out whether the local user appears in the snapshot; the
            // flag goes out with every status-change event below.
            boolean isHaveSelf = false;
            for (int k = 0; k < userSize; k++) {
                JSONObject userObj = users.getJSONObject(k);
                String userId = userObj.optString("userId");
                if (TextUtils.equals(userId, ImManager.getInstance().getCurrentUserId5())) {
                    isHaveSelf = true;
                    break;
                }
            }

            // In the second pass, the local user's entry is kept aside for localUserStatusChange2
            // and left out of reconciliation; if it appears more than once, the last one wins.
            CallSessionUserInfo sessionUser = null;
            boolean isHaveInvite = false;
            for (int i = 0; i < userSize; i++) {
                JSONObject userObj = users.getJSONObject(i);
                String userId = userObj.optString("userId");
                if (TextUtils.equals(userId, ImManager.getInstance().getCurrentUserId5())) {
                    sessionUser = new CallSessionUserInfo(userObj);
                    continue;
                }

                // A missing sessionStatus becomes -1 before it is mapped to a CallUserStatus.
                int statusIdx = userObj.optInt("sessionStatus", -1);
                CallUserStatus userStatus = CallUserStatus.getCallUserSessionStatus(statusIdx);
                boolean isHaveUser = false;
                for (CallSnapshot mUser : this.users) {
                    if (!TextUtils.equals(mUser.getCallId(), userId)) {
                        continue;
                    }

                    isHaveUser = true;
                    // A mismatch is only reported through sendUserStatusChangeEvent; the local
                    // entry is not updated here. The loop does not break, so every local entry
                    // with that id is compared.
                    if (userStatus != mUser.getStatus()) {
                        CallLog.logLocalSuccess("CallProcessLog",
                                "callId|userId|serverUserStatus" +
                                        "|endCallReason|desc",
                                key, userId, userStatus.getValue(),
                                mUser.getState().name(),
                                "pullKvMsgToUpdateCallSessionEvery30s(). User status is inconsistent");

                        CallUtils.sendUserStatusChangeEvent(callManager, key, userId,
                                userStatus.getValue(), mUser.getState(), isHaveSelf);
                    }
                }

                // A user unknown locally is added using the session-level sysStatus, targetId and
                // targetType, reported, and sets isHaveInvite when its status is INVITED, RINGING
                // or ON_CALL. Example: a new user B whose status maps to RINGING is added,
                // reported, and causes the whole JSON to be replayed through handlePubInviteCall.
                if (!isHaveUser) {
                    int stateValue = callSession.optInt("sysStatus", -1);
                    CallState state = CallState.valueOf(stateValue);
                    String targetId = callSession.optString("targetId");
                    int targetType = callSession.optInt("targetType");

                    CallSessionUserInfo sessionUserInfo = new CallSessionUserInfo(userId,
                            userStatus, state, new TargetInfo(targetId, TargetType.setValue(targetType)));
                    this.users.add(sessionUserInfo);

                    CallLog.logLocalSuccess("CallProcessLog",
                            "callId|userId|serverUserStatus|endCallReason|desc",
                            key, userId, userStatus.getValue(), state.name(),
                            "pullKvMsgToUpdateCallSessionEvery30s(). user not found");

                    CallUtils.sendUserStatusChangeEvent(callManager, key, userId,
                            userStatus.getValue(), state, isHaveSelf);

                    if (userStatus.getValue() == CallUserStatus.INVITED.getValue()
                            || userStatus.getValue() == CallUserStatus.RINGING.getValue()
                            || userStatus.getValue() == CallUserStatus.ON_CALL.getValue()) {
                        isHaveInvite = true;
                    }
                }
            }

            if (isHaveInvite) {
                // The full snapshot is passed in as an invite, so handlePubInviteCall reads
                // callId, toDeviceId and callSessionUsers from the same object; the key argument
                // is replaced by the fixed text pubInviteCall.
                handlePubInviteCall("pubInviteCall", value);
            }

            if (sessionUser != null) {
                // The local user's entry is reported after all other users and any invite replay.
                CallUtils.localUserStatusChange2(callManager, key, sessionUser);
            }

            // Each dialog object is passed on as a JSON string; optJSONObject returns null for
            // non-object elements, so those are skipped.
            for (int i = 0; i < dialogSize; i++) {
                JSONObject dialog = dialogs.optJSONObject(i);
                if (dialog != null) {
                    CallUtils.dialogDownCall2(callManager, dialog.toString());
                }
            }
        } catch (JSONException e) {
            // A parse failure leaves the fields assigned so far already updated and skips every
            // step after the failing one.
            e.printStackTrace();

            CallLog.logLocalError("CallProcessLog",
                    "key|value|desc",
                    "pullKvMsgEvery30s", value, e);
        }
    }

    @Override
    public String toString() {
        // Lists every participant through its own toString, each followed by " , ".
        StringBuilder userStr = new StringBuilder("[ ");
        for (CallSnapshot callUserProfile : users) {
            userStr.append(callUserProfile.toString()).append(" , ");
        }
        userStr.append(" ]");

        return "CallSessionImpl{" +
                "callId='" + callId + '\'' +
                ", InviteUser='" + (inviteUser == null ? "null" : inviteUser.toString()) + '\'' +
                ", callType=" + callType +
                ", mediaType=" + mediaType +
                ", SecretChat=" + secretChat +
                ", extra='" + extra + '\'' +
                ", callUserProfileList=" + userStr.toString() + '\'' +
                ", callingUserId=" + callingUserId + '\'' +
                ", ClientCallId=" + clientCallId + '\'' +
                '}';
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Logs every status change with the call id and the new status name.
     */
    public void setStatus(CallSessionStatus status) {
        this.status = status;

        CallLog.logLocalSuccessRaw("CallProcessLog",
                "callId|desc",
                callId,
                "setCallSessionStatus : " + this.status.name());
    }

    public void setCallType(ConversationType callType) {
        this.callType = callType;
    }

    public void setMediaType(RCRTCMediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setClientCallId(String clientCallId) {
        this.clientCallId = clientCallId;
    }
}
