package app.text.link;

import org.commonmark.internal.util.Parsing;

public class LinkScanner {

    /**
     * Scans a link destination, either in angle brackets or raw.
     * Returns the index after the destination, or -1 if there is none.
     */
    public static int parseDestination(CharSequence s, int start) {
        int length = s.length();
        int i = start;
        if (i >= length) {
            return -1;
        }
        char first = s.charAt(i);
        if (first == '<') {
            i++;
            while (i < length) {
                char c = s.charAt(i);
                if (c == '\n' || c == '<')
                    return -1;
                if (c == '>') {
                    return i + 1;
                }
                if (c == '\\' && Parsing.isEscapable(s,i + 1)) {
                    i++;
                }

                i++;
            }
            return -1;
        } else {
            return parseRawDestination(s,start);
        }
    }

    /**
     * Scans a destination without angle brackets, allowing up to 32 nested parentheses.
     */
    public static int parseRawDestination(CharSequence s, int start) {
        int i;
        int nParen = 0;

        for (i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\u0000' :
                case ' ' :
                    return (i == start ? -1 : i);
                case '\\':
                    if(Parsing.isEscapable(s,i+1)) {
                        i++;
                    }
                    break;
                case '(':
                    nParen++;
                    if (nParen > 32) {
                        return -1;
                    }
                    break;
                case ')':
                    if (nParen == 0) {
                        return i;
                    }
                    nParen--;
                    break;
                default:
                    if (Character.isISOControl(c)) {
                        return (i == start ? -1 : i);
                    }
            }
        }
        return s.length();
    }

    public static int parseLinkLabel(CharSequence s, int start) {
        int i = start;
        outerloop:
        while (i < s.length()) {
            switch (s.charAt(i)) {
                case '\\':
                    if(Parsing.isEscapable(s,i+1)) {
                        i++;
                    }
                    break;
                case ']':
                    break outerloop;
                case '[':
                    return -1;
            }
            i++;
        }

        return (i < s.length()) ? i : s.length();
    }

    public static int parseLinkTitle(CharSequence s, int start) {
        char endDelimiter;
        if (start >= s.length()) {
            return -1;
        }

        char first = s.charAt(start);
        switch (first) {
            case '(':
                endDelimiter = ')';
                break;
            case '"':
                endDelimiter = '"';
                break;
            case '\'':
                endDelimiter = '\'';
                break;
            default:
                return -1;
        }
        int i = scanUntil(s, start + 1, endDelimiter);
        if (i == -1) return -1;
        if (i >= s.length() || s.charAt(i) != endDelimiter) {
            return -1;
        }

        return i + 1;
    }

    public static int scanUntil(CharSequence s, int start, char end) {
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && Parsing.isEscapable(s, i + 1)) {
                // skip the escaped character
                i++;
                continue;
            }
            if (c == end) {
                return i;
            }
            if (end == ')' && c == '(') {
                return -1;
            }
        }
        return s.length();
    }
}
