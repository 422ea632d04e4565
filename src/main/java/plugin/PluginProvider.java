package plugin;

import android.content.Context;

import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * A module that contributes plugins to the conversation panel. Providers are ordered by
 * {@link #getPriority()}, higher first (see {@link CompareUtils#compare}).
 */
public interface PluginProvider extends Comparable<PluginProvider> {

    int getPriority();

    /**
     * Called once when the provider is registered with an initialised {@link PluginRegistry}.
     */
    void onInit(Context context, String appKey);

    void onConnect(String userId);

    void onDisconnect();

    /**
     * @return the plugins for this conversation; may be null or empty
     */
    List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String targetId, String channelId);
}
