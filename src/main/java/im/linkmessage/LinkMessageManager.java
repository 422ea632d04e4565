/*
 * Keeps a local index of messages that carry links, driven by IM events. Received and sent
 * messages pass a filter on the caller's thread: non-null content, a target that is not a robot, a
 * supported conversation type and a supported content type. The link check and the insert then run
 * on a background thread through LinkMessageStore. Recall and delete events remove index rows the
 * same way. History lists are indexed in one batch, either inline or after moving off the main
 * thread. One shared instance is registered with IMCenter and BaseIM, so registration and removal
 * act on the same listener object.
 */
package im.linkmessage;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.db.dbentity.MessageWithLinkEntity;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.RecallEvent;
import com.qualatec.protocol.model.event.SendEvent;
import com.qualatec.protocol.model.event.SendMediaEvent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import app.robot.RobotInfoCache;
import app.util5.TaskExecutor;
import app.util5.TextUtil;

/**
 * Holds no state of its own, so one instance can serve all three listener interfaces at once.
 */
public class LinkMessageManager implements OnReceiveMessageListener, RongIMClient.OnRecallMessageListener, MessageEventListener {


    public static LinkMessageManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is built when this holder class is first initialized, and the JVM makes that
     * initialization thread-safe.
     */
    public static class InstanceHolder {
        public static final LinkMessageManager INSTANCE = new LinkMessageManager();

        public static LinkMessageManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Pair with unregisterListeners; removal works because both methods pass the same singleton.
     */
    public void registerListeners() {
        IMCenter.getInstance().addOnReceiveMessageListener(this);
        IMCenter.getInstance().addOnRecallMessageListener(this);
        BaseIM.getInstance().addMessageEventListener(this);
    }

    public void unregisterListeners() {
        IMCenter.getInstance().removeOnReceiveMessageListener(this);
        IMCenter.getInstance().removeOnRecallMessageListener(this);
        BaseIM.getInstance().removeMessageEventListener(this);
    }

    /**
     * Only the first element's conversation type and target are checked, so the whole list is
     * accepted or rejected on that one message. A null first element skips the check entirely.
     */
    public void checkHistoryMessage(List<UiMessage> messageList) {
        Logger.get().d("HasLinkMessageManager", "checkHistoryMessage ");
        if (messageList == null || messageList.isEmpty()) {
            return;
        }
        if (messageList.get(0) != null) {
            Message message = messageList.get(0).getMessage();
            if (!isSupportedConversation(message.getConversationType()) || isTargetHidden(message)) {
                return;
            }
        }
        // The copy keeps the background pass apart from any later changes the caller makes to its
        // own list.
        ArrayList<UiMessage> copyList = new ArrayList<>(messageList);
        // On the main thread the database work is handed to a background thread. On any other
        // thread it runs inline on the current thread.
        if (TaskExecutor.getInstance().isMainThread()){
            TaskExecutor.getInstance().runInBackground(() -> insertBatchMessagesAsync(copyList));
        }else {
            insertBatchMessages(copyList);
        }

    }

    /**
     * Any other conversation type, including null, gives false, because equals is called on the
     * constants.
     */
    private boolean isSupportedConversation(Conversation.ConversationType type) {
        return Conversation.ConversationType.GROUP.equals(type)
                || Conversation.ConversationType.PRIVATE.equals(type)
                || Conversation.ConversationType.OFFICIAL_ACCOUNT.equals(type)
                || Conversation.ConversationType.E2EE.equals(type);
    }

    @Override
    public void onDeleteMessage(DeleteEvent event) {
        handleDeleteEvent(event);
    }

    @Override
    public void onRecallEvent(RecallEvent event) {
        // The enum type is reduced to its int value to match the store's signature.
        deleteRecalledMessageAsync(event.getConversationType().getValue(), event.getTargetId(), event.getChannelId(), event.getMessageUid());
    }

    @Override
    public void onSendMessage(SendEvent event) {
        addSendMessage(event);
    }

    @Override
    public void onSendMediaMessage(SendMediaEvent event) {
        addSendMediaMessage(event);
    }

