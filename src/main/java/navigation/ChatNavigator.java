package navigation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import androidx.collection.SparseArrayCompat;

import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.imkit.model.UiMessage;

import java.util.ArrayList;
import java.util.List;

import app.chat.provider.CombineMessageProvider;
import app.chat.provider.DisappearingNoticeProvider;
import app.chat.provider.DocsFileMessageProvider;
import app.chat.provider.E2eeDecryptMessageProvider;
import app.chat.provider.FileMessageProvider;
import app.chat.provider.GifMessageItemProvider;
import app.chat.provider.GroupNotificationItemProvider;
import app.chat.provider.HQVoiceMessageProvider;
import app.chat.provider.HistoryDividerMessageProvider;
import app.chat.provider.PinnedMessageProvider;
import app.chat.provider.GroupAnnouncementProvider;
import app.chat.provider.OrgJoinRequestProvider;
import app.chat.provider.CalendarNotificationItemProvider;
import app.chat.provider.BeemNotifyItemProvider;
import app.chat.provider.OfficialOpNotificationProvider;
import app.chat.provider.ImageMessageItemProvider;
import app.chat.provider.InformationNotificationItemProvider;
import app.chat.provider.LocationMessageItemProvider;
import app.chat.provider.RecallNotificationItemProvider;
import app.chat.provider.ReplyButtonItemProvider;
import app.chat.provider.ReplyListMessageProvider;
import app.chat.provider.ReplyMessageProvider;
import app.chat.provider.RobotMessageProvider;
import app.chat.provider.SightMessageItemProvider;
import app.chat.provider.SnapContentProvider;
import app.chat.provider.SnapExpiredMessageProvider;
import app.chat.provider.SnapGifMessageProvider;
import app.chat.provider.SnapImageProvider;
import app.chat.provider.SnapSightProvider;
import app.chat.provider.StickerMessageProvider;
import app.chat.provider.TemplateMessageItemProvider;
import app.chat.provider.TextMessageItemProvider;
import app.chat.provider.VerCodeMessageProvider;
import app.chat.provider.VoiceMessageItemProvider;
import app.conversationlist2.EncryptedConversationProvider;
import app.evmeza.EvmeZaItemProvider;
import app.conversationlist2.GroupConversationProvider;
import app.conversationlist2.OfficialAccountProvider;
import app.conversationlist2.PrivateConversationProvider;
import app.pipeline.MessagePipeline;
import com.qualatec.im.conversation.messgelist.provider.CallEndMessageItemProvider;
import com.qualatec.im.conversation.messgelist.provider.VoteMessageItemProvider;
import app.chat.provider.MeetingInviteMessageProvider;
import app.chat.provider.OfficialCardProvider;
import com.qualatec.im.feature.reference.*;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import listener.ConversationClickListener;
import message.MessageProvider;
import message.ProviderRegistry;
import service.AppServiceHolder;

/**
 * The chat settings centre: the message providers of the message list (which also write the
 * summaries), the providers of the conversation list and of the starred-message list, the click
 * listener the app sets, and the chat switches.
 */
public class ChatNavigator {

    private static volatile ChatNavigator instance;

    private final ProviderRegistry<UiMessage> messageProviders = new ProviderRegistry<>();
    private final ProviderRegistry<BaseUiConversation> conversationProviders = new ProviderRegistry<>();
    private final List<MessageProvider<UiMessage>> itemProviders = new ArrayList<>();
    private ProviderRegistry<UiMessage> starredProviders;
    private ConversationClickListener conversationClickListener;
    private boolean typingEnabled = true;
    private boolean remindEnabled = true;

    /**
     * The conversation list starts with the row providers of the built-in conversation types.
     */
    private ChatNavigator() {
        conversationProviders.register(new PrivateConversationProvider());
        conversationProviders.register(new GroupConversationProvider());
        conversationProviders.register(new EncryptedConversationProvider());
        conversationProviders.register(new OfficialAccountProvider());
        // The message list's rows of the built-in message types (getItemType asks the newest first).
        messageProviders.register(new TextMessageItemProvider());
        messageProviders.register(new ImageMessageItemProvider());
        messageProviders.register(new GifMessageItemProvider());
        messageProviders.register(new SightMessageItemProvider());
        messageProviders.register(new VoiceMessageItemProvider());
        messageProviders.register(new HQVoiceMessageProvider());
        messageProviders.register(new FileMessageProvider());
        messageProviders.register(new DocsFileMessageProvider());
        messageProviders.register(new LocationMessageItemProvider());
        messageProviders.register(new StickerMessageProvider());
        messageProviders.register(new CombineMessageProvider());
        messageProviders.register(new VoteMessageItemProvider());
        messageProviders.register(new MeetingInviteMessageProvider());
        messageProviders.register(new OfficialCardProvider());
        messageProviders.register(new InformationNotificationItemProvider());
        messageProviders.register(new GroupNotificationItemProvider());
        messageProviders.register(new RecallNotificationItemProvider());
        messageProviders.register(new DisappearingNoticeProvider());
        messageProviders.register(new SnapImageProvider());
        messageProviders.register(new SnapGifMessageProvider());
        messageProviders.register(new SnapSightProvider());
        messageProviders.register(new SnapExpiredMessageProvider());
        messageProviders.register(new HistoryDividerMessageProvider());
        messageProviders.register(new PinnedMessageProvider());
        messageProviders.register(new GroupAnnouncementProvider());
        messageProviders.register(new OrgJoinRequestProvider());
        messageProviders.register(new CalendarNotificationItemProvider());
        messageProviders.register(new BeemNotifyItemProvider());
        messageProviders.register(new OfficialOpNotificationProvider());
        messageProviders.register(new CallEndMessageItemProvider());
        messageProviders.register(new E2eeDecryptMessageProvider());
        messageProviders.register(new ReplyMessageProvider());
        messageProviders.register(new ReplyListMessageProvider());
        messageProviders.register(new ReplyButtonItemProvider());
        messageProviders.register(new TemplateMessageItemProvider());
        messageProviders.register(new RobotMessageProvider());
        // After TextMessageItemProvider: asked first, it takes only an official account's code texts.
        messageProviders.register(new VerCodeMessageProvider());
        // A run of pictures and clips from one sender, grouped in one row (MessageCluster).
        messageProviders.register(new EvmeZaItemProvider());
        // A quoted reply: one row provider for each content type a reply quotes.
        messageProviders.register(new TextReferenceBinder());
        messageProviders.register(new ReferenceImageProvider());
        messageProviders.register(new ReferenceGifProvider());
        messageProviders.register(new ReferenceVideoItem());
        messageProviders.register(new ReferenceStickerItem());
        messageProviders.register(new ReferenceLocationProvider());
        messageProviders.register(new FileReferenceBinder());
        messageProviders.register(new DocsFileReferenceBinder());
        messageProviders.register(new ContactReferenceBinder());
        messageProviders.register(new ReferenceContactProvider());
        messageProviders.register(new ReferenceContactCardProvider());
        messageProviders.register(new ReferenceCommonItem());
        messageProviders.register(new ReferenceReplyItem());
    }

