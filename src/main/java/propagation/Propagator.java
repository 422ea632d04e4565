package propagation;

import app.trace.SpanContext;

/**
 * Writes a SpanContext into a carrier of any type by calling the Setter once per propagation key.
 */
public abstract class Propagator {

    /**
     * Injects the SpanContext using the given setter into the carrier.
     *
     * @param spanContext the {@code SpanContext} to be propagated.
     * @param carrier     holds propagation fields.
     * @param setter      invoked for each propagation key to add or replace it.
     * @param <C>         carrier of propagation fields.
     */
    public abstract <C> void inject(SpanContext spanContext, C carrier, Setter<C> setter);


    /**
     * Base setter class used for injecting SpanContext into carriers.
     *
     * @param <C> carrier of propagation fields
     */
    public abstract static class Setter<C> {

        /**
         * Sets a propagated field to the given value.
         *
         * @param carrier holds propagation fields.
         * @param key     the key of the field.
         * @param value   the value of the field.
         */
        public abstract void set(C carrier, String key, String value);
    }

    /**
     * One shared instance for all callers. NoopPropagator has no fields, so sharing it is enough.
     */
    public static final NoopPropagator NOOP = new NoopPropagator();

    // Only checks its arguments; injects nothing.
    public static final class NoopPropagator extends Propagator {
        @Override
        public <C> void inject(SpanContext spanContext, C carrier, Setter<C> setter) {
            uc0.b_2.b(spanContext, "spanContext");
            uc0.b_2.b(carrier, "carrier");
            uc0.b_2.b(setter, "setter");
        }
    }
}
