package app.trace;

import app.internal.Preconditions;
import app.resource.CloseableResource;

/**
 * The base for span creation. Subclasses supply spanBuilderIn; NoopTracer hands off to
 * BitRateType.NoopBuilder. spanBuilder uses CallState.getCurrent() as the parent, while
 * getCurrentContext swaps a null current context for DocsFileBinder.INSTANCE. makeCurrent hands a
 * span to CallState.withSpan and returns the CloseableResource it gives back.
 */
public abstract class Tracer {
    public static final NoopTracer NOOP = new NoopTracer();

    public static final class NoopTracer extends Tracer {
        public NoopTracer() {
        }

        @Override
        public BitRateType spanBuilderIn(String spanName, FrameSampler parent) {
            return BitRateType.NoopBuilder.createWithParent(spanName, parent);
        }
    }

    public static Tracer getDefault() {
        return NOOP;
    }

    public final FrameSampler getCurrentContext() {
        FrameSampler current = CallState.getCurrent();
        return current == null ? DocsFileBinder.INSTANCE : current;
    }

    public final BitRateType spanBuilder(String spanName) {
        // Passes the current context even when it is null; there is no fallback here, unlike
        // getCurrentContext.
        return spanBuilderIn(spanName, CallState.getCurrent());
    }

    public abstract BitRateType spanBuilderIn(String spanName, FrameSampler parent);

    public final CloseableResource makeCurrent(FrameSampler span) {
        return CallState.withSpan(Preconditions.checkNotNull(span, "span"), false);
    }
}
