// Stands in for the app backend's meeting-recording service (app.net2.MeetingRecordService): a meeting's
// recording with its share settings (shared or not, viewers may download, password protection) and the
// share information that the app copies for a chat (title, time, link, view password).
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.notSignedIn;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Recordings in memory, one a meeting, kept under the meeting's id. Every signed-in user reads the
 * share settings; only the meeting's host changes them. Share information is given only while the
 * recording is shared; its view password is sent only while password protection is on. The main-domain
 * paths serve the same operations.
 */
public final class MeetingRecordRoutes {

    static final int RECORDING_NOT_FOUND = 404;
    static final int NOT_THE_HOST = 403;
    static final int NOT_SHARED = 409;

    private static final class Recording {
        String meetingId;
        String hostUid;
        String subject;
        long startTime;
        long endTime;
        String viewPassword;
        int enableShare;
        int enableDown;
        int enableProtection;
    }

    private final BackendServer server;
    private final Map<String, Recording> recordings = new LinkedHashMap<>();

    MeetingRecordRoutes(BackendServer server) {
        this.server = server;
        for (String prefix : new String[]{"/record/v1", "/record/v1/main"}) {
            server.route("GET", prefix + "/config", this::config);
            server.route("POST", prefix + "/config", this::setConfig);
            server.route("POST", prefix + "/share", this::share);
        }
    }

    /** The recording of a meeting that the user (uid) hosted, not shared yet; returns the meeting's id. */
    public synchronized String addRecording(String hostUid, String subject, long startTime, long endTime) {
        Recording recording = new Recording();
        recording.meetingId = "m" + (recordings.size() + 1);
        recording.hostUid = hostUid;
        recording.subject = subject;
        recording.startTime = startTime;
        recording.endTime = endTime;
        recording.viewPassword = UUID.randomUUID().toString().substring(0, 6);
        recordings.put(recording.meetingId, recording);
        return recording.meetingId;
    }

    /** Whether the meeting's recording is shared now. */
    public synchronized boolean isShared(String meetingId) {
        Recording recording = recordings.get(meetingId);
        return recording != null && recording.enableShare == 1;
    }

    /** The link under which the meeting's recording is viewed. */
    public String recordUrl(String meetingId) {
        return server.getBaseUrl() + "record/view/" + meetingId;
    }

    private BackendServer.Reply config(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return notSignedIn();
        }
        synchronized (this) {
            Recording recording = recordings.get(request.param("uid"));
            if (recording == null) {
                return BackendServer.Reply.resource(RECORDING_NOT_FOUND, "no recording", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("enableShare", recording.enableShare);
            data.put("enableDown", recording.enableDown);
            data.put("enableProtection", recording.enableProtection);
            return BackendServer.Reply.resource(BackendServer.OK, "success", data);
        }
    }

    private BackendServer.Reply setConfig(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json;
        synchronized (this) {
            Recording recording = body == null || !body.has("meetingId") ? null : recordings.get(body.get("meetingId").getAsString());
            if (recording == null) {
                return BackendServer.Reply.resource(RECORDING_NOT_FOUND, "no recording", null);
            }
            if (!recording.hostUid.equals(user.uid)) {
                return BackendServer.Reply.resource(NOT_THE_HOST, "only the host changes the share settings", null);
            }
            recording.enableShare = flag(body, "enableShare", recording.enableShare);
            recording.enableDown = flag(body, "enableDown", recording.enableDown);
            recording.enableProtection = flag(body, "enableProtection", recording.enableProtection);
        }
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply share(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return notSignedIn();
        }
        JsonObject body = request.json;
        synchronized (this) {
            Recording recording = body == null || !body.has("meetingId") ? null : recordings.get(body.get("meetingId").getAsString());
            if (recording == null) {
                return BackendServer.Reply.resource(RECORDING_NOT_FOUND, "no recording", null);
            }
            if (recording.enableShare != 1) {
                return BackendServer.Reply.resource(NOT_SHARED, "the recording is not shared", null);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("subject", recording.subject);
            data.put("startTime", recording.startTime);
            data.put("endTime", recording.endTime);
            data.put("recordUrl", recordUrl(recording.meetingId));
            data.put("viewPassword", recording.enableProtection == 1 ? recording.viewPassword : "");
            return BackendServer.Reply.resource(BackendServer.OK, "success", data);
        }
    }

    private static int flag(JsonObject body, String name, int current) {
        return body.has(name) ? (body.get(name).getAsInt() == 1 ? 1 : 0) : current;
    }

}
