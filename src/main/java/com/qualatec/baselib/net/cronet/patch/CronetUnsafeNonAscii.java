/*
 * Makes a response string plain printable ASCII. A first scan finds the first offending code
 * point. If there is none, the original string is returned untouched. Otherwise the clean prefix
 * is copied into an okio Buffer and the rest is rebuilt code point by code point.
 */
package com.qualatec.baselib.net.cronet.patch;

import okio.Buffer;

public class CronetUnsafeNonAscii {
    /**
     * 将响应中除制表符外的控制字符和非 ASCII 字符替换为 '?'
     */
    public static String fixResponseNonAscii(String response) {
        // Stays -1 when every code point is tab or 32 to 126, and that result skips the Buffer
        // entirely.
        int firstNonAscii = -1;
        int responseLength = response.length();
        for (int i = 0; i < responseLength;) {
            int c = response.codePointAt(i);
            // Rejected: 0 to 31 except tab (9), DEL (127) and everything above.
            if (c != 9 && (c <= 31 || c >= 127)) {
                firstNonAscii = i;
                break;
            }

            // Steps by code point, so a surrogate pair is read as one character and its halves are
            // never split.
            i += Character.charCount(c);
        }

        if (firstNonAscii >= 0) {
            Buffer buffer = new Buffer();
            // The prefix before firstNonAscii is known to be clean, so it is copied in one call.
            buffer.writeUtf8(response, 0, firstNonAscii);
            for (int i = firstNonAscii; i < responseLength;) {
                int c = response.codePointAt(i);
                if (c == 9 || (c > 31 && c < 127)) {
                    buffer.writeUtf8CodePoint(c);
                } else {
                    // Writes one '?' per rejected code point. Example: "a", then U+00E9, then "b"
                    // becomes "a?b", and a single emoji (two chars) also becomes a single '?'.
                    buffer.writeUtf8CodePoint(63);
                }
                i += Character.charCount(c);
            }
            return buffer.readUtf8();
        }
        return response;
    }
}
