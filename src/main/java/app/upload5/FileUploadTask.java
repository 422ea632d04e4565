/*
 * Uploads a media message's file in one POST request and then asks the native client for the
 * file's download URL. getTask builds the PostPolicyUploadTask from the fields of the shared
 * request. prepareRequest runs on that task before it is sent: a registered interceptor may
 * replace the message, and the upload auth returned by getUploadAuth supplies the task's URL and
 * media metadata. fetchDownloadUrl relays the native client's answer to the caller's callback and
 * reports start and result events tagged "AS3".
 */
package app.upload5;

import android.net.Uri;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import stat.EventReporter;
import app.util.MessageEntry;
import app.util.UriUtils;
import app.upload4.PostPolicyUploadTask;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import logging.DebugLog;
import upload2.LetcloudInfo;
import upload2.UploadParams;

public class FileUploadTask extends MediaUploader
{
  /**
   * Log tag, used only when GetDownloadUrl reports a nonzero code.
   */
  public static final String TAG = "d";

  public FileUploadTask(UploadParams params, NativeObject client, Message message) {
    super(params, client, message);
  }

  @Override
  public UploadTask getTask()
  {
    // Mime type, local path, size, file name and task id all come from this.request, so the
    // request must be built before getTask is called.
    PostPolicyUploadTask localPostPolicyUploadTask = new PostPolicyUploadTask(this.httpConfig, this);
    localPostPolicyUploadTask.setContext(NativeClient.getApplicationContext());
    localPostPolicyUploadTask.mimeType = this.request.getMimeType();
    localPostPolicyUploadTask.method = "POST";
    localPostPolicyUploadTask.localPath = this.request.getLocalPath();
    localPostPolicyUploadTask.fileSize = String.valueOf(this.request.getFileSize());
    localPostPolicyUploadTask.fileName = this.request.getFileName();
    localPostPolicyUploadTask.needsAuth = true;
    localPostPolicyUploadTask.taskId = this.taskId;
    return localPostPolicyUploadTask;
  }

  @Override
  public UploadConfig createHttpConfig()
  {
    return null;
  }

  @Override
  public void fetchDownloadUrl(String paramString, final MediaUploader.ResultCallback2 paramResultCallback2)
  {
    // File info for the local path; its text is sent to GetDownloadUrl with the file type and
    // name.
    final MessageEntry localMessageEntry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), Uri.parse(this.request.getLocalPath()));
    EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(), "id|type", new Object[] { this.taskId, "AS3" });
    this.client.GetDownloadUrl(this.request.getFileType().getValue(), this.request.getFileName(), localMessageEntry.getText(), new NativeObject.TokenListener()
    {
      @Override
      public void OnError(int paramAnonymousInt, String paramAnonymousString)
      {
        // The listener's OnError carries both outcomes: code 0 is success and its string goes to
        // onSuccess, while any other code is logged and passed to onError. Both branches report
        // the code under the same result event.
        if (paramAnonymousInt == 0) {
          EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", new Object[] { FileUploadTask.this.taskId, "AS3", Integer.valueOf(0) });
          paramResultCallback2.onSuccess(paramAnonymousString);
        } else {
          EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", new Object[] { FileUploadTask.this.taskId, "AS3", Integer.valueOf(paramAnonymousInt) });
          DebugLog.print(FileUploadTask.TAG, "GetDownloadUrl onError code =" + paramAnonymousInt);
          paramResultCallback2.onError(paramAnonymousInt);
        }
      }
    }
    , 2);
  }

  @Override
  public boolean prepareRequest(UploadTask paramUploadTask)
  {
    if (NativeClient.getInstance().hasMessageInterceptor())
    {
      // A registered interceptor may swap the message; a null message or null content stops
      // preparation with false after an RC_MESSAGE_NULL_EXCEPTION event.
      this.message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(this.message);
      if ((this.message == null) || (this.message.getContent() == null)) {
        EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(), "method|code", new Object[] { "onUploadMediaMessage", Integer.valueOf(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code) });
        return false;
      }
    }
    // Auth is requested with an empty method and query; a null result makes preparation fail.
    LetcloudInfo localLetcloudInfo = getUploadAuth(this.request.getFileType().getValue(), this.request.getFileName(), "", "");
    if (localLetcloudInfo != null)
    {
      paramUploadTask.duration = localLetcloudInfo.getDuration();
      paramUploadTask.sourceUrl = localLetcloudInfo.getUrl();
      paramUploadTask.thumbUrl = localLetcloudInfo.getThumbUrl();
      paramUploadTask.format = localLetcloudInfo.getFormat();
      paramUploadTask.md5 = localLetcloudInfo.getMd5();
      // Host is the auth id, a dot, then the request domain, e.g. id "a1" and domain "example.com"
      // give buildUrl("a1.example.com").
      paramUploadTask.url = buildUrl(localLetcloudInfo.getId() + "." + this.request.getDomain());
      if ((this.message.getContent() instanceof MediaMessageContent)) {
        // The path is read again from the message, because the interceptor may have replaced it
        // above.
        paramUploadTask.localPath = ((MediaMessageContent)this.message.getContent()).getLocalPath().toString();
      }
      return true;
    }
    return false;
  }
}
