/*
 * Downloads the media of video messages through a local HTTP proxy cache and reports progress,
 * success and failure to one shared MessageSendCallback. downloadMessage is the entry point.
 * Cached videos finish at once, and new ones are recorded in mAddToDownloadMessageMap and then
 * either started by startDownload or, when five URLs already hold retry counters, parked in
 * mDownloadQueue. Each started URL gets a CacheListener that throttles progress and retries
 * failures after a short delay; once the video finishes or gives up, it frees its state and pops
 * the next queued message. When nothing is left to start, a 13-second main-thread timer fails
 * every remaining tracked download unless cache progress, a new start or a socket close resets it.
 */
package app.imagedownload;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.utils.VideoProxyCache;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.SocketChangeListener;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongCoreClient;
import io.rong.message.SightMessage;

import app.message.callback.MessageSendCallback;
import app.message.callback.StateListener;
import app.message.callback.SuccessCallback;

import app.util.UriUtils;
import app.util5.AppContext;
import app.util5.AppInfo;
import filecache.FileCacheCallbackImpl;

import java.io.File;
import java.net.Socket;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

public class VideoMessageDownloadManager {

    /**
     * Replaced by every downloadMessage call, so messages popped from the queue report to
     * whichever callback was passed most recently.
     */
    public MessageSendCallback downloadCallback;

    public SocketChangeListener socketChangeListener;

    /**
     * Gets onToggle when a download is actually paused, or onStateChanged when the video was
     * already cached.
     */
    public StateListener pauseListener;

    /**
     * The counter starts at 0 and a URL is retried while its count is at most this value, so 5
     * allows six retries before the error is reported.
     */
    public static int maxRetryCount = 5;

    /**
     * Bound to the main looper, so the stop timeout and handler-started downloads run on the main
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull android.os.Message msg) {
            switch (msg.what) {

                // Fires 13 seconds after resetTimeout unless cache progress or a new download
                // removes it first.
                case MSG_WHAT_DOWNLOAD_STOP: {
                    Logger.get().d(TAG, "MSG_REFRESH_DATA---");
                    // While queued work remains, only the next message is started and the tracked
                    // downloads keep running.
                    if (!mDownloadQueue.isEmpty()) {
                        downloadMessage(mDownloadQueue.pop(), downloadCallback, false);
                    } else if (mAddToDownloadMessageMap.size() > 0) {

                        // 停下所有的下载任务
                        HashMap<Integer, Message> addToDownloadMessageMap = mAddToDownloadMessageMap;
                        // A fresh map is swapped in before iterating, so entries added by the
                        // error callbacks below land in the new map rather than in the one being
                        // walked.
                        mAddToDownloadMessageMap = new HashMap<>();
                        Set<Integer> keys = addToDownloadMessageMap.keySet();
                        for (Integer key : keys) {
                            Logger.get().d(TAG, "final download stop ---key=" + key);
                            Message message = addToDownloadMessageMap.get(key);
                            if (message != null) {
                                SightMessage msgContent = (SightMessage) message.getContent();
                                String url = msgContent.getMediaUrl().toString();
                                // Each stopped URL has its listener, retry counter and proxy
                                // clients dropped before the shared callback gets a network error.
                                CacheListener listener = mCacheListeners.remove(url);
                                if (listener != null) {
                                    getProxyCacheServer().unregisterCacheListener(listener, url, msgContent.getName());
                                }
                                if (mRetryCounts != null) {
                                    mRetryCounts.remove(url);
                                }
                                getProxyCacheServer().removeShutDownClients(url);
                                if (downloadCallback != null) {
                                    downloadCallback.onError(message, IRongCoreEnum.CoreErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE);
                                }
                            }
                        }
                    }
                    break;
                }

                // Starts the message in msg.obj as a non-new download, so it skips the duplicate
                // check and the five-download limit.
                case MSG_WHAT_DOWNLOAD: {
                    Message message = (Message) msg.obj;
                    if (message == null) {
                        return false;
                    }
                    downloadMessage(message, downloadCallback, false);
                    break;
                }
            }
            return false;
        }
    });
    public HttpProxyCacheServer proxyCacheServer;
    private static final int MSG_WHAT_DOWNLOAD = 0x2;

    /**
     * Creating the instance registers the socket listener, which also creates the proxy server
     * through getProxyCacheServer.
     */
    public VideoMessageDownloadManager() {
        setupSocketListener();
    }

