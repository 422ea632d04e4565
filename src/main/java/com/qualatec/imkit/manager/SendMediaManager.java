package com.qualatec.imkit.manager;

import android.net.Uri;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.core.DestructProvider;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.imkit.picture.entity.SnapInfo;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.protocol.im.message.BeemShareImageMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapGifMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapImageMessage;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import media.MediaTypes;

import app.util.UriUtils;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.MediaUtils;
import app.markdown.MarkdownRenderer;

public class SendMediaManager {

    /**
     * Pool that runs the SendQueue drain loop; it is set once in the constructor and never
     * replaced.
     */
    private ExecutorService executor;
    /**
     * The single queue that receives every message the LocalMedia-based send methods report as
     * sent.
     */
    private SendQueue messageQueue;

    private SendMediaManager() {
        // Instance fields start out null, so ensureExecutor always builds a new pool at this
        // point.
        executor = ensureExecutor();
        messageQueue = new SendQueue();
    }

    private ExecutorService ensureExecutor() {
        if(executor==null) {
            // One core thread stays alive. A SynchronousQueue holds no waiting tasks, so a submit
            // that finds no idle thread starts a new one, up to Integer.MAX_VALUE threads. Threads
            // beyond the core end after 60 seconds idle. SendQueue only submits when no drain loop
            // is active, so normally one thread does the work.
            executor = new ThreadPoolExecutor(
                    1,
                    Integer.MAX_VALUE,
                    60L,
                    TimeUnit.SECONDS,
                    new SynchronousQueue<>(),
                    createThreadFactory());
        }

        return executor;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and JVM class
     * initialization ensures that happens once even across threads.
     */
    private static class SingletonHolder {
        private static SendMediaManager instance = new SendMediaManager();
    }

    public static SendMediaManager getInstance() {
        return SendMediaManager.SingletonHolder.instance;
    }

    public void sendGifMessage(String localPath, String uri, String contentTitle,
                               Conversation.ConversationType type, String targetId, String channelId) {
        Uri gifUri;
        // A null or empty path sends nothing and gives no callback.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        if (localPath.startsWith("content://") || localPath.startsWith("file://")) {
            gifUri = Uri.parse(localPath);
        } else {
            //文件前加上file://
            localPath = "file://" + localPath;
            gifUri = Uri.parse(localPath);
        }
        GIFMessage gifMessage = GIFMessage.obtain(gifUri);
        gifMessage.setRemoteUri(Uri.parse(uri));
        MessageExtraUtils.attachConversationTitle(gifMessage, contentTitle);
        Message messageUntracked = Message.obtain(targetId, type, channelId, gifMessage);
        // Encrypted and E2EE conversations also record the local path in the message extra: the
        // extra is read, given the path and serialized back.
        if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageUntracked.getExtra());
            extraModel.setLocalMediaFilePath(localPath);
            messageUntracked.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        }
        ReferMessageHelper.INSTANCE.sendReferMessage(messageUntracked);
        // Progress, cancel and attach are ignored here. For the two encrypted types, success and
        // failure write the message's current extra back through IMCenter.setMessageExtra, and the
        // caller gets no result either way.
        IMCenter.getInstance().sendMediaMessage(messageUntracked, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
            }

            @Override
            public void onAttached(Message message) {

            }
        });


    }

    /**
     * Sends one picked or edited local image or GIF, optionally as a snap with a countdown, with a
     * plain comment in the extra and an optional referenced message. A null getPath returns
     * without sending.
     */
    public void sendLocalImageMessage(String contentTitle, Conversation.ConversationType type, String targetId, String channelId, final LocalMedia path, boolean isSendOriginalPic, String comment, Message referMessage) {
        if (path.getPath() == null) {
            return;
        }
        String mimeType = path.getMimeType();
        // An edited item sends its edit output instead of the original file, but getPath must
        // still be non-null to pass the check above.
        String path1 = path.getIsEdit() ? path.getEditPath() : path.getPath();
        Uri uri;
        if (path1.startsWith("content://") || path1.startsWith("file://")) {
            uri = Uri.parse(path1);
        } else {
            uri = Uri.parse("file://" + path1);
        }
        MediaMessageContent imageMessage;
        SnapInfo snapInfo = path.getSnapInfo();
        // A snap needs snap info with a countdown of zero or more. A countdown of 0 still counts
        // as a snap, while -1 or missing snap info sends a normal image.
        boolean isSnap = snapInfo != null && snapInfo.getCountdown() >= 0;
        // The MIME type alone decides between GIF and still image; the snap flag then picks the
        // snap variant within each branch.
        if (MediaTypes.isGif(mimeType)) {
            if (isSnap) {
                int countdown = snapInfo.getCountdown();
                imageMessage = BeemSnapGifMessage.obtain(uri, countdown);
            } else {
                imageMessage = GIFMessage.obtain(uri);
            }
        } else {
            // Only still images get a file name, taken from the real path resolved from the URI.
            String path2 = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), uri);
            String fileName = UriUtils.getFileName(path2);
            if (isSnap) {
                int countdown = snapInfo.getCountdown();
                imageMessage = BeemSnapImageMessage.obtain(uri, isSendOriginalPic, countdown);
            } else {
                imageMessage = ImageMessage.obtain(uri, isSendOriginalPic);
            }
            imageMessage.setName(fileName);
        }

        // Whenever DestructProvider reports active, the content is flagged destruct with a 30
        // second timer, independent of any snap countdown.
        if (DestructProvider.getInstance().isActive() && imageMessage != null) {
            imageMessage.setDestruct(true);
            imageMessage.setDestructTime(30); //默认阅后焚毁30s
        }

        if (imageMessage != null) {
            // A fresh ExtraModel replaces the content's extra. It holds only the comment and, when
            // MarkdownRenderer says the comment needs escaping, markdown version 1.
            ExtraModel extraModel = new ExtraModel();
            extraModel.setCommentInfo(comment, null);
            if (MarkdownRenderer.INSTANCE.needsEscaping(comment)) {
                extraModel.setMdVer(1);
            }
            imageMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        }

        MessageExtraUtils.attachConversationTitle(imageMessage, contentTitle);
        Message messageUntracked = Message.obtain(targetId, type, channelId, imageMessage);
        // The real path is resolved once and serves two uses: the encrypted-conversation extra and
        // the deletion of an edited file after success.
        String filePath = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), uri);
        if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
            ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(messageUntracked.getExtra());
            extraModel.setLocalMediaFilePath(filePath);
            messageUntracked.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        }
        ReferMessageHelper.INSTANCE.attachReferMessage(messageUntracked, referMessage);
        IMCenter.getInstance().sendMediaMessage(messageUntracked, null, null, isSnap, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
                // A non-null error is logged through UmbrellaLog with the app version, a class
                // name, a method label and the error's code and message, in the order named by the
                // format string.
                if (errorInfo != null) {
                    String format = "ver|className|methodName|code|msg";
                    String ver = AppInfo.getAppVersionName();
                    String className = SightMessageSender.class.getSimpleName();
                    String methodName = "sendImage onError";
                    Object code = errorInfo.code;
                    Object msg = errorInfo.msg;
                    UmbrellaLog.d(4, LogTag.COMMON_S, format, ver, className, methodName, code, msg);
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
                // Only a successful send reaches the SendQueue. The edited file is deleted only
                // here, so after an error or cancel it stays on disk.
                getMessageQueue().enqueue(message);
                if (path.getIsEdit()) {
                    UriUtils.deleteFile(filePath);
                }
            }

            @Override
            public void onAttached(Message message) {
                // Unlike the GIF sender, this method also writes the extra back when the message
                // is attached.
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
            }
        });
    }

    /**
     * Same flow as sendLocalImageMessage, plus a comment extra and a mention map in the ExtraModel
     * and a MentionedInfo on the content.
     */
    public void sendLocalImageMessageWithMention(String contentTitle, Conversation.ConversationType type, String targetId, String channelId, final LocalMedia path, boolean isSendOriginalPic, String comment, String commentExtra, MentionedInfo mentionedInfo, Map<String, String> mentionedInfoMap, Message referMessage) {
        if (path.getPath() == null) {
            return;
        }
        String mimeType = path.getMimeType();
        String path1 = path.getIsEdit() ? path.getEditPath() : path.getPath();
        Uri uri;
        if (path1.startsWith("content://") || path1.startsWith("file://")) {
            uri = Uri.parse(path1);
        } else {
            path1 = "file://" + path1;
            uri = Uri.parse(path1);
        }
        MediaMessageContent imageMessage;
        SnapInfo snapInfo = path.getSnapInfo();
        boolean isSnap = snapInfo != null && snapInfo.getCountdown() >= 0;
        if (MediaTypes.isGif(mimeType)) {
            if (isSnap) {
                int countdown = snapInfo.getCountdown();
                imageMessage = BeemSnapGifMessage.obtain(uri, countdown);
            } else {
                imageMessage = GIFMessage.obtain(uri);
            }
        } else {
            String path2 = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), uri);
            String fileName = UriUtils.getFileName(path2);
            if (isSnap) {
                int countdown = snapInfo.getCountdown();
                imageMessage = BeemSnapImageMessage.obtain(uri, isSendOriginalPic, countdown);
            } else {
                imageMessage = ImageMessage.obtain(uri, isSendOriginalPic);
            }
            imageMessage.setName(fileName);
        }

        if (DestructProvider.getInstance().isActive() && imageMessage != null) {
            imageMessage.setDestruct(true);
            imageMessage.setDestructTime(30); //默认阅后焚毁30s
        }

        // The extra is serialized whether or not the content is null, but it is only set when the
        // content exists.
        ExtraModel extraModel = new ExtraModel();
        extraModel.setCommentInfo(comment, commentExtra);
        extraModel.setMentionedInfo(mentionedInfoMap);
        if (MarkdownRenderer.INSTANCE.needsEscaping(comment)) {
            extraModel.setMdVer(1);
        }
        String extra = MessageExtraUtils.serializeExtraModel(extraModel);
        if (imageMessage != null) {
            imageMessage.setExtra(extra);
            imageMessage.setMentionedInfo(mentionedInfo);
        }

        MessageExtraUtils.attachConversationTitle(imageMessage, contentTitle);
        Message messageUntracked = Message.obtain(targetId, type, channelId, imageMessage);
        // As in sendLocalImageMessage, the resolved real path feeds both the encrypted extra and
        // the later deletion of an edited file.
        String filePath = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), uri);
        if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
            ExtraModel extraModel1 = MessageExtraUtils.deserializeExtraModel(messageUntracked.getExtra());
            extraModel1.setLocalMediaFilePath(filePath);
            messageUntracked.setExtra(MessageExtraUtils.serializeExtraModel(extraModel1));
        }
        UmbrellaLog.d(4, LogTag.COMMON_S, "ver|className|methodName|path", AppInfo.getAppVersionName(), SendMediaManager.class.getSimpleName(), "sendImage", path1);
        ReferMessageHelper.INSTANCE.attachReferMessage(messageUntracked, referMessage);
        IMCenter.getInstance().sendMediaMessage(messageUntracked, null, null, isSnap, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {

            }

            @Override
            public void onCanceled(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                // Failures are not logged here, unlike in sendLocalImageMessage.
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
            }

            @Override
            public void onSuccess(Message message) {
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
                getMessageQueue().enqueue(message);
                if (path.getIsEdit()) {
                    UriUtils.deleteFile(filePath);
                }
            }

            @Override
            public void onAttached(Message message) {
                if (type.getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || type.getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
            }
        });
    }

    /**
     * Sends an image or GIF as a share when shareSource is non-empty, and as a plain image or GIF
     * otherwise. Every send event is forwarded to the optional callback.
     */
    public void sendShareMediaMessage(String contentTitle, Conversation.ConversationType type, String targetId, String channelId, final LocalMedia path, boolean isSendOriginalPic, String comment, String shareTitle, String shareSource, IRongCallback.ISendMediaMessageCallback callback) {
        if (path.getPath() == null) {
            return;
        }
        String mimeType = path.getMimeType();
        String path1 = path.getIsEdit() ? path.getEditPath() : path.getPath();
        Uri uri;
        if (path1.startsWith("content://") || path1.startsWith("file://")) {
            uri = Uri.parse(path1);
        } else {
            path1 = "file://" + path1;
            uri = Uri.parse(path1);
        }
        MediaMessageContent imageMessage;
        // Share content takes both source and title. With an empty shareSource, shareTitle is not
        // used at all.
        if (MediaTypes.isGif(mimeType)) {
            if (!TextUtils.isEmpty(shareSource)) {
                imageMessage = BeemShareGifMessage.obtain(uri, shareSource, shareTitle);
            } else {
                imageMessage = GIFMessage.obtain(uri);
            }
        } else {
            if (!TextUtils.isEmpty(shareSource)) {
                imageMessage = BeemShareImageMessage.obtain(uri, uri, isSendOriginalPic, shareTitle, shareSource);
            } else {
                String path2 = MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), uri);
                String fileName = UriUtils.getFileName(path2);
                imageMessage = ImageMessage.obtain(uri, uri, isSendOriginalPic);
                imageMessage.setName(fileName);
            }
        }

        if (DestructProvider.getInstance().isActive() && imageMessage != null) {
            imageMessage.setDestruct(true);
            imageMessage.setDestructTime(30); //默认阅后焚毁30s
        }

        // Only the comment goes into the extra here; no markdown version is set, unlike in the
        // other image senders.
        if (imageMessage != null) {
            ExtraModel extraModel = new ExtraModel();
            extraModel.setCommentInfo(comment, null);
            imageMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
        }
        MessageExtraUtils.attachConversationTitle(imageMessage, contentTitle);
        Message messageUntracked = Message.obtain(targetId, type, channelId, imageMessage);
        // Shared messages turn off the push notification through MessageConfig; plain sends keep
        // the default config.
        if (!TextUtils.isEmpty(shareSource)) {
            MessageConfig messageConfig = new MessageConfig();
            messageConfig.setDisableNotification(true);
            messageUntracked.setMessageConfig(messageConfig);
        }
        String filePath = path1;
        // There is no encrypted-type extra handling in this method; results only flow to the
        // caller's callback when one is given.
        IMCenter.getInstance().sendMediaMessage(messageUntracked, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
                if (callback != null) {
                    callback.onProgress(message, progress);
                }
            }

            @Override
            public void onCanceled(Message message) {
                if (callback != null) {
                    callback.onCanceled(message);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                if (callback != null) {
                    callback.onError(message, errorInfo);
                }
            }

            @Override
            public void onSuccess(Message message) {
                // The caller hears about success first; then the message is queued and any edited
                // file is deleted.
                if (callback != null) {
                    callback.onSuccess(message);
                }
                getMessageQueue().enqueue(message);
                if (path.getIsEdit()) {
                    UriUtils.deleteFile(filePath);
                }
            }

            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }
            }
        }, false);

    }

    /**
     * Processes sent messages one at a time. The pending lock guards both pending and current.
     * current is set before each submit and cleared only when the loop finds pending empty, so a
     * new task is submitted only when the queue is idle.
     */
    private class SendQueue implements Runnable {

        private final List<Message> pending = new ArrayList<Message>();
        private Message current;

        public void enqueue(Message message) {

            synchronized (pending) {
                pending.add(message);
                // For example: enqueuing A while idle makes A current and submits this runnable.
                // Enqueuing B while A runs only adds B to pending. The loop then takes B and, on
                // finding pending empty, resets current to null.
                if (current == null) {
                    current = pending.remove(0);
                    getExecutor().submit(this);
                }
            }
        }

        @Override
        public void run() {
            // Each pass handles current, then either takes the next message or clears current and
            // exits. The empty check and the clearing share one lock, so a concurrent enqueue is
            // either picked up here or starts a new task.
            while (true) {
                if (current.getContent() != null) {
                    current.getContent().isDestruct();
                }
                synchronized (pending) {
                    if (pending.isEmpty()) {
                        current = null;
                        return;
                    }
                    current = pending.remove(0);
                }
            }
        }

    }

    private SendQueue getMessageQueue() {
        return messageQueue;
    }

    private ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Threads share one name and are non-daemon, so a live pool thread keeps the JVM from exiting.
     */
    private ThreadFactory createThreadFactory() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "Rong SendMediaManager");
                thread.setDaemon(false);
                return thread;
            }
        };
    }

}
