// Stand-in (stubs/): the call-signal service of the RongCloud IM server (the "group call signal"
// channel that RongCoreClient.sendGroupCallSignalInfo reaches), in-process beside ImService.
package io.rong.imlib.service;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.function.Consumer;

/**
 * The IM server's call service for one ImService: it keeps the calls (who takes part, with each
 * user's session status and end reason) and answers the signals that clients send (startSingleCall,
 * ringCall, acceptCall, hangupCall, getCallStatus ...) in the reply form the client reads
 * ({"code":0,"data":{...}}). Each change of a call is pushed to the users of the call who listen,
 * as the server pushes them: pubInviteCall to an invited user, statusDownCall with the call's users
 * (changed = 1 for those whose status changed) to every user of the call.
 *
 * Status values are the client's CallUserStatus / CallSessionStatus values; end reasons the client's
 * CallState values (call.model).
 */
public final class CallSignalService {

    static final int CALLING = 100;
    static final int INVITED = 101;
    static final int RINGING = 102;
    /** A callee on another call who is rung all the same (call waiting); also the reason of their busy hang-up. */
    static final int BUSY_LINE_RINGING = 103;
    static final int CONNECTING = 200;
    static final int ON_CALL = 300;
    /** A user's system status in a call: on a phone call, phone call ended (CallState). */
    static final int ON_PHONE = 301;
    static final int ON_PHONE_ENDED = 302;
    static final int ENDED = 1000;
    static final int NO_ANSWER = 1001;
    static final int MISSED = 1002;
    static final int CANCELED = 1003;
    static final int DECLINED = 1004;
    /** Conversation types of a one-to-one and a group call (call.model.ConversationType). */
    static final int PRIVATE = 0;
    static final int GROUP = 1;

    private static final Map<ImService, CallSignalService> BY_SERVICE = new WeakHashMap<>();

    /** The call service of the IM service, made on first use. */
    public static synchronized CallSignalService of(ImService service) {
        return BY_SERVICE.computeIfAbsent(service, s -> new CallSignalService());
    }

    private static final class Member {
        int status;
        int sysStatus = -1;
        boolean changed = true;
        /** When the user came into the connected call and left it (0: not yet): the user's own duration. */
        long joinTime;
        long leaveTime;

        Member(int status) {
            this.status = status;
        }
    }

    private static final class Call {
        final String callId;
        final String callingUserId;
        final int callType;
        final int mediaType;
        final String extra;
        int callStatus = CALLING;
        final Map<String, Member> members = new LinkedHashMap<>();
        final long startTime = System.currentTimeMillis();
        long connectTime;
        long endTime;
        /** When the call last changed: the call records sync by it. */
        long syncTime = startTime;

        Call(String callId, String callingUserId, int callType, int mediaType, String extra) {
            this.callId = callId;
            this.callingUserId = callingUserId;
            this.callType = callType;
            this.mediaType = mediaType;
            this.extra = extra;
        }
    }

    private final Map<String, Call> calls = new HashMap<>();
    private final Map<String, Consumer<Map<String, String>>> listeners = new HashMap<>();
    /** The server's own clock (ms): the host's unless set. */
    private volatile java.util.function.LongSupplier clock = System::currentTimeMillis;

    public void setClock(java.util.function.LongSupplier clock) {
        this.clock = clock;
    }

    /** The user's client listens for pushed signals (one listener a user; null stops listening). */
    public synchronized void listen(String userId, Consumer<Map<String, String>> listener) {
        if (listener == null) {
            listeners.remove(userId);
        } else {
            listeners.put(userId, listener);
        }
    }

    /**
     * One signal of userId's client; returns the reply text. Unknown signals and calls answer with a
     * non-zero code, as the server does.
     */
    public String request(String userId, String targetId, String signalName, String signalInfo) {
        JSONObject info;
        try {
            info = signalInfo == null || signalInfo.isEmpty() ? new JSONObject() : new JSONObject(signalInfo);
        } catch (JSONException e) {
            return reply(40001, "signalInfo is not JSON", null);
        }
        Map<String, Map<String, String>> pushes = new LinkedHashMap<>();
        String reply;
        synchronized (this) {
            reply = handle(userId, signalName, info, pushes);
        }
        deliver(pushes);
        if (("acceptCall".equals(signalName) || "joinCall".equals(signalName)) && !pushes.isEmpty()) {
            // Heard connecting, the user who accepted is then in the call, as the RTC server reports the join.
            pushes.clear();
            synchronized (this) {
                reply = changeStatus(userId, info.optString("callId"), ON_CALL, -1, pushes);
            }
            deliver(pushes);
        }
        return reply;
    }

