/*
 * Plugs the contact card feature into the conversation plugin system. The constructor stores the
 * given UserInfoLoader in ManagerHolder, which ContactCardPlugin checks before opening its picker.
 * It also keeps a callback that onInit hands to each message and item provider it registers.
 * getPlugins offers one new ContactCardPlugin for every conversation type except SYSTEM and
 * RTC_ROOM. compareTo orders providers by descending priority.
 */
package contactcard.plugin;

import android.content.Context;

import app.contact2.ContactActionListener;
import app.chat.provider.ContactCardProvider;
import app.chat.provider.ContactMessageProvider;
import app.docmessage.ContactCardMessageItemProvider;
import app.docmessage.ContactMessageItemProvider;
import app.manager.ManagerHolder;

import navigation.ChatNavigator;

import com.qualatec.imkit.manager.UserInfoLoader;
import com.qualatec.protocol.im.message.contact.ContactMessage;

import plugin.ConversationPlugin;
import plugin.PluginProvider;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ContactPluginProvider implements PluginProvider {

    /**
     * Shared by all four providers registered in onInit.
     */
    public ContactActionListener callback;

    public ContactPluginProvider(UserInfoLoader manager, ContactActionListener callback) {
        // Overwrites any manager set earlier, so the most recently constructed provider wins.
        ManagerHolder.getInstance().setManager(manager);

        this.callback = callback;
    }


    @Override
    public int getPriority() {
        // Fixed priority used by compareTo.
        return 45;
    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType type, String targetId, String orgId) {
        List<ConversationPlugin> plugins = new ArrayList<>();
        // SYSTEM and RTC_ROOM conversations get an empty list, so no card entry appears there.
        if (!type.equals(Conversation.ConversationType.SYSTEM) && !type.equals(Conversation.ConversationType.RTC_ROOM)) {
            plugins.add(new ContactCardPlugin());//名片
        }
        return plugins;
    }

    @Override
    public int compareTo(PluginProvider o) {
        final int p1 = this.getPriority();
        final int p2 = o.getPriority();
        if (p1 == p2) {
            return 0;
        } else {
            if (p1 < p2) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @Override
    public void onConnect(String token) {

    }

    @Override
    public void onInit(Context context, String s) {
        // The message type is registered with the IM client before any providers are added.
        RongIMClient.registerMessageType(ContactMessage.class);
        // Two registration paths are used: the provider manager gets the message and card
        // providers, and the item-provider list gets their item counterparts.
        ChatNavigator.getInstance().getProviderManager().register(new ContactMessageProvider(callback));
        ChatNavigator.getInstance().getProviderManager().register(new ContactCardProvider(callback));
        ChatNavigator.getItemProviders().add(new ContactMessageItemProvider(callback));
        ChatNavigator.getItemProviders().add(new ContactCardMessageItemProvider(callback));
    }

    @Override
    public void onDisconnect() {

    }
}
