// Stands in for the app backend's user settings (im.privacy.PrivacyService, imkit.api.SaveToDriveService): each user's
// privacy settings (who sees the user's last seen and that the user is busy in a call: 1 everyone, 2 contacts,
// 3 nobody; read receipts: 1 sent, 0 not; who may add the user to groups; new-contact notices: 1 on; the meetings'
// password and waiting room: 1 on) and the team
// whose drive keeps the files the user saves (driveSite), from in-memory state; each change raises their version;
// and another user's last seen, as that user's setting lets the asker see it (im.privacy.PrivacyService.subscribeLastSeen).
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class SettingRoutes {

    private final BackendServer server;
    /** Each user's settings as the app reads them (PrivacySettingResult), by user id; unset ones read as 0. */
    private final Map<String, Map<String, Object>> settings = new HashMap<>();

    SettingRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", "/user/{path}/setting/{path}", this::get);
        server.route("POST", "/user/{path}/setting/lastseen/{path}", request -> set(request, "lastSeen"));
        // The privacy page's read receipts, who sees that the user is busy in a call, who may add the user to
        // groups, and the notifications page's new-contact notices; these answer no data.
        server.route("POST", "/user/{path}/setting/read/receipt", request -> noData(set(request, "readReceipt")));
        server.route("POST", "/user/{path}/setting/busy/visibility", request -> noData(set(request, "busyVisibility")));
        server.route("POST", "/user/{path}/setting/joingrp/{path}", request -> noData(set(request, "joinGrp")));
        server.route("POST", "/user/{path}/setting/contact/notify", request -> noData(set(request, "contactNotify")));
        // The meetings page's switches: a password on the user's new meetings, a waiting room (1 on).
        server.route("POST", "/user/{path}/setting/meeting/pwdSwitch", request -> noData(set(request, "meetingPwd")));
        server.route("POST", "/user/{path}/setting/meeting/waitingRoom", request -> noData(set(request, "waitingRoom")));
        server.route("POST", "/drive/v2/file/userSetting", this::setDriveSite);
        server.route("GET", "/lastSeen/{path}/subscribe", this::lastSeen);
    }

    /**
     * Query targetUid: the target's last seen as the target's own setting lets the asking user see it (everyone,
     * or contacts: the target's address book holds the asker): status 0 online, 1 offline since ts; else 3 (hidden).
     */
    private BackendServer.Reply lastSeen(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        BackendServer.User target = server.userById(request.param("targetUid"));
        if (target == null) {
            return BackendServer.Reply.resource(404, "no such user", null);
        }
        int shown;
        synchronized (this) {
            shown = (Integer) of(target.uid).get("lastSeen");
        }
        boolean visible = (shown == 1 || (shown == 2 && server.contacts.inAddressBook(target.uid, user.uid)))
                && (target.online || target.lastSeen > 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("uid", target.uid);
        result.put("status", !visible ? 3 : target.online ? 0 : 1);
        result.put("ts", visible ? target.lastSeen : 0);
        return BackendServer.Reply.resource(BackendServer.OK, "success", result);
    }

    private BackendServer.Reply get(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        synchronized (this) {
            // Read as a Resource (data) by the privacy settings and as a Result (result) by the drive's.
            BackendServer.Reply reply = BackendServer.Reply.resource(BackendServer.OK, "success", new LinkedHashMap<>(of(user.uid)));
            reply.body.put("result", reply.body.get("data"));
            return reply;
        }
    }

    private BackendServer.Reply setDriveSite(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String oid = text(request.json, "oid");
        if (server.contacts.roleOf(oid, user.uid) == 0) {
            return BackendServer.Reply.result(400, "not a member of the team", null);
        }
        synchronized (this) {
            Map<String, Object> mine = of(user.uid);
            mine.put("driveSite", oid);
            mine.put("ver", (Long) mine.get("ver") + 1);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    /** The team whose drive keeps the files the user saves, or null when the user chose none. */
    synchronized String driveSite(String uid) {
        return (String) of(uid).get("driveSite");
    }

    private BackendServer.Reply set(BackendServer.Request request, String field) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String value = request.param(field);
        if (value == null || !value.matches("[0-9]+")) {
            return BackendServer.Reply.resource(400, field + " needed", null);
        }
        synchronized (this) {
            Map<String, Object> mine = of(user.uid);
            mine.put(field, Integer.parseInt(value));
            mine.put("ver", (Long) mine.get("ver") + 1);
            return BackendServer.Reply.resource(BackendServer.OK, "success", new LinkedHashMap<>(mine));
        }
    }

    private static BackendServer.Reply noData(BackendServer.Reply reply) {
        reply.body.put("data", null);
        return reply;
    }

    private Map<String, Object> of(String uid) {
        return settings.computeIfAbsent(uid, k -> {
            Map<String, Object> fresh = new LinkedHashMap<>();
            fresh.put("ver", 1L);
            fresh.put("lastSeen", 1);
            // Read receipts on, as the app has them until told otherwise.
            fresh.put("readReceipt", 1);
            return fresh;
        });
    }
}