    private String handle(String userId, String signalName, JSONObject info, Map<String, Map<String, String>> pushes) {
        switch (signalName) {
            case "startSingleCall":
                return startSingleCall(userId, info, pushes);
            case "startGroupCall":
                return startGroupCall(userId, info, pushes);
            case "inviteCall":
                return inviteCall(userId, info, pushes);
            case "ringCall":
                return changeStatus(userId, info.optString("callId"), RINGING, -1, pushes);
            case "acceptCall":
            // A member joining the call (a group call's join) is in it as one who accepts.
            case "joinCall":
                return changeStatus(userId, info.optString("callId"), CONNECTING, -1, pushes);
            case "hangupCall":
                return hangup(userId, info.optString("callId"), info.optInt("sysStatus", -1), -1, pushes);
            case "statusUpCall":
                // The client's ring timeout: the caller's no answer, the callee's missed call.
                return info.optInt("sessionStatus") >= ENDED
                        ? hangup(userId, info.optString("callId"), -1, info.optInt("sessionStatus"), pushes)
                        : reply(40002, "not an end status", null);
            case "getCallStatus": {
                Call call = calls.get(info.optString("callId"));
                return call == null ? reply(41010, "call not found", null) : reply(0, null, statusJson(call, null));
            }
            case "queryUserHasCall":
                return queryUserHasCall(userId);
            case "getUserCallStateList":
                return userCallStateList(userId);
            case "getCallTimeInfo": {
                // The call's time so far, in seconds, from its connect time.
                Call call = calls.get(info.optString("callId"));
                return call == null || call.connectTime == 0 ? reply(41010, "call not connected", null)
                        : reply(0, null, new JSONObject(Map.of("duration", (System.currentTimeMillis() - call.connectTime) / 1000,
                        "needToRequestAgain", false)));
            }
            case "getCallSrvTimeStamp":
                return reply(0, null, new JSONObject(Map.of("syncTime", clock.getAsLong())));
            case "syncCallLog":
                return syncCallLog(userId, info.optLong("syncTime"), info.optInt("pageSize", 20));
            case "sysStatusUp":
                // A callee rung on a busy line hangs up the waiting call with that reason.
                if (info.optInt("sysStatus") == BUSY_LINE_RINGING) {
                    return hangup(userId, info.optString("callId"), BUSY_LINE_RINGING, -1, pushes);
                }
                // A user's phone call (on the phone / ended) is forwarded to the call's users.
                if (info.optInt("sysStatus") == ON_PHONE || info.optInt("sysStatus") == ON_PHONE_ENDED) {
                    return systemStatus(userId, info.optString("callId"), info.optInt("sysStatus"), pushes);
                }
                // fall through
            case "reportDownDataAck":
            // A client's report of the call's events (its first frame...).
            case "eventUpCall":
                return calls.containsKey(info.optString("callId")) ? reply(0, null, new JSONObject())
                        : reply(41010, "call not found", null);
            default:
                return reply(40400, "signal not served: " + signalName, null);
        }
    }

