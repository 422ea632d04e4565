package app.forward;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.List;

import plugin.CompareUtils;
import plugin.ConversationPlugin;
import plugin.PluginProvider;

/**
 * Provider with priority 0 that adds no conversation plugins and does nothing on connect, update
 * or disconnect.
 */
public class DefaultConversationListener implements PluginProvider {
    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String targetId, String channelId) {
        return null;
    }

    @Override
    public void onConnect(Context context, String userId) {

    }

    @Override
    public void onUpdate(String userId) {

    }

    @Override
    public void onDisconnect() {

    }

    /**
     * Both overloads use CompareUtils, so ordering is the same whether the other side is typed as
     * a provider or a plain object.
     */
    @Override
    public int compareTo(PluginProvider iPlugin) {
        return CompareUtils.compareWithProvider(this, iPlugin);
    }

    @Override
    public int compareTo(Object obj) {
        return CompareUtils.compareWithObject(this, obj);
    }
}
