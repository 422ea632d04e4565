/*
 * Uploads a video message as a multipart object-store upload while the video is still being
 * compressed. run enqueues an init request. onSliceInitComplete then compresses the local video to
 * an mp4, and VideoSliceHelper releases slices as compression advances; each slice goes out
 * through uploadPart. Finished slices collect in mResultList, and the complete request is sent
 * once compression is done and every issued part has returned. doAuth gives each request kind its
 * URL and signing fields. partCount, mResultList, errorProgress and currentProgress are shared
 * between the compression listener and request callbacks, guarded by synchronized(this).
 */
package io.rong.imlib.filetransfer.upload.uploader;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import io.rong.common.FileInfo;
import io.rong.common.FileUtils;
import io.rong.common.LibStorageUtils;
import io.rong.common.fwlog.FwLog;
import io.rong.common.mp4compose.composer.Mp4Composer;
import io.rong.common.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.NativeClient;
import io.rong.imlib.NativeObject;
import io.rong.imlib.filetransfer.AliSliceCompleteRequest;
import io.rong.imlib.filetransfer.AliSliceInitRequest;
import io.rong.imlib.filetransfer.AliSliceUploadRequest;
import io.rong.imlib.filetransfer.Call;
import io.rong.imlib.filetransfer.CallDispatcher;
import io.rong.imlib.filetransfer.Configuration;
import io.rong.imlib.filetransfer.FtConst;
import io.rong.imlib.filetransfer.FtUtilities;
import io.rong.imlib.filetransfer.Request;
import io.rong.imlib.filetransfer.RequestOption;
import io.rong.imlib.filetransfer.SliceRequestCallBack;
import io.rong.imlib.filetransfer.upload.FilePlatformInfo;
import io.rong.imlib.filetransfer.upload.MediaUploadAuthorInfo;
import io.rong.imlib.filetransfer.upload.MediaUploadEngine;
import io.rong.imlib.filetransfer.upload.StcSliceUploadResult;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.Size;
import io.rong.imlib.stats.StatsDataManager;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AliVideoMediaUploader extends BaseMediaUploader implements SliceRequestCallBack {
    static final String TAG = AliVideoMediaUploader.class.getSimpleName();

    private static final boolean DISABLE_SIGNATURE = true;
    private String mimeKey;
    private FtConst.MimeType mimeType;
    private FtConst.MediaType mediaType;
    private long startTs;
    private long fileSize;
    /**
     * Number of slice requests issued so far; completion means this equals mResultList.size() with
     * compression finished.
     */
    private int partCount = 0;
    /**
     * False only while compression runs; volatile so a change on one thread is seen by callbacks
     * on others.
     */
    private volatile boolean compressFinish = true;
    /**
     * A request failure that happened during compression, held so the compression listener reports
     * it instead of onError.
     */
    private int errorCode = 0;
    private List<StcSliceUploadResult> mResultList = new ArrayList<>();
    private CallDispatcher dispatcher;
    /**
     * Makes onCanceled notify the callback at most once.
     */
    public boolean notifyCancel;
    public int currentProgress = 0;
    /**
     * Progress share of retried slices, consumed from later slice progress before currentProgress
     * grows again.
     */
    private int errorProgress = 0;

    public AliVideoMediaUploader(FilePlatformInfo platformInfo, NativeObject nativeObject, Message msg) {
        super(platformInfo, nativeObject, msg);
    }

    @Override
    public Configuration getConfiguration() {
        return null;
    }

    @Override
    public Request buildRequest() {
        return null;
    }

    @Override
    public boolean doAuth(Request request) {
        if (request instanceof AliSliceInitRequest) {
            MediaUploadAuthorInfo auth = getAuth(option.getMediaType().getValue(), option.getFileName(), "POST", "uploads");
            if (auth != null) {
                String url = auth.getBucketName() + "." + option.getServerIp() + "/" + request.fileName + "?uploads";
                if (!url.toLowerCase().startsWith("http")) {
                    url = "https://" + url;
                }
                request.serverIp = url;
                request.date = auth.getDate();
                request.ossBucketName = auth.getBucketName();
                request.signature = AliSliceMediaUploader.sign(auth.getOssAccessKeyId(), auth.getOssSignature());
                request.policy = auth.getOssPolicy();
                if (message.getContent() instanceof MediaMessageContent) {
                    request.filePath = ((MediaMessageContent) message.getContent()).getLocalPath().toString();
                }
                return true;
            }
            return false;
        } else if (request instanceof AliSliceUploadRequest) {
            UploadFileInfo uploadFileInfo = ((AliSliceUploadRequest) request).getUploadFileInfo();
            // Part number and upload id must be in the signed query, e.g. partNumber=3&uploadId=U.
            String query = "partNumber=" + uploadFileInfo.getPartNumber() + "&uploadId=" + uploadFileInfo.getUploadId();
            MediaUploadAuthorInfo auth = getAuth(option.getMediaType().getValue(), option.getFileName(), "PUT", query);
            if (auth != null) {
                String url = auth.getBucketName() + "." + option.getServerIp() + "/" + request.fileName + "?" + query;
                if (!url.toLowerCase().startsWith("http")) {
                    url = "https://" + url;
                }
                request.serverIp = url;
                request.date = auth.getDate();
                request.signature = AliSliceMediaUploader.sign(auth.getOssAccessKeyId(), auth.getOssSignature());
                request.ossBucketName = auth.getBucketName();
                request.policy = auth.getOssPolicy();
                if (message.getContent() instanceof MediaMessageContent) {
                    request.filePath = ((MediaMessageContent) message.getContent()).getLocalPath().toString();
                }
                return true;
            }
            return false;
        } else if (request instanceof AliSliceCompleteRequest) {
            // The complete step is signed against uploadId=<id> with POST, matching the multipart
            // protocol.
            String query = "uploadId=" + ((AliSliceCompleteRequest) request).getUploadId();
            MediaUploadAuthorInfo auth = getAuth(option.getMediaType().getValue(), option.getFileName(), "POST", query);
            if (auth != null) {
                String url = auth.getBucketName() + "." + option.getServerIp() + "/" + request.fileName + "?" + query;
                if (!url.toLowerCase().startsWith("http")) {
                    url = "https://" + url;
                }
                request.serverIp = url;
                request.date = auth.getDate();
                request.signature = AliSliceMediaUploader.sign(auth.getOssAccessKeyId(), auth.getOssSignature());
                request.ossBucketName = auth.getBucketName();
                request.policy = auth.getOssPolicy();
                if (message.getContent() instanceof MediaMessageContent) {
                    request.filePath = ((MediaMessageContent) message.getContent()).getLocalPath().toString();
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void buildDownloadUrl(String host, final IGetUrlResultCallback buildUrlCallback) {
        if (!TextUtils.isEmpty(request.ossBucketName) && !TextUtils.isEmpty(option.getServerIp()) && !TextUtils.isEmpty(request.fileName)) {
            String url = "https://" + request.ossBucketName + "." + option.getServerIp() + "/" + request.fileName;
            buildUrlCallback.onSuccess(url);
        } else {
            buildUrlCallback.onError(IRongCoreEnum.CoreErrorCode.RC_MEDIA_EXCEPTION.code);
        }
    }

    @Override
    public void onCanceled(String imageHost) {
        if (callback != null && !notifyCancel) {
            notifyCancel = true;
            callback.onCanceled(imageHost, platform.getHost());
        }
    }

    @Override
    public void onError(Request request, int code) {
        if (request.retry > 0) {
            dispatcher.cancel(String.valueOf(message.getMessageId()), null);
            if (compressFinish) {
                if (callback != null) {
                    callback.onError(code, platform.getHost());
                }
                errorCode = 0;
            } else {
                errorCode = code;
            }
        } else {
            if (request instanceof AliSliceUploadRequest) {
                // Progress already counted for the failed slice goes into errorProgress, so the
                // same amount reported by the retry is absorbed instead of counted twice.
                synchronized (this) {
                    errorProgress += ((AliSliceUploadRequest) request).getCurProportion();
                }
            }
            request.retry++;
            Call.create(dispatcher, request).enqueue();
        }
        StatsDataManager.getInstance().recordMediaUpload(false, "SS3", request.serverIp, -1, -1);

    }

    @Override
    public void onSliceProgress(Request request, int proportion) {
        synchronized (this) {
            int pendingError = errorProgress;
            if (pendingError == 0) {
                currentProgress += proportion;
                if (currentProgress > 100) {
                    currentProgress = 100;
                }
            } else {
                if (pendingError >= proportion) {
                    errorProgress = pendingError - proportion;
                } else {
                    errorProgress = 0;
                    currentProgress += proportion - pendingError;
                    if (currentProgress > 100) {
                        currentProgress = 100;
                    }
                }
            }
        }
        onProgress(request, currentProgress);
    }

    /**
     * Same accounting as the request overload, but reports straight to the callback; the
     * compression listener uses it for its 40% share.
     */
    private void onSliceProgress(int proportion) {
        synchronized (this) {
            int pendingError = errorProgress;
            if (pendingError == 0) {
                currentProgress += proportion;
                if (currentProgress > 100) {
                    currentProgress = 100;
                }
            } else {
                if (pendingError >= proportion) {
                    errorProgress = pendingError - proportion;
                } else {
                    errorProgress = 0;
                    currentProgress += proportion - pendingError;
                    if (currentProgress > 100) {
                        currentProgress = 100;
                    }
                }
            }
        }
        callback.onProgress(currentProgress);
    }

    @Override
    public void onSliceUploadComplete(StcSliceUploadResult uploadResult) {
        // Results that arrive after cancellation are dropped, so no complete request follows.
        if (isCancel) {
            return;
        }
        boolean complete;
        // The add and the check share a lock with onCompleted's check. Whichever of the two events
        // comes last, the final part returning or compression ending, sees the full count with
        // compressFinish true and sends the complete request.
        synchronized (this) {
            mResultList.add(uploadResult);
            complete = compressFinish && partCount == mResultList.size();
        }
        if (complete) {
            sendCompleteRequest(uploadResult.getUploadId());
        }
        long endTs = SystemClock.elapsedRealtime();
        StatsDataManager.getInstance().recordMediaUpload(true, "SS3", request.serverIp, (int) fileSize, (int) (endTs - startTs));
    }

    @Override
    public void onSliceInitComplete(String uploadId) {
        if (isCancel) {
            return;
        }
        // An installed interceptor may replace the message; a null message or content aborts the
        // upload with RC_MESSAGE_NULL_EXCEPTION.
        if (NativeClient.getInstance().hasIPCMessageInterceptor()) {
            Message ms = NativeClient.getInstance().getMessageInterceptor().onUploadMediaMessage(message);
            message = ms;
            if (ms == null || ms.getContent() == null) {
                FwLog.write(2, 1, FwLog.LogTag.L_INTERCEPT_MSG_S.getTag(), "method|code", "onUploadMediaMessage", IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code);
                if (callback != null) {
                    callback.onError(IRongCoreEnum.CoreErrorCode.RC_MESSAGE_NULL_EXCEPTION.code, null);
                }
                return;
            }
        }
        // Cleared before compression starts so slice completions cannot send the complete request
        // while more slices may still come.
        compressFinish = false;
        Uri localFilePath = ((MediaMessageContent) message.getContent()).getLocalPath();
        final String filePath = localFilePath.toString();
        try {
            Size size = calculateVideo(NativeClient.getApplicationContext(), filePath);
            // The compressed output goes to the video download dir as RONGCLOUD_<uploadId>.mp4;
            // the slice helper reads from that same file.
            final String compressPath = LibStorageUtils.getMediaDownloadDir(NativeClient.getApplicationContext(), "video") + File.separator + "RONGCLOUD_" + uploadId + ".mp4";
            final VideoSliceHelper videoUploadSlice = new VideoSliceHelper(Uri.parse(compressPath), uploadId);
            RLog.d("upload", "compress start");
            compress(NativeClient.getApplicationContext(), filePath, compressPath, size, new Mp4Composer.Listener() {
                // Portion of the 40% compression share already reported.
                public int compressProgress = 0;

                @Override
                public void onProgress(double progress) {
                    if (isCancel) {
                        return;
                    }
                    // Once a request failure is parked, no more progress or slices are issued.
                    if (errorCode != 0) {
                        return;
                    }
                    int compropCtn = (int) (progress * 100);
                    // compression accounts for the first 40% of the overall progress
                    int pro = (compropCtn * 4) / 10;
                    if (compressProgress < pro) {
                        onSliceProgress(pro - compressProgress);
                        compressProgress = pro;
                    }
                    // The helper returns a slice that is ready at this compression percentage, or
                    // null if none is.
                    UploadFileInfo info = videoUploadSlice.checkProgressUpload(compropCtn);
                    if (info != null) {
                        uploadPart(info);
                    }
                }

                @Override
                public void onCompleted() {
                    if (isCancel) {
                        return;
                    }
                    RLog.d("upload", "compress completed");
                    // For sight messages the local path and size switch to the compressed file, so
                    // later options and the download size refer to it.
                    String path = String.format("file://%s", compressPath);
                    if (message.getContent() instanceof SightMessage) {
                        Uri uri = Uri.parse(path);
                        FileInfo fileInfo = FileUtils.getFileInfoByUri(NativeClient.getApplicationContext(), uri);
                        ((SightMessage) message.getContent()).setLocalPath(uri);
                        ((SightMessage) message.getContent()).setSize(fileInfo.getSize());
                    }
                    // A parked request failure is reported only here, after compression ends,
                    // instead of continuing.
                    if (errorCode != 0) {
                        callback.onError(errorCode, platform.getHost());
                        return;
                    }
                    // Integer rounding can stop below 40 (0.99 gives 39), so the remainder is
                    // topped up here.
                    if (compressProgress < 40) {
                        AliVideoMediaUploader.this.onSliceProgress(40 - compressProgress);
                        compressProgress = 40;
                    }
                    // Slices left over once the whole file is written are issued before
                    // compressFinish is set, so partCount already counts them.
                    List<UploadFileInfo> list = videoUploadSlice.checkCompletedUpload();
                    for (UploadFileInfo uploadInfo : list) {
                        if (uploadInfo != null) {
                            uploadPart(uploadInfo);
                        }
                    }
                    String doneUploadId = null;
                    synchronized (AliVideoMediaUploader.this) {
                        compressFinish = true;
                        // partCount > 0 keeps an empty upload from completing; all results share
                        // one upload id, so the first one is used.
                        if (partCount > 0 && partCount == mResultList.size()) {
                            doneUploadId = mResultList.get(0).getUploadId();
                        }
                    }
                    if (doneUploadId != null) {
                        sendCompleteRequest(doneUploadId);
                    }
                }

                @Override
                public void onCanceled() {
                    // With compression over, later failures are reported directly by onError; any
                    // parked failure is reported now.
                    compressFinish = true;

                    if (errorCode != 0) {
                        callback.onError(errorCode, platform.getHost());
                    }
                }

                @Override
                public void onFailed(Exception exception) {
                    compressFinish = true;
                    io.rong.common.RLog.e(TAG, "compress video error", exception);
                    // Compression failure reports 34012, passing the source file path where other
                    // paths pass the platform host.
                    callback.onError(34012, filePath);
                }

                @Override
                public void onCurrentWrittenVideoTime(long timeUs) {

                }
            });

        } catch (Exception e) {
            // Failures thrown while measuring the video or starting compression are reported the
            // same way as onFailed.
            compressFinish = true;
            io.rong.common.RLog.e(TAG, "compress video error", e);
            callback.onError(34012, filePath);
        }
    }

    /**
     * Its tag is the message id string, which is the key onError passes to dispatcher.cancel.
     */
    private Request buildInitRequest() {
        Request request = new AliSliceInitRequest(configuration, this);
        request.setContext(NativeClient.getApplicationContext());
        request.mimeType = option.getMimeType();
        request.method = "POST";
        request.filePath = option.getFilePath();
        request.tag = String.valueOf(option.getMessageId());
        request.fileName = option.getFileName();
        request.isMessage = true;
        request.uploadId = uploadId;
        return request;
    }

    /**
     * The slice info travels with the request; doAuth reads its part number and upload id to sign
     * the PUT.
     */
    private Request buildSliceUploadRequest(UploadFileInfo uploadInfo) {
        Request request = new AliSliceUploadRequest(configuration, this, uploadInfo);
        request.setContext(NativeClient.getApplicationContext());
        request.mimeType = option.getMimeType();
        request.method = "PUT";
        request.filePath = option.getFilePath();
        request.tag = String.valueOf(option.getMessageId());
        request.fileName = option.getFileName();
        request.isMessage = true;
        request.uploadId = uploadId;
        return request;
    }

    /**
     * Rebuilds option from the current local path, which for sight messages is the compressed
     * file, and stores the end request in the request field that buildDownloadUrl reads.
     */
    private void sendCompleteRequest(String uploadId) {
        RLog.d("upload", "auth upload  end start");
        Uri localPath = ((MediaMessageContent) message.getContent()).getLocalPath();
        this.option = RequestOption.Upload.newBuilder(localPath, mimeKey, mimeType, mediaType, message, message.getMessageId(), this.platform.getHost())
                .build();
        request = buildEndRequest(uploadId);
        Call.create(dispatcher, request).enqueue();
    }

    private Request buildEndRequest(String uploadId) {

        // The complete request needs parts in ascending part number, and slices may finish in any
        // order.
        Collections.sort(mResultList, new Comparator<StcSliceUploadResult>() {
            @Override
            public int compare(StcSliceUploadResult o1, StcSliceUploadResult o2) {
                return o1.getPartNumber() - o2.getPartNumber();
            }
        });

        Request request = new AliSliceCompleteRequest(configuration, this, mResultList);
        request.setContext(NativeClient.getApplicationContext());
        request.mimeType = option.getMimeType();
        request.method = "POST";
        request.filePath = option.getFilePath();
        request.tag = String.valueOf(option.getMessageId());
        request.fileName = option.getFileName();
        request.isMessage = true;
        return request;
    }


    @Override
    public void run(CallDispatcher dispatcher, FileInfo fileInfo, MediaUploadEngine.IMediaUploadResultCallback uploadResultCallback) {
        if (isCancel) {
            return;
        }
        callback = uploadResultCallback;
        mimeType = FtUtilities.getMimeType(message);
        mediaType = FtUtilities.getMediaType(message);
        mimeKey = FtUtilities.generateKey(mAppKey, mCurUserId) + FtUtilities.getSuffixName(fileInfo.getName());
        this.dispatcher = dispatcher;

        Uri localPath = ((MediaMessageContent) message.getContent()).getLocalPath();
        this.option = RequestOption.Upload.newBuilder(localPath, mimeKey, mimeType, mediaType, message, message.getMessageId(), this.platform.getHost())
                .build();
        request = buildInitRequest();
        Call.create(dispatcher, request).enqueue();
    }

    private void uploadPart(UploadFileInfo uploadInfo) {
        // Counted before enqueuing, so a fast completion cannot make mResultList.size() reach
        // partCount too early.
        synchronized (this) {
            partCount++;
        }

        // Option is rebuilt for every slice because the message's local path may have changed to
        // the compressed file.
        Uri localPath = ((MediaMessageContent) message.getContent()).getLocalPath();
        this.option = RequestOption.Upload.newBuilder(localPath, mimeKey, mimeType, mediaType, message, message.getMessageId(), this.platform.getHost())
                .build();

        Request request = buildSliceUploadRequest(uploadInfo);
        Call.create(dispatcher, request).enqueue();
    }
}
