/*
 * Abstract store that records span names, with an in-memory implementation returned by create.
 * InMemoryTraceStore adds every recorded name to one set while holding a lock on that set, so
 * concurrent calls do not interleave and a repeated name is kept once.
 */
package app.trace2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import uc0.b_2;
import app.trace.u_2;

public abstract class TraceStore {

    public abstract static class SampleCounts {

        public abstract Map<u_2.a_2, Integer> getErrorSampledCounts();

        public abstract Map<Object, Integer> getLatencySampledCounts();

        /**
         * Each map is put into a new HashMap and wrapped unmodifiable, so later changes to the
         * caller's maps are not seen through the result.
         */
        public static SampleCounts of(Map<Object, Integer> numbersOfLatencySampledSpans, Map<u_2.a_2, Integer> numbersOfErrorSampledSpans) {
            return new SampleCountsImpl(Collections.unmodifiableMap(new HashMap(b_2.b(numbersOfLatencySampledSpans, "numbersOfLatencySampledSpans"))), Collections.unmodifiableMap(new HashMap(b_2.b(numbersOfErrorSampledSpans, "numbersOfErrorSampledSpans"))));
        }
    }

    public static final class InMemoryTraceStore extends TraceStore {
        /**
         * One shared instance holding no latency or error counts.
         */
        public static final SampleCounts EMPTY_COUNTS = SampleCounts.of(Collections.emptyMap(), Collections.emptyMap());
        public final Set<String> spanNames;

        public InMemoryTraceStore() {
            this.spanNames = new HashSet();
        }

        @Override
        public void recordSpanNames(Collection<String> spanNames) {
            b_2.b(spanNames, "spanNames");
            // Locks on the set itself, so any other code reading the set must hold the same lock.
            synchronized (this.spanNames) {
                this.spanNames.addAll(spanNames);
            }
        }
    }

    public static TraceStore create() {
        return new InMemoryTraceStore();
    }

    /**
     * Deprecated but still abstract, so every subclass has to implement it.
     */
    @Deprecated
    public abstract void recordSpanNames(Collection<String> collection);
}
