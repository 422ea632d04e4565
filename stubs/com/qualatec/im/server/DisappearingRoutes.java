// Stands in for the app backend's conversation setting of disappearing messages in one-to-one chats
// (privatechat.network.KickOutDelayService): the delay of each chat, from real in-memory state; a change
// reaches both users as the kick-out notice (BW:KickOutMessageNtf) in their chat, from the one who set it.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class DisappearingRoutes {

    static final String PATH_SETTING = "/user/v1/conversation/setting";

    private final BackendServer server;
    /** The delay in seconds of each chat, by channel and the two user ids in order. */
    private final Map<String, Long> delays = new HashMap<>();

    DisappearingRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_SETTING, this::set);
    }

    private BackendServer.Reply set(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        String channel = text(body, "busChannel");
        String target = text(body, "targetUid");
        int type = body.has("conversationType") ? body.get("conversationType").getAsInt() : 1;
        long delay = body.has("kickOutMessageDelay") ? body.get("kickOutMessageDelay").getAsLong() : 0;
        if (target.isEmpty() || delay < 0) {
            return BackendServer.Reply.resource(400, "targetUid and a delay needed", null);
        }
        String key = channel + "/" + (user.uid.compareTo(target) < 0 ? user.uid + "/" + target : target + "/" + user.uid);
        Long before;
        synchronized (this) {
            before = delay > 0 ? delays.put(key, delay) : delays.remove(key);
        }
        // KickOutNtfMessage: 0 turned off, 1 turned on, 2 changed.
        JsonObject notice = new JsonObject();
        notice.addProperty("operatorUserId", user.uid);
        notice.addProperty("operatorNickname", user.name);
        notice.addProperty("conversationType", type);
        notice.addProperty("channelId", channel);
        notice.addProperty("targetUserId", target);
        notice.addProperty("timestamp", System.currentTimeMillis());
        notice.addProperty("kickOutMessageType", delay == 0 ? 0 : before == null ? 1 : 2);
        notice.addProperty("kickOutMessageDelay", delay);
        im().publish(user.uid, type, target, channel, "BW:KickOutMessageNtf",
                notice.toString().getBytes(StandardCharsets.UTF_8), 1);
        return BackendServer.Reply.resource(BackendServer.OK, "success", "success");
    }
}
