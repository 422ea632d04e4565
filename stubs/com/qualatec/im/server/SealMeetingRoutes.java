// Stands in for SealMeeting's server (cn.rongcloud.sealmeeting MeetingService, sealmeetinglib MeetingApi):
// quick start and join by a number of up to nine digits, leave and end, the members' names, the meeting's
// control state and the host's member controls (device requests over IM as RCMT:DeviceControlNtfy,
// speaker, host and lock as RCMT:OperationMemberNtfy, removal), over the meetings that MeetingRoutes keeps.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * SealMeeting's meetings, by id: number, subject, host, password. Their members are MeetingRoutes'
 * (join, leave, removal, end go there); only the host removes members, asks for their devices or ends it.
 */
public final class SealMeetingRoutes {

    /** ErrorCode.ERR_MEETING_IS_NOT_EXISTED, ERR_MEETING_PASSWORD_ERROR, ERR_MEETING_PASSWORD_IS_EMPTY. */
    static final int NOT_EXISTED = 17002, PASSWORD_ERROR = 17006, PASSWORD_EMPTY = 17007, NOT_THE_HOST = 403;

    private static final class Meeting {
        String id, number, subject, hostId, password;
        /** The member sharing a resource (the screen), or null; the speaker, or null; locked to new joiners. */
        String sharer, speaker;
        boolean locked;
        final long startDt = System.currentTimeMillis();
    }

    private final BackendServer server;
    private final Map<String, Meeting> byId = new LinkedHashMap<>();
    private long numberSeq = 310_000_000L;

    SealMeetingRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", "/meeting/v1/quickStartWithQuit", r -> start(r));
        server.route("POST", "/meeting/v1/joinImmediateWithQuit", this::join);
        server.route("POST", "/meeting/v1/leave", r -> leaveOrEnd(r, false));
        server.route("POST", "/meeting/v1/end", r -> leaveOrEnd(r, true));
        server.route("POST", "/meeting/v1/member/batch", this::names);
        server.route("GET", "/meeting/v1/control/{path}", this::control);
        server.route("POST", "/meeting/v1/control/{path}/deviceControl", this::deviceControl);
        server.route("POST", "/meeting/v1/control/{path}/kick", this::kick);
        server.route("POST", "/meeting/v1/control/{path}/shareResource/start", r -> share(r, true));
        server.route("POST", "/meeting/v1/control/{path}/shareResource/end", r -> share(r, false));
        server.route("POST", "/meeting/v1/control/{path}/setSpeaker", r -> hostControl(r, "setSpeaker"));
        server.route("POST", "/meeting/v1/control/{path}/unSetSpeaker", r -> hostControl(r, "unSetSpeaker"));
        server.route("POST", "/meeting/v1/control/{path}/transferHost", r -> hostControl(r, "transferHost"));
        server.route("PUT", "/meeting/v1/control/{path}/lockStatus", r -> hostControl(r, "lockStatus"));
    }

    /** Host uid (another user's client) starts a meeting with a subject and is in it; its nine-digit number. */
    public synchronized String host(String uid, String subject) {
        Meeting m = create(uid, subject, "");
        server.meetings.join(uid, m.number);
        return m.number;
    }

    /** The user ids in meeting number, in the order they joined. */
    public List<String> members(String number) {
        return server.meetings.members(number);
    }

    private synchronized Meeting create(String uid, String subject, String password) {
        Meeting m = new Meeting();
        m.number = String.valueOf(numberSeq++);
        m.id = "s" + m.number;
        m.subject = subject;
        m.hostId = uid;
        m.password = password;
        byId.put(m.id, m);
        server.meetings.schedule(m.id, m.number, subject, uid, "", password, null);
        return m;
    }

    private Map<String, Object> repo(Meeting m) {
        Map<String, Object> repo = new LinkedHashMap<>();
        BackendServer.User host = server.userById(m.hostId);
        repo.put("id", m.id);
        repo.put("number", m.number);
        repo.put("subject", m.subject);
        repo.put("hostId", m.hostId);
        repo.put("creatorId", m.hostId);
        repo.put("creatorName", host == null ? "" : host.name);
        repo.put("password", m.password);
        repo.put("shareUrl", server.getBaseUrl() + "meeting/" + m.number);
        repo.put("lockStatus", m.locked ? 1 : 0);
        repo.put("startDt", m.startDt);
        return repo;
    }

    private BackendServer.Reply start(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String subject = text(request.json, "subject");
        Meeting m = create(user.uid, subject.isEmpty() ? user.name : subject, text(request.json, "password"));
        server.meetings.join(user.uid, m.number);
        return BackendServer.Reply.result(0, "ok", repo(m));
    }

    private BackendServer.Reply join(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String number = text(request.json, "meetingNumber").replace(" ", "");
        String password = text(request.json, "password");
        Meeting m;
        synchronized (this) {
            m = byId.values().stream().filter(x -> x.number.equals(number)).findFirst().orElse(null);
        }
        if (m == null || !server.meetings.join(user.uid, number)) {
            return BackendServer.Reply.result(NOT_EXISTED, "meeting not found", null);
        }
        if (!m.password.isEmpty() && !m.password.equals(password)) {
            server.meetings.leave(user.uid, number);
            return BackendServer.Reply.result(password.isEmpty() ? PASSWORD_EMPTY : PASSWORD_ERROR, "password", null);
        }
        return BackendServer.Reply.result(0, "ok", repo(m));
    }

    private synchronized BackendServer.Reply leaveOrEnd(BackendServer.Request request, boolean end) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Meeting m = byId.get(text(request.json, "meetingId"));
        if (m == null) {
            return BackendServer.Reply.result(NOT_EXISTED, "meeting not found", null);
        }
        if (end && !server.meetings.end(user.uid, m.number)) {
            return BackendServer.Reply.result(NOT_THE_HOST, "not the host", null);
        }
        if (!end) {
            server.meetings.leave(user.uid, m.number);
        }
        return BackendServer.Reply.result(0, "ok", null);
    }

    private BackendServer.Reply names(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return notSignedIn();
        }
        List<Map<String, Object>> infos = new ArrayList<>();
        JsonArray ids = request.json == null || !request.json.has("userIds") ? new JsonArray() : request.json.getAsJsonArray("userIds");
        for (JsonElement id : ids) {
            BackendServer.User user = server.userById(id.getAsString());
            if (user != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("userId", user.uid);
                info.put("userName", user.name);
                info.put("portrait", user.logo);
                infos.add(info);
            }
        }
        return BackendServer.Reply.result(0, "ok", infos);
    }

    /** The meeting of a control path (.../control/{meetingId}[/...]), or null. */
    private synchronized Meeting meetingOf(BackendServer.Request request) {
        String path = request.exchange.getRequestURI().getPath();
        String rest = path.substring(path.indexOf("/control/") + "/control/".length());
        return byId.get(rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest);
    }

    private BackendServer.Reply control(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return notSignedIn();
        }
        Meeting m = meetingOf(request);
        if (m == null) {
            return BackendServer.Reply.result(NOT_EXISTED, "meeting not found", null);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("hostId", m.hostId);
        info.put("lockStatus", m.locked ? 1 : 0);
        info.put("number", m.number);
        info.put("meetingId", m.id);
        return BackendServer.Reply.result(0, "ok", info);
    }

    /** The host asks members to turn a device on or off: each gets the request (action 0) over IM. */
    private BackendServer.Reply deviceControl(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Meeting m = meetingOf(request);
        if (m == null || !m.hostId.equals(user.uid)) {
            return BackendServer.Reply.result(NOT_THE_HOST, "not the host", null);
        }
        JsonArray targets = request.json.has("userIds") ? request.json.getAsJsonArray("userIds") : new JsonArray();
        JsonObject notice = new JsonObject();
        notice.addProperty("action", 0);
        notice.addProperty("operatorId", user.uid);
        notice.addProperty("deviceType", text(request.json, "deviceType"));
        notice.addProperty("status", text(request.json, "status"));
        notice.add("targetIds", targets);
        for (JsonElement target : targets) {
            im().send(user.uid, 1, target.getAsString(), "", "RCMT:DeviceControlNtfy",
                    notice.toString().getBytes(StandardCharsets.UTF_8), 0);
        }
        return BackendServer.Reply.result(0, "ok", null);
    }

    /** The host removes a member from the meeting. */
    private BackendServer.Reply kick(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Meeting m = meetingOf(request);
        String member = text(request.json, "userId");
        if (m == null || !m.hostId.equals(user.uid) || !members(m.number).contains(member)) {
            return BackendServer.Reply.result(NOT_THE_HOST, "not the host", null);
        }
        server.meetings.remove(user.uid, m.number, member);
        return BackendServer.Reply.result(0, "ok", null);
    }

    /** The member sharing a resource in meeting number, or null. */
    public synchronized String sharer(String number) {
        Meeting m = byId.values().stream().filter(x -> x.number.equals(number)).findFirst().orElse(null);
        return m == null ? null : m.sharer;
    }

    /**
     * A member starts sharing a resource (one at a time) or its sharer (or the host) stops it; the other
     * members hear it over IM as RCMT:MeetingNtfy (action 1 start, 2 stop; MeetingNotifyAction).
     */
    private BackendServer.Reply share(BackendServer.Request request, boolean start) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Meeting m = meetingOf(request);
        synchronized (this) {
            if (m == null || !members(m.number).contains(user.uid)
                    || (start ? m.sharer != null && !m.sharer.equals(user.uid)
                    : m.sharer == null || !m.sharer.equals(user.uid) && !m.hostId.equals(user.uid))) {
                return BackendServer.Reply.result(NOT_THE_HOST, "not allowed", null);
            }
            m.sharer = start ? user.uid : null;
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("action", start ? 1 : 2);
        notice.addProperty("operatorId", user.uid);
        for (String member : members(m.number)) {
            if (!member.equals(user.uid)) {
                im().send(user.uid, 1, member, "", "RCMT:MeetingNtfy", notice.toString().getBytes(StandardCharsets.UTF_8), 0);
            }
        }
        return BackendServer.Reply.result(0, "ok", null);
    }

    /** The host's controls, in the order of their RCMT:OperationMemberNtfy action to the other members (1 to 4). */
    private static final List<String> CONTROLS = List.of("setSpeaker", "unSetSpeaker", "transferHost", "lockStatus");

    /**
     * The host's controls of meeting members: the speaker (set, unset), a new host (also MeetingRoutes'
     * host, who may end it), the lock (lockStatus 1); the other members hear it over IM.
     */
    private BackendServer.Reply hostControl(BackendServer.Request request, String control) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Meeting m = meetingOf(request);
        String member = text(request.json, "userId");
        synchronized (this) {
            if (m == null || !m.hostId.equals(user.uid)
                    || !control.equals("lockStatus") && !members(m.number).contains(member)) {
                return BackendServer.Reply.result(NOT_THE_HOST, "not the host", null);
            }
            if (control.equals("setSpeaker")) {
                m.speaker = member;
            } else if (control.equals("unSetSpeaker")) {
                m.speaker = member.equals(m.speaker) ? null : m.speaker;
            } else if (control.equals("transferHost")) {
                m.hostId = member;
                server.meetings.transferHost(user.uid, m.number, member);
            } else {
                m.locked = request.json.has("lockStatus") && request.json.get("lockStatus").getAsInt() == 1;
            }
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("action", CONTROLS.indexOf(control) + 1);
        notice.addProperty("operatorId", user.uid);
        JsonArray targets = new JsonArray();
        if (!member.isEmpty()) {
            targets.add(member);
        }
        notice.add("targetIds", targets);
        for (String other : members(m.number)) {
            if (!other.equals(user.uid)) {
                im().send(user.uid, 1, other, "", "RCMT:OperationMemberNtfy", notice.toString().getBytes(StandardCharsets.UTF_8), 0);
            }
        }
        return BackendServer.Reply.result(0, "ok", null);
    }
}
