package plugin;

/**
 * Ordering of plugin providers.
 */
public final class CompareUtils {

    private CompareUtils() {
    }

    /**
     * Orders by descending priority: a provider with priority 49 sorts ahead of one with 45.
     * Equal priorities return 0.
     */
    public static int compare(PluginProvider provider, PluginProvider other) {
        return Integer.compare(other.getPriority(), provider.getPriority());
    }
}
