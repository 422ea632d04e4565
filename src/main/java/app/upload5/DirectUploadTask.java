/*
 * Sends a media file as one authenticated POST through a RouteProto task. getTask fills the task
 * from the shared request. prepareRequest then runs the optional message interceptor and asks
 * getUploadAuth for a key before the upload goes ahead. No HTTP config of its own is created, and
 * fetchDownloadUrl returns the given url unchanged, so the upload url also serves as the download
 * url.
 */
package app.upload5;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import app.upload4.RouteProto;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import stat.EventReporter;
import upload2.UploadOptions;
import upload2.UploadParams;

public class DirectUploadTask extends MediaUploader {
    public DirectUploadTask(UploadOptions options, NativeObject client, Message message) {
        super(options, client, message);
    }

    @Override
    public UploadTask getTask() {
        // The task gets the inherited httpConfig and this uploader; request must already be set,
        // since every field below is copied from it.
        UploadTask task = new RouteProto(this.httpConfig, this);
        task.setContext(NativeClient.getApplicationContext());
        task.endpoint = request.getEndpoint();
        task.method = "POST";
        // The url comes from ensureHttps applied to the server. The SignedPut variant builds its
        // url later, in prepareRequest.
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
    public void fetchDownloadUrl(String url, ResultCallback2 callback) {
        // No lookup is made: the callback gets the same url at once, on the calling thread.
        callback.onSuccess(url);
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
        // The method and query arguments are empty here. The multipart video flow passes real
        // values for each step. A null result fails preparation.
        UploadParams params = getUploadAuth(this.request.getFileType().getValue(),
                this.request.getObjectName(), "", "");
        if (params != null) {
            task.key = params.getKey();
            if (this.message.getContent() instanceof MediaMessageContent) {
                // The path comes from the message content, which the interceptor may have
                // replaced, and overrides the path set in getTask. Content that is not media keeps
                // the request's path.
                task.localPath = ((MediaMessageContent) this.message.getContent()).
                        getLocalPath().toString();
            }
            return true;
        }
        return false;
    }
}
