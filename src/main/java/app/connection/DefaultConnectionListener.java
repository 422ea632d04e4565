/*
 * Acts as a do-nothing PluginProvider: the connect, init and disconnect callbacks ignore their
 * arguments, it reports priority zero, and it offers no conversation plugins, while ordering
 * against other providers is delegated to CompareUtils.
 */
package app.connection;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.List;

import plugin.CompareUtils;
import plugin.PluginProvider;
import plugin.ConversationPlugin;

/**
 * 描述: 默认的消息链接监听器
 */
public class DefaultConnectionListener implements PluginProvider {

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onConnect(String channelId) {

    }

    @Override
    public void onInit(Context context, String groupSecret) {

    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String targetId, String channelId) {
        // Returns null rather than an empty list, so any caller iterating the result needs a null
        // check.
        return null;
    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public int compareTo(PluginProvider plugin) {
        return CompareUtils.compare(this, plugin);
    }
}
