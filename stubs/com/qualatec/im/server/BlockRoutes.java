// Stands in for the app backend's block list (the status SDK's BlockListApiClient, /user/v1/block): the users each
// user blocked, from real in-memory state; the IM service is told, so a blocked user's messages no longer reach the
// one who blocked him, as the IM server keeps a blacklist.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.notSignedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

final class BlockRoutes {

    static final String PATH_BLOCK = "/user/v1/block";
    static final String PATH_UNBLOCK = "/user/v1/block/unblock";

    private final BackendServer server;

    BlockRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_BLOCK, request -> block(request, true));
        server.route("POST", PATH_UNBLOCK, request -> block(request, false));
    }

    /** Body {ids}: the signed-in user blocks (or unblocks) each of them. */
    private BackendServer.Reply block(BackendServer.Request request, boolean blocked) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonArray ids = request.json != null && request.json.has("ids") ? request.json.getAsJsonArray("ids") : new JsonArray();
        if (ids.size() == 0) {
            return BackendServer.Reply.resource(400, "ids needed", null);
        }
        for (JsonElement id : ids) {
            im().setBlocked(user.uid, id.getAsString(), blocked);
        }
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }
}
