/*
 * Supplies conversation extension plugins at a fixed priority of 49. For group conversations it
 * returns a new list holding a group-call plugin and a poll plugin built with the target id; every
 * other conversation type gets an empty list. The connect, disconnect and init callbacks do
 * nothing.
 */
package conversation.plugin;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import plugin.CompareUtils;
import plugin.ConversationPlugin;
import plugin.PluginProvider;

public class ConversationPluginProvider implements PluginProvider {

    @Override
    public int getPriority() {
        return 49;
    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String targetId, String channelId) {
        List<ConversationPlugin> plugins = new ArrayList<>();
        // conversationType must not be null, since equals is called on it.
        if (conversationType.equals(Conversation.ConversationType.GROUP)) {
            plugins.add(new GroupCallPlugin());
            plugins.add(new PollPlugin(targetId));
        }
        return plugins;
    }

    @Override
    public void onConnect(String s) {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onInit(Context context, String s) {

    }

    @Override
    public int compareTo( PluginProvider pluginProvider) {
        // Ordering is handed to CompareUtils; nothing is compared here.
        return CompareUtils.compare(this, pluginProvider);
    }
}
