package bus;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-process event bus of LiveData channels, one per key. Plain observers receive the last
 * value (sticky); observeEvent receives only values sent after it subscribed.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusLiveData<Object>> channels = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public static LiveDataBus getInstance() {
        return INSTANCE;
    }

    public static LiveDataBus getDefault() {
        return INSTANCE;
    }

    public static LiveDataBus instance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> BusLiveData<T> with(String key, Class<T> type) {
        BusLiveData<Object> channel = channels.get(key);
        if (channel == null) {
            channel = new BusLiveData<>();
            channels.put(key, channel);
        }
        return (BusLiveData<T>) channel;
    }

    public BusLiveData<Object> with(String key) {
        return with(key, Object.class);
    }

    public <T> BusLiveData<T> channel(String key, Class<T> type) {
        return with(key, type);
    }

    public BusLiveData<Object> channel(String key) {
        return with(key);
    }

    public <T> BusLiveData<T> getChannel(String key, Class<T> type) {
        return with(key, type);
    }

    public BusLiveData<Object> getChannel(String key) {
        return with(key);
    }

    public <T> BusLiveData<T> getTypedChannel(String key, Class<T> type) {
        return with(key, type);
    }

    public <T> BusLiveData<T> typedChannel(String key, Class<T> type) {
        return with(key, type);
    }

    public <T> BusLiveData<T> ofType(String key, Class<T> type) {
        return with(key, type);
    }

    public <T> BusLiveData<T> of(String key, Class<T> type) {
        return with(key, type);
    }

    public <T> BusLiveData<T> withType(String key, Class<T> type) {
        return with(key, type);
    }

    public <T> BusLiveData<T> withKey(String key, Class<T> type) {
        return with(key, type);
    }

    public BusLiveData<Object> withKey(String key) {
        return with(key);
    }

    public <T> BusLiveData<T> get(String key, Class<T> type) {
        return with(key, type);
    }

    public BusLiveData<Object> get(String key) {
        return with(key);
    }

    public BusLiveData<Object> event(String key) {
        return with(key);
    }

    public <T> BusLiveData<T> liveEvent(String key, Class<T> type) {
        return with(key, type);
    }

    /** One channel: a MutableLiveData that counts the values it has carried. */
    public static class BusLiveData<T> extends MutableLiveData<T> {
        private int version;

        @Override
        public void setValue(T value) {
            version++;
            super.setValue(value);
        }

        /** Adds the observer: at once on the main thread, else through the main looper. */
        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.observeForever(observer);
            } else {
                new android.os.Handler(Looper.getMainLooper()).post(() -> super.observeForever(observer));
            }
        }

        /** Sends the value: at once on the main thread, else through the main looper. */
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }

        public void send(T value) {
            post(value);
        }

        public void broadcast(T value) {
            post(value);
        }

        public void subscribe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            observe(owner, observer);
        }

        /** Observes only the values sent after this call, not the one already held. */
        public void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            final int start = version;
            observe(owner, new Observer<T>() {
                private int seen = start;

                @Override
                public void onChanged(T value) {
                    if (version > seen) {
                        seen = version;
                        observer.onChanged(value);
                    }
                }
            });
        }

        /** Sends the value through the main looper once the delay (milliseconds) has passed. */
        public void postDelay(T value, long delayMillis) {
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> setValue(value), delayMillis);
        }
    }
}
