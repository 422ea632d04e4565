/*
 * Supplies the quick-meeting plugin to conversation screens. getPlugins builds a new list on every
 * call and adds one QuickMeetPlugin only for group conversations while the user is in work mode.
 * The init, connect and disconnect hooks do nothing.
 */
package conversation.plugin2;

import android.content.Context;

import com.qualatec.baselib.common.sp.UserChatModeManager;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import plugin.CompareUtils;
import plugin.ConversationPlugin;
import plugin.PluginProvider;

/**
 * 快捷会议
 *
 */
public class QuickMeetProvider implements PluginProvider {

    @Override
    public int getPriority() {
        return 48;
    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String s, String s1) {
        List<ConversationPlugin> plugins = new ArrayList<>();
        // conversationType must not be null, because equals is called on it; any other
        // conversation type, or a user outside work mode, gets an empty list.
        if (conversationType.equals(Conversation.ConversationType.GROUP) && UserChatModeManager.getInstance().isUserWorkMode()) {
            plugins.add(new QuickMeetPlugin());
        }
        return plugins;
    }

    @Override
    public void onInit(Context context, String s) {

    }

    @Override
    public void onConnect(String s) {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public int compareTo(PluginProvider pluginProvider) {
        return CompareUtils.compare(this, pluginProvider);
    }
}
