/*
 * Holds the client-side state of one audio/video call: call type, media type, inviter, secret-chat
 * setting, extra, calling user, session status and a cached list of participants. Two server-fed
 * methods reconcile the cache with a JSON snapshot. pullKvMsgToUpdateCallSessionEvery30s rewrites
 * the session fields, raises status-change events for other users and adds unknown ones.
 * receiveNetworkCompensationToUpdateCallSession changes only the session status and logs
 * differences. In both, the current user's entry goes to CallUtils.localUserStatusChange after the
 * others instead of being compared. updateUserInfo and the addInviteSuccessRemoteUser overloads
 * edit the participant list directly.
 */
package cn.rongcloud.calllib.impl;

import android.text.TextUtils;

import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallType;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCCallUserSessionStatus;
import cn.rongcloud.calllib.api.RCInviteUser;
import cn.rongcloud.calllib.api.RCSecretChat;
import cn.rongcloud.calllib.api.RCTargetInfo;
import cn.rongcloud.calllib.api.RCTargetType;
import cn.rongcloud.calllib.api.RCUserData;
import cn.rongcloud.calllib.api.RongCallSession;
import cn.rongcloud.calllib.im.IMManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallSessionImpl extends RongCallSession {

    /**
     * Set once by a constructor; also used as the call id in the status log of
     * setCallSessionStatus.
     */
    private final String  mCallId;

    private RCCallType          mCallType;
    private RCRTCMediaType      mMediaType;
    private RCSecretChat        mSecretChat;
    private String              mExtra;
    /**
     * Participant cache shared by every method here. The full constructor stores the passed list
     * as is, so entries added later also appear in the caller's list.
     */
    private List<RCCallUser>    mCallUserArrayList     = new ArrayList<>();
    private RCInviteUser        mInviteUserInfo;
    private String              mCallingUserId;
    private String              mClientCallId;
    private RCCallSessionStatus mCallSessionStatus     = RCCallSessionStatus.NONE;
    /**
     * Only written by setNeedCompensateHangup and only read by needCompensateHangup; nothing else
     * in this class uses it.
     */
    private boolean             mNeedCompensateHangup = false;
    /**
     * Public and also returned by isFromPush(), so the field and the getter always agree.
     */
    public boolean             isFromPush        = false;


    /**
     * Type and media type arrive as int codes and are converted with RCCallType.setValue and
     * RCRTCMediaType.getMediaType; the other arguments are stored unchanged.
     */
    public CallSessionImpl(String callId, RCInviteUser inviteUserInfo, int callType, int mediaType,
                           RCSecretChat secretChat, String extra, List<RCCallUser> callUserArrayList,
                           String callingUserId, boolean isFromPush) {
        this.mCallId = callId;
        this.mInviteUserInfo = inviteUserInfo;
        this.mCallType = RCCallType.setValue(callType);
        this.mMediaType = RCRTCMediaType.getMediaType(mediaType);
        this.mSecretChat = secretChat;
        this.mExtra = extra;
        this.mCallUserArrayList = callUserArrayList;
        this.mCallingUserId = callingUserId;
        this.isFromPush = isFromPush;
    }

    /**
     * Leaves type, media type, inviter, secret chat and caller unset; getInviteUser and
     * getSecretChat return default objects while those two fields are null.
     */
    public CallSessionImpl() {
        this.mCallId = "";
    }

    /**
     * Parses data as JSON and overwrites the session fields, then reconciles each listed user
     * against the cache. key is logged and passed on as the call id. A JSONException is caught and
     * logged, so fields assigned before the failing step keep their new values.
     */
    public void pullKvMsgToUpdateCallSessionEvery30s(String key, String data, RCCallClientImpl rongCallClient) {
        CallReportUtil.libStatus("CallProcessLog", "desc", "pullKvMsgToUpdateCallSessionEvery30s()");
        try {
            JSONObject jsonObject = new JSONObject(data);
            mInviteUserInfo = new InviteUserInfoImpl(jsonObject);

            int callType = jsonObject.optInt("callType");
            // Any nonzero code means GROUP; a missing key reads as 0 and so gives PRIVATE. For
            // example callType 1 gives GROUP. This mapping differs from the RCCallType.setValue
            // lookup used by the constructor.
            mCallType = callType == 0 ? RCCallType.PRIVATE : RCCallType.GROUP;

            int mediaType = jsonObject.optInt("mediaType");
            // Same rule as the call type: 0 or a missing key gives AUDIO, any other value gives
            // VIDEO.
            mMediaType = mediaType == 0 ? RCRTCMediaType.AUDIO : RCRTCMediaType.VIDEO;

            mSecretChat = new RCSecretChat(jsonObject);
            mCallSessionStatus = RCCallSessionStatus.getCallSessionStatus(jsonObject.optInt("callStatus"));
            mCallingUserId = jsonObject.optString("callingUserId");
            mExtra = jsonObject.optString("extra");

            JSONArray dialogArray = jsonObject.optJSONArray("callDialogEntitys");
            // An absent dialog array counts as length 0, so the dialog loop at the end does
            // nothing.
            int dialogArrayLen = dialogArray == null ? 0 : dialogArray.length();

            JSONArray callSessionUsers = jsonObject.optJSONArray("callSessionUsers");

            // An empty or missing user list is only logged. Processing goes on with no users, so
            // no events are raised and no local status change is sent.
            if (callSessionUsers == null || callSessionUsers.length() == 0) {
                CallReportUtil.libError("CallProcessLog",
                        "callId|value|desc",
                        new Object[]{key, data, "pullKvMsgToUpdateCallSessionEvery30s(). callSessionUsers is empty"});
            }

            int listLen = callSessionUsers == null ? 0 : callSessionUsers.length();

            // whether the current user is among the session users
            boolean containsCurrentUser = false;

            // A separate first pass is needed because each event below carries
            // containsCurrentUser, and the current user may come after other users in the array.
            for (int j = 0; j < listLen; j++) {
                JSONObject item = callSessionUsers.getJSONObject(j);
                String userId = item.optString("userId");
                if (TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                    containsCurrentUser = true;
                    break;
                }
            }

            RCCallUserImpl mySelf = null;
            for (int i = 0; i < listLen; i++) {
                JSONObject item = callSessionUsers.getJSONObject(i);
                String userId = item.optString("userId");
                if (TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                    // Only remembered here, so the local update runs after every other user is
                    // handled. If the current user appears twice, the later item wins.
                    mySelf = new RCCallUserImpl(item);
                } else {
                    //如果这个人的状态和缓存中的状态严重不一样I, 你要通知到业务方
                    //自己的不处理. 自己有自己单独的要处理的地方
                    RCCallUserSessionStatus serverUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(item.optInt("sessionStatus", -1));

                    boolean found = false;
                    // The scan has no break, so duplicate cached entries for one id are each
                    // compared and can each raise an event.
                    for (RCCallUser tmp : mCallUserArrayList) {
                        if (TextUtils.equals(tmp.getUserId(), userId)) {
                            found = true;
                            // On a mismatch the event carries the server status but the cached end
                            // reason. The cached entry itself is not changed here.
                            if (serverUserStatus != tmp.getUserSessionStatus()) {
                                CallReportUtil.libStatus("CallProcessLog",
                                        "callId|userId|serverUserStatus|endCallReason|desc",
                                        key, userId, serverUserStatus.getValue(), tmp.getEndCallReason().name(), "pullKvMsgToUpdateCallSessionEvery30s(). User status is inconsistent");
                                CallUtils.sendReceiveUserStatusChangeEvent(rongCallClient, key, userId, serverUserStatus.getValue(), tmp.getEndCallReason(), containsCurrentUser);
                            }
                        }
                    }

                    if (!found) {
                        // The reason comes from the top-level sysStatus (default -1), not from the
                        // user's item. The target also comes from the top-level targetId and
                        // targetType, so every new user in one pull gets the same reason and
                        // target.
                        RCCallReason serverUserCallReason = RCCallReason.valueOf(jsonObject.optInt("sysStatus", -1));
                        String targetId = jsonObject.optString("targetId");
                        int targetType = jsonObject.optInt("targetType");
                        RCCallUserImpl newUser = new RCCallUserImpl(userId, serverUserStatus, serverUserCallReason,
                                new RCTargetInfo(targetId, RCTargetType.setValue(targetType)));
                        mCallUserArrayList.add(newUser);
                        CallReportUtil.libStatus("CallProcessLog",
                                "callId|userId|serverUserStatus|endCallReason|desc",
                                key, userId, serverUserStatus.getValue(), serverUserCallReason.name(), "pullKvMsgToUpdateCallSessionEvery30s(). user not found");
                        CallUtils.sendReceiveUserStatusChangeEvent(rongCallClient, key, userId, serverUserStatus.getValue(), serverUserCallReason, containsCurrentUser);
                    }
                }
            }

            // Applied last, after all other users' events have been raised.
            if (mySelf != null) {
                CallUtils.localUserStatusChange(rongCallClient, key, mySelf);
            }

            // Each dialog entry is passed on as a JSON string; entries that are not objects are
            // skipped.
            for (int i = 0; i < dialogArrayLen; i++) {
                JSONObject jsonObject1 = dialogArray.optJSONObject(i);
                if (jsonObject1 != null) {
                    CallUtils.dialogDownCall(rongCallClient, jsonObject1.toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The key logged here is a fixed label, not the call id.
            CallReportUtil.libError("CallProcessLog", "key|value|desc", new Object[]{"pullKvMsgEvery30s", data, e});
        }

    }

    /**
     * Unlike the pull path, this only replaces the session status. It reports other users whose
     * status differs and raises events for them, but unknown users are neither added nor
     * announced. Any exception is caught and logged.
     */
    public void receiveNetworkCompensationToUpdateCallSession(String key, String data, RCCallClientImpl rongCallClient) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // throws if callStatus is missing
            jsonObject.getInt("callStatus");
            // Because getInt above aborts on a missing or non-numeric callStatus, this line only
            // runs when the key holds a number.
            mCallSessionStatus = RCCallSessionStatus.getCallSessionStatus(jsonObject.optInt("callStatus"));

            JSONArray callSessionUsers = jsonObject.optJSONArray("callSessionUsers");

            if (callSessionUsers == null || callSessionUsers.length() == 0) {
                CallReportUtil.libError("networkCompensationData",
                        "callId|value|desc",
                        new Object[]{key, data, "receiveNetworkCompensationMainLineProcess(). callSessionUsers is empty"});
            }

            int listLen = callSessionUsers == null ? 0 : callSessionUsers.length();

            // whether the current user is among the session users
            boolean containsCurrentUser = false;

            for (int j = 0; j < listLen; j++) {
                JSONObject item = callSessionUsers.getJSONObject(j);
                String userId = item.optString("userId");
                if (TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                    containsCurrentUser = true;
                    break;
                }
            }

            RCCallUserImpl mySelf = null;
            for (int i = 0; i < listLen; i++) {
                JSONObject item = callSessionUsers.getJSONObject(i);
                String userId = item.optString("userId");
                if (TextUtils.equals(userId, IMManager.getInstance().getCurrentUserId())) {
                    mySelf = new RCCallUserImpl(item);
                } else {
                    //如果这个人的状态和缓存中的状态严重不一样, 你要通知到业务方
                    //自己的不处理. 自己有自己单独的要处理的地方
                    RCCallUserSessionStatus serverUserStatus = RCCallUserSessionStatus.getCallUserSessionStatus(item.optInt("sessionStatus", -1));

                    boolean found = false;
                    for (RCCallUser tmp : mCallUserArrayList) {
                        if (TextUtils.equals(tmp.getUserId(), userId)) {
                            found = true;
                            if (serverUserStatus != tmp.getUserSessionStatus()) {
                                CallReportUtil.libStatus("networkCompensationData",
                                        "callId|userId|serverUserStatus|endCallReason|desc",
                                        key, userId, serverUserStatus.getValue(), tmp.getEndCallReason().name(), "receiveNetworkCompensationToUpdateCallSession(). User status is inconsistent");
                                CallUtils.sendReceiveUserStatusChangeEvent(rongCallClient, key, userId, serverUserStatus.getValue(), tmp.getEndCallReason(), containsCurrentUser);
                            }
                        }
                    }

                    // Unknown users are only logged here; the cache is not changed and no event is
                    // sent.
                    if (!found) {
                        RCCallReason serverUserCallReason = RCCallReason.valueOf(jsonObject.optInt("sysStatus", -1));
                        CallReportUtil.libStatus("networkCompensationData",
                                "callId|userId|serverUserStatus|endCallReason|desc",
                                key, userId, serverUserStatus.getValue(), serverUserCallReason.name(), "receiveNetworkCompensationToUpdateCallSession(). user not found");
                    }
                }
            }
            // As in the pull path, the local user's update runs after all others.
            if (mySelf != null) {
                CallUtils.localUserStatusChange(rongCallClient, key, mySelf);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("networkCompensationData",
                    "callId|json|desc",
                    new Object[]{key, data, "receiveNetworkCompensationToUpdateCallSession()." + e});
        }
    }

    public void setCallSessionStatus(RCCallSessionStatus callSessionStatus) {
        mCallSessionStatus = callSessionStatus;
        CallReportUtil.libStatusPrint("CallProcessLog", "callId|desc",
                mCallId, "setCallSessionStatus : " + mCallSessionStatus.name());
    }

    /**
     * Linear scan by exact equals on each id; used by the List overload of
     * addInviteSuccessRemoteUser to find cached entries being replaced.
     */
    private boolean containUser(List<RCCallUser> users, String userId) {
        for (RCCallUser user : users) {
            if (user.getUserId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Every user is followed by " , ", including the last one.
        StringBuilder usersBuffer = new StringBuilder();
        usersBuffer.append("[ ");
        for (RCCallUser item : mCallUserArrayList){
            usersBuffer.append(item.toString());
            usersBuffer.append(" , ");
        }
        usersBuffer.append(" ]");

        String callUserArrayListLog = usersBuffer.toString();
        return "CallSessionImpl{" +
                "callId='" + mCallId + '\'' +
                ", InviteUser='" + (mInviteUserInfo == null ? "null" : mInviteUserInfo.toString()) + '\'' +
                ", callType=" + mCallType +
                ", mediaType=" + mMediaType +
                ", SecretChat=" + mSecretChat +
                ", extra='" + mExtra + '\'' +
                ", callUserProfileList=" + callUserArrayListLog + '\''+
                ", callingUserId=" + mCallingUserId + '\'' +
                ", ClientCallId=" + mClientCallId + '\'' +
                '}';
    }

    /**
     * Updates only the first cached entry with this id and returns true only if its status or
     * reason changed. For example, with a cached INVITED/INVITED entry, calling with
     * INVITED/INVITED returns false and logs nothing. An unknown id is appended with a null target
     * and also returns false.
     */
    public boolean updateUserInfo(String userId,
                                  RCCallUserSessionStatus status,
                                  RCCallReason reason){
        boolean isHaveUpdate = false;
        boolean isHave = false;
        for (RCCallUser user : mCallUserArrayList) {
            // Null entries are skipped. A matching entry is cast to RCCallUserImpl to call its
            // setters.
            if (user != null && TextUtils.equals(user.getUserId(), userId)) {

                RCCallUserSessionStatus currentUserSessionStatus = user.getUserSessionStatus();
                RCCallReason currentCallReason = user.getEndCallReason();

                // Compares the numeric values rather than the enum instances.
                if (currentUserSessionStatus.getValue() != status.getValue() || currentCallReason.getValue() != reason.getValue()){
                    isHaveUpdate = true;
                    RCCallUserImpl mUserImpl = (RCCallUserImpl)user;
                    mUserImpl.setUserSessionStatus(status);
                    mUserImpl.setEndCallReason(reason);

                    CallReportUtil.libStatus("CallProcessLog",
                            "desc|userId|currentSessionStatus|currentCallReason|newSessionStatus|newCallReason",
                            "updateUserCacheStatus", userId, currentUserSessionStatus,
                            currentCallReason, status, reason);
                }
                isHave = true;
                break;
            }
        }

        if (!isHave){
            RCCallUserImpl callUserInfo = new RCCallUserImpl(userId, status, reason, null);
            mCallUserArrayList.add(callUserInfo);
        }

        return isHaveUpdate;
    }

    /**
     * Adds only remote users whose ids are not already cached, each as INVITED with reason INVITED
     * and its own target info. Cached entries are left untouched. Two items with the same id in
     * remoteUserList are both added, since only the cache is checked.
     */
    public void addInviteSuccessRemoteUser(ArrayList<RCUserData> remoteUserList) {
        List<RCCallUser> callUserList = new ArrayList<>(remoteUserList.size());

        for (RCUserData remote : remoteUserList) {
            boolean isFound = false;
            for (RCCallUser user: mCallUserArrayList) {
                if (TextUtils.equals(remote.getUserId(), user.getUserId())) {
                    isFound = true;
                    break;
                }
            }

            if (!isFound) {
                callUserList.add(new RCCallUserImpl(remote.getUserId(),
                        RCCallUserSessionStatus.INVITED,
                        RCCallReason.INVITED,
                        remote.getTargetInfo()));
            }
        }
        // New entries go at the end in remoteUserList order.
        mCallUserArrayList.addAll(callUserList);
    }

    /**
     * Entries in userList replace cached entries with the same id and are appended at the end. If
     * userList is empty, nothing is added at all.
     */
    public void addInviteSuccessRemoteUser(List<RCCallUser> userList){

        if (mCallUserArrayList == null || userList == null){
            return;
        }

        int size = mCallUserArrayList.size();
        int mapSize = userList.size();

        if (mapSize <= 0) {
            return;
        }

        /**
         * 说明, callUserArrayList 中与 userList 重复的用户会被移除, 以 userList 中的为准.
         * */
        List<Integer> deleteIndexes = new ArrayList<>();
        // Indexes are collected in ascending order. For example, cache [a,b,c] and userList [c,a]
        // give indexes [0,2]. Index 2 is removed, then 0, leaving [b], and the append yields
        // [b,c,a].
        for (int i = 0; i < size; i++) {
            if (containUser(userList, mCallUserArrayList.get(i).getUserId())) {
                deleteIndexes.add(i);
            }
        }
        int len = deleteIndexes.size();
        if (len > 0) {
            // remove from the back so earlier indexes stay valid
            for (int i = len - 1; i >= 0; i--) {
                int deleteIndex = deleteIndexes.get(i);
                // deleteIndex is an int, so remove(int) removes by position. An Integer argument
                // would call remove(Object) and match nothing.
                mCallUserArrayList.remove(deleteIndex);
            }
        }

        mCallUserArrayList.addAll(userList);
    }

    /**
     * Returns NONE when no non-null entry has this id; otherwise returns the first match's status.
     */
    public RCCallUserSessionStatus getUserSessionStatus(String userId){
        RCCallUserSessionStatus callUserSessionStatus = RCCallUserSessionStatus.NONE;
        for (RCCallUser user : mCallUserArrayList) {
            if (user != null && TextUtils.equals(user.getUserId(), userId)) {
                callUserSessionStatus = ((RCCallUserImpl)user).getUserSessionStatus();
                break;
            }
        }
        return callUserSessionStatus;
    }

    @Override
    public String getCallId() {
        return mCallId;
    }

    public RCCallSessionStatus getCallSessionStatus() {
        return mCallSessionStatus;
    }

    @Override
    public RCCallType getCallType() {
        return mCallType;
    }

    @Override
    public List<RCCallUser> getCallUsers() {
        // A new list, so callers cannot add or remove cache entries; the user objects inside are
        // shared.
        return new ArrayList<>(mCallUserArrayList);
    }

    @Override
    public String getCallingUserId() {
        return mCallingUserId;
    }

    @Override
    public String getClientCallId() {
        return mClientCallId;
    }

    public String getExtra() {
        return mExtra;
    }

    @Override
    public RCInviteUser getInviteUser() {
        // Returns a placeholder inviter with empty id and nickname while none is set.
        return mInviteUserInfo == null ? new InviteUserInfoImpl("", "") : mInviteUserInfo;
    }

    @Override
    public RCRTCMediaType getMediaType() {
        return mMediaType;
    }


    @Override
    public RCSecretChat getSecretChat() {
        // Returns a non-secret default with an empty second argument while none is set.
        return mSecretChat == null ? new RCSecretChat(false, "") : mSecretChat;
    }

    @Override
    public boolean isFromPush() {
        return isFromPush;
    }

    public boolean needCompensateHangup() {
        return mNeedCompensateHangup;
    }

    public void setCallType(RCCallType callType) {
        mCallType = callType;
    }

    public void setClientCallId(String clientCallId) {
        mClientCallId = clientCallId;
    }

    public void setMediaType(RCRTCMediaType mediaType) {
        mMediaType = mediaType;
    }

    public void setNeedCompensateHangup(boolean bool) {
        mNeedCompensateHangup = bool;
    }
}