    private String startSingleCall(String userId, JSONObject info, Map<String, Map<String, String>> pushes) {
        String calleeId = info.optString("toUserId");
        JSONArray toUsers = info.optJSONArray("toUsers");
        if (calleeId.isEmpty() && toUsers != null && toUsers.length() > 0) {
            calleeId = toUsers.optJSONObject(0) == null ? "" : toUsers.optJSONObject(0).optString("userId");
        }
        if (calleeId.isEmpty() || calleeId.equals(userId)) {
            return reply(40002, "no callee", null);
        }
        Call call = new Call(UUID.randomUUID().toString(), userId, PRIVATE, info.optInt("mediaType"),
                info.optString("extra"));
        call.members.put(userId, new Member(CALLING));
        // A callee in another call is rung all the same (busy line ringing); the caller learns it
        // from the answer's busylineUsers.
        boolean busy = busy(calleeId);
        Member callee = new Member(busy ? BUSY_LINE_RINGING : INVITED);
        if (busy) {
            callee.sysStatus = BUSY_LINE_RINGING;
        }
        call.members.put(calleeId, callee);
        calls.put(call.callId, call);
        pushes.put(calleeId, Collections.singletonMap("pubInviteCall", inviteJson(call).toString()));
        JSONObject data = statusJson(call, null);
        try {
            JSONArray busyUsers = new JSONArray();
            if (busy) {
                busyUsers.put(data.getJSONArray("callSessionUsers").getJSONObject(1));
            }
            data.put("busylineUsers", busyUsers);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply(0, null, data);
    }

    /** A group call: every user of toUsers who is not in another call is invited (rung). */
    private String startGroupCall(String userId, JSONObject info, Map<String, Map<String, String>> pushes) {
        JSONArray toUsers = info.optJSONArray("toUsers");
        Call call = new Call(UUID.randomUUID().toString(), userId, GROUP, info.optInt("mediaType"),
                info.optString("extra"));
        call.members.put(userId, new Member(CALLING));
        for (int i = 0; toUsers != null && i < toUsers.length(); i++) {
            JSONObject to = toUsers.optJSONObject(i);
            String calleeId = to == null ? "" : to.optString("userId");
            if (!calleeId.isEmpty() && !calleeId.equals(userId) && !call.members.containsKey(calleeId)) {
                call.members.put(calleeId, new Member(busy(calleeId) ? DECLINED : INVITED));
            }
        }
        calls.put(call.callId, call);
        String invite = inviteJson(call).toString();
        for (Map.Entry<String, Member> member : call.members.entrySet()) {
            if (member.getValue().status == INVITED) {
                pushes.put(member.getKey(), Collections.singletonMap("pubInviteCall", invite));
            }
        }
        return reply(0, null, statusJson(call, null));
    }

    /**
     * A user in the call invites more users: those not in it are rung (one in another call declines
     * as busy, as in a group start); the call's users learn it from the status push.
     */
    private String inviteCall(String userId, JSONObject info, Map<String, Map<String, String>> pushes) {
        Call call = calls.get(info.optString("callId"));
        Member inviter = call == null ? null : call.members.get(userId);
        if (inviter == null || inviter.status >= ENDED || call.callStatus == ENDED) {
            return reply(41010, "call not found", null);
        }
        for (Member m : call.members.values()) {
            m.changed = false;
        }
        JSONArray toUsers = info.optJSONArray("toUsers");
        for (int i = 0; toUsers != null && i < toUsers.length(); i++) {
            JSONObject to = toUsers.optJSONObject(i);
            String calleeId = to == null ? "" : to.optString("userId");
            Member old = call.members.get(calleeId);
            if (!calleeId.isEmpty() && (old == null || old.status >= ENDED)) {
                call.members.put(calleeId, new Member(busy(calleeId) ? DECLINED : INVITED));
            }
        }
        call.syncTime = System.currentTimeMillis();
        pushStatus(call, pushes);
        String invite = inviteJson(call).toString();
        for (Map.Entry<String, Member> member : call.members.entrySet()) {
            if (member.getValue().changed && member.getValue().status == INVITED) {
                pushes.put(member.getKey(), Collections.singletonMap("pubInviteCall", invite));
            }
        }
        try {
            // The other users in the call get a pubInviteCall listing only the invited (their client's receivedInviteCall).
            String invited = inviteJson(call).put("inviteUserId", userId)
                    .put("callSessionUsers", statusJson(call, null, true).get("callSessionUsers")).toString();
            for (Map.Entry<String, Member> member : call.members.entrySet()) {
                if (!member.getValue().changed && member.getValue().status < ENDED && !member.getKey().equals(userId)) {
                    Map<String, String> push = new LinkedHashMap<>(pushes.get(member.getKey()));
                    push.put("pubInviteCall", invited);
                    pushes.put(member.getKey(), push);
                }
            }
            return reply(0, null, statusJson(call, info.optString("cseqId", null)).put("busylineUsers", new JSONArray()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean busy(String userId) {
        for (Call call : calls.values()) {
            Member member = call.members.get(userId);
            if (member != null && member.status < ENDED && call.callStatus != ENDED) {
                return true;
            }
        }
        return false;
    }

    /** userId's status in the call becomes status; the one-to-one call connects when the callee accepts. */
    private String changeStatus(String userId, String callId, int status, int sysStatus,
                                Map<String, Map<String, String>> pushes) {
        Call call = calls.get(callId);
        Member member = call == null ? null : call.members.get(userId);
        if (member == null || member.status >= ENDED || call.callStatus == ENDED) {
            return reply(41010, "call not found", null);
        }
        for (Member m : call.members.values()) {
            m.changed = false;
        }
        member.status = status;
        member.sysStatus = sysStatus;
        member.changed = true;
        if (status == ON_CALL) {
            // Connected: the user is in the call, and so is a caller still waiting (in a one-to-one
            // call, both users).
            for (Map.Entry<String, Member> entry : call.members.entrySet()) {
                Member m = entry.getValue();
                if (m.status < ENDED && (call.callType == PRIVATE || m.status == CALLING)) {
                    m.status = ON_CALL;
                    m.changed = true;
                }
                if (m.status == ON_CALL && m.joinTime == 0) {
                    m.joinTime = System.currentTimeMillis();
                }
            }
            call.callStatus = ON_CALL;
            call.connectTime = System.currentTimeMillis();
        }
        call.syncTime = System.currentTimeMillis();
        pushStatus(call, pushes);
        return reply(0, null, statusJson(call, null));
    }

    /** userId's system status in the call becomes sysStatus (their session status stays), pushed to the call's users. */
    private String systemStatus(String userId, String callId, int sysStatus, Map<String, Map<String, String>> pushes) {
        Call call = calls.get(callId);
        Member member = call == null ? null : call.members.get(userId);
        if (member == null || member.status >= ENDED) {
            return reply(41010, "call not found", null);
        }
        for (Member m : call.members.values()) {
            m.changed = false;
        }
        member.sysStatus = sysStatus;
        member.changed = true;
        pushStatus(call, pushes);
        return reply(0, null, new JSONObject());
    }

    /**
     * userId leaves the call: before an answer the caller's leaving is a cancel and a callee's a
     * decline, after it an end. A call with fewer than two users left in it ends; the others learn
     * it from the push and leave themselves.
     */
    private String hangup(String userId, String callId, int sysStatus, int status,
                          Map<String, Map<String, String>> pushes) {
        Call call = calls.get(callId);
        Member member = call == null ? null : call.members.get(userId);
        if (member == null || member.status >= ENDED) {
            return reply(41010, "call not found", null);
        }
        for (Member m : call.members.values()) {
            m.changed = false;
        }
        boolean answered = call.callStatus == ON_CALL || call.callStatus == ENDED;
        int ownStatus = status >= ENDED ? status : sysStatus == NO_ANSWER ? NO_ANSWER
                : answered ? ENDED : userId.equals(call.callingUserId) ? CANCELED : DECLINED;
        member.status = ownStatus;
        member.sysStatus = sysStatus >= 0 ? sysStatus : ownStatus;
        member.changed = true;
        member.leaveTime = System.currentTimeMillis();
        int inCall = 0;
        for (Member m : call.members.values()) {
            if (m.status < ENDED) {
                inCall++;
            }
        }
        // A caller who leaves before anyone answered ends the call (a group call too).
        boolean callerCancels = !answered && userId.equals(call.callingUserId);
        if ((inCall < 2 || callerCancels) && call.callStatus != ENDED) {
            call.callStatus = ENDED;
            call.endTime = System.currentTimeMillis();
            // The users left in the call keep the outcome in their records (a callee whose caller
            // cancelled or gave up missed it, a caller whose callee missed it had no answer); they
            // are not pushed as changed, their clients end the call.
            for (Member m : call.members.values()) {
                if (m.status < ENDED) {
                    m.leaveTime = call.endTime;
                    m.status = answered ? ENDED : ownStatus == CANCELED || ownStatus == NO_ANSWER ? MISSED
                            : ownStatus == MISSED ? NO_ANSWER : ownStatus;
                }
            }
        }
        call.syncTime = System.currentTimeMillis();
        pushStatus(call, pushes);
        return reply(0, null, new JSONObject());
    }

    /**
     * The user's call records that changed after syncTime, oldest change first, a page at a time:
     * {"callLogList":[...],"hasMore":0|1,"maxTime":...}.
     */
    /** Whether the user is in a call not ended (on any device): 2 in the call, 1 calling or rung, 0 none. */
    private String queryUserHasCall(String userId) {
        int stage = 0;
        for (Call call : calls.values()) {
            Member member = call.members.get(userId);
            if (member != null && member.status < ENDED && call.callStatus != ENDED) {
                stage = Math.max(stage, member.status >= CONNECTING ? 2 : 1);
            }
        }
        try {
            return reply(0, null, new JSONObject().put("hasCallStage", stage));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's calls that have not ended, with the user's own status in each. */
    private String userCallStateList(String userId) {
        JSONArray list = new JSONArray();
        try {
            for (Call call : calls.values()) {
                Member member = call.members.get(userId);
                if (member == null || member.status >= ENDED || call.callStatus == ENDED) {
                    continue;
                }
                JSONObject record = new JSONObject();
                record.put("callId", call.callId);
                record.put("callType", call.callType);
                record.put("callStatus", call.callStatus);
                record.put("mediaType", call.mediaType);
                record.put("syncTime", call.syncTime);
                record.put("crtTime", call.startTime);
                record.put("callingUserId", call.callingUserId);
                record.put("userSessionStatus", member.status);
                record.put("callUserIds", new JSONArray(call.members.keySet()));
                list.put(record);
            }
            return reply(0, null, new JSONObject().put("callStateList", list));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private String syncCallLog(String userId, long syncTime, int pageSize) {
        java.util.List<Call> changed = new java.util.ArrayList<>();
        for (Call call : calls.values()) {
            if (call.members.containsKey(userId) && call.syncTime > syncTime) {
                changed.add(call);
            }
        }
        changed.sort((a, b) -> Long.compare(a.syncTime, b.syncTime));
        boolean hasMore = changed.size() > pageSize;
        if (hasMore) {
            changed = changed.subList(0, pageSize);
        }
        JSONObject data = new JSONObject();
        try {
            JSONArray list = new JSONArray();
            for (Call call : changed) {
                Member member = call.members.get(userId);
                JSONObject record = new JSONObject();
                record.put("callId", call.callId);
                record.put("userId", userId);
                for (String other : call.members.keySet()) {
                    if (!other.equals(userId)) {
                        record.put("targetId", other);
                        break;
                    }
                }
                record.put("callType", call.callType);
                record.put("mediaType", call.mediaType);
                record.put("callingUserId", call.callingUserId);
                record.put("startTime", call.startTime);
                // The user's own end and time in the call (a member who left early: his, while the others stay).
                record.put("endTime", member.leaveTime);
                record.put("sysStatus", member.sysStatus);
                record.put("duration", member.joinTime > 0 && member.leaveTime > 0
                        ? (member.leaveTime - member.joinTime) / 1000 : 0);
                record.put("callStatus", call.callStatus);
                record.put("sessionStatus", member.status);
                record.put("crtTime", call.startTime);
                record.put("syncTime", call.syncTime);
                // CallDirection: out -1, in 1 (group calls 0).
                record.put("callDir", call.callType == PRIVATE ? (userId.equals(call.callingUserId) ? -1 : 1) : 0);
                record.put("delTag", 0);
                record.put("callUserIds", new JSONArray(call.members.keySet()));
                list.put(record);
            }
            data.put("callLogList", list);
            data.put("hasMore", hasMore ? 1 : 0);
            data.put("maxTime", changed.isEmpty() ? syncTime : changed.get(changed.size() - 1).syncTime);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return reply(0, null, data);
    }

    private void pushStatus(Call call, Map<String, Map<String, String>> pushes) {
        for (String userId : call.members.keySet()) {
            JSONObject status = statusJson(call, UUID.randomUUID().toString(), true);
            pushes.put(userId, Collections.singletonMap("statusDownCall", status.toString()));
        }
    }

    private JSONObject inviteJson(Call call) {
        JSONObject json = statusJson(call, null);
        try {
            json.put("callingUserId", call.callingUserId);
            json.put("callType", call.callType);
            json.put("mediaType", call.mediaType);
            json.put("inviteUserId", call.callingUserId);
            json.put("extra", call.extra);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static JSONObject statusJson(Call call, String cseqId) {
        return statusJson(call, cseqId, false);
    }

    /** The call as the server tells it; a push (changedOnly) lists the users whose status changed. */
    private static JSONObject statusJson(Call call, String cseqId, boolean changedOnly) {
        JSONObject json = new JSONObject();
        try {
            json.put("callId", call.callId);
            json.put("callStatus", call.callStatus);
            json.put("toDeviceId", "");
            if (cseqId != null) {
                json.put("cseqId", cseqId);
            }
            JSONArray users = new JSONArray();
            for (Map.Entry<String, Member> entry : call.members.entrySet()) {
                if (changedOnly && !entry.getValue().changed) {
                    continue;
                }
                JSONObject user = new JSONObject();
                user.put("userId", entry.getKey());
                user.put("sessionStatus", entry.getValue().status);
                user.put("changed", entry.getValue().changed ? 1 : 0);
                user.put("sysStatus", entry.getValue().sysStatus);
                users.put(user);
            }
            json.put("callSessionUsers", users);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private static String reply(int code, String desc, JSONObject data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            if (desc != null) {
                json.put("desc", desc);
            }
            if (data != null) {
                json.put("data", data);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    private void deliver(Map<String, Map<String, String>> pushes) {
        for (Map.Entry<String, Map<String, String>> push : pushes.entrySet()) {
            Consumer<Map<String, String>> listener;
            synchronized (this) {
                listener = listeners.get(push.getKey());
            }
            if (listener != null) {
                listener.accept(new HashMap<>(push.getValue()));
            }
        }
    }
}
