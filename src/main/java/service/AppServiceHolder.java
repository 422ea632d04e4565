package service;

import android.app.PendingIntent;
import android.content.Context;
import android.text.Spannable;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

import app.notification.convert.NotificationConfig;
import imageloader.AvatarImageLoader;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import navigation.ChatNavigator;

/**
 * The app's IM settings: what the IM manager sets at start (image loader, read receipt types,
 * push switch, user info in messages) and what notifications and lists read back, with the
 * summaries written through the chat navigator.
 */
public class AppServiceHolder {

    private static final AppServiceHolder INSTANCE = new AppServiceHolder();

    private ChatNavigator navigator;
    private AvatarImageLoader imageLoader = new AvatarImageLoader();
    private PendingIntent pendingIntent;
    private Set<Conversation.ConversationType> readReceiptTypes =
            Collections.unmodifiableSet(EnumSet.of(Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP));
    private boolean pushSwitch = true;
    private boolean messageAttachedUserInfo;
    private NotificationConfig.SoundMode soundMode = NotificationConfig.SoundMode.Sound;

    public static AppServiceHolder getInstance() {
        return INSTANCE;
    }

    public static void setNavigator(ChatNavigator navigator) {
        INSTANCE.navigator = navigator;
    }

    private ChatNavigator navigator() {
        return navigator != null ? navigator : ChatNavigator.getInstance();
    }

    public AvatarImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setAvatarLoader(AvatarImageLoader loader) {
        if (loader != null) {
            this.imageLoader = loader;
        }
    }

    /**
     * An intent every notification opens instead of its conversation; null unless one is set.
     */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    /**
     * The conversation types that send and show read receipts.
     */
    public void setConversationTypes(Conversation.ConversationType[] types) {
        EnumSet<Conversation.ConversationType> set = EnumSet.noneOf(Conversation.ConversationType.class);
        if (types != null) {
            for (Conversation.ConversationType type : types) {
                if (type != null) {
                    set.add(type);
                }
            }
        }
        readReceiptTypes = Collections.unmodifiableSet(set);
    }

    public boolean isReadReceiptEnabled(Conversation.ConversationType type) {
        return type != null && readReceiptTypes.contains(type);
    }

    public boolean hasReadReceipts() {
        return !readReceiptTypes.isEmpty();
    }

    public void setPushSwitch(boolean on) {
        this.pushSwitch = on;
    }

    public boolean isPushSwitchOn() {
        return pushSwitch;
    }

    /**
     * Whether sent messages carry the sender's user info.
     */
    public void setMessageAttachedUserInfo(boolean attached) {
        this.messageAttachedUserInfo = attached;
    }

    public boolean isMessageAttachedUserInfo() {
        return messageAttachedUserInfo;
    }

    /**
     * What a message in the open conversation does when the app is in front.
     */
    public NotificationConfig.SoundMode getSoundMode() {
        return soundMode;
    }

    public Spannable getMessageSummary(Context context, MessageContent content, Message message) {
        return navigator().buildSummary(context, content, message);
    }

    public Spannable getMessageSummary(Context context, MessageContent content, Message message, boolean singleLine) {
        return navigator().buildSummary(context, content, message, singleLine);
    }

    public Spannable getMessageSummary(Context context, MessageContent content, Conversation conversation) {
        return navigator().buildSummary(context, content, conversation);
    }

    /**
     * The message's summary; the providers write user names as the user has them.
     */
    public Spannable getConvertUserNameMessageSummary(Context context, Message message) {
        return navigator().buildSummary(context, message.getContent(), message);
    }

    /**
     * Whether the message actions that quote a message (reply menu entries, swipe to reply) are on.
     * Nothing in the app turns them off, so they always are.
     */
    public boolean isEnabled() {
        return true;
    }

    /** Encoder bitrate (bit/s) of an ordinary voice message recorded at 8 kHz (AMR narrow band). */
    public int getLowBitrate() {
        return 7950;
    }

    /** Encoder bitrate (bit/s) of an ordinary voice message recorded at 16 kHz (AMR wide band). */
    public int getNormalBitrate() {
        return 12650;
    }

    /** Encoder bitrate (bit/s) of a high-quality voice message. */
    public int getHighBitrate() {
        return 32000;
    }

    /** The voice message quality the recorder's container follows: the IM manager's voice message type. */
    public com.qualatec.imkit.manager.IMCenter.VoiceMessageType getVoiceQuality() {
        return com.qualatec.imkit.manager.IMCenter.getInstance().getVoiceMessageType();
    }
}
