package app.util5;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Initial letters of the GB2312 level-2 hanzi (codes from 0xD8A1 on). That table orders them by
 * radical, not by pinyin, so PinyinHelper's letter boundaries cannot place them; their reading
 * comes from the platform's ICU Han-Latin transliteration (API 29 and up; below that a character
 * stays as it is).
 */
public final class TraditionalConverter {

    private static final TraditionalConverter INSTANCE = new TraditionalConverter();

    private Transliterator hanToLatin;

    private TraditionalConverter() {
    }

    public static TraditionalConverter getInstance() {
        return INSTANCE;
    }

    /**
     * The capital initial of the character's pinyin, or the character itself when it has none.
     */
    public synchronized char convert(char c) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return c;
        }
        if (hanToLatin == null) {
            hanToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        String latin = hanToLatin.transliterate(String.valueOf(c));
        if (latin.isEmpty()) {
            return c;
        }
        char initial = Character.toUpperCase(latin.charAt(0));
        return initial >= 'A' && initial <= 'Z' ? initial : c;
    }
}
