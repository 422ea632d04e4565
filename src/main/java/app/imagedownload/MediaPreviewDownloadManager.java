/*
 * Coordinates media downloads for chat messages and reports their events to two audiences:
 * conversation-wide MessageListeners, and per-message MessageSendCallbacks held in downloadInfos
 * under the message id. Downloads start through downloadMessage (the SDK media download, or
 * VideoMessageDownloadManager for non-encrypted sight messages) or through downloadMediaFile3 (an
 * SDK file download to a chosen path, tracked in pendingMessages by UId). In both cases
 * registerDownloadListener runs first, so a caller either joins an existing entry or returns at
 * once when the file is already present. Shared callbacks route each event by ShareTarget to one
 * or both audiences. For ENCRYPTED and E2EE results, the local file Uri is first written into the
 * message extra on a background thread, and success is then reported on the main thread.
 */
package app.imagedownload;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import androidx.annotation.MainThread;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.model.MediaPreviewMessageDownloadInfo;
import com.qualatec.protocol.consts.MediaAutoDownloadStatusType;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.message.callback.MessageListener;
import app.message.callback.MessageSendCallback;
import app.message.callback.ShareTarget;
import app.message.callback.SuccessCallback;

import app.chat.util2.MessageMediaUtils;

import app.encryption.EncryptionManager;

import app.util5.AppContext;
import app.util5.MediaFileResolver;
import app.util5.MediaFileUtils;
import app.util5.TaskExecutor;
import app.util.UriUtils;

public class MediaPreviewDownloadManager {
    private static final String TAG = "MediaPreviewMessageDownloadManager";

    /**
     * Conversation-wide listeners, created lazily by addListener; every notify method does nothing
     * while this is null.
     */
    public ArrayList<MessageListener> listeners;
    /**
     * Messages with an in-flight downloadMediaFile3 call, keyed by UId so that the shared file
     * callback, which receives only a uid, can find the Message again. Entries are removed on
     * cancel, on error, or once success is handled.
     */
    public ArrayMap<String, Message> pendingMessages;
    /**
     * These three callbacks are each created once by their getters and shared by all downloads;
     * per-message data comes from callback arguments or from pendingMessages.
     */
    public IRongCoreCallback.IDownloadMediaMessageCallback downloadCallback;
    public MessageSendCallback videoDownloadListener;
    public IRongCoreCallback.IDownloadMediaFileCallback fileDownloadCallback;
    /**
     * Per-message preview-page state keyed by message id (not UId): the waiting
     * MessageSendCallbacks, the last progress and a downloaded flag. Entries are created by
     * registerDownloadListener and removed when a download ends with callbacks attached, on cancel
     * or error, or by redownloadMessage.
     */
    public ArrayMap<Integer, MediaPreviewMessageDownloadInfo> downloadInfos;

    /**
     * Holder idiom: the instance is created when getInstance first touches SingletonHolder, and
     * the JVM runs that class initialization only once.
     */
    static class SingletonHolder {
        static final MediaPreviewDownloadManager instance = new MediaPreviewDownloadManager();
    }

    private MediaPreviewDownloadManager() {
    }

