/*
 * Uploads a message's local file with a three-step multipart protocol. upload() builds the shared
 * media request and queues an init POST; onUploadId splits the file into 10 MiB ranges and queues
 * a PUT for each; onPartFinished queues the completing POST once every started part has reported.
 * prepareRequest runs per request to attach per-call auth and build the URL for that request type.
 * pendingCount, parts, progress and uploadedBytes are shared between callbacks and changed under
 * the instance lock. A failed request is retried once, and a second failure cancels the message's
 * queued tasks and reports the error.
 */
package app.upload5;

import android.net.Uri;
import android.os.SystemClock;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.stat.EventReporter;
import app.stats2.NetStatsCollector;
import app.upload4.CompleteUploadTask;
import app.upload4.FileCategory;
import app.upload4.MediaRequestFactory;
import app.upload4.MediaType;
import app.upload4.MediaUploadInitTask;
import app.upload4.MediaUtils;
import app.upload4.UploadConfig;
import app.upload4.UploadListener;
import app.upload4.UploadPartTask2;
import app.upload4.UploadTask;
import app.upload4.UploadTaskManager;
import app.upload4.UploadTaskWrapper;
import app.util.MessageEntry;
import app.util.UriUtils;
import app.verify.Logger2;
import upload2.UploadHandler.UploadCallback;
import upload2.UploadOptions;
import upload2.UploadParams;
import upload2.UploadResult;

public class MultipartUpload extends MediaUploader implements UploadListener {

  /**
   * Object key for the upload, built from keyBase and keyPrefix plus the extension taken from the
   * entry's text.
   */
  public String objectPath;
  /**
   * SystemClock.elapsedRealtime() at upload start; onPartFinished subtracts it to get the duration
   * in milliseconds sent to the stats collector.
   */
  public long startTime;
  /**
   * Taken from entry.getTimestamp() in upload() and reported, cast to int, as the transferred
   * size.
   */
  public long fileSize;

  public FileCategory key;
  public MediaType token;
  public UploadTaskManager queue;
  /**
   * Number of part requests started; written under the lock and compared with parts.size() to
   * detect the last finished part.
   */
  public int pendingCount = 0;
  /**
   * Results of finished parts, appended in completion order and sorted just before the completing
   * request is built.
   */
  public List<UploadResult> parts = new ArrayList<>();
  /**
   * Overall percentage passed to onProgress3, clamped to 100.
   */
  public int progress = 0;
  /**
   * Progress points already counted for parts whose first attempt failed; onProgress swallows that
   * many points from the retries before adding again, so a retried part is not counted twice.
   */
  public int uploadedBytes = 0;
  public static final String TAG = "n";

  public MultipartUpload(UploadOptions options, NativeObject client, Message m) {
    super(options, client, m);
  }

  /**
   * onUploadId calls this with the lock already held; the nested synchronized re-enters the same
   * monitor, so the count rises before the part is queued.
   */
  private void startPart(UploadPart part) {
    synchronized (MultipartUpload.this) {
      pendingCount++;
    }
    UploadTask task = createPartRequest(part);
    UploadTaskWrapper.create(queue, task).start();
  }

  public static String getLogTag() {
    return TAG;
  }

  @Override
  public UploadTask getTask() {
    return null;
  }

  @Override
  public UploadConfig createHttpConfig() {
    return null;
  }

  /**
   * PUT for one part, with the token as its file path; prepareRequest later swaps in the message's
   * local path for media content and adds the part number and upload id to the URL.
   */
  private UploadTask createPartRequest(UploadPart part) {
    UploadTask request = new UploadPartTask2(httpConfig, this, part);
    request.setContext(NativeClient.getApplicationContext());
    request.title = mediaRequest.getTitle();
    request.method = "PUT";
    request.filePath = mediaRequest.getToken();
    request.host = String.valueOf(mediaRequest.getHost());
    request.name = mediaRequest.getName();
    request.multipart = true;
    return request;
  }

