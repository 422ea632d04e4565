package app.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

/**
 * Builds text like a {@link StringBuilder} while recording spans, and turns
 * the result into a {@link android.text.SpannableStringBuilder}.
 */
public class SpanBuilder implements Appendable, CharSequence {

    /**
     * A span together with its start, end and flags.
     */
    public static class SpanRecord {
        /**
         * The span object is fixed, but start and end stay mutable.
         */
        @NonNull
        public final Object span;
        public final int flags;
        public int start, end;

        public SpanRecord(@NonNull Object span, int start, int end, int flags) {
            this.span = span;
            this.start = start;
            this.end = end;
            this.flags = flags;
        }
    }

    /**
     * Marks a {@link SpannableStringBuilder} made by {@link #toSpannable()},
     * whose spans were set newest first; their order is reversed again when
     * they are copied.
     */
    public static class ReverseSpannable extends SpannableStringBuilder {
        /**
         * Only the type matters: copySpans walks a ReverseSpannable's spans backwards.
         */
        public ReverseSpannable(CharSequence text) {
            super(text);
        }
    }

    /**
     * Checks that the span range provided is valid for the {@code length}
     * given: the range is at least 1 long and within the bounds of the length.
     */
    @VisibleForTesting
    public static boolean isValidRange(int length, int start, int end) {
        // Empty ranges are rejected (start 3, end 3 is invalid), so zero-length spans are never
        // set through setSpanIfValid.
        return end > start && start >= 0 && end <= length;
    }

    /**
     * Sets the span, or every span of an array, on the given range of the
     * {@link SpanBuilder} if the range is valid.
     */
    public static void setSpanIfValid(
            @NonNull SpanBuilder builder,
            @Nullable Object what,
            int start,
            int end
    ) {
        if (what == null || !isValidRange(builder.length(), start, end)) {
            return;
        }
        setSpanRecursive(builder, what, start, end);
    }