    @Override
    public void onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        addMessageIfAvailable(message);
    }

    @Override
    public boolean onMessageRecalled(Message recalledMessage,
                                     RecallNotificationMessage recallInfo) {
        // Only the recalled message is used; the deletion is queued and this callback does not
        // wait for it.
        deleteRecallFromDb(recalledMessage);
        return false;
    }

    public final void deleteRecallFromDb(Message recalledMessage) {
        Logger.get().d("HasLinkMessageManager", "recallDeleteFromDb messageUid=" + recalledMessage.getUId());
        TaskExecutor.getInstance().runInBackground(() -> deleteRecalledMessage(recalledMessage));
    }

    public final void deleteRecalledMessageAsync(int conversationType, String targetId, String channelId, String messageUid) {
        TaskExecutor.getInstance().runInBackground(() -> deleteRecalledMessageByUid(messageUid, conversationType, targetId, channelId));
    }

    /**
     * The cheap filtering happens on the caller's thread. The extra deserialization and the
     * database write run on a background thread.
     */
    public final void addMessageIfAvailable(Message message) {
        if (!isAvailable(message)) {
            Logger.get().d("HasLinkMessageManager", "!isAvailable message=" + message.getUId());
            return;
        }
        TaskExecutor.getInstance().runInBackground(() -> insertReferenceMessage(message));
    }

    /**
     * The null checks come first so that the later checks can dereference the message and its
     * content safely.
     */
    public final boolean isAvailable(Message message) {
        if (message == null || message.getContent() == null) {
            return false;
        }
        if (isTargetHidden(message)) {
            return false;
        }
        if (!isSupportedConversation(message.getConversationType())) {
            return false;
        }
        return isSupportedContent(message.getContent());
    }

    /**
     * Only these five content classes pass. A null content fails every instanceof and yields
     * false.
     */
    public final boolean isSupportedContent(MessageContent messageContent) {
        return messageContent instanceof TextMessage
                || messageContent instanceof ReferenceMessage
                || messageContent instanceof ImageMessage
                || messageContent instanceof SightMessage
                || messageContent instanceof GIFMessage;
    }

    public final void addSendMediaMessage(SendMediaEvent event) {
        // Only events whose code equals 1 are indexed; any other code is ignored.
        if (event.getEvent() != 1) return;
        Logger.get().d("HasLinkMessageManager", "addSendMediaMessage messageUid=" + event.getMessage().getUId());
        addMessageIfAvailable(event.getMessage());
    }

    public void addSendMessage(SendEvent event) {
        if (event.getEvent() != 1) return;
        Logger.get().d("HasLinkMessageManager", "addSendMessage messageUid=" + event.getMessage().getUId());
        addMessageIfAvailable(event.getMessage());
    }

    public final void handleDeleteEvent(DeleteEvent event) {
        Logger.get().d("HasLinkMessageManager", "deleteMessagesForMe");
        // Null or empty uid arrays and unsupported conversation types are dropped before any
        // background task is scheduled.
        if (event.getMessageUids() == null || event.getMessageUids().length == 0) return;
        if (!isSupportedConversation(event.getConversationType())) return;

        TaskExecutor.getInstance().runInBackground(() -> deleteMessagesForMe(event));
    }

    /**
     * Empty and null uids are removed, so ["a", "", null] becomes ["a"]. The filtered list is
     * passed on even if it ends up empty.
     */
    public static void deleteMessagesForMe(DeleteEvent event) {
        List<String> messageUids = new ArrayList<>();
        for (String uid : event.getMessageUids()) {
            if (!TextUtils.isEmpty(uid)) {
                messageUids.add(uid);
            }
        }
        Logger.get().d("HasLinkMessageManager", "deleteMessagesForMe  delete messageUid=" + messageUids);
        LinkMessageStore.deleteMessages(event.getConversationType().getValue(),
                event.getTargetId(), event.getChannelId(), messageUids);
    }

