/*
 * Compresses a video message and uploads the result in parts while compression is still running.
 * upload() queues the init request; onUploadId starts compression into an app directory file named
 * after the upload id; parts become available as compression advances and again when it ends.
 * Compression fills the first 40 progress points and part uploads fill the rest. The compressing
 * flag, cleared when compression starts and set when it ends or fails, decides whether the last
 * finished part or the end of compression starts the completing request. Upload failures that
 * occur during compression are stored in errorCode and reported by the compression callbacks.
 */
package app.upload5;

import android.net.Uri;
import android.os.SystemClock;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Size;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.compress.VideoCompressor;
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
import app.util.AppFileUtils;
import util.LogUtils;
import app.util.MessageEntry;
import app.util.UriUtils;
import app.verify.Logger2;
import upload2.UploadHandler.UploadCallback;
import upload2.UploadOptions;
import upload2.UploadParams;
import upload2.UploadResult;

public class VideoUpload extends MediaUploader implements UploadListener {

  public String objectPath;
  public UploadTaskManager queue;
  /**
   * Parts queued so far, compared under the lock with parts.size() by onPartFinished and
   * onCompleted.
   */
  public int pendingCount = 0;
  /**
   * True before onUploadId starts compression and again after it finishes, fails or is cancelled;
   * false only while compression runs. onPartFinished starts completion only when it is true.
   */
  public boolean compressing = true;
  public long startTime;
  public long size;
  /**
   * Error from an upload that failed twice while compression was running; a nonzero value stops
   * progress and splitting and is reported by onCanceled or onCompleted.
   */
  public int errorCode = 0;
  public FileCategory key;
  public MediaType token;
  public List<UploadResult> parts = new ArrayList<>();

  /**
   * Overall percentage, 0 to 100, shared by compression and upload progress.
   */
  public int progress = 0;
  public static final String TAG = "o";

  /**
   * Progress points already counted for failed parts, to be absorbed from their retries.
   */
  public int pendingProgress = 0;

  public VideoUpload(UploadOptions options, NativeObject client, Message m) {
    super(options, client, m);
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
   * PUT for one part; it carries taskId, and prepareRequest adds the part number and upload id to
   * the URL.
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
    request.taskId = this.taskId;
    return request;
  }

  private UploadTask createInitRequest() {
    UploadTask request = new MediaUploadInitTask(httpConfig, this);
    request.setContext(NativeClient.getApplicationContext());
    request.title = mediaRequest.getTitle();
    request.method = "POST";
    request.filePath = mediaRequest.getToken();
    request.host = String.valueOf(mediaRequest.getHost());
    request.name = mediaRequest.getName();
    request.multipart = true;
    request.taskId = this.taskId;
    return request;
  }