    public static class InstanceHolder {
        public static final VideoMessageDownloadManager instance = new VideoMessageDownloadManager();
    }

    public static VideoMessageDownloadManager getInstance() {
        return InstanceHolder.instance;
    }
    private static final int MSG_WHAT_DOWNLOAD_STOP = 0x1;
    /**
     * Delay before each retry preload in onError.
     */
    private static final long RE_DOWNLOAD_DELAY_TIME = 300L;

    //等待下载的队列
    public final LinkedList<Message> mDownloadQueue = new LinkedList<>();

    public final void startDownload(Message message, MessageSendCallback downloadCallback, SightMessage msgContent, final String url) {
        // This entry marks the URL as active: downloadMessage counts these entries for its
        // five-download limit, and onError reads the count for retries.
        mRetryCounts.put(url, 0);

        // Inside this listener downloadCallback is the parameter passed in, while the queue
        // hand-off below names the instance field explicitly.
        getProxyCacheServer().registerCacheListener(new CacheListener() {
            public long lastProgressTime = 0L;

            {
                // Runs while the listener is being constructed, before registerCacheListener
                // receives it, so the stop timeout can later find and unregister it by URL.
                mCacheListeners.put(url, this);
            }

            //视频缓存进度及完成回调
            @Override
            public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
                if (downloadCallback == null) {
                    return;
                }

                if (handler != null) {
                    // Any cache callback shows the transfer is alive, so the pending stop timeout
                    // is cancelled.
                    handler.removeMessages(MSG_WHAT_DOWNLOAD_STOP);
                }
                if (percentsAvailable < 100) {

                    // Progress is reported at most once per 300 ms. With lastProgressTime starting
                    // at 0 the first call reports; a call 150 ms later is dropped, and one 350 ms
                    // after the first is reported.
                    if (System.currentTimeMillis() - lastProgressTime > 300) {
                        lastProgressTime = System.currentTimeMillis();

                        Logger.get().d(TAG, "progress=" + percentsAvailable + ",id=" + message.getMessageId());
                        downloadCallback.onProgress(message, percentsAvailable);
                    }
                } else if (percentsAvailable == 100) {
                    Logger.get().d(TAG, "success messageId = " + message.getMessageId() + ",url=" + cacheFile.getAbsolutePath());
                    // A path ending in ".download" is ignored even at 100 percent, so success
                    // waits for a callback with a different file path.
                    if (!cacheFile.getAbsolutePath().endsWith(".download")) {
                        msgContent.setLocalPath(Uri.fromFile(cacheFile));
                        downloadCallback.onSuccess(message);

                        // Stores the proxy URL in the message extra after the callback has already
                        // been told of success.
                        updateMessageLocalPath(message, url);

                        // Removing the retry entry frees one of the five download slots before the
                        // next queued message starts.
                        mRetryCounts.remove(url);
                        mAddToDownloadMessageMap.remove(message.getMessageId());
                        mCacheListeners.remove(url);
                        getProxyCacheServer().unregisterCacheListener(this, url, msgContent.getName());
                        getProxyCacheServer().removeClients(url);
                        //退出当前下载任务，必须继续下载新的任务
                        if (!mDownloadQueue.isEmpty()) {
                            downloadMessage(mDownloadQueue.pop(), VideoMessageDownloadManager.this.downloadCallback, false);
                        } else {
                            // With nothing queued, this starts the 13-second countdown that stops
                            // leftover downloads.
                            resetTimeout();
                        }
                    }

                }
            }

            //视频下载失败，重试，超过次数则回调失败
            @Override
            public void onError(final File cacheFile, final String url, int percentsAvailable) {
                // A missing counter, such as one removed by pauseDownload2, restarts at 1 with an
                // immediate preload. Otherwise counts 0 through maxRetryCount are retried after
                // RE_DOWNLOAD_DELAY_TIME.
                Integer retryCount = mRetryCounts.get(url);
                if (retryCount == null) {
                    mRetryCounts.put(url, 1);
                    getProxyCacheServer().preLoad(url, msgContent.getName(), CACHE_SIZE);
                } else if (retryCount <= maxRetryCount) {
                    Logger.get().d(TAG, "retry---count" + retryCount + ",messageId=" + message.getMessageId());
                    mRetryCounts.put(url, retryCount + 1);
                    //重新下载
                    handler.postDelayed(() -> {
                        preLoad(url, msgContent);
                    }, RE_DOWNLOAD_DELAY_TIME);
                } else {
                    // Past the limit, the message fails with a network error and all its tracking
                    // is removed, as on success, before the queue moves on.
                    Logger.get().d(TAG, "download failed messageID" + message.getMessageId() + ",url=" + url);
                    if (downloadCallback != null) {
                        downloadCallback.onError(message, IRongCoreEnum.CoreErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE);
                    }
                    mCacheListeners.remove(url);
                    getProxyCacheServer().unregisterCacheListener(this, url, msgContent.getName());
                    getProxyCacheServer().removeShutDownClients(url);
                    mRetryCounts.remove(url);
                    Logger.get().d(TAG, "AddToDownloadMessageMap.remove MessageId=" + message.getMessageId());
                    mAddToDownloadMessageMap.remove(message.getMessageId());

                    if (!mDownloadQueue.isEmpty()) {
                        downloadMessage(mDownloadQueue.pop(), VideoMessageDownloadManager.this.downloadCallback, false);
                    } else {
                        resetTimeout();
                    }
                }
            }

            /**
             * 预加载视频
             * @param url 远程返回的视频地址
             * @param msgContent 视频消息内容
             */
            public final void preLoad(String url, SightMessage msgContent) {
                // Uses the same name and CACHE_SIZE as the first preload, so a retry asks the
                // proxy for the same cached file.
                getProxyCacheServer().preLoad(url, msgContent.getName(), CACHE_SIZE);
            }

        }, url, msgContent.getName());
        getProxyCacheServer().preLoad(url, msgContent.getName(), CACHE_SIZE);
    }
    /**
     * 暂停下载，
     */
    @MainThread
    public void pauseDownload2(Message message, SuccessCallback callback) {
        // Only video messages with a media URL can be paused; anything else gets
        // onFinished(false).
        if (message.getContent() instanceof SightMessage && ((SightMessage) message.getContent()).getMediaUrl() != null) {
            SightMessage msgContent = (SightMessage) message.getContent();
            String url = msgContent.getMediaUrl().toString();
            // Dropping the counter frees the download slot, and a later onError for this URL would
            // restart at 1.
            if (mRetryCounts != null && !mRetryCounts.isEmpty()) {
                mRetryCounts.remove(url);
            }
            // isDownloading becomes true when the message was in mAddToDownloadMessageMap or was
            // found in the queue by id. A removal from the queue through equals leaves it false.
            boolean isDownloading = mAddToDownloadMessageMap.remove(message.getMessageId()) != null;
            if (!isDownloading) {
                // Removal by equality is tried first, then a match on messageId catches a
                // different Message object for the same message.
                if (!mDownloadQueue.remove(message)) {
                    for (int i = 0; i < mDownloadQueue.size(); i++) {
                        Message item = mDownloadQueue.get(i);
                        if (item != null && item.getMessageId() == message.getMessageId()) {
                            mDownloadQueue.remove(i);
                            isDownloading = true;
                            break;
                        }
                    }
                }
            }
            Logger.get().d(TAG, "pauseDownload url=" + url);
            // Once the file is fully cached, pausing is too late. onFinished gets true only when a
            // local URI could be set on the content.
            if (getProxyCacheServer().isCached(url, msgContent.getName())) {
                Logger.get().d(TAG, "pauseDownload error--");
                Uri uri = getCachedUri(msgContent.getMediaUrl(), msgContent.getName());
                if (uri != null) {
                    msgContent.setLocalPath(uri);
                }
                if (callback != null) {
                    callback.onFinished(uri != null);
                }
                if (pauseListener != null) {
                    pauseListener.onStateChanged(isDownloading, true);
                }
            } else {
                Logger.get().d(TAG, "pauseDownload onSuccess");
                // The video is not fully cached yet, so the proxy transfer for the URL is paused
                // and the caller is told of success.
                getProxyCacheServer().pauseDownload(url);
                if (callback != null) {
                    callback.onSuccess();
                }
                if (pauseListener != null) {
                    pauseListener.onToggle(isDownloading);
                }
            }


        } else {
            if (callback != null) {
                callback.onFinished(false);
            }
        }
    }

    /**
     * Returns the proxy URL of a cached video, or null when uri is null or nothing is cached under
     * that url and name.
     */
    public Uri getCachedUri(Uri uri, String name) {
        if (uri != null && getProxyCacheServer().isCached(uri.toString(), name)) {
            return Uri.parse(getProxyCacheServer().getProxyUrl(uri.toString(), name));
        }
        return null;
    }

    /**
     * Created lazily from VideoProxyCache with the application context and reused on later calls.
     */
    public final HttpProxyCacheServer getProxyCacheServer() {
        if (proxyCacheServer == null) {
            proxyCacheServer = VideoProxyCache.getInstance().getProxy(AppContext.getInstance().getApplication());
        }
        return proxyCacheServer;
    }


    /**
     * Creates the listener once but registers it with the proxy server on every call.
     */
    public final void setupSocketListener() {
        if (socketChangeListener == null) {
            socketChangeListener = new SocketChangeListener() {
                @Override
                public void socketClosed(Socket socket, int clientCount, String url) {
                    Logger.get().e(TAG, "socketClosed url=" + url);
                    Logger.get().e(TAG, "socketClosed mDownloadQueue=" + mDownloadQueue.size() + ",clientCount=" + clientCount);
                    // When the last client of a URL other than "ping" closes, the stop countdown
                    // restarts.
                    if (clientCount == 0 && !"ping".equals(url)) {
                        resetTimeout();
                    }
                }
            };
        }
        getProxyCacheServer().setSocketChangeListener(socketChangeListener);
    }

    /**
     * Each call removes any pending stop message and posts a new one, so repeated calls push the
     * deadline to 13 seconds after the latest call.
     */
    public final void resetTimeout() {
        if (handler != null) {
            handler.removeMessages(MSG_WHAT_DOWNLOAD_STOP);
            handler.sendEmptyMessageDelayed(MSG_WHAT_DOWNLOAD_STOP, 13000L);
        }
    }

    private static final String TAG = "VideoMessageDownloadMan";
    /**
     * Holds every message accepted by downloadMessage as new, running or queued, keyed by
     * messageId. It rejects duplicates and is the set the stop timeout fails.
     */
    public HashMap<Integer, Message> mAddToDownloadMessageMap = new HashMap<>();

    /**
     * Passed unchanged to every preLoad call.
     */
    private static final int CACHE_SIZE = 100;

    /**
     * Writes the proxy URL into the message's ExtraModel and saves the serialized extra on the
     * object and through RongCoreClient. It then reports the finished file and its size to
     * FileCacheCallbackImpl.
     */
    public final void updateMessageLocalPath(Message message, String url) {
        String extra = message.getExtra();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(extra);
        if (!(message.getContent() instanceof SightMessage)) {
            return;
        }
        SightMessage msgContent = (SightMessage) message.getContent();
        // The stored local path is the proxy URL from getProxyUrl, not the cache file's absolute
        // path.
        String localPath = getProxyCacheServer().getProxyUrl(url, msgContent.getName());
        extraModel.setLocalMediaFilePath(localPath);
        String json = MessageExtraUtils.serializeExtraModel(extraModel);
        message.setExtra(json);
        RongCoreClient.getInstance().setMessageExtra(message.getMessageId(), json, null);

        FileCacheCallbackImpl.INSTANCE.onDownloadFinished(message, localPath, url, false, UriUtils.getFileSize(AppContext.getInstance().getApplication(), Uri.parse(localPath)), true);
    }

    public void setPauseListener(StateListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    // 最多同时下载5个视频
    public HashMap<String, Integer> mRetryCounts;

    /**
     * Keyed by URL, so a second download of the same URL replaces the earlier listener in this
     * map.
     */
    private final HashMap<String, CacheListener> mCacheListeners = new HashMap<>();

    /**
     * isNewMessage is true for fresh requests, which get the duplicate check and may be queued. It
     * is false for messages popped from the queue or sent to the handler, which start directly.
     */
    public void downloadMessage(final Message message, MessageSendCallback downloadCallback, boolean isNewMessage) {
        if (!(message.getContent() instanceof SightMessage)) {
            return;
        }
        this.downloadCallback = downloadCallback;
        SightMessage msgContent = (SightMessage) message.getContent();
        // Without a URL the message fails at once, and for a non-new message the next queued one
        // is started so the chain does not stall.
        if (msgContent.getMediaUrl() == null) {
            UmbrellaLog.e(1, LogTag.IM_E, "ver|desc|messageUid|SentTime|SenderUserId", AppInfo.getAppVersionName(), "VideoMessageStartDownload MediaUrl is null!!!", message.getUId(), message.getSentTime(), message.getSenderUserId());
            if (downloadCallback != null) {
                downloadCallback.onError(message, IRongCoreEnum.CoreErrorCode.RC_NETWORK_IS_DOWN_OR_UNREACHABLE);
            }
            if (!isNewMessage && !mDownloadQueue.isEmpty()) {
                downloadMessage(mDownloadQueue.pop(), downloadCallback, false);
            }
            return;
        }
        String url = msgContent.getMediaUrl().toString();
        //已经下载完成
        if (getProxyCacheServer().isCached(url, msgContent.getName())) {
            // Already cached: success is reported and state cleared without starting a transfer,
            // and the queue continues when this was a non-new message.
            if (downloadCallback != null) {
                downloadCallback.onSuccess(message);
            }
            Logger.get().d(TAG, "startDownload isCached id=" + message.getMessageId());
            updateMessageLocalPath(message, url);
            if (mRetryCounts != null) {
                mRetryCounts.remove(url);
            }
            mAddToDownloadMessageMap.remove(message.getMessageId());

            if (!isNewMessage && !mDownloadQueue.isEmpty()) {
                downloadMessage(mDownloadQueue.pop(), downloadCallback, false);
            }
        } else {
            if (handler != null) {
                // A start in progress cancels the pending stop countdown.
                handler.removeMessages(MSG_WHAT_DOWNLOAD_STOP);
            }
            if (isNewMessage) {
                // A messageId already tracked, running or queued, is ignored rather than queued
                // twice.
                boolean exit = mAddToDownloadMessageMap.containsKey(message.getMessageId());
                if (exit) {
                    Logger.get().d(TAG, "mAddToDownloadMessageMap containsKey MessageId=" + message.getMessageId());
                    return;
                }
                mAddToDownloadMessageMap.put(message.getMessageId(), message);

                Logger.get().d(TAG, "addNewMessage--download id=" + message.getMessageId() + ",mDownloadQueue=" + mDownloadQueue.size());
            }
            if (mRetryCounts == null) {
                mRetryCounts = new HashMap<>();
            }
            // The limit counts URLs holding retry counters, that is, started and unfinished
            // downloads. With five active, a sixth new message waits in the queue while staying in
            // mAddToDownloadMessageMap.
            if (isNewMessage && mRetryCounts.size() >= 5) {
                mDownloadQueue.add(message);
                Logger.get().e(TAG, "return has more 5 videos--mDownloadQueue add id=" + message.getMessageId() + ",mDownloadQueue=" + mDownloadQueue.size());
                return;
            }

            Logger.get().d(TAG, "startDownload id=" + message.getMessageId() + ",mDownloadQueue=" + mDownloadQueue.size());
            // Non-new messages reach this call without the limit check.
            startDownload(message, downloadCallback, msgContent, url);
        }
    }
}
