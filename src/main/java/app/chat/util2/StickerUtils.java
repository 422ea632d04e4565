package app.chat.util2;

import java.text.BreakIterator;

/**
 * Checks on message text made of emoji: the size a full-emoji message is drawn at, and whether a
 * text holds anything besides emoji.
 */
public final class StickerUtils {

    private StickerUtils() {
    }

    /**
     * Text size (sp) for a full-emoji message: the fewer emoji, the bigger they are drawn. The count
     * is of user-perceived characters, so a joined or modified emoji counts once.
     */
    public static float getTextSize(CharSequence text) {
        int count = countCharacters(text == null ? "" : text.toString().trim());
        if (count <= 1) {
            return 48f;
        } else if (count == 2) {
            return 40f;
        } else if (count == 3) {
            return 32f;
        }
        return 24f;
    }

    /**
     * True when the text, blanks aside, is made only of emoji (surrogate pairs, symbols, joiners and
     * variation selectors): such text has nothing to translate. Null or blank text is false.
     */
    public static boolean isEmojiOnly(CharSequence text) {
        if (text == null) {
            return false;
        }
        String s = text.toString();
        boolean found = false;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            i += Character.charCount(cp);
            if (Character.isWhitespace(cp)) {
                continue;
            }
            if (!isEmojiCodePoint(cp)) {
                return false;
            }
            found = true;
        }
        return found;
    }

    static boolean isEmojiCodePoint(int cp) {
        if (cp == 0x200D || (cp >= 0xFE00 && cp <= 0xFE0F) || cp == 0x20E3) {
            return true; // joiner, variation selectors, keycap
        }
        if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0xE0020 && cp <= 0xE007F)) {
            return true; // pictographs, flags, skin tones, tags
        }
        int type = Character.getType(cp);
        return type == Character.OTHER_SYMBOL;
    }

    private static int countCharacters(String s) {
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(s);
        int count = 0;
        while (it.next() != BreakIterator.DONE) {
            count++;
        }
        return count;
    }
}