  /**
   * Init request that asks for an upload id; it carries this uploader's taskId and has no filePath
   * until prepareRequest sets one.
   */
  private UploadTask createInitRequest() {
    UploadTask request = new MediaUploadInitTask(httpConfig, this);
    request.setContext(NativeClient.getApplicationContext());
    request.title = mediaRequest.getTitle();
    request.method = "POST";
    request.host = String.valueOf(mediaRequest.getHost());
    request.name = mediaRequest.getName();
    request.multipart = true;
    request.taskId = this.taskId;
    return request;
  }

  private UploadTask createCompleteRequest(String uploadId) {
    // Sorts the shared parts list in place by getStatus, ascending, so the completing request
    // lists parts in that order; the same list object is handed to the task.
    Collections.sort(parts, new Comparator<UploadResult>() {
      @Override
      public int compare(UploadResult result, UploadResult other) {
        return result.getStatus() - other.getStatus();
      }
    });

    UploadTask request = new CompleteUploadTask(httpConfig, this, parts);
    request.setContext(NativeClient.getApplicationContext());
    request.title = mediaRequest.getTitle();
    request.method = "POST";
    request.filePath = mediaRequest.getToken();
    request.host = String.valueOf(mediaRequest.getHost());
    request.name = mediaRequest.getName();
    request.multipart = true;
    return request;
  }

  /**
   * Treats each value as an increment of overall progress. Example: a part reported 20 points and
   * failed, so onError5 set uploadedBytes to 20; the retry's reports of 15 and then 10 leave
   * progress unchanged, then add 5, and uploadedBytes ends at 0.
   */
  @Override
  public void onProgress(UploadTask task, int progress) {
    synchronized (MultipartUpload.this) {
      if (uploadedBytes == 0) {
        this.progress += progress;
        if (this.progress > 100) {
          this.progress = 100;
        }
      } else if (uploadedBytes >= progress) {
        uploadedBytes -= progress;
      } else {
        int realProgress = progress - uploadedBytes;
        uploadedBytes = 0;
        this.progress += realProgress;
        if (this.progress > 100) {
          this.progress = 100;
        }
      }
    }
    onProgress3(task, this.progress);
  }

