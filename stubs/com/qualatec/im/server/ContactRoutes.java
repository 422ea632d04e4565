// Stands in for the app's contact and organisation backend (the REST servers behind contact.api.ContactHashApi,
// contact.api.ContactApi and contact.api.UserInfoApi): the phone's address book matched against the users, other users'
// profiles, the organisations (teams) with their departments and members, and a member's card.
package com.qualatec.im.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The contact, address-book and organisation routes of {@link BackendServer}, from in-memory state.
 *
 * <p>Address book: the app uploads the md5 (lowercase hex) of region + national number of each entry of the phone's
 * address book ({@link #PATH_CONTACT_HASH}); the server keeps each user's set of hashes and answers with the users whose
 * own region + phone hash the same. Organisations are made by {@link #addOrganisation} (a root department named after
 * it), {@link #addDepartment} and {@link #addMember}; roles are the app's OrgMemberRoleType values.
 */
public final class ContactRoutes {

    /** Upload of the address book's changes (SyncContactManager / ContactSyncManager.postUploadRequest). */
    public static final String PATH_CONTACT_HASH = "/contact/{path}/hash";
    /** Profiles of other users by uid (UserInfoRepository, UserRepository2, ProfileServiceImpl). */
    public static final String PATH_PROFILE_OTHER = "/user/{path}/profile/other";
    /** The organisations the signed-in user belongs to (ContactRepository.fetchTeamList). */
    public static final String PATH_TEAM_LIST = "/team/{path}/list/valid";
    /** One level of an organisation's tree: sub-departments and members of a department. */
    public static final String PATH_DEPT_SUB_LIST = "/eab/{path}/dept/subListFilterByUser";
    /** All members under a department, its sub-departments included. */
    public static final String PATH_DEPT_MEMBERS = "/eab/{path}/dept/recurse/member/list";
    /** Another user's card as seen from one organisation (ProfileCardActivity). */
    public static final String PATH_OTHER_CARD = "/eab/{path}/card/other/info";

    public static final int ROLE_NORMAL = 10;
    public static final int ROLE_ADMIN = 20;
    public static final int ROLE_OWNER = 30;
    /** The organisation code of the user's private contacts (Consts.DefaultOrgCode). */
    public static final String PRIVATE_ORG = "RAUC9MVR";

    static final int ORG_NORMAL = 1;

    static final class Org {
        final String oid;
        final String name;
        final String shortName;
        final long crtTime = System.currentTimeMillis();
        long version = 1;
        final Map<String, Dept> depts = new LinkedHashMap<>();
        final Map<String, Member> members = new LinkedHashMap<>();
        final String rootDeptId;

        Org(String oid, String name, String rootDeptId) {
            this.oid = oid;
            this.name = name;
            this.shortName = name;
            this.rootDeptId = rootDeptId;
        }
    }

    static final class Dept {
        final String id;
        final String name;
        final String parentId;

        Dept(String id, String name, String parentId) {
            this.id = id;
            this.name = name;
            this.parentId = parentId;
        }
    }

    static final class Member {
        final String uid;
        final String deptId;
        int role;
        final long joinTime = System.currentTimeMillis();

        Member(String uid, String deptId, int role) {
            this.uid = uid;
            this.deptId = deptId;
            this.role = role;
        }
    }

    private final BackendServer server;
    private final Map<String, Org> orgs = new LinkedHashMap<>();
    /** Each user's address book as the hashes its app uploaded. */
    private final Map<String, Set<String>> addressBooks = new LinkedHashMap<>();
    private final Map<String, Long> addressBookVersions = new LinkedHashMap<>();
    private int seq = 1;

    ContactRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_CONTACT_HASH, this::uploadHashes);
        server.route("POST", PATH_PROFILE_OTHER, this::otherProfiles);
        server.route("GET", PATH_TEAM_LIST, this::teamList);
        server.route("GET", PATH_DEPT_SUB_LIST, this::deptSubList);
        server.route("GET", PATH_DEPT_MEMBERS, this::deptMembers);
        server.route("GET", PATH_OTHER_CARD, this::otherCard);
    }

    // ---- state a try or a test sets up ----

    /** A new organisation with its root department (named after it) and its owner; returns its code. */
    public synchronized String addOrganisation(String name, String ownerUid) {
        String oid = "org" + (seq++);
        Org org = new Org(oid, name, oid + "-d0");
        org.depts.put(org.rootDeptId, new Dept(org.rootDeptId, name, ""));
        orgs.put(oid, org);
        org.members.put(ownerUid, new Member(ownerUid, org.rootDeptId, ROLE_OWNER));
        return oid;
    }

    /** A department under parentDeptId (the organisation's root when null); returns its id. */
    public synchronized String addDepartment(String oid, String parentDeptId, String name) {
        Org org = orgs.get(oid);
        String id = oid + "-d" + (seq++);
        org.depts.put(id, new Dept(id, name, parentDeptId == null ? org.rootDeptId : parentDeptId));
        org.version++;
        return id;
    }

    /** Adds the user to the department (the root when null) with the role. */
    public synchronized void addMember(String oid, String deptId, String uid, int role) {
        Org org = orgs.get(oid);
        org.members.put(uid, new Member(uid, deptId == null ? org.rootDeptId : deptId, role));
        org.version++;
    }

    /** The uid of the user with this phone, or null. */
    public String uidOf(String region, String phone) {
        BackendServer.User user = server.usersByPhone.get(region + "|" + phone);
        return user == null ? null : user.uid;
    }

    // ---- rules ----

    /** The hash the app makes of a number: md5 of region + national number, lowercase hex. */
    static String phoneHash(String region, String phone) {
        return BackendServer.md5(region.replace("+", "").trim() + phone.trim());
    }

    /** The other users whose numbers are among the hashes, each with the hash that matched. */
    synchronized List<Map<String, Object>> usersMatching(Set<String> hashes, String selfUid) {
        List<Map<String, Object>> matched = new ArrayList<>();
        for (BackendServer.User user : server.usersByPhone.values()) {
            String hash = phoneHash(user.region, user.phone);
            if (!user.uid.equals(selfUid) && hashes.contains(hash)) {
                Map<String, Object> contact = new LinkedHashMap<>();
                contact.put("phoneHash", hash);
                contact.put("uid", user.uid);
                matched.add(contact);
            }
        }
        return matched;
    }

    /** The department and every department under it. */
    static Set<String> subtree(Org org, String deptId) {
        Set<String> ids = new HashSet<>();
        ids.add(deptId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (Dept dept : org.depts.values()) {
                if (!ids.contains(dept.id) && ids.contains(dept.parentId)) {
                    ids.add(dept.id);
                    grew = true;
                }
            }
        }
        return ids;
    }

    // ---- endpoints ----

    /**
     * Body: {add: [{name, phoneHash}], del: [...], upt: [...], initial, isLast, defaultRegion}. The added and updated
     * hashes join the user's address book and the deleted ones leave it; the answer names the users among the uploaded
     * numbers (the deleted ones aside) and the address book's new version.
     */
    private BackendServer.Reply uploadHashes(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Set<String> uploaded = new HashSet<>();
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            Set<String> book = addressBooks.computeIfAbsent(user.uid, k -> new HashSet<>());
            if (request.json != null && request.json.has("initial") && request.json.get("initial").getAsBoolean()) {
                book.clear();
            }
            for (String key : new String[]{"add", "upt"}) {
                for (String hash : hashes(request.json, key)) {
                    book.add(hash);
                    uploaded.add(hash);
                }
            }
            for (String hash : hashes(request.json, "del")) {
                book.remove(hash);
            }
            long version = addressBookVersions.merge(user.uid, 1L, Long::sum);
            result.put("contacts", usersMatching(uploaded, user.uid));
            result.put("cancelUsers", new ArrayList<>());
            result.put("ver", version);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private static List<String> hashes(JsonObject json, String key) {
        List<String> hashes = new ArrayList<>();
        if (json == null || !json.has(key) || !json.get(key).isJsonArray()) {
            return hashes;
        }
        for (JsonElement entry : json.getAsJsonArray(key)) {
            if (entry.isJsonObject() && entry.getAsJsonObject().has("phoneHash")) {
                hashes.add(entry.getAsJsonObject().get("phoneHash").getAsString());
            }
        }
        return hashes;
    }

    /** Body: {uids: [...], ocode, ver}; answers {users: [profile ...]} for the uids the server knows. */
    private BackendServer.Reply otherProfiles(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return BackendServer.Reply.resource(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> users = new ArrayList<>();
        JsonArray uids = request.json != null && request.json.has("uids") ? request.json.getAsJsonArray("uids") : new JsonArray();
        for (JsonElement uid : uids) {
            BackendServer.User user = server.userById(uid.getAsString());
            if (user != null) {
                users.add(server.profile(user));
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("users", users);
        return BackendServer.Reply.resource(BackendServer.OK, "success", data);
    }

    private BackendServer.Reply teamList(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> teams = new ArrayList<>();
        synchronized (this) {
            int order = 0;
            for (Org org : orgs.values()) {
                Member member = org.members.get(user.uid);
                if (member == null) {
                    continue;
                }
                Map<String, Object> team = new LinkedHashMap<>();
                team.put("oid", org.oid);
                team.put("name", org.name);
                team.put("shortName", org.shortName);
                team.put("logo", "");
                team.put("description", "");
                team.put("orderNum", order++);
                team.put("status", ORG_NORMAL);
                team.put("role", String.valueOf(member.role));
                team.put("crtTime", String.valueOf(org.crtTime));
                team.put("joinTime", String.valueOf(member.joinTime));
                team.put("isNeedApprove", 0);
                team.put("ver", org.version);
                teams.add(team);
            }
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", teams);
    }

    /** The organisation named by "oid", if the signed-in user belongs to it. */
    private Org orgOf(BackendServer.Request request, BackendServer.User user) {
        Org org = orgs.get(request.param("oid"));
        return org != null && org.members.containsKey(user.uid) ? org : null;
    }

    /**
     * Query oid, deptId (the root when empty): the department's path from the root, its sub-departments with the
     * number of members under each, and the members placed in it.
     */
    private BackendServer.Reply deptSubList(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            String deptId = request.param("deptId");
            Dept dept = org.depts.get(deptId == null || deptId.isEmpty() ? org.rootDeptId : deptId);
            if (dept == null) {
                return BackendServer.Reply.result(404, "department does not exist", null).status(404);
            }
            List<Map<String, Object>> path = new ArrayList<>();
            for (Dept d = dept; d != null; d = org.depts.get(d.parentId)) {
                Map<String, Object> step = new LinkedHashMap<>();
                step.put("deptId", d.id);
                step.put("deptName", d.name);
                path.add(0, step);
            }
            List<Map<String, Object>> subs = new ArrayList<>();
            for (Dept sub : org.depts.values()) {
                if (sub.parentId.equals(dept.id)) {
                    Set<String> under = subtree(org, sub.id);
                    int count = 0;
                    for (Member m : org.members.values()) {
                        if (under.contains(m.deptId)) {
                            count++;
                        }
                    }
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("deptId", sub.id);
                    entry.put("deptName", sub.name);
                    entry.put("deptPid", dept.id);
                    entry.put("userTotalNum", count);
                    subs.add(entry);
                }
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (Member m : org.members.values()) {
                if (m.deptId.equals(dept.id)) {
                    users.add(orgUser(m));
                }
            }
            result.put("deptPath", path);
            result.put("depts", subs);
            result.put("normalUsers", users);
            result.put("sortedUsers", new ArrayList<>());
            result.put("userHasMore", false);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Query oid, deptId: every member under the department (the root when empty). */
    private BackendServer.Reply deptMembers(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            String deptId = request.param("deptId");
            Set<String> under = subtree(org, deptId == null || deptId.isEmpty() ? org.rootDeptId : deptId);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Member m : org.members.values()) {
                if (under.contains(m.deptId)) {
                    users.add(orgUser(m));
                }
            }
            result.put("users", users);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private Map<String, Object> orgUser(Member member) {
        BackendServer.User user = server.userById(member.uid);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("uid", member.uid);
        entry.put("nickName", user == null ? "" : user.name);
        entry.put("realName", user == null ? "" : user.name);
        entry.put("avatarUrl", user == null ? "" : user.logo);
        entry.put("role", member.role);
        entry.put("busyStatus", 0);
        return entry;
    }

    /**
     * Query oid (the organisation the card is seen from), targetUid: the target's base information, and, when both
     * belong to that organisation, the team part of the card; profileType 1 is the private card (no shared team).
     */
    private BackendServer.Reply otherCard(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        BackendServer.User target = server.userById(request.param("targetUid"));
        if (target == null) {
            return BackendServer.Reply.result(404, "user does not exist", null).status(404);
        }
        Map<String, Object> card = new LinkedHashMap<>();
        Map<String, Object> base = new LinkedHashMap<>();
        base.put("uid", target.uid);
        base.put("nickName", target.name);
        base.put("defName", target.name);
        base.put("avatarUrl", target.logo);
        base.put("region", target.region);
        base.put("mobile", target.phone);
        base.put("registerTime", target.createTime);
        base.put("status", 0);
        base.put("userStatus", 0);
        card.put("baseInfo", base);
        Map<String, Object> privacy = new LinkedHashMap<>();
        privacy.put("showChat", true);
        privacy.put("showCall", true);
        privacy.put("showVideo", true);
        privacy.put("showClientFunction", true);
        card.put("privacyConfig", privacy);
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org != null && org.members.containsKey(target.uid)) {
                Map<String, Object> team = new LinkedHashMap<>();
                team.put("oid", org.oid);
                team.put("teamName", org.name);
                team.put("teamShortName", org.shortName);
                team.put("teamLogo", "");
                team.put("jobState", 0);
                card.put("teamInfo", team);
                card.put("profileType", 0);
            } else {
                card.put("profileType", 1);
            }
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", card);
    }
}
