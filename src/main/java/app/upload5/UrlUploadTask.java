/*
 * Uploads a media message's file in one POST through a BaiduUploadTask. prepareRequest lets a
 * registered interceptor replace the message, then takes the task's name, path and URL from
 * getUploadAuth. fetchDownloadUrl makes no request: it reports a start event and a code-0 result
 * event tagged "B" and returns the given string unchanged.
 */
package app.upload5;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import stat.EventReporter;
import app.upload4.BaiduUploadTask;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import upload2.LetcloudInfo;
import upload2.UploadParams;

public class UrlUploadTask extends MediaUploader
{
  public UrlUploadTask(UploadParams params, NativeObject client, Message message) {
    super(params, client, message);
  }

  @Override
  public UploadTask getTask()
  {
    // Mime type, local path, size, file name and task id all come from this.request, so it must be
    // built first.
    BaiduUploadTask localBaiduUploadTask = new BaiduUploadTask(this.httpConfig, this);
    localBaiduUploadTask.setContext(NativeClient.getApplicationContext());
    localBaiduUploadTask.mimeType = this.request.getMimeType();
    localBaiduUploadTask.method = "POST";
    localBaiduUploadTask.localPath = this.request.getLocalPath();
    localBaiduUploadTask.fileSize = String.valueOf(this.request.getFileSize());
    localBaiduUploadTask.fileName = this.request.getFileName();
    localBaiduUploadTask.needsAuth = true;
    localBaiduUploadTask.taskId = this.taskId;
    return localBaiduUploadTask;
  }

  @Override
  public UploadConfig createHttpConfig()
  {
    return null;
  }

  @Override
  public void fetchDownloadUrl(String paramString, MediaUploader.ResultCallback2 paramResultCallback2)
  {
    EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(), "id|type", new Object[] { this.taskId, "B" });
    EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", new Object[] { this.taskId, "B", Integer.valueOf(0) });
    // The input string itself is the result; nothing is looked up.
    paramResultCallback2.onSuccess(paramString);
  }

  @Override
  public boolean prepareRequest(UploadTask paramUploadTask)
  {
    if (NativeClient.getInstance().hasMessageInterceptor())
    {
      // A registered interceptor may swap the message; a null message or null content fails
      // preparation after an RC_MESSAGE_NULL_EXCEPTION event.
      this.message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(this.message);
      if ((this.message == null) || (this.message.getContent() == null)) {
        EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(), "method|code", new Object[] { "onUploadMediaMessage", Integer.valueOf(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code) });
        return false;
      }
    }
    // Auth is requested with an empty method and query; null makes preparation fail.
    LetcloudInfo localLetcloudInfo = getUploadAuth(this.request.getFileType().getValue(), this.request.getFileName(), "", "");
    if (localLetcloudInfo != null)
    {
      paramUploadTask.name = localLetcloudInfo.getName();
      paramUploadTask.path = localLetcloudInfo.getPath();
      // Domain and auth type are joined as they are, with no separator added.
      paramUploadTask.url = buildUrl(this.request.getDomain() + localLetcloudInfo.getType());
      if ((this.message.getContent() instanceof MediaMessageContent)) {
        // The path is read again from the message, because the interceptor may have replaced it.
        paramUploadTask.localPath = ((MediaMessageContent)this.message.getContent()).getLocalPath().toString();
      }
      return true;
    }
    return false;
  }
}
