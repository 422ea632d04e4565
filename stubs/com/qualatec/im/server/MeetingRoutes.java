// Stands in for the meeting server of the meeting kit (the RTC SDK's meeting service): starting a
// meeting (QuickMeetingIn -> MeetingLifeInfoOut) and joining one by its number (JoinMeetingIn ->
// JoinMeetingOut), answered through the RTC stand-in's meeting client, from the meetings kept here.
package com.qualatec.im.server;

import static com.qualatec.im.server.ScheduledMeetingRoutes.field;

import cn.rongcloud.rtc.api.RCRTCMeetingClient;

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
    /** MeetingSignalType.MEETING_USER_STATE. */
    static final int USER_STATE_SIGNAL = 2;

    /** One meeting. */
    static final class Meeting {
        final String id;
        final String number;
        final String subject;
        final String hostId;
        final String orgId;
        final String password;
        final int limit;
        final long startTime = System.currentTimeMillis();
        /** The members by user id: name, picture, join time. */
        final Map<String, String[]> members = new LinkedHashMap<>();
        final Map<String, Long> joinTimes = new LinkedHashMap<>();
        boolean ended;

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
    }

    /** The meeting client's request of the signed-in user uid: start (QuickMeetingIn) or join (JoinMeetingIn). */
    synchronized byte[] answer(String uid, boolean start, byte[] data) {
        if (uid == null || server.userById(uid) == null) {
            return null;
        }
        Map<Integer, Object> in = read(data);
        if (start) {
            // QuickMeetingIn: 2 meetingSubject, 3 meetingPassword, 4 orgId, 5 userNickName, 6 userPic, 13 membersLimit.
            Meeting m = start(uid, str(in, 2), str(in, 4), str(in, 3), (int) num(in, 13));
            join(m, uid, str(in, 5), str(in, 6));
            return lifeInfo(m);
        }
        // JoinMeetingIn: 2 meetingCode, 3 userNickName, 4 userPic, 5 meetingPassword.
        Meeting m = meetings.get(str(in, 2).replace(" ", ""));
        if (m == null || m.ended || !m.password.equals(str(in, 5)) && !m.password.isEmpty()
                || m.members.size() >= m.limit && !m.members.containsKey(uid)) {
            return null;
        }
        join(m, uid, str(in, 3), str(in, 4));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, lifeInfo(m));
        return out.toByteArray();
    }

    /** A new meeting of host uid with a new ten-digit number. */
    synchronized Meeting start(String uid, String subject, String orgId, String password, int limit) {
        String number = String.valueOf(numberSeq++);
        Meeting m = new Meeting("m" + number, number, subject, uid, orgId, password, limit > 0 ? limit : 100);
        meetings.put(number, m);
        return m;
    }

    /** User uid joins meeting number (a client of another user joining); false when it can't. */
    public synchronized boolean join(String uid, String number) {
        Meeting m = meetings.get(number);
        BackendServer.User user = server.userById(uid);
        if (m == null || m.ended || user == null || m.members.size() >= m.limit) {
            return false;
        }
        join(m, uid, user.name, user.logo);
        return true;
    }

    private void join(Meeting m, String uid, String name, String pic) {
        m.members.put(uid, new String[]{name, pic});
        m.joinTimes.putIfAbsent(uid, System.currentTimeMillis());
        // MeetingUserStateDown (signal type 2) to the other members: 1 mSeqId, 2 meetingId, 3 fromUserId,
        // 4 userState, 5 stateTs, 6 userPic.
        ByteArrayOutputStream state = new ByteArrayOutputStream();
        field(state, 1, String.valueOf(System.nanoTime()));
        field(state, 2, m.id);
        field(state, 3, uid);
        field(state, 4, IN_MEETING);
        field(state, 5, System.currentTimeMillis());
        field(state, 6, pic == null ? "" : pic);
        for (String member : m.members.keySet()) {
            if (!member.equals(uid)) {
                RCRTCMeetingClient.getInstance().notify(member, USER_STATE_SIGNAL, state.toByteArray());
            }
        }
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

    /** The user ids of meeting number's members, in the order they joined. */
    public synchronized List<String> members(String number) {
        Meeting m = meetings.get(number);
        return m == null ? new ArrayList<>() : new ArrayList<>(m.members.keySet());
    }

    /** The host ends meeting number for all; false when uid is not its host. */
    public synchronized boolean end(String uid, String number) {
        Meeting m = meetings.get(number);
        if (m == null || !m.hostId.equals(uid)) {
            return false;
        }
        m.ended = true;
        return true;
    }

    /** MeetingLifeInfoOut of meeting m. */
    private static byte[] lifeInfo(Meeting m) {
        long now = System.currentTimeMillis();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        field(out, 1, m.id);
        field(out, 2, m.number);
        field(out, 3, m.subject);
        field(out, 4, m.limit);
        field(out, 5, m.password);
        field(out, 8, m.hostId);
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
            field(out, 16, user.toByteArray());
        }
        field(out, 18, m.startTime);
        field(out, 19, now - m.startTime);
        field(out, 20, now);
        field(out, 21, m.hostId);
        field(out, 22, m.orgId);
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
