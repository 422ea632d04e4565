package app.trace;

import app.trace2.TraceProvider;

/**
 * An abstract source of a Tracer and a TraceProvider. noop() builds a new provider on every call.
 * Its tracer is the shared Tracer.NOOP, and its TraceProvider is created once per instance.
 */
public abstract class TracerProvider {
    public static TracerProvider noop() {
        return new NoopTracerProvider();
    }

    public abstract TraceProvider getTraceState();

    public abstract Tracer getTracer();

    public static final class NoopTracerProvider extends TracerProvider {
        public final TraceProvider traceState = TraceProvider.create();

        @Override
        public Tracer getTracer() {
            return Tracer.getDefault();
        }

        @Override
        public TraceProvider getTraceState() {
            return this.traceState;
        }
    }
}
