package com.qualatec.imkit.encryption;

import android.content.Context;
import android.net.Uri;

import com.qualatec.imkit.encryption.encryptmessage.RCEncryptTerminateMessage;
import com.qualatec.protocol.encrypted.model.RCEncryptedMessage;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import java.io.File;

import app.message.encryption.MediaEncryptionProcessor;
import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

/**
 * The base of the encrypted-chat engine: the session store (shared between the app's processes),
 * the media files of encrypted conversations, and the signals of the session handshake. The
 * subclass encrypts and decrypts the message bodies.
 */
public abstract class QIPCServer {

    /** Folder of the app's files where a media picked through a content uri is copied to. */
    private static final String MEDIA_DIR = "media";

    public EncryptedSessionStore sessionStore;

    public MediaEncryptionProcessor mediaProcessor;

    public void initialize(Context context) {
        sessionStore = new EncryptedSessionStore(context);
        mediaProcessor = new MediaEncryptionProcessor(sessionStore);
    }

    /**
     * Before a media message of an encrypted conversation is uploaded, its file is swapped for an
     * encrypted copy, and its messages are encrypted as they are sent; other messages go as they are.
     */
    public void setupInterceptor() {
        NativeClient.getInstance().setMessageInterceptor(new NativeClient.MessageInterceptor() {
            @Override
            public Message onUploadMediaMessage(Message message) {
                if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED
                        && message.getContent() instanceof MediaMessageContent) {
                    mediaProcessor.encryptMediaFile(message, (MediaMessageContent) message.getContent(),
                            message.getTargetId(), MEDIA_DIR);
                }
                return message;
            }

            /** A message of an encrypted conversation goes out encrypted, to the peer. */
            @Override
            public Message onSendMessageAfterDB(Message message) {
                if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED
                        && !(message.getContent() instanceof RCEncryptedMessage)) {
                    return encryptDoubleRatchet(message);
                }
                return message;
            }
        });
    }

    /**
     * Decrypts the downloaded media of an encrypted message into file and returns the file's uri.
     */
    public Uri resolveMediaUri(Message message, File file) {
        return mediaProcessor.decryptMediaFile(message.getMessageId(), (MediaMessageContent) message.getContent(),
                message.getTargetId(), file);
    }

    /**
     * The session of an encrypted conversation, keyed "&lt;localEncId&gt;;;;&lt;peerId&gt;"; null when none
     * is stored.
     */
    public RCEncryptedSession getEncryptedSession(String targetId) {
        return sessionStore.getSession(targetId);
    }

    /**
     * Tells the peer that the session it used is gone here. The ids are named as the peer's
     * message carried them: localEncId is the peer's own id of the session and remoteEncId ours,
     * so the terminate message carries them the other way round, as its sender sees them.
     */
    public void sendTerminateMessage(String targetId, String channelId, String localEncId, String remoteEncId) {
        ExtraModel extraModel = new ExtraModel();
        extraModel.setLocalEncId(remoteEncId);
        extraModel.setRemoteEncId(localEncId);
        RCEncryptTerminateMessage content = new RCEncryptTerminateMessage();
        content.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, channelId, content);
        NativeClient.getInstance().sendMessage(message, null);
    }

    public abstract Message decryptDoubleRatchet(Message message);

    public abstract Message encryptDoubleRatchet(Message message);
}