    /**
     * Arrays are flattened, and nested arrays recurse; null elements are skipped. An array must
     * hold objects, because primitive arrays fail the Object[] cast. The range is not checked
     * here.
     */
    public static void setSpanRecursive(
            @NonNull SpanBuilder builder,
            @Nullable Object what,
            int start,
            int end
    ) {
        if (what == null) return;
        if (what.getClass().isArray()) {
            for (Object span : (Object[]) what) {
                setSpanRecursive(builder, span, start, end);
            }
        } else {
            // Every span set this way gets SPAN_EXCLUSIVE_EXCLUSIVE, whatever it carries
            // elsewhere.
            builder.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @NonNull
    public final StringBuilder text;
    /**
     * Newest first: push adds at the head, so the head is the last span set.
     */
    public final Deque<SpanRecord> spans = new ArrayDeque<>(8);

    public SpanBuilder() {
        this("");
    }

    public SpanBuilder(@NonNull CharSequence text) {
        // Spans of a Spanned argument are copied at offset 0, so they keep their positions.
        this.text = new StringBuilder(text);

        // Copy spans from the original.
        copySpans(0, text);
    }

    @NonNull
    @Override
    public SpanBuilder append(char c) {
        // A single char carries no spans, so it is only appended.
        text.append(c);
        return this;
    }

    @NonNull
    @Override
    public SpanBuilder append(@NonNull CharSequence csq) {
        // The offset is read before the text grows. Swapping these two lines would shift every
        // copied span by the length of csq.
        copySpans(length(), csq);
        text.append(csq);
        return this;
    }

    @NonNull
    @Override
    public SpanBuilder append(CharSequence csq, int start, int end) {
        // Slicing first makes the copied positions relative to the slice, so they line up with the
        // offset.
        csq = csq.subSequence(start, end);
        copySpans(length(), csq);
        text.append(csq);
        return this;
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @NonNull
    public SpanBuilder appendText(@NonNull String text) {
        // Spans on the argument are ignored, even if it is Spanned.
        this.text.append(text);
        return this;
    }

    /**
     * Final, so a subclass cannot change what the constructor runs. The span objects themselves
     * are shared, not duplicated.
     */
    public final void copySpans(int offset, @Nullable CharSequence text) {
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;

            boolean reverse = spanned instanceof ReverseSpannable;
            Object[] spans = spanned.getSpans(0, spanned.length(), Object.class);
            int count = spans != null ? spans.length : 0;

            if (count <= 0) return;

            // toSpannable set spans newest first. Walking this array backwards puts them back in
            // the order they were first set, assuming getSpans reports them in setting order.
            if (reverse) {
                for (int i = count - 1; i >= 0; i--) {
                    Object what = spans[i];
                    setSpan(
                            what,
                            offset + spanned.getSpanStart(what),
                            offset + spanned.getSpanEnd(what),
                            spanned.getSpanFlags(what)
                    );
                }
            } else {
                for (int i = 0; i < count; i++) {
                    Object what = spans[i];
                    setSpan(
                            what,
                            offset + spanned.getSpanStart(what),
                            offset + spanned.getSpanEnd(what),
                            spanned.getSpanFlags(what)
                    );
                }
            }
        }
    }

    /**
     * Gets a list of spans that overlap the range of start to end.
     */
    @NonNull
    public List<SpanRecord> getSpansInRange(int start, int end) {
        int length = length();
        // Empty or out-of-bounds ranges yield no spans.
        if (!isValidRange(length, start, end)) {
            return Collections.emptyList();
        }

        List<SpanRecord> spanRecords;
        if (start == 0 && length == end) {
            // Grab all spans.
            spanRecords = new ArrayList<>(spans);

            // The deque holds the newest span first; reverse into insertion order.
            Collections.reverse(spanRecords);

            return Collections.unmodifiableList(spanRecords);
        } else {
            spanRecords = new ArrayList<>(0);
        }

        // Collect spans that start in, end in, or enclose the range.
        Iterator<SpanRecord> iterator = spans.descendingIterator();
        while (iterator.hasNext()) {
            SpanRecord span = iterator.next();
            if ((span.start >= start && span.start < end) ||
                    (span.end > start && span.end <= end) ||
                    (span.start < start && span.end > end)) {
                spanRecords.add(span);
            }
        }

        return Collections.unmodifiableList(spanRecords);
    }

    public char lastChar() {
        int length = text.length();
        // An empty builder throws here, since the index becomes -1.
        return text.charAt(length - 1);
    }

    @NonNull
    public SpanBuilder setSpan(
            @NonNull Object what,
            int start, int end,
            int flags
    ) {
        spans.push(new SpanRecord(what, start, end, flags));
        return this;
    }

    @NonNull
    public SpannableStringBuilder toSpannable() {
        SpannableStringBuilder spannable = new ReverseSpannable(text);
        // Iteration starts at the head, so spans are set newest first. That is why the result is a
        // ReverseSpannable.
        for (SpanRecord record : spans) {
            spannable.setSpan(record.span, record.start, record.end, record.flags);
        }
        return spannable;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        List<SpanRecord> spanRecords = getSpansInRange(start, end);
        // Without spans, plain chars are returned. An invalid range also lands here and is
        // bounds-checked by StringBuilder.
        if (spanRecords.isEmpty()) {
            return text.subSequence(start, end);
        }

        SpannableStringBuilder editable = new SpannableStringBuilder(text.subSequence(start, end));
        int length = editable.length();
        for (SpanRecord record : spanRecords) {
            // If the start is before the subsequence start, then adjust to
            // be at the start.
            int spanStart = Math.max(0, record.start - start);

            // Shift the span's end into the subsequence, bounded to the length of the text.
            int spanEnd = Math.min(length, record.end - start);

            editable.setSpan(record.span, spanStart, spanEnd, record.flags);
        }

        return editable;
    }

    @NonNull
    @Override
    public String toString() {
        return text.toString();
    }
}
