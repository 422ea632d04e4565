package editor;

import android.text.Editable;

import androidx.annotation.NonNull;

/**
 * Handler of one markdown span type while text is edited: registers the spans it lays on the
 * input, and for each span the markdown renderer produced, lays its own on the Editable.
 */
public abstract class AbstractSpanHandler<T> {

    /** The class of the rendered span this handler answers. */
    @NonNull
    public abstract Class<T> spanClass();

    public abstract void registerSpans(@NonNull SpanStore.Builder registry);

    /**
     * Called for a rendered span found in the input. str is the input text, start and end the
     * span's range in the rendered text.
     */
    public abstract void applySpan(@NonNull SpanStore spanFactory, @NonNull Editable ds,
                                   @NonNull String str, @NonNull T span, int start, int end);
}
