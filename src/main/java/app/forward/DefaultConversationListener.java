/*
 * Plugin provider that adds nothing: priority 0, no plugins (getPlugins returns null rather than
 * an empty list) and empty init, connect and disconnect hooks, while its ordering against other
 * providers is left to CompareUtils.compare.
 */
package app.forward;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.List;

import plugin.CompareUtils;
import plugin.ConversationPlugin;
import plugin.PluginProvider;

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
    public void onInit(Context context, String userId) {

    }

    @Override
    public void onConnect(String userId) {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public int compareTo(PluginProvider iPlugin) {
        return CompareUtils.compare(this, iPlugin);
    }
}
