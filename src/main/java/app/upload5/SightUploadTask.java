/*
 * Uploads a video message by multipart upload while the video is still being compressed. upload
 * sends the init request; onUploadId then compresses the video into a new mp4 file, and a
 * FileSplitter hands out parts as the file grows, each sent at once by uploadPart, with the rest
 * sent when compression completes. pendingPartCount counts started parts and uploadedParts
 * collects finished ones; the complete request goes out when the two match and autoStart is true.
 * Compression fills the first 40% of progress and part uploads add the rest, with progressDebt
 * holding back progress that retried parts report again. While compression runs, autoStart is
 * false and a part failure is kept in errorCode for the compression callbacks to report.
 */
package app.upload5;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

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
import app.stats2.NetStatsCollector;
import app.util.AppFileUtils;
import app.util.Logger2;
import app.util.MessageEntry;
import app.util.UriUtils;
import app.upload4.FileCategory;
import app.upload4.InitMultipartRequest;
import app.upload4.MediaRequestFactory;
import app.upload4.MediaType;
import app.upload4.MediaUtils;
import app.upload4.MultipartCompleteRequest;
import app.upload4.UploadConfig;
import app.upload4.UploadListener;
import app.upload4.UploadPartTask;
import app.upload4.UploadTask;
import app.upload4.UploadTaskManager;
import app.upload4.UploadTaskWrapper;
import logging.DebugLog;
import stat.EventReporter;
import upload2.LetcloudInfo;
import upload2.TokenResult;
import upload2.UploadParams;
import upload2.UploadResult;
import upload2.UploadService;

public class SightUploadTask extends MediaUploader implements UploadListener {
    public static final String TAG = "c";
    /**
     * File category of the message, computed once in upload and reused each time the request is
     * rebuilt.
     */
    public FileCategory signedParams;
    /**
     * Media type of the message, computed once in upload and reused each time the request is
     * rebuilt.
     */
    public MediaType uploadConfig;
    /**
     * Part requests started so far, raised under the lock in uploadPart; compared with
     * uploadedParts.size() to decide when every part is done.
     */
    public int pendingPartCount = 0;
    /**
     * Remote name built once in upload and reused by every rebuilt request, so all parts and the
     * complete request share it.
     */
    public String remotePath;
    /**
     * False from the start of compression in onUploadId until it ends, fails or is cancelled.
     * While false, a final part failure is stored in errorCode instead of reported, and
     * onPartFinished never sends the complete request.
     */
    public boolean autoStart = true;
    /**
     * Manager given to upload; each task is started through it and the cancel in onError5 uses the
     * message id as key.
     */
    public UploadTaskManager uploadSession;
    /**
     * Nonzero holds a part's error code while compression runs; the compression callbacks then
     * stop adding progress and parts, and report it when compression ends or is cancelled.
     */
    public int errorCode = 0;
    /**
     * Results appended by onPartFinished, then sorted by buildCompleteRequest before the complete
     * request is built.
     */
    public List<UploadResult> uploadedParts = new ArrayList<>();
    /**
     * Read by onPartFinished and sent as the call cost to NetStatsCollector.
     */
    public long uploadCost;
    /**
     * Base for the elapsed time that onPartFinished records.
     */
    public long startTime;
    /**
     * Overall percent, capped at 100, advanced by addProgress and onProgress.
     */
    public int progress = 0;
    /**
     * Amount of incoming progress still to be swallowed before progress advances again.
     */
    public int progressDebt = 0;

    public SightUploadTask(UploadParams params, NativeObject client, Message message) {
        super(params, client, message);
    }

    /**
     * Each stage builds its own task through createInitRequest, createPartRequest or
     * buildCompleteRequest instead.
     */
    @Override
    public UploadTask getTask() {
        return null;
    }

    @Override
    public void onError5(UploadTask task, int code) {
        if (task.retryCount > 0) {
            this.uploadSession.cancelByKey(String.valueOf(this.message.getMessageId()), null);
            if (this.autoStart) {
                if (this.listener != null) {
                    this.listener.onError(code, this.options.getKey());
                }

                this.errorCode = 0;
            } else {
                this.errorCode = code;
            }
        } else {
            // A retried part re-reports its progress, so that share is held back once.
            if (task instanceof UploadPartTask) {
                synchronized(this) {
                    this.progressDebt += ((UploadPartTask)task).getPartProgress();
                }
            }

            ++task.retryCount;
            UploadTaskWrapper.create(this.uploadSession, task).start();
        }

        // Each failure, whether retried or not, is recorded as a failed call with -1 for both
        // costs.
        NetStatsCollector.getInstance().recordApiCall(false, "SS3", task.url, -1, -1);
    }