    public static void deleteRecalledMessage(Message message) {
        Logger.get().d("HasLinkMessageManager", "recall Delete messageUid=" + message.getUId());
        LinkMessageStore.deleteMessage(message.getConversationType().getValue(), message.getTargetId(), message.getChannelId(), message.getUId());
    }

    public static void deleteRecalledMessageByUid(String messageUid, int conversationType, String targetId, String channelId) {
        Logger.get().d("HasLinkMessageManager", "recall Delete messageUid=" + messageUid);
        LinkMessageStore.deleteMessage(conversationType, targetId, channelId, messageUid);
    }

    /**
     * Delegates unchanged; it is the background target used by checkHistoryMessage.
     */
    public final void insertBatchMessagesAsync(ArrayList<UiMessage> copyList) {
        insertBatchMessages(copyList);
    }

    /**
     * Each message is checked only for content type and link, not for robot target or conversation
     * type; those were judged from the first message. A single insertAll is issued even when
     * nothing matched.
     */
    public final void insertBatchMessages(ArrayList<UiMessage> copyList) {
        List<MessageWithLinkEntity> linkList = new ArrayList<>(copyList.size());
        for (UiMessage messageModel : copyList) {
            if (isSupportedContent(messageModel.getMessage().getContent())
                    && isLinkMessage(messageModel.getMessage())) {
                linkList.add(toEntity(messageModel.getMessage()));
            }
        }
        Logger.get().d("HasLinkMessageManager", "insertBatchMessages size=" + linkList.size());
        LinkMessageStore.insertLinkMessages(linkList);
    }

    /**
     * Any content type that passed isAvailable is inserted here, not only reference messages; only
     * the link test is repeated.
     */
    public final void insertReferenceMessage(Message message) {
        if (isLinkMessage(message)) {
            Logger.get().d("HasLinkMessageManager", "insert referenceMsg " + message.getUId());
            LinkMessageStore.insertLinkMessage(message);
        }
    }

    /**
     * A link flag in the extra wins outright. Without it, only official-account messages are
     * scanned for link text. For example, a private TextMessage containing a URL but no flag gives
     * false, while the same message in OFFICIAL_ACCOUNT gives whatever TextUtil.containsLink
     * reports for its text.
     */
    public final boolean isLinkMessage(Message message) {
        ExtraModel extra = MessageExtraUtils.deserializeExtraModel(message.getContent().getExtra());
        if (extra.isLink()) {
            return true;
        }
        return hasMediaCommentLink(message, extra);
    }

    /**
     * The text scanned depends on the content: the body for text, the edited text for a reference
     * message, and the extra's media comment for image, sight and GIF. The extra argument is read
     * only in that media case.
     */
    public final boolean hasMediaCommentLink(Message message, ExtraModel extra) {
        if (message.getConversationType() != Conversation.ConversationType.OFFICIAL_ACCOUNT) {
            return false;
        }
        MessageContent content = message.getContent();
        if (content instanceof TextMessage) {
            return TextUtil.containsLink(((TextMessage) content).getContent());
        }
        if (content instanceof ReferenceMessage) {
            return TextUtil.containsLink(((ReferenceMessage) content).getEditSendText());
        }
        if ((content instanceof SightMessage || content instanceof ImageMessage
                || content instanceof GIFMessage)) {
            return TextUtil.containsLink(extra.getMediaCommentInfo());
        }
        return false;
    }

    /**
     * Messages whose target id is a known robot id are left out of the index.
     */
    public final boolean isTargetHidden(Message message) {
        return RobotInfoCache.getInstance().isRobotId(message.getTargetId());
    }

    /**
     * Uses the same field mapping as LinkMessageStore.insertLinkMessage, so a change to one should
     * be made to both.
     */
    @NonNull
    public final MessageWithLinkEntity toEntity(Message message) {
        MessageWithLinkEntity entity = new MessageWithLinkEntity();
        entity.setConversationType(message.getConversationType().getValue());
        entity.setMessageUid(message.getUId());
        entity.setTargetId(message.getTargetId());
        entity.setChannelId(message.getChannelId());
        entity.setSendTime(message.getSentTime());
        return entity;
    }
}
