// Stands in for the app backend's scheduled-meeting service: a calendar event saved with a meeting
// (BMEventInfoBean.invitedMeeting = 1) gets a meeting (id, number, ticket, share link) that the event's
// details show and join, and that its creator and guests find among their upcoming meetings (the
// meeting list's getUserMeetingList signal, answered through the IM stand-in's signalling).
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.rongcloud.rtc.api.RCRTCMeetingClient;
import io.rong.imlib.IMLibRTCClient;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The meetings of calendar events, kept under the event's id. Saving the event with its meeting keeps
 * the meeting's id, number and ticket and takes the event's title and times as the meeting's subject
 * and order times; saving it without one, or deleting the event, cancels the meeting. The meeting is
 * of the new version (RTCProvider.MEETING_VERSION_NEW) with a ten-digit number, as the meeting kit
 * joins it. A meeting is upcoming for the event's creator and guests while the event has an instance
 * ahead.
 */
public final class ScheduledMeetingRoutes {

    /** State of a meeting that has not started (the details offer to start it). */
    static final int NOT_STARTED = 0;
    /** RTCProvider.MEETING_VERSION_NEW. */
    static final int MEETING_VERSION_NEW = 2;
    /** MeetingSignalType.MEETING_DATA: the meeting server's data signals. */
    static final int MEETING_DATA_SIGNAL = 0;

    private final BackendServer server;
    private final Map<String, JsonObject> meetingsByEvent = new LinkedHashMap<>();
    /** The events (as the calendar keeps them) that have a meeting, by id. */
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    private long numberSeq = 8_100_000_000L;

    ScheduledMeetingRoutes(BackendServer server) {
        this.server = server;
        IMLibRTCClient.setSignalServer(this::answerSignal);
    }

