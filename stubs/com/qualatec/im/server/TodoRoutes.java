// Stands in for the app backend's todo service (app.remote.api.TodoApi): tasks with assignees, followers, a
// deadline and attachments; the lists of the tasks a user is assigned, created or follows, with the status
// filters and time sorts the task lists send; completing a task, for one assignee or for the whole task;
// search; removal.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiPredicate;

/**
 * Tasks in memory. A task is done (todoDoneStatus 1) when its creator completes it or when every
 * assignee has done their part; an assignee's own part is doneStatus 1 on their entry. The lists
 * take status 0 (ongoing: not done), 1 (overdue: not done, deadline passed) or 2 (done: for the
 * assigned list the user's own part, else the task), and timeSort 0 (newest first), 1 (deadline
 * ascending) or 2 (deadline descending); paging goes on from the task id given as offset ("0": the
 * start). Only the creator edits or removes a task.
 */
final class TodoRoutes {

    static final int NOT_FOUND = 404;
    static final int FORBIDDEN = 403;
    static final int BAD_REQUEST = 400;

    private static final class Task {
        String id;
        String creator;
        String oid;
        String title;
        String description;
        long createTime;
        long deadline;
        boolean done;
        /** Assignee uid to their done status (0/1), in the order given. */
        final Map<String, Integer> assignees = new LinkedHashMap<>();
        final Set<String> followers = new LinkedHashSet<>();
        JsonArray attaches = new JsonArray();
    }

    private final BackendServer server;
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private long seq = 1;

    TodoRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", "/todo/v1/userTodo/create", request -> save(request, true));
        server.route("PUT", "/todo/v1/userTodo/update", request -> save(request, false));
        server.route("GET", "/todo/v1/user/list/assigned", request -> list(request, (t, uid) -> t.assignees.containsKey(uid), true));
        server.route("GET", "/todo/v1/user/list/created", request -> list(request, (t, uid) -> t.creator.equals(uid), false));
        server.route("GET", "/todo/v1/user/list/followed", request -> list(request, (t, uid) -> t.followers.contains(uid), false));
        server.route("GET", "/todo/v1/userTodo/subdetail", this::detail);
        server.route("GET", "/todo/v1/status/count", this::statusCount);
        server.route("GET", "/todo/v1/detail/assignee/undone/list", request -> staffList(request, 0));
        server.route("GET", "/todo/v1/detail/assignee/done/list", request -> staffList(request, 1));
        server.route("GET", "/todo/v1/detail/follower/list", request -> staffList(request, -1));
        server.route("POST", "/todo/v1/status/full", this::changeTaskStatus);
        server.route("POST", "/todo/v1/status/assignee", this::changeAssigneeStatus);
        server.route("GET", "/todo/v1/search", this::search);
        server.route("POST", "/todo/v1/remove/{path}", this::remove);
    }

    private static BackendServer.Reply ok(Object data) {
        return BackendServer.Reply.resource(BackendServer.OK, "success", data);
    }

    private Map<String, Object> staff(String uid, Task task) {
        BackendServer.User user = server.userById(uid);
        Map<String, Object> staff = new LinkedHashMap<>();
        staff.put("uid", uid);
        staff.put("name", user == null || user.name == null ? uid : user.name);
        staff.put("portrait", user == null ? "" : user.logo);
        staff.put("oid", task.oid);
        String[] place = server.contacts.placeOf(task.oid, uid);
        staff.put("deptId", place[0]);
        staff.put("deptName", place[1]);
        staff.put("orgName", place[2]);
        staff.put("isCreator", uid.equals(task.creator));
        staff.put("doneStatus", task.assignees.getOrDefault(uid, 0));
        return staff;
    }

    private Map<String, Object> entity(Task task, String viewer) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", task.id);
        e.put("title", task.title);
        e.put("description", task.description);
        e.put("todoDoneStatus", task.done ? 1 : 0);
        e.put("assigneesDoneStatus", task.assignees.getOrDefault(viewer, 0));
        e.put("goingStatus", !task.done && overdue(task) ? 1 : 0);
        e.put("createTime", task.createTime);
        e.put("deadline", task.deadline);
        e.put("assigneesCount", task.assignees.size());
        e.put("followersCount", task.followers.size());
        List<Object> assignees = new ArrayList<>();
        task.assignees.keySet().forEach(uid -> assignees.add(staff(uid, task)));
        List<Object> followers = new ArrayList<>();
        task.followers.forEach(uid -> followers.add(staff(uid, task)));
        e.put("assignees", assignees);
        e.put("followers", followers);
        e.put("creator", staff(task.creator, task));
        e.put("attachesCount", task.attaches.size());
        e.put("attaches", task.attaches);
        e.put("viewType", 0);
        e.put("taskCheckedStatus", 0);
        return e;
    }

    private static boolean overdue(Task task) {
        return task.deadline > 0 && task.deadline < System.currentTimeMillis();
    }

    /** Whether the task is done for the user: the whole task, or (ownPart) also the user's own part of it. */
    private static boolean done(Task task, String uid, boolean ownPart) {
        return task.done || ownPart && task.assignees.getOrDefault(uid, 0) == 1;
    }

    /** Whether the task passes the list's status filter (0 ongoing, 1 overdue, 2 done). */
    static boolean passes(int status, boolean done, long deadline, long now) {
        switch (status) {
            case 1:
                return !done && deadline > 0 && deadline < now;
            case 2:
                return done;
            default:
                return !done;
        }
    }

    private synchronized BackendServer.Reply save(BackendServer.Request request, boolean create) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json;
        if (body == null || text(body, "title").trim().isEmpty()) {
            return BackendServer.Reply.resource(BAD_REQUEST, "a task needs a title", null);
        }
        Task task;
        if (create) {
            task = new Task();
            task.id = "t" + seq++;
            task.creator = user.uid;
            task.createTime = System.currentTimeMillis();
        } else {
            task = tasks.get(text(body, "id"));
            if (task == null) {
                return BackendServer.Reply.resource(NOT_FOUND, "no such task", null);
            }
            if (!task.creator.equals(user.uid)) {
                return BackendServer.Reply.resource(FORBIDDEN, "only the creator edits the task", null);
            }
        }
        task.oid = text(body, "oid");
        task.title = text(body, "title");
        task.description = text(body, "description");
        JsonObject rule = body.has("scheduleRule") && body.get("scheduleRule").isJsonObject()
                ? body.getAsJsonObject("scheduleRule") : null;
        task.deadline = rule != null && rule.has("deadline") ? rule.get("deadline").getAsLong() : 0L;
        Map<String, Integer> assignees = new LinkedHashMap<>();
        for (JsonElement e : body.has("assignees") && body.get("assignees").isJsonArray()
                ? body.getAsJsonArray("assignees") : new JsonArray()) {
            String uid = text(e.getAsJsonObject(), "uid");
            if (server.userById(uid) == null) {
                return BackendServer.Reply.resource(BAD_REQUEST, "no such user: " + uid, null);
            }
            assignees.put(uid, task.assignees.getOrDefault(uid, 0));
        }
        task.assignees.clear();
        task.assignees.putAll(assignees);
        task.followers.clear();
        for (JsonElement e : body.has("followers") ? body.getAsJsonArray("followers") : new JsonArray()) {
            task.followers.add(text(e.getAsJsonObject(), "uid"));
        }
        task.attaches = new JsonArray();
        for (JsonElement e : body.has("attaches") ? body.getAsJsonArray("attaches") : new JsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject stored = new JsonObject();
            stored.addProperty("id", task.id + "-a" + task.attaches.size());
            for (String name : new String[]{"fileName", "fileSize", "fileUrl", "fileExt"}) {
                stored.add(name, a.get(name));
            }
            task.attaches.add(stored);
        }
        tasks.put(task.id, task);
        if (!create) {
            return ok(true);
        }
        Map<String, Object> created = new LinkedHashMap<>();
        created.put("tid", task.id);
        created.put("ts", String.valueOf(task.createTime));
        return ok(created);
    }

    private synchronized BackendServer.Reply list(BackendServer.Request request, BiPredicate<Task, String> mine,
                                                  boolean ownPart) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        int status = request.number("status", 0);
        int sort = request.number("sort", 0);
        int limit = Math.max(1, request.number("limit", 20));
        String after = request.param("offset");
        long now = System.currentTimeMillis();
        List<Task> found = new ArrayList<>();
        for (Task task : tasks.values()) {
            if (mine.test(task, user.uid) && passes(status, done(task, user.uid, ownPart), task.deadline, now)) {
                found.add(task);
            }
        }
        Comparator<Task> order = sort == 1 ? Comparator.comparingLong(t -> t.deadline)
                : sort == 2 ? Comparator.<Task>comparingLong(t -> t.deadline).reversed()
                : Comparator.<Task>comparingLong(t -> t.createTime).reversed();
        found.sort(order.thenComparing(t -> t.id));
        int from = 0;
        for (int i = 0; i < found.size(); i++) {
            if (found.get(i).id.equals(after)) {
                from = i + 1;
            }
        }
        List<Object> page = new ArrayList<>();
        for (Task task : found.subList(from, Math.min(found.size(), from + limit))) {
            page.add(entity(task, user.uid));
        }
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("total", found.size());
        pager.put("offset", from);
        pager.put("count", page.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pager);
        data.put("todoInfo", page);
        return ok(data);
    }

    private Task visible(BackendServer.User user, String tid) {
        Task task = tasks.get(tid);
        if (task == null || !(task.creator.equals(user.uid) || task.assignees.containsKey(user.uid)
                || task.followers.contains(user.uid))) {
            return null;
        }
        return task;
    }

    private synchronized BackendServer.Reply detail(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Task task = visible(user, request.param("tid"));
        return task == null ? BackendServer.Reply.resource(NOT_FOUND, "no such task", null) : ok(entity(task, user.uid));
    }

    private synchronized BackendServer.Reply statusCount(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Task task = visible(user, request.param("tid"));
        if (task == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such task", null);
        }
        int done = (int) task.assignees.values().stream().filter(s -> s == 1).count();
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("undoneCount", task.assignees.size() - done);
        counts.put("doneCount", done);
        return ok(counts);
    }

    /** The assignees whose status is doneStatus (0/1), or the followers (-1). */
    private synchronized BackendServer.Reply staffList(BackendServer.Request request, int doneStatus) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Task task = visible(user, request.param("tid"));
        if (task == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such task", null);
        }
        List<Object> list = new ArrayList<>();
        if (doneStatus < 0) {
            task.followers.forEach(uid -> list.add(staff(uid, task)));
        } else {
            task.assignees.forEach((uid, s) -> {
                if (s == doneStatus) {
                    list.add(staff(uid, task));
                }
            });
        }
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("total", list.size());
        pager.put("offset", 0);
        pager.put("count", list.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", pager);
        data.put("list", list);
        return ok(data);
    }

    /** The creator completes (targetStatus 1) or reopens (0) the whole task. */
    private synchronized BackendServer.Reply changeTaskStatus(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Task task = visible(user, text(request.json, "tid"));
        if (task == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such task", null);
        }
        if (!task.creator.equals(user.uid)) {
            return BackendServer.Reply.resource(FORBIDDEN, "only the creator completes the whole task", null);
        }
        task.done = "1".equals(text(request.json, "targetStatus"));
        task.assignees.replaceAll((uid, s) -> task.done ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("tid", task.id);
        data.put("targetUid", user.uid);
        data.put("ts", String.valueOf(System.currentTimeMillis()));
        return ok(data);
    }

    /** An assignee marks their own part done (1) or not (0); the task is done when every part is. */
    private synchronized BackendServer.Reply changeAssigneeStatus(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Task task = visible(user, text(request.json, "tid"));
        String uid = text(request.json, "uid").isEmpty() ? user.uid : text(request.json, "uid");
        if (task == null || !task.assignees.containsKey(uid)) {
            return BackendServer.Reply.resource(NOT_FOUND, "not an assignee of the task", null);
        }
        if (!uid.equals(user.uid) && !task.creator.equals(user.uid)) {
            return BackendServer.Reply.resource(FORBIDDEN, "not your part", null);
        }
        task.assignees.put(uid, "1".equals(text(request.json, "targetStatus")) ? 1 : 0);
        task.done = task.assignees.values().stream().allMatch(s -> s == 1);
        return ok("success");
    }

    /**
     * type 1: created by the user, 2: assigned to the user, 3: both (as TodoTaskViewModel.searchTasks sends them); status
     * as the lists: the user's own part of a task assigned to them, but the whole task's on the Created tab (type 1).
     */
    private synchronized BackendServer.Reply search(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String key = request.param("searchKey") == null ? "" : request.param("searchKey").toLowerCase(Locale.ROOT);
        int type = request.number("type", 3);
        int status = request.number("status", 0);
        long now = System.currentTimeMillis();
        List<Object> found = new ArrayList<>();
        for (Task task : tasks.values()) {
            boolean assigned = task.assignees.containsKey(user.uid);
            boolean created = task.creator.equals(user.uid);
            boolean inScope = type == 1 ? created : type == 2 ? assigned : assigned || created;
            if (inScope && passes(status, done(task, user.uid, type != 1), task.deadline, now)
                    && (task.title + " " + task.description).toLowerCase(Locale.ROOT).contains(key)) {
                found.add(entity(task, user.uid));
            }
        }
        return ok(found);
    }

    private synchronized BackendServer.Reply remove(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String path = request.exchange.getRequestURI().getPath();
        Task task = tasks.get(path.substring(path.lastIndexOf('/') + 1));
        if (task == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such task", null);
        }
        if (!task.creator.equals(user.uid)) {
            return BackendServer.Reply.resource(FORBIDDEN, "only the creator removes the task", null);
        }
        tasks.remove(task.id);
        return ok(true);
    }
}
