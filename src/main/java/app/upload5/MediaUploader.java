/*
 * Turns a media message into an upload. A static factory picks a concrete uploader subclass from
 * the configured cloud provider and from the message's kind and size. upload() either sends the
 * message straight to uploadMessage, or first compresses an oversized non-original video on a
 * shared single-thread executor and then uploads the compressed copy. uploadMessage builds the
 * request, asks the subclass for its UploadTask through getTask and starts it on the task manager,
 * so subclasses can read request only after that point. Progress, completion and errors from the
 * task return through the provider callbacks here and go to the stored UploadCallback; completion
 * first resolves a download URL through the subclass's fetchDownloadUrl.
 */
package app.upload5;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.RCConfiguration;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Size;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.codec.VideoCodec;
import app.compress.VideoCompressor;
import app.security.ThreadPools;
import app.upload2.MediaUpload.UploadCallback;
import upload2.TokenResult;
import app.upload2.UploadOptions;
import upload2.UploadParams;
import app.upload4.CloudProvider;
import app.upload4.FileCategory;
import app.upload4.FileTarget;
import app.upload4.MediaRequestFactory;
import app.upload4.MediaType;
import app.upload4.MediaUtils;
import app.upload4.UploadConfig;
import app.upload4.UploadTask;
import app.upload4.UploadTaskManager;
import app.upload4.UploadTaskWrapper;
import app.util.AppFileUtils;
import app.util.Logger2;
import app.util.MessageEntry;
import app.util.UriUtils;
import stat.EventReporter;

/**
 * 媒体远端存储任务的提供器
 */
public abstract class MediaUploader implements FileTarget, UploadProvider {
    /**
     * Returned by getLogTag and used as the tag for every log line in this class.
     */
    public static final String LOG_TAG = "f";

