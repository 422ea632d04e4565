// Stands in for the app's contact and organisation backend (the REST servers behind contact.api.ContactHashApi,
// contact.api.ContactApi and contact.api.UserInfoApi): the phone's address book matched against the users, other users'
// profiles, the organisations (teams) with their departments and members, a member's card, and the team calls (create a
// team, join one by its invite code (or ask its owner, when the team needs approval), its info and invite code, leave
// it), the user's business-card QR codes and the new-friend page a scanned card opens.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;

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
    /** Members of the user's organisations whose name or number holds the query (the contacts tab's search). */
    public static final String PATH_MEMBER_SEARCH = "/eab/{path}/ouser/search";
    /** Another user's card as seen from one organisation (ProfileCardActivity). */
    public static final String PATH_OTHER_CARD = "/eab/{path}/card/other/info";
    /** The signed-in user's own card in one organisation (MyBusinessCardActivity). */
    public static final String PATH_MY_CARD = "/eab/{path}/personal/profile/info";

    /** A new team with the signed-in user as its owner (CreateTeamActivity, OrgRepository.createTeam). */
    public static final String PATH_TEAM_CREATE = "/team/{path}/create";
    public static final String PATH_TEAM_CREATE_ALLOWED = "/team/{path}/create/allowed";
    /** Joins the team whose invite code the user typed (EnterTeamCodeActivity). */
    public static final String PATH_JOIN_BY_INVITE_CODE = "/org/{path}/member/joinOrgByInviteCode";
    public static final String PATH_TEAM_INFO = "/team/{path}/info";
    public static final String PATH_TEAM_INVITE_CODE = "/team/{path}/inviteCode";
    /** A team's members, which the app keeps in its database (SoldeZoRepository.syncTeamMembers). */
    public static final String PATH_MEMBER_SYNC = "/team/{path}/org/user/sync";
    /** A team's (or the private contacts', RAUC9MVR: none) external contacts. */
    public static final String PATH_EXTERNAL_SYNC = "/team/{path}/outer/contact/sync";
    /** The teams that keep the signed-in user as an external contact (the chats tab's external page). */
    public static final String PATH_EXTERNAL_ORGS = "/team/{path}/outer/org/list";
    /** Body: {oid, outerContacts: [{externalOid, externalUid}], type}: a member adds users as the team's external contacts. */
    public static final String PATH_EXTERNAL_ADD = "/team/{path}/outer/contact/add";
    /** Disbanding a team (ConfirmDisbandTeamActivity, DisbandTeamVerifyCodeActivity, TeamInfoActivity): a code sent to
     * the owner's phone, then a countdown the code starts, which the owner may cancel; the team ends when it runs out. */
    public static final String PATH_DISBAND_CODE = "/org/{path}/disband/verifyCode";
    public static final String PATH_DISBAND_COUNTDOWN = "/org/{path}/disband/countDown";
    public static final String PATH_DISBAND_CANCEL = "/org/{path}/disband/cancel";
    public static final String PATH_DISBAND = "/org/{path}/disband";
    /** Seconds between the owner's confirmed code and the end of the team. */
    public static final int DISBAND_COUNTDOWN_SECONDS = 7 * 24 * 3600;
    /** The team's owner and admins (TeamInfoActivity). */
    public static final String PATH_TEAM_ADMINS = "/team/{path}/admin/list";
    /** A team's name and picture by its code or by the invite code a scanned team QR code carries. */
    public static final String PATH_ORG_SIMPLE_INFO = "/org/{path}/simple/info";
    /** Joins the team whose QR code the user scanned (QRCodeResultHandler, TeamInfoActivity). */
    public static final String PATH_JOIN_BY_QR_CODE = "/org/{path}/member/joinOrgByQrCode";
    /** The signed-in user leaves the team (TeamInfoActivity). */
    public static final String PATH_QUIT = "/org/{path}/member/quit";
    /** Body: {oid, members: [{uid, realName}]}: a manager adds users to the team (the invite screen's contact pick). */
    public static final String PATH_MEMBER_ADD = "/team/{path}/member/add";

    /** The app's ErrorCode.INVALID_ORG_INVITE_CODE. */
    public static final int INVALID_ORG_INVITE_CODE = 23008;
    /** The app's ErrorCode.JOIN_ORG_NEED_APPROVAL and JOIN_ORG_EXIST_REQUEST: the request waits for the owner. */
    public static final int JOIN_ORG_NEED_APPROVAL = 23012;
    public static final int JOIN_ORG_EXIST_REQUEST = 23061;
    /** The owner cannot leave the team it owns (it disbands it instead). */
    public static final int OWNER_CANNOT_QUIT = 23021;

    /** The signed-in user's card QR code for one organisation (RAUC9MVR: the private card), and its reset. */
    public static final String PATH_CARD_QR_INFO = "/user/v1/personalQrCode/info";
    public static final String PATH_CARD_QR_RESET = "/user/v1/personalQrCode/reset";
    /** The user whose card QR code was scanned (QRCodeResultHandler, NewFriendInfoActivity). */
    public static final String PATH_NEW_FRIEND_INFO = "/user/v1/newFriendInfo";

    /** A scanned card whose code was reset since (or never issued). */
    public static final int CARD_CODE_INVALID = 23030;

    public static final int ROLE_NORMAL = 10;
    public static final int ROLE_ADMIN = 20;
    public static final int ROLE_OWNER = 30;
    /** The organisation code of the user's private contacts (Consts.DefaultOrgCode). */
    public static final String PRIVATE_ORG = "RAUC9MVR";

    static final int ORG_NORMAL = 1;
    /** OrgStatusType.TYPE_DISBANDING: the disband countdown runs (the team page offers its undo). */
    static final int ORG_DISBANDING = 2;

    static final class Org {
        final String oid;
        final String name;
        final String shortName;
        final long crtTime = System.currentTimeMillis();
        long version = 1;
        final Map<String, Dept> depts = new LinkedHashMap<>();
        final Map<String, Member> members = new LinkedHashMap<>();
        final String rootDeptId;
        /** Users of other teams the team keeps as its external contacts, with the member who added each. */
        final Map<String, String> externalContacts = new LinkedHashMap<>();
        String inviteCode;
        /** The code last sent to the owner to disband the team, and when the disband countdown ends (0: none). */
        String disbandCode;
        long disbandAt;
        /** Whether a join waits for the owner's approval (set on the admin portal), and the users waiting. */
        boolean needApprove;
        final Set<String> joinRequests = new java.util.LinkedHashSet<>();
        /** The paid views the team's plan adds to the free plan (e.g. "DriveOperation": the drive). */
        final java.util.Set<String> planViews = new java.util.LinkedHashSet<>();

        Org(String oid, String name, String shortName, String rootDeptId) {
            this.oid = oid;
            this.name = name;
            this.shortName = shortName == null || shortName.isEmpty() ? name : shortName;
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
    /** Each user's card time stamp per organisation ("uid|ocode"); a reset replaces it, so older QR codes stop working. */
    private final Map<String, String> cardTokens = new LinkedHashMap<>();
    private int seq = 1;

    ContactRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_CONTACT_HASH, this::uploadHashes);
        server.route("POST", PATH_PROFILE_OTHER, this::otherProfiles);
        server.route("GET", PATH_TEAM_LIST, this::teamList);
        server.route("GET", PATH_DEPT_SUB_LIST, this::deptSubList);
        server.route("GET", PATH_DEPT_MEMBERS, this::deptMembers);
        server.route("GET", PATH_OTHER_CARD, this::otherCard);
        server.route("GET", PATH_MY_CARD, this::myCard);
        server.route("GET", PATH_MEMBER_SEARCH, this::searchMembers);
        server.route("POST", PATH_TEAM_CREATE, this::createTeam);
        server.route("GET", PATH_TEAM_CREATE_ALLOWED, this::createTeamAllowed);
        server.route("POST", PATH_JOIN_BY_INVITE_CODE, this::joinByInviteCode);
        server.route("GET", PATH_TEAM_INFO, this::teamInfo);
        server.route("GET", PATH_TEAM_INVITE_CODE, this::inviteCode);
        server.route("POST", PATH_QUIT, this::quit);
        server.route("POST", PATH_MEMBER_ADD, this::addMembers);
        server.route("GET", PATH_MEMBER_SYNC, this::memberSync);
        server.route("GET", PATH_EXTERNAL_SYNC, this::externalSync);
        server.route("GET", PATH_EXTERNAL_ORGS, this::externalOrgs);
        server.route("POST", PATH_EXTERNAL_ADD, this::addExternalContacts);
        server.route("GET", PATH_TEAM_ADMINS, this::teamAdmins);
        server.route("POST", PATH_DISBAND_CODE, this::disbandCode);
        server.route("POST", PATH_DISBAND_COUNTDOWN, this::disbandCountDown);
        server.route("POST", PATH_DISBAND_CANCEL, this::disbandCancel);
        server.route("POST", PATH_DISBAND, this::disband);
        server.route("GET", PATH_ORG_SIMPLE_INFO, this::simpleInfo);
        server.route("POST", PATH_JOIN_BY_QR_CODE, this::joinByQrCode);
        server.route("GET", PATH_CARD_QR_INFO, request -> cardQr(request, false));
        server.route("GET", PATH_CARD_QR_RESET, request -> cardQr(request, true));
        server.route("GET", PATH_NEW_FRIEND_INFO, this::newFriendInfo);
    }

    // ---- state a try or a test sets up ----

    /** A new organisation with its root department (named after it) and its owner; returns its code. */
    public synchronized String addOrganisation(String name, String ownerUid) {
        return newOrg(name, name, ownerUid).oid;
    }

    /** The team's invite code. */
    public synchronized String inviteCodeOf(String oid) {
        return orgs.get(oid).inviteCode;
    }

    /** Sets a member's role (the team's admin portal does this: TeamAdminActivity shows its address). */
    public synchronized void setRole(String oid, String uid, int role) {
        orgs.get(oid).members.get(uid).role = role;
        orgs.get(oid).version++;
    }

    /** Whether joining the team needs the owner's approval (the team's admin portal sets it). */
    public synchronized void setNeedApprove(String oid, boolean needApprove) {
        orgs.get(oid).needApprove = needApprove;
        orgs.get(oid).version++;
    }

    /** The owner approves a waiting join on the admin portal: the user joins at the root department. */
    public synchronized void approveJoin(String oid, String uid) {
        Org org = orgs.get(oid);
        if (org.joinRequests.remove(uid)) {
            org.members.put(uid, new Member(uid, org.rootDeptId, ROLE_NORMAL));
            org.version++;
        }
    }

    /** The disband code last sent to the team's owner ("sent" to the owner's phone), or null. */
    public synchronized String disbandCodeOf(String oid) {
        return orgs.get(oid).disbandCode;
    }

    /** Whether the team is still kept (its disband countdown has not run out). */
    public synchronized boolean exists(String oid) {
        return orgOrNull(oid) != null;
    }

    /** The team, or null once it was disbanded (its countdown ran out): a team ends when its countdown does. */
    private Org orgOrNull(String oid) {
        Org org = orgs.get(oid);
        if (org != null && org.disbandAt > 0 && System.currentTimeMillis() >= org.disbandAt) {
            orgs.remove(oid);
            return null;
        }
        return org;
    }

    /** The user's department in the team (its id and name) and the team's name; "" each where the user is no member of it. */
    public synchronized String[] placeOf(String oid, String uid) {
        Org org = orgOrNull(oid);
        Member member = org == null ? null : org.members.get(uid);
        Dept dept = member == null ? null : org.depts.get(member.deptId);
        return new String[] {dept == null ? "" : dept.id, dept == null ? "" : dept.name, org == null ? "" : org.name};
    }

    /** Whether the owner's address book (as the owner's app uploaded it) holds the other user's number. */
    public synchronized boolean inAddressBook(String ownerUid, String otherUid) {
        BackendServer.User other = server.userById(otherUid);
        return other != null && addressBooks.getOrDefault(ownerUid, new HashSet<>()).contains(phoneHash(other.region, other.phone));
    }

    /** The codes of the teams the user belongs to (the sign-in answer's joinedOids). */
    public synchronized String[] orgsOf(String uid) {
        List<String> codes = new ArrayList<>();
        for (Org org : new ArrayList<>(orgs.values())) {
            if (orgOrNull(org.oid) != null && org.members.containsKey(uid)) {
                codes.add(org.oid);
            }
        }
        return codes.toArray(new String[0]);
    }

    /** How many a meeting of a team on the free plan may hold. */
    static final int FREE_MEETING_MEMBERS = 100;

    /**
     * The business config of each team of the user: every team has the free plan (sale type 127) in force from its
     * creation, with no paid views; its meetings hold up to FREE_MEETING_MEMBERS.
     */
    synchronized List<Map<String, Object>> businessConfigsOf(String uid) {
        List<Map<String, Object>> configs = new ArrayList<>();
        for (String oid : orgsOf(uid)) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("oid", oid);
            config.put("saleType", 127);
            config.put("status", 1);
            config.put("startTime", orgs.get(oid).crtTime);
            config.put("endTime", 0L);
            // The free plan's view: how many a meeting of the team may hold (the create screen's meeting mode reads it);
            // then the views the team's plan adds.
            Map<String, Object> views = new LinkedHashMap<>();
            views.put("MeetingMembers", Map.of("count", FREE_MEETING_MEMBERS, "visibility", 1));
            for (String view : orgs.get(oid).planViews) {
                views.put(view, Map.of("count", 0, "visibility", 1));
            }
            config.put("views", views);
            configs.add(config);
        }
        return configs;
    }

    /** Adds a view (a BusinessActionApiType value, e.g. "DriveOperation") to the team's plan, shown as visible. */
    public synchronized void addToPlan(String oid, String view) {
        orgs.get(oid).planViews.add(view);
    }

    /** The member's role in the team, or 0 when the user is not a member. */
    public synchronized int roleOf(String oid, String uid) {
        Org org = orgs.get(oid);
        Member member = org == null ? null : org.members.get(uid);
        return member == null ? 0 : member.role;
    }

    private synchronized Org newOrg(String name, String shortName, String ownerUid) {
        String oid = "org" + (seq++);
        // The app names an organisation's root department by the organisation's code.
        Org org = new Org(oid, name, shortName, oid);
        org.depts.put(org.rootDeptId, new Dept(org.rootDeptId, name, ""));
        org.members.put(ownerUid, new Member(ownerUid, org.rootDeptId, ROLE_OWNER));
        org.inviteCode = String.format("%08d", Math.abs((oid + ownerUid + System.nanoTime()).hashCode()) % 100_000_000);
        orgs.put(oid, org);
        return org;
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

    /**
     * A user has registered: each user whose uploaded address book holds the new user's number gets the register
     * notice (BC:CtrReg, a type the IM service does not store: only a connected app gets it).
     */
    void announceRegistered(BackendServer.User user) {
        String hash = phoneHash(user.region, user.phone);
        List<String> owners = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, Set<String>> book : addressBooks.entrySet()) {
                if (!book.getKey().equals(user.uid) && book.getValue().contains(hash)) {
                    owners.add(book.getKey());
                }
            }
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("newUserId", user.uid);
        notice.addProperty("userPhone", user.phone);
        notice.addProperty("nickName", user.name == null ? "" : user.name);
        notice.addProperty("region", user.region);
        notice.addProperty("opTime", System.currentTimeMillis());
        byte[] content = notice.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (String owner : owners) {
            im().send(user.uid, 1 /* private */, owner, "", "BC:CtrReg", content, 0);
        }
    }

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

    /** Body: {uids: [...], ocode, ver}; answers {users: [profile ...]} for the uids the server knows (users, robots and official accounts). */
    private BackendServer.Reply otherProfiles(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return BackendServer.Reply.resource(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> users = new ArrayList<>();
        JsonArray uids = request.json != null && request.json.has("uids") ? request.json.getAsJsonArray("uids") : new JsonArray();
        for (JsonElement uid : uids) {
            BackendServer.User user = server.userById(uid.getAsString());
            String name = user != null ? null : server.robots.getOrDefault(uid.getAsString(), server.officialAccounts.nameOf(uid.getAsString()));
            if (user != null) {
                users.add(server.profile(user));
            } else if (name != null) {
                Map<String, Object> robot = new LinkedHashMap<>();
                robot.put("uid", uid.getAsString());
                robot.put("name", name);
                robot.put("logo", "");
                robot.put("status", 0);
                robot.put("userStatus", 0);
                users.add(robot);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("users", users);
        return BackendServer.Reply.resource(BackendServer.OK, "success", data);
    }

    private BackendServer.Reply externalOrgs(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> teams = new ArrayList<>();
        synchronized (this) {
            for (Org org : new ArrayList<>(orgs.values())) {
                if (orgOrNull(org.oid) != null && org.externalContacts.containsKey(user.uid)) {
                    Map<String, Object> team = new LinkedHashMap<>();
                    team.put("oid", org.oid);
                    team.put("name", org.name);
                    team.put("shortName", org.shortName);
                    team.put("logo", "");
                    team.put("orgStatus", ORG_NORMAL);
                    teams.add(team);
                }
            }
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", teams);
    }

    private BackendServer.Reply addExternalContacts(BackendServer.Request request) {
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
            List<Map<String, Object>> added = new ArrayList<>();
            List<String> sameTeam = new ArrayList<>();
            JsonArray asked = request.json == null || !request.json.has("outerContacts")
                    ? new JsonArray() : request.json.getAsJsonArray("outerContacts");
            for (JsonElement entry : asked) {
                String uid = BackendServer.text(entry.getAsJsonObject(), "externalUid");
                if (server.userById(uid) == null) {
                    continue;
                }
                if (org.members.containsKey(uid)) {
                    sameTeam.add(uid);
                    continue;
                }
                org.externalContacts.put(uid, user.uid);
                org.version++;
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("externalUid", uid);
                one.put("externalOid", BackendServer.text(entry.getAsJsonObject(), "externalOid"));
                added.add(one);
            }
            result.put("operateSuccess", true);
            result.put("successList", added);
            result.put("sameTeamUids", sameTeam);
            result.put("joinedUids", new ArrayList<>());
            result.put("ver", org.version);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private BackendServer.Reply teamList(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> teams = new ArrayList<>();
        synchronized (this) {
            int order = 0;
            for (Org org : new ArrayList<>(orgs.values())) {
                Member member = orgOrNull(org.oid) == null ? null : org.members.get(user.uid);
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
                team.put("isNeedApprove", org.needApprove ? 1 : 0);
                team.put("ver", org.version);
                teams.add(team);
            }
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", teams);
    }

    /** The organisation named by "oid", if the signed-in user belongs to it. */
    private Org orgOf(BackendServer.Request request, BackendServer.User user) {
        Org org = orgOrNull(request.param("oid"));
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

    /**
     * Query oid (one organisation, or all of the user's when empty), deptId (under that department), query, offset,
     * size: the members whose name or number holds the query, a page at a time.
     */
    private BackendServer.Reply searchMembers(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String query = request.param("query") == null ? "" : request.param("query").trim().toLowerCase(java.util.Locale.ROOT);
        String oid = request.param("oid");
        String deptId = request.param("deptId");
        int offset = parseInt(request.param("offset"), 0);
        int size = Math.max(1, parseInt(request.param("size"), 30));
        List<Map<String, Object>> hits = new ArrayList<>();
        synchronized (this) {
            for (Org org : new ArrayList<>(orgs.values())) {
                if (orgOrNull(org.oid) == null || !org.members.containsKey(user.uid)
                        || (oid != null && !oid.isEmpty() && !oid.equals(org.oid))) {
                    continue;
                }
                Set<String> under = deptId == null || deptId.isEmpty() ? null : subtree(org, deptId);
                for (Member m : org.members.values()) {
                    BackendServer.User u = server.userById(m.uid);
                    if (u == null || (under != null && !under.contains(m.deptId)) || query.isEmpty()
                            || !(u.name.toLowerCase(java.util.Locale.ROOT).contains(query) || u.phone.contains(query))) {
                        continue;
                    }
                    Map<String, Object> hit = new LinkedHashMap<>();
                    hit.put("uid", u.uid);
                    hit.put("name", u.name);
                    hit.put("oname", u.name);
                    hit.put("avatorUrl", u.logo);
                    hit.put("mobile", u.phone);
                    hit.put("region", u.region);
                    hit.put("oid", org.oid);
                    hit.put("orgName", org.name);
                    hit.put("orgShortName", org.shortName);
                    hit.put("orole", m.role);
                    hit.put("status", "1");
                    hits.add(hit);
                }
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        int end = Math.min(hits.size(), offset + size);
        page.put("members", offset < end ? hits.subList(offset, end) : new ArrayList<>());
        page.put("offset", String.valueOf(end));
        page.put("hasMore", end < hits.size());
        return BackendServer.Reply.result(BackendServer.OK, "success", page);
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return text == null || text.isEmpty() ? otherwise : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The directory's letter of a name, by which the app sorts and heads its rows: A-Z, else "#". */
    private static String firstLetter(String name) {
        char c = name.isEmpty() ? '#' : Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private Map<String, Object> orgUser(Member member) {
        BackendServer.User user = server.userById(member.uid);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("uid", member.uid);
        entry.put("nickName", user == null ? "" : user.name);
        entry.put("realName", user == null ? "" : user.name);
        entry.put("firstLetter1", firstLetter(user == null ? "" : user.name));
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

    /**
     * Query oid: the signed-in user's card in that organisation, as MyBusinessCardResponse reads it: its fields
     * (FieldValueResponse, type 1: text) the name, which the user edits, the mobile number and the department.
     */
    private BackendServer.Reply myCard(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> values = new ArrayList<>();
        Map<String, Object> card = new LinkedHashMap<>();
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(404, "not a member of the organisation", null);
            }
            Dept dept = org.depts.get(org.members.get(user.uid).deptId);
            values.add(cardField("name", "Name", user.name, true));
            values.add(cardField("mobile", "Mobile", "+" + user.region + " " + user.phone, false));
            values.add(cardField("department", "Department", dept == null ? org.name : dept.name, false));
            card.put("oid", org.oid);
            card.put("version", org.version);
        }
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("values", values);
        fields.put("enumFieldsMeta", new ArrayList<>());
        fields.put("members", new ArrayList<>());
        card.put("customFieldValues", fields);
        return BackendServer.Reply.result(BackendServer.OK, "success", card);
    }

    private static Map<String, Object> cardField(String key, String name, String value, boolean canEdit) {
        Map<String, Object> field = new LinkedHashMap<>();
        field.put("type", 1);
        field.put("fieldKey", key);
        field.put("fieldName", name);
        field.put("fieldValue", List.of(value));
        field.put("canEdit", canEdit);
        return field;
    }

    // ---- teams ----

    /** Body: {name, shortName}: a new team owned by the signed-in user, with its invite code. */
    private BackendServer.Reply createTeam(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String name = request.param("name");
        if (name == null || name.trim().isEmpty()) {
            return BackendServer.Reply.result(400, "name is required", null).status(400);
        }
        Org org = newOrg(name.trim(), request.param("shortName"), user.uid);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("uid", user.uid);
        result.put("oid", org.oid);
        result.put("name", org.name);
        result.put("shortName", org.shortName);
        result.put("orderNum", 0);
        result.put("ver", org.version);
        result.put("inviteInfo", inviteInfo(org));
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private BackendServer.Reply createTeamAllowed(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("allowCreateTeam", true);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Body: {inviteCode}: the user joins the team at its root department as a normal member. */
    private BackendServer.Reply joinByInviteCode(BackendServer.Request request) {
        return join(request, request.param("inviteCode"));
    }

    /** Body: {qrCode}: the code a team's QR code carries, its invite code. */
    private BackendServer.Reply joinByQrCode(BackendServer.Request request) {
        return join(request, request.param("qrCode"));
    }

    private BackendServer.Reply join(BackendServer.Request request, String code) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            Org found = null;
            for (Org org : orgs.values()) {
                if (code != null && code.replace(" ", "").equals(org.inviteCode)) {
                    found = org;
                }
            }
            if (found == null) {
                return BackendServer.Reply.result(INVALID_ORG_INVITE_CODE, "invalid invite code", null);
            }
            if (found.needApprove && !found.members.containsKey(user.uid)) {
                if (!found.joinRequests.add(user.uid)) {
                    return BackendServer.Reply.result(JOIN_ORG_EXIST_REQUEST, "request already sent", null);
                }
                askOwner(found, user);
                return BackendServer.Reply.result(JOIN_ORG_NEED_APPROVAL, "join needs approval", null);
            }
            if (!found.members.containsKey(user.uid)) {
                found.members.put(user.uid, new Member(user.uid, found.rootDeptId, ROLE_NORMAL));
                found.version++;
            }
            result.put("oid", found.oid);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Tells the team's owner of the user's request (BW:OrgAprNtf, the owner's join-request card), from the user. */
    private void askOwner(Org org, BackendServer.User user) {
        JsonObject notice = new JsonObject();
        notice.addProperty("uid", user.uid);
        notice.addProperty("orgId", org.oid);
        notice.addProperty("name", user.name == null ? user.uid : user.name);
        notice.addProperty("ts", String.valueOf(System.currentTimeMillis()));
        for (Member m : org.members.values()) {
            if (m.role == ROLE_OWNER) {
                im().send(user.uid, 1 /* private */, m.uid, org.oid, "BW:OrgAprNtf",
                        notice.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8), 3);
            }
        }
    }

    private BackendServer.Reply teamInfo(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Map<String, Object> info = new LinkedHashMap<>();
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            Member me = org.members.get(user.uid);
            String owner = "";
            for (Member m : org.members.values()) {
                if (m.role == ROLE_OWNER) {
                    owner = m.uid;
                }
            }
            info.put("oid", org.oid);
            info.put("name", org.name);
            info.put("shortName", org.shortName);
            info.put("logo", "");
            info.put("count", String.valueOf(org.members.size()));
            info.put("role", me.role);
            info.put("ownerId", owner);
            info.put("crtTime", String.valueOf(org.crtTime));
            info.put("uptTime", String.valueOf(org.crtTime));
            info.put("status", String.valueOf(org.disbandAt == 0 ? ORG_NORMAL : ORG_DISBANDING));
            info.put("joinTime", me.joinTime);
            info.put("isNeedApprove", org.needApprove ? "1" : "0");
            info.put("dissolveCountDown", org.disbandAt == 0 ? 0 : (int) ((org.disbandAt - System.currentTimeMillis()) / 1000));
            info.put("protocolSeconds", 0);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", info);
    }

    private BackendServer.Reply inviteCode(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            Map<String, Object> result = inviteInfo(org);
            result.put("oid", org.oid);
            return BackendServer.Reply.result(BackendServer.OK, "success", result);
        }
    }

    /** Body: {oid}: the signed-in user leaves the team; its owner cannot. */
    private BackendServer.Reply quit(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            if (org.members.get(user.uid).role == ROLE_OWNER) {
                return BackendServer.Reply.result(OWNER_CANNOT_QUIT, "the owner cannot leave the team", null);
            }
            org.members.remove(user.uid);
            org.version++;
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply addMembers(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            if (org.members.get(user.uid).role < ROLE_ADMIN) {
                return BackendServer.Reply.result(GroupRoutes.NOT_PERMITTED, "only the team's managers add members", null);
            }
            JsonArray members = request.json == null || !request.json.has("members")
                    ? new JsonArray() : request.json.getAsJsonArray("members");
            for (JsonElement member : members) {
                String uid = BackendServer.text(member.getAsJsonObject(), "uid");
                if (server.userById(uid) != null && !org.members.containsKey(uid)) {
                    org.members.put(uid, new Member(uid, org.rootDeptId, ROLE_NORMAL));
                    org.version++;
                }
            }
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    private Map<String, Object> inviteInfo(Org org) {
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("inviteCode", org.inviteCode);
        invite.put("url", server.getBaseUrl() + "qr?c=bw://team/join?t=" + org.inviteCode);
        invite.put("expireTime", String.valueOf(System.currentTimeMillis() + 7L * 24 * 3600 * 1000));
        return invite;
    }

    /** Query oid, ver: the team's members (all of them, in one page) with the team's version. */
    private BackendServer.Reply memberSync(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            List<Map<String, Object>> members = new ArrayList<>();
            for (Member m : org.members.values()) {
                BackendServer.User u = server.userById(m.uid);
                Map<String, Object> member = new LinkedHashMap<>();
                member.put("id", org.oid + "-" + m.uid);
                member.put("memberId", m.uid);
                member.put("uid", m.uid);
                member.put("oid", org.oid);
                member.put("name", u == null ? "" : u.name);
                member.put("logo", u == null ? "" : u.logo);
                member.put("mobile", u == null ? "" : u.phone);
                member.put("region", u == null ? "" : u.region);
                member.put("role", m.role);
                member.put("status", 1);
                member.put("activeStatus", 0);
                member.put("joinType", 0);
                member.put("joinTime", m.joinTime);
                member.put("registerTime", u == null ? 0 : u.createTime);
                member.put("ver", org.version);
                members.add(member);
            }
            page.put("members", members);
            page.put("hasNext", false);
            page.put("ver", org.version);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", page);
    }

    private BackendServer.Reply externalSync(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null && !PRIVATE_ORG.equals(request.param("oid"))) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            List<Map<String, Object>> contacts = new ArrayList<>();
            for (Map.Entry<String, String> external : org == null ? new ArrayList<Map.Entry<String, String>>()
                    : new ArrayList<>(org.externalContacts.entrySet())) {
                BackendServer.User contact = server.userById(external.getKey());
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", org.oid + "_" + contact.uid);
                entry.put("oid", org.oid);
                entry.put("uid", contact.uid);
                entry.put("externalUid", contact.uid);
                entry.put("externalOid", "");
                entry.put("inviteUid", external.getValue());
                entry.put("name", contact.name);
                entry.put("mobile", contact.phone);
                entry.put("region", contact.region);
                entry.put("logo", contact.logo);
                entry.put("status", 1);
                entry.put("type", 0);
                entry.put("crtTime", org.crtTime);
                entry.put("uptTime", org.crtTime);
                entry.put("registerTime", contact.createTime);
                contacts.add(entry);
            }
            page.put("contacts", contacts);
            page.put("hasNext", false);
            page.put("ver", org == null ? 0 : org.version);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", page);
    }

    /** Query oid: the team's owner and admins. */
    private BackendServer.Reply teamAdmins(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> managers = new ArrayList<>();
        synchronized (this) {
            Org org = orgOf(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            for (Member m : org.members.values()) {
                if (m.role == ROLE_OWNER || m.role == ROLE_ADMIN) {
                    BackendServer.User u = server.userById(m.uid);
                    Map<String, Object> manager = new LinkedHashMap<>();
                    manager.put("uid", m.uid);
                    manager.put("name", u == null ? "" : u.name);
                    manager.put("logo", u == null ? "" : u.logo);
                    manager.put("oid", org.oid);
                    manager.put("role", m.role);
                    managers.add(manager);
                }
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("managers", managers);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Query oid: a team code or an invite code; the team's name, short name and picture. */
    private BackendServer.Reply simpleInfo(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String code = request.param("oid");
        synchronized (this) {
            for (Org org : orgs.values()) {
                if (org.oid.equals(code) || org.inviteCode.equals(code)) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("oid", org.oid);
                    info.put("name", org.name);
                    info.put("shortName", org.shortName);
                    info.put("logo", "");
                    info.put("description", "");
                    return BackendServer.Reply.result(BackendServer.OK, "success", info);
                }
            }
        }
        return BackendServer.Reply.result(INVALID_ORG_INVITE_CODE, "invalid code", null);
    }

    /** The signed-in user's team named by "oid" in the body, if the user owns it. */
    private Org ownedOrg(BackendServer.Request request, BackendServer.User user) {
        Org org = orgOf(request, user);
        return org != null && org.members.get(user.uid).role == ROLE_OWNER ? org : null;
    }

    /** Body: {oid, deviceCode}: sends the owner a code that confirms the disband; answers how long it lasts. */
    private BackendServer.Reply disbandCode(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            Org org = ownedOrg(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "not the team's owner", null);
            }
            org.disbandCode = String.format("%06d", Math.abs((org.oid + System.nanoTime()).hashCode()) % 1_000_000);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("msgExpireTime", BackendServer.CODE_LIFETIME_SECONDS);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Body: {oid, verifyCode}: the code sent starts the disband countdown. */
    private BackendServer.Reply disbandCountDown(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            Org org = ownedOrg(request, user);
            if (org == null) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "not the team's owner", null);
            }
            String code = request.param("verifyCode");
            if (org.disbandCode == null || !org.disbandCode.equals(code)) {
                return BackendServer.Reply.result(BackendServer.INVALID_VERIFY_CODE, "invalid verify code", null);
            }
            org.disbandCode = null;
            org.disbandAt = System.currentTimeMillis() + DISBAND_COUNTDOWN_SECONDS * 1000L;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("countdownTime", DISBAND_COUNTDOWN_SECONDS);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Body: {oid}: the owner stops the disband countdown. */
    private BackendServer.Reply disbandCancel(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.resource(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            Org org = ownedOrg(request, user);
            if (org == null) {
                return BackendServer.Reply.resource(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "not the team's owner", null);
            }
            org.disbandAt = 0;
        }
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }

    /** Body: {oid}: the owner ends the team whose countdown is running, now. */
    private BackendServer.Reply disband(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.resource(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            Org org = ownedOrg(request, user);
            if (org == null || org.disbandAt == 0) {
                return BackendServer.Reply.resource(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "no disband was confirmed", null);
            }
            orgs.remove(org.oid);
        }
        return BackendServer.Reply.resource(BackendServer.OK, "success", null);
    }

    // ---- business cards ----

    /** Issues the user's card QR code for the organisation (as the user's own card screen asks for it); returns it. */
    public synchronized String issueCard(String uid, String ocode) {
        String key = uid + "|" + ocode;
        cardTokens.putIfAbsent(key, String.valueOf(System.currentTimeMillis()));
        return cardUrl(uid, ocode, cardTokens.get(key));
    }

    /** The QR content of the user's card for the organisation as last issued, or null when none was issued. */
    public synchronized String cardUrlOf(String uid, String ocode) {
        String token = cardTokens.get(uid + "|" + ocode);
        return token == null ? null : cardUrl(uid, ocode, token);
    }

    /**
     * The QR content of a card as the app's scanner reads it: a link whose first parameter carries the bw:// address
     * (QRCodeResultHandler takes what follows the first "=", QRCodeManager reads owner, organisation and time stamp).
     */
    String cardUrl(String uid, String ocode, String ts) {
        return server.getBaseUrl() + "qr?c=bw://personalProfile?u=" + uid + "&ocode=" + ocode + "&ts=" + ts;
    }

    /**
     * Query ocode: the card's QR url (a new token when reset), the user's name, number and picture, and for a team the
     * team's name and the user's department path.
     */
    private BackendServer.Reply cardQr(BackendServer.Request request, boolean reset) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String ocode = request.param("ocode");
        if (ocode == null || ocode.isEmpty()) {
            ocode = PRIVATE_ORG;
        }
        Map<String, Object> card = new LinkedHashMap<>();
        synchronized (this) {
            Org org = orgs.get(ocode);
            if (!PRIVATE_ORG.equals(ocode) && (org == null || !org.members.containsKey(user.uid))) {
                return BackendServer.Reply.result(BackendServer.ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
            }
            String key = user.uid + "|" + ocode;
            String token = cardTokens.get(key);
            if (token == null || reset) {
                long now = System.currentTimeMillis();
                token = String.valueOf(token != null && Long.parseLong(token) >= now ? Long.parseLong(token) + 1 : now);
                cardTokens.put(key, token);
            }
            card.put("url", cardUrl(user.uid, ocode, token));
            card.put("profileType", org == null ? 1 : 0);
            card.put("region", user.region);
            card.put("mobile", user.phone);
            card.put("nickName", user.name);
            card.put("avatarUrl", user.logo);
            if (org != null) {
                card.put("teamName", org.name);
                List<String> path = new ArrayList<>();
                for (Dept d = org.depts.get(org.members.get(user.uid).deptId); d != null; d = org.depts.get(d.parentId)) {
                    path.add(0, d.name);
                }
                card.put("departments", path);
            }
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", card);
    }

    /**
     * Query inviter (the card's owner), ocode, ts: the owner as the new-friend page shows it, while the card's QR code is
     * the one last issued (a reset card's old code answers CARD_CODE_INVALID).
     */
    private BackendServer.Reply newFriendInfo(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        BackendServer.User owner = server.userById(request.param("inviter"));
        String ocode = request.param("ocode") == null || request.param("ocode").isEmpty() ? PRIVATE_ORG : request.param("ocode");
        synchronized (this) {
            String ts = cardTokens.get(request.param("inviter") + "|" + ocode);
            if (owner == null || ts == null || !ts.equals(request.param("ts"))) {
                return BackendServer.Reply.result(CARD_CODE_INVALID, "the card's code is no longer valid", null);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userName", owner.name);
        info.put("region", owner.region);
        info.put("mobile", owner.phone);
        info.put("uid", owner.uid);
        info.put("avatarUrl", owner.logo);
        return BackendServer.Reply.result(BackendServer.OK, "success", info);
    }
}
