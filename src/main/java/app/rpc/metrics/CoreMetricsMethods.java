/*
 * Builds one shared descriptor for the server-streaming "StreamCoreMetrics" call of
 * "xds.service.orca.v3.OpenRcaService", typed on m90.b_2 and l90.a_2. It is built on first request
 * and reused afterwards.
 */
package app.rpc.metrics;

import v70.d1_2;

public final class CoreMetricsMethods {

    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built descriptor,
     * which the double-checked locking below relies on.
     */
    public static volatile d1_2<m90.b_2,
            l90.a_2> streamCoreMetricsMethod;

    public abstract static class AbstractMarshaller {
    }

    /**
     * Holds the method name passed to the descriptor builder.
     */
    public static final class MethodNameMarshaller extends AbstractMarshaller {

        public final String type;

        public MethodNameMarshaller(String type) {
            this.type = type;
        }
    }

    // Lazily creates the StreamCoreMetrics descriptor with double-checked locking.
    public static d1_2<m90.b_2,
            l90.a_2> getStreamCoreMetricsMethod() {
        d1_2<m90.b_2,
                l90.a_2> method;
        // A second check inside the lock keeps two threads that both saw null from building two
        // descriptors.
        if ((method = streamCoreMetricsMethod) == null) {
            synchronized (CoreMetricsMethods.class) {
                if ((method = streamCoreMetricsMethod) == null) {
                    // Both message types enter the chain as their default instances wrapped by
                    // x80.a_2.a, and the result is stored in the field and the local at once.
                    streamCoreMetricsMethod = method = d1_2.h().g(d1_2.d_2.SERVER_STREAMING).b(
                                    d1_2.b("xds.service.orca.v3.OpenRcaService", "StreamCoreMetrics")).e(true)
                            .c(x80.a_2.a(m90.b_2.getDefaultInstance()))
                            .d(x80.a_2.a(l90.a_2.getDefaultInstance()))
                            .f(new MethodNameMarshaller("StreamCoreMetrics"))
                            .a();
                }
            }
        }
        // Returns the local copy, so the fast path reads the volatile field only once.
        return method;
    }
}
