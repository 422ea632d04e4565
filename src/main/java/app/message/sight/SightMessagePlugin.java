/*
 * A plugin provider whose only effect is registering SightMessage with IMCenter during onInit. Its
 * connect and disconnect hooks are empty, and it contributes no conversation plugins.
 */
package app.message.sight;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qualatec.imkit.manager.IMCenter;

import io.rong.imlib.model.Conversation;
import io.rong.message.SightMessage;

import java.util.List;

import plugin.CompareUtils;
import plugin.ConversationPlugin;
import plugin.PluginProvider;

public class SightMessagePlugin implements PluginProvider {
    @Override
    public void onConnect(String userId) {
    }

    @Override
    public void onDisconnect() {
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public void onInit(Context context, String appKey) {
        IMCenter.getInstance().registerMessageType(SightMessage.class);
    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String targetId, String channelId) {
        // Returns null rather than an empty list, so callers have to handle null.
        return null;
    }

    @Override
    public int compareTo(@NonNull PluginProvider pluginProvider) {
        // Ordering is delegated to CompareUtils; this provider reports priority 0.
        return CompareUtils.compare(this, pluginProvider);
    }
}
