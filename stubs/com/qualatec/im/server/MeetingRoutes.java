// Stands in for the meeting server of the meeting kit (the RTC SDK's meeting service): starting a
// meeting (QuickMeetingIn -> MeetingLifeInfoOut), joining one by its number (JoinMeetingIn ->
// JoinMeetingOut), ending and leaving it, the host's member controls (kickMeetingUser,
// userResourceCtrl, setCoHost signals; co-hosts share the first two), raised hands, recording, lock and waiting room, the members' published streams and screen share, answered through the RTC stand-in's meeting client and the IM
// library's RTC signalling, from the meetings kept here; the members hear the changes as the
// meeting's life info (onResponse), its events and resource states (signals).
package com.qualatec.im.server;

import static com.qualatec.im.server.ScheduledMeetingRoutes.field;

import cn.rongcloud.rtc.api.RCRTCMeetingClient;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCEngineImpl;
import io.rong.imlib.IMLibRTCClient;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ArrayList;
import java.util.Map;

/**
 * The meetings started here, by number: the host starts one with a subject, team and member limit
 * and is its first member; others join it by its ten-digit number (the password when it has one),
 * up to the limit; the host ends it. Messages are kotlinx ProtoBuf (fields numbered in declaration
 * order).
 */
public final class MeetingRoutes {

    /** MeetingUserOut.userState of a member in the meeting. */
    static final int IN_MEETING = 300;
    /** MeetingSignalType.MEETING_DATA and MEETING_RESOURCE_STATE. */
    static final int DATA_SIGNAL = 0, RESOURCE_STATE_SIGNAL = 3;
    /** PubEventData.EVENT_TYPE_REMOVE_USER and EVENT_TYPE_MUTE_ALL. */
    static final int EVENT_REMOVE_USER = 1, EVENT_MUTE_ALL = 10;
    /** MeetingResourceStateDown.RESOURCE_ACTION_COMMOND. */
    static final int COMMAND = 4;

    /** One meeting. */
    static final class Meeting {
        final String id;
        final String number;
        final String subject;
        String hostId;
        final String orgId;
        final String password;
        final int limit;
        final long startTime = System.currentTimeMillis();
        /** The members by user id: name, picture, join time. */
        final Map<String, String[]> members = new LinkedHashMap<>();
        final Map<String, Long> joinTimes = new LinkedHashMap<>();
        boolean ended;
        /** The microphone and camera (on: true) of members whose client is another user's, by user id. */
        final Map<String, boolean[]> devices = new LinkedHashMap<>();
        /** The join ticket of a scheduled meeting, which its attendees send instead of the password. */
        String ticket;
        /** The member whose screen is shared (null: none). */
        String sharer;
        /** Everyone who was in the meeting (name, picture), by user id, and when it ended (0: not yet). */
        final Map<String, String[]> attended = new LinkedHashMap<>();
        long endTime;
        /** The members the host made co-hosts. */
        final java.util.Set<String> coHosts = new java.util.LinkedHashSet<>();
        /** The members whose hand is raised. */
        final java.util.Set<String> handsUp = new java.util.LinkedHashSet<>();
        /** Locked: nobody else may join. The waiting room is on. */
        boolean locked, waiting;
        /** The recording's task (empty: none) and state (RecordState: 0 idle, 1 recording, 2 paused, 10 ended). */
        String recordTaskId = "";
        int recordState;

        Meeting(String id, String number, String subject, String hostId, String orgId, String password, int limit) {
            this.id = id;
            this.number = number;
            this.subject = subject;
            this.hostId = hostId;
            this.orgId = orgId;
            this.password = password;
            this.limit = limit;
        }
    }

    private final BackendServer server;
    private final Map<String, Meeting> meetings = new LinkedHashMap<>();
    private long numberSeq = 8_200_000_000L;

    MeetingRoutes(BackendServer server) {
        this.server = server;
        RCRTCMeetingClient.setMeetingServer(this::answer);
        RCEngineImpl.setRoomMembers(this::membersOfRoom);
        RCRTCMeetingClient.setStreamServer(this::streams);
        IMLibRTCClient.setSignalServer((uid, roomId, method, body) -> {
            byte[] answer = answerSignal(uid, method, body);
            return answer != null ? answer : server.scheduledMeetings.answerSignal(uid, roomId, method, body);
        });
    }

