package app.chat.util2;

/** Checks on a text's content (the sticker editor's text stickers). */
public final class TextContentChecks {

    public static final TextContentChecks INSTANCE = new TextContentChecks();

    private TextContentChecks() {
    }

    /** True when the text holds at least one emoji code point (as StickerUtils counts them). */
    public boolean containsEmoji(CharSequence text) {
        if (text == null) {
            return false;
        }
        String s = text.toString();
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (StickerUtils.isEmojiCodePoint(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}