  /**
   * Attaches per-call auth just before a request is sent. It returns false for a request type not
   * handled here or when getUploadAuth returns null. The resource string given to getUploadAuth
   * matches the query appended to the URL: uploads for init, partNumber and uploadId for a part,
   * uploadId for completion.
   */
  @Override
  public boolean prepareRequest(UploadTask request) {
    if (request instanceof MediaUploadInitTask) {
      UploadParams params = getUploadAuth(mediaRequest.getPath().getValue(), mediaRequest.getName(), "POST", "uploads");
      if (params != null) {
        request.extension = params.getExtension();
        request.region = params.getRegion();
        request.bucket = params.getBucket();
        String uri = mediaRequest.getStatus() + "/" + params.getVersion() + "/" + mediaRequest.getName() +
            "?uploads";
        uri = uri.toLowerCase().startsWith("http") ? uri : "https://" + uri;
        request.url = uri;
        // For media content the local path replaces the token that was set as filePath when the
        // request was built.
        if (message.getContent() instanceof MediaMessageContent) {
          MediaMessageContent mediaContent = (MediaMessageContent) message.getContent();
          request.filePath = mediaContent.getLocalPath().toString();
        }
        return true;
      }
    } else if (request instanceof UploadPartTask2) {
      UploadPart part = ((UploadPartTask2) request).getPart();
      UploadParams params = getUploadAuth(mediaRequest.getPath().getValue(), mediaRequest.getName(), "PUT", "partNumber=" + part.getPartNumber() + "&uploadId=" + part.getUploadId());
      if (params != null) {
        request.extension = params.getExtension();
        request.region = params.getRegion();
        request.bucket = params.getBucket();
        String uri = mediaRequest.getStatus() + "/" + params.getVersion() + "/" + mediaRequest.getName() +
            "?partNumber=" + part.getPartNumber() + "&uploadId=" + part.getUploadId();
        uri = uri.toLowerCase().startsWith("http") ? uri : "https://" + uri;
        request.url = uri;
        if (message.getContent() instanceof MediaMessageContent) {
          MediaMessageContent mediaContent = (MediaMessageContent) message.getContent();
          request.filePath = mediaContent.getLocalPath().toString();
        }
        return true;
      }
    } else if (request instanceof CompleteUploadTask) {
      String uploadId = ((CompleteUploadTask) request).getUploadId();
      UploadParams params = getUploadAuth(mediaRequest.getPath().getValue(), mediaRequest.getName(), "POST", "uploadId=" + uploadId);
      if (params != null) {
        request.extension = params.getExtension();
        request.region = params.getRegion();
        request.bucket = params.getBucket();
        String uri = mediaRequest.getStatus() + "/" + params.getVersion() + "/" + mediaRequest.getName() +
            "?uploadId=" + uploadId;
        uri = uri.toLowerCase().startsWith("http") ? uri : "https://" + uri;
        request.url = uri;
        if (message.getContent() instanceof MediaMessageContent) {
          MediaMessageContent mediaContent = (MediaMessageContent) message.getContent();
          request.filePath = mediaContent.getLocalPath().toString();
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Second step, run once an upload id is delivered; it does nothing after a cancel.
   */
  @Override
  public void onUploadId(String uploadId) {
    if (cancelled) {
      return;
    }
    // A registered interceptor may replace the message; a null message or null content ends the
    // upload with an analytics report and a listener error, and no parts are sent.
    if (NativeClient.getInstance().hasMessageInterceptor()) {
      message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(message);
      if (message == null || message.getContent() == null) {
        EventReporter.report(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(), "method|code", "onUploadMediaMessage", IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
        if (listener != null) {
          listener.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code, null);
        }
        return;
      }
    }
    // The content must be a FileMessage here; its local path and size decide the part ranges.
    List<UploadPart> uploadParts = splitIntoParts(((FileMessage) message.getContent()).getLocalPath(), ((FileMessage) message.getContent()).getSize(), uploadId);
    // Parts that finish while the loop is still starting others wait on the lock, so the count is
    // complete before any finished part is compared against it.
    synchronized (MultipartUpload.this) {
      for (UploadPart part : uploadParts) {
        if (part != null) startPart(part);
      }
    }
  }

  /**
   * Collects a part result. When the number of results equals the number of started parts, it
   * sorts them and queues the completing request, passing the result's getFileName value as the
   * upload id argument.
   */
  @Override
  public void onPartFinished(UploadResult result) {
    if (cancelled) {
      return;
    }
    boolean allFinished;
    synchronized (MultipartUpload.this) {
      parts.add(result);
      // pendingCount is read under the lock. Equality means every started part has reported.
      allFinished = pendingCount == parts.size();
    }
    if (allFinished) {
      Logger2.debug(TAG, "auth upload  end start");
      // Replaces the shared task field, so later stats calls record the completing request's URL
      // instead of the init request's.
      task = createCompleteRequest(result.getFileName());
      UploadTaskWrapper.create(queue, task).start();
    }
    // The duration runs from upload start, not from this part's own start.
    long duration = SystemClock.elapsedRealtime() - startTime;
    NetStatsCollector.getInstance().recordApiCall(true, "SS3", task.url, (int) fileSize, (int) duration);
  }

  /**
   * Each task gets one retry. On its first failure retryCount goes from 0 to 1 and the same task
   * is queued again; on a second failure every queued task keyed by the message id is cancelled
   * and the listener gets the error.
   */
  @Override
  public void onError5(UploadTask task, int err) {
    if (task.retryCount > 0) {
      queue.cancelByKey(String.valueOf(message.getMessageId()), null);
      if (listener != null) {
        listener.onError(err, options.getName());
      }
    } else {
      if (task instanceof UploadPartTask2) {
        synchronized (MultipartUpload.this) {
          // Records how much progress this part had already reported, so onProgress can discard
          // the same amount from the retry.
          uploadedBytes += ((UploadPartTask2) task).getProgress();
        }
      }
      task.retryCount++;
      UploadTaskWrapper.create(queue, task).start();
    }
    // Failures are recorded with -1 for both size and duration.
    NetStatsCollector.getInstance().recordApiCall(false, "SS3", task.url, -1, -1);
  }

  /**
   * Resolves the token, as a URI, to file info and asks the native client for a download URL using
   * the entry's text; the listener's OnError carries the result, where code 0 means success and
   * delivers the URL.
   */
  @Override
  public void fetchDownloadUrl(String userId, final ResultCallback2 callback) {
    MessageEntry entry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), Uri.parse(mediaRequest.getToken()));
    EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(), "id|type", taskId, "SS3");
    // When the token does not resolve to an entry, the callback receives an error.
    if (entry != null) {
      client.GetDownloadUrl(mediaRequest.getPath().getValue(), mediaRequest.getName(), entry.getText(), new NativeObject.TokenListener() {
        @Override
        public void OnError(int err, String url) {
          if (err == 0) {
            EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", taskId, "SS3", 0);
            callback.onSuccess(url);
          } else {
            EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", taskId, "SS3", err);
            Logger2.debug(MultipartUpload.getLogTag(), "GetDownloadUrl onError code =" + err);
            callback.onError(err);
          }
        }
      }, 3);
    } else {
      callback.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
    }
  }

  /**
   * Entry point: it records start time and size, derives file category, media type and object key
   * from the message, builds the shared media request and queues the init request. The content
   * must be a MediaMessageContent.
   */
  @Override
  public void upload(UploadTaskManager qu, MessageEntry entry, UploadCallback callback) {
    if (cancelled) {
      return;
    }
    startTime = SystemClock.elapsedRealtime();
    fileSize = entry.getTimestamp();
    listener = callback;
    key = MediaUtils.getFileType(message);
    token = MediaUtils.getMediaType(message);
    objectPath = MediaUtils.buildToken(keyBase, keyPrefix) + MediaUtils.getFileExtension(entry.getText());
    queue = qu;
    MediaMessageContent mediaContent = (MediaMessageContent) message.getContent();
    mediaRequest = MediaRequestFactory.Builder.create(
        mediaContent.getLocalPath(),
        objectPath,
        key,
        token,
        message,
        message.getMessageId(),
        options.getName()
    ).build();
    task = createInitRequest();
    UploadTaskWrapper.create(queue, task).start();
  }

  /**
   * Splits size bytes into 10 MiB ranges and gives each part a share of 100 progress points,
   * spreading the remainder over the first parts. Example for 25 MiB: partCount 3, avgProgress 33,
   * touch 1, so parts 1 to 3 get shares 34, 33, 33 and ranges 0 to 10, 10 to 20 and 20 to 25 MiB.
   * size must be positive, since partCount is a divisor.
   */
  public List<UploadPart> splitIntoParts(Uri uri, long size, String uploadId) {
    List<UploadPart> parts = new ArrayList<>();
    long partSize = 10 * 1024 * 1024; // 分片大小
    // Multiplying by 1.0 forces floating division, so ceil rounds a partial last part up.
    int partCount = (int) Math.ceil(size * 1.0 / partSize);
    int avgProgress = 100 / partCount;
    int touch = 100 % partCount;
    int partNumber = 1;
    long offset = 0;
    while (size > 0) {
      int progress = 0;
      if (touch > 0) {
        touch--;
        progress = avgProgress + 1;
      } else {
        progress = avgProgress;
      }
      UploadPart part;
      // A remainder exactly equal to partSize takes the else branch and becomes the last part.
      if (size > partSize) {
        part = new UploadPart(uri, uploadId, partNumber, offset, offset + partSize, progress);
        size -= partSize;
        offset += partSize;
      } else {
        // 处理最后一片
        part = new UploadPart(uri, uploadId, partNumber, offset, offset + size, progress);
        offset += size;
        size = 0;
      }
      parts.add(part);
      partNumber++;
    }
    return parts;
  }
}
