package com.qualatec.im.feature.reference;

import android.content.Context;

import app.menu.ProviderManager;
import bus.LiveDataBus;
import com.qualatec.im.conversation.R;

import draft.DraftMessageTask;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ReferenceMessage;

import java.util.List;

import plugin.CompareUtils;
import plugin.ConversationPlugin;
import plugin.PluginProvider;

/**
 * Keeps the message that the input bar currently quotes, and records it per conversation as the
 * conversation's draft (its UId, through {@link DraftMessageTask}) so that the quote can be found
 * again. Registered in the plugin registry so that a disconnect drops the quote.
 */
public class ReferenceMessageManager implements PluginProvider {

    private static final ReferenceMessageManager INSTANCE = new ReferenceMessageManager();

    private final DraftMessageTask draftMessageTask = new DraftMessageTask();

    private volatile Message referenceMessage;

    private ReferenceMessageManager() {
    }

    public static ReferenceMessageManager getInstance() {
        return INSTANCE;
    }

    /** The quoted message, or null when nothing is quoted. */
    public Message getReferenceMessage() {
        return referenceMessage;
    }

    public void setReferenceMessage(Message message) {
        referenceMessage = message;
    }

    /** The quoted message, as the reference provider hands it out. */
    public Message getReferMessage() {
        return referenceMessage;
    }

    /** Quotes the message. */
    public void addReference(Message message) {
        referenceMessage = message;
    }

    /** Records the quoted message's UId as the conversation's draft. */
    public void addReferenceWithConversation(String messageUid, String channelId, String targetId, Conversation.ConversationType conversationType) {
        draftMessageTask.saveDraft(messageUid, channelId, targetId, conversationType);
    }

    /** Drops the quote (its message was sent) and the conversation's recorded draft. */
    public void clearReferenceMessage(String channelId, String targetId, Conversation.ConversationType conversationType) {
        referenceMessage = null;
        draftMessageTask.deleteDraft(channelId, targetId, conversationType);
    }

    /**
     * Brings the conversation's recorded draft in line with the current quote: the quoted UId,
     * or no draft when nothing is quoted.
     */
    public void syncConversation(String targetId, String channelId, Conversation.ConversationType conversationType) {
        Message message = referenceMessage;
        if (message == null) {
            draftMessageTask.deleteDraft(channelId, targetId, conversationType);
        } else {
            draftMessageTask.saveDraft(message.getUId(), channelId, targetId, conversationType);
        }
    }

    /** The reference content that quotes the message (null when it has no content). */
    public ReferenceMessage buildReferenceMessage(Message message) {
        return ReferenceMessage.obtainMessage(message.getSenderUserId(), message.getContent(),
                message.getUId(), message.getTargetId(), message.getConversationType());
    }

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

    /** A quote does not outlive the connection of its user. */
    @Override
    public void onDisconnect() {
        referenceMessage = null;
    }

    @Override
    public List<ConversationPlugin> getPlugins(Context context, Conversation.ConversationType conversationType, String targetId, String channelId) {
        return null;
    }

    @Override
    public int compareTo(PluginProvider pluginProvider) {
        return CompareUtils.compare(this, pluginProvider);
    }

    /**
     * The "quote" menu item (id 1): quotes the message in the input bar by posting it under
     * "key_reference_message", as the message list's own reply gesture does.
     */
    public ProviderManager getReferenceItem() {
        return new ProviderManager.Builder()
                .setTitle(R.string.rc_dialog_item_message_reference)
                .setId(1)
                .setIcon(R.drawable.kit_ic_quick_reference)
                .setAction((context, uiMessage) -> {
                    LiveDataBus.get().with("key_reference_message").post(uiMessage.getMessage());
                    return true;
                })
                .setPriority(100)
                .build();
    }
}
