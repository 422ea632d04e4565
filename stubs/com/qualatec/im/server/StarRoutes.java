// Stands in for the app backend's starred-message service (app.veldator.api.VeldaTorApi, api.StarredMessageApi):
// starring and unstarring messages, the star of a message, and the versioned sync of a user's stars; each change
// is signalled to the user through the in-process IM service (BW:StarFavorite), as the app waits for it.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.service.ImService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each user's stars in memory. A message has at most one star of a user, and the star's id is the
 * message's UId (the app removes a star by the message's UId too). Every change raises the user's
 * version; the sync answers the stars added and the ids removed after the version the app holds.
 */
final class StarRoutes {

    static final String PATH_ADD = "/message/star/add";
    static final String PATH_BATCH_ADD = "/message/star/batch/add";
    static final String PATH_BATCH_REMOVE = "/message/star/batch/remove";
    static final String PATH_QUERY = "/message/star/query";
    static final String PATH_REMOVE = "/message/star/remove";
    static final String PATH_SYNC = "/message/{path}/star/sync";
    /** com.qualatec.protocol.im.message.VeldaTor; flag 16: a status message, not stored. */
    static final String SIGNAL = "BW:StarFavorite";
    /** The sender of the service's signals. */
    static final String SYSTEM_SENDER = "__system__";

    /** A star, or (removed) the record that it was taken away, at the version of that change. */
    private static final class Star {
        final JsonObject message;
        final String id;
        long ver;
        boolean removed;

        Star(String id, JsonObject message) {
            this.id = id;
            this.message = message;
        }
    }

    private final BackendServer server;
    private final Map<String, Map<String, Star>> stars = new HashMap<>();
    private final Map<String, Long> versions = new HashMap<>();

    StarRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_ADD, this::add);
        server.route("POST", PATH_BATCH_ADD, this::batchAdd);
        server.route("POST", PATH_BATCH_REMOVE, this::batchRemove);
        server.route("GET", PATH_QUERY, this::query);
        server.route("POST", PATH_REMOVE, this::remove);
        server.route("GET", PATH_SYNC, this::sync);
    }

    private BackendServer.Reply add(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        if (request.json == null || !request.json.has("messageUid")) {
            return BackendServer.Reply.result(400, "no message", null);
        }
        List<JsonObject> added = new ArrayList<>();
        added.add(request.json);
        long ver = change(user.uid, added, null);
        signal(user.uid, ver, "ADD");
        return BackendServer.Reply.result(BackendServer.OK, "success", request.json.get("messageUid").getAsString());
    }

    private BackendServer.Reply batchAdd(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonElement e : request.jsonList == null ? new JsonArray() : request.jsonList) {
            added.add(e.getAsJsonObject());
        }
        signal(user.uid, change(user.uid, added, null), "ADD");
        return BackendServer.Reply.result(BackendServer.OK, "success", true);
    }

    private BackendServer.Reply batchRemove(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement e : request.jsonList == null ? new JsonArray() : request.jsonList) {
            ids.add(e.getAsString());
        }
        signal(user.uid, change(user.uid, null, ids), "REMOVE");
        return BackendServer.Reply.result(BackendServer.OK, "success", true);
    }

    private BackendServer.Reply remove(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String id = request.param("starId");
        List<String> ids = new ArrayList<>();
        ids.add(id == null ? "" : id);
        signal(user.uid, change(user.uid, null, ids), "REMOVE");
        return BackendServer.Reply.result(BackendServer.OK, "success", id);
    }

    private BackendServer.Reply query(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String uid = request.param("msgUid");
        synchronized (this) {
            Star star = stars.getOrDefault(user.uid, new HashMap<>()).get(uid);
            return BackendServer.Reply.result(BackendServer.OK, "success", star == null || star.removed ? "" : star.id);
        }
    }

    private BackendServer.Reply sync(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String given = request.param("ver");
        long since = given == null || given.isEmpty() ? 0 : Long.parseLong(given);
        List<Map<String, Object>> add = new ArrayList<>();
        List<String> del = new ArrayList<>();
        long ver;
        synchronized (this) {
            ver = versions.getOrDefault(user.uid, 0L);
            for (Star star : stars.getOrDefault(user.uid, new HashMap<>()).values()) {
                if (star.ver <= since) {
                    continue;
                }
                if (star.removed) {
                    del.add(star.id);
                } else {
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("channelId", text(star.message, "channelId"));
                    String type = text(star.message, "conversationType");
                    bean.put("conversationType", type.isEmpty() ? 1 : Integer.parseInt(type));
                    bean.put("dateTime", star.message.has("dateTime") ? star.message.get("dateTime").getAsLong() : 0L);
                    bean.put("fromUserId", text(star.message, "fromUserId"));
                    bean.put("messageUid", star.id);
                    bean.put("objectName", text(star.message, "objectName"));
                    bean.put("targetId", text(star.message, "targetId"));
                    add.add(bean);
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("add", add);
        result.put("del", del);
        result.put("uid", user.uid);
        result.put("ver", String.valueOf(ver));
        result.put("hasMore", false);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Applies the stars added and the ids removed as one change; returns the user's new version. */
    private synchronized long change(String userId, List<JsonObject> added, List<String> removedIds) {
        long ver = versions.getOrDefault(userId, 0L) + 1;
        versions.put(userId, ver);
        Map<String, Star> own = stars.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (added != null) {
            for (JsonObject message : added) {
                String id = text(message, "messageUid");
                Star star = new Star(id, message);
                star.ver = ver;
                own.put(id, star);
            }
        }
        if (removedIds != null) {
            for (String id : removedIds) {
                Star star = own.get(id);
                if (star != null && !star.removed) {
                    star.removed = true;
                    star.ver = ver;
                }
            }
        }
        return ver;
    }

    /** Tells the user's connected app that its stars changed (up to version ver). */
    private static void signal(String userId, long ver, String operator) {
        JsonObject signal = new JsonObject();
        signal.addProperty("uid", userId);
        signal.addProperty("ts", ver);
        signal.addProperty("operator", operator);
        signal.add("data", new JsonArray());
        im().send(SYSTEM_SENDER, 1, userId, "",
                SIGNAL, signal.toString().getBytes(StandardCharsets.UTF_8), 16);
    }

}
