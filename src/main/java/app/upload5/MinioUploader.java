/*
 * Uploads one media file with a chunked HTTP PUT, then resolves its download URL through the
 * native client. Before the transfer, prepareUpload lets an installed interceptor replace the
 * message, fetches upload credentials through getUploadAuth, and fills in title, author, remark,
 * local path and a URL made from the base URL, the credentials' status value and the object key.
 * getTask, prepareUpload and fetchDownloadUrl all read the request built by uploadMessage, so they
 * work only after it has run.
 */
package app.upload5;

import android.net.Uri;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import app.upload2.UploadOptions;
import upload2.UploadParams;
import app.upload4.FileUploadTask;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import app.util.MessageEntry;
import app.util.UriUtils;
import app.verify.Logger2;
import stat.EventReporter;

/**
 * 由客户端以 PUT 方式直接上传至 MinIO
 */
public class MinioUploader extends MediaUploader {

    public static final String MINIO_TAG = "h";

    public MinioUploader(UploadOptions options, NativeObject client, Message message) {
        super(options, client, message);
    }

    public static String getLogTag() {
        return MINIO_TAG;
    }

    /**
     * Returning null makes the base constructor use its default config of 30 retries and timeout
     * 60.
     */
    @Override
    public UploadConfig createHttpConfig() {
        return null;
    }

    @Override
    public boolean prepareUpload(UploadTask task) {
        if (NativeClient.getInstance().hasMessageInterceptor()) {
            // The interceptor's result replaces message even when it is null, so later reads see
            // the amended message. A null message or content stops the upload with false and
            // reports the null-message code.
            Message amendedMessage = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(message);
            message = amendedMessage;
            if (amendedMessage == null || amendedMessage.getContent() == null) {
                EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(), "method|code", "onUploadMediaMessage", IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
                return false;
            }
        }

        // Null means the credential lookup failed or timed out, and the upload is refused.
        UploadParams auth = getUploadAuth(request.getType().getValue(), request.getKey(), "", "");
        if (auth == null) {
            return false;
        }
        task.title = auth.getTitle();
        task.author = auth.getAuthor();
        task.remark = auth.getRemark();
        if (message.getContent() instanceof MediaMessageContent) {
            task.localPath = ((MediaMessageContent) message.getContent()).getLocalPath().toString();
        }
        String url = request.getBaseUrl() + "/" + auth.getStatus() + "/" + request.getKey();
        url = ensureHttps(url);
        task.url = url;
        if (message.getContent() instanceof MediaMessageContent) {
            task.localPath = ((MediaMessageContent) message.getContent()).getLocalPath().toString();
        }
        return true;
    }

    @Override
    public UploadTask getTask() {
        // The task keeps this uploader as its provider, so its progress, completion and errors
        // reach the MediaUploader callbacks. The size is passed as a decimal string.
        FileUploadTask task = new FileUploadTask(httpConfig, this);
        task.setContext(NativeClient.getApplicationContext());
        task.endpoint = request.getUploadUrl();
        task.method = "PUT";
        task.localPath = request.getLocalPath();
        task.size = String.valueOf(request.getSize());
        task.objectKey = request.getKey();
        task.chunked = true;
        task.taskId = taskId;
        return task;
    }

    @Override
    public void fetchDownloadUrl(final String targetKey, final ResultCallback callback) {
        // When file info cannot be read, GetDownloadUrl is never called and the callback gets an
        // error.
        final MessageEntry entry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), Uri.parse(request.getLocalPath()));
        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(), "id|type", taskId, "MINIO");
        if (entry != null) {
            // The file name text from the local file's info is sent along with the object key.
            // Success also arrives through OnError, with code 0, and both outcomes are logged
            // under the same event tag.
            client.GetDownloadUrl(request.getType().getValue(), request.getKey(), entry.getText(), new NativeObject.TokenListener() {
                @Override
                public void OnError(int code, String url) {
                    if (code == 0) {
                        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", taskId, "MINIO", code);
                        callback.onSuccess(url);
                    } else {
                        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", taskId, "MINIO", code);
                        Logger2.debug(MINIO_TAG, "GetDownloadUrl onError code =" + code);
                        callback.onError(code);
                    }
                }
            }, 4);
        } else {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
        }
    }
}
