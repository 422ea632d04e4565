/*
 * Matches search text against Chinese characters by their pinyin. A table from single characters
 * to their readings is read from an asset file, held behind a SoftReference so memory pressure can
 * drop it, and rebuilt on the next request. splitToCharLists and toPinyinLists turn text into one
 * list of options per character, cartesianProduct joins one option from each list into strings,
 * and match and buildPinyinKeys use those strings. init must run before any lookup, since
 * getPinyinMap reads the static instance without a null check.
 */
package app.util5;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PinyinMatcher {
    public Context context;
    /**
     * Can be cleared by the garbage collector; getPinyinMap handles both a null reference and a
     * cleared one.
     */
    public SoftReference<HashMap<String, ArrayList<String>>> cache;

    public static PinyinMatcher instance;

    /**
     * Only the first call creates the instance; later calls keep the first context.
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            return;
        }
        instance = new PinyinMatcher(context);
    }

    public PinyinMatcher(Context context) {
        // Keeps the application context, so a passed-in Activity is not retained by the static
        // instance.
        this.context = context.getApplicationContext();
    }

    public static class MatchRange {
        public int start;
        public int end;

        public MatchRange(int start, int end) {
            this.start = start;
            this.end = end;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }
    }

    /**
     * Each line must be a hex code and a parenthesised, comma-separated list, separated by one
     * space; other lines are skipped. For a line "ABCD (xa1,xb2,xa3)" each reading loses its last
     * character and duplicates drop, so the char U+ABCD maps to [xa, xb].
     */
    public final HashMap<String, ArrayList<String>> loadPinyinMap() {
        HashMap<String, ArrayList<String>> pinyinMap = new HashMap<String, ArrayList<String>>();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open("unicode_to_hanyu_pinyin.txt")));
            String line = br.readLine();
            while (null != line) {
                String[] items = line.split(" ");
                if (items.length == 2) {
                    String label = items[0];
                    String pinyin = items[1];
                    if (pinyin.startsWith("(") && pinyin.endsWith(")")) {
                        String[] pinyins = pinyin.substring(1, pinyin.length() - 1).split(",");
                        ArrayList<String> pinyinList = new ArrayList<String>();
                        for (String p : pinyins) {
                            String pin = p.substring(0, p.length() - 1);
                            if (!pinyinList.contains(pin)) {
                                pinyinList.add(pinyinList.size(), pin);
                            }
                        }
                        // Parsed as hex and cast to char, so each key is a one-character string.
                        int num = Integer.parseInt(label, 16);
                        char[] chars = new char[1];
                        chars[0] = (char) num;
                        String value = new String(chars);
                        pinyinMap.put(value, pinyinList);
                    }
                }
                line = br.readLine();
            }
            br.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A read error is only printed; the map built so far is still returned.
        return pinyinMap;
    }

    /**
     * Synchronized on the class, so a second caller waits for a load in progress and then finds it
     * cached.
     */
    public static synchronized HashMap<String, ArrayList<String>> getPinyinMap() {
        if (null == instance.cache) {
            HashMap<String, ArrayList<String>> pinyinMap = instance.loadPinyinMap();
            instance.cache = new SoftReference<>(pinyinMap);
            return pinyinMap;
        }
        HashMap<String, ArrayList<String>> pinyinMap = instance.cache.get();
        if (null == pinyinMap) {
            pinyinMap = instance.loadPinyinMap();
            instance.cache = new SoftReference<>(pinyinMap);
        }
        return pinyinMap;
    }

    public static List<List<String>> splitToCharLists(String text) {
        List<List<String>> charLists = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            String key = text.substring(i, i + 1);
            List<String> pinyinList = getPinyinMap().get(key);
            if (null != pinyinList && !pinyinList.isEmpty()) {
                // All readings are kept for the first four characters and only the first reading
                // afterwards, which caps how fast the later product grows; characters without
                // readings stand for themselves.
                if (i < 4) {

                    charLists.add(pinyinList);
                } else {
                    List<String> first = new ArrayList<>(pinyinList.subList(0, 1));
                    charLists.add(first);
                }
            } else {
                charLists.add(new ArrayList<>(Collections.singletonList(key)));
            }

        }
        return charLists;
    }

    /**
     * Like splitToCharLists but with first letters: the first four characters offer each distinct
     * initial of their readings, later ones only the first reading's initial. Each character adds
     * exactly one character to every result string.
     */
    public static List<String> toPinyinLists(String text) {
        List<List<String>> charLists = new ArrayList<>();
        for (int i = 0; i < text.length(); i++) {
            String key = text.substring(i, i + 1);
            List<String> pinyinList = getPinyinMap().get(key);
            if (null != pinyinList && !pinyinList.isEmpty()) {
                if (i < 4) {
                    Set<String> firstSet = new LinkedHashSet<>();
                    for (String cc : pinyinList) {
                        String first = cc.substring(0, 1);
                        firstSet.add(first);
                    }
                    List<String> first = new ArrayList<>(firstSet);
                    charLists.add(first);
                } else {
                    List<String> first = new ArrayList<String>();
                    first.add(pinyinList.get(0).substring(0, 1));
                    charLists.add(first);
                }
            } else {
                charLists.add(new ArrayList<>(Collections.singletonList(key)));
            }

        }
        return cartesianProduct(charLists);
    }

    /**
     * 将多个集合的元素全排列，集合中的每个元素按顺序排训，彼此之间不能调换顺序。
     * 例如：
     * 3个集合 {[aa,ab,ac],[bb,bc,bd],[cc,ca,cb]}
     * 全排列得到 {[aabbcc],[aabbca],[aabbcb]...[acbdca], [acbdcb]}
     */
    public static List<String> cartesianProduct(List<List<String>> stringListList) {

        // Works like an odometer: keys holds one index per list, and the last list advances
        // fastest, wrapping to 0 and carrying left. For [[a,b],[c,d]] count is 4 and the output is
        // ac, ad, bc, bd. An empty inner list makes count 0 and the result empty; a single list is
        // returned as the same object.
        int count = 1;
        if (0 == stringListList.size()) {
            return new ArrayList<>();
        }
        if (1 == stringListList.size()) {
            return stringListList.get(0);
        }
        int[] maxPos = new int[stringListList.size()];
        int[] keys = new int[stringListList.size()];
        for (int i = 0; i < stringListList.size(); i++) {
            maxPos[i] = stringListList.get(i).size();
            count *= stringListList.get(i).size();
            keys[i] = 0;
        }

        List<String> strings = new ArrayList<>(count);
        while (count > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < stringListList.size(); i++) {
                String part = stringListList.get(i).get(keys[i]);
                sb.append(part);
            }
            String joined = sb.toString();
            strings.add(joined);
            // 满足条件的数量-1
            count -= 1;
            for (int i = stringListList.size() - 1; i >= 0; i--) {
                int p = keys[i];
                if (p + 1 < maxPos[i]) {
                    keys[i] = p + 1;
                    break;
                } else {
                    keys[i] = 0;
                }
            }
        }
        return strings;
    }

    public static String toPinyinString(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        // Pure ASCII letter input is returned unchanged, without the trailing separator the other
        // branch adds.
        if (src.matches("[a-zA-Z]+")) {
            return src;
        }
        StringBuilder builder = new StringBuilder();
        List<String> pinyins = toPinyinLists(src);
        for (String pinyin : pinyins) {
            builder.append(pinyin).append("|");
        }
        return builder.toString();
    }

    /**
     * For readings [[x],[y,z]] the suffix from index 0 yields "$xy|$xz|" and from index 1
     * "$y|$z|", so the result is "$xy|$xz|$y|$z|", lowercased.
     */
    public static String buildPinyinKeys(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();

        List<List<String>> pinyinLists = splitToCharLists(src);
        // 依次以每个位置为起点，对其后所有字符的拼音做全排列
        for (int i = 0; i < pinyinLists.size(); i++) {
            List<List<String>> subLists = pinyinLists.subList(i, pinyinLists.size());
            List<String> pinyins = cartesianProduct(subLists);
            for (String pinyin : pinyins) {
                builder.append("$").append(pinyin).append("|");
            }
        }

        return builder.toString().toLowerCase();
    }

    public static MatchRange match(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return null;
        }

        text = text.toLowerCase();
        key = key.toLowerCase();

        // A plain substring hit wins; for "Hello" and key "ll" the range is 2 to 3.
        if (text.contains(key)) {
            int index = text.indexOf(key);
            return new MatchRange(index, index + key.length() - 1);
        }

        // Since each character adds one character to an initials string, an index found there is
        // also the index in text. The first combination containing the key wins.
        List<String> pinyins = toPinyinLists(text);
        for (String pinyin : pinyins) {
            int pinyinIndex = pinyin.indexOf(key);
            if (pinyinIndex != -1) {
                return new MatchRange(pinyinIndex, pinyinIndex + key.length() - 1);
            }
        }

        return null;
    }

}
