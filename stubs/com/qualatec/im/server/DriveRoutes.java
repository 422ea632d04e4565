// Stands in for the drive's answers about a document shared in a chat (imkit.api.PreviewFileService): the card of
// a document message (BW:DocMsg) asks for its thumbnail and who may open it, answered from the message the IM
// service holds in the asking user's mailbox. It also keeps the files that users save from chats into a team's
// drive (imkit.api.SaveToDriveService, app.net2.DriveService's status).
package com.qualatec.im.server;

import static com.qualatec.im.server.BackendServer.im;
import static com.qualatec.im.server.BackendServer.notSignedIn;
import static com.qualatec.im.server.BackendServer.text;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.rong.imlib.service.ImService;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The document is the one the message carries (its url, and its creator, who owns it and may edit it: role 3);
 * sharing it in the chat gave the one it was shared with the view role (1). The answer (FileThumbnailResult) gives the role of the one the
 * document was shared with (the other user of a one-to-one chat, or the group) and the sender's own role
 * (selfRole); no thumbnail image is made (url "").
 */
final class DriveRoutes {

    static final String DOC_MESSAGE = "BW:DocMsg";
    static final int NO_SUCH_MESSAGE = 404;
    static final int OWNER_ROLE = 3;
    static final int SHARED_ROLE = 1;

    /** The team must be chosen (the app shows its team sheet), or none of the user's teams has a drive. */
    static final int CHOOSE_TEAM = 23082;
    static final int NO_DRIVE = 23083;

    private final BackendServer server;
    private final SettingRoutes settings;
    /** The files saved to a drive, by the UId of the message they came from: the team, the file id, its address. */
    private final Map<String, String[]> saved = new LinkedHashMap<>();
    private int files;

    DriveRoutes(BackendServer server, SettingRoutes settings) {
        this.server = server;
        this.settings = settings;
        server.route("POST", "/drive/v2/file/thumbnail", this::thumbnail);
        server.route("POST", "/drive/v2/file/saveToDrive", this::saveToDrive);
        server.route("POST", "/drive/v2/file/status", this::status);
    }

    /**
     * A chat's file goes to the drive of the chat's team; from a chat outside the user's teams, to the team the user
     * chose for saved files (userSetting), or to the user's one team; with more teams and none chosen the app is asked
     * to choose. The answer (ToDriveResult) has status 1 (saved) and the file's address in the drive.
     */
    private BackendServer.Reply saveToDrive(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        String oid = text(request.json, "oid");
        String[] teams = server.contacts.orgsOf(user.uid);
        String team = server.contacts.roleOf(oid, user.uid) != 0 ? oid : settings.driveSite(user.uid);
        if (team == null || server.contacts.roleOf(team, user.uid) == 0) {
            if (teams.length != 1) {
                return BackendServer.Reply.result(teams.length == 0 ? NO_DRIVE : CHOOSE_TEAM, "choose a team", null);
            }
            team = teams[0];
        }
        String fileId;
        synchronized (this) {
            fileId = "f" + (++files);
            saved.put(text(request.json, "messageUid"), new String[] {team, fileId});
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 1);
        answer.put("openUrl", server.getBaseUrl() + "file/" + fileId + "?team=" + team
                + "&name=" + java.net.URLEncoder.encode(text(request.json, "fileName"), StandardCharsets.UTF_8));
        answer.put("fileId", fileId);
        answer.put("orgId", team);
        return BackendServer.Reply.result(BackendServer.OK, "success", answer);
    }

    /** Whether the file of the message is in a drive. */
    private synchronized BackendServer.Reply status(BackendServer.Request request) {
        return BackendServer.Reply.result(BackendServer.OK, "success", saved.containsKey(text(request.json, "messageUid")));
    }

    private BackendServer.Reply thumbnail(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return notSignedIn();
        }
        ImService.Entry message = im().messageByUid(user.uid, text(request.json, "messageUid"));
        if (message == null || !DOC_MESSAGE.equals(message.objectName)) {
            return BackendServer.Reply.result(NO_SUCH_MESSAGE, "no such document message", null);
        }
        JsonObject doc = JsonParser.parseString(new String(message.content, StandardCharsets.UTF_8)).getAsJsonObject();
        String owner = text(doc, "creatorUId").isEmpty() ? message.senderId : text(doc, "creatorUId");
        boolean group = message.conversationType == ImService.GROUP;
        String sharedWith = group || message.outgoing ? message.targetId : user.uid;

        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("messageUid", message.uid);
        auth.put("originUrl", text(doc, "url"));
        auth.put("targetType", group ? 2 : 1);
        auth.put("targetId", sharedWith);
        auth.put("role", sharedWith.equals(owner) ? OWNER_ROLE : SHARED_ROLE);
        auth.put("selfRole", message.senderId.equals(owner) ? OWNER_ROLE : 0);
        auth.put("ts", String.valueOf(message.sentTime));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("url", "");
        answer.put("fileId", "");
        answer.put("msg", "");
        answer.put("auth", BackendServer.Reply.result(BackendServer.OK, "success", auth).body);
        return BackendServer.Reply.result(BackendServer.OK, "success", answer);
    }
}
