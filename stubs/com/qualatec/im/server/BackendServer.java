// Stands in for the app's own backend (the REST servers behind HttpClientManager / RetrofitClient): sign-in by
// phone + verification code or password, set password, the user's profile, the version / global / guide / animation /
// business config read at start, a team's directory sign-in address, adding a sticker to the user's collection, and
// the feedback the "contact us" page sends.
package com.qualatec.im.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.rong.imlib.service.ImService;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * A small working replacement of the backend on localhost, with in-memory state: the code it sent to
 * each phone, the users with their password digests, profiles and tokens.
 *
 * <p>Paths follow the app's Retrofit interfaces: {@code /config/{path}/app/version} and
 * {@code /config/{path}/config/global} (imkit.api.AppService), {@code /user/{path}/profile},
 * {@code /user/{path}/imtoken} and {@code /user/{path}/logout} (imkit.api.UserService); the sign-in,
 * computer sign-in and set-password calls ({@link #PATH_SMS_CODE} ...) those of api.LoginApi, which
 * app.login.LoginViewModel and repository.PasswordRepository call; {@link #PATH_STICKER_ADD} that of app.net.StickerApi
 * (sticker.StickerTask); {@link #PATH_ONLINE} / {@link #PATH_OFFLINE} those of im.lastseen.LastSeenService and
 * {@link #PATH_PC_DEVICES} (the same service), {@link #PATH_BROADCAST_PERMISSIONS} that of app.api.ApiService, which the app calls once signed in;
 * {@link #PATH_GUIDE_CONFIG} and {@link #PATH_BUSINESS_CONFIG} those of imkit.api.AppService (AppConfigTask),
 * {@link #PATH_SVGA_CONFIG} that of svga.config.SvgaConfigApi (app.animation.AnimationRepository) and
 * {@link #PATH_AD_AUTH_ADDRESS} that of imkit.api.ADService (AdAuthRepository).
 * {@code {path}} is the segment the app
 * takes from its hidden settings; here it may be empty ({@code /user//login}).
 *
 * <p>Responses are the app's two envelopes: Resource ({@code code, msg, data}) and Result
 * ({@code code, msg, result}); code 0 is success. The business config alone is a bare JSON list. Error codes are the app's ErrorCode ones
 * (15002 invalid verify code, 15009 expired code, 15043 wrong password ...).
 *
 * <p>Request values are read from the query string and from a form or JSON body alike. The phone
 * number is kept as it arrives (the app sends it through PhoneNumberJni, whose stand-in leaves it as
 * it is); this server decodes nothing.
 *
 * <p>Port: the system property {@code beem.server.port} (0 or unset: any free port).
 */
public class BackendServer {

    public static final String PORT_PROPERTY = "beem.server.port";
    /** The IM service's address, the setting that io.rong.imlib.NativeClient reads. */
    public static final String IM_SERVER_PROPERTY = "im.server";

    /** Slide-verified SMS code (LoginViewModel.verifySlideCode). */
    public static final String PATH_SMS_CODE = "/user/{path}/sms/code";
    /** Code read out by a voice call (LoginViewModel.sendVerificationCode / sendCodeWithCallback). */
    public static final String PATH_VOICE_CODE = "/user/{path}/voice/code";
    /** Sign-in by phone + code (LoginViewModel.loginByPhone). */
    public static final String PATH_LOGIN_CODE = "/user/{path}/login";
    /** Sign-in by phone + password digest (LoginViewModel.loginByPassword). */
    public static final String PATH_LOGIN_PASSWORD = "/user/{path}/login/password";
    /** Set / change the password of the signed-in user (PasswordViewModel.resetPassword). */
    public static final String PATH_RESET_PASSWORD = "/user/{path}/password/reset";
    /** The signed-in user agrees to a sign-in on a computer whose QR code it scanned (LoginViewModel.sendCodeWithCallback). */
    public static final String PATH_PC_LOGIN_AGREE = "/user/{path}/pc/login/agree";
    public static final String PATH_PROFILE = "/user/{path}/profile";
    public static final String PATH_IM_TOKEN = "/user/{path}/imtoken";
    public static final String PATH_LOGOUT = "/user/{path}/logout";
    public static final String PATH_APP_VERSION = "/config/{path}/app/version";
    public static final String PATH_GLOBAL_CONFIG = "/config/{path}/config/global";
    /** The released versions up to the installed one, with their notes (the "what's new" page, UserService.whatNewVersion). */
    public static final String PATH_VERSION_HISTORY = "/config/{path}/version/history";
    /** Adds a sticker (its url) to the signed-in user's collection (sticker.StickerTask.addSticker). */
    public static final String PATH_STICKER_ADD = "/sticker/v1/add";
    /** The "contact us" page's feedback (UserService.feedback): held, answered with its report number. */
    public static final String PATH_FEEDBACK = "/user/{path}/app/feedback";
    /** The signed-in user's presence (LastSeenStatusManager.syncStatus, on sign-in and app foreground/background). */
    public static final String PATH_ONLINE = "/lastSeen/{path}/status/online";
    public static final String PATH_OFFLINE = "/lastSeen/{path}/status/offline";
    /** The signed-in user's computers and their presence (LastSeenStatusManager.syncPcOnlineStatus). */
    public static final String PATH_PC_DEVICES = "/user/{path}/device/pc";
    /** Signs the given users' computers out (MessageSender.logoutPcSessions: the signed-in user's own). */
    public static final String PATH_PC_KICK = "/user/{path}/device/kick";
    /** The teams in which the signed-in user may send broadcasts (codes). */
    public static final String PATH_BROADCAST_PERMISSIONS = "/team/{path}/broadcast/permissions";
    /** The sign-in screen's guide (slides, button text, phone permission plan), asked for before sign-in. */
    public static final String PATH_GUIDE_CONFIG = "/config/{path}/config/guide";
    /** The chat animations (SVGA) the app may play. */
    public static final String PATH_SVGA_CONFIG = "/config/v1/config/svga";
    /** The business config (plan, period, views) of each team of the signed-in user. */
    public static final String PATH_BUSINESS_CONFIG = "/regulation/config/all";
    /** The directory (AD) sign-in address of the team with a team domain (EnterAccountViewModel). */
    public static final String PATH_AD_AUTH_ADDRESS = "/user/v1/ad/authAddress";
    /** This stand-in's outbox: the last code "sent" to a phone, as the phone's owner would read it. */
    public static final String PATH_OUTBOX = "/stub/outbox";

    public static final int OK = 0;
    public static final int MOBILE_INVALID = 15003;
    public static final int REGION_INVALID = 15004;
    public static final int INVALID_VERIFY_CODE = 15002;
    public static final int VERIFY_CODE_EXPIRED = 15009;
    public static final int TWICE_PASSWORD_NOT_EQUAL = 15042;
    public static final int PASSWORD_ERROR = 15043;
    public static final int NEW_PASSWORD_SAME_AS_OLD = 15045;
    public static final int PASSWORD_INPUT_LIMIT = 15046;
    public static final int NOT_SIGNED_IN = 401;
    public static final int PC_LOGIN_INVALID = 400;
    public static final int ORGANIZATION_DOES_NOT_EXIST = 13001;

    static final long CODE_LIFETIME_SECONDS = 300;
    static final int PASSWORD_TRIES = 5;

    /** A code sent to one phone. */
    static final class SentCode {
        final String code;
        final long expiresAt;

        SentCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** A user as the server keeps it. */
    static final class User {
        final String uid;
        final String region;
        final String phone;
        String name;
        String logo = "";
        String passwordMd5;
        /** The password was given by an administrator: the first sign-in asks the user to set one. */
        boolean defaultPassword;
        boolean signedInBefore;
        int wrongPasswords;
        final long createTime = System.currentTimeMillis();
        long version = 1;
        /** The user's sticker collection in the order added, and its version (raised by each change). */
        final List<Sticker> stickers = new ArrayList<>();
        long stickerVersion;
        /** Presence as the user's app last reported it, and when. */
        boolean online;
        long lastSeen;

        User(String uid, String region, String phone) {
            this.uid = uid;
            this.region = region;
            this.phone = phone;
            this.name = phone;
        }
    }

    /** A sticker in a user's collection. */
    static final class Sticker {
        final String id;
        final String url;
        final String label;
        final int source;
        final long crtTime = System.currentTimeMillis();

        Sticker(String id, String url, String label, int source) {
            this.id = id;
            this.url = url;
            this.label = label;
            this.source = source;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, SentCode> sentCodes = new ConcurrentHashMap<>();
    final Map<String, User> usersByPhone = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    /** The computer sign-ins agreed to: the QR code's key to the user who agreed. */
    private final Map<String, String> pcLoginsAgreed = new ConcurrentHashMap<>();
    /** The feedback sent, by report number: the sender's uid and the request as sent. */
    private final Map<String, String[]> feedback = new LinkedHashMap<>();
    /** Each user's computers signed in by an agreement: the code agreed to, and when. */
    private final Map<String, Map<String, Long>> pcSessions = new ConcurrentHashMap<>();
    /** The robots made on the server's console: id to name (the profile route answers for them). */
    final Map<String, String> robots = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    final OfficialAccountRoutes officialAccounts;
    /** The groups made through the group routes (a group's channel: its organisation). */
    final GroupRoutes groups;
    /** The sign-in PIN of each user. */
    private final AccountRoutes accounts;
    /** The contact, address-book and organisation routes and their state. */
    public final ContactRoutes contacts = new ContactRoutes(this);
    /** The meeting recordings and their share settings. */
    public final MeetingRecordRoutes meetingRecords = new MeetingRecordRoutes(this);
    /** The meetings of calendar events (scheduled meetings). */
    public final ScheduledMeetingRoutes scheduledMeetings = new ScheduledMeetingRoutes(this);
    /** The meeting kit's meetings (started, joined, ended). */
    public final MeetingRoutes meetings = new MeetingRoutes(this);
    /** SealMeeting's REST (meetings of up to nine digits) over the meetings above. */
    public final SealMeetingRoutes sealMeetings = new SealMeetingRoutes(this);
    private final int requestedPort;
    /**
     * Turns the new password the app sends (uid, sent value) into the password itself: the app sends it
     * AES/CBC/PKCS5 encrypted (Base64) with the MD5 hex of the user id as key and its first 16 bytes as IV.
     */
    private BiFunction<String, String, String> passwordDecoder = BackendServer::decryptPassword;
    private String latestVersionName = "";
    private String latestVersionCode = "";
    private int versionStatus = 0;
    /** The versions released, in release order: version name, note, release time. */
    private final List<Object[]> releases = new ArrayList<>();
    /** The drive's address that the global config names (null: no drive entry); the backend's own "drive/" by default. */
    private String driveUrl = "";
    private HttpServer server;
    private SharedPort port;
    private int uidSeq = 10000;
    private long stickerSeq = 1;

    public BackendServer() {
        this(Integer.getInteger(PORT_PROPERTY, 0));
    }

    public BackendServer(int port) {
        this.requestedPort = port;
        route("POST", PATH_SMS_CODE, this::sendSmsCode);
        route("POST", PATH_VOICE_CODE, this::sendVoiceCode);
        route("POST", PATH_LOGIN_CODE, this::loginByCode);
        route("POST", PATH_LOGIN_PASSWORD, this::loginByPassword);
        route("POST", PATH_RESET_PASSWORD, this::resetPassword);
        route("POST", PATH_PC_LOGIN_AGREE, this::agreePcLogin);
        route("GET", PATH_PROFILE, this::getProfile);
        route("POST", PATH_PROFILE, this::editProfile);
        route("GET", PATH_IM_TOKEN, this::imToken);
        route("POST", PATH_LOGOUT, this::logout);
        route("GET", PATH_APP_VERSION, this::appVersion);
        route("GET", PATH_GLOBAL_CONFIG, this::globalConfig);
        route("GET", PATH_VERSION_HISTORY, this::versionHistory);
        route("GET", PATH_OUTBOX, this::outbox);
        route("POST", PATH_STICKER_ADD, this::addSticker);
        route("POST", PATH_FEEDBACK, this::feedback);
        route("GET", PATH_ONLINE, request -> presence(request, true));
        route("GET", PATH_OFFLINE, request -> presence(request, false));
        route("GET", PATH_PC_DEVICES, this::pcDevices);
        route("POST", PATH_PC_KICK, this::kickPcDevices);
        route("GET", PATH_BROADCAST_PERMISSIONS, this::broadcastPermissions);
        route("GET", PATH_GUIDE_CONFIG, this::guideConfig);
        route("GET", PATH_SVGA_CONFIG, this::svgaConfig);
        route("GET", PATH_BUSINESS_CONFIG, this::businessConfig);
        route("POST", PATH_AD_AUTH_ADDRESS, this::adAuthAddress);
        new PollRoutes(this);
        officialAccounts = new OfficialAccountRoutes(this);
        new StarRoutes(this);
        groups = new GroupRoutes(this);
        new CalendarRoutes(this);
        new TodoRoutes(this);
        new BroadcastRoutes(this);
        new PinRoutes(this);
        new DisappearingRoutes(this);
        new DriveRoutes(this, new SettingRoutes(this));
        new GifRoutes(this);
        new TranslateRoutes(this);
        new PlacesRoutes(this);
        new StickerRoutes(this);
        new StorageRoutes(this);
        new BlockRoutes(this);
        accounts = new AccountRoutes(this);
    }

    public synchronized BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        // The port answers https too (SharedPort), for the addresses the app turns into https.
        port = new SharedPort(requestedPort, server.getAddress(), this::handle);
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            try {
                port.close();
            } catch (IOException e) {
                // already closed
            }
        }
    }

    public int getPort() {
        return port.port();
    }

    /** Base URL for Retrofit / OkHttp ("http://localhost:PORT/"). */
    public String getBaseUrl() {
        return "http://localhost:" + getPort() + "/";
    }

    /** Adds a user that already has a password (a returning user). */
    public synchronized void addUser(String region, String phone, String name, String password) {
        User user = newUser(region, phone);
        user.name = name;
        user.passwordMd5 = md5(password);
        user.signedInBefore = true;
        contacts.announceRegistered(user);
    }

    /** Adds a user whose password an administrator gave: signed in with it, the app asks for a password of the user's own. */
    public synchronized void addUserWithDefaultPassword(String region, String phone, String name, String password) {
        addUser(region, phone, name, password);
        usersByPhone.get(key(region, phone)).defaultPassword = true;
    }

    /** Adds an official account of the organisation (made on the server's console, not in the app). */
    public void addOfficialAccount(String orgId, String accountId, String name, String description) {
        officialAccounts.add(orgId, accountId, name, description);
    }

    /** Adds a robot (made on the server's console, not in the app): its id is its IM account. */
    public void addRobot(String robotId, String name) {
        robots.put(robotId, name);
    }

    /** The official account posts a text: each follower gets it in the account's chat. */
    public void publishOfficialMessage(String orgId, String accountId, String text) {
        officialAccounts.publish(orgId, accountId, text);
    }

    /** The code last sent to this phone and not yet used, or null. */
    public String lastCodeSentTo(String region, String phone) {
        SentCode sent = sentCodes.get(key(region, phone));
        return sent == null ? null : sent.code;
    }

    public void setPasswordDecoder(BiFunction<String, String, String> decoder) {
        this.passwordDecoder = decoder;
    }

    /** The version the app-version call reports; status as the app reads it (0: nothing to do). */
    public void setLatestVersion(String versionName, String versionCode, int status) {
        this.latestVersionName = versionName;
        this.latestVersionCode = versionCode;
        this.versionStatus = status;
    }

    /** A version is released with its note (what the "what's new" page lists for it). */
    public synchronized void addRelease(String versionName, String note) {
        releases.add(new Object[] {versionName, note, System.currentTimeMillis()});
    }

    /**
     * The drive's address in the global config's drive (shimo) entry, which turns the drive on for the app; null
     * leaves the entry out (the app then goes by its own switch).
     */
    public void setDrive(String url) {
        this.driveUrl = url;
    }

    // ---- endpoints ----

    private Reply sendSmsCode(Request request) {
        Reply invalid = checkPhone(request);
        if (invalid != null) {
            return invalid;
        }
        sendCode(request);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("msgExpireTime", CODE_LIFETIME_SECONDS);
        result.put("showVoiceCall", true);
        result.put("showVoiceCallDuration", 60);
        return Reply.result(OK, "success", result);
    }

    private Reply sendVoiceCode(Request request) {
        Reply invalid = checkPhone(request);
        if (invalid != null) {
            return invalid;
        }
        sendCode(request);
        return Reply.result(OK, "success", new HashMap<>());
    }

    private Reply loginByCode(Request request) {
        Reply invalid = checkPhone(request);
        if (invalid != null) {
            return invalid;
        }
        String key = key(request.region(), request.phone());
        SentCode sent = sentCodes.get(key);
        String code = request.param("code");
        if (sent == null || code == null || !sent.code.equals(code.trim())) {
            return Reply.resource(INVALID_VERIFY_CODE, "invalid verify code", null);
        }
        if (System.currentTimeMillis() > sent.expiresAt) {
            sentCodes.remove(key);
            return Reply.resource(VERIFY_CODE_EXPIRED, "verify code was expired", null);
        }
        sentCodes.remove(key);
        User user;
        boolean registered = false;
        synchronized (this) {
            user = usersByPhone.get(key);
            if (user == null) {
                user = newUser(request.region(), request.phone());
                registered = true;
            }
        }
        if (registered) {
            contacts.announceRegistered(user);
        }
        return Reply.resource(OK, "success", signIn(user));
    }

    private Reply loginByPassword(Request request) {
        Reply invalid = checkPhone(request);
        if (invalid != null) {
            return invalid;
        }
        User user = usersByPhone.get(key(request.region(), request.phone()));
        String password = request.param("password", "pwd");
        synchronized (this) {
            if (user == null || user.passwordMd5 == null) {
                return Reply.resource(PASSWORD_ERROR, "password error", null);
            }
            if (user.wrongPasswords >= PASSWORD_TRIES) {
                return Reply.resource(PASSWORD_INPUT_LIMIT, "password input error limit", null);
            }
            if (password == null || !user.passwordMd5.equalsIgnoreCase(password.trim())) {
                user.wrongPasswords++;
                return Reply.resource(user.wrongPasswords >= PASSWORD_TRIES ? PASSWORD_INPUT_LIMIT : PASSWORD_ERROR,
                        "password error", null);
            }
            user.wrongPasswords = 0;
        }
        return Reply.resource(OK, "success", signIn(user));
    }

    private Reply resetPassword(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.resource(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String oldPwd = request.param("oldPwd", "oldPassword");
        String newPwd = passwordDecoder.apply(user.uid, request.param("newPwd", "newPassword"));
        String confirmPwd = passwordDecoder.apply(user.uid, request.param("confirmPwd", "confirmPassword"));
        synchronized (this) {
            if (user.passwordMd5 != null && (oldPwd == null || !user.passwordMd5.equalsIgnoreCase(oldPwd))) {
                return Reply.resource(PASSWORD_ERROR, "password error", null);
            }
            if (newPwd == null || newPwd.isEmpty() || !newPwd.equals(confirmPwd)) {
                return Reply.resource(TWICE_PASSWORD_NOT_EQUAL, "twice input password not equal", null);
            }
            String newMd5 = md5(newPwd);
            if (newMd5.equals(user.passwordMd5)) {
                return Reply.resource(NEW_PASSWORD_SAME_AS_OLD, "new password same as old", null);
            }
            user.passwordMd5 = newMd5;
            user.defaultPassword = false;
            user.wrongPasswords = 0;
        }
        // A changed password ends the other sessions: the app keeps the new token (ModifyPasswordResult.appToken).
        Map<String, Object> result = new LinkedHashMap<>();
        synchronized (this) {
            usersByToken.values().removeIf(u -> u == user);
            String appToken = randomToken();
            usersByToken.put(appToken, user);
            result.put("appToken", appToken);
        }
        return Reply.resource(OK, "success", result);
    }

    private Reply agreePcLogin(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.resource(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String uid = request.param("uid");
        String deviceCode = request.param("deviceCode");
        // The scanned code's id, which PcScanQrLoginActivity sends in "phone" (deviceCode: the session's keys).
        String qrCode = request.param("phone");
        boolean noDevice = deviceCode == null || deviceCode.isEmpty();
        if ((uid != null && !uid.isEmpty() && !uid.equals(user.uid)) || (noDevice && (qrCode == null || qrCode.isEmpty()))) {
            return Reply.resource(PC_LOGIN_INVALID, "invalid pc login", null);
        }
        if (!noDevice) {
            pcLoginsAgreed.put(deviceCode, user.uid);
        }
        if (qrCode != null && !qrCode.isEmpty()) {
            pcLoginsAgreed.put(qrCode, user.uid);
        }
        pcSessions.computeIfAbsent(user.uid, k -> new ConcurrentHashMap<>())
                .put(qrCode != null && !qrCode.isEmpty() ? qrCode : deviceCode, System.currentTimeMillis());
        tellPcStatus(user.uid, 0);
        return Reply.resource(OK, "success", null);
    }

    /** Tells the user's phone that a computer of the user came online (0) or went off (1): BW:PCStatusNtf, a status message. */
    private static void tellPcStatus(String uid, int status) {
        JsonObject notice = new JsonObject();
        notice.addProperty("uid", uid);
        notice.addProperty("status", status);
        notice.addProperty("ts", System.currentTimeMillis());
        im().send(StarRoutes.SYSTEM_SENDER, 1, uid, "", "BW:PCStatusNtf", notice.toString().getBytes(StandardCharsets.UTF_8), 16);
    }

    /** The user who agreed to the computer sign-in with this QR key, or null. */
    public String pcLoginAgreedBy(String deviceCode) {
        return pcLoginsAgreed.get(deviceCode);
    }

    private Reply getProfile(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        return Reply.result(OK, "success", profile(user));
    }

    private Reply editProfile(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.resource(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            String name = request.param("name");
            String logo = request.param("logo");
            if (name != null) {
                user.name = name;
            }
            if (logo != null) {
                user.logo = logo;
            }
            user.version++;
        }
        return Reply.resource(OK, "success", profile(user));
    }

    private Reply imToken(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        return Reply.result(OK, "success", imTokenFor(user));
    }

    private Reply presence(Request request, boolean online) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        synchronized (this) {
            user.online = online;
            user.lastSeen = System.currentTimeMillis();
        }
        return Reply.result(OK, "success", null);
    }

    /**
     * The computers signed in by the user's agreements (online: status 0) until they are signed out; each
     * is a sign-in and a device.
     */
    private Reply pcDevices(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        List<Map<String, Object>> computers = new ArrayList<>();
        for (long since : pcSessions.getOrDefault(user.uid, new HashMap<>()).values()) {
            Map<String, Object> computer = new LinkedHashMap<>();
            computer.put("content", "Desktop");
            computer.put("deviceType", 2);
            computer.put("status", 0);
            computer.put("ts", since);
            computers.add(computer);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("pcLogins", computers);
        result.put("pcDevices", computers);
        return Reply.result(OK, "success", result);
    }

    /** Signs out the computers of the users in "ids" (the signed-in user's own only). */
    private Reply kickPcDevices(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        if (request.json != null && request.json.has("ids")) {
            for (JsonElement id : request.json.getAsJsonArray("ids")) {
                if (user.uid.equals(id.getAsString()) && pcSessions.remove(user.uid) != null) {
                    pcLoginsAgreed.values().removeIf(user.uid::equals);
                    tellPcStatus(user.uid, 1);
                }
            }
        }
        return Reply.result(OK, "success", null);
    }

    /** Teams are not kept by this server yet, so no user may broadcast in any. */
    private Reply broadcastPermissions(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        return Reply.result(OK, "success", new ArrayList<String>());
    }

    private Reply logout(Request request) {
        String token = token(request);
        if (token == null || usersByToken.remove(token) == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        return Reply.result(OK, "success", null);
    }

    private Reply appVersion(Request request) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("expire", 3600);
        info.put("version", versionEntry());
        return Reply.resource(OK, "success", info);
    }

    private Map<String, Object> versionEntry() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("vname", latestVersionName);
        version.put("vcode", latestVersionCode);
        version.put("status", versionStatus);
        version.put("note", "");
        version.put("bcode", "");
        version.put("durl", new ArrayList<>());
        version.put("storeUrl", new ArrayList<>());
        version.put("tipLook", false);
        version.put("updateTime", System.currentTimeMillis());
        return version;
    }

    /**
     * The global config: the version as the app-version call reports it, no server overrides ("config"), the RTC
     * system config ({@link #rtcSysConfig}), the user limits at the app's own defaults (a new sign-up after 168 hours,
     * media auto-downloaded up to 100 MB), the admin portal's address and the drive's entry while a drive address is
     * set ({@link #setDrive}).
     */
    private Reply globalConfig(Request request) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("ver", 1);
        info.put("expire", 3600);
        info.put("updateTime", System.currentTimeMillis());
        info.put("version", versionEntry());
        info.put("config", new LinkedHashMap<>());
        info.put("user", Map.of("limitLoginTime", 168, "autoDownloadSize", 100 * 1024 * 1024));
        info.put("sticker", Map.of("enable", true, "url", getBaseUrl() + StickerRoutes.CATALOGUE));
        // The translation stand-in's key (the top-level one: its externals entry holds none).
        info.put("externals", new LinkedHashMap<>());
        info.put("googleTranslateKey", TranslateRoutes.KEY);
        // The map stand-in's key (the location picker's nearby search and static map).
        info.put("googleMapKey", PlacesRoutes.KEY);
        // The team admin page's link: the admin portal that this backend serves teams' owners from a computer.
        info.put("portal", Map.of("url", getBaseUrl() + "portal/"));
        info.put("rtcSysConfig", rtcSysConfig());
        if (driveUrl != null) {
            String drive = driveUrl.isEmpty() ? getBaseUrl() + "drive/" : driveUrl;
            info.put("shimo", Map.of("enable", true, "shimoUrl", drive, "shimoOauthUrl", drive));
        }
        return Reply.resource(OK, "success", info);
    }

    /** Query version (the installed one): the releases not newer than it, newest first, as AppVersion reads them. */
    private synchronized Reply versionHistory(Request request) {
        String installed = request.param("version");
        List<Map<String, Object>> history = new ArrayList<>();
        for (Object[] release : releases) {
            if (installed != null && compareVersions((String) release[0], installed) <= 0) {
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("ver", release[0]);
                version.put("name", release[0]);
                version.put("note", release[1]);
                version.put("crtTime", release[2]);
                version.put("uptTime", release[2]);
                history.add(0, version);
            }
        }
        return Reply.result(OK, "success", history);
    }

    /** Dotted version names compared part by part as numbers ("1.10" after "1.9"); a part that is no number counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]");
        String[] y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0,
                    i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * The RTC system config of calls and meetings: their video at 360 x 640, 15 frames a second, 200 to 800 kbps,
     * with a small stream at 240 x 320, 15 frames a second, 80 to 400 kbps; no call-kit retries or direct
     * connections, meetings' share bar as the app's default (no drive meetings), a recording retried for 60 seconds.
     */
    private static Map<String, Object> rtcSysConfig() {
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("videoWidth", 360);
        video.put("videoHeight", 640);
        video.put("videoFPS", 15);
        video.put("videoMaxBitrate", 800);
        video.put("videoMinBitrate", 200);
        video.put("tinyVideoWidth", 240);
        video.put("tinyVideoHeight", 320);
        video.put("tinyVideoFPS", 15);
        video.put("tinyVideoMaxBitrate", 400);
        video.put("tinyVideoMinBitrate", 80);
        return Map.of("call", Map.of("acceptCallkitRetry", false, "acceptDirectConnect", false, "startCheckServer", false, "video", video),
                "meeting", Map.of("driveMeetingFlag", false, "recordRetryContinuesTimeout", 60, "video", video));
    }

    /**
     * No guide is set on this server: no slides, no button text, no phone permission plan, so the app keeps
     * its built-in sign-in screen.
     */
    private Reply guideConfig(Request request) {
        return Reply.resource(OK, "success", new LinkedHashMap<String, Object>());
    }

    /** No chat animations are kept by this server. */
    private Reply svgaConfig(Request request) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("svgaList", new ArrayList<>());
        return Reply.result(OK, "success", list);
    }

    /** The business config of each team of the signed-in user (ContactRoutes keeps the teams). */
    private Reply businessConfig(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        return Reply.list(contacts.businessConfigsOf(user.uid));
    }

    /** Teams are not kept by this server yet, so no team domain names one with a directory sign-in. */
    private Reply adAuthAddress(Request request) {
        return Reply.result(ORGANIZATION_DOES_NOT_EXIST, "organization does not exist", null);
    }

    /**
     * Adds the sticker at "url" (with its "source") to the user's collection and raises the collection's version;
     * a url the user already has is answered with the sticker already kept and the version unchanged.
     */
    private Reply addSticker(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        String url = request.param("url");
        if (url == null || url.isEmpty()) {
            return Reply.result(400, "url is required", null).status(400);
        }
        Sticker sticker = null;
        long version;
        synchronized (this) {
            for (Sticker kept : user.stickers) {
                if (kept.url.equals(url)) {
                    sticker = kept;
                    break;
                }
            }
            if (sticker == null) {
                String source = request.param("source");
                sticker = new Sticker(String.valueOf(stickerSeq++), url, "", source == null ? 0 : Integer.parseInt(source));
                user.stickers.add(sticker);
                user.stickerVersion++;
            }
            version = user.stickerVersion;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", sticker.id);
        result.put("url", sticker.url);
        result.put("label", sticker.label);
        result.put("crtTime", sticker.crtTime);
        result.put("ver", version);
        return Reply.result(OK, "success", result);
    }

    /** Holds the feedback (text, time, whether device information and which logs and media came with it) under a new report number. */
    private Reply feedback(Request request) {
        User user = signedIn(request);
        if (user == null) {
            return Reply.result(NOT_SIGNED_IN, "not signed in", null).status(401);
        }
        if (request.json == null || text(request.json, "content").isEmpty()) {
            return Reply.result(400, "content is required", null).status(400);
        }
        String reportNumber;
        synchronized (this) {
            reportNumber = String.format(Locale.US, "FB%06d", feedback.size() + 1);
            feedback.put(reportNumber, new String[] {user.uid, request.json.toString()});
        }
        return Reply.result(OK, "success", Map.of("reportNumber", reportNumber));
    }

    /** The feedback held under the report number (JSON as the app sent it), or null. */
    public synchronized String feedback(String reportNumber) {
        String[] held = feedback.get(reportNumber);
        return held == null ? null : held[1];
    }

    private Reply outbox(Request request) {
        String code = lastCodeSentTo(request.region(), request.phone());
        if (code == null) {
            return Reply.result(INVALID_VERIFY_CODE, "nothing sent", null).status(404);
        }
        return Reply.result(OK, "success", code);
    }

    // ---- state ----

    private void sendCode(Request request) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        sentCodes.put(key(request.region(), request.phone()),
                new SentCode(code, System.currentTimeMillis() + CODE_LIFETIME_SECONDS * 1000));
    }

    private Reply checkPhone(Request request) {
        String region = request.region();
        String phone = request.phone();
        if (region == null || region.isEmpty() || region.length() > 6) {
            return Reply.resource(REGION_INVALID, "length of region should between 1 and 6", null);
        }
        if (phone == null || phone.length() < 4 || phone.length() > 32) {
            return Reply.resource(MOBILE_INVALID, "mobile should between 4 and 32", null);
        }
        return null;
    }

    private User newUser(String region, String phone) {
        User user = new User("u" + (uidSeq++), region, phone);
        usersByPhone.put(key(region, phone), user);
        return user;
    }

    private synchronized Map<String, Object> signIn(User user) {
        // A user with a PIN gets the app token once the PIN is verified.
        String appToken = accounts.signInWaitsForPin(user) ? "" : newSession(user);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("uid", user.uid);
        result.put("lastOcode", "");
        result.put("lastOrgName", "");
        result.put("firstLogin", !user.signedInBefore);
        result.put("defaultPassword", user.defaultPassword);
        result.put("appToken", appToken);
        result.put("imToken", imTokenFor(user));
        result.put("joinedOids", contacts.orgsOf(user.uid));
        user.signedInBefore = true;
        return result;
    }

    /**
     * The user's IM token, asked of the IM service that the app connects to (the address of its
     * {@code im.server} setting, this machine), as the app's server does at sign-in.
     */
    private static String imTokenFor(User user) {
        return im().issueToken(user.uid);
    }

    /** The IM service that the app connects to: the address of its {@code im.server} setting, this machine. */
    static ImService im() {
        return ImService.start(System.getProperty(IM_SERVER_PROPERTY, "localhost"));
    }

    /** The Resource answer to a call without a valid app token. */
    static Reply notSignedIn() {
        return Reply.resource(NOT_SIGNED_IN, "not signed in", null).status(401);
    }

    /** The last segment of the request's path (the id in {@code .../item/{id}}). */
    static String lastSegment(Request request) {
        String path = request.exchange.getRequestURI().getPath();
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A string member of a JSON body, "" when it is absent or null. */
    static String text(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    Map<String, Object> profile(User user) {
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("uid", user.uid);
        profile.put("name", user.name);
        profile.put("logo", user.logo);
        profile.put("region", user.region);
        profile.put("mobile", user.phone);
        profile.put("status", 0);
        profile.put("userStatus", 0);
        profile.put("crtTime", user.createTime);
        profile.put("ver", user.version);
        return profile;
    }

    /** The user with this uid, or null. */
    User userById(String uid) {
        for (User user : usersByPhone.values()) {
            if (user.uid.equals(uid)) {
                return user;
            }
        }
        return null;
    }

    User signedIn(Request request) {
        String token = token(request);
        return token == null ? null : usersByToken.get(token);
    }

    /** The app sends "Authorization: Beem &lt;appToken&gt;" (AddHeaderInterceptor). */
    private static String token(Request request) {
        String header = request.exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return null;
        }
        return header.startsWith("Beem ") ? header.substring(5).trim() : header.trim();
    }

    /** Removes the user with its sessions (a deleted account). */
    synchronized void deleteUser(User user) {
        usersByPhone.values().remove(user);
        usersByToken.values().removeIf(u -> u == user);
    }

    /** A new session of the user: its app token. */
    synchronized String newSession(User user) {
        String appToken = randomToken();
        usersByToken.put(appToken, user);
        return appToken;
    }

    private String randomToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String key(String region, String phone) {
        return region + "|" + phone;
    }

    /** The password the app sent encrypted with the user id's key (see passwordDecoder); null when it doesn't decrypt. */
    static String decryptPassword(String uid, String sent) {
        if (sent == null) {
            return null;
        }
        byte[] key = md5(uid).getBytes(StandardCharsets.UTF_8);
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(key, "AES"),
                    new javax.crypto.spec.IvParameterSpec(key, 0, 16));
            return new String(cipher.doFinal(java.util.Base64.getDecoder().decode(sent.trim())), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP plumbing ----

    interface Handler {
        Reply handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    void route(String method, String template, Handler handler) {
        String regex = "^" + template.replace("{path}", "[^/]*") + "/?$";
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Reply reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (m.matches()) {
                    pathKnown = true;
                    if (route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                        reply = route.handler.handle(new Request(exchange));
                        break;
                    }
                }
            }
            if (reply == null) {
                reply = Reply.result(pathKnown ? 405 : 404, pathKnown ? "method not allowed" : "not found", null)
                        .status(pathKnown ? 405 : 404);
            }
            byte[] body = reply.bytes != null ? reply.bytes
                    : gson.toJson(reply.list != null ? reply.list : reply.body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.contentType : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.httpStatus, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    static final class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();
        /** A bare JSON list sent instead of an envelope; null for an envelope. */
        List<?> list;
        /** A file sent instead of JSON (with its content type); null for JSON. */
        byte[] bytes;
        String contentType;
        int httpStatus = 200;

        static Reply list(List<?> items) {
            Reply reply = new Reply();
            reply.list = items;
            return reply;
        }

        static Reply resource(int code, String msg, Object data) {
            Reply reply = new Reply();
            reply.body.put("code", code);
            reply.body.put("msg", msg);
            reply.body.put("data", data);
            return reply;
        }

        static Reply result(int code, String msg, Object result) {
            Reply reply = new Reply();
            reply.body.put("code", code);
            reply.body.put("msg", msg);
            reply.body.put("result", result);
            return reply;
        }

        /** The picture as a PNG file. */
        static Reply png(BufferedImage image) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Reply reply = new Reply();
            reply.bytes = png.toByteArray();
            reply.contentType = "image/png";
            return reply;
        }

        Reply status(int httpStatus) {
            this.httpStatus = httpStatus;
            return this;
        }
    }

    static final class Request {
        final HttpExchange exchange;
        final Map<String, String> params = new HashMap<>();
        /** The JSON object of the body, or null when the body is not one. */
        JsonObject json;
        /** The JSON list of the body, or null when the body is not one. */
        com.google.gson.JsonArray jsonList;
        /** The body as sent (a file that is uploaded). */
        byte[] raw;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            URI uri = exchange.getRequestURI();
            parseForm(uri.getRawQuery());
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            raw = bytes;
            String body = new String(bytes, StandardCharsets.UTF_8).trim();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (body.startsWith("{") || (type != null && type.contains("json"))) {
                if (body.startsWith("[")) {
                    jsonList = JsonParser.parseString(body).getAsJsonArray();
                } else if (!body.isEmpty()) {
                    json = JsonParser.parseString(body).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (type == null || type.contains("form")) {
                parseForm(body); // a file's bytes (application/zip, image/webp ...) are no form
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        String param(String... names) {
            for (String name : names) {
                String value = params.get(name);
                if (value != null) {
                    return value;
                }
            }
            return null;
        }

        /** The named parameter as a number, or otherwise when it is missing or not one. */
        int number(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        String region() {
            return param("region");
        }

        String phone() {
            return param("phone", "mobile");
        }
    }

    /** Starts the server on the port of {@value #PORT_PROPERTY} and keeps it running. */
    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer().start();
        System.out.println("backend stand-in listening on " + server.getBaseUrl());
    }
}