    /**
     * The meeting client's request of the signed-in user uid: start (QuickMeetingIn), join (JoinMeetingIn),
     * end (EndMeetingReq: 2 meetingId; its host only), leave (LeaveMeetingIn: 2 meetingId).
     */
    synchronized byte[] answer(String uid, int request, byte[] data) {
        if (uid == null || server.userById(uid) == null) {
            return null;
        }
        Map<Integer, Object> in = read(data);
        if (request == RCRTCMeetingClient.END || request == RCRTCMeetingClient.LEAVE) {
            Meeting m = byId(str(in, 2));
            if (m == null || !m.members.containsKey(uid)) {
                return null;
            }
            if (request == RCRTCMeetingClient.LEAVE) {
                remove(m, uid);
            } else if (!end(uid, m.number)) {
                return null;
            }
            return new byte[0];
        }
        if (request == RCRTCMeetingClient.START) {
            // QuickMeetingIn: 2 meetingSubject, 3 meetingPassword, 4 orgId, 5 userNickName, 6 userPic, 13 membersLimit.
            Meeting m = start(uid, str(in, 2), str(in, 4), str(in, 3), (int) num(in, 13));
            join(m, uid, str(in, 5), str(in, 6));
            return lifeInfo(m, List.of());
        }
        // JoinMeetingIn: 2 meetingCode, 3 userNickName, 4 userPic, 5 meetingPassword.
        Meeting m = meetings.get(str(in, 2).replace(" ", ""));
        if (m == null) {
            throw new RCRTCMeetingClient.Refused(RTCErrorCode.RongRTCCodeMeetingNotExisted);
        }
        // JoinMeetingIn: 8 joinTicket.
        if (m == null || m.ended || !m.password.equals(str(in, 5)) && !m.password.isEmpty() && !str(in, 8).equals(m.ticket)
                || m.members.size() >= m.limit && !m.members.containsKey(uid) || m.locked && !m.members.containsKey(uid)) {
            return null;
        }
        join(m, uid, str(in, 3), str(in, 4));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, lifeInfo(m, List.of()));
        return out.toByteArray();
    }

    /**
     * The signals of the member controls from user uid: kickMeetingUser (JoinKickMeetingUserReq: 3 toUserId;
     * the host removes a member, who is told by the remove-user event) and userResourceCtrl
     * (UserResourceCtrlReq: 3 resourceUserId, 4 resourceType, 5 resourceState, 6 resourceAction, 7 toUserId;
     * passed to toUserId as a MeetingResourceStateDown: the host's commands, anyone's requests and answers) and muteAll (the host
     * mutes all: the others hear the mute-all event). Others: null.
     */
    synchronized byte[] answerSignal(String uid, String method, byte[] body) {
        Meeting m = meetingOf(uid);
        if (m == null) {
            return null;
        }
        Map<Integer, Object> in = read(body);
        if ("muteAll".equals(method) && m.hostId.equals(uid)) {
            // MuteAllReq: 3 allMuteState, 5 enableUserUnMute; the answer is MuteAllResp (1, 2 the same).
            muteAll(m, uid, num(in, 3) == 1, num(in, 5) == 1);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            field(out, 1, num(in, 3));
            field(out, 2, num(in, 5));
            return out.toByteArray();
        }
        if ("startShareResource".equals(method) || "endShareResource".equals(method)) {
            // StartShareResourceReq / EndShareResourceReq: 3 resourceType.
            return share(m, uid, "startShareResource".equals(method), num(in, 3));
        }
        if ("setCoHost".equals(method)) {
            // SetCoHostReq: 3 toUserId, 4 coHostState (1: co-host).
            return coHost(m, uid, str(in, 3), num(in, 4) == 1);
        }
        if ("setUserHandUp".equals(method)) {
            // SetUserHandUpReq: 3 toUserId, 4 handUpState (1: up).
            return handUp(m, uid, str(in, 3), num(in, 4) == 1);
        }
        if (List.of("startRecord", "pauseRecord", "resumeRecord", "stopRecord").contains(method)) {
            return record(m, uid, method);
        }
        if ("lockMeeting".equals(method) || "setWaitingState".equals(method)) {
            // LockMeetingReq: 3 lockState; SetWaitingEnableReq: 3 enableWaiting (1: on). The host's and co-hosts'.
            if (!hosts(m, uid)) {
                return null;
            }
            ByteArrayOutputStream attrs = new ByteArrayOutputStream();
            field(attrs, 1, m.id);
            if ("lockMeeting".equals(method)) {
                m.locked = num(in, 3) == 1;
                field(attrs, 5, m.locked ? 1 : 0);
            } else {
                m.waiting = num(in, 3) == 1;
                field(attrs, 10, m.waiting ? 1 : 0);
            }
            tellOthers(m, uid, "pubMeetingAttrs", attrs.toByteArray());
            return new byte[0];
        }
        if (!"kickMeetingUser".equals(method) && !"userResourceCtrl".equals(method)) {
            return null;
        }
        String to = str(in, "kickMeetingUser".equals(method) ? 3 : 7);
        // Removals and commands (resourceAction 4) are the host's and co-hosts'; requests and answers are anyone's.
        boolean hostsOnly = "kickMeetingUser".equals(method) || num(in, 6) == COMMAND;
        if (hostsOnly && !hosts(m, uid) || !m.members.containsKey(to)) {
            return null;
        }
        if ("kickMeetingUser".equals(method)) {
            kick(m, uid, to);
        } else {
            command(m, uid, to, str(in, 3), num(in, 4), num(in, 5), num(in, 6));
        }
        return new byte[0];
    }

    /** Whether uid is meeting m's host or one of its co-hosts. */
    private static boolean hosts(Meeting m, String uid) {
        return m.hostId.equals(uid) || m.coHosts.contains(uid);
    }

    /**
     * The host uid makes member to a co-host (or no longer): the others hear it as the member's attributes
     * (PubUserAttrsData: 1 meetingId, 2 userId, 6 coHostState) under pubUserAttrs; the answer is a SetCoHostResp
     * (1 userId, 2 coHostState). Null when uid is not the host or to is not in the meeting.
     */
    private byte[] coHost(Meeting m, String uid, String to, boolean coHost) {
        if (!m.hostId.equals(uid) || !m.members.containsKey(to)) {
            return null;
        }
        if (coHost) {
            m.coHosts.add(to);
        } else {
            m.coHosts.remove(to);
        }
        ByteArrayOutputStream attrs = new ByteArrayOutputStream();
        field(attrs, 1, m.id);
        field(attrs, 2, to);
        field(attrs, 6, coHost ? 1 : 0);
        tellOthers(m, uid, "pubUserAttrs", attrs.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, to);
        field(out, 2, coHost ? 1 : 0);
        return out.toByteArray();
    }

    /**
     * Member uid raises or lowers its own hand (toUserId is itself or empty), or the host / a co-host lowers member
     * to's: the others hear it as the member's attributes (PubUserAttrsData: 1 meetingId, 2 userId, 5 handUpState)
     * under pubUserAttrs; the answer is a SetUserHandUpResp (1 toUserId, 2 handUpState).
     */
    private byte[] handUp(Meeting m, String uid, String to, boolean up) {
        String who = m.members.containsKey(to) ? to : uid;
        if (!who.equals(uid) && (up || !hosts(m, uid))) {
            return null;
        }
        if (up) {
            m.handsUp.add(who);
        } else {
            m.handsUp.remove(who);
        }
        ByteArrayOutputStream attrs = new ByteArrayOutputStream();
        field(attrs, 1, m.id);
        field(attrs, 2, who);
        field(attrs, 5, up ? 1 : 0);
        tellOthers(m, uid, "pubUserAttrs", attrs.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, who);
        field(out, 2, up ? 1 : 0);
        return out.toByteArray();
    }

    /**
     * The host (or a co-host) starts, pauses, resumes or stops the meeting's recording (RecordReq): the others hear
     * it as the meeting's attributes (7 recordTaskId, 8 recordTaskState); the answer is a StartRecordResp (1 recordTaskId,
     * 2 recordTaskState) or BaseRecordResp (1 recordTaskState). Null for others or a step the state does not allow.
     */
    private byte[] record(Meeting m, String uid, String method) {
        boolean running = m.recordState == 1 || m.recordState == 2;
        int state;
        if ("startRecord".equals(method) && !running) {
            m.recordTaskId = "r" + System.nanoTime();
            state = 1;
        } else if ("pauseRecord".equals(method) && m.recordState == 1) {
            state = 2;
        } else if ("resumeRecord".equals(method) && m.recordState == 2) {
            state = 1;
        } else if ("stopRecord".equals(method) && running) {
            state = 10;
        } else {
            return null;
        }
        if (!hosts(m, uid)) {
            return null;
        }
        m.recordState = state;
        ByteArrayOutputStream attrs = new ByteArrayOutputStream();
        field(attrs, 1, m.id);
        field(attrs, 7, m.recordTaskId);
        field(attrs, 8, state);
        tellOthers(m, uid, "pubMeetingAttrs", attrs.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if ("startRecord".equals(method)) {
            field(out, 1, m.recordTaskId);
            field(out, 2, state);
        } else {
            field(out, 1, state);
        }
        return out.toByteArray();
    }

    /** Attributes (PubUserAttrsData under pubUserAttrs, PubMeetingAttrsData under pubMeetingAttrs) pushed to the members but uid. */
    private void tellOthers(Meeting m, String uid, String kind, byte[] attrs) {
        for (String member : m.members.keySet()) {
            if (!member.equals(uid)) {
                data(member, kind, attrs);
            }
        }
    }

    /** Whether member uid's hand is raised in meeting number, as the others are told. */
    public synchronized boolean handUp(String number, String uid) {
        return meetings.get(number).handsUp.contains(uid);
    }

    /** Member uid (another user's client) raises or lowers its hand in meeting number. */
    public synchronized void handUp(String uid, String number, boolean up) {
        handUp(meetings.get(number), uid, uid, up);
    }

    /** The recording state of meeting number (RecordState: 0 idle, 1 recording, 2 paused, 10 ended). */
    public synchronized int recordState(String number) {
        return meetings.get(number).recordState;
    }

    /** Whether meeting number has its waiting room on. */
    public synchronized boolean waiting(String number) {
        return meetings.get(number).waiting;
    }

    /** The host (another user's client) makes member a co-host of meeting number. */
    public synchronized void makeCoHost(String hostUid, String number, String member) {
        coHost(meetings.get(number), hostUid, member, true);
    }

    /** Whether member uid is a co-host of meeting number. */
    public synchronized boolean isCoHost(String number, String uid) {
        return meetings.get(number).coHosts.contains(uid);
    }

    /** The meeting that user uid is in (null: none). */
    private Meeting meetingOf(String uid) {
        Meeting m = null;
        for (Meeting each : meetings.values()) {
            if (!each.ended && each.members.containsKey(uid)) {
                m = each;
            }
        }
        return m;
    }

    /** The streams that user uid's client (signed in here) publishes in its meeting: its microphone and camera as the others see them. */
    synchronized void streams(String uid, boolean micOn, boolean cameraOn) {
        Meeting m = meetingOf(uid);
        if (m != null) {
            m.devices.put(uid, new boolean[]{micOn, cameraOn});
        }
    }

    /**
     * Member uid starts sharing its screen (resourceType type) or stops (the sharer, or the host stopping it);
     * refused (null) while another member shares. The answer is a ShareResourceResp (1 shareResourceUserId,
     * 2 shareResourceType, 3 shareFileUrl, 4 speakerId); the others are told by the meeting's attributes
     * (PubMeetingAttrsData: 1 meetingId, 4 shareResourceUserId, empty when sharing stopped) under pubMeetingAttrs.
     */
    private byte[] share(Meeting m, String uid, boolean start, long type) {
        if (m.sharer != null && !m.sharer.equals(uid) && (start || !m.hostId.equals(uid))) {
            return null;
        }
        m.sharer = start ? uid : null;
        String sharer = start ? uid : "";
        ByteArrayOutputStream attrs = new ByteArrayOutputStream();
        field(attrs, 1, m.id);
        field(attrs, 4, sharer);
        tellOthers(m, uid, "pubMeetingAttrs", attrs.toByteArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, sharer);
        field(out, 2, type);
        field(out, 3, "");
        field(out, 4, "");
        return out.toByteArray();
    }

    /** Member uid (another user's client) starts or stops sharing its screen in meeting number. */
    public synchronized void share(String uid, String number, boolean start) {
        share(meetings.get(number), uid, start, 1);
    }

    /** The member whose screen is shared in meeting number, as the others are told (null: none). */
    public synchronized String sharer(String number) {
        return meetings.get(number).sharer;
    }

    /** Member to is removed from meeting m by uid: told by the remove-user event, the others by the life info. */
    private void kick(Meeting m, String uid, String to) {
        remove(m, to);
        event(to, m, uid, EVENT_REMOVE_USER, null);
        RCEngineImpl.getInstance().kickedFromRoom(m.id, to);
    }

    /** Host uid mutes all of meeting m (or ends that), letting them unmute themselves or not: the others are told. */
    private void muteAll(Meeting m, String uid, boolean mute, boolean selfUnmute) {
        String args = "{\"allMuteState\":" + (mute ? 1 : 0) + ",\"enableUserUnMute\":" + (selfUnmute ? 1 : 0) + "}";
        for (String member : m.members.keySet()) {
            if (!member.equals(uid)) {
                event(member, m, uid, EVENT_MUTE_ALL, args);
            }
        }
    }

    /**
     * A meeting event to member to: PubEventData (1 meetingId, 2 fromUserId, 5 eventType, 6 eventArgs,
     * 7 eventTime) under pubMeetingEvent.
     */
    private void event(String to, Meeting m, String uid, int type, String args) {
        ByteArrayOutputStream event = new ByteArrayOutputStream();
        field(event, 1, m.id);
        field(event, 2, uid);
        field(event, 5, type);
        if (args != null) {
            field(event, 6, args);
        }
        field(event, 7, System.currentTimeMillis());
        data(to, "pubMeetingEvent", event.toByteArray());
    }

    /** A meeting data signal to member to: the payload in a MeetingDownData (1 mSeqId, 2 mehodKey, 3 payload, 4 maxTime). */
    private static void data(String to, String key, byte[] payload) {
        ByteArrayOutputStream down = new ByteArrayOutputStream();
        field(down, 1, String.valueOf(System.nanoTime()));
        field(down, 2, key);
        field(down, 3, payload);
        field(down, 4, System.currentTimeMillis());
        RCRTCMeetingClient.getInstance().notify(to, DATA_SIGNAL, down.toByteArray());
    }

    /** uid's command about a resource (type, state, action) of member to, passed to that member. */
    private void command(Meeting m, String uid, String to, String resourceUser, long type, long state, long action) {
        // MeetingResourceStateDown: 1 mSeqId, 2 meetingId, 3 resourceUserId, 4 resourceType, 5 resourceState,
        // 6 resourceAction, 7 fromUserId, 8 stateTs.
        ByteArrayOutputStream down = new ByteArrayOutputStream();
        field(down, 1, String.valueOf(System.nanoTime()));
        field(down, 2, m.id);
        field(down, 3, resourceUser);
        field(down, 4, type);
        field(down, 5, state);
        field(down, 6, action);
        field(down, 7, uid);
        field(down, 8, System.currentTimeMillis());
        RCRTCMeetingClient.getInstance().notify(to, RESOURCE_STATE_SIGNAL, down.toByteArray());
        boolean[] device = m.devices.get(to);
        if (device != null && action == COMMAND && (type == 1 || type == 2)) {
            // Another user's client obeys the host's command (resourceType 1 mic, 2 camera; state 1 on).
            device[(int) type - 1] = state == 1;
            publish(m, to);
        }
    }

    /** Member uid's (another user's client) microphone and camera streams, as the others in the room see them. */
    private void publish(Meeting m, String uid) {
        boolean[] device = m.devices.get(uid);
        for (String member : m.members.keySet()) {
            if (!member.equals(uid)) {
                RCRTCMeetingClient.getInstance().remoteStreams(member, uid, device[0], device[1]);
            }
        }
    }

    /** Whether member uid's microphone is on in meeting number, as the others see it. */
    public synchronized boolean micOn(String number, String uid) {
        boolean[] device = meetings.get(number).devices.get(uid);
        return device != null && device[0];
    }

    /** Host uid (another user's client) starts a meeting with a subject; its number. */
    public synchronized String host(String uid, String subject) {
        BackendServer.User user = server.userById(uid);
        Meeting m = start(uid, subject, "", "", 0);
        join(m, uid, user.name, user.logo);
        return m.number;
    }

    /** The host (another user's client) mutes all of meeting number, who may not unmute themselves. */
    public synchronized void muteAll(String hostUid, String number) {
        muteAll(meetings.get(number), hostUid, true, false);
    }

    /** The host (another user's client) turns member's microphone off in meeting number (a command). */
    public synchronized void mute(String hostUid, String number, String member) {
        command(meetings.get(number), hostUid, member, member, 1, 0, COMMAND);
    }

    /** The host (another user's client) removes member from meeting number. */
    public synchronized void remove(String hostUid, String number, String member) {
        kick(meetings.get(number), hostUid, member);
    }

    /** Member uid (another user's client) leaves meeting number. */
    public synchronized void leave(String uid, String number) {
        remove(meetings.get(number), uid);
    }

    /** A new meeting of host uid with a new ten-digit number. */
    synchronized Meeting start(String uid, String subject, String orgId, String password, int limit) {
        String number = String.valueOf(numberSeq++);
        Meeting m = new Meeting("m" + number, number, subject, uid, orgId, password, limit > 0 ? limit : 100);
        meetings.put(number, m);
        return m;
    }

    /**
     * A scheduled meeting (ScheduledMeetingRoutes) under its id and number, hosted by its creator, which
     * its attendees join with its ticket; a new subject or password replaces it while nobody is in it.
     */
    synchronized void schedule(String id, String number, String subject, String hostId, String orgId, String password, String ticket) {
        Meeting m = meetings.get(number);
        if (m == null || m.members.isEmpty()) {
            m = new Meeting(id, number, subject, hostId, orgId, password, 100);
            m.ticket = ticket;
            meetings.put(number, m);
        }
    }

    /** User uid joins meeting number (a client of another user joining); false when it can't. */
    public synchronized boolean join(String uid, String number) {
        Meeting m = meetings.get(number);
        BackendServer.User user = server.userById(uid);
        if (m == null || m.ended || user == null || m.members.size() >= m.limit || m.locked && !m.members.containsKey(uid)) {
            return false;
        }
        join(m, uid, user.name, user.logo);
        return true;
    }

    /** User uid joins meeting number with its microphone and camera on or off, publishing their (frameless) streams. */
    public synchronized boolean join(String uid, String number, boolean micOn, boolean cameraOn) {
        if (!join(uid, number)) {
            return false;
        }
        meetings.get(number).devices.put(uid, new boolean[]{micOn, cameraOn});
        publish(meetings.get(number), uid);
        return true;
    }

    private void join(Meeting m, String uid, String name, String pic) {
        m.members.put(uid, new String[]{name, pic});
        m.attended.put(uid, new String[]{name, pic});
        m.joinTimes.putIfAbsent(uid, System.currentTimeMillis());
        tell(m, uid, List.of());
        RCEngineImpl.getInstance().remoteUserJoined(m.id, uid);
    }

    /** The members of the meeting whose RTC room is roomId (its id). */
    private synchronized List<String> membersOfRoom(String roomId) {
        Meeting m = byId(roomId);
        return m == null ? List.of() : new ArrayList<>(m.members.keySet());
    }

    /** Member uid leaves meeting m (or is removed): the others hear it (and that its share stopped); a co-host is one no more. */
    private void remove(Meeting m, String uid) {
        m.members.remove(uid);
        m.coHosts.remove(uid);
        m.handsUp.remove(uid);
        m.joinTimes.remove(uid);
        tell(m, uid, List.of(uid));
        RCEngineImpl.getInstance().remoteUserLeft(m.id, uid);
        if (uid.equals(m.sharer)) {
            share(m, uid, false, 1);
        }
    }

    /** The meeting's life info (with the ids that left) pushed to its members but uid. */
    private void tell(Meeting m, String uid, List<String> left) {
        byte[] info = lifeInfo(m, left);
        for (String member : m.members.keySet()) {
            if (!member.equals(uid)) {
                RCRTCMeetingClient.getInstance().respond(member, 0, info);
            }
        }
    }

    private Meeting byId(String id) {
        for (Meeting m : meetings.values()) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** The number of the meeting that user uid hosts and has not ended (null: none). */
    public synchronized String hostedBy(String uid) {
        for (Meeting m : meetings.values()) {
            if (!m.ended && m.hostId.equals(uid)) {
                return m.number;
            }
        }
        return null;
    }

    /** The team (organisation code) that meeting number is held in (null: no such meeting). */
    public synchronized String teamOf(String number) {
        Meeting m = meetings.get(number);
        return m == null ? null : m.orgId;
    }

    /** The user ids of meeting number's members, in the order they joined. */
    public synchronized List<String> members(String number) {
        Meeting m = meetings.get(number);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.members.keySet());
    }

    /** Host uid hands meeting number to its member (SealMeeting's host transfer); false when it can't. */
    synchronized boolean transferHost(String uid, String number, String member) {
        Meeting m = meetings.get(number);
        if (m == null || !m.hostId.equals(uid) || !m.members.containsKey(member)) {
            return false;
        }
        m.hostId = member;
        return true;
    }

    /** The host ends meeting number for all (each who was in it is told that its history changed); false when uid is not its host. */
    public synchronized boolean end(String uid, String number) {
        Meeting m = meetings.get(number);
        if (m == null || !m.hostId.equals(uid)) {
            return false;
        }
        m.ended = true;
        m.endTime = System.currentTimeMillis();
        for (String member : m.members.keySet()) {
            if (!member.equals(uid)) {
                RCRTCMeetingClient.getInstance().closed(member, m.id);
                RCEngineImpl.getInstance().kickedFromRoom(m.id, member);
            }
        }
        // Everyone who was in it has a new meeting in their history: their clients are told to sync it
        // (pubMeetingNotify: 1 meetingId).
        ByteArrayOutputStream notice = new ByteArrayOutputStream();
        field(notice, 1, m.id);
        for (String member : m.attended.keySet()) {
            data(member, "pubMeetingNotify", notice.toByteArray());
        }
        return true;
    }

    /**
     * The meetings user uid was in that ended after the request's sync time (SyncMeetingHistoryReq: 1 syncTime, in
     * microseconds), as a SyncMeetingHistoryResp (1 meetingHistoryList, 3 maxTime: the latest end; all in one page).
     */
    synchronized byte[] history(String uid, byte[] body) {
        long since = num(read(body), 1);
        long maxTime = since;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Meeting m : meetings.values()) {
            // Sync times are in microseconds, as the app keeps them.
            if (m.endTime * 1000 > since && m.attended.containsKey(uid)) {
                // MeetingHistoryOut: 1 seqId, 2 userId, 3 meetingLifeId, 4 meetingId, 5 meetingCode, 6 meetingSubject,
                // 8 meetingVer, 9 orgId, 11 joinHostIds, 12 crtUserId, 13 meetingCrtTime, 16 meetingStartTime,
                // 17 meetingEndTime, 18 meetingDuration, 19 syncTime.
                ByteArrayOutputStream item = new ByteArrayOutputStream();
                field(item, 1, m.id);
                field(item, 2, uid);
                field(item, 3, m.id);
                field(item, 4, m.id);
                field(item, 5, m.number);
                field(item, 6, m.subject);
                field(item, 8, ScheduledMeetingRoutes.MEETING_VERSION_NEW);
                field(item, 9, m.orgId);
                field(item, 11, String.join(",", m.attended.keySet()));
                field(item, 12, m.hostId);
                field(item, 13, m.startTime);
                field(item, 16, m.startTime);
                field(item, 17, m.endTime);
                field(item, 18, m.endTime - m.startTime);
                field(item, 19, m.endTime * 1000);
                field(out, 1, item.toByteArray());
                maxTime = Math.max(maxTime, m.endTime * 1000);
            }
        }
        field(out, 3, maxTime);
        return out.toByteArray();
    }

    /**
     * An ended meeting that user uid was in (GetMeetingHistoryInfoReq: 1 seqId, its id) as a GetMeetingHistoryInfoResp:
     * 1 seqId, 2 meetingLifeId, 3 meetingId, 4 meetingCode, 5 meetingSubject, 7 orgId, 9 crtUserId, 12 meetingStartTime,
     * 13 meetingEndTime, 14 meetingDuration, 17 meetingVer, 18 meetingMemberList (MeetingMemberOut: 1 userId,
     * 2 userNickName, 4 userPic), 21 joinMemberCount; null when there is none.
     */
    synchronized byte[] historyInfo(String uid, byte[] body) {
        Meeting m = byId(str(read(body), 1));
        if (m == null || m.endTime == 0 || !m.attended.containsKey(uid)) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, m.id);
        field(out, 2, m.id);
        field(out, 3, m.id);
        field(out, 4, m.number);
        field(out, 5, m.subject);
        field(out, 7, m.orgId);
        field(out, 9, m.hostId);
        field(out, 12, m.startTime);
        field(out, 13, m.endTime);
        field(out, 14, m.endTime - m.startTime);
        field(out, 17, ScheduledMeetingRoutes.MEETING_VERSION_NEW);
        for (Map.Entry<String, String[]> member : m.attended.entrySet()) {
            ByteArrayOutputStream user = new ByteArrayOutputStream();
            field(user, 1, member.getKey());
            field(user, 2, member.getValue()[0]);
            field(user, 4, member.getValue()[1]);
            field(out, 18, user.toByteArray());
        }
        field(out, 21, m.attended.size());
        return out.toByteArray();
    }

    /** MeetingLifeInfoOut of meeting m, with the ids of members that left. */
    private byte[] lifeInfo(Meeting m, List<String> left) {
        long now = System.currentTimeMillis();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, m.id);
        field(out, 2, m.number);
        field(out, 3, m.subject);
        field(out, 4, m.limit);
        field(out, 5, m.password);
        field(out, 8, m.hostId);
        // 11 lockState, 13 recordTaskId, 14 recordTaskState (once recorded).
        field(out, 11, m.locked ? 1 : 0);
        if (!m.recordTaskId.isEmpty()) {
            field(out, 13, m.recordTaskId);
            field(out, 14, m.recordState);
        }
        for (Map.Entry<String, String[]> member : m.members.entrySet()) {
            // MeetingUserOut: 1 userId, 2 userType, 3 nickName, 4 userPic, 5 userState, 6 joinMeetingTime, 7 syncTime.
            ByteArrayOutputStream user = new ByteArrayOutputStream();
            field(user, 1, member.getKey());
            field(user, 2, 0);
            field(user, 3, member.getValue()[0]);
            field(user, 4, member.getValue()[1]);
            field(user, 5, IN_MEETING);
            field(user, 6, m.joinTimes.get(member.getKey()));
            field(user, 7, now);
            // 9 coHostState (1: co-host).
            field(user, 8, m.handsUp.contains(member.getKey()) ? 1 : 0);
            field(user, 9, m.coHosts.contains(member.getKey()) ? 1 : 0);
            field(out, 16, user.toByteArray());
        }
        for (String id : left) {
            field(out, 17, id);
        }
        field(out, 18, m.startTime);
        field(out, 19, now - m.startTime);
        field(out, 20, now);
        field(out, 21, m.hostId);
        field(out, 22, m.orgId);
        field(out, 25, server.userById(m.hostId).name);
        // 27 enableWaiting.
        field(out, 27, m.waiting ? 1 : 0);
        return out.toByteArray();
    }

    /** The fields of a protobuf message: varints as Long, length-delimited as byte[] (the last of each number). */
    private static Map<Integer, Object> read(byte[] data) {
        Map<Integer, Object> fields = new LinkedHashMap<>();
        int[] at = {0};
        while (at[0] < data.length) {
            long key = varint(data, at);
            int number = (int) (key >>> 3);
            int type = (int) (key & 7);
            if (type == 0) {
                fields.put(number, varint(data, at));
            } else if (type == 2) {
                int length = (int) varint(data, at);
                byte[] bytes = new byte[length];
                System.arraycopy(data, at[0], bytes, 0, length);
                at[0] += length;
                fields.put(number, bytes);
            } else if (type == 1) {
                at[0] += 8;
            } else if (type == 5) {
                at[0] += 4;
            } else {
                break;
            }
        }
        return fields;
    }

    private static long varint(byte[] data, int[] at) {
        long value = 0;
        for (int shift = 0; at[0] < data.length; shift += 7) {
            byte b = data[at[0]++];
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                break;
            }
        }
        return value;
    }

    private static String str(Map<Integer, Object> fields, int number) {
        Object v = fields.get(number);
        return v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : "";
    }

    private static long num(Map<Integer, Object> fields, int number) {
        Object v = fields.get(number);
        return v instanceof Long ? (Long) v : 0;
    }
}