    public static MediaPreviewDownloadManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Returns true only when an entry already exists for the message id and isAlreadyDownloaded
     * confirms it; the caller then skips the download. Otherwise it attaches listener to the
     * existing entry, or creates a new entry holding it, and returns false. The very first call
     * takes the null-map branch, where no entry can exist yet.
     */
    public final boolean registerDownloadListener(Message message, MessageSendCallback listener) {
        if (downloadInfos == null) {
            downloadInfos = new ArrayMap<>();
            downloadInfos.put(message.getMessageId(), new MediaPreviewMessageDownloadInfo(listener, message.getMessageId(), message.getUId()));
        } else {
            MediaPreviewMessageDownloadInfo info = downloadInfos.get(message.getMessageId());
            if (info != null) {
                if (isAlreadyDownloaded(info, message)) {
                    Logger.get().d(TAG, "registerDownloadListener: message is downloaded");
                    if (listener != null) {
                        // The caller's listener gets onSuccess right away and is then taken out of
                        // the entry's list, so a later notifyInfoSuccess for this id does not call
                        // it a second time.
                        listener.onSuccess(message);
                        List<MessageSendCallback> listenerList = info.getListener();
                        for (MessageSendCallback l : listenerList) {
                            if (l != null) {
                                if (l == listener) {
                                    listenerList.remove(l);
                                    // Breaking right after remove ends the for-each loop before
                                    // its iterator would step over the modified list.
                                    break;
                                }
                            }
                        }
                    }
                    // Conversation listeners are told too, even though no download runs.
                    notifySuccess(message);
                    if (!DownloadLogger.logDisabled) {
                        DownloadLogger.logDownload(DownloadLogger.DOWNLOADED_TIP_WHEN_JOIN,
                                message);
                    }
                    return true;
                } else {
                    if (!DownloadLogger.logDisabled) {
                        DownloadLogger.logDownload(DownloadLogger.JOIN_DOWNLOAD_WITH_DOWNLOAD_TIP,
                                message);
                    }
                    info.addListener(listener);
                    // Late joiners get the last stored progress at once: for an entry at 40,
                    // listener.onProgress(message, 40) runs now instead of waiting for the next
                    // SDK update. With a null listener, that progress is replayed to every
                    // callback already on the entry.
                    if (info.getProgress() > 0) {
                        int progress = info.getProgress();
                        if (listener != null) {
                            listener.onProgress(message, progress);
                        } else {
                            for (MessageSendCallback l : info.getListener()) {
                                l.onProgress(message, progress);
                            }
                        }
                    }
                }
            } else {
                // The map exists but has no entry for this id, so a new entry owned by this
                // listener is created.
                downloadInfos.put(message.getMessageId(), new MediaPreviewMessageDownloadInfo(listener, message.getMessageId(), message.getUId()));
            }
        }

        return false;
    }

    /**
     * Main thread only. Duplicates are ignored through contains, so adding the same listener twice
     * keeps a single entry.
     */
    public void addListener(MessageListener listener) {
        if (!TaskExecutor.getInstance().isMainThread()) {
            throw new IllegalArgumentException("You must call this method on ui thread");
        }
        if (listeners == null) {
            listeners = new ArrayList<>(2);
            listeners.add(listener);
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifySuccess(Message message) {
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                if (listener != null) {
                    Logger.get().d(TAG, "listener.success 回调");
                    listener.onSuccess(message);
                }
            }
        }
    }

    /**
     * When callbacks are waiting, each gets onSuccess, and the entry is then cleared and removed.
     * When none are waiting, the entry stays and is marked with setState(true), so a later
     * registerDownloadListener for this id finds it and returns true if the local file is
     * non-empty.
     */
    public final void notifyInfoSuccess(Message message) {
        if (downloadInfos != null) {
            MediaPreviewMessageDownloadInfo info = downloadInfos
                    .get(message.getMessageId());
            if (info != null) {
                if ((info.getListener() != null && info.getListener().size() > 0)) {
                    for (MessageSendCallback infoListener : info.getListener()) {
                        if (infoListener != null) {
                            infoListener.onSuccess(message);
                        }
                    }
                    info.getListener().clear();
                    downloadInfos.remove(message.getMessageId());
                } else {
                    info.setState(true);
                }

            }
        }
    }

    /**
     * Main thread only. Removes the first callback identical to listener; the entry stays in
     * downloadInfos even when its list becomes empty.
     */
    public void removeDownloadListener(int msgId, MessageSendCallback listener) {
        if (!TaskExecutor.getInstance().isMainThread()) {
            throw new IllegalArgumentException("You must call this method on ui thread");
        }
        if (downloadInfos != null) {
            MediaPreviewMessageDownloadInfo info = downloadInfos
                    .get(msgId);
            if (info != null) {
                if ((info.getListener() != null && info.getListener().size() > 0)) {
                    for (MessageSendCallback l : info.getListener()) {
                        if (l == listener) {
                            info.getListener().remove(listener);
                            break;
                        }
                    }

                }
            }
        }
    }

