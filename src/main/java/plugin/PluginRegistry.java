package plugin;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the conversation plugin providers, ordered by priority, and the plugin listeners.
 */
public class PluginRegistry {

    private static final PluginRegistry INSTANCE = new PluginRegistry();

    private static String appKey;

    private Context context;

    private final List<PluginProvider> providers = new ArrayList<>();

    private final List<PluginListener> listeners = new CopyOnWriteArrayList<>();

    private PluginRegistry() {
    }

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void init(Context context) {
        INSTANCE.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Registers the providers declared as {@code META-INF/services/plugin.PluginProvider}.
     */
    public static void loadPlugins() {
        for (PluginProvider provider : ServiceLoader.load(PluginProvider.class)) {
            INSTANCE.register(provider);
        }
    }

    /**
     * Adds the provider once, keeps the providers in priority order and, when the registry is
     * initialised, lets the provider initialise itself.
     */
    public void register(PluginProvider provider) {
        if (provider == null) {
            return;
        }
        synchronized (providers) {
            if (providers.contains(provider)) {
                return;
            }
            providers.add(provider);
            Collections.sort(providers);
        }
        if (context != null) {
            provider.onInit(context, appKey);
        }
    }

    /**
     * @param copy true for a snapshot that later registrations don't change
     */
    public List<PluginProvider> getPluginProviders(boolean copy) {
        synchronized (providers) {
            return copy ? new ArrayList<>(providers) : providers;
        }
    }

    public void addListener(PluginListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<PluginListener> getPluginListeners() {
        return listeners;
    }
}
