package app.markdown.syntax;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.editor.AbstractEditHandler;
import io.noties.markwon.editor.MarkwonEditorUtils;
import io.noties.markwon.editor.PersistedSpans;

/**
 * Marks "~~struck~~" text while a message is typed.
 */
public class SyntaxEditHandler extends AbstractEditHandler<StrikethroughSpan> {

    @Override
    public void configurePersistedSpans(@NonNull PersistedSpans.Builder builder) {
        builder.persistSpan(StrikethroughSpan.class, new PersistedSpans.SpanFactory<StrikethroughSpan>() {
            @NonNull
            @Override
            public StrikethroughSpan create() {
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public void handleMarkdownSpan(@NonNull PersistedSpans persistedSpans, @NonNull Editable editable, @NonNull String input,
                                   @NonNull StrikethroughSpan span, int spanStart, int spanTextLength) {
        final MarkwonEditorUtils.Match match = MarkwonEditorUtils.findDelimited(input, spanStart, "~~");
        if (match != null) {
            editable.setSpan(persistedSpans.get(StrikethroughSpan.class), match.start(), match.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @NonNull
    @Override
    public Class<StrikethroughSpan> markdownSpanType() {
        return StrikethroughSpan.class;
    }
}
