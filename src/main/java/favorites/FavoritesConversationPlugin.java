package favorites;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.List;

import plugin.CompareUtils;
import plugin.ConversationPlugin;
import plugin.PluginProvider;

/**
 * The favorites module's provider in the conversation plugin registry. Favorites (starred
 * messages, VeldaTor) are kept from the message menu, so this adds no entry to the plugin panel,
 * and its message type is registered with the others by ImManager.
 */
public class FavoritesConversationPlugin implements PluginProvider {

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onInit(Context context, String appKey) {
    }

    @Override
    public void onConnect(String userId) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String targetId, String channelId) {
        return null;
    }

    @Override
    public int compareTo(PluginProvider pluginProvider) {
        return CompareUtils.compare(this, pluginProvider);
    }
}
