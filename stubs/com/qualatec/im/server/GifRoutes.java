// Stands in for the GIF service behind the chat's GIF board (app.gifapi.GifApiManager): the trending GIFs and
// a search by word, page by page, from a small in-memory catalogue whose GIF files it serves itself.
package com.qualatec.im.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A catalogue of GIFs, each a real one-frame GIF of its own colour with the words it is found by. Pages
 * are keyed by the index of their first GIF; the last page's next key is empty.
 */
final class GifRoutes {

    static final String PATH_TRENDING = "/gif/v1/trending";
    static final String PATH_SEARCH = "/gif/v1/search";
    static final String PATH_FILE = "/gif/v1/file/{path}";

    private final BackendServer server;
    private final Map<String, String> words = new LinkedHashMap<>();
    private final Map<String, Integer> colours = new LinkedHashMap<>();

    GifRoutes(BackendServer server) {
        this.server = server;
        add("hello", "hello wave hi", 0xFF0000);
        add("cat", "cat kitten", 0x00FF00);
        add("dog", "dog puppy", 0x0000FF);
        add("party", "party celebrate", 0xFFFF00);
        server.route("GET", PATH_TRENDING, request -> page(request, null));
        server.route("GET", PATH_SEARCH, request -> page(request, request.param("q")));
        server.route("GET", PATH_FILE, this::file);
    }

    private void add(String id, String tags, int rgb) {
        words.put(id, tags);
        colours.put(id, rgb);
    }

    private BackendServer.Reply page(BackendServer.Request request, String query) {
        if (server.signedIn(request) == null) {
            return BackendServer.notSignedIn();
        }
        List<String> found = new ArrayList<>();
        String word = query == null ? null : query.trim().toLowerCase(Locale.ROOT);
        for (Map.Entry<String, String> gif : words.entrySet()) {
            if (word == null || (!word.isEmpty() && gif.getValue().contains(word))) {
                found.add(gif.getKey());
            }
        }
        String pos = request.param("pos");
        String limit = request.param("limit");
        int from = pos == null || pos.isEmpty() ? 0 : Integer.parseInt(pos);
        int to = Math.min(found.size(), from + (limit == null ? 20 : Integer.parseInt(limit)));
        List<Map<String, Object>> results = new ArrayList<>();
        for (String id : found.subList(Math.min(from, to), to)) {
            Map<String, Object> gif = new LinkedHashMap<>();
            gif.put("gifUrl", server.getBaseUrl() + "gif/v1/file/" + id + ".gif");
            gif.put("tinyGifUrl", server.getBaseUrl() + "gif/v1/file/" + id + "-tiny.gif");
            results.add(gif);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("results", results);
        result.put("next", to < found.size() ? String.valueOf(to) : "");
        return BackendServer.Reply.result(BackendServer.OK, "success", result);
    }

    private BackendServer.Reply file(BackendServer.Request request) {
        String name = BackendServer.lastSegment(request);
        Integer rgb = colours.get(name.replace("-tiny", "").replace(".gif", ""));
        if (rgb == null) {
            return BackendServer.Reply.result(404, "not found", null).status(404);
        }
        BackendServer.Reply reply = new BackendServer.Reply();
        reply.bytes = gif(rgb);
        reply.contentType = "image/gif";
        return reply;
    }

    /** A 1x1 GIF89a of one colour: header, screen, two-colour table, image and its LZW data (clear, 0, end). */
    private static byte[] gif(int rgb) {
        return new byte[]{'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0,
                (byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb, 0, 0, 0,
                0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0,
                2, 2, 0x44, 0x01, 0, 0x3B};
    }
}
