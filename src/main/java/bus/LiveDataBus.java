package bus;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * An in-process event bus of LiveData channels, one per key. A value set as the LiveData's own
 * (setValue, postValue: a state, such as the database being open) is handed to later observers too
 * (sticky); a value sent through the bus (post, send, broadcast, postDelay: an event, such as a video
 * trimmed in a preview) only to the observers subscribed when it was sent. One observer object may
 * watch a channel from several screens.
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
        /** The last value was sent as an event (not handed to later observers); set on the main thread. */
        private boolean lastIsEvent;
        private boolean sendingEvent;
        /** Each subscription's own observer, by the caller's observer object. */
        private final Map<Observer<? super T>, java.util.List<Subscription<T>>> subscriptions = new HashMap<>();

        @Override
        public void setValue(T value) {
            version++;
            lastIsEvent = sendingEvent;
            super.setValue(value);
        }

        private void sendEvent(T value) {
            sendingEvent = true;
            try {
                setValue(value);
            } finally {
                sendingEvent = false;
            }
        }

        /** Observes the values sent from now on, through an observer of this subscription's own. */
        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            observeFrom(owner, observer, seenAtStart());
        }

        /** A state already held is handed to a new observer; an event already sent is not. */
        private int seenAtStart() {
            return version > 0 && !lastIsEvent ? version - 1 : version;
        }

        private void observeFrom(LifecycleOwner owner, Observer<? super T> observer, int seen) {
            Subscription<T> subscription = newSubscription(owner, observer, seen);
            if (subscription != null) {
                super.observe(owner, subscription);
            }
        }

        /** Adds the observer (the values sent from now on): at once on the main thread, else through the main looper. */
        @Override
        public void observeForever(@NonNull Observer<? super T> observer) {
            Subscription<T> subscription = newSubscription(null, observer, seenAtStart());
            if (subscription == null) {
                return;
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.observeForever(subscription);
            } else {
                new android.os.Handler(Looper.getMainLooper()).post(() -> super.observeForever(subscription));
            }
        }

        /** Removes the caller's observer (each of its subscriptions), or one subscription. */
        @Override
        public void removeObserver(@NonNull Observer<? super T> observer) {
            java.util.List<Subscription<T>> removed;
            synchronized (subscriptions) {
                if (observer instanceof Subscription) {
                    java.util.List<Subscription<T>> of = subscriptions.get(((Subscription<T>) observer).observer);
                    if (of != null) {
                        of.remove(observer);
                        if (of.isEmpty()) {
                            subscriptions.remove(((Subscription<T>) observer).observer);
                        }
                    }
                    removed = java.util.Collections.singletonList((Subscription<T>) observer);
                } else {
                    removed = subscriptions.remove(observer);
                }
            }
            if (removed == null) {
                super.removeObserver(observer);
                return;
            }
            for (Subscription<T> subscription : removed) {
                super.removeObserver(subscription);
            }
        }

        /** A new subscription of observer for owner (null: forever) that has seen values up to seen; null when it already has one, as LiveData adds an observer once. */
        private Subscription<T> newSubscription(LifecycleOwner owner, Observer<? super T> observer, int seen) {
            Subscription<T> subscription = new Subscription<>(this, owner, observer, seen);
            synchronized (subscriptions) {
                java.util.List<Subscription<T>> of = subscriptions.get(observer);
                if (of == null) {
                    of = new java.util.ArrayList<>();
                    subscriptions.put(observer, of);
                }
                for (Subscription<T> each : of) {
                    if (each.owner == owner) {
                        return null;
                    }
                }
                of.add(subscription);
            }
            return subscription;
        }

        /** One subscription: hands its observer the values carried after it began. */
        private static final class Subscription<T> implements Observer<T> {
            final BusLiveData<T> channel;
            final LifecycleOwner owner;
            final Observer<? super T> observer;
            private int seen;

            Subscription(BusLiveData<T> channel, LifecycleOwner owner, Observer<? super T> observer, int seen) {
                this.channel = channel;
                this.owner = owner;
                this.observer = observer;
                this.seen = seen;
            }

            @Override
            public void onChanged(T value) {
                if (channel.version > seen) {
                    seen = channel.version;
                    observer.onChanged(value);
                }
            }
        }

        /** Sends the value as an event: at once on the main thread, else through the main looper. */
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                sendEvent(value);
            } else {
                new android.os.Handler(Looper.getMainLooper()).post(() -> sendEvent(value));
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
            observeFrom(owner, observer, version);
        }

        /** Sends the value through the main looper once the delay (milliseconds) has passed. */
        public void postDelay(T value, long delayMillis) {
            new android.os.Handler(Looper.getMainLooper()).postDelayed(() -> sendEvent(value), delayMillis);
        }
    }
}
