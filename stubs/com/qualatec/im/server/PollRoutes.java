// Stands in for the app backend's voting service (poll.PollApi): creating a poll in a group (posted into the group as
// a poll message through the in-process IM service), taking a vote, the counted result and the voters of an option.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.lastSegment;
import static com.qualatec.im.server.BackendServer.notSignedIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.rong.imlib.service.ImService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Polls in memory. A poll belongs to a group; its creator and its voters must be members (as the
 * IM service knows the group). A voter's new vote replaces the earlier one; a single-choice poll takes
 * one option a vote. Counts: each option's votes, the share of all voters as a percentage with one
 * decimal ("33.3"), and the voters (none shown for an anonymous poll).
 */
final class PollRoutes {

    static final String PATH_CREATE = "/voting/v1/create";
    static final String PATH_VOTE = "/voting/v1/take/vote";
    static final String PATH_RESULT = "/voting/v1/result/{path}";
    static final String PATH_VOTERS = "/voting/{path}/voter/{path}";
    /** The object name of com.qualatec.protocol.im.message.poll.BeemPollMessage, flag persisted + counted. */
    static final String POLL_MESSAGE = "UMB:PollMsg";
    static final int POLL_NOT_FOUND = 404;
    static final int NOT_A_MEMBER = 403;
    static final int BAD_OPTION = 400;

    private static final class Option {
        final long id;
        final String text;
        final int seq;
        final Set<String> voters = new LinkedHashSet<>();

        Option(long id, String text, int seq) {
            this.id = id;
            this.text = text;
            this.seq = seq;
        }
    }

    private static final class Poll {
        String id;
        String groupId;
        String question;
        int isMulti;
        int isAnonymity;
        final List<Option> options = new ArrayList<>();
    }

    private final BackendServer server;
    private final Map<String, Poll> polls = new LinkedHashMap<>();
    private long seq = 1;

    PollRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", PATH_CREATE, this::create);
        server.route("POST", PATH_VOTE, this::vote);
        server.route("GET", PATH_RESULT, this::result);
        server.route("GET", PATH_VOTERS, this::voters);
    }

    private BackendServer.Reply create(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json;
        String groupId = body == null || !body.has("grpId") ? null : body.get("grpId").getAsString();
        if (groupId == null || !im().isGroupMember(groupId, user.uid)) {
            return BackendServer.Reply.result(NOT_A_MEMBER, "not a member of the group", null);
        }
        Poll poll = new Poll();
        JsonArray options = body.has("options") ? body.getAsJsonArray("options") : new JsonArray();
        synchronized (this) {
            poll.id = "poll" + seq++;
            poll.groupId = groupId;
            poll.question = body.has("question") ? body.get("question").getAsString() : "";
            poll.isMulti = body.has("isMulti") ? body.get("isMulti").getAsInt() : 0;
            poll.isAnonymity = body.has("isAnonymity") ? body.get("isAnonymity").getAsInt() : 0;
            for (JsonElement e : options) {
                JsonObject o = e.getAsJsonObject();
                poll.options.add(new Option(seq++, o.get("optionText").getAsString(),
                        o.has("seq") ? o.get("seq").getAsInt() : poll.options.size()));
            }
            polls.put(poll.id, poll);
        }
        im().publish(user.uid, ImService.GROUP, groupId, server.groups.channelOf(groupId), POLL_MESSAGE,
                pollMessage(poll).toString().getBytes(StandardCharsets.UTF_8), 3);
        return BackendServer.Reply.result(BackendServer.OK, "success", entity(poll));
    }

    private BackendServer.Reply vote(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        JsonObject body = request.json;
        Poll poll = body == null || !body.has("questionId") ? null : polls.get(body.get("questionId").getAsString());
        if (poll == null) {
            return BackendServer.Reply.result(POLL_NOT_FOUND, "poll not found", null);
        }
        if (!im().isGroupMember(poll.groupId, user.uid)) {
            return BackendServer.Reply.result(NOT_A_MEMBER, "not a member of the group", null);
        }
        List<Option> chosen = new ArrayList<>();
        for (JsonElement e : body.has("optionIds") ? body.getAsJsonArray("optionIds") : new JsonArray()) {
            Option option = option(poll, e.getAsString());
            if (option == null) {
                return BackendServer.Reply.result(BAD_OPTION, "no such option", null);
            }
            chosen.add(option);
        }
        if (chosen.isEmpty() || (poll.isMulti == 0 && chosen.size() > 1)) {
            return BackendServer.Reply.result(BAD_OPTION, "invalid choice", null);
        }
        synchronized (this) {
            for (Option option : poll.options) {
                option.voters.remove(user.uid);
            }
            for (Option option : chosen) {
                option.voters.add(user.uid);
            }
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply result(BackendServer.Request request) {
        Poll poll = polls.get(lastSegment(request));
        if (server.signedIn(request) == null) {
            return notSignedIn();
        }
        if (poll == null) {
            return BackendServer.Reply.result(POLL_NOT_FOUND, "poll not found", null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            Set<String> allVoters = new LinkedHashSet<>();
            for (Option option : poll.options) {
                allVoters.addAll(option.voters);
            }
            List<Map<String, Object>> optionVote = new ArrayList<>();
            for (Option option : poll.options) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", option.id);
                o.put("optionText", option.text);
                o.put("seq", option.seq);
                o.put("votes", option.voters.size());
                o.put("scale", String.format(Locale.ROOT, "%.1f",
                        allVoters.isEmpty() ? 0f : option.voters.size() * 100f / allVoters.size()));
                o.put("voters", voters(poll, option));
                optionVote.add(o);
            }
            result.put("id", poll.id);
            result.put("question", poll.question);
            result.put("votes", allVoters.size());
            result.put("optionVote", optionVote);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private BackendServer.Reply voters(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return notSignedIn();
        }
        Poll poll = polls.get(request.param("questionId"));
        Option option = poll == null ? null : option(poll, lastSegment(request));
        if (option == null) {
            return BackendServer.Reply.result(POLL_NOT_FOUND, "poll not found", null);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            result.put("voters", voters(poll, option));
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private List<Map<String, Object>> voters(Poll poll, Option option) {
        List<Map<String, Object>> voters = new ArrayList<>();
        if (poll.isAnonymity != 0) {
            return voters;
        }
        for (String uid : option.voters) {
            BackendServer.User user = server.userById(uid);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("vid", uid);
            v.put("name", user == null ? uid : user.name);
            v.put("logo", user == null ? "" : user.logo);
            voters.add(v);
        }
        return voters;
    }

    private static Option option(Poll poll, String id) {
        for (Option option : poll.options) {
            if (String.valueOf(option.id).equals(id)) {
                return option;
            }
        }
        return null;
    }

    /** The poll as NewPollEntity reads it. */
    private static Map<String, Object> entity(Poll poll) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("id", poll.id);
        entity.put("grpId", poll.groupId);
        entity.put("question", poll.question);
        entity.put("isMulti", poll.isMulti);
        entity.put("isAnonymity", poll.isAnonymity);
        entity.put("expireTime", 0);
        List<Map<String, Object>> options = new ArrayList<>();
        for (Option option : poll.options) {
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", option.id);
            o.put("optionText", option.text);
            o.put("seq", option.seq);
            options.add(o);
        }
        entity.put("options", options);
        return entity;
    }

    /** The content of the poll message, in BeemPollMessage's JSON. */
    private static JsonObject pollMessage(Poll poll) {
        JsonObject json = new JsonObject();
        json.addProperty("pollId", poll.id);
        json.addProperty("question", poll.question);
        json.addProperty("isAnonymity", poll.isAnonymity != 0);
        json.addProperty("isMulti", poll.isMulti != 0);
        JsonArray options = new JsonArray();
        for (Option option : poll.options) {
            JsonObject o = new JsonObject();
            o.addProperty("optionText", option.text);
            o.addProperty("optionUId", option.id);
            o.addProperty("optionSeq", option.seq);
            options.add(o);
        }
        json.add("options", options);
        return json;
    }

}