    public void removeListener(MessageListener listener) {
        if (!TaskExecutor.getInstance().isMainThread()) {
            throw new IllegalArgumentException("You must call this method on ui thread");
        }
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Logs only when progress is a multiple of 10, so 30 is logged and 37 is not. Routing: All
     * reaches both preview-page callbacks and conversation listeners, ToConversation reaches only
     * the listeners, and any other target reaches only the preview-page callbacks.
     */
    private void onProgress2(Message message, int progress, ShareTarget target) {
        if (progress % 10 == 0) {
            Logger.get().d(TAG, "onProgress MessageId=" + message.getMessageId() + " , uid = " + message.getUId()
                    + ",Progress=" + progress);
        }
        if (ShareTarget.All.equals(target)) {
            notifyInfoProgress(message, progress);
            notifyListenersProgress(message, progress);
        } else if (ShareTarget.ToConversation.equals(target)) {
            notifyListenersProgress(message, progress);
        } else {
            notifyInfoProgress(message, progress);
        }
    }

    public final void notifyListenersProgress(Message message, int progress) {
        // Only file, image, GIF and sight content reaches conversation listeners; progress for any
        // other content type is dropped here.
        if (listeners != null && (message.getContent() instanceof FileMessage
                || message.getContent() instanceof ImageMessage
                || message.getContent() instanceof GIFMessage
                || message.getContent() instanceof SightMessage)) {
            for (MessageListener listener : listeners) {
                if (listener != null) {
                    listener.onProgress(message, progress);
                }
            }
        }
    }

    public final void notifyInfoProgress(Message message, int progress) {
        if (downloadInfos != null) {
            MediaPreviewMessageDownloadInfo info = downloadInfos
                    .get(message.getMessageId());
            if (info != null) {
                if ((info.getListener() != null && info.getListener().size() > 0)) {
                    Iterator<MessageSendCallback> infoListeners = info.getListener().iterator();
                    while (infoListeners.hasNext()) {
                        MessageSendCallback listener = infoListeners.next();
                        if (listener != null) {
                            // Progress is stored only while at least one non-null callback is
                            // attached; this stored value is what registerDownloadListener replays
                            // to late joiners.
                            info.setProgress(progress);
                            listener.onProgress(message, progress);
                        }
                    }
                }
            }
        }
    }

    /**
     * Main thread only. Downloads the media to a file name and directory chosen by MediaFileUtils,
     * with cancel and error aimed only at preview-page callbacks. The message goes into
     * pendingMessages before the SDK call so that the shared file callback can map the returned
     * uid back to it.
     */
    public void downloadMediaFile3(Context context, final Message message,
                                   final MessageSendCallback callback) {
        if (!TaskExecutor.getInstance().isMainThread()) {
            throw new IllegalArgumentException("You must call this method on ui thread");
        }
        if (registerDownloadListener(message, callback)) {
            return; // 消息已经下载过。回调了callback.onSuccess，无需再进行下载
        }
        String url = MediaFileUtils.getMediaUrl2(message);
        Logger.get().d(TAG, "downloadMediaFile messageId=" + message.getMessageId() +
                ",remoteUrl=" + url);
        String fileName = MediaFileUtils.getMediaFileName(message);
        String dirPath = MediaFileUtils.getMediaDirectory(context, message);
        getPendingMessages().put(message.getUId(), message);
        // Captured once, so every forwarding method below calls the same shared instance.
        final IRongCoreCallback.IDownloadMediaFileCallback shared = getFileDownloadCallback();
        RongCoreClient.getInstance().downloadMediaFile(message.getUId(), url, fileName,
                dirPath, new IRongCoreCallback.IDownloadMediaFileCallback() {
                    @Override
                    public void onSuccess(String uid, String localPath) {
                        shared.onSuccess(uid, localPath);
                    }

                    @Override
                    public void onFileNameChanged(String s) {
                        shared.onFileNameChanged(s);
                    }

                    @Override
                    public void onProgress(int i) {
                        shared.onProgress(i);
                    }

                    // Cancel and error are handled here instead of being forwarded, because this
                    // wrapper holds the Message while the shared callback would only get a uid.
                    // Both drop the pending entry before notifying the preview-page callbacks.
                    @Override
                    public void onCanceled() {
                        getPendingMessages().remove(message.getUId());
                        notifyCompletion(message, ShareTarget.ToPreviewPage);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                        getPendingMessages().remove(message.getUId());
                        onError3(message, errorCode, ShareTarget.ToPreviewPage);
                    }

                    @Override
                    public void onSuccess() {
                        shared.onSuccess();
                    }
                });
    }

    /**
     * After registerDownloadListener, a sight message outside ENCRYPTED conversations goes to
     * VideoMessageDownloadManager. Everything else, including encrypted sight messages, sends
     * onStart to listeners, records AUTO_DOWNLOAD_MEDIA status and starts the SDK download with
     * the shared downloadCallback.
     */
    @MainThread
    public void downloadMessage(Message message, MessageSendCallback callback) {
        Logger.get().d(TAG, "downLoadMessage id= " + message.getMessageId());
        if (registerDownloadListener(message, callback)) { // 消息已经下载过，回调了success,不需要再进行下载
            return;
        }
        // 视频消息下载 加入查看的使用接口不同
        if (!message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)
                && message.getContent() instanceof SightMessage) {
            downloadVideoMessage(message);
            return;
        }
        if (listeners != null) {
            for (MessageListener l : listeners) {
                if (l != null) {
                    Logger.get().d(TAG, "downLoadMessage start id= " + message.getMessageId());
                    l.onStart(message);
                }
            }

        }
        if (!DownloadLogger.logDisabled) {
            DownloadLogger.logDownload(DownloadLogger.JOIN_DOWNLOAD,
                    message);
        }
        ImageMessageDownloadStatus.INSTANCE.setImageMessageDownloadStatus(message,
                MediaAutoDownloadStatusType.AUTO_DOWNLOAD_MEDIA);
        RongCoreClient.getInstance().downloadMediaMessage(message, getDownloadCallback());
    }

