// Stands in for the app backend's account-security routes (imkit.api.UserService): the user's sign-in PIN
// (status, set, verify, change, turn off), the PIN step of a sign-in, and deleting the account.
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.md5;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PINs in memory (as digests). A user with a PIN gets no app token from a sign-in: the sign-in waits for
 * the PIN, whose verification answers with the token. Five wrong PINs in a row lock it (15026) until a
 * new sign-in.
 */
final class AccountRoutes {

    static final int LOCK_BY_PIN_CODE = 15026;
    static final int WRONG_PIN_CODE = 15027;
    static final int WRONG_OLD_PIN_CODE = 15028;
    static final int PIN_TRIES = 5;
    static final int ACCOUNT_NUMBER_MISMATCH = 15035;

    private final BackendServer server;
    private final Map<String, String> pins = new ConcurrentHashMap<>();
    /** Users whose sign-in waits for the PIN, with the wrong PINs given since. */
    private final Map<String, Integer> waiting = new ConcurrentHashMap<>();
    /** Account deletions asked for: the token the number check gave to the user's uid. */
    private final Map<String, String> deletions = new ConcurrentHashMap<>();

    AccountRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", "/user/{path}/pinCode/status", this::status);
        server.route("POST", "/user/{path}/pinCode", this::set);
        server.route("GET", "/user/{path}/pinCode/verify", this::verify);
        server.route("POST", "/user/{path}/pinCode/modify", this::modify);
        server.route("POST", "/user/{path}/pinCode/disable", this::disable);
        server.route("POST", "/user/v1/account/cancel/check", this::checkDeletion);
        server.route("POST", "/user/v1/account/cancel/confirm", this::confirmDeletion);
    }

    /** At sign-in: true when the user has a PIN, and the sign-in then waits for it. */
    boolean signInWaitsForPin(BackendServer.User user) {
        if (!pins.containsKey(user.uid)) {
            return false;
        }
        waiting.put(user.uid, 0);
        return true;
    }

    private BackendServer.Reply status(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        return user == null ? BackendServer.notSignedIn() : BackendServer.Reply.result(0, "success", pins.containsKey(user.uid));
    }

    private BackendServer.Reply set(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        String pin = request.param("pinCode");
        if (pin == null || !pin.matches("\\d{6}")) {
            return BackendServer.Reply.result(400, "pin code must be six digits", null);
        }
        pins.put(user.uid, md5(pin));
        return BackendServer.Reply.result(0, "success", null);
    }

    /** The user is the signed-in one, or the one (header uid) whose sign-in waits for the PIN. */
    private BackendServer.Reply verify(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        boolean signingIn = user == null;
        if (signingIn) {
            String uid = request.exchange.getRequestHeaders().getFirst("uid");
            user = uid == null || !waiting.containsKey(uid) ? null : server.userById(uid);
        }
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        synchronized (this) {
            int wrong = waiting.getOrDefault(user.uid, 0);
            if (wrong >= PIN_TRIES) {
                return BackendServer.Reply.result(LOCK_BY_PIN_CODE, "locked by pin code", null);
            }
            String pin = request.param("pinCode");
            if (pin == null || !md5(pin).equals(pins.get(user.uid))) {
                waiting.put(user.uid, wrong + 1);
                return BackendServer.Reply.result(wrong + 1 >= PIN_TRIES ? LOCK_BY_PIN_CODE : WRONG_PIN_CODE, "wrong pin code", null);
            }
            waiting.remove(user.uid);
        }
        return BackendServer.Reply.result(0, "success", signingIn ? server.newSession(user) : "");
    }

    private BackendServer.Reply modify(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        String old = request.param("oldPinCode");
        String pin = request.param("newPinCode");
        if (old == null || !md5(old).equals(pins.get(user.uid))) {
            return BackendServer.Reply.result(WRONG_OLD_PIN_CODE, "wrong old pin code", null);
        }
        if (pin == null || !pin.matches("\\d{6}")) {
            return BackendServer.Reply.result(400, "pin code must be six digits", null);
        }
        pins.put(user.uid, md5(pin));
        return BackendServer.Reply.result(0, "success", null);
    }

    private BackendServer.Reply disable(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        String pin = request.param("pinCode");
        if (pin == null || !md5(pin).equals(pins.get(user.uid))) {
            return BackendServer.Reply.result(WRONG_PIN_CODE, "wrong pin code", null);
        }
        pins.remove(user.uid);
        return BackendServer.Reply.result(0, "success", null);
    }

    /** The user retypes the account's number; a match answers the token that confirms the deletion. */
    private BackendServer.Reply checkDeletion(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        if (!user.region.equals(request.param("region")) || !user.phone.equals(request.param("mobile"))) {
            return BackendServer.Reply.result(ACCOUNT_NUMBER_MISMATCH, "the number is not the account's", null);
        }
        String token = UUID.randomUUID().toString();
        deletions.put(token, user.uid);
        return BackendServer.Reply.result(0, "success", Map.of("token", token));
    }

    /** Deletes the account of the token: its sessions end, and the number signs up anew. */
    private BackendServer.Reply confirmDeletion(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        String token = request.param("token");
        if (token == null || !user.uid.equals(deletions.get(token))) {
            return BackendServer.Reply.result(400, "invalid token", null);
        }
        deletions.remove(token);
        pins.remove(user.uid);
        server.deleteUser(user);
        return BackendServer.Reply.result(0, "success", null);
    }
}