  /**
   * Sorts collected results in place by getStatus, ascending, before handing the same list to the
   * completing request.
   */
  private UploadTask createCompleteRequest(String uploadId) {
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
   * Same increment accounting as addProgress, but reported through onProgress3 together with the
   * task.
   */
  @Override
  public void onProgress(UploadTask task, int progress) {
    synchronized (VideoUpload.this) {
      if (pendingProgress == 0) {
        this.progress += progress;
        if (this.progress > 100) {
          this.progress = 100;
        }
      } else if (pendingProgress >= progress) {
        pendingProgress -= progress;
      } else {
        int realProgress = progress - pendingProgress;
        pendingProgress = 0;
        this.progress += realProgress;
        if (this.progress > 100) {
          this.progress = 100;
        }
      }
    }
    onProgress3(task, this.progress);
  }

  /**
   * Attaches per-call auth and the request URL, and returns false for an unknown request type or
   * when getUploadAuth returns null. The query in each URL matches the resource string used for
   * auth.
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
   * Runs after an upload id arrives: it applies any interceptor, then compresses the video and
   * uploads parts while compression runs.
   */
  @Override
  public void onUploadId(String uploadId) {
    if (cancelled) {
      return;
    }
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
    // From here until compression ends, finished parts are only collected, since more parts may
    // still be produced.
    compressing = false;
    String localPath = ((MediaMessageContent) message.getContent()).getLocalPath().toString();
    try {
      // Any exception while measuring the video or starting compression lands in the catch below,
      // which restores the flag and reports a compression failure.
      Size videoSize = getVideoSize(NativeClient.getApplicationContext(), localPath);
      // The output file name includes the upload id, so each upload writes its own file.
      String fileExtension = "Beem_" + uploadId + ".mp4";
      String path = AppFileUtils.getDir(NativeClient.getApplicationContext(), "Beem_Videos") + File.separator + fileExtension;
      Uri saveUri = Uri.parse(path);
      final FileSplitter splitter = new FileSplitter(saveUri, uploadId);
      Logger2.debug("upload", "compress start");
      compressVideo(NativeClient.getApplicationContext(), localPath, path, videoSize, new VideoCompressor.CompressListener() {

        // Compression progress points already added, from 0 to 40.
        public int count = 0;

        @Override
        public void onStart(long size) {
        }

        @Override
        public void onProgress(double percent) {
          if (cancelled) {
            return;
          }
          if (getErrorCode(VideoUpload.this) != 0) {
            return;
          }
          // Compression percent maps onto 40 points. Example: percent 0.55 gives real 55 and
          // progress 22; with count at 20 only 2 points are added.
          int real = (int) (100 * percent);
          int progress = real * 4 / 10;
          if (progress > count) {
            addProgressTo(VideoUpload.this, progress - count);
            count = progress;
          }
          // The splitter is fed the same 0 to 100 value and returns a part once one is ready; that
          // part is queued while compression continues.
          UploadPart uploadPart = splitter.checkSplit(real);
          if (uploadPart != null) {
            uploadPartOf(VideoUpload.this, uploadPart);
          }
        }

        // Marks compression as over and reports a stored upload error, if there is one.
        @Override
        public void onCanceled() {
          setReady(VideoUpload.this, true);
          if (getErrorCode(VideoUpload.this) != 0) {
            listener.onError(getErrorCode(VideoUpload.this), options.getName());
          }
        }

        @Override
        public void onCompleted() {
          if (cancelled) {
            return;
          }
          Logger2.debug("upload", "compress completed");
          // 执行上传
          String compressedPath = String.format("file://%s", path);
          // For SightMessage content the message now points at the compressed file and its size,
          // so media requests built later from the message use it.
          if (message.getContent() instanceof SightMessage) {
            Uri localUri = Uri.parse(compressedPath);
            MessageEntry messageEntry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), localUri);
            ((SightMessage) message.getContent()).setLocalPath(localUri);
            ((SightMessage) message.getContent()).setSize(messageEntry.getTimestamp());
          }
          if (getErrorCode(VideoUpload.this) != 0) {
            listener.onError(getErrorCode(VideoUpload.this), options.getName());
            return;
          }
          // Tops compression up to its full 40 points when the last callbacks reported less.
          if (count < 40) {
            addProgressTo(VideoUpload.this, 40 - count);
            count = 40;
          }
          // Queues the parts the splitter did not hand out during compression; null entries are
          // skipped.
          List<UploadPart> uploadParts = splitter.buildChunks();
          for (UploadPart part : uploadParts) {
            if (part != null) uploadPartOf(VideoUpload.this, part);
          }
          boolean done;
          // Setting the flag and reading the counts under one lock pairs with onPartFinished:
          // either every part finished before this check and completion starts here, or the last
          // part to finish sees the flag set and starts it; both cannot happen.
          synchronized (VideoUpload.this) {
            setReady(VideoUpload.this, true);
            done = pendingCount == parts.size();
          }
          if (done) {
            startComplete(uploadId);
          }
        }

        // Marks compression as over and reports a compression failure, passing the local path as
        // the second argument.
        @Override
        public void onFailed(Exception exception) {
          setReady(VideoUpload.this, true);
          EventReporter.report(1, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "method|exception", "compressVideo. onFailed()", exception.getMessage());
          LogUtils.error(VideoUpload.getLogTag(), "compress video error", exception);
          listener.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), localPath);
        }
      });
    } catch (Exception e) {
      // Restores the flag so part results are no longer held back.
      compressing = true;
      EventReporter.report(1, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "method|exception", "compressVideo. onFailed()", e.getMessage());
      LogUtils.error(TAG, "compress video error", e);
      listener.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), localPath);
    }
  }

  /**
   * Collects a part result. Completion starts here only when compression is over and every queued
   * part has reported, and the result's getFileName value is passed as the upload id argument.
   */
  @Override
  public void onPartFinished(UploadResult result) {
    if (cancelled) {
      return;
    }
    boolean done;
    synchronized (VideoUpload.this) {
      parts.add(result);
      done = compressing && pendingCount == parts.size();
    }
    if (done) {
      startComplete(result.getFileName());
    }
    long duration = SystemClock.elapsedRealtime() - startTime;
    NetStatsCollector.getInstance().recordApiCall(true, "SS3", task.url, (int) size, (int) duration);
  }

  /**
   * Rebuilds the media request from the message's current content, which onCompleted may have
   * pointed at the compressed file, then queues the completing request through the shared task
   * field.
   */
  private void startComplete(String uploadId) {
    Logger2.debug("upload", "auth upload  end start");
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
    task = createCompleteRequest(uploadId);
    UploadTaskWrapper.create(queue, task).start();
  }

  /**
   * Each task gets one retry. On the second failure the message's queued tasks are cancelled; if
   * compression is over the listener is told now, otherwise the code is kept in errorCode for the
   * compression callbacks to report.
   */
  @Override
  public void onError5(UploadTask task, int err) {
    if (task.retryCount > 0) {
      queue.cancelByKey(String.valueOf(message.getMessageId()), null);
      if (compressing) {
        if (listener != null) {
          listener.onError(err, options.getName());
        }
        errorCode = 0;
      } else {
        errorCode = err;
      }
    } else {
      if (task instanceof UploadPartTask2) {
        synchronized (VideoUpload.this) {
          // Remembers the progress this part already reported, so the retry's progress is absorbed
          // instead of counted again.
          pendingProgress += ((UploadPartTask2) task).getProgress();
        }
      }
      task.retryCount++;
      UploadTaskWrapper.create(queue, task).start();
    }
    // Failures are recorded with -1 for size and duration.
    NetStatsCollector.getInstance().recordApiCall(false, "SS3", task.url, -1, -1);
  }

  /**
   * Resolves the token to file info and asks the native client for a download URL; OnError with
   * code 0 is the success path and carries the URL.
   */
  @Override
  public void fetchDownloadUrl(String userId, final ResultCallback2 callback) {
    MessageEntry entry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), Uri.parse(mediaRequest.getToken()));
    EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(), "id|type", taskId, "SS3");
    // If the token does not resolve to an entry, the callback receives an error.
    if (entry == null) {
      callback.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
    } else {
      client.GetDownloadUrl(mediaRequest.getPath().getValue(), mediaRequest.getName(), entry.getText(), new NativeObject.TokenListener() {
        @Override
        public void OnError(int err, String url) {
          if (err == 0) {
            EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", taskId, "SS3", 0);
            callback.onSuccess(url);
          } else {
            EventReporter.report(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(), "id|type|code", taskId, "SS3", err);
            Logger2.debug(VideoUpload.getLogTag(), "GetDownloadUrl onError code =" + err);
            callback.onError(err);
          }
        }
      }, 3);
    }
  }

  /**
   * Entry point: it derives file category, media type and object key, builds the media request
   * from the original content and queues the init request.
   */
  @Override
  public void upload(UploadTaskManager qu, MessageEntry entry, UploadCallback callback) {
    if (cancelled) {
      return;
    }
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
   * Adds compression progress with the same absorption of retried points as onProgress, then
   * reports the clamped total straight to listener.onProgress.
   */
  private void addProgress(int progress) {
    synchronized (VideoUpload.this) {
      if (pendingProgress == 0) {
        this.progress += progress;
        if (this.progress > 100) {
          this.progress = 100;
        }
      } else if (pendingProgress >= progress) {
        pendingProgress -= progress;
      } else {
        int realProgress = progress - pendingProgress;
        pendingProgress = 0;
        this.progress += realProgress;
        if (this.progress > 100) {
          this.progress = 100;
        }
      }
    }
    listener.onProgress(this.progress);
  }

  /**
   * Counts the part under the lock before queuing it, and rebuilds the media request from the
   * message's current content before the part request is made from it.
   */
  private void uploadPart(UploadPart part) {
    synchronized (VideoUpload.this) {
      pendingCount++;
    }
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
    UploadTask task = createPartRequest(part);
    UploadTaskWrapper.create(queue, task).start();
  }

  /**
   * Sets the compressing flag; every call in this class passes true, marking compression as over.
   */
  public static void setReady(VideoUpload upload, boolean ready) {
    upload.compressing = ready;
  }

  public static int getErrorCode(VideoUpload upload) {
    return upload.errorCode;
  }

  /**
   * Routes compression progress into addProgress.
   */
  public static void addProgressTo(VideoUpload upload, int size) {
    upload.addProgress(size);
  }

  /**
   * Routes a part from the splitter into uploadPart.
   */
  public static void uploadPartOf(VideoUpload upload, UploadPart part) {
    upload.uploadPart(part);
  }
}
