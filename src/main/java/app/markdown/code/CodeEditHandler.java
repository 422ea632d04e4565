package app.markdown.code;

import android.text.Editable;
import android.text.Spanned;

import androidx.annotation.NonNull;

import io.noties.markwon.editor.AbstractEditHandler;
import io.noties.markwon.editor.MarkwonEditorUtils;
import io.noties.markwon.editor.PersistedSpans;

/**
 * Marks inline code written between backticks while a message is typed.
 */
public class CodeEditHandler extends AbstractEditHandler<CodeSpan> {

    @Override
    public void configurePersistedSpans(@NonNull PersistedSpans.Builder builder) {
        builder.persistSpan(CodeSpan.class, new PersistedSpans.SpanFactory<CodeSpan>() {
            @NonNull
            @Override
            public CodeSpan create() {
                return new CodeSpan();
            }
        });
    }

    @Override
    public void handleMarkdownSpan(@NonNull PersistedSpans persistedSpans, @NonNull Editable editable, @NonNull String input,
                                   @NonNull CodeSpan span, int spanStart, int spanTextLength) {
        final MarkwonEditorUtils.Match match = MarkwonEditorUtils.findDelimited(input, spanStart, "`");
        if (match != null) {
            editable.setSpan(persistedSpans.get(CodeSpan.class), match.start(), match.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    @NonNull
    @Override
    public Class<CodeSpan> markdownSpanType() {
        return CodeSpan.class;
    }
}
