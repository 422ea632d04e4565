/*
 * Uploads a file with one authenticated POST through a SignedUrlTask, then resolves its download
 * url from the native client. getTask copies the request fields, and prepareRequest runs the
 * optional interceptor and stores the key from getUploadAuth. fetchDownloadUrl looks up file info
 * for the local path, reports a start event tagged "Q" and calls GetDownloadUrl. It reports the
 * result code and forwards either the url or the error to the callback.
 */
package app.upload5;

import android.net.Uri;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import app.logging.DebugLog;
import app.upload4.SignedUrlTask;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import app.util.MessageEntry;
import app.util.UriUtils;
import stat.EventReporter;
import upload2.UploadOptions;
import upload2.UploadParams;

public class SignedUrlUploadTask extends MediaUploader {
    public static final String TAG = "l";

    public SignedUrlUploadTask(UploadOptions options, NativeObject client, Message message) {
        super(options, client, message);
    }

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public UploadTask getTask() {
        // The url is set here from ensureHttps, so only the key is left for prepareRequest to add.
        UploadTask task = new SignedUrlTask(this.httpConfig, this);
        task.setContext(NativeClient.getApplicationContext());
        task.endpoint = request.getEndpoint();
        task.method = "POST";
        task.url = ensureHttps(request.getServer());
        task.localPath = request.getLocalPath();
        task.size = String.valueOf(request.getSize());
        task.objectName = request.getObjectName();
        task.authenticated = true;
        task.taskId = this.taskId;
        return task;
    }

    @Override
    public UploadConfig createHttpConfig() {
        return null;
    }

    @Override
    public void fetchDownloadUrl(String url, final ResultCallback2 callback) {
        // getFileInfo may return null for a path it cannot resolve; that case is handled below
        // without calling the native client.
        Uri videoUri = Uri.parse(request.getLocalPath());
        MessageEntry entry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), videoUri);
        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(),
                "id|type",
                this.taskId, "Q");
        // When the file info is null, onError is invoked.
        if (entry != null) {
            // The text from the file info and the trailing 0 are passed through to the native
            // client; the other uploaders pass different values in this position.
            this.client.GetDownloadUrl(request.getFileType().getValue(), request.getObjectName(),
                    entry.getText(), new NativeObject.TokenListener() {
                        @Override
                        public void OnError(int errorCode, String url) {
                            // A zero code is the only success path. Both branches report the same
                            // result event, differing only in the code field.
                            if (errorCode == 0) {
                                EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(),
                                        "id|type|code",
                                        SignedUrlUploadTask.this.taskId, "Q", 0);
                                callback.onSuccess(url);
                            } else {
                                EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(),
                                        "id|type|code",
                                        SignedUrlUploadTask.this.taskId, "Q", errorCode);
                                DebugLog.debug(getLogTag(), "GetDownloadUrl onError code =" + errorCode);
                                callback.onError(errorCode);
                            }
                        }
                    }, 0);
        } else {
            // Reusing the null-message code means the caller cannot tell a missing file apart from
            // a filtered-out message.
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
        }
    }

    @Override
    public boolean prepareRequest(UploadTask task) {
        // When a message interceptor is set, the message goes through onUploadMediaMessage and may be replaced. A
        // null message or content is reported and returns false, with no listener call.
        if (NativeClient.getInstance().hasMessageInterceptor()) {
            this.message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(this.message);
            if (this.message == null || this.message.getContent() == null) {
                int errorCode = IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code;
                EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(),
                        "method|code", "onUploadMediaMessage", errorCode);
                return false;
            }
        }
        // Plain auth with empty method and query, as in the other single-request uploaders; a null
        // result leaves the task untouched.
        UploadParams params = getUploadAuth(this.request.getFileType().getValue(),
                this.request.getObjectName(), "", "");
        if (params != null) {
            task.key = params.getKey();
            if (this.message.getContent() instanceof MediaMessageContent) {
                // A replaced message with media content redirects the upload to its file,
                // overriding the request's local path.
                task.localPath = ((MediaMessageContent) this.message.getContent()).
                        getLocalPath().toString();
            }
            return true;
        }
        return false;
    }
}
