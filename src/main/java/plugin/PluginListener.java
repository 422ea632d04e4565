package plugin;

import android.content.Context;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

/**
 * Watches the conversation input: messages it creates and the plugins it loads.
 */
public interface PluginListener {

    /**
     * A message was built from the input, before it is sent.
     */
    void onMessageCreated(Message message);

    /**
     * The panel has loaded its plugins; the list is the live one, so changes to it are shown.
     */
    void onPluginsLoaded(Context context, Conversation.ConversationType conversationType, String targetId, List<ConversationPlugin> plugins);
}
