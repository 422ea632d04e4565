package plugin;

import static org.junit.Assert.assertEquals;

import app.forward.DefaultConversationListener;
import conversation.plugin.ConversationPluginProvider;

import java.util.List;

import org.junit.Test;

/**
 * The conversation panel asks providers in registry order: higher priority first.
 */
public class PluginRegistryOrderTest {

    @Test
    public void providersAreKeptInDescendingPriority() {
        PluginProvider defaults = new DefaultConversationListener();
        PluginProvider groupCall = new ConversationPluginProvider();
        PluginRegistry.getInstance().register(defaults);
        PluginRegistry.getInstance().register(groupCall);
        PluginRegistry.getInstance().register(defaults);

        List<PluginProvider> providers = PluginRegistry.getInstance().getPluginProviders(true);
        assertEquals(2, providers.size());
        assertEquals(groupCall, providers.get(0));
        assertEquals(defaults, providers.get(1));
    }
}
