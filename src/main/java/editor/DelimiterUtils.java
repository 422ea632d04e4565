package editor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Finds text wrapped in a markdown delimiter (such as "**") in raw input.
 */
public final class DelimiterUtils {

    /** A delimited stretch: start is at its opening delimiter, end just after its closing one. */
    public static final class Match {
        private final String delimiter;
        private final int start;
        private final int end;

        Match(@NonNull String delimiter, int start, int end) {
            this.delimiter = delimiter;
            this.start = start;
            this.end = end;
        }

        @NonNull
        public String delimiter() {
            return delimiter;
        }

        public int start() {
            return start;
        }

        public int end() {
            return end;
        }
    }

    private DelimiterUtils() {
    }

    /**
     * The first stretch at or after startFrom that opens and closes with the same one of the
     * delimiters, or null when none is closed.
     */
    @Nullable
    public static Match findDelimited(@NonNull String input, int startFrom, @NonNull String... delimiters) {
        Match best = null;
        for (String delimiter : delimiters) {
            int open = input.indexOf(delimiter, startFrom);
            if (open < 0) {
                continue;
            }
            int close = input.indexOf(delimiter, open + delimiter.length());
            if (close < 0) {
                continue;
            }
            if (best == null || open < best.start) {
                best = new Match(delimiter, open, close + delimiter.length());
            }
        }
        return best;
    }
}
