// Stands in for the translation service that speech.Translator calls (its v2 HTTP API: detect a text's language,
// translate a text): no package translates here, so the stand-in tells Arabic script from other text and gives a
// text back in the other language of the pair by writing its letters in that script.
package com.qualatec.im.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Both routes take the text as q and the key that the global config gives ({@link #KEY}); another key is
 * refused as the service refuses it (400). The translation is the text's letters carried letter by letter
 * into the target's script (Latin to Arabic, Arabic to Latin), so each text has its own answer.
 */
final class TranslateRoutes {

    static final String PATH_DETECT = "/language/translate/v2/detect";
    static final String PATH_TRANSLATE = "/language/translate/v2";
    /** The key this stand-in hands out in the global config and accepts. */
    static final String KEY = "local-translate-key";

    private static final String LATIN = "abcdefghijklmnopqrstuvwxyz";
    /** The Arabic letter that each Latin letter of LATIN is written as, in the same order. */
    private static final String ARABIC = "\u0627\u0628\u062B\u062F\u0639\u0641\u063A\u0647\u064A\u062C\u0643\u0644\u0645\u0646\u0648\u0637\u0642\u0631\u0633\u062A\u0636\u0638\u0634\u062E\u062D\u0632";

    TranslateRoutes(BackendServer server) {
        server.route("POST", PATH_DETECT, this::detect);
        server.route("POST", PATH_TRANSLATE, this::translate);
    }

    private BackendServer.Reply detect(BackendServer.Request request) {
        if (!KEY.equals(request.param("key"))) {
            return refused();
        }
        Map<String, Object> detection = new LinkedHashMap<>();
        detection.put("language", isArabic(request.param("q")) ? "ar" : "en");
        detection.put("confidence", 1);
        BackendServer.Reply reply = new BackendServer.Reply();
        reply.body.put("data", Map.of("detections", List.of(List.of(detection))));
        return reply;
    }

    private BackendServer.Reply translate(BackendServer.Request request) {
        String text = request.param("q");
        if (!KEY.equals(request.param("key")) || text == null) {
            return refused();
        }
        boolean toArabic = "ar".equals(request.param("target"));
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            int latin = LATIN.indexOf(Character.toLowerCase(c));
            int arabic = ARABIC.indexOf(c);
            out.append(toArabic && latin >= 0 ? ARABIC.charAt(latin) : !toArabic && arabic >= 0 ? LATIN.charAt(arabic) : c);
        }
        BackendServer.Reply reply = new BackendServer.Reply();
        reply.body.put("data", Map.of("translations", List.of(Map.of("translatedText", out.toString()))));
        return reply;
    }

    private static boolean isArabic(String text) {
        return text != null && text.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.ARABIC);
    }

    private static BackendServer.Reply refused() {
        BackendServer.Reply reply = new BackendServer.Reply();
        reply.body.put("error", Map.of("code", 400, "message", "API key not valid"));
        return reply.status(400);
    }
}
