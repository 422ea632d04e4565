// Stands in for the app backend's broadcast-list service (the status SDK's BroadcastNetworkApi, team/v2/broadcast/*):
// an organisation member's broadcast lists with their members; the IM service is told each list's members, so a message
// sent to the list reaches every member in the one-to-one chat with the sender.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.service.ImService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Broadcast lists in memory: the owner, the organisation, the name and the members. Only the owner changes a list. */
final class BroadcastRoutes {

    static final String PATH_CREATE = "/team/v2/broadcast/create";
    static final String PATH_EDIT = "/team/v2/broadcast/edit";
    static final String PATH_MEMBER_ADD = "/team/v2/broadcast/member/add";
    static final String PATH_MEMBER_REMOVE = "/team/v2/broadcast/member/remove";
    static final String PATH_DELETE = "/team/v2/broadcast/delete";
    /** The lists page's delete: a list of {oid, broadcastListIds}, one an organisation. */
    static final String PATH_BATCH_DELETE = "/team/v2/broadcast/batch/delete";
    /** The app's broadcast error for a list that is not there (BroadcastManager.deleteBroadcast's accepted codes). */
    static final int NOT_FOUND = 23021;

    private static final class Broadcast {
        String id;
        String orgId;
        String name;
        String owner;
        long version = 1;
        final long createTime = System.currentTimeMillis();
        final Set<String> members = new LinkedHashSet<>();
    }

    private final BackendServer server;
    private final Map<String, Broadcast> broadcasts = new LinkedHashMap<>();
    private long seq = 1;

    BroadcastRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_CREATE, this::create);
        server.route("POST", PATH_EDIT, this::edit);
        server.route("POST", PATH_MEMBER_ADD, request -> changeMembers(request, true));
        server.route("POST", PATH_MEMBER_REMOVE, request -> changeMembers(request, false));
        server.route("POST", PATH_DELETE, this::delete);
        server.route("POST", PATH_BATCH_DELETE, this::batchDelete);
    }

    private BackendServer.Reply create(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Broadcast broadcast = new Broadcast();
        synchronized (this) {
            broadcast.id = "bc" + seq++;
            broadcast.orgId = text(body, "oid");
            broadcast.name = text(body, "broadcastListName");
            broadcast.owner = user.uid;
            for (JsonElement e : body.has("broadcastListMember") ? body.getAsJsonArray("broadcastListMember") : new JsonArray()) {
                broadcast.members.add(e.getAsString());
            }
            broadcasts.put(broadcast.id, broadcast);
        }
        im().setBroadcastMembers(broadcast.id, new ArrayList<>(broadcast.members));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", broadcast.id);
        data.put("name", broadcast.name);
        data.put("oid", broadcast.orgId);
        data.put("status", 1);
        data.put("version", broadcast.version);
        data.put("creator", broadcast.owner);
        data.put("crtTime", broadcast.createTime);
        return BackendServer.Reply.resource(BackendServer.OK, "success", data);
    }

    private BackendServer.Reply edit(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Broadcast broadcast = owned(user, text(body, "broadcastListId"));
        if (broadcast == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such broadcast list", null);
        }
        synchronized (this) {
            broadcast.name = text(body, "broadcastListName");
            broadcast.version++;
        }
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply changeMembers(BackendServer.Request request, boolean add) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Broadcast broadcast = owned(user, text(body, "broadcastListId"));
        if (broadcast == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such broadcast list", null);
        }
        synchronized (this) {
            for (JsonElement e : body.has("broadcastListMember") ? body.getAsJsonArray("broadcastListMember") : new JsonArray()) {
                if (add) {
                    broadcast.members.add(e.getAsString());
                } else {
                    broadcast.members.remove(e.getAsString());
                }
            }
            broadcast.version++;
        }
        im().setBroadcastMembers(broadcast.id, new ArrayList<>(broadcast.members));
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply delete(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Broadcast broadcast = owned(user, text(body, "broadcastListId"));
        if (broadcast == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such broadcast list", null);
        }
        remove(broadcast);
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }

    /** Deletes each named list of the user's own; lists not there (or another's) are passed over, as one alone answers NOT_FOUND. */
    private BackendServer.Reply batchDelete(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        for (JsonElement org : request.jsonList == null ? new JsonArray() : request.jsonList) {
            JsonObject entry = org.getAsJsonObject();
            for (JsonElement id : entry.has("broadcastListIds") ? entry.getAsJsonArray("broadcastListIds") : new JsonArray()) {
                Broadcast broadcast = owned(user, id.getAsString());
                if (broadcast != null) {
                    remove(broadcast);
                }
            }
        }
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }

    private void remove(Broadcast broadcast) {
        synchronized (this) {
            broadcasts.remove(broadcast.id);
        }
        im().setBroadcastMembers(broadcast.id, new ArrayList<>());
    }

    /** The user's own list, or null. */
    private Broadcast owned(BackendServer.User user, String id) {
        Broadcast broadcast = broadcasts.get(id);
        return broadcast != null && broadcast.owner.equals(user.uid) ? broadcast : null;
    }

}
