/*
 * Uploads a media message's file in pieces through three kinds of HTTP task: one init, several
 * parts, and one complete. upload builds the request and starts an init task. The reply reaches
 * onUploadId, which splits the file into byte ranges and starts one part task for each range. Each
 * onPartFinished stores a result, and once the results equal the number of parts started, a
 * complete task is built from the sorted results and started. prepareRequest authorizes every task
 * just before it is sent, onProgress sums task progress into a total capped at 100, and onError5
 * restarts a failed task once before cancelling the message's tasks.
 */
package app.upload5;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import app.analytics.EventReporter;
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
import app.stats2.NetStatsCollector;
import app.util.MessageEntry;
import app.verify.Logger2;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import upload2.TokenResult;
import upload2.UploadOptions;
import upload2.UploadParams;
import upload2.UploadResult;
import upload2.UploadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultipartUploadTask extends MediaUploader implements UploadListener {
    public static final String TAG = "b";
    public UploadTaskManager callback;
    public FileCategory uploadConfig;
    public MediaType uploadSettings;
    public String objectKey;
    /**
     * Running progress total passed to onProgress3; it is capped at 100 in onProgress.
     */
    public int progress = 0;
    /**
     * Counts part tasks started in uploadPart, not finished ones; onPartFinished compares it with
     * partResults.size() to detect the last part.
     */
    public int completedParts = 0;
    public List<UploadResult> partResults = new ArrayList<>();
    /**
     * Progress points from failed parts that are being retried; onProgress uses them up before it
     * adds anything to the total.
     */
    public int retryBytes = 0;
    /**
     * Filled from messageEntry.getTimestamp() in upload and passed, cast to int, as the size in
     * the stats calls.
     */
    public long totalSize;
    /**
     * Set from SystemClock.elapsedRealtime() when upload starts, so the stats calls report the
     * elapsed milliseconds since then.
     */
    public long startTime;

    public MultipartUploadTask(UploadOptions options, NativeObject object, Message message) {
        super(options, object, message);
    }

    @Override
    public UploadConfig createHttpConfig() {
        return null;
    }

    @Override
    public void upload(UploadTaskManager callback, MessageEntry messageEntry, UploadService.UploadCallback uploadCallback) {
        // A cancelled uploader starts nothing, and the same flag gates onUploadId and
        // onPartFinished.
        if (!this.cancelled) {
            this.startTime = SystemClock.elapsedRealtime();
            this.totalSize = messageEntry.getTimestamp();
            this.listener = uploadCallback;
            this.uploadConfig = MediaUtils.getFileType(this.message);
            this.uploadSettings = MediaUtils.getMediaType(this.message);
            // The object key is the built token followed by the extension taken from
            // messageEntry's text; the same key is placed in the request and reused by all three
            // task kinds.
            this.objectKey = MediaUtils.buildToken(this.sessionId, this.keyPrefix) + MediaUtils.getFileExtension(messageEntry.getText());
            this.callback = callback;
            this.request = MediaRequestFactory.Builder.from(((MediaMessageContent) this.message.getContent()).getLocalPath(), this.objectKey, this.uploadConfig, this.uploadSettings, this.message, this.message.getMessageId(), this.options.getExtras()).build();
            // this.task holds the latest stage's task; fetchDownloadUrl reads its host and
            // keyName, and onPartFinished later replaces it with the complete task.
            this.task = this.createInitRequest();
            UploadTaskWrapper.create(this.callback, this.task).start();
        }
    }

    /**
     * Returns null because the multipart flow builds its tasks through createInitRequest,
     * createPartRequest and createCompleteRequest.
     */
    @Override
    public UploadTask getTask() {
        return null;
    }
    /**
     * Of the three task builders, only this one copies taskId onto the task.
     */
    public final UploadTask createInitRequest() {
        UploadTask initRequest = new InitMultipartRequest(this.httpConfig, this);
        initRequest.setClientInfo(NativeClient.getApplicationContext());
        initRequest.keyword = this.request.getKeyword();
        initRequest.method = "POST";
        initRequest.expireTime = String.valueOf(this.request.getExpireTime());
        initRequest.objectKey = this.request.getObjectKey();
        initRequest.multipart = true;
        initRequest.taskId = this.taskId;
        return initRequest;
    }

    @Override
    public boolean prepareRequest(UploadTask task) {
        UploadParams uploadParams;
        if (task instanceof InitMultipartRequest) {
            uploadParams = this.getUploadAuth(this.request.getType().getValue(), this.request.getObjectKey(), "POST", "uploads");
            if (uploadParams != null) {
                String url = uploadParams.getToken() + "." + this.request.getDomain() + "/" + task.objectKey + "?" + "uploads";
                task.url = !url.toLowerCase().startsWith("http") ? "https://" + url : url;
                task.path = uploadParams.getPath();
                task.authHeader = buildAuthHeader(uploadParams.getWidth(), uploadParams.getSize());
                task.securityToken = uploadParams.getToken();
                task.extra = uploadParams.getHeight();
                task.host = uploadParams.getHost();
                task.keyName = uploadParams.getSuffix();
                if (this.message.getContent() instanceof MediaMessageContent) {
                    task.filePath = ((MediaMessageContent) this.message.getContent()).getLocalPath().toString();
                }

                return true;
            } else {
                return false;
            }
        } else if (task instanceof UploadPartTask) {
            UploadPart uploadPart = ((UploadPartTask) task).getPart();
            // For example, part 2 of upload id "u" gives "partNumber=2&uploadId=u"; the same
            // string is authorized and appended to the URL.
            String params = "partNumber=" + uploadPart.getPartNumber() + "&" + "uploadId" + "=" + uploadPart.getUploadId();
            uploadParams = this.getUploadAuth(this.request.getType().getValue(), this.request.getObjectKey(), "PUT", params);
            if (uploadParams != null) {
                String url = uploadParams.getToken() + "." + this.request.getDomain() + "/" + task.objectKey + "?" + params;
                task.url = !url.toLowerCase().startsWith("http") ? "https://" + url : url;
                task.path = uploadParams.getPath();
                task.authHeader = buildAuthHeader(uploadParams.getWidth(), uploadParams.getSize());
                task.securityToken = uploadParams.getToken();
                task.host = uploadParams.getHost();
                task.keyName = uploadParams.getSuffix();
                task.extra = uploadParams.getHeight();
                if (this.message.getContent() instanceof MediaMessageContent) {
                    task.filePath = ((MediaMessageContent) this.message.getContent()).getLocalPath().toString();
                }

                return true;
            } else {
                return false;
            }
        } else if (task instanceof MultipartCompleteRequest) {
            String params = "uploadId" + "=" + ((MultipartCompleteRequest) task).getUploadId();
            uploadParams = this.getUploadAuth(this.request.getType().getValue(), this.request.getObjectKey(), "POST", params);
            if (uploadParams != null) {
                String url = uploadParams.getToken() + "." + this.request.getDomain() + "/" + task.objectKey + "?" + params;
                task.url = !url.toLowerCase().startsWith("http") ? "https://" + url : url;
                task.path = uploadParams.getPath();
                task.authHeader = buildAuthHeader(uploadParams.getWidth(), uploadParams.getSize());
                task.securityToken = uploadParams.getToken();
                task.host = uploadParams.getHost();
                task.keyName = uploadParams.getSuffix();
                task.extra = uploadParams.getHeight();
                if (this.message.getContent() instanceof MediaMessageContent) {
                    task.filePath = ((MediaMessageContent) this.message.getContent()).getLocalPath().toString();
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Joins the two values as "OSS username:password"; for example, "id" and "sig" give "OSS
     * id:sig". prepareRequest passes the params' getWidth() and getSize() values.
     */
    public static String buildAuthHeader(String username, String password) {
        StringBuilder sb = new StringBuilder();
        sb.append("OSS").append(" ");
        sb.append(username);
        sb.append(":");
        sb.append(password);
        return sb.toString();
    }

    /**
     * Runs after the init task returns an upload id. If the interceptor leaves a null message or
     * content, it reports RC_MESSAGE_NULL_EXCEPTION to analytics and the listener and starts no
     * parts.
     */
    @Override
    public void onUploadId(String uploadId) {
        if (!this.cancelled) {
            if (NativeClient.getInstance().hasMessageInterceptor()) {
                this.message = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(this.message);
                if (this.message == null || this.message.getContent() == null) {
                    EventReporter.log(2, 1, EventReporter.AnalyticsEvent.L_INTERCEPT_MSG_S.getTag(), "method|code", "onUploadMediaMessage", IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
                    if (this.listener != null) {
                        this.listener.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code, null);
                    }

                    return;
                }
            }

            // The content is cast to FileMessage here, so only file content gets past this point.
            Uri localUrl = ((FileMessage) this.message.getContent()).getLocalPath();
            long totalSize = ((FileMessage) this.message.getContent()).getSize();
            List<UploadPart> uploadParts = this.splitParts(localUrl, totalSize, uploadId);

            // Holding the lock while every part is started means onPartFinished, which locks the
            // same instance, cannot compare the counts until completedParts covers all parts.
            synchronized (this) {
                for (UploadPart part : uploadParts) {
                    if (part != null) {
                        this.uploadPart(part);
                    }
                }
            }

        }
    }

    /**
     * Example: 26214400 bytes gives num 3, progress 33 and mod 1, so the parts are [0,10485760)
     * worth 34, [10485760,20971520) worth 33 and [20971520,26214400) worth 33. The shares add up
     * to 100.
     */
    public List<UploadPart> splitParts(Uri localPath, long totalSize, String uploadId) {
        List<UploadPart> partList = new ArrayList<>();
        // One part per 10 MB; the 100 progress points are shared out over the parts
        int num = (int) Math.ceil(totalSize * 1.0 / 1.048576E07);
        int progress = 100 / num;
        int mod = 100 % num;
        int partNumber = 1;
        long offset = 0L;
        long remaining = totalSize;

        while (remaining > 0L) {
            int partProgress;
            // The remainder of 100/num is spread one point at a time over the first parts, so the
            // shares add up to exactly 100.
            if (mod > 0) {
                --mod;
                partProgress = progress + 1;
            } else {
                partProgress = progress;
            }

            UploadPart part;
            // A full 10485760-byte part; end is exclusive and becomes the next part's offset.
            if (remaining > 10485760L) {
                long end = offset + 10485760L;
                part = new UploadPart(localPath, uploadId, partNumber, offset, end, partProgress);
                remaining -= 10485760L;
                offset = end;
            } else {
                // The last part takes whatever is left, which is at most 10485760 bytes.
                long end = remaining + offset;
                part = new UploadPart(localPath, uploadId, partNumber, offset, end, partProgress);
                offset = end;
                remaining = 0L;
            }

            // Part numbers start at 1 and rise by one per part, in file order.
            partNumber++;
            partList.add(part);
        }

        return partList;
    }

    @Override
    public void onPartFinished(UploadResult result) {
        if (!this.cancelled) {
            boolean allDone;
            synchronized (this) {
                this.partResults.add(result);
                // Adding the result and reading the count under one lock means exactly one
                // finishing part sees the two counts match.
                allDone = this.completedParts == this.partResults.size();
            }

            if (allDone) {
                Logger2.debug(TAG, "auth upload  end start");
                // The complete task replaces this.task, so later stats calls and fetchDownloadUrl
                // use it.
                this.task = this.createCompleteRequest(result.getFileName());
                UploadTaskWrapper.create(this.callback, this.task).start();
            }
            long endTime = SystemClock.elapsedRealtime();
            long l = endTime - this.startTime;
            // A success is recorded for every finished part, using whichever task this.task holds
            // at that moment.
            NetStatsCollector.getInstance().recordApiCall(true, "SS3", this.task.url, (int) this.totalSize, (int) l);

        }
    }
    public final UploadTask createCompleteRequest(String path) {
        // Parts can finish in any order, so the results are sorted by ascending getStatus() before
        // the complete request is built from them.
        Collections.sort(this.partResults, new Comparator<UploadResult>() {
            @Override
            public int compare(UploadResult u1, UploadResult u2) {
                return u1.getStatus() - u2.getStatus();
            }
        });
        UploadTask completeRequest = new MultipartCompleteRequest(this.httpConfig, this, this.partResults);
        completeRequest.setClientInfo(NativeClient.getApplicationContext());
        completeRequest.keyword = this.request.getKeyword();
        completeRequest.method = "POST";
        completeRequest.filePath = this.request.getFilePath();
        completeRequest.expireTime = String.valueOf(this.request.getExpireTime());
        completeRequest.objectKey = this.request.getObjectKey();
        completeRequest.multipart = true;
        return completeRequest;
    }
    /**
     * The counter is raised before the task starts, so it is already counted when its result
     * arrives in onPartFinished.
     */
    public final void uploadPart(UploadPart part) {
        synchronized (this) {
            ++this.completedParts;
        }

        UploadTask task = this.createPartRequest(part);
        UploadTaskWrapper.create(this.callback, task).start();
    }

    public final UploadTask createPartRequest(UploadPart part) {
        UploadTask partRequest = new UploadPartTask(this.httpConfig, this, part);
        partRequest.setClientInfo(NativeClient.getApplicationContext());
        partRequest.keyword = this.request.getKeyword();
        partRequest.method = "PUT";
        partRequest.filePath = this.request.getFilePath();
        partRequest.expireTime = String.valueOf(this.request.getExpireTime());
        partRequest.objectKey = this.request.getObjectKey();
        partRequest.multipart = true;
        return partRequest;
    }

    @Override
    public void onError5(UploadTask request, int error) {
        if (request.retryCount > 0) {
            this.callback.cancelByKey(String.valueOf(this.message.getMessageId()), null);
            if (this.listener != null) {
                this.listener.onError(error, this.options.getExtras());
            }
        } else {
            if (request instanceof UploadPartTask) {
                synchronized (this) {
                    this.retryBytes += ((UploadPartTask) request).getProgress();
                }
            }
            ++request.retryCount;
            UploadTaskWrapper.create(this.callback, request).start();
        }
        NetStatsCollector.getInstance().recordApiCall(false, "SS3", request.url, -1, -1);
    }

    @Override
    public void onProgress(UploadTask request, int progress) {
        synchronized (this) {
            // Progress already counted for a retried part is skipped before it adds up again
            if (this.retryBytes == 0) {
                this.progress += progress;
                if (this.progress > 100) {
                    this.progress = 100;
                }
            } else if (this.retryBytes >= progress) {
                this.retryBytes -= progress;
            } else {
                progress -= this.retryBytes;
                this.retryBytes = 0;
                this.progress += progress;
                if (this.progress > 100) {
                    this.progress = 100;
                }
            }
        }

        // The listener receives the running total, not the increment this call reported.
        this.onProgress3(request, this.progress);
    }

    @Override
    public void fetchDownloadUrl(String fileName, ResultCallback2 callback) {
        if (TextUtils.isEmpty(this.task.host)) {
            callback.onError(IRongCoreEnum.CoreErrorCode.RC_MEDIA_EXCEPTION.code);
        } else {
            callback.onSuccess(new TokenResult(this.task.host, this.task.keyName));
        }
    }
}
