/*
 * Uploads a file with one authenticated PUT through an S3FileUploadTask whose url is built only
 * after authorization. prepareRequest copies extension, region and bucket from getUploadAuth into
 * the task and composes the url from server, auth version and object name. After the upload,
 * fetchDownloadUrl reads file info for the local path and asks the native client for the download
 * url. It reports a start event and a result event tagged with taskId and "SS3", then passes the
 * outcome to the callback.
 */
package app.upload5;

import android.net.Uri;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import app.logging.DebugLog;
import app.upload4.S3FileUploadTask;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import app.util.MessageEntry;
import app.util.UriUtils;
import stat.EventReporter;
import upload2.UploadOptions;
import upload2.UploadParams;

public class SignedPutUploadTask extends MediaUploader {
    public static final String TAG = "m";

    public SignedPutUploadTask(UploadOptions options, NativeObject client, Message message) {
        super(options, client, message);
    }

    public static String getLogTag() {
        return TAG;
    }

    @Override
    public UploadTask getTask() {
        // No url is set here: prepareRequest fills it, so the task must not run before
        // prepareRequest returns true.
        UploadTask task = new S3FileUploadTask(this.httpConfig, this);
        task.setContext(NativeClient.getApplicationContext());
        task.endpoint = request.getEndpoint();
        task.method = "PUT";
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
        // The local path is parsed as a Uri, and its file info supplies the text passed on to
        // GetDownloadUrl.
        Uri fileUri = Uri.parse(request.getLocalPath());
        MessageEntry entry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), fileUri);
        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(),
                "id|type",
                this.taskId, "SS3");
        // When the file info is null, onError is invoked.
        if (entry != null) {
            // The trailing 3 is passed through to the native client as is. The other uploaders
            // pass different values in this position.
            this.client.GetDownloadUrl(request.getFileType().getValue(), request.getObjectName(),
                    entry.getText(), new NativeObject.TokenListener() {
                        @Override
                        public void OnError(int errorCode, String url) {
                            // The listener reports every outcome through OnError. Code 0 means
                            // success and carries the url, and any other code is logged and
                            // forwarded as failure.
                            if (errorCode == 0) {
                                EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(),
                                        "id|type|code",
                                        SignedPutUploadTask.this.taskId, "SS3", 0);
                                callback.onSuccess(url);
                            } else {
                                EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(),
                                        "id|type|code",
                                        SignedPutUploadTask.this.taskId, "SS3", errorCode);
                                DebugLog.debug(getLogTag(), "GetDownloadUrl onError code =" + errorCode);
                                callback.onError(errorCode);
                            }
                        }
                    }, 3);
        } else {
            // When no file info is found, no native request is made and the callback fails with
            // the null-message code.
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
        UploadParams params = getUploadAuth(this.request.getFileType().getValue(),
                this.request.getObjectName(), "", "");
        if (params != null) {
            // Unlike the POST uploaders, no key is stored. Extension, region and bucket are copied
            // instead.
            task.extension = params.getExtension();
            task.region = params.getRegion();
            task.bucket = params.getBucket();
            String newUrl = this.request.getServer() + "/" + params.getVersion()
                    + "/" + this.request.getObjectName();
            // The test is case-insensitive and only looks at the prefix, so a server already
            // starting with "http" or "HTTPS" is left unchanged.
            if (!newUrl.toLowerCase().startsWith("http")) {
                newUrl = "https://" + newUrl;
            }
            task.url = newUrl;
            if (this.message.getContent() instanceof MediaMessageContent) {
                // Applied after the url is set; only the file path depends on the possibly
                // replaced message.
                task.localPath = ((MediaMessageContent) this.message.getContent()).
                        getLocalPath().toString();
            }
            return true;
        }
        return false;
    }
}
