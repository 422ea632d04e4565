/*
 * Picks the INotificationDataHandler for an incoming message by conversation type and content
 * class, creating a new handler with the given context on each call. The checks run top to bottom
 * and the first match wins. As a result, the encrypted test outranks every content type, and
 * CommonMessageHandler takes whatever no branch matches.
 */
package app.notification.convert;

import android.content.Context;

import com.qualatec.imkit.encryption.encryptmessage.RCEncryptConfirmMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptRequestMessage;
import com.qualatec.imkit.encryption.encryptmessage.RCEncryptResponseMessage;
import com.qualatec.imkit.notification.message.CalendarMessageHandler;
import com.qualatec.imkit.notification.message.CommonMessageHandler;
import com.qualatec.imkit.notification.message.ContactMessageHandler;
import com.qualatec.imkit.notification.message.EncryptedMessageHandler;
import com.qualatec.imkit.notification.message.GifMessageHandler;
import com.qualatec.imkit.notification.message.INotificationDataHandler;
import com.qualatec.imkit.notification.message.ImageMessageHandler;
import com.qualatec.imkit.notification.message.InformationNotificationMessageHandler;
import com.qualatec.imkit.notification.message.OfficialAccountNotificationHandler;
import com.qualatec.imkit.notification.message.QuickActionEmojiPushMessageHandler;
import com.qualatec.imkit.notification.message.RecallNotificationMessageHandler;
import com.qualatec.imkit.notification.message.ReferenceMessageHandler;
import com.qualatec.imkit.notification.message.RobotGloabMessageHandler;
import com.qualatec.imkit.notification.message.SightMessageHandler;
import com.qualatec.imkit.notification.message.TextMessageHandler;
import com.qualatec.protocol.im.message.calendar.BeemCalendarNotificationMessage;
import com.qualatec.protocol.im.message.contact.ContactMessage;
import com.qualatec.protocol.im.message.contact.NewContactMessage;
import com.qualatec.protocol.im.message.group.QuickActionCancelEmojiPushMessage;
import com.qualatec.protocol.im.message.group.QuickActionEmojiPushMessage;
import com.qualatec.protocol.im.message.robot.BeemRobotGlobalMessage;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.ReplyListMessage;
import io.rong.message.SightMessage;
import io.rong.message.TemplateMessage;
import io.rong.message.TextMessage;

/**
 * 消息处理工厂类
 */
public class NotificationHandlerFactory {

    /**
     * The message and its conversation type must be non-null, since both are dereferenced before
     * any content test.
     */
    public static INotificationDataHandler createHandler(Context context, Message message) {
        MessageContent messageContent = message.getContent();
        // Types are compared by value, so any message in an encrypted conversation goes to
        // EncryptedMessageHandler whatever its content; e.g. a TextMessage there never reaches
        // TextMessageHandler. The three encryption request, confirm and response contents go there
        // from any conversation type.
        if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                || messageContent instanceof RCEncryptRequestMessage
                || messageContent instanceof RCEncryptConfirmMessage
                || messageContent instanceof RCEncryptResponseMessage
        ) {
            return new EncryptedMessageHandler(context);
        } else if (messageContent instanceof TextMessage) {
            return new TextMessageHandler(context);
        } else if (messageContent instanceof ImageMessage) {
            return new ImageMessageHandler(context);
        } else if (messageContent instanceof GIFMessage) {
            return new GifMessageHandler(context);
        } else if (messageContent instanceof SightMessage) {
            return new SightMessageHandler(context);
        } else if (messageContent instanceof ReferenceMessage) {
            return new ReferenceMessageHandler(context);
        } else if (messageContent instanceof BeemRobotGlobalMessage) {
            return new RobotGloabMessageHandler(context);
        } else if (messageContent instanceof ContactMessage) {
            return new ContactMessageHandler(context);
        } else if (messageContent instanceof NewContactMessage) {
            return new ContactMessageHandler(context);
        } else if (messageContent instanceof QuickActionEmojiPushMessage || messageContent instanceof QuickActionCancelEmojiPushMessage) {
            return new QuickActionEmojiPushMessageHandler(context);
        } else if (messageContent instanceof BeemCalendarNotificationMessage) {
            return new CalendarMessageHandler(context);
        } else if (messageContent instanceof RecallNotificationMessage) {
            return new RecallNotificationMessageHandler(context);
        } else if (messageContent instanceof InformationNotificationMessage) {
            return new InformationNotificationMessageHandler(context);
        } else if (messageContent instanceof TemplateMessage || messageContent instanceof ReplyButtonMessage || messageContent instanceof ReplyListMessage) {
            return new OfficialAccountNotificationHandler(context);
        } else {
            return new CommonMessageHandler(context);
        }
    }
}
