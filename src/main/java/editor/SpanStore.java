package editor;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Spans an edit handler lays on the text being edited, one factory per span class. Each get makes
 * a fresh span, since a span object can mark only one range of an Editable.
 */
public class SpanStore {

    /** Makes a new span of one class. */
    public interface Factory<T> {
        @NonNull
        T create();
    }

    /** Collects the factories the handlers register. */
    public static class Builder {
        private final Map<Class<?>, Factory<?>> factories = new HashMap<>();

        @NonNull
        public <T> Builder register(@NonNull Class<T> type, @NonNull Factory<T> factory) {
            factories.put(type, factory);
            return this;
        }

        @NonNull
        public SpanStore build() {
            return new SpanStore(factories);
        }
    }

    private final Map<Class<?>, Factory<?>> factories;

    SpanStore(@NonNull Map<Class<?>, Factory<?>> factories) {
        this.factories = new HashMap<>(factories);
    }

    /** A new span of the class; the class must have been registered. */
    @SuppressWarnings("unchecked")
    @NonNull
    public <T> T get(@NonNull Class<T> type) {
        Factory<T> factory = (Factory<T>) factories.get(type);
        if (factory == null) {
            throw new IllegalStateException("No span registered for " + type.getName());
        }
        return factory.create();
    }
}
