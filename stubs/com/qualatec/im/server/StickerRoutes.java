// Stands in for the sticker services behind the chat's sticker board (sticker2.StickerManager): the public
// sticker catalogue (service.StickerRetrofitService, at the sticker host the global config names) with the
// sticker pictures it serves itself, and the signed-in user's own collection (app.net.StickerApi: the whole
// collection with its version, and deleting one; adding one is BackendServer's).
package com.qualatec.im.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A catalogue of stickers, each a real 64x64 PNG of its own colour, found by its label; a sticker's image is
 * named relative to the sticker host.
 */
final class StickerRoutes {

    /** The sticker host (the global config's sticker url); the catalogue's paths are relative to it. */
    static final String CATALOGUE = "sticker/catalogue/";
    static final String PATH_ALL = "/sticker/v1/all";
    static final String PATH_DELETE = "/sticker/v1/delete";
    static final String PATH_FILE = "/" + CATALOGUE + "files/{path}";

    private final BackendServer server;
    private final Map<String, Integer> colours = new LinkedHashMap<>();

    StickerRoutes(BackendServer server) {
        this.server = server;
        colours.put("smile", 0xFFCC00);
        colours.put("heart", 0xE0245E);
        colours.put("thumbs", 0x1DA1F2);
        // The browse lists are paged by "page" (from 1) and "pageSize"; the keyword search (stickers/more) carries
        // its word as "cursor", its page number as "pageSize" and its page's size as "limit", as the app sends them.
        server.route("GET", "/" + CATALOGUE + "stickers", request -> catalogue(request, null,
                request.number("page", 1), request.number("pageSize", Integer.MAX_VALUE)));
        server.route("GET", "/" + CATALOGUE + "stickers/trending", request -> catalogue(request, null,
                request.number("page", 1), request.number("pageSize", Integer.MAX_VALUE)));
        server.route("GET", "/" + CATALOGUE + "stickers/more", request -> catalogue(request, request.param("cursor"),
                request.number("pageSize", 1), request.number("limit", Integer.MAX_VALUE)));
        server.route("GET", "/" + CATALOGUE + "stickers/search", request -> catalogue(request, request.param("q"),
                1, Integer.MAX_VALUE));
        server.route("GET", PATH_ALL, this::collection);
        server.route("POST", PATH_DELETE, this::delete);
        server.route("GET", PATH_FILE, this::file);
    }

    /**
     * The page (from 1, of size stickers) of the catalogue's stickers whose label holds the word (all of them
     * without one); a page past the end is empty.
     */
    private BackendServer.Reply catalogue(BackendServer.Request request, String word, int page, int size) {
        String query = word == null ? "" : word.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        for (String label : colours.keySet()) {
            if (label.contains(query)) {
                Map<String, Object> sticker = new LinkedHashMap<>();
                sticker.put("id", label);
                sticker.put("label", label);
                sticker.put("image", URLEncoder.encode("files/" + label + ".png", StandardCharsets.UTF_8));
                sticker.put("published", 1);
                found.add(sticker);
            }
        }
        int from = (int) Math.min((long) (Math.max(page, 1) - 1) * Math.max(size, 1), found.size());
        int to = (int) Math.min((long) from + Math.max(size, 1), found.size());
        found = new ArrayList<>(found.subList(from, to));
        return BackendServer.Reply.result(BackendServer.OK, "success", found);
    }

    /** The user's collection, newest last, with its version. */
    private BackendServer.Reply collection(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        List<Map<String, Object>> stickers = new ArrayList<>();
        long version;
        synchronized (server) {
            for (BackendServer.Sticker kept : user.stickers) {
                Map<String, Object> sticker = new LinkedHashMap<>();
                sticker.put("id", kept.id);
                sticker.put("url", kept.url);
                sticker.put("label", kept.label);
                sticker.put("crtTime", kept.crtTime);
                sticker.put("source", kept.source);
                sticker.put("status", 1);
                stickers.add(sticker);
            }
            version = user.stickerVersion;
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("stickers", stickers);
        result.put("ver", version);
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    /** Takes the sticker "id" out of the user's collection and raises the collection's version. */
    private BackendServer.Reply delete(BackendServer.Request request) {
        BackendServer.User user = server.signedIn(request);
        if (user == null) {
            return BackendServer.notSignedIn();
        }
        String id = request.param("id");
        long version;
        synchronized (server) {
            if (user.stickers.removeIf(kept -> kept.id.equals(id))) {
                user.stickerVersion++;
            }
            version = user.stickerVersion;
        }
        return BackendServer.Reply.result(BackendServer.OK, "success", Map.of("ver", version));
    }

    private BackendServer.Reply file(BackendServer.Request request) {
        Integer rgb = colours.get(BackendServer.lastSegment(request).replace(".png", ""));
        if (rgb == null) {
            return BackendServer.Reply.result(404, "not found", null).status(404);
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        return BackendServer.Reply.png(image);
    }
}
