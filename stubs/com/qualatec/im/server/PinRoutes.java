// Stands in for the app backend's pinned-message service of groups (chat.group.pin.GroupPinApi): pinning a
// group's message and unpinning some, from real in-memory state (the pinned message UIds of each group); a pin is
// told to the group's members as the pin notice (BW:GrpPinNtf) through the in-process IM service.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.service.ImService;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The pinned messages of each group. Only a member of the group (as the IM service knows it) pins or
 * unpins. An unpin of messages none of which is pinned answers ALREADY_UNPINNED (which the app takes
 * as done).
 */
final class PinRoutes {

    static final String PATH_PIN = "/group/v1/pin";
    static final String PATH_UNPIN = "/group/v1/unpin";
    static final int NOT_A_MEMBER = 403;
    static final int BAD_REQUEST = 400;
    static final int ALREADY_UNPINNED = 10002;
    /** com.qualatec.protocol.im.message.PinnedNtfMessage, persisted and counted. */
    static final String PIN_NOTICE = "BW:GrpPinNtf";

    private final BackendServer server;
    private final Map<String, Set<String>> pinned = new HashMap<>();

    PinRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_PIN, this::pin);
        server.route("POST", PATH_UNPIN, this::unpin);
    }

    private BackendServer.Reply pin(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String groupId = request.param("grpId");
        String uid = request.param("msgId");
        if (groupId == null || uid == null || uid.isEmpty()) {
            return BackendServer.Reply.result(BAD_REQUEST, "grpId and msgId needed", null);
        }
        if (!im().isGroupMember(groupId, user.uid)) {
            return BackendServer.Reply.result(NOT_A_MEMBER, "not a member of the group", null);
        }
        synchronized (this) {
            pinned.computeIfAbsent(groupId, k -> new LinkedHashSet<>()).add(uid);
        }
        JsonObject data = new JsonObject();
        data.addProperty("operatorNickname", user.name);
        data.addProperty("msgId", uid);
        data.addProperty("objectName", request.param("objectName"));
        data.addProperty("targetGroupName", server.groups.nameOf(groupId));
        data.addProperty("timestamp", System.currentTimeMillis());
        data.addProperty("notifyAll", Boolean.parseBoolean(request.param("notifyAll")));
        JsonObject notice = new JsonObject();
        notice.addProperty("operatorUserId", user.uid);
        notice.addProperty("silence", false);
        notice.add("data", data);
        im().publish(user.uid, ImService.GROUP, groupId, server.groups.channelOf(groupId), PIN_NOTICE,
                notice.toString().getBytes(StandardCharsets.UTF_8), 3);
        return BackendServer.Reply.result(BackendServer.OK, "success", "success");
    }

    private BackendServer.Reply unpin(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String groupId = request.param("grpId");
        if (groupId == null || request.json == null || !request.json.has("msgId")) {
            return BackendServer.Reply.result(BAD_REQUEST, "grpId and msgId needed", null);
        }
        if (!im().isGroupMember(groupId, user.uid)) {
            return BackendServer.Reply.result(NOT_A_MEMBER, "not a member of the group", null);
        }
        boolean removed = false;
        synchronized (this) {
            Set<String> uids = pinned.getOrDefault(groupId, new LinkedHashSet<>());
            for (JsonElement uid : request.json.getAsJsonArray("msgId")) {
                removed |= uids.remove(uid.getAsString());
            }
        }
        return removed ? BackendServer.Reply.result(BackendServer.OK, "success", "success")
                : BackendServer.Reply.result(ALREADY_UNPINNED, "not pinned", null);
    }
}