    /**
     * 压缩视频的线程池
     */
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), ThreadPools.newThreadFactory("compress"));

    static {
        // One core thread, one maximum thread and an unbounded queue make compressions run one at
        // a time in submission order. Allowing the core thread to time out ends it after 60 idle
        // seconds, and the next submit creates a new one.
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    /**
     * createHttpConfig is a subclass hook that runs here, before the subclass's own field
     * initializers, so implementations must not rely on subclass fields. When it returns null, a
     * default config with retry count 30 and timeout 60 is used.
     */
    public MediaUploader(UploadOptions options, NativeObject client, Message message) {
        this.options = options;
        this.client = client;
        this.message = message;
        this.httpConfig = createHttpConfig() != null
                ? createHttpConfig() : new UploadConfig.Builder().setRetryCount(30).setTimeout(60).build();
    }

    /**
     * Supplies the provider that the factory switches on, and the name reported with upload errors
     * and put into the request.
     */
    public UploadOptions options;
    public NativeObject client;
    public Message message;
    /**
     * Null until uploadMessage builds it; subclass getTask, prepareUpload and fetchDownloadUrl all
     * read it.
     */
    public MediaRequestFactory.Builder request;
    /**
     * Set by uploadMessage from the subclass's getTask.
     */
    public UploadTask task;
    public UploadConfig httpConfig;

    /**
     * Set by cancel and checked only when upload starts and when compression completes, so a task
     * already started on the task manager keeps running.
     */
    public boolean cancelled;

    public static class UploaderFactory {

        /**
         * Chooses the subclass from options.getRequest() and the message. A provider value with no
         * case here leaves task null, so null is returned; a null provider makes the switch throw.
         */
        public static MediaUploader create(long taskId, UploadOptions options, NativeObject client, Message message, String sessionId, String keyPrefix) {
            MediaUploader task = null;
            CloudProvider target = options.getRequest();
            switch (target) {
                case QI_NIU:
                    task = new SignedUrlUploadTask(options, client, message);
                    break;
                case BAI_DU:
                    task = new UrlUploadTask(options, client, message);
                    break;
                case PRIVATE_CLOUD:
                    // Files over 5 * 1024 * 1024 = 5,242,880 bytes use DirectUploadTask and all
                    // others use ServerUploadTask. Non-media content leaves bytes at 0 and so also
                    // gets ServerUploadTask; a 6 MB file goes direct, while one of exactly
                    // 5,242,880 bytes does not.
                    long bytes = 0;
                    if (message.getContent() instanceof MediaMessageContent) {
                        MediaMessageContent content = (MediaMessageContent) message.getContent();
                        bytes = UriUtils.getFileSize(NativeClient.getApplicationContext(), content.getLocalPath());
                    }
                    task = (bytes > 5 * 1024 * 1024) ? new DirectUploadTask(options, client, message) : new ServerUploadTask(options, client, message);
                    break;
                case AWS_S3:
                    task = new AwsS3UploadTask(options, client, message);
                    break;
                case ALI_OSS:
                    // A compressible video wins over the large-file check. isLargeFile matches
                    // only FileMessage, so a video never reaches the multipart branch.
                    task = isVideoToCompress(message)
                            ? new SightUploadTask(options, client, message)
                            : (isLargeFile(message)
                            ? new MultipartUploadTask(options, client, message)
                            : new SimpleUploadTask(options, client, message));
                    break;
                case STC:
                    task = isVideoToCompress(message)
                            ? new VideoUpload(options, client, message)
                            : (isLargeFile(message)
                            ? new MultipartUpload(options, client, message)
                            : new SignedPutUploadTask(options, client, message));
                    break;
                case MINIO:
                    task = isVideoToCompress(message)
                            ? new VideoUploadTask(options, client, message)
                            : (isLargeFile(message)
                            ? new VideoUploadTask(options, client, message)
                            : new MinioUploader(options, client, message));
                    break;
            }
            // These ids are assigned after construction, so they are still unset while the
            // constructor runs createHttpConfig; uploadMessage later uses sessionId and keyPrefix
            // to build the object key.
            if (task != null) {
                task.taskId = taskId;
                task.sessionId = sessionId;
                task.keyPrefix = keyPrefix;
            }
            return task;
        }
    }

    /**
     * Result of an asynchronous subclass lookup such as fetchDownloadUrl: exactly one of an error
     * code or a value is expected.
     */
    public interface ResultCallback<T> {
        void onError(int code);

        void onSuccess(T result);
    }

    public long taskId;
    public String sessionId;
    public String keyPrefix;

    /**
     * Set by upload. It stays null if the uploader was cancelled before upload ran, which is why
     * each callback below checks it.
     */
    public UploadCallback listener;

    public static String getLogTag() {
        return LOG_TAG;
    }

    public String ensureHttps(String url) {
        if (!url.toLowerCase().startsWith("http")) {
            url = "https://" + url;
        }
        return url;
    }

    /**
     * Returning null selects the default config built in the constructor.
     */
    public abstract UploadConfig createHttpConfig();

    /**
     * Returns without any callback if already cancelled. The message content must be
     * MediaMessageContent, otherwise the cast on the next line throws.
     */
    public void upload(final UploadTaskManager runtime, final MessageEntry entry, final UploadCallback callback) {
        if (cancelled) return;
        listener = callback;
        final String fromFile = ((MediaMessageContent) message.getContent()).getLocalPath().toString();
        if (isVideoToCompress(message)) {
            try {
                // Target dimensions come from the source file's metadata, shrunk to fit the
                // screen. A failure here, such as unreadable metadata, lands in the catch below
                // and is reported as a compression failure.
                final Size screenSize = getVideoSize(NativeClient.getApplicationContext(), fromFile);
                // A millisecond timestamp names the output inside the Beem_Videos directory.
                // Because that path contains "Beem_", isVideoToCompress treats the compressed copy
                // as not needing compression.
                final String toFile = AppFileUtils.getDirectoryPath(NativeClient.getApplicationContext(), "Beem_Videos")
                        + File.separator
                        + System.currentTimeMillis()
                        + ".mp4";
                compressVideo(NativeClient.getApplicationContext(), fromFile, toFile, screenSize, new VideoCompressor.CompressListener() {
                    @Override
                    public void onCurrentWrittenVideoTime(final long l) {
                        Logger2.verbose(LOG_TAG, "compress onCurrentWrittenVideoTime" + l);
                    }

                    @Override
                    public void onProgress(double v) {
                        Logger2.verbose(LOG_TAG, "compress onProgress" + v);
                    }

                    @Override
                    public void onCanceled() {
                        Logger2.verbose(LOG_TAG, "compress onCanceled");
                    }

                    @Override
                    public void onCompleted() {
                        // A cancel that arrives while compression runs stops the upload at this
                        // point.
                        if (cancelled) return;
                        String fileName = String.format("file://%s", toFile);
                        // Only a SightMessage is repointed at the compressed file, with its size
                        // field updated from the file info read back. The upload then takes its
                        // local path from the message, so it sends the compressed copy.
                        if ((message.getContent()) instanceof SightMessage) {
                            Uri uri = Uri.parse(fileName);
                            MessageEntry fileEntry = UriUtils.getFileInfo(NativeClient.getApplicationContext(), uri);
                            ((SightMessage) message.getContent()).setLocalPath(uri);
                            ((SightMessage) message.getContent()).setSize(fileEntry.getTimestamp());
                        }
                        startUpload(MediaUploader.this, runtime, entry);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        Logger2.error(LOG_TAG, "compress video error", e);
                        EventReporter.write(1, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "method|exception", "compressVideo. onFailed()", e.getMessage());
                        // Reported with the source path, and no upload is started.
                        callback.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), fromFile);
                    }
                });
            } catch (Exception e) {
                Logger2.error(LOG_TAG, "compress video error", e);
                EventReporter.write(1, 1, EventReporter.AnalyticsEvent.L_MEDIA_S.getTag(), "method|exception", "compressVideo. onFailed()", e.getMessage());
                callback.onError(IRongCoreEnum.CoreErrorCode.RC_VIDEO_COMPRESS_FAILED.getValue(), fromFile);
            }
        } else {
            uploadMessage(runtime, entry);
        }
    }

    /**
     * True only for a FileMessage above 10 * 1024 * 1024 = 10,485,760 bytes; a file of exactly
     * that size is not large, and any other content type is never large.
     */
    public static boolean isLargeFile(Message message) {
        if (message.getContent() instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message.getContent();
            if (fileMessage.getSize() > 10 * 1024 * 1024) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compression applies only to a SightMessage that is not marked original, is larger than
     * 5,242,880 bytes, and whose local path contains neither "trimmedVideo_" nor "Beem_". For
     * example, a 6 MB non-original clip elsewhere is compressed, but the same clip already written
     * to Beem_Videos is not.
     */
    public static boolean isVideoToCompress(Message message) {
        if (!(message.getContent() instanceof SightMessage)) {
            return false;
        }
        if (((SightMessage) message.getContent()).isOriginal()) {
            return false;
        } else if (((SightMessage) message.getContent()).getSize() <= 5 * 1024 * 1024) {
            return false;
        } else if (((SightMessage) message.getContent()).getLocalPath().toString().contains("trimmedVideo_")) {
            return false;
        } else if (((SightMessage) message.getContent()).getLocalPath().toString().contains("Beem_")) {
            return false;
        }
        return true;
    }

    /**
     * Static entry used from the compression callback to continue with the normal upload path on
     * the given uploader.
     */
    public static void startUpload(MediaUploader task, UploadTaskManager taskQueue, MessageEntry entry) {
        task.uploadMessage(taskQueue, entry);
    }

    @Override
    public void onUploadProgress(UploadTask mgr, int progress) {
        // Progress from a task already marked finished is dropped, so a late update cannot follow
        // the final result.
        if (mgr.finished) return;
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void onComplete(final String key) {
        fetchDownloadUrl(key, new ResultCallback<TokenResult>() {
            @Override
            public void onSuccess(TokenResult token) {
                if (listener != null) {
                    listener.onComplete(token.getUrl(), token.getExtra());
                }
            }

            @Override
            public void onError(int code) {
                if (listener != null) {
                    listener.onError(code, key);
                }
            }
        });
    }


    @Override
    public void onUploadError(UploadTask task, int code) {
        UploadCallback result = listener;
        if (result != null) {
            result.onError(code, options.getName());
        }
    }

    public final void uploadMessage(UploadTaskManager taskQueue, MessageEntry entry) {
        FileCategory fileCategory = MediaUtils.getFileType(message);
        MediaType mediaType = MediaUtils.getMediaType(message);
        // The object key is the token built from sessionId and keyPrefix, followed by the
        // extension taken from the entry's text.
        String objectKey = MediaUtils.buildToken(sessionId, keyPrefix)
                + MediaUtils.getFileExtension(entry.getText());
        Uri localPath = ((MediaMessageContent) message.getContent()).getLocalPath();
        request = MediaRequestFactory.Builder.of(localPath, objectKey, fileCategory, mediaType, message, message.getMessageId(), options.getName())
                .setExtra(null)
                .build();
        // request must be assigned before this call, because subclass getTask implementations read
        // it to fill in endpoint, path, size and key.
        task = getTask();
        UploadTaskWrapper.create(taskQueue, task).start();
    }


    /**
     * Reads width, height and rotation from the video, floors both sides to multiples of 16,
     * scales the longer side down to fit the screen, and swaps the sides for 90 or 270 degree
     * rotation. The retriever is released on both success and failure.
     */
    public Size getVideoSize(final Context context, String uri) throws Exception {
        MediaMetadataRetriever retriever = null;
        int width;
        int height;
        int degree;
        Size size;
        try {
            retriever = new MediaMetadataRetriever();
            if (UriUtils.isFileUri(Uri.parse(uri))) {
                retriever.setDataSource(uri.substring(7));
            } else {
                retriever.setDataSource(context, Uri.parse(uri));
            }

            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Missing metadata makes parseInt throw, which releases the retriever and rethrows to
            // the caller.
            width = Integer.parseInt(w);
            height = Integer.parseInt(h);
            degree = Integer.parseInt(r);
            width = alignTo16(width);
            height = alignTo16(height);
            Size screenSize = getScreenSize();
            // The screen height bounds the longer video side and the screen width bounds the
            // shorter one.
            int lmSize = screenSize.getHeight();
            int rmSize = screenSize.getWidth();
            // Worked example: a 1920x1080 video with rotation 90 on a 720x1280 screen aligns to
            // 1920x1072 and takes the landscape branch, because 1920 exceeds 1280. Height becomes
            // (int)(1072 / 1920.0 * 1280) = 714, floored to 704, and width becomes 1280. The
            // rotation swap then yields 704x1280.
            if (height >= width) {
                if (height > lmSize || width > rmSize) {
                    if (height <= lmSize) {
                        double scale = height / (double) width;
                        height = (int) (scale * rmSize);
                        height = (height / 16) * 16;
                        width = rmSize;
                    } else {
                        double scale = width / (double) height;
                        width = (int) (scale * lmSize);
                        width = (width / 16) * 16;
                        height = lmSize;
                    }
                }
            } else {
                if (width > lmSize || height > rmSize) {
                    if (width <= lmSize) {
                        double scale = width / (double) height;
                        width = (int) (scale * rmSize);
                        width = (width / 16) * 16;
                        height = rmSize;
                    } else {
                        double scale = height / (double) width;
                        height = (int) (scale * lmSize);
                        height = (height / 16) * 16;
                        width = lmSize;
                    }
                }
            }

            // The output size follows the displayed orientation, so a rotated portrait clip comes
            // out taller than wide.
            if ((degree == 90) || (degree == 270)) {
                int temp = height;
                height = width;
                width = temp;
            }
            size = new Size(width, height);
        } catch (Throwable throwable) {
            // Released here before rethrowing, because the release after the try runs only on
            // success.
            if (null != retriever) {
                retriever.release();
            }
            throw throwable;
        }
        retriever.release();

        return size;
    }

    public static Size getScreenSize() {
        int screenWidth = RCConfiguration.g().k();
        int screenHeight = RCConfiguration.g().j();
        return new Size(screenWidth, screenHeight);
    }

    /**
     * Only sets the flag; any compression or upload task already started is left running.
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Runs on the single-thread EXECUTOR, so compressions queue behind each other. The listener's
     * callbacks, including onCompleted which starts the upload, come from the compressor rather
     * than the caller's thread.
     */
    public void compressVideo(final Context context, final String sourcePath, final String targetPath, final Size size, final VideoCompressor.CompressListener listener) {
        EXECUTOR.submit(new Runnable() {
            @Override
            public void run() {
                new VideoCompressor(Uri.parse(sourcePath), targetPath, context).setOutputSize(size.getWidth(), size.getHeight()).setCodec(VideoCodec.AVC).setListener(listener).start();
            }
        });
    }

    /**
     * Rounds down to a multiple of 16: 1080 becomes 1072 (1080 / 16 = 67, and 67 * 16 = 1072),
     * while 1920 stays unchanged.
     */
    public final int alignTo16(int value) {
        if ((value % 16) != 0) {
            value = (value / 16) * 16;
        }
        return value;
    }

    /**
     * Blocks the calling thread for up to 5 seconds while the native client fetches upload
     * credentials. Returns the filled UploadParams on code 0, or null on a nonzero code, a timeout
     * or an interruption.
     */
    public UploadParams getUploadAuth(int type, String objectKey, String moduleName, String ext) {
        EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_AUTH_T.getTag(), "id", taskId);
        // A one-element array lets the anonymous listener replace the result, since captured
        // locals must be effectively final.
        final UploadParams[] result = {new UploadParams()};
        final CountDownLatch latch = new CountDownLatch(1);
        client.GetUploadToken(type, objectKey, moduleName, ext, new NativeObject.FileTokenListener() {
            @Override
            public void OnError(int code, String key, String title, String author, String remark,
                                String status, String host, String suffix, String token, String duration,
                                String type, String url, String thumbUrl, String format, String md5,
                                String id, String extension, String region, String bucketName,
                                String version, String name, String width, String height,
                                String size, String chunk_uri) {
                // The listener method is named OnError but also delivers success, signalled by
                // code 0.
                if (code == 0) {
                    EventReporter.write(3, 1, EventReporter.AnalyticsEvent.L_MEDIA_AUTH_R.getTag(), "id|code", taskId, code);
                    result[0].setKey(key);
                    result[0].setTitle(title);
                    result[0].setRemark(remark);
                    result[0].setAuthor(author);
                    result[0].setStatus(status);
                    result[0].setHost(host);
                    result[0].setSuffix(suffix);
                    result[0].setToken(token);
                    result[0].setDuration(duration);
                    result[0].setType(type);
                    result[0].setThumbUrl(thumbUrl);
                    result[0].setUrl(url);
                    result[0].setFormat(format);
                    result[0].setMd5(md5);
                    result[0].setId(id);
                    result[0].setExtension(extension);
                    result[0].setRegion(region);
                    result[0].setBucket(bucketName);
                    result[0].setVersion(version);
                    result[0].setName(name);
                    result[0].setWidth(width);
                    result[0].setHeight(height);
                    result[0].setSize(size);
                    result[0].setPath(chunk_uri);
                } else {
                    EventReporter.write(2, 1, EventReporter.AnalyticsEvent.L_MEDIA_AUTH_R.getTag(), "id|code", taskId, code);
                    result[0] = null;
                }
                // Counted down on both outcomes, so a failure ends the wait at once instead of
                // after the full 5 seconds.
                latch.countDown();
            }
        });

        try {
            if (latch.await(5L, TimeUnit.SECONDS)) {
                Logger2.debug(LOG_TAG, "getAuth success");
            } else {
                Logger2.debug(LOG_TAG, "getAuth timeout ");
                // A reply that arrives after the timeout still writes into result, but nothing
                // reads it any more.
                return null;
            }
        } catch (InterruptedException e) {
            Logger2.error(LOG_TAG, "getAuth error:", e);
            // Restores the interrupt flag so code further up the stack can still see the
            // interruption.
            Thread.currentThread().interrupt();
            return null;
        }
        return result[0];
    }


}
