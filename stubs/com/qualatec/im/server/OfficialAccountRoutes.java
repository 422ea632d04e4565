// Stands in for the app backend's official-account service: an account's profile
// (com.qualatec.multiplatform.officialaccount.network.OfficialAccountInfoClient) and the account's posts, which reach
// its followers (as the in-process IM service knows them) in the account's chat.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;

import com.google.gson.JsonObject;

import io.rong.imlib.service.ImService;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Official accounts in memory, by account id. The profile answers in the Resource envelope
 * ({@code code, msg, data}); an account that is not there answers {@link #ACCOUNT_NOT_FOUND}.
 */
final class OfficialAccountRoutes {

    static final String PATH_INFO = "/official/v1/info/{path}";
    /** The account an official account's QR code names (bw://officialAccount?id=&ts=: QRCodeResultHandler.checkOfficialAccount). */
    static final String PATH_QR = "/official/v1/qr/code";
    /** The global search's official-account part (scopes officialAccount: SearchViewModel.searchOfficialAccount). */
    static final String PATH_SEARCH = "/search/v1/global";
    /** io.rong.imlib.model.Conversation.ConversationType.OFFICIAL_ACCOUNT. */
    static final int OFFICIAL_ACCOUNT = 13;
    static final int ACCOUNT_NOT_FOUND = 404;

    private static final class Account {
        final String orgId;
        final String id;
        final String name;
        final String description;
        final long crtTime = System.currentTimeMillis();

        Account(String orgId, String id, String name, String description) {
            this.orgId = orgId;
            this.id = id;
            this.name = name;
            this.description = description;
        }
    }

    private final BackendServer server;
    private final Map<String, Account> accounts = new LinkedHashMap<>();

    OfficialAccountRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", PATH_INFO, this::info);
        server.route("GET", PATH_QR, this::qrCode);
        server.route("GET", PATH_SEARCH, this::search);
    }

    /** The account of the code's id, in the Result envelope, as OfficialAccountEntity reads it. */
    private BackendServer.Reply qrCode(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        Account account;
        synchronized (this) {
            account = request.param("id") == null ? null : accounts.get(request.param("id"));
        }
        if (account == null) {
            return BackendServer.Reply.result(ACCOUNT_NOT_FOUND, "official account not found", null);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", entity(account, user));
    }

    /**
     * The accounts whose name holds the query (any case), a page of "size" from "offset", under
     * officialAccount (GlobalSearchOfficialAccountEntity: applications, hasMore, offset of the next page, pageSize).
     */
    private BackendServer.Reply search(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.Reply.result(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String query = request.param("query") == null ? "" : request.param("query").trim().toLowerCase(Locale.ROOT);
        String scopes = request.param("scopes") == null ? "" : request.param("scopes");
        int offset = parse(request.param("offset"), 0);
        int size = Math.max(1, parse(request.param("size"), 12));
        Map<String, Object> result = new LinkedHashMap<>();
        if (scopes.contains("officialAccount")) {
            List<Account> found = new ArrayList<>();
            synchronized (this) {
                for (Account account : accounts.values()) {
                    if (!query.isEmpty() && account.name.toLowerCase(Locale.ROOT).contains(query)) {
                        found.add(account);
                    }
                }
            }
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = offset; i < Math.min(found.size(), offset + size); i++) {
                page.add(entity(found.get(i), user));
            }
            Map<String, Object> part = new LinkedHashMap<>();
            part.put("applications", page);
            part.put("hasMore", offset + size < found.size());
            part.put("offset", offset + page.size());
            part.put("pageSize", size);
            result.put("officialAccount", part);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private static int parse(String number, int otherwise) {
        try {
            return number == null || number.isEmpty() ? otherwise : Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** An account as OfficialAccountEntity reads it, followed or not by the user (as the IM service knows). */
    private Map<String, Object> entity(Account account, BackendServer.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", account.id);
        data.put("name", account.name);
        data.put("logo", "");
        data.put("description", account.description);
        data.put("status", 1);
        data.put("certifiedMark", 0);
        data.put("oid", account.orgId);
        data.put("crtTime", account.crtTime);
        data.put("followed", im().officialAccountFollowers(account.orgId, account.id).contains(user.uid));
        data.put("orgName", "");
        return data;
    }

    synchronized void add(String orgId, String accountId, String name, String description) {
        accounts.put(accountId, new Account(orgId, accountId, name, description));
    }

    /** The account's name, or null when there is no such account. */
    synchronized String nameOf(String accountId) {
        Account account = accounts.get(accountId);
        return account == null ? null : account.name;
    }

    void publish(String orgId, String accountId, String text) {
        ImService im = im();
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        byte[] bytes = content.toString().getBytes(StandardCharsets.UTF_8);
        for (String follower : im.officialAccountFollowers(orgId, accountId)) {
            im.send(accountId, OFFICIAL_ACCOUNT, follower, orgId, "RC:TxtMsg", bytes, 3);
        }
    }

    private BackendServer.Reply info(BackendServer.Request request) {
        if (server.signedIn(request) == null) {
            return BackendServer.Reply.resource(BackendServer.NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String path = request.exchange.getRequestURI().getPath();
        Account account;
        synchronized (this) {
            account = accounts.get(path.substring(path.lastIndexOf('/') + 1));
        }
        if (account == null) {
            return BackendServer.Reply.resource(ACCOUNT_NOT_FOUND, "official account not found", null);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", account.id);
        data.put("name", account.name);
        data.put("logo", "");
        data.put("description", account.description);
        data.put("status", 1);
        data.put("certifiedMark", 0);
        data.put("certifiedName", "");
        data.put("oid", account.orgId);
        data.put("crtTime", account.crtTime);
        data.put("uptTime", account.crtTime);
        return BackendServer.Reply.resource(BackendServer.OK, "success", data);
    }
}
