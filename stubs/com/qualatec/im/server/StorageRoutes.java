// Stands in for the storage behind upload.FileUploader's OSS path: the backend's signing of an upload
// (StorageSignService.getOssSignature) and the object store the app then PUTs the file to, here on this machine.
package com.qualatec.im.server;

import java.nio.charset.StandardCharsets;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Signs an upload for a signed-in user and keeps the objects uploaded. The app puts the object's
 * address together as protocol://bucket.endpoint/key: the bucket names this machine and the store's
 * folder ("localhost:port/oss/files"), the endpoint the folder's suffix, so the address lands here.
 */
final class StorageRoutes {

    static final String PATH_SIGN = "/store/{path}/oss/sign";
    static final String FOLDER = "/oss/files.store";
    static final String PATH_OBJECT = FOLDER + "/samplework/{path}";

    private final BackendServer server;
    /** The uploaded objects by key (path under the folder), each with the key its upload was signed for. */
    private final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final Map<String, String> signed = new LinkedHashMap<>();

    StorageRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", PATH_SIGN, this::sign);
        server.route("PUT", PATH_OBJECT, this::put);
        server.route("GET", PATH_OBJECT, this::get);
    }

    private BackendServer.Reply sign(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        String key = request.param("object");
        if (key == null || !key.startsWith("/samplework/")) {
            return BackendServer.Reply.resource(400, "bad object key", null).status(400);
        }
        String signature = BackendServer.md5(user.uid + ":" + request.param("method") + ":" + key);
        synchronized (this) {
            signed.put(signature, key);
        }
        Map<String, Object> oss = new LinkedHashMap<>();
        oss.put("protocol", "http");
        oss.put("bucket", "localhost:" + server.getPort() + FOLDER.substring(0, FOLDER.lastIndexOf('.')));
        oss.put("endpoint", FOLDER.substring(FOLDER.lastIndexOf('.') + 1));
        oss.put("signature", signature);
        oss.put("utcDate", DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        return BackendServer.Reply.resource(BackendServer.OK, "success", oss);
    }

    /** Keeps the object when its upload was signed for this key. */
    private BackendServer.Reply put(BackendServer.Request request) {
        String key = request.exchange.getRequestURI().getPath().substring(FOLDER.length());
        String signature = request.exchange.getRequestHeaders().getFirst("Authorization");
        synchronized (this) {
            if (signature == null || !key.equals(signed.get(signature))) {
                return BackendServer.Reply.result(403, "upload not signed", null).status(403);
            }
            objects.put(key, request.raw);
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", null);
    }

    private BackendServer.Reply get(BackendServer.Request request) {
        byte[] object;
        synchronized (this) {
            object = objects.get(request.exchange.getRequestURI().getPath().substring(FOLDER.length()));
        }
        if (object == null) {
            return BackendServer.Reply.result(404, "not found", null).status(404);
        }
        BackendServer.Reply reply = new BackendServer.Reply();
        reply.bytes = object;
        reply.contentType = "application/octet-stream";
        return reply;
    }
}
