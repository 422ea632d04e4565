/*
 * Re-applies bold spans inside a Markwon editor as text changes: a factory registered for
 * StrongEmphasisSpan lets the editor persist and reuse those spans, and each bold span found by
 * the markdown parser is mapped back onto the matching delimited text in the raw input.
 */
package app.richtext;

import android.text.Editable;
import android.text.Spanned;

import androidx.annotation.NonNull;

import io.noties.markwon.core.spans.StrongEmphasisSpan;
import io.noties.markwon.editor.AbstractEditHandler;
import io.noties.markwon.editor.MarkwonEditorUtils;
import io.noties.markwon.editor.PersistedSpans;

/**
 * 加粗处理类
 */
public class BoldTagHandler extends AbstractEditHandler<StrongEmphasisSpan> {

    @NonNull
    @Override
    public Class<StrongEmphasisSpan> markdownSpanType() {
        return StrongEmphasisSpan.class;
    }

    @Override
    public void configurePersistedSpans(@NonNull PersistedSpans.Builder registry) {
        registry.persistSpan(StrongEmphasisSpan.class, new PersistedSpans.SpanFactory<StrongEmphasisSpan>() {
            @NonNull
            @Override
            public StrongEmphasisSpan create() {
                return new StrongEmphasisSpan();
            }
        });
    }

    @Override
    public void handleMarkdownSpan(@NonNull PersistedSpans spanFactory, @NonNull Editable ds, @NonNull String input, @NonNull StrongEmphasisSpan span, int start, int end) {
        // Searches the raw input from the span start for text wrapped in either ** or __; a null
        // match means no delimited text was found and nothing is applied.
        final MarkwonEditorUtils.Match m = MarkwonEditorUtils.findDelimited(input, start, "**", "__");
        if (m != null) {
            // Exclusive on both ends, so text typed right at either edge does not inherit the bold
            // style.
            ds.setSpan(spanFactory.get(StrongEmphasisSpan.class), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