    /**
     * When bool is true and the entry is marked downloaded, the entry is dropped first. Without
     * that, registerDownloadListener would find the entry, see a non-empty local file and return
     * true, and no new download would start. With bool false, the call acts like downloadMessage.
     */
    @MainThread
    public void redownloadMessage(Message message, MessageSendCallback callback, boolean bool) {
        if (bool && (downloadInfos != null && !downloadInfos.isEmpty())) {
            MediaPreviewMessageDownloadInfo info = downloadInfos.get(message.getMessageId());
            if (info != null && info.isDownloaded()) {
                downloadInfos.remove(message.getMessageId());
            }
        }
        downloadMessage(message, callback);
    }

    /**
     * Each waiting callback gets onError. The entry is removed even when it has no callbacks, so a
     * later registration starts from a new entry.
     */
    public final void cancelInfoWithError(Message message, IRongCoreEnum.CoreErrorCode e) {
        if (downloadInfos != null) {
            MediaPreviewMessageDownloadInfo info = downloadInfos.get(message.getMessageId());
            if (info != null) {
                if ((info.getListener() != null && info.getListener().size() > 0)) {
                    for (MessageSendCallback listener : info.getListener()) {
                        if (listener != null) {
                            listener.onError(message, e);
                        }
                    }
                    info.getListener().clear();
                }
                downloadInfos.remove(message.getMessageId());
            }
        }
    }

