/*
 * Uploads a message's media by trying one uploader per configured storage server in turn, moving
 * to the next on ordinary errors. uploadMedia cancels any upload already running for the message,
 * builds the uploader list, and returns a known remote URL at once when one exists. Otherwise it
 * reads the file's info and hands off to uploadFromList. uploadFromList takes the head uploader,
 * records it in uploadTasks, sets progressMap to 0 and reacts to its callbacks: completion reports
 * a TokenResult and an analytics event, errors stop or recurse on the rest of the list, and rising
 * progress is forwarded. Both maps are keyed by message id and cleared on completion or final
 * error.
 */
package upload2;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import app.config.NaviConfigProvider;
import app.media.download.MediaDownloadManager;
import app.upload4.MediaUtils;
import app.upload4.UploadListener2;
import app.util.MessageEntry;
import app.util.UriUtils;
import app.verify.Logger2;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.imlib.sendmessagemanager.e_2;
import io.rong.imlib.IRongCoreCallback;
import stat.EventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class MediaUploader extends BaseUploader {
    public static final String TAG = "d";
    /**
     * The last progress reported per message id; an entry marks an upload in flight, which
     * uploadMedia checks before starting another.
     */
    public final Hashtable<Integer, Integer> progressMap = new Hashtable<>(10);
    /**
     * The uploader now running for each message id in string form, which the cancel paths look up.
     */
    public final Hashtable<String, app.upload5.MediaUploader> uploadTasks = new Hashtable<>();

    public MediaUploader() {
    }

    /**
     * Holder-class idiom: the single instance is built when SingletonHolder is first initialised,
     * on the first getInstance call.
     */
    public static class SingletonHolder {
        public static final MediaUploader INSTANCE = new MediaUploader();

        public static MediaUploader getInstance() {
            return INSTANCE;
        }
    }

    public static MediaUploader getInstance() {
        return SingletonHolder.getInstance();
    }


    /**
     * When a task is active it is cancelled and dropped, the callback gets the id, and
     * messageSender is told. The base cancel always runs with a null callback, so the caller's
     * callback fires only when a running task was found here.
     */
    @Override
    public void cancelUploadById(String id, UploadListener2 callback) {
        if (uploadTasks.containsKey(id)) {
            app.upload5.MediaUploader task = uploadTasks.get(id);
            task.cancel();
            uploadTasks.remove(id);
            if (callback != null) {
                callback.onCanceled(id);
            }
            if (this.messageSender != null) {
                messageSender.b(id);
            }
            new StringBuilder().append("IMediaUploadResultCallback cancel = ").append(id);
        }
        super.cancelUploadById(id, null);
    }

    /**
     * Cancels each id as the single-id path does, then tells messageSender once with the whole
     * list, and reports success whether or not any id was running, even for an empty list.
     */
    public void cancelBatch(List<String> msgIds, final IRongCoreCallback.OperationCallback callback) {
        for (final String msgId : msgIds) {
            if (uploadTasks.containsKey(msgId)) {
                app.upload5.MediaUploader task = uploadTasks.get(msgId);
                task.cancel();
                uploadTasks.remove(msgId);
            }
            super.cancelUploadById(msgId, null);
        }
        if (this.messageSender != null) {
            messageSender.a(msgIds);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Optional; while null, cancellations are not forwarded to a sender.
     */
    public e_2 messageSender;

    public interface UploadCallback {
        void onComplete(String resultUrl, String videoCoverToken);

        void onError(int errorCode, String msg);

        void onProgress(int progress);
    }

    public void setMessageSender(e_2 messageSender) {
        this.messageSender = messageSender;
    }

    /**
     * One uploader per server from NaviConfigProvider, all sharing one taskKey taken from the
     * current time. A null from the factory is skipped, and no servers gives an empty list.
     * uploadMedia passes the mime type as the third argument.
     */
    public final List<app.upload5.MediaUploader> createUploadTasks(NativeObject nativeObject, Message message, String path, String extra) {
        List<UploadTask> servers = NaviConfigProvider.getOssServers();
        if (servers.isEmpty()) {
            return Collections.emptyList();
        }
        long taskKey = System.currentTimeMillis();
        List<app.upload5.MediaUploader> uploaders = new ArrayList<>();
        for (UploadTask server : servers) {
            app.upload5.MediaUploader uploader = app.upload5.MediaUploader.UploaderFactory.create(taskKey, server,
                    nativeObject, message, path, extra);
            if (uploader != null) {
                uploaders.add(uploader);
            }
        }
        return uploaders;
    }

    /**
     * The list is mutated: each attempt removes its head, so what remains is the fallback queue
     * for onError. A null or empty list returns without calling the callback.
     */
    public final void uploadFromList(List<app.upload5.MediaUploader> uploaders, MessageEntry entry, Message message, NativeClient.IResultProgressCallback<TokenResult> callback, Uri path) {
        if (uploaders == null || uploaders.isEmpty()) return;
        app.upload5.MediaUploader current = uploaders.remove(0);
        uploadTasks.put(String.valueOf(message.getMessageId()), current);
        progressMap.put(message.getMessageId(), 0);
        // Start time used for the duration reported to analytics on completion or final error.
        long s = SystemClock.elapsedRealtime();
        current.upload(getCanceller(), entry, new UploadCallback() {

            @Override
            public void onComplete(String resultUrl, String videoCoverToken) {
                progressMap.remove(message.getMessageId());
                TokenResult tokenResult = new TokenResult(resultUrl, videoCoverToken);
                callback.onSuccess(tokenResult);
                // entry.isRead() was set to isCompress in uploadMedia, so the negation passes the
                // same isRead value uploadMedia computed.
                MediaDownloadManager.instance.notifyDownloadFinished(message, path.toString(), resultUrl, entry.getTimestamp(), !entry.isRead(), true);
                uploadTasks.remove(String.valueOf(message.getMessageId()));
                long cost = SystemClock.elapsedRealtime() - s;
                new StringBuilder().append("IMediaUploadResultCallback onComplete = ").append(resultUrl)
                        .append(" msg id = ").append(message.getMessageId());
                EventReporter.write(4,
                        1,
                        EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(),
                        "type|media_type|user_stop|size|fileUri|duration|code",
                        "upload",
                        MediaUtils.getMediaType(message),
                        false,
                        entry.getTimestamp() / 1024,
                        resultUrl,
                        cost,
                        0);
            }

            @Override
            public void onError(int errorCode, String file) {
                // Three codes (video compress failed, null message, unsupported format) end the
                // upload at once and are passed on unchanged. Any other code tries the next
                // uploader, and only once none remain is RC_FILE_UPLOAD_FAILED reported. With two
                // servers, a network error on the first tries the second, while a compress failure
                // on the first ends at once.
                if (errorCode == IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.code ||
                        errorCode == IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code ||
                        errorCode == IRongCoreEnum.CoreErrorCode.RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED.code ||
                        uploaders.isEmpty()) {
                    long cost = SystemClock.elapsedRealtime() - s;
                    new StringBuilder().append("IMediaUploadResultCallback onError = ").append(errorCode)
                            .append(" url = ").append(file);
                    EventReporter.write(1,
                            1,
                            EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(),
                            "type|media_type|user_stop|size|fileUri|duration|code",
                            "upload",
                            MediaUtils.getMediaType(message),
                            false,
                            entry.getTimestamp() / 1024,
                            file,
                            cost,
                            errorCode);
                    Logger2.log(TAG, "uploadMedia onError code =" + errorCode);
                    callback.onError((errorCode == IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.code ||
                            errorCode == IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code ||
                            errorCode == IRongCoreEnum.CoreErrorCode.RC_MEDIA_FILE_FORMAT_NOT_SUPPORTED.code) ? errorCode : IRongCoreEnum.CoreErrorCode.RC_FILE_UPLOAD_FAILED.getValue());
                    progressMap.remove(message.getMessageId());
                    uploadTasks.remove(String.valueOf(message.getMessageId()));
                } else {
                    uploadFromList(uploaders, entry, message, callback, path);
                }
            }

            @Override
            public void onProgress(int value) {
                // Progress is capped at 99, so 100% only comes with onComplete. A value is
                // forwarded only if it is above the stored one: with 40 stored, 35 is dropped and
                // 60 is sent and stored. After completion or final error the entry is gone, so
                // late progress is ignored.
                if (value >= 100) value = 99;
                int highestOrigin = value;
                new StringBuilder().append("onProgress: ").append(highestOrigin).append(" msgId = ").append(message.getMessageId());
                Integer progress = progressMap.get(message.getMessageId());
                if (progress != null && progress < highestOrigin) {
                    callback.onProgress(highestOrigin);
                    progressMap.put(message.getMessageId(), highestOrigin);
                }
            }
        });
    }

    /**
     * 媒体消息上传：为各云服务创建上传器并依次尝试上传，
     * 成功后返回的url包装成TokenResult回调
     *
     * @param nativeObject native
     * @param message      融云消息
     * @param path         消息Uri
     * @param callback     对外的文件上传结果回调
     */
    public void uploadMedia(NativeObject nativeObject,
                            Message message,
                            Uri path,
                            String mimeType,
                            String extra,
                            NativeClient.IResultProgressCallback<TokenResult> callback) {
        // An upload already in flight for this message is cancelled before a new one starts.
        if (progressMap.get(message.getMessageId()) != null) {
            // 已经在上传了，直接cancel
            getInstance().cancelUpload(message.getMessageId(), null);
        }

        // No usable uploader means immediate failure with RC_FILE_UPLOAD_FAILED.
        List<app.upload5.MediaUploader> uploaders = createUploadTasks(nativeObject, message, mimeType, extra);
        if (uploaders.isEmpty()) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_FILE_UPLOAD_FAILED.getValue());
            return;
        }
        // isRead is the inverse of isCompress: a video marked for compression gives false.
        boolean isCompress = app.upload5.MediaUploader.isVideoToCompress(message);
        boolean isRead = !isCompress;

        MediaDownloadManager manager = MediaDownloadManager.instance;
        String resolvedMsg = manager.resolveRemoteUrl(path.toString(), isRead);
        // A URL already known for this path skips the upload: the interceptor is told, success is
        // reported with no cover token, and the download manager is notified with false as the
        // last argument, where a real upload passes true.
        if (!TextUtils.isEmpty(resolvedMsg)) {
            NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(message);
            callback.onSuccess(new TokenResult(resolvedMsg, null));
            MediaDownloadManager.instance.notifyDownloadFinished(message, path.toString(), resolvedMsg, UriUtils.getFileSize(NativeClient.getApplicationContext(), path), isRead, false);
            return;
        }
        // 获取文件信息
        MessageEntry entry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), path);
        // An unreadable Uri fails with PARAMETER_ERROR before any uploader runs.
        if (entry == null) {
            Logger2.logError(TAG, "Uri error path is " + path);
            new StringBuilder().append("Uri error path is ").append(path);
            callback.onError(IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.getValue());
            return;
        }
        // The entry's read flag holds isCompress; uploadFromList negates it when it notifies the
        // download manager.
        entry.setRead(isCompress);
        uploadFromList(uploaders, entry, message, callback, path);
    }
}
