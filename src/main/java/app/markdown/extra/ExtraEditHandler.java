package app.markdown.extra;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.core.spans.LinkSpan;
import io.noties.markwon.editor.AbstractEditHandler;
import io.noties.markwon.editor.PersistedSpans;

/**
 * Underlines a whole "[text](url)" link while a message is typed.
 */
public class ExtraEditHandler extends AbstractEditHandler<LinkSpan> {

    @Override
    public void configurePersistedSpans(@NonNull PersistedSpans.Builder builder) {
        builder.persistSpan(UnderlineSpan.class, new PersistedSpans.SpanFactory<UnderlineSpan>() {
            @NonNull
            @Override
            public UnderlineSpan create() {
                return new UnderlineSpan();
            }
        });
    }

    @Override
    public void handleMarkdownSpan(@NonNull PersistedSpans persistedSpans, @NonNull Editable editable, @NonNull String input,
                                   @NonNull LinkSpan span, int spanStart, int spanTextLength) {
        // The rendered link text starts right after the '['; the url part follows it as "](...)".
        final int start = spanStart - 1;
        final int textEnd = spanStart + spanTextLength;
        if (start < 0 || input.charAt(start) != '[' || !input.startsWith("](", textEnd)) {
            return;
        }
        final int close = input.indexOf(')', textEnd + 2);
        if (close > -1) {
            editable.setSpan(persistedSpans.get(UnderlineSpan.class), start, close + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @NonNull
    @Override
    public Class<LinkSpan> markdownSpanType() {
        return LinkSpan.class;
    }
}