    public static ChatNavigator getInstance() {
        if (instance == null) {
            synchronized (ChatNavigator.class) {
                if (instance == null) {
                    instance = new ChatNavigator();
                }
            }
        }
        return instance;
    }

    /**
     * The navigator the app hands to AppServiceHolder at start; there is one per process.
     */
    public static ChatNavigator create() {
        return getInstance();
    }

    /**
     * Providers of the starred-message list, added by plugins next to their message providers (before the list
     * first opens).
     */
    public static List<MessageProvider<UiMessage>> getItemProviders() {
        return getInstance().itemProviders;
    }

    /**
     * The starred-message list's own row kinds: MessagePipeline's providers, then those the plugins added
     * (getItemProviders), made when the list first asks.
     */
    public synchronized ProviderRegistry<UiMessage> getStarredProviderManager() {
        if (starredProviders == null) {
            starredProviders = new MessagePipeline.Registrar().getDispatcher();
            for (MessageProvider<UiMessage> provider : itemProviders) {
                starredProviders.register(provider);
            }
        }
        return starredProviders;
    }

    /**
     * Providers of the message list; each one also writes the summary of the content it handles.
     */
    public ProviderRegistry<UiMessage> getProviderManager() {
        return messageProviders;
    }

    /**
     * Providers of the conversation list rows.
     */
    public ProviderRegistry<BaseUiConversation> getProviderRegistry() {
        return conversationProviders;
    }

    public ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }

    public void setConversationClickListener(ConversationClickListener listener) {
        this.conversationClickListener = listener;
    }

    /**
     * Read receipts are on when AppServiceHolder has them on for any conversation type.
     */
    public boolean isReadReceiptEnabled() {
        return AppServiceHolder.getInstance().hasReadReceipts();
    }

    public boolean isPrivateReadReceiptEnabled() {
        return AppServiceHolder.getInstance().isReadReceiptEnabled(Conversation.ConversationType.PRIVATE);
    }

    /**
     * Sound and vibration for new messages in the open conversation.
     */
    public boolean isRemindEnabled() {
        return remindEnabled;
    }

    /**
     * Sending and showing the "typing" status.
     */
    public boolean isTypingEnabled() {
        return typingEnabled;
    }

    public Spannable buildSummary(Context context, MessageContent content, Message message) {
        return buildSummary(context, content, message, false);
    }

    /**
     * @param singleLine line breaks become spaces, for places that show one line
     */
    public Spannable buildSummary(Context context, MessageContent content, Message message, boolean singleLine) {
        if (message == null) {
            return summarize(context, content, null, null, null, singleLine);
        }
        return summarize(context, content, message.getConversationType(), message.getTargetId(), message.getChannelId(), singleLine);
    }

    public Spannable buildSummary(Context context, MessageContent content, Conversation conversation) {
        if (conversation == null) {
            return summarize(context, content, null, null, null, false);
        }
        return summarize(context, content, conversation.getConversationType(), conversation.getTargetId(), conversation.getChannelId(), false);
    }

    /**
     * The newest registered provider that supports the content writes the summary, as the
     * registry's getItemType picks the newest for a row. No provider, or no content, gives "".
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Spannable summarize(Context context, MessageContent content, Conversation.ConversationType type,
                                String targetId, String channelId, boolean singleLine) {
        if (content == null) {
            return new SpannableString("");
        }
        SnapContentProvider provider = null;
        SparseArrayCompat<MessageProvider<UiMessage>> providers = messageProviders.getProviders();
        for (int i = providers.size() - 1; i >= 0; i--) {
            MessageProvider<UiMessage> p = providers.valueAt(i);
            if (p instanceof SnapContentProvider && ((SnapContentProvider) p).isSupported(content)) {
                provider = (SnapContentProvider) p;
                break;
            }
        }
        if (provider == null) {
            return new SpannableString("");
        }
        Spannable summary = provider.buildPreview(context, content, type, targetId, channelId);
        if (summary == null) {
            return new SpannableString("");
        }
        if (!singleLine) {
            return summary;
        }
        SpannableStringBuilder oneLine = new SpannableStringBuilder(summary);
        for (int i = 0; i < oneLine.length(); i++) {
            if (oneLine.charAt(i) == '\n') {
                oneLine.replace(i, i + 1, " ");
            }
        }
        return oneLine;
    }
}
