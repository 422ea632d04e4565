// Stands in for the app backend's group service (imkit.task.GroupRepository's GroupService): creating a group,
// its members, name, announcement and admins; each change is told to the members as the server does, by a group
// notification (BW:GrpNtf; an announcement by its own notice, BW:GrpAnnNtf) posted into the group through the
// in-process IM service.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups in memory: the name, the announcement and the members with their roles (the app's
 * GroupMemberRoleType values). The creator owns the group; only the owner names or removes admins;
 * owner and admins write the announcement and remove members; any member renames the group (as the app offers
 * every active member, TitleBarViewWrapper's canEditGroupName) and adds members.
 */
final class GroupRoutes {

    static final String PATH_CREATE = "/group/{path}/create";
    /** A work group of an organisation (OrgGroupType.TYPE_WORK): its members and its external contacts. */
    static final String PATH_WORK_CREATE = "/group/{path}/work/create";
    static final String PATH_ADMIN_ADD = "/group/{path}/manage/admin/add";
    static final String PATH_ADMIN_REMOVE = "/group/{path}/manage/admin/remove";
    /** The whole admin set at once (the admins screen). */
    static final String PATH_ADMIN_MANAGE = "/group/{path}/manage/admin";
    static final String PATH_MEMBERS = "/group/{path}/members";
    /** One member of a group (gid, uid), as SingleGroupMemberInfo reads it. */
    static final String PATH_MEMBER = "/group/{path}/member";
    static final String PATH_NAME = "/group/{path}/name";
    static final String PATH_ANNOUNCEMENT = "/group/{path}/announcement";
    static final String PATH_ADD = "/group/{path}/add";
    static final String PATH_KICK = "/group/{path}/kick";
    static final String PATH_INFO = "/group/{path}/info";
    /** The group's join QR code: the link the app draws as a QR image (bw://group/join, as JoinGroupActionDialog reads it), valid for a week. */
    static final String PATH_QR = "/group/{path}/joinGrpInfo";
    static final String PATH_JOIN_BY_QR = "/group/{path}/joinGrpByQrCode";
    /** The group's disappearing-message timer (KickOutMessageApi: grpId, kickOutMessageDelay in seconds, 0 off). */
    static final String PATH_KICK_OUT_DELAY = "/group/{path}/kickOutMessageDelay";
    static final long QR_VALIDITY_MS = 7L * 24 * 3600 * 1000;
    /** com.qualatec.protocol.im.message.group.BeemGroupNotificationMessage, flag persisted. */
    static final String GROUP_NOTIFICATION = "BW:GrpNtf";
    /** com.qualatec.protocol.im.message.group.BeemGroupAnnouncementNotificationMessage (operation Announcement), persisted. */
    static final String ANNOUNCEMENT_NOTIFICATION = "BW:GrpAnnNtf";
    static final int ROLE_NORMAL = 10;
    static final int ROLE_ADMIN = 20;
    static final int ROLE_OWNER = 30;
    /** ErrorCode.OPERATION_NOT_PERMITTED and USER_NOT_IN_GROUP of the app. */
    static final int NOT_PERMITTED = 10003;
    static final int NOT_IN_GROUP = 14017;

    private static final class Group {
        String id;
        String orgCode;
        String name;
        String announcement = "";
        int type;
        final long createTime = System.currentTimeMillis();
        long version = 1;
        int kickOutDelay;
        final Map<String, Integer> roles = new LinkedHashMap<>();
    }

    private final BackendServer server;
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private long seq = 1;

    GroupRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_CREATE, this::create);
        server.route("POST", PATH_WORK_CREATE, this::create);
        server.route("POST", PATH_ADMIN_ADD, request -> setAdmins(request, true));
        server.route("POST", PATH_ADMIN_REMOVE, request -> setAdmins(request, false));
        server.route("POST", PATH_ADMIN_MANAGE, this::manageAdmins);
        server.route("GET", PATH_MEMBERS, this::members);
        server.route("GET", PATH_MEMBER, this::member);
        server.route("POST", PATH_NAME, this::rename);
        server.route("POST", PATH_ANNOUNCEMENT, this::setAnnouncement);
        server.route("GET", PATH_ANNOUNCEMENT, this::announcement);
        server.route("POST", PATH_ADD, this::addMembers);
        server.route("POST", PATH_KICK, this::kickMembers);
        server.route("GET", PATH_INFO, this::info);
        server.route("GET", PATH_QR, this::qrCode);
        server.route("POST", PATH_JOIN_BY_QR, this::joinByQrCode);
        server.route("POST", PATH_KICK_OUT_DELAY, this::setKickOutDelay);
    }

    /**
     * Any member sets the group's timer; every member, the one who set it too, is told by the group
     * notification KickOutMessageDelay (kickOutMessageType: 0 turned off, 1 turned on, 2 changed).
     */
    private BackendServer.Reply setKickOutDelay(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Group group = groupOf(user, text(body, "grpId"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        int delay = body.has("kickOutMessageDelay") ? body.get("kickOutMessageDelay").getAsInt() : 0;
        if (delay < 0) {
            return BackendServer.Reply.result(400, "a delay needed", null);
        }
        int before;
        synchronized (this) {
            before = group.kickOutDelay;
            group.kickOutDelay = delay;
            group.version++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("operatorNickname", user.name);
        data.addProperty("targetGroupName", group.name);
        data.addProperty("groupType", group.type);
        data.addProperty("timestamp", System.currentTimeMillis());
        data.addProperty("kickOutMessageDelay", delay);
        data.addProperty("kickOutMessageType", delay == 0 ? 0 : before == 0 ? 1 : 2);
        JsonObject message = new JsonObject();
        message.addProperty("operatorUserId", user.uid);
        message.addProperty("operation", "KickOutMessageDelay");
        message.addProperty("data", data.toString());
        im().publish(user.uid, ImService.GROUP, group.id, group.orgCode, GROUP_NOTIFICATION,
                message.toString().getBytes(StandardCharsets.UTF_8), 1);
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply create(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Group group = new Group();
        synchronized (this) {
            group.id = "grp" + seq++;
            group.orgCode = text(body, "ocode");
            group.name = text(body, "name");
            group.type = body.has("type") ? body.get("type").getAsInt() : request.exchange.getRequestURI().getPath().endsWith("/work/create") ? 3 : 0;
            group.roles.put(user.uid, ROLE_OWNER);
            for (String list : new String[] {"members", "external"}) {
                for (JsonElement member : body.has(list) ? body.getAsJsonArray(list) : new JsonArray()) {
                    group.roles.putIfAbsent(member.getAsString(), ROLE_NORMAL);
                }
            }
            groups.put(group.id, group);
        }
        im().setGroupMembers(group.id, new ArrayList<>(group.roles.keySet()));
        notifyMembers(group, user, "Create", new ArrayList<>());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("grpId", group.id);
        result.put("name", group.name);
        result.put("logo", text(body, "logo"));
        result.put("kickOutMessageDelay", body.has("kickOutMessageDelay") ? body.get("kickOutMessageDelay").getAsInt() : 0);
        result.put("members", members(group));
        result.put("ver", group.version);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private BackendServer.Reply setAdmins(BackendServer.Request request, boolean admin) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Group group = groups.get(text(body, "grpId"));
        if (group == null || !group.roles.containsKey(user.uid)) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        if (group.roles.get(user.uid) != ROLE_OWNER) {
            return BackendServer.Reply.result(NOT_PERMITTED, "only the owner names admins", null);
        }
        List<String> changed = new ArrayList<>();
        synchronized (this) {
            for (JsonElement e : body.has("adminUids") ? body.getAsJsonArray("adminUids") : new JsonArray()) {
                String uid = e.getAsString();
                Integer role = group.roles.get(uid);
                if (role != null && role != ROLE_OWNER) {
                    group.roles.put(uid, admin ? ROLE_ADMIN : ROLE_NORMAL);
                    changed.add(uid);
                }
            }
            group.version++;
        }
        notifyMembers(group, user, admin ? "AddAdmin" : "RemoveAdmin", changed);
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    /** The members of a group the signed-in user belongs to, with their roles. */
    private BackendServer.Reply members(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groups.get(request.param("grpId"));
        if (group == null || !group.roles.containsKey(user.uid)) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("members", members(group));
        result.put("ver", group.version);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** One member of a group the signed-in user belongs to, with its role and the group's version. */
    private BackendServer.Reply member(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groupOf(user, request.param("gid"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        for (Map<String, Object> bean : members(group)) {
            if (bean.get("uid").equals(request.param("uid"))) {
                bean.put("ver", group.version);
                return BackendServer.Reply.result(BackendServer.OK, "success", bean);
            }
        }
        return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
    }

    /** The given members become the admins, the other admins members again; each change is told. */
    private BackendServer.Reply manageAdmins(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Group group = groups.get(text(body, "grpId"));
        if (group == null || !group.roles.containsKey(user.uid)) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        if (group.roles.get(user.uid) != ROLE_OWNER) {
            return BackendServer.Reply.result(NOT_PERMITTED, "only the owner names admins", null);
        }
        List<String> wanted = new ArrayList<>();
        for (JsonElement e : body.has("adminUids") ? body.getAsJsonArray("adminUids") : new JsonArray()) {
            wanted.add(e.getAsString());
        }
        List<String> added = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Integer> entry : group.roles.entrySet()) {
                if (entry.getValue() == ROLE_OWNER) {
                    continue;
                }
                boolean admin = wanted.contains(entry.getKey());
                if (admin && entry.getValue() != ROLE_ADMIN) {
                    added.add(entry.getKey());
                } else if (!admin && entry.getValue() == ROLE_ADMIN) {
                    removed.add(entry.getKey());
                }
                entry.setValue(admin ? ROLE_ADMIN : ROLE_NORMAL);
            }
            group.version++;
        }
        if (!added.isEmpty()) {
            notifyMembers(group, user, "AddAdmin", added);
        }
        if (!removed.isEmpty()) {
            notifyMembers(group, user, "RemoveAdmin", removed);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    /** The group the signed-in user belongs to, or null. */
    private Group groupOf(BackendServer.User user, String groupId) {
        Group group = groupId == null ? null : groups.get(groupId);
        return group == null || !group.roles.containsKey(user.uid) ? null : group;
    }

    /** Owners and admins edit the group (name, announcement) and remove members. */
    private static boolean manages(Group group, BackendServer.User user) {
        int role = group.roles.get(user.uid);
        return role == ROLE_OWNER || role == ROLE_ADMIN;
    }

    private BackendServer.Reply rename(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groupOf(user, request.param("grpId"));
        if (group == null) {
            return BackendServer.Reply.resource(NOT_IN_GROUP, "not in the group", null);
        }
        synchronized (this) {
            group.name = request.param("name");
            group.version++;
        }
        notifyMembers(group, user, "Rename", new ArrayList<>());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("grpId", group.id);
        result.put("name", group.name);
        return BackendServer.Reply.resource(BackendServer.OK, "success", result);
    }

    private BackendServer.Reply setAnnouncement(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groupOf(user, request.param("grpId"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        if (!manages(group, user)) {
            return BackendServer.Reply.result(NOT_PERMITTED, "only owner and admins write the announcement", null);
        }
        group.announcement = request.param("announcement") == null ? "" : request.param("announcement");
        if (!group.announcement.isEmpty()) {
            // The announcement has its own notice, which the operator's devices get too.
            im().publish(user.uid, ImService.GROUP, group.id, group.orgCode, ANNOUNCEMENT_NOTIFICATION,
                    notice(group, user, "Announcement", new ArrayList<>()), 1);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply announcement(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groupOf(user, request.param("grpId"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("announcement", group.announcement);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Any member adds others; those already in the group come back as removed (not added). */
    private BackendServer.Reply addMembers(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Group group = groupOf(user, text(body, "grpId"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        List<String> added = new ArrayList<>();
        List<String> removed = new ArrayList<>();
        synchronized (this) {
            for (JsonElement e : body.has("members") ? body.getAsJsonArray("members") : new JsonArray()) {
                if (group.roles.putIfAbsent(e.getAsString(), ROLE_NORMAL) == null) {
                    added.add(e.getAsString());
                } else {
                    removed.add(e.getAsString());
                }
            }
            group.version++;
        }
        im().setGroupMembers(group.id, new ArrayList<>(group.roles.keySet()));
        if (!added.isEmpty()) {
            notifyMembers(group, user, "Add", added);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("removed", removed);
        result.put("ver", group.version);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Owners and admins remove members (not the owner); the removed ones hear it with the rest. */
    private BackendServer.Reply kickMembers(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json == null ? new JsonObject() : request.json;
        Group group = groupOf(user, text(body, "grpId"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        if (!manages(group, user)) {
            return BackendServer.Reply.result(NOT_PERMITTED, "only owner and admins remove members", null);
        }
        List<String> kicked = new ArrayList<>();
        for (JsonElement e : body.has("members") ? body.getAsJsonArray("members") : new JsonArray()) {
            Integer role = group.roles.get(e.getAsString());
            if (role != null && role != ROLE_OWNER) {
                kicked.add(e.getAsString());
            }
        }
        if (!kicked.isEmpty()) {
            notifyMembers(group, user, "Kicked", kicked);
        }
        synchronized (this) {
            for (String uid : kicked) {
                group.roles.remove(uid);
            }
            group.version++;
        }
        im().setGroupMembers(group.id, new ArrayList<>(group.roles.keySet()));
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    /** The group as GroupNetworkEntity reads it, with the signed-in user's role. */
    private BackendServer.Reply info(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groupOf(user, request.param("grpId"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        String owner = null;
        for (Map.Entry<String, Integer> entry : group.roles.entrySet()) {
            if (entry.getValue() == ROLE_OWNER) {
                owner = entry.getKey();
            }
        }
        BackendServer.User ownerUser = owner == null ? null : server.userById(owner);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("gid", group.id);
        result.put("ocode", group.orgCode);
        result.put("name", group.name);
        result.put("logo", "");
        result.put("count", group.roles.size());
        result.put("owner", owner);
        result.put("ownerName", ownerUser == null ? owner : ownerUser.name);
        result.put("type", group.type);
        result.put("announcement", group.announcement);
        result.put("kickOutMessageDelay", group.kickOutDelay);
        result.put("role", group.roles.get(user.uid));
        result.put("status", 0);
        result.put("ver", String.valueOf(group.version));
        result.put("crtTime", group.createTime);
        result.put("crtId", owner);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** A join link for the group: the group id, the inviter and when it expires. */
    private BackendServer.Reply qrCode(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groupOf(user, request.param("gid"));
        if (group == null) {
            return BackendServer.Reply.result(NOT_IN_GROUP, "not in the group", null);
        }
        long expire = System.currentTimeMillis() + QR_VALIDITY_MS;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("url", "bw://group/join?g=" + group.id + "&u=" + user.uid + "&ts=" + expire + "&t=0");
        result.put("expire", expire);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** The signed-in user joins through a member's QR code that has not expired. */
    private BackendServer.Reply joinByQrCode(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Group group = groups.get(request.param("gid"));
        String inviter = request.param("inviter");
        long expire = request.param("ts") == null ? 0 : Long.parseLong(request.param("ts"));
        if (group == null || inviter == null || !group.roles.containsKey(inviter) || expire < System.currentTimeMillis()) {
            return BackendServer.Reply.result(NOT_PERMITTED, "the code is not valid", null);
        }
        boolean joined;
        synchronized (this) {
            joined = group.roles.putIfAbsent(user.uid, ROLE_NORMAL) == null;
            group.version++;
        }
        if (joined) {
            im().setGroupMembers(group.id, new ArrayList<>(group.roles.keySet()));
            List<String> targets = new ArrayList<>();
            targets.add(user.uid);
            notifyMembers(group, server.userById(inviter) == null ? user : server.userById(inviter), "Add", targets);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", group.version);
    }

    /** The members as GroupMemberInfoResult.MembersBean reads them. */
    private List<Map<String, Object>> members(Group group) {
        List<Map<String, Object>> members = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : group.roles.entrySet()) {
            BackendServer.User member = server.userById(entry.getKey());
            String name = member == null ? entry.getKey() : member.name;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("uid", entry.getKey());
            bean.put("name", name);
            bean.put("alias", name);
            bean.put("logo", member == null ? "" : member.logo);
            bean.put("role", entry.getValue());
            bean.put("status", 0);
            bean.put("crtTime", group.createTime);
            bean.put("origOid", group.orgCode);
            members.add(bean);
        }
        return members;
    }

    /** The channel of the group's conversation: its organisation ("" for a group these routes did not make). */
    synchronized String channelOf(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? "" : group.orgCode;
    }

    /** The group's name ("" for a group these routes did not make). */
    synchronized String nameOf(String groupId) {
        Group group = groups.get(groupId);
        return group == null ? "" : group.name;
    }

    /** A group notification from the operator into the group's conversation (its channel: the org). */
    private void notifyMembers(Group group, BackendServer.User operator, String operation, List<String> targets) {
        im().send(operator.uid, ImService.GROUP, group.id, group.orgCode, GROUP_NOTIFICATION,
                notice(group, operator, operation, targets), 1);
    }

    /** A group notice's content: the operator, the operation and its data (the group, the targets). */
    private byte[] notice(Group group, BackendServer.User operator, String operation, List<String> targets) {
        JsonObject data = new JsonObject();
        data.addProperty("operatorNickname", operator.name);
        data.addProperty("targetGroupName", group.name);
        JsonArray ids = new JsonArray();
        JsonArray names = new JsonArray();
        for (String uid : targets) {
            BackendServer.User target = server.userById(uid);
            ids.add(uid);
            names.add(target == null ? uid : target.name);
        }
        data.add("targetUserIds", ids);
        data.add("targetUserDisplayNames", names);
        data.addProperty("groupType", group.type);
        JsonObject message = new JsonObject();
        message.addProperty("operatorUserId", operator.uid);
        message.addProperty("operation", operation);
        message.addProperty("data", data.toString());
        return message.toString().getBytes(StandardCharsets.UTF_8);
    }

}