    /**
     * Error fan-out to conversation listeners; null slots in the list are skipped.
     */
    public final void notifyError(Message message, IRongCoreEnum.CoreErrorCode e) {
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                if (listener != null) {
                    listener.onError(message, e);
                }
            }
        }
    }

    public final void notifyCanceled(Message message) {
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                if (listener != null) {
                    listener.onCancel(message);
                }
            }
        }
    }

    /**
     * Cancel ends the entry the same way: callbacks get onCancel, and the entry is removed.
     */
    public final void cancelInfoCallbacks(Message message) {
        if (downloadInfos != null) {
            MediaPreviewMessageDownloadInfo info = downloadInfos.get(message.getMessageId());
            if (info != null) {
                if ((info.getListener() != null && info.getListener().size() > 0)) {
                    for (MessageSendCallback listener : info.getListener()) {
                        if (listener != null) {
                            listener.onCancel(message);
                        }
                    }
                    info.getListener().clear();
                }

                downloadInfos.remove(message.getMessageId());
            }
        }
    }

    /**
     * Cancel routing, the same as in onProgress2: All reaches both audiences, ToConversation
     * reaches only listeners, and any other target reaches only the preview-page entry.
     */
    private void notifyCompletion(Message message, ShareTarget target) {
        if (ShareTarget.All.equals(target)) {
            cancelInfoCallbacks(message);
            notifyCanceled(message);
        } else if (ShareTarget.ToConversation.equals(target)) {
            notifyCanceled(message);
        } else {
            cancelInfoCallbacks(message);
        }
    }

    /**
     * Logs the numeric error code, then routes the error by target in the same way as
     * notifyCompletion.
     */
    private void onError3(Message message, IRongCoreEnum.CoreErrorCode errorCode, ShareTarget target) {
        Logger.get().d(TAG, "onError MessageId=" + message.getMessageId() + " , uid = " + message.getUId()
                + ",ErrorCode=" + errorCode.getValue());
        if (ShareTarget.All.equals(target)) {
            cancelInfoWithError(message, errorCode);
            notifyError(message, errorCode);
        } else if (ShareTarget.ToConversation.equals(target)) {
            notifyError(message, errorCode);
        } else {
            cancelInfoWithError(message, errorCode);
        }
    }

    /**
     * Sends onPause to every non-null conversation listener; both pause paths below end here.
     */
    private void notifyStart(Message message) {
        if (listeners != null) {
            for (MessageListener listener : listeners) {
                if (listener != null) {
                    listener.onPause(message);
                }
            }
        }
    }

    /**
     * Non-encrypted sight messages pause through VideoMessageDownloadManager, and all other
     * messages through the SDK's pauseDownloadMediaMessage. A successful pause writes
     * auto-download state 4 through markAutoDownloadAndStart and sends onPause. A failed SDK pause
     * only sends onPause and leaves the extra untouched.
     */
    public void pauseDownload(Message message) {
        if (!message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)
                && (message.getContent() instanceof SightMessage)) {
            SuccessCallback callback = new SuccessCallback() {
                @Override
                public void onSuccess() {
                    markAutoDownloadAndStart(message);
                }

                @Override
                public void onFinished(boolean download) {
                    if (download) {
                        handleSuccess(message, ShareTarget.ToConversation);
                    } else {
                        notifyStart(message);
                    }
                }
            };
            VideoMessageDownloadManager.getInstance().pauseDownload2(message, callback);
        } else {
            IRongCoreCallback.OperationCallback callback = new IRongCoreCallback.OperationCallback() {
                @Override
                public void onSuccess() {
                    markAutoDownloadAndStart(message);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode error) {
                    notifyStart(message);
                }
            };
            RongCoreClient.getInstance().pauseDownloadMediaMessage(message, callback);
        }
    }

    /**
     * Writes auto-download state 4 into the extra and sets the same string on the in-memory
     * message and in the RongIMClient call, so both agree. Listeners then get onPause.
     */
    private void markAutoDownloadAndStart(Message message) {
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        extraModel.setAutoDownloadState(4);
        String afterModify = MessageExtraUtils.serializeExtraModel(extraModel);
        message.setExtra(afterModify);
        // Passing null means the result of storing the extra is not observed here.
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), afterModify, null);
        Logger.get().d(TAG, "downloadMediaMessage");
        notifyStart(message);
    }

    /**
     * Success routing differs from the other routers: ToPreviewPage reaches only the per-message
     * callbacks, All reaches both, and every other target, including ToConversation, reaches only
     * conversation listeners. For All, notifyInfoSuccess runs before notifySuccess.
     */
    public void handleSuccess(final Message message, ShareTarget target) {
        Logger.get().d(TAG, "onSuccess getMessageUId=" + message.getUId());
        if (ShareTarget.All.equals(target)) {
            notifyInfoSuccess(message);
            notifySuccess(message);
        } else if (ShareTarget.ToPreviewPage.equals(target)) {
            notifyInfoSuccess(message);
        } else {
            notifySuccess(message);
        }
    }

    /**
     * hidden is true only on the encrypted downloadMediaFile3 path, whose pendingMessages entry
     * must be dropped once the path is saved. The downloadMessage path passes false because it
     * never adds an entry.
     */
    public final void finishDownload(boolean hidden, Message message, ShareTarget target) {
        if (hidden) {
            getPendingMessages().remove(message.getUId());
        }
        handleSuccess(message, target);
    }

    /**
     * saveLocalPath resolves the media file and rewrites the extra, so it runs off the main thread
     * and itself posts finishDownload back to the main thread.
     */
    private void postSaveLocalPath(final Message message, final boolean hidden, final ShareTarget target) {
        TaskExecutor.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                saveLocalPath(message, hidden, target);
            }
        });
    }

    public final void saveLocalPath(final Message message,
                                    final boolean hidden,
                                    final ShareTarget target) {
        MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();
        // A GIF that MessageMediaUtils.shouldSaveGif rejects returns here, before finishDownload.
        // No success is reported then, and on the downloadMediaFile3 path the pending entry stays
        // in place.
        if (mediaMessageContent instanceof GIFMessage) {
            if (!MessageMediaUtils.shouldSaveGif(message.getConversationType(), (GIFMessage) mediaMessageContent)) {
                return;
            }
        }
        File destination = MediaFileResolver.getInstance().getMediaFile(message);
        // The Uri returned by EncryptionManager.resolveMediaUri for the resolved file is the one
        // stored. Its string form goes into localMediaFilePath, both on the in-memory message and
        // through setMessageExtra.
        Uri fileUri = EncryptionManager.getInstance().resolveMediaUri(message, destination);
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(message.getExtra());
        extraModel.setLocalMediaFilePath(fileUri.toString());
        String extra = MessageExtraUtils.serializeExtraModel(extraModel);
        message.setExtra(extra);
        RongIMClient.getInstance().setMessageExtra(message.getMessageId(), extra, null);
        // Returns to the main thread before touching pendingMessages and the listener structures,
        // which addListener, removeListener and removeDownloadListener change only on the main
        // thread.
        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                finishDownload(hidden, message, target);
            }
        });
    }

    /**
     * Logs the join, then hands the message to VideoMessageDownloadManager with the shared video
     * listener, whose events come back through handleSuccess, onProgress2 and onError3 with target
     * All.
     */
    public void downloadVideoMessage(Message message) {
        if (!DownloadLogger.logDisabled) {
            DownloadLogger.logDownload(DownloadLogger.VIDEO_JOIN_DOWNLOAD,
                    message);
        }
        VideoMessageDownloadManager.getInstance().downloadMessage(message, getVideoDownloadListener(), true);
    }

    /**
     * Created once and reused for every downloadMessage call. Each event carries its Message, so
     * one instance serves all concurrent downloads.
     */
    public final IRongCoreCallback.IDownloadMediaMessageCallback getDownloadCallback() {
        if (downloadCallback == null) {
            downloadCallback = new IRongCoreCallback.IDownloadMediaMessageCallback() {
                @Override
                public void onSuccess(Message message) {
                    if (message == null) {
                        Logger.get().e(TAG,
                                "onSuccess message is null !!!");
                        return;
                    } else {
                        if (!DownloadLogger.logDisabled) {
                            DownloadLogger.logDownloadInfo(DownloadLogger.DOWNLOAD_SUCCESS,
                                    message);
                        }
                    }
                    // Plain conversations report success at once. ENCRYPTED and E2EE media first
                    // goes through postSaveLocalPath, which stores the local file Uri in the extra
                    // and then reports success to both audiences. Non-media content in those
                    // conversations gets no success notification.
                    if (!message.getConversationType().equals(Conversation.ConversationType.ENCRYPTED) &&
                            !message.getConversationType().equals(Conversation.ConversationType.E2EE)) {
                        handleSuccess(message, ShareTarget.All);
                    } else {
                        if (message.getContent() instanceof MediaMessageContent) {
                            postSaveLocalPath(message, false, ShareTarget.All);
                        }
                    }
                }

                @Override
                public void onProgress(Message message, final int progress) {
                    onProgress2(message, progress, ShareTarget.All);
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode e) {
                    // The error reaches both audiences, and cancelInfoWithError removes the
                    // preview-page entry for this id.
                    onError3(message, e, ShareTarget.All);
                    if (!DownloadLogger.logDisabled) {
                        DownloadLogger.logError(DownloadLogger.DOWNLOAD_ERROR,
                                message,
                                e);
                    }
                }

                @Override
                public void onCanceled(Message message) {
                    // A null message is ignored, because nothing can be routed without its id.
                    if (message == null) {
                        return;
                    }
                    notifyCompletion(message, ShareTarget.All);
                    if (!DownloadLogger.logDisabled) {
                        DownloadLogger.logDownload(DownloadLogger.DOWNLOAD_CANCELED,
                                message);
                    }
                }
            };
        }
        return downloadCallback;
    }

    /**
     * Shared target of the downloadMediaFile3 wrapper. onSuccess looks up the Message by uid in
     * pendingMessages, and a uid with no pending entry is ignored.
     */
    public IRongCoreCallback.IDownloadMediaFileCallback getFileDownloadCallback() {
        if (fileDownloadCallback == null) {
            fileDownloadCallback = new IRongCoreCallback.IDownloadMediaFileCallback() {
                @Override
                public void onSuccess(String uid, String localPath) {
                    Logger.get().d(TAG,
                            " downloadMediaFile onSuccess uid = " + uid + " , localPath = " + localPath);
                    if (getPendingMessages().get(uid) != null) {
                        Message message = getPendingMessages().get(uid);
                        MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();
                        if ((message.getConversationType() == Conversation.ConversationType.ENCRYPTED
                                || message.getConversationType().equals(Conversation.ConversationType.E2EE))) {
                            postSaveLocalPath(message, true, ShareTarget.ToPreviewPage);
                        } else {
                            Uri tempUri = Uri.parse("file://" + localPath);
                            Logger.get().d(TAG,
                                    " downloadMediaFile onSuccess tempUri = " + tempUri.toString() + " , uid = " + message.getUId());
                            mediaMessageContent.setLocalPath(tempUri);
                            getPendingMessages().remove(message.getUId());
                            handleSuccess(message, ShareTarget.ToPreviewPage);
                        }
                    }
                }

                @Override
                public void onFileNameChanged(String s) {

                }

                @Override
                public void onProgress(int i) {

                }

                // The downloadMediaFile3 wrapper handles cancel and error itself and does not
                // forward them here.
                @Override
                public void onCanceled() {

                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode errorCode) {

                }

                @Override
                public void onSuccess() {

                }

            };
        }
        return fileDownloadCallback;
    }

    /**
     * Created on first use. downloadMediaFile3 and the shared file callback both go through this
     * getter, so neither sees a null map.
     */
    public ArrayMap<String, Message> getPendingMessages() {
        if (pendingMessages == null) {
            pendingMessages = new ArrayMap<>();
        }
        return pendingMessages;
    }

    /**
     * Shared listener for the video path: success and error are logged and routed with target All,
     * and progress goes through onProgress2. Cancel is only logged, and no listener is notified.
     */
    public final MessageSendCallback getVideoDownloadListener() {
        if (videoDownloadListener == null) {
            videoDownloadListener = new MessageSendCallback() {
                @Override
                public void onSuccess(Message message) {
                    if (!DownloadLogger.logDisabled) {
                        DownloadLogger.logDownloadInfo(DownloadLogger.VIDEO_DOWNLOAD_SUCCESS,
                                message);
                    }
                    handleSuccess(message, ShareTarget.All);
                }

                @Override
                public void onProgress(Message message, final int progress) {
                    onProgress2(message, progress, ShareTarget.All);
                }

                @Override
                public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
                    if (!DownloadLogger.logDisabled) {
                        DownloadLogger.logError(DownloadLogger.VIDEO_DOWNLOAD_ERROR,
                                message,
                                errorCode);
                    }
                    onError3(message, errorCode, ShareTarget.All);
                }

                @Override
                public void onCancel(Message message) {
                    if (!DownloadLogger.logDisabled) {
                        DownloadLogger.logDownload(DownloadLogger.VIDEO_DOWNLOAD_CANCEL,
                                message);
                    }
                }
            };
        }
        return videoDownloadListener;
    }

    /**
     * Requires both the entry's downloaded flag and a local file larger than zero bytes. An entry
     * whose file is missing or empty therefore counts as not downloaded, and the caller attaches
     * and waits instead of returning early.
     */
    public final boolean isAlreadyDownloaded(MediaPreviewMessageDownloadInfo info, final Message message) {
        if (!info.isDownloaded()) return false;
        final Uri uri = ((MediaMessageContent) message.getContent()).getLocalPath();
        return UriUtils.getFileSize(AppContext.getInstance().getApplication(), uri) > 0;
    }
}
