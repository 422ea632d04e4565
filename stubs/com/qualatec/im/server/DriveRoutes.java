// Stands in for the drive's answers about a document shared in a chat (imkit.api.PreviewFileService): the card of
// a document message (BW:DocMsg) asks for its thumbnail and who may open it, answered from the message the IM
// service holds in the asking user's mailbox.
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
 * nobody else has been granted a role on it (0). The answer (FileThumbnailResult) gives the role of the one the
 * document was shared with (the other user of a one-to-one chat, or the group) and the sender's own role
 * (selfRole); no thumbnail image is made (url "").
 */
final class DriveRoutes {

    static final String DOC_MESSAGE = "BW:DocMsg";
    static final int NO_SUCH_MESSAGE = 404;
    static final int OWNER_ROLE = 3;

    private final BackendServer server;

    DriveRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", "/drive/v2/file/thumbnail", this::thumbnail);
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
        auth.put("role", sharedWith.equals(owner) ? OWNER_ROLE : 0);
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
