// Stands in for the app backend's calendar service (app.net2.CalendarService, SubscribeService): the signed-in
// user's calendar and the calendars they subscribed to, events with guests, repeats and reminders, and the
// calendar settings.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.lastSegment;
import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Events in memory, in the shape the app sends them (BMEventInfoBean: subject, begin, end, allDay,
 * invited, notices, repeat, period, periodType, periodBegin, periodEnd ...). Each user has one
 * calendar, "cal-" + uid. A user sees the events of their own calendar, the events they are invited
 * to and the events of the calendars they subscribed to; only the creator edits or deletes. A
 * repeating event answers with its instances inside the asked range: every period-th day, week,
 * month or year (periodType 1..4) from its begin, until periodEnd (0: no end).
 */
final class CalendarRoutes {

    static final int NOT_FOUND = 404;
    static final int FORBIDDEN = 403;
    static final int BAD_REQUEST = 400;
    /** Upper bound of the instances of one event in one answer. */
    private static final int MAX_INSTANCES = 1000;

    private final BackendServer server;
    private final Map<String, JsonObject> events = new LinkedHashMap<>();
    /** Per user: the user ids whose calendars they subscribed to, with the colour. */
    private final Map<String, Map<String, String>> subscriptions = new LinkedHashMap<>();
    private final Map<String, JsonObject> settings = new LinkedHashMap<>();
    private long seq = 1;

    CalendarRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", "/calendar/v1/subscribe/list", this::subscribedCalendars);
        server.route("POST", "/calendar/v1/subscribe", this::subscribe);
        server.route("POST", "/calendar/v1/unsubscribe/{path}", this::unsubscribe);
        server.route("POST", "/calendar/v1/event/list", this::list);
        server.route("POST", "/calendar/v1/event/add", request -> save(request, true));
        server.route("POST", "/calendar/v1/event/edit", request -> save(request, false));
        server.route("POST", "/calendar/v1/event/delete/{path}", this::delete);
        server.route("GET", "/calendar/v1/event/info", this::info);
        server.route("GET", "/calendar/v1/setting", this::getSettings);
        server.route("POST", "/calendar/v1/setting/update", this::updateSettings);
    }

    static String calendarOf(String uid) {
        return "cal-" + uid;
    }

    private static BackendServer.Reply ok(Object data) {
        return BackendServer.Reply.resource(BackendServer.OK, "success", data);
    }

    private static long number(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsLong() : 0L;
    }

    // ---- calendars ----

    private Map<String, Object> calendar(String uid, String color) {
        BackendServer.User owner = server.userById(uid);
        Map<String, Object> cal = new LinkedHashMap<>();
        cal.put("calId", calendarOf(uid));
        cal.put("userId", uid);
        cal.put("name", owner == null || owner.name == null ? uid : owner.name);
        cal.put("color", color);
        cal.put("subStatus", 1);
        cal.put("orgCode", "");
        cal.put("subOrgCode", "");
        cal.put("lastUpdate", System.currentTimeMillis());
        return cal;
    }

    private synchronized BackendServer.Reply subscribedCalendars(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        List<Object> cals = new ArrayList<>();
        cals.add(calendar(user.uid, "0"));
        for (Map.Entry<String, String> e : subscriptions.getOrDefault(user.uid, Map.of()).entrySet()) {
            cals.add(calendar(e.getKey(), e.getValue()));
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("cal", cals);
        info.put("lastUpdate", System.currentTimeMillis());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subInfo", List.of(info));
        return ok(data);
    }

    private synchronized BackendServer.Reply subscribe(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json;
        if (body == null || !body.has("singleUserCalSub")) {
            return BackendServer.Reply.resource(BAD_REQUEST, "no calendars", null);
        }
        Map<String, String> mine = subscriptions.computeIfAbsent(user.uid, k -> new LinkedHashMap<>());
        List<Object> subscribed = new ArrayList<>();
        for (JsonElement e : body.getAsJsonArray("singleUserCalSub")) {
            JsonObject sub = e.getAsJsonObject();
            String uid = text(sub, "userId");
            if (server.userById(uid) == null || uid.equals(user.uid)) {
                return BackendServer.Reply.resource(BAD_REQUEST, "no such calendar", null);
            }
            mine.put(uid, text(sub, "color"));
            subscribed.add(Map.of("cid", calendarOf(uid), "uid", uid));
        }
        return ok(subscribed);
    }

    private synchronized BackendServer.Reply unsubscribe(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        Map<String, String> mine = subscriptions.getOrDefault(user.uid, new LinkedHashMap<>());
        return ok(mine.remove(lastSegment(request)) != null);
    }

    // ---- events ----

    /** Whether uid sees the event: its creator, a guest, or a subscriber of its calendar. */
    private boolean visibleTo(JsonObject event, String uid) {
        if (uid.equals(text(event, "creator"))) {
            return true;
        }
        if (event.has("invited") && event.get("invited").isJsonArray()) {
            for (JsonElement e : event.getAsJsonArray("invited")) {
                if (uid.equals(text(e.getAsJsonObject(), "uid"))) {
                    return true;
                }
            }
        }
        return subscriptions.getOrDefault(uid, Map.of()).containsKey(text(event, "creator"));
    }

    /** The event's instances that overlap [from, to]. */
    static JsonArray instances(JsonObject event, long from, long to) {
        JsonArray out = new JsonArray();
        long begin = number(event, "begin");
        long duration = Math.max(0, number(event, "end") - begin);
        int type = (int) number(event, "periodType");
        boolean repeats = number(event, "repeat") == 1 && type >= 1 && type <= 4;
        int step = Math.max(1, (int) number(event, "period"));
        long until = repeats && number(event, "periodEnd") > 0 ? number(event, "periodEnd") : Long.MAX_VALUE;
        Calendar start = Calendar.getInstance(TimeZone.getDefault());
        start.setTimeInMillis(begin);
        int field = new int[]{0, Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH, Calendar.YEAR}[repeats ? type : 0];
        for (int i = 0; i < MAX_INSTANCES * 100 && out.size() < MAX_INSTANCES; i++) {
            Calendar at = (Calendar) start.clone();
            if (repeats) {
                at.add(field, i * step);
            } else if (i > 0) {
                break;
            }
            long s = at.getTimeInMillis();
            if (s > to || s > until) {
                break;
            }
            if (s + duration >= from) {
                JsonObject instance = new JsonObject();
                instance.addProperty("eventId", text(event, "eventId"));
                instance.addProperty("instanceId", text(event, "eventId") + "_" + s);
                instance.addProperty("begin", s);
                instance.addProperty("end", s + duration);
                instance.addProperty("period", number(event, "period"));
                instance.addProperty("periodType", type);
                out.add(instance);
            }
        }
        return out;
    }

    /** The event as uid sees it: a guest who doesn't subscribe to its calendar finds it in his own calendar. */
    private JsonObject withInstances(JsonObject event, String uid, long from, long to) {
        JsonObject copy = event.deepCopy();
        if (!uid.equals(text(event, "creator")) && !subscriptions.getOrDefault(uid, Map.of()).containsKey(text(event, "creator"))) {
            copy.addProperty("calId", calendarOf(uid));
        }
        copy.add("instances", instances(event, from, to));
        return copy;
    }

    private synchronized BackendServer.Reply list(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        long from;
        long to;
        try {
            from = Long.parseLong(request.param("startTime"));
            to = Long.parseLong(request.param("endTime"));
        } catch (NumberFormatException | NullPointerException e) {
            return BackendServer.Reply.resource(BAD_REQUEST, "startTime and endTime are required", null);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject event : events.values()) {
            if (visibleTo(event, user.uid)) {
                JsonObject copy = withInstances(event, user.uid, from, to);
                if (copy.getAsJsonArray("instances").size() > 0) {
                    list.add(copy);
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("calScheduleList", list);
        return ok(data);
    }

    private synchronized BackendServer.Reply save(BackendServer.Request request, boolean add) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json;
        if (body == null || number(body, "end") < number(body, "begin")) {
            return BackendServer.Reply.resource(BAD_REQUEST, "invalid event", null);
        }
        JsonObject event = body.deepCopy();
        event.remove("viewBegin");
        event.remove("viewEnd");
        event.remove("instances");
        if (add) {
            event.addProperty("eventId", "ev" + seq++);
            event.addProperty("creator", user.uid);
            event.addProperty("calId", calendarOf(user.uid));
            event.addProperty("createDt", System.currentTimeMillis());
        } else {
            JsonObject old = events.get(text(body, "eventId"));
            if (old == null) {
                return BackendServer.Reply.resource(NOT_FOUND, "no such event", null);
            }
            if (!user.uid.equals(text(old, "creator"))) {
                return BackendServer.Reply.resource(FORBIDDEN, "only the creator edits the event", null);
            }
            for (String kept : new String[]{"creator", "calId", "createDt"}) {
                event.add(kept, old.get(kept));
            }
        }
        server.scheduledMeetings.onEventSaved(event);
        events.put(text(event, "eventId"), event);
        long from = body.has("viewBegin") ? number(body, "viewBegin") : number(event, "begin");
        long to = body.has("viewEnd") ? number(body, "viewEnd") : number(event, "end");
        JsonObject result = new JsonObject();
        for (String name : new String[]{"eventId", "allDay", "files", "meeting", "noticeCode", "period", "repeat",
                "rptExtra", "timeZoneOffset"}) {
            if (event.has(name)) {
                result.add(name, event.get(name));
            }
        }
        result.add("events", instances(event, from, to));
        server.scheduledMeetings.answerSave(result, text(event, "eventId"));
        return ok(result);
    }

    private synchronized BackendServer.Reply delete(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject event = events.get(lastSegment(request));
        if (event == null) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such event", null);
        }
        if (!user.uid.equals(text(event, "creator"))) {
            return BackendServer.Reply.resource(FORBIDDEN, "only the creator deletes the event", null);
        }
        events.remove(text(event, "eventId"));
        server.scheduledMeetings.onEventDeleted(text(event, "eventId"));
        return ok(true);
    }

    private synchronized BackendServer.Reply info(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject event = events.get(request.param("eventId"));
        if (event == null || !visibleTo(event, user.uid)) {
            return BackendServer.Reply.resource(NOT_FOUND, "no such event", null);
        }
        return ok(withInstances(event, user.uid, number(event, "begin"), number(event, "end")));
    }

    // ---- settings ----

    private JsonObject settingsOf(BackendServer.User user) {
        return settings.computeIfAbsent(user.uid, uid -> {
            JsonObject s = new JsonObject();
            s.addProperty("calId", calendarOf(uid));
            s.addProperty("name", user.name == null ? uid : user.name);
            s.addProperty("notices", 0);
            s.addProperty("onlyDigest", 0);
            s.addProperty("permission", 0);
            s.add("syncs", new JsonArray());
            s.addProperty("workStart", 1);
            return s;
        });
    }

    private synchronized BackendServer.Reply getSettings(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        return user == null ? notSignedIn() : ok(settingsOf(user));
    }

    private synchronized BackendServer.Reply updateSettings(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        if (request.json == null) {
            return BackendServer.Reply.resource(BAD_REQUEST, "no settings", null);
        }
        JsonObject s = settingsOf(user);
        for (Map.Entry<String, JsonElement> e : request.json.entrySet()) {
            if (s.has(e.getKey()) && !"calId".equals(e.getKey())) {
                s.add(e.getKey(), e.getValue());
            }
        }
        return ok(true);
    }
}
