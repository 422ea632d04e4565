/*
 * Uploads a media message's file as a single form POST. getTask builds the FormUploadTask.
 * prepareRequest runs the message interceptor and fills in the task's address and credentials just
 * before it is sent. fetchDownloadUrl then returns the host and key name that prepareRequest
 * stored on the task.
 */
package app.upload5;

import android.text.TextUtils;

import app.analytics.EventReporter;
import app.upload4.FormUploadTask;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;
import upload2.TokenResult;
import upload2.UploadOptions;
import upload2.UploadParams;

public class SimpleUploadTask extends MediaUploader {

    public SimpleUploadTask(UploadOptions options, NativeObject object, Message message) {
        super(options, object, message);
    }

    @Override
    public UploadConfig createHttpConfig() {
        return null;
    }



    @Override
    public boolean prepareRequest(UploadTask task) {
        // When a message interceptor is set, the message goes through onUploadMediaMessage first; a null message or
        // null content is reported and stops the upload with false.
        if (NativeClient.getInstance().hasMessageInterceptor()) {
            message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(message);
            if (message == null || message.getContent() == null) {
                EventReporter.log(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(), "method|code", "onUploadMediaMessage", IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
                return false;
            }
        }
        // The method and query are empty because the single form post has no multipart stage to
        // authorize.
        UploadParams uploadParams = getUploadAuth(this.request.getType().getValue(), this.request.getObjectKey(), "", "");
        if (uploadParams != null) {
            // Unlike the multipart flow, the address is only token.domain, with no object key or
            // query added.
            task.url = ensureHttps( uploadParams.getToken() + "." + this.request.getDomain());
            // The access key and the authorization header get the params' getWidth() and getSize()
            // values separately, not joined into a single header.
            task.accessKey = uploadParams.getWidth();
            task.authHeader = uploadParams.getSize();
            task.securityToken = uploadParams.getToken();
            task.host = uploadParams.getHost();
            task.keyName = uploadParams.getSuffix();
            task.extra = uploadParams.getHeight();
            if (this.message.getContent() instanceof MediaMessageContent) {
                task.filePath = ((MediaMessageContent) this.message.getContent()).getLocalPath().toString();
            }
            return true;
        }
        return false;
    }

    @Override
    public UploadTask getTask() {
        // The task carries taskId and the request's key, path and expiry; prepareRequest adds the
        // address and credentials later.
        UploadTask uploadPartRequest = new FormUploadTask(this.httpConfig, this);
        uploadPartRequest.setClientInfo(NativeClient.getApplicationContext());
        uploadPartRequest.keyword = this.request.getKeyword();
        uploadPartRequest.method = "POST";
        uploadPartRequest.filePath = this.request.getFilePath();
        uploadPartRequest.expireTime = String.valueOf(this.request.getExpireTime());
        uploadPartRequest.objectKey = this.request.getObjectKey();
        uploadPartRequest.multipart = true;
        uploadPartRequest.taskId = this.taskId;
        return uploadPartRequest;
    }

    @Override
    public void fetchDownloadUrl(String fileName, ResultCallback2 callback) {
        // task.host is empty until prepareRequest has filled it in, so the callback then gets
        // RC_MEDIA_EXCEPTION.
        if (TextUtils.isEmpty(task.host)) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_MEDIA_EXCEPTION.code);
        } else {
            callback.onSuccess(new TokenResult(task.host, task.keyName));
        }
    }
}
