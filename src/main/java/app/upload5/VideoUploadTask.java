/*
 * Uploads a video in parts while it is still being compressed. upload() starts an init task, and
 * onUploadId, called with the resulting upload id, compresses the video to a per-upload file. A
 * FileSplitter cuts parts from that file as compression progresses, and each part goes out as a
 * PartUploadTask. Once compression has finished and every started part has reported back, a
 * complete task is sent with the sorted part results. Progress is counted as 40% for compression
 * plus what the part tasks report, capped at 100. Each failing task is retried once, and a second
 * failure cancels the message's tasks.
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
import app.logging.DebugLog;
import app.stats2.NetStatsCollector;
import app.util.AppFileUtils;
import app.util.Logger2;
import app.util.MessageEntry;
import app.util.UriUtils;
import app.upload4.FileCategory;
import app.upload4.MediaRequestFactory;
import app.upload4.MediaType;
import app.upload4.MediaUtils;
import app.upload4.PartUploadTask;
import app.upload4.UploadConfig;
import app.upload4.UploadListener;
import app.upload4.UploadTask;
import app.upload4.UploadTaskManager;
import app.upload4.UploadTaskWrapper;
import upload2.UploadManager;
import upload2.UploadOptions;
import upload2.UploadParams;
import upload2.UploadResult;
import stat.EventReporter;

public class VideoUploadTask extends MediaUploader implements UploadListener {
    public FileCategory fileCategory;
    public MediaType mediaType;
    /**
     * Parts started so far, guarded by this. Completion needs it to equal parts.size() while
     * compressFinished is true.
     */
    public int partCount = 0;
    /**
     * Stays true until onUploadId starts compression, then false until a compression callback or a
     * thrown exception ends it. Part results alone cannot trigger completion while it is false.
     */
    public boolean compressFinished = true;
    /**
     * A second-attempt failure seen while compression is still running is kept here, and
     * onCanceled or onCompleted reports it. Zero means no deferred error.
     */
    public int errorCode = 0;
    /**
     * Results of finished parts, appended under the lock. They are sorted only when the complete
     * task is built.
     */
    public List<UploadResult> parts = new ArrayList<>();
    /**
     * Object key built once in upload and reused for every request rebuild.
     */
    public String objectKey;
    public UploadTaskManager executor;
    /**
     * Overall percent sent to the listener, kept in 0..100 by the clamps in addProgress and
     * onProgress.
     */
    public int uploadProgress = 0;
    /**
     * Progress already counted for a part that is being retried. Later progress pays it off before
     * uploadProgress grows again.
     */
    public int reservedProgress = 0;
    public long startTime;
    public long totalBytes;
    public static final String TAG = "i";

    public VideoUploadTask(UploadOptions options, NativeObject client, Message message) {
        super(options, client, message);
    }

    /**
     * Builds the first step of the multipart upload. Its url is left for prepareRequest to build
     * from the auth status and the "?uploads" query.
     */
    private UploadTask buildInitiateTask() {
        UploadTask task = new app.upload4.InitUploadTask(this.httpConfig, this);
        task.setContext(NativeClient.getApplicationContext());
        task.endpoint = request.getEndpoint();
        task.method = "POST";
        task.localPath = request.getLocalPath();
        task.size = String.valueOf(request.getSize());
        task.objectName = request.getObjectName();
        task.authenticated = true;
        task.taskId = this.taskId;
        return task;
    }

    private void uploadPart(UploadPart part) {
        synchronized (this) {

            // Counted before the part task starts, so its result can never arrive before the count
            // includes it.
            partCount++;
        }
        // The shared request is rebuilt from the current message content, because buildPartTask
        // reads endpoint, path and size from it.
        request = MediaRequestFactory.Builder.configure(
                ((MediaMessageContent) (this.message.getContent())).getLocalPath(),
                this.objectKey, this.fileCategory, this.mediaType,
                this.message, this.message.getMessageId(), this.options.getName()
        ).build();
        UploadTaskWrapper.create(executor, buildPartTask(part)).start();
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Example: with reservedProgress 5, a report of 3 leaves uploadProgress unchanged and reserved
     * 2. A following report of 4 adds 2 and clears reserved.
     */
    public void addProgress(int progress) {
        synchronized (this) {
            // progress reported again by retried parts is absorbed by reservedProgress first
            if (reservedProgress == 0) {
                uploadProgress += progress;
                if (uploadProgress > 100) {
                    uploadProgress = 100;
                }
            } else {
                if (reservedProgress >= progress) {
                    reservedProgress -= progress;
                } else {
                    uploadProgress += progress - reservedProgress;
                    reservedProgress = 0;
                    if (uploadProgress > 100) {
                        uploadProgress = 100;
                    }
                }
            }
        }
        // Called outside the lock, so another thread may have moved uploadProgress on by the time
        // it is read.
        this.listener.onProgress(uploadProgress);
    }

    private UploadTask buildPartTask(UploadPart part) {
        // The part travels with the task, so prepareRequest can read its number and upload id.
        UploadTask task = new PartUploadTask(this.httpConfig, this, part);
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

    private UploadTask buildCompleteTask(String callBackData) {
        // Sorts the results in ascending getStatus order before they go into the complete task.
        // callBackData is not used while building it.
        Collections.sort(this.parts, new Comparator<UploadResult>() {
            @Override
            public int compare(UploadResult lhs, UploadResult rhs) {
                return lhs.getStatus() - rhs.getStatus();
            }
        });
        UploadTask task = new app.upload4.CompleteUploadTask2(this.httpConfig, this, this.parts);
        task.setContext(NativeClient.getApplicationContext());
        task.endpoint = request.getEndpoint();
        task.method = "POST";
        task.localPath = request.getLocalPath();
        task.size = String.valueOf(request.getSize());
        task.objectName = request.getObjectName();
        task.authenticated = true;
        return task;
    }


    @Override
    public UploadTask getTask() {
        // Returns null because this uploader builds its own tasks in upload, uploadPart and
        // startCompleteTask.
        return null;
    }

    @Override
    public UploadConfig createHttpConfig() {
        return null;
    }

    /**
     * Same lookup as the single-request uploaders, tagged "MINIO" and passing 4 to the native
     * client.
     */
    @Override
    public void fetchDownloadUrl(String url, final ResultCallback2 callback) {
        Uri videoUri = Uri.parse(request.getLocalPath());
        MessageEntry entry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), videoUri);
        stat.EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_T.getTag(),
                "id|type",
                this.taskId, "MINIO");
        // When the file info is null, the error callback is invoked.
        if (entry != null) {
            this.client.GetDownloadUrl(request.getFileType().getValue(), request.getObjectName(),
                    entry.getText(), new NativeObject.TokenListener() {
                        @Override
                        public void OnError(int errorCode, String url) {
                            if (errorCode == 0) {
                                stat.EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(),
                                        "id|type|code",
                                        VideoUploadTask.this.taskId, "MINIO", 0);
                                callback.onSuccess(url);
                            } else {
                                stat.EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_URL_R.getTag(),
                                        "id|type|code",
                                        VideoUploadTask.this.taskId, "MINIO", errorCode);
                                DebugLog.debug(getLogTag(), "GetDownloadUrl onError code =" + errorCode);
                                callback.onError(errorCode);
                            }
                        }
                    }, 4);
        } else {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
        }
    }

    @Override
    public boolean prepareRequest(UploadTask task) {
        // Each multipart step asks getUploadAuth with its own HTTP method and query, then builds
        // server/status/object plus that query. For example, part 3 of upload U gives query
        // "partNumber=3&uploadId=U". Any other task type, or null params, returns false. Unlike
        // the single-request uploaders, no interceptor runs here; that happens in onUploadId.
        if (task instanceof app.upload4.InitUploadTask) {
            UploadParams params = getUploadAuth(this.request.getFileType().getValue(),
                    this.request.getObjectName(), "POST", "uploads");
            if (params != null) {
                task.title = params.getTitle();
                task.author = params.getAuthor();
                task.remark = params.getRemark();
                String newUrl = this.request.getServer() + "/" + params.getStatus()
                        + "/" + this.request.getObjectName() + "?uploads";
                if (!newUrl.toLowerCase().startsWith("http")) {
                    newUrl = "https://" + newUrl;
                }
                task.url = newUrl;
                if (this.message.getContent() instanceof MediaMessageContent) {
                    task.localPath = ((MediaMessageContent) this.message.getContent()).
                            getLocalPath().toString();
                }
                return true;
            }
        } else if (task instanceof PartUploadTask) {
            UploadPart part = ((PartUploadTask) task).getPart();
            UploadParams params = getUploadAuth(this.request.getFileType().getValue(),
                    this.request.getObjectName(), "PUT", "partNumber=" + part.getPartNumber()
                            + "&uploadId=" + part.getUploadId());
            if (params != null) {
                task.title = params.getTitle();
                task.author = params.getAuthor();
                task.remark = params.getRemark();
                String newUrl = this.request.getServer() + "/" + params.getStatus()
                        + "/" + this.request.getObjectName() + "?partNumber=" + part.getPartNumber()
                        + "&uploadId=" + part.getUploadId();
                if (!newUrl.toLowerCase().startsWith("http")) {
                    newUrl = "https://" + newUrl;
                }
                task.url = newUrl;
                if (this.message.getContent() instanceof MediaMessageContent) {
                    task.localPath = ((MediaMessageContent) this.message.getContent()).
                            getLocalPath().toString();
                }
                return true;
            }
        } else if (task instanceof app.upload4.CompleteUploadTask2) {
            // The complete task's getMediaId value is used as the upload id in both the auth query
            // and the url.
            String uploadId = ((app.upload4.CompleteUploadTask2) task).getMediaId();
            UploadParams params = getUploadAuth(this.request.getFileType().getValue(),
                    this.request.getObjectName(), "POST", "uploadId=" + uploadId);
            if (params != null) {
                task.title = params.getTitle();
                task.author = params.getAuthor();
                task.remark = params.getRemark();
                String newUrl = this.request.getServer() + "/" + params.getStatus()
                        + "/" + this.request.getObjectName() + "?uploadId=" + uploadId;
                if (!newUrl.toLowerCase().startsWith("http")) {
                    newUrl = "https://" + newUrl;
                }
                task.url = newUrl;
                if (this.message.getContent() instanceof MediaMessageContent) {
                    task.localPath = ((MediaMessageContent) this.message.getContent()).
                            getLocalPath().toString();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void upload(UploadTaskManager executor, MessageEntry entry,
                       final UploadManager.UploadCallback listener) {
        // A cancelled uploader returns at once and never calls the listener.
        if (this.cancelled) {
            return;
        }
        this.listener = listener;
        this.fileCategory = MediaUtils.getFileType(this.message);
        this.mediaType = MediaUtils.getMediaType(this.message);
        String keyName = MediaUtils.buildToken(this.sessionId, this.keyPrefix);
        // The key is a token from sessionId and keyPrefix, followed by the extension taken from
        // the entry text.
        keyName += (MediaUtils.getFileExtension(entry.getText()));
        this.objectKey = keyName;
        this.executor = executor;
        request = MediaRequestFactory.Builder.configure(
                ((MediaMessageContent) (this.message.getContent())).getLocalPath(),
                this.objectKey, this.fileCategory, this.mediaType,
                this.message, this.message.getMessageId(), this.options.getName()
        ).build();
        // this.task is kept so that later steps and stats can refer to the task currently in
        // flight.
        this.task = buildInitiateTask();
        UploadTaskWrapper.create(executor, this.task).start();
    }

    @Override
    public void onUploadId(final String uploadId) {
        if (this.cancelled) {
            return;
        }
        // When a message interceptor is set, the message goes through onUploadMediaMessage and may be replaced. A
        // null message or content ends the upload with RC_MESSAGE_NULL_EXCEPTION.
        if (NativeClient.getInstance().hasMessageInterceptor()) {
            this.message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(this.message);
            if (this.message == null || this.message.getContent() == null) {
                int code = IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code;
                stat.EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(),
                        "method|code", "onUploadMediaMessage", code);
                if (this.listener != null) {
                    this.listener.onError(code, null);
                }
                return;
            }
        }
        // From here until a compression callback runs, part results cannot complete the upload.
        compressFinished = false;
        Uri videoUri = ((MediaMessageContent) (this.message.getContent())).getLocalPath();
        final String path = videoUri.toString();
        try {
            Size size = getVideoSize(NativeClient.getApplicationContext(), path);
            // The compressed file's name depends only on the upload id, so a repeated id writes to
            // the same file.
            final String targetPath = AppFileUtils.getDirPath(NativeClient.getApplicationContext(), "Acme_Videos")
                    + File.separator + "Acme_" + uploadId + ".mp4";
            // The splitter reads the compressed output file, not the original video.
            final FileSplitter splitter = new FileSplitter(Uri.parse(targetPath), uploadId);
            DebugLog.debug("upload", "compress start");
            compressVideo(NativeClient.getApplicationContext(), path, targetPath, size, new VideoCompressor.CompressListener() {
                // Compression's share already passed to addProgress, from 0 up to 40.
                public int reportedProgress = 0;

                @Override
                public void onStart(long totalBytes) {
                }

                @Override
                public void onCanceled() {
                    compressFinished = true;
                    // A cancelled compression calls the listener only if a part failure was
                    // deferred into errorCode.
                    if (errorCode != 0) {
                        listener.onError(errorCode, options.getName());
                    }
                }

                @Override
                public void onProgress(double progressFraction) {
                    if (cancelled) {
                        return;
                    }
                    if (errorCode != 0) {
                        return;
                    }
                    // Example: a fraction of 0.5 gives 50 percent and a target of 20; with 12
                    // already reported, addProgress(8) is called.
                    int percent = (int) (progressFraction * 100.0);
                    // compression accounts for the first 40% of the overall progress
                    int target = percent * 4 / 10;
                    if (reportedProgress < target) {
                        addProgress(target - reportedProgress);
                        reportedProgress = target;
                    }
                    // checkSplit is given the percent and may return a part that can already be
                    // uploaded; null means no new part yet.
                    UploadPart part = splitter.checkSplit(percent);
                    if (part != null) {
                        uploadPart(part);
                    }
                }

                @Override
                public void onCompleted() {
                    if (cancelled) {
                        return;
                    }
                    DebugLog.debug("upload", "compress completed");
                    String videoUrl = String.format("file://%s", targetPath);
                    // For SightMessage content, the message is pointed at the compressed file, and
                    // its size is set from that file's getTimestamp value.
                    if (message.getContent() instanceof SightMessage) {
                        Uri videoUri = Uri.parse(videoUrl);
                        MessageEntry uriEntry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), videoUri);
                        ((SightMessage)(message.getContent())).setLocalPath(videoUri);
                        ((SightMessage)(message.getContent())).setSize(uriEntry.getTimestamp());
                    }
                    if (errorCode != 0) {
                        listener.onError(errorCode, options.getName());
                    } else {
                        // Fills compression's share up to exactly 40, since the last onProgress
                        // may have reported less.
                        if (reportedProgress < 40) {
                            addProgress(40 - reportedProgress);
                            reportedProgress = 40;
                        }
                        // buildChunks yields the parts still left once compression ends, and null
                        // entries are skipped.
                        for (UploadPart part : splitter.buildChunks()) {
                            if (part != null) {
                                uploadPart(part);
                            }
                        }
                        // Set only after the last parts are counted, so the completion check sees
                        // the final partCount. Parts that already finished are checked here.
                        boolean done;
                        synchronized (VideoUploadTask.this) {
                            compressFinished = true;
                            done = partCount == parts.size();
                        }
                        if (done) {
                            startCompleteTask(null);
                        }
                    }
                }

                @Override
                public void onFailed(Exception e) {
                    // Reports the compression failure with the original path as the second
                    // argument, where other errors pass options.getName().
                    compressFinished = true;
                    stat.EventReporter.write(1, 1,
                            EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(),
                            "method|exception", "compressVideo. onFailed()", e.getMessage());
                    Logger2.error(getLogTag(), "compress video error", e);
                    listener.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), path);
                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while setting up compression end it the same way as onFailed.
            compressFinished = true;
            stat.EventReporter.write(1, 1,
                    EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(),
                    "method|exception", "compressVideo. onFailed()", ex.getMessage());
            Logger2.error(TAG, "compress video error", ex);
            listener.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), path);
        }
    }

    @Override
    public void onPartFinished(UploadResult result) {
        if (this.cancelled) {
            return;
        }
        boolean done;
        // Adding the result and checking for completion share one lock with onCompleted's check.
        // Whichever of the two runs last sees both conditions met.
        synchronized (this) {
            this.parts.add(result);
            done = this.compressFinished && this.partCount == this.parts.size();
        }
        if (done) {
            startCompleteTask(result.getFileName());
        }
        long endTime = SystemClock.elapsedRealtime();
        long duration = endTime - startTime;
        // The stats call uses this.task's url, which is the most recently started task, not
        // necessarily the part that finished.
        NetStatsCollector.getInstance().recordApiCall(true, "MINIO", this.task.url, (int) totalBytes, (int) duration);
    }

    private void startCompleteTask(String callBackData) {
        DebugLog.debug("upload", "auth upload  end start");
        // The request is rebuilt once more so the complete task reads the current message's path.
        request = MediaRequestFactory.Builder.configure(
                ((MediaMessageContent) (this.message.getContent())).getLocalPath(),
                this.objectKey, this.fileCategory, this.mediaType,
                this.message, this.message.getMessageId(), this.options.getName()
        ).build();
        this.task = buildCompleteTask(callBackData);
        UploadTaskWrapper.create(this.executor, this.task).start();
    }

    @Override
    public void onError5(UploadTask task, int errorCode) {
        // attempt counts retries on the same task object, so at most two runs happen per task.
        if (task.attempt > 0) {
            // Cancels every task keyed by this message's id.
            executor.cancelByKeyWithResult(String.valueOf(message.getMessageId()), null);
            if (this.compressFinished) {
                if (this.listener != null) {
                    this.listener.onError(errorCode, this.options.getName());
                }
                // Cleared after reporting so that onCanceled and onCompleted do not report the
                // same error again.
                this.errorCode = 0;
            } else {
                this.errorCode = errorCode;
            }
        } else {
            if (task instanceof PartUploadTask) {
                synchronized (this) {
                    // Example: a part that had reported 6 before failing adds 6 here, so the first
                    // 6 points of its rerun are not counted twice.
                    reservedProgress += ((PartUploadTask) task).getReportedProgress();
                }
            }
            task.attempt++;
            // The same task instance is restarted, keeping its part and its incremented attempt.
            UploadTaskWrapper.create(this.executor, task).start();
        }
        // Every failure is recorded, including those that are retried.
        NetStatsCollector.getInstance().recordApiCall(false, "MINIO", task.url, -1, -1);
    }

    @Override
    public void onProgress(UploadTask task, int progress) {
        // Uses the same reservedProgress rules as addProgress, but passes the result to
        // onProgress3 with the task instead of to the listener.
        synchronized (this) {
            // progress reported again by retried parts is absorbed by reservedProgress first
            if (reservedProgress == 0) {
                uploadProgress += progress;
                if (uploadProgress > 100) {
                    uploadProgress = 100;
                }
            } else {
                if (reservedProgress >= progress) {
                    reservedProgress -= progress;
                } else {
                    uploadProgress += progress - reservedProgress;
                    reservedProgress = 0;
                    if (uploadProgress > 100) {
                        uploadProgress = 100;
                    }
                }
            }
        }
        onProgress3(task, uploadProgress);
    }
}