    @Override
    public void fetchDownloadUrl(String key, ResultCallback2 callback) {
        // The key is not used; host and suffix come from this.task, which prepareRequest filled
        // and which holds the complete request once that has been built. An empty host gives
        // RC_MEDIA_EXCEPTION.
        if (TextUtils.isEmpty(this.task.host)) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_MEDIA_EXCEPTION.code);
        } else {
            callback.onSuccess(new TokenResult(this.task.host, this.task.suffix));
        }
    }

    @Override
    public boolean prepareRequest(UploadTask task) {
        LetcloudInfo token;
        if (task instanceof InitMultipartRequest) {
            token = this.getUploadAuth(this.request.getFileType().getValue(), this.request.getFileName(), "POST", "uploads");
            if (token != null) {
                String url = token.getToken() + "." + this.request.getDomain() + "/" + task.fileName + "?uploads";
                task.url = url.toLowerCase().startsWith("http") ? url : "https://" + url;
                task.path = token.getPath();
                task.token = token.getToken();
                task.authHeader = MultipartUploadTask.buildAuthHeader(token.getWidth(), token.getSize());
                task.height = token.getHeight();
                task.host = token.getHost();
                task.suffix = token.getSuffix();
                if (this.message.getContent() instanceof MediaMessageContent) {
                    task.localPath = ((MediaMessageContent)this.message.getContent()).getLocalPath().toString();
                }

                return true;
            }
        } else {
            String query;
            String url;
            if (task instanceof UploadPartTask) {
                // The same query string is both signed and put on the URL, e.g. part 3 of upload
                // "u1" gives "partNumber=3&uploadId=u1".
                UploadPart part = ((UploadPartTask)task).getPart();
                query = "partNumber=" + part.getPartNumber() + "&uploadId=" + part.getUploadId();
                token = this.getUploadAuth(this.request.getFileType().getValue(), this.request.getFileName(), "PUT", query);
                if (token != null) {
                    url = token.getToken() + "." + this.request.getDomain() + "/" + task.fileName + "?" + query;
                    task.url = url.toLowerCase().startsWith("http") ? url : "https://" + url;
                    task.path = token.getPath();
                    task.authHeader = MultipartUploadTask.buildAuthHeader(token.getWidth(), token.getSize());
                    task.token = token.getToken();
                    task.host = token.getHost();
                    task.suffix = token.getSuffix();
                    task.height = token.getHeight();
                    if (this.message.getContent() instanceof MediaMessageContent) {
                        task.localPath = ((MediaMessageContent)this.message.getContent()).getLocalPath().toString();
                    }

                    return true;
                }
            } else if (task instanceof MultipartCompleteRequest) {
                // The complete request is signed over just its upload id query, e.g.
                // "uploadId=u1".
                query = "uploadId=" + ((MultipartCompleteRequest)task).getUploadId();
                token = this.getUploadAuth(this.request.getFileType().getValue(), this.request.getFileName(), "POST", query);
                if (token != null) {
                    url = token.getToken() + "." + this.request.getDomain() + "/" + task.fileName + "?" + query;
                    task.url = url.toLowerCase().startsWith("http") ? url : "https://" + url;
                    task.path = token.getPath();
                    task.authHeader = MultipartUploadTask.buildAuthHeader(token.getWidth(), token.getSize());
                    task.token = token.getToken();
                    task.host = token.getHost();
                    task.suffix = token.getSuffix();
                    task.height = token.getHeight();
                    if (this.message.getContent() instanceof MediaMessageContent) {
                        task.localPath = ((MediaMessageContent)this.message.getContent()).getLocalPath().toString();
                    }

                    return true;
                }
            }
        }

        return false;
    }

    private UploadTask buildCompleteRequest(String fileId) {
        // Parts finish in any order, so the list is sorted ascending by getStatus before it is
        // passed to the complete request.
        Collections.sort(this.uploadedParts, new Comparator<UploadResult>() {
            @Override
            public int compare(UploadResult o1, UploadResult o2) {
                return o1.getStatus() - o2.getStatus();
            }
        });

        // Task fields come from this.request, which callers rebuild just before calling this.
        UploadTask task = new MultipartCompleteRequest(this.httpConfig, this, this.uploadedParts);
        task.setContext(NativeClient.getApplicationContext());
        task.mimeType = this.request.getMimeType();
        task.method = "POST";
        task.localPath = this.request.getLocalPath();
        task.fileSize = String.valueOf(this.request.getFileSize());
        task.fileName = this.request.getFileName();
        task.needsAuth = true;
        return task;
    }

    private UploadTask createInitRequest() {
        // Same fields as the other builders plus the task id; its host and suffix, once signed,
        // serve fetchDownloadUrl until the complete request replaces this.task.
        UploadTask task = new InitMultipartRequest(this.httpConfig, this);
        task.setContext(NativeClient.getApplicationContext());
        task.mimeType = this.request.getMimeType();
        task.method = "POST";
        task.localPath = this.request.getLocalPath();
        task.fileSize = String.valueOf(this.request.getFileSize());
        task.fileName = this.request.getFileName();
        task.needsAuth = true;
        task.taskId = this.taskId;
        return task;
    }

    /**
     * Takes its fields from this.request as it stands, which uploadPart rebuilds right before.
     */
    public final UploadTask createPartRequest(UploadPart part) {
        UploadTask task = new UploadPartTask(this.httpConfig, this, part);
        task.setContext(NativeClient.getApplicationContext());
        task.mimeType = this.request.getMimeType();
        task.method = "PUT";
        task.localPath = this.request.getLocalPath();
        task.fileSize = String.valueOf(this.request.getFileSize());
        task.fileName = this.request.getFileName();
        task.needsAuth = true;
        task.taskId = this.taskId;
        return task;
    }

    // Held-back progress from retried parts is used up before the total advances.
    private void addProgress(int progress) {
        // Example: with a debt of 5, an increase of 3 leaves the debt at 2 and progress unchanged;
        // a later increase of 4 clears the debt and adds 2.
        synchronized(this) {
            if (this.progressDebt == 0) {
                this.progress += progress;
                if (this.progress > 100) {
                    this.progress = 100;
                }
            } else if (this.progressDebt >= progress) {
                this.progressDebt -= progress;
            } else {
                int increase = progress - this.progressDebt;
                this.progressDebt = 0;
                this.progress += increase;
                if (this.progress > 100) {
                    this.progress = 100;
                }
            }
        }

        // The listener is told the current value even when the debt absorbed the whole increase.
        this.listener.onProgress(this.progress);
    }

    private void uploadPart(UploadPart part) {
        // Counted before the part starts, so its own onPartFinished can't see the counts match too
        // early.
        synchronized(this) {
            ++this.pendingPartCount;
        }

        // Rebuilt from the message's current content so the part task takes its fields from it.
        this.request = MediaRequestFactory.Builder.of(((MediaMessageContent) this.message.getContent()).getLocalPath(), this.remotePath, this.signedParams, this.uploadConfig, this.message, this.message.getMessageId(), this.options.getKey()).build();
        UploadTask task = this.createPartRequest(part);
        UploadTaskWrapper.create(this.uploadSession, task).start();
    }

    @Override
    public UploadConfig createHttpConfig() {
        return null;
    }

    @Override
    public void upload(UploadTaskManager session, final MessageEntry userMessage, final UploadService.UploadCallback handler) {
        // A cancelled uploader does nothing; otherwise the init request is sent and the flow
        // continues in onUploadId.
        if (this.cancelled) {
            return;
        }
        this.listener = handler;
        this.signedParams = MediaUtils.getFileType(this.message);
        this.uploadConfig = MediaUtils.getMediaType(this.message);
        // Remote name is a token from the session id and key prefix followed by one from the file
        // info's text.
        this.remotePath = MediaUtils.buildToken(this.sessionId, this.keyPrefix) + MediaUtils.buildTokenWithExtension(userMessage.getText());
        this.uploadSession = session;
        this.request = MediaRequestFactory.Builder.of(((MediaMessageContent) this.message.getContent()).getLocalPath(), this.remotePath, this.signedParams, this.uploadConfig, this.message, this.message.getMessageId(), this.options.getKey()).build();
        this.task = this.createInitRequest();
        UploadTaskWrapper.create(session, this.task).start();
    }

    @Override
    public void onUploadId(String uploadId) {
        // Runs once the init request gives the upload id, which the splitter puts on every part. A
        // cancelled uploader ignores it.
        if (!this.cancelled) {
            if (NativeClient.getInstance().hasMessageInterceptor()) {
                this.message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(this.message);
                if (this.message == null || this.message.getContent() == null) {
                    EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(), "method|code", "onUploadMediaMessage", IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
                    if (this.listener != null) {
                        this.listener.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code, (String)null);
                    }

                    return;
                }
            }

            // Set before compression starts so that any part failure during it is stored instead
            // of reported.
            this.autoStart = false;
            // Original video path; onFailed and the catch below also pass it as the key to
            // onError.
            final String userMessage = ((MediaMessageContent)this.message.getContent()).getLocalPath().toString();

            try {
                Size videoSize = this.getVideoSize(NativeClient.getApplicationContext(), userMessage);
                // Compressed output goes to the "Nimbo_Videos" folder, named after the upload id,
                // e.g. id "u1" gives ".../Nimbo_u1.mp4".
                final String destFilePath = AppFileUtils.getDirPath(NativeClient.getApplicationContext(), "Nimbo_Videos") + File.separator + "Nimbo_" + uploadId + ".mp4";
                // The splitter cuts parts from the compressed file while it is still being
                // written.
                final FileSplitter splitter = new FileSplitter(Uri.parse(destFilePath), uploadId);
                DebugLog.print("upload", "compress start");
                this.compressVideo(NativeClient.getApplicationContext(), userMessage, destFilePath, videoSize, new VideoCompressor.CompressListener() {
                    // Share of progress already reported for compression, from 0 to 40.
                    public int lastPercent = 0;

                    @Override
                    public void onStart(long startTime) {
                    }

                    // Compression fills the first 40% of the progress bar.
                    @Override
                    public void onProgress(double percent) {
                        if (!SightUploadTask.this.cancelled) {
                            if (SightUploadTask.this.errorCode == 0) {
                                // Example: percent 0.57 gives 57, then 57*4/10 = 22 in integer
                                // math; with lastPercent at 15, 7 is added and lastPercent becomes
                                // 22.
                                int curr = (int)(percent * 100.0D);
                                curr = curr * 4 / 10;
                                if (this.lastPercent < curr) {
                                    SightUploadTask.this.addProgress(curr - this.lastPercent);
                                    this.lastPercent = curr;
                                }

                                // The splitter gets the whole percent and returns a part when one
                                // is ready, else null.
                                UploadPart part = splitter.checkSplit((int)(percent * 100.0D));
                                if (part != null) {
                                    SightUploadTask.this.uploadPart(part);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCanceled() {
                        // autoStart is restored, and an error stored during compression is
                        // reported here since no complete request will follow.
                        SightUploadTask.this.autoStart = true;
                        if (SightUploadTask.this.errorCode != 0) {
                            SightUploadTask.this.listener.onError(SightUploadTask.this.errorCode, SightUploadTask.this.options.getKey());
                        }

                    }

                    @Override
                    public void onCompleted() {
                        if (!SightUploadTask.this.cancelled) {
                            DebugLog.print("upload", "compress completed");
                            // The message's local path and size are switched to the compressed
                            // file, so requests built after this use it.
                            String filePath = String.format("file://%s", destFilePath);
                            if (SightUploadTask.this.message.getContent() instanceof SightMessage) {
                                Uri uri = Uri.parse(filePath);
                                MessageEntry messageFilename = UriUtils.getFileInfo(NativeClient.getApplicationContext(), uri);
                                ((SightMessage)SightUploadTask.this.message.getContent()).setLocalPath(uri);
                                ((SightMessage)SightUploadTask.this.message.getContent()).setSize(messageFilename.getTimestamp());
                            }

                            // A part failure stored during compression is reported here instead of
                            // sending the remaining parts.
                            if (SightUploadTask.this.errorCode != 0) {
                                SightUploadTask.this.listener.onError(SightUploadTask.this.errorCode, SightUploadTask.this.options.getKey());
                            } else {
                                // Tops progress up to 40 if the last compression callback stopped
                                // short of 100%.
                                if (this.lastPercent < 40) {
                                    SightUploadTask.this.addProgress(40 - this.lastPercent);
                                    this.lastPercent = 40;
                                }

                                // buildChunks gives the parts not yet cut during compression; null
                                // entries are skipped.
                                for (UploadPart part : splitter.buildChunks()) {
                                    if (part != null) {
                                        SightUploadTask.this.uploadPart(part);
                                    }
                                }

                                // Set only after all remaining parts are started and counted. The
                                // complete request is sent here if every part already finished,
                                // else by the last onPartFinished.
                                synchronized (SightUploadTask.this) {
                                    SightUploadTask.this.autoStart = true;
                                    if (SightUploadTask.this.pendingPartCount == SightUploadTask.this.uploadedParts.size()) {
                                        // Request rebuilt so the complete request takes the
                                        // compressed file's path and size.
                                        SightUploadTask.this.request = MediaRequestFactory.Builder.of(((MediaMessageContent) SightUploadTask.this.message.getContent()).getLocalPath(), SightUploadTask.this.remotePath, SightUploadTask.this.signedParams, SightUploadTask.this.uploadConfig, SightUploadTask.this.message, SightUploadTask.this.message.getMessageId(), SightUploadTask.this.options.getKey()).build();
                                        // Stored in this.task so fetchDownloadUrl later reads this
                                        // request's host and suffix.
                                        UploadTask completeTask = SightUploadTask.this.task = SightUploadTask.this.buildCompleteRequest(null);
                                        UploadTaskWrapper.create(SightUploadTask.this.uploadSession, completeTask).start();
                                    }
                                }
                                return;
                            }
                        }

                    }

                    @Override
                    public void onFailed(Exception exception) {
                        // autoStart is restored and the failure is reported with the original path
                        // as key.
                        SightUploadTask.this.autoStart = true;
                        EventReporter.write(1, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "method|exception", "compressVideo. onFailed()", exception.getMessage());
                        Logger2.error(SightUploadTask.TAG, "compress video error", exception);
                        SightUploadTask.this.listener.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), userMessage);
                    }
                });
            } catch (Exception e) {
                // Exceptions thrown before or while compression starts, such as from getVideoSize,
                // are handled like onFailed.
                this.autoStart = true;
                EventReporter.write(1, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "method|exception", "compressVideo. exception", e.getMessage());
                Logger2.error(TAG, "compress video error", e);
                this.listener.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), userMessage);
            }

        }
    }

    @Override
    public void onProgress(UploadTask task, int incr) {
        synchronized(this) {
            // Same debt rules as addProgress, e.g. debt 4 and incr 10 give debt 0 and progress +6,
            // but the result is passed on through onProgress3 with the task.
            if (this.progressDebt == 0) {
                this.progress += incr;
                if (this.progress > 100) {
                    this.progress = 100;
                }
            } else if (this.progressDebt >= incr) {
                this.progressDebt -= incr;
            } else {
                int increase = incr - this.progressDebt;
                this.progressDebt = 0;
                this.progress += increase;
                if (this.progress > 100) {
                    this.progress = 100;
                }
            }
        }

        this.onProgress3(task, this.progress);
    }

    @Override
    public synchronized void onPartFinished(UploadResult uploadResult) {
        if (!this.cancelled) {
            this.uploadedParts.add(uploadResult);
            // When this result makes the counts match after compression has ended, this call sends
            // the complete request.
            if (this.autoStart && this.pendingPartCount == this.uploadedParts.size()) {
                DebugLog.print("upload", "auth upload  end start");
                this.request = MediaRequestFactory.Builder.of(((MediaMessageContent) this.message.getContent()).getLocalPath(), this.remotePath, this.signedParams, this.uploadConfig, this.message, this.message.getMessageId(), this.options.getKey()).build();
                UploadTask completeTask = this.task = this.buildCompleteRequest(uploadResult.getFileName());
                UploadTaskWrapper.create(this.uploadSession, completeTask).start();
            }

            // Elapsed time since startTime is recorded with uploadCost against the URL of
            // whichever request this.task holds.
            long apiCost = SystemClock.elapsedRealtime() - this.startTime;
            NetStatsCollector.getInstance().recordApiCall(true, "SS3", this.task.url, (int)this.uploadCost, (int)apiCost);
        }

    }

}