    /**
     * The meeting server's answers to the meeting list's signals (MeetingHistoryRepositoryImpl), in
     * their protobuf form (kotlinx ProtoBuf: fields numbered in declaration order): getUserMeetingList
     * gives the user's upcoming meetings (GetUserMeetingListResp; none is ongoing, as no meeting starts
     * here), syncMeetingHistory and getMeetingHistoryInfo the meetings the user was in that ended (MeetingRoutes).
     * Other signals get no answer.
     */
    byte[] answerSignal(String uid, String roomId, String method, byte[] body) {
        if (uid == null || server.userById(uid) == null) {
            return null;
        }
        if ("syncMeetingHistory".equals(method)) {
            return server.meetings.history(uid, body);
        }
        if ("getMeetingHistoryInfo".equals(method)) {
            return server.meetings.historyInfo(uid, body);
        }
        if (!"getUserMeetingList".equals(method)) {
            return null;
        }
        long now = System.currentTimeMillis();
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        for (JsonObject m : upcoming(uid, now)) {
            ByteArrayOutputStream dto = new ByteArrayOutputStream();
            field(dto, 1, text(m, "id"));
            field(dto, 2, text(m, "meetingCode"));
            field(dto, 3, text(m, "meetingSubject"));
            field(dto, 4, m.get("meetingType").getAsLong());
            field(dto, 6, m.get("startTime").getAsLong());
            field(dto, 7, m.get("endTime").getAsLong());
            field(dto, 10, m.get("state").getAsLong());
            field(dto, 11, text(m, "ticket"));
            field(dto, 12, text(m, "crtUserId"));
            field(dto, 13, text(m, "eventId"));
            field(dto, 14, now);
            field(dto, 15, text(m, "orgId"));
            field(list, 1, dto.toByteArray());
        }
        return list.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    static void field(ByteArrayOutputStream out, int number, long value) {
        varint(out, (long) number << 3);
        varint(out, value);
    }

    static void field(ByteArrayOutputStream out, int number, byte[] bytes) {
        varint(out, ((long) number << 3) | 2);
        varint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    static void field(ByteArrayOutputStream out, int number, String value) {
        field(out, number, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Puts the meeting of the event that creator saves into it (or takes it out when the event no
     * longer has one); the event is the one kept, with its creator, title, begin, end and guests.
     */
    synchronized void onEventSaved(JsonObject event) {
        String eventId = text(event, "eventId");
        if (!"1".equals(text(event, "invitedMeeting"))) {
            onEventDeleted(eventId);
            event.remove("meeting");
            return;
        }
        JsonObject meeting = meetingsByEvent.get(eventId);
        if (meeting == null) {
            meeting = new JsonObject();
            String number = String.valueOf(numberSeq++);
            BackendServer.User creator = server.userById(text(event, "creator"));
            meeting.addProperty("id", "sm" + number);
            meeting.addProperty("meetingCode", number);
            meeting.addProperty("ticket", UUID.randomUUID().toString());
            meeting.addProperty("shareUrl", server.getBaseUrl() + "meeting/join/" + number);
            meeting.addProperty("crtUserId", text(event, "creator"));
            meeting.addProperty("crtUserName", creator == null || creator.name == null ? "" : creator.name);
            meeting.addProperty("crtTime", System.currentTimeMillis());
            meeting.addProperty("state", NOT_STARTED);
            meeting.addProperty("meetingType", 1);
            meeting.addProperty("meetingVer", MEETING_VERSION_NEW);
            meetingsByEvent.put(eventId, meeting);
        }
        meeting.addProperty("meetingSubject", text(event, "subject"));
        meeting.addProperty("startTime", event.has("begin") ? event.get("begin").getAsLong() : 0L);
        meeting.addProperty("endTime", event.has("end") ? event.get("end").getAsLong() : 0L);
        meeting.addProperty("orgId", text(event, "orgCode"));
        for (String setting : new String[]{"enablePassword", "enableWaiting", "publicPassword"}) {
            if (event.has(setting)) {
                meeting.add(setting, event.get(setting));
            }
        }
        server.meetings.schedule(text(meeting, "id"), text(meeting, "meetingCode"), text(meeting, "meetingSubject"),
                text(meeting, "crtUserId"), text(meeting, "orgId"),
                "1".equals(text(meeting, "enablePassword")) ? text(meeting, "publicPassword") : "", text(meeting, "ticket"));
        event.add("meeting", meeting.deepCopy());
        events.put(eventId, event);
        notifyAttendees(event);
    }

    /**
     * Tells the event's creator and guests that their meetings changed, as the meeting server does: a
     * meeting-data signal (type 0, MeetingDownData: 1 mSeqId, 2 mehodKey, 3 payload, 4 maxTime) under
     * the key pubMeetingNotify, on which the meeting list reloads.
     */
    private void notifyAttendees(JsonObject event) {
        ByteArrayOutputStream down = new ByteArrayOutputStream();
        field(down, 1, String.valueOf(System.nanoTime()));
        field(down, 2, "pubMeetingNotify");
        field(down, 3, new byte[0]);
        field(down, 4, System.currentTimeMillis());
        RCRTCMeetingClient.getInstance().notify(text(event, "creator"), MEETING_DATA_SIGNAL, down.toByteArray());
        if (event.has("invited") && event.get("invited").isJsonArray()) {
            for (JsonElement e : event.getAsJsonArray("invited")) {
                RCRTCMeetingClient.getInstance().notify(text(e.getAsJsonObject(), "uid"), MEETING_DATA_SIGNAL, down.toByteArray());
            }
        }
    }

    /** Gives the answer to saving the event its meeting as the app reads it there (AddOrEditEventResult.meeting). */
    synchronized void answerSave(JsonObject answer, String eventId) {
        answer.remove("meeting");
        JsonObject meeting = meetingsByEvent.get(eventId);
        if (meeting != null) {
            JsonObject saved = new JsonObject();
            saved.add("meetingId", meeting.get("id"));
            saved.add("number", meeting.get("meetingCode"));
            answer.add("meeting", saved);
        }
    }

    /** Cancels the meeting of a deleted event: the meeting server ends it. */
    synchronized void onEventDeleted(String eventId) {
        JsonObject meeting = meetingsByEvent.remove(eventId);
        if (meeting != null) {
            server.meetings.end(text(meeting, "crtUserId"), text(meeting, "meetingCode"));
        }
        JsonObject event = events.remove(eventId);
        if (event != null) {
            notifyAttendees(event);
        }
    }

    /**
     * The meetings that uid is to attend (creator or guest of the event) that have a time ahead: the
     * next instance of the event (of a repeating one too) that ends after now gives the meeting's start
     * and end; soonest first, each with its event's id.
     */
    public synchronized List<JsonObject> upcoming(String uid, long now) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonObject> e : meetingsByEvent.entrySet()) {
            JsonObject event = events.get(e.getKey());
            if (event == null || !attends(event, uid)) {
                continue;
            }
            for (JsonElement instance : CalendarRoutes.instances(event, now, Long.MAX_VALUE)) {
                JsonObject at = instance.getAsJsonObject();
                if (at.get("end").getAsLong() > now) {
                    JsonObject meeting = e.getValue().deepCopy();
                    meeting.addProperty("eventId", e.getKey());
                    meeting.add("startTime", at.get("begin"));
                    meeting.add("endTime", at.get("end"));
                    out.add(meeting);
                    break;
                }
            }
        }
        out.sort((a, b) -> Long.compare(a.get("startTime").getAsLong(), b.get("startTime").getAsLong()));
        return out;
    }

    private static boolean attends(JsonObject event, String uid) {
        if (uid.equals(text(event, "creator"))) {
            return true;
        }
        if (event.has("invited") && event.get("invited").isJsonArray()) {
            for (JsonElement e : event.getAsJsonArray("invited")) {
                if (uid.equals(text(e.getAsJsonObject(), "uid"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
