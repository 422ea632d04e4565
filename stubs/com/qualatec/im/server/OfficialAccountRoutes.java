// Stands in for the app backend's official-account service: an account's profile
// (com.qualatec.multiplatform.officialaccount.network.OfficialAccountInfoClient) and the account's posts, which reach
// its followers (as the in-process IM service knows them) in the account's chat.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;

import com.google.gson.JsonObject;

import io.rong.imlib.service.ImService;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Official accounts in memory, by account id. The profile answers in the Resource envelope
 * ({@code code, msg, data}); an account that is not there answers {@link #ACCOUNT_NOT_FOUND}.
 */
final class OfficialAccountRoutes {

    static final String PATH_INFO = "/official/v1/info/{path}";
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
    }

    synchronized void add(String orgId, String accountId, String name, String description) {
        accounts.put(accountId, new Account(orgId, accountId, name, description));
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
