package app.richtext;

import android.text.Editable;
import android.text.Spanned;

import androidx.annotation.NonNull;

import spans.BoldSpan;

import editor.AbstractSpanHandler;
import editor.DelimiterUtils;
import editor.SpanStore;

/**
 * 加粗处理类
 */
public class BoldTagHandler extends AbstractSpanHandler<BoldSpan> {

    @NonNull
    @Override
    public Class<BoldSpan> spanClass() {
        return BoldSpan.class;
    }

    @Override
    public void registerSpans(@NonNull SpanStore.Builder registry) {
        registry.register(BoldSpan.class, new SpanStore.Factory<BoldSpan>() {
            @NonNull
            @Override
            public BoldSpan create() {
                return new BoldSpan();
            }
        });
    }

    @Override
    public void applySpan(@NonNull SpanStore spanFactory, @NonNull Editable ds, @NonNull String str, @NonNull BoldSpan span, int start, int end) {
        // Searches from start for text wrapped in "**" or "__". A null result means no closing
        // delimiter was found.
        final DelimiterUtils.Match m = DelimiterUtils.findDelimited(str, start, "**", "__");
        if (m != null) {
            // The span comes from the store's registered factory. Exclusive-exclusive bounds stop
            // text typed at either edge from becoming bold.
            ds.setSpan(spanFactory.get(BoldSpan.class), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
