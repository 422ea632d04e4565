package app.chat.util2;

import android.net.Uri;

import app.encryption.EncryptionManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.VoiceMessage;

/**
 * Where the media of a message is to be read from on this device.
 */
public final class MessageMediaUtils {

    private MessageMediaUtils() {
    }

    /**
     * The file of a voice message: a plain voice message's own uri, the local file of a
     * high-quality voice message, or for encrypted conversations the decrypted copy. Null for
     * other content or a voice message without a local file yet.
     */
    public static Uri getVoiceUri(Message message) {
        MessageContent content = message.getContent();
        if (content instanceof VoiceMessage) {
            return ((VoiceMessage) content).getUri();
        }
        if (!(content instanceof MediaMessageContent)) {
            return null;
        }
        Conversation.ConversationType type = message.getConversationType();
        if (type == Conversation.ConversationType.ENCRYPTED || type == Conversation.ConversationType.E2EE) {
            Uri uri = EncryptionManager.getInstance().getMediaUri(message);
            return uri.toString().isEmpty() ? null : uri;
        }
        return ((MediaMessageContent) content).getLocalPath();
    }

    /**
     * The local file of a media message: for encrypted conversations the decrypted copy, else the
     * content's local path. Null for other content or media without a local file yet.
     */
    public static Uri getMediaUri(Message message) {
        MessageContent content = message.getContent();
        if (!(content instanceof MediaMessageContent)) {
            return null;
        }
        Conversation.ConversationType type = message.getConversationType();
        if (type == Conversation.ConversationType.ENCRYPTED || type == Conversation.ConversationType.E2EE) {
            Uri uri = EncryptionManager.getInstance().getMediaUri(message);
            return uri.toString().isEmpty() ? null : uri;
        }
        return ((MediaMessageContent) content).getLocalPath();
    }

    /**
     * Whether the local path of a downloaded GIF is to be stored: only when the download left a
     * file, its local uri (in encrypted conversations the decrypted copy is made from that file).
     */
    public static boolean shouldSaveGif(Conversation.ConversationType type, GIFMessage gif) {
        Uri local = gif.getLocalUri();
        return local != null && !local.toString().isEmpty();
    }
}
