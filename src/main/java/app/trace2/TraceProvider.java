/*
 * Factory for the trace store: create returns a default provider, which builds one TraceStore when
 * it is constructed and returns that same instance from every getTraceStore call.
 */
package app.trace2;

public abstract class TraceProvider {
    public static TraceProvider create() {
        return new DefaultTraceProvider();
    }

    public abstract TraceStore getTraceStore();

    public static final class DefaultTraceProvider extends TraceProvider {
        public final TraceStore traceStore = TraceStore.create();

        public DefaultTraceProvider() {
        }

        @Override
        public TraceStore getTraceStore() {
            return this.traceStore;
        }
    }
}
