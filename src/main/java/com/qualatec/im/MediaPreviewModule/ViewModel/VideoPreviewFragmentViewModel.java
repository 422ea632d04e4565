/*
 * Finds a playable source for a video message and publishes it through getPlayCompleteUriLiveData.
 * getFileFromVideoCache skips encrypted and E2EE conversations and takes a file name from the
 * sight, reply-button or template content. If the video proxy already caches the video, it
 * publishes the proxy URL at once. Otherwise it pauses the queued download and converts the cache
 * into a local file on a background task, then posts the result. downLoadVideoMessage and
 * pauseDownloadMediaMessage drive the SDK download and pause separately, and the flags they set
 * are only read for logging in onCleared.
 */
package com.qualatec.im.MediaPreviewModule.ViewModel;

import android.app.Application;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.utils.VideoProxyCache;
import com.danikula.videocache.HttpProxyCacheServer;

import app.common.VideoMediaSources;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.InteractiveHeaderVideo;
import io.rong.imlib.model.Message;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.ReplyButtonMessage;
import io.rong.message.SightMessage;
import io.rong.message.TemplateMessage;

import app.imagedownload.MediaPreviewDownloadManager;
import app.imagedownload.VideoMessageDownloadManager;

import app.message.callback.ShareTarget;
import app.message.callback.StateListener;

import app.util5.TaskExecutor;

public class VideoPreviewFragmentViewModel extends AndroidViewModel {
    private static final String TAG = "VideoPreview";
    /**
     * Fed from two threads: setValue on the caller's thread for a cache hit, and postValue from
     * the background task after conversion.
     */
    private MediatorLiveData<Uri> mPlayCompleteUriLiveData;
    private MutableLiveData<Message> downloadMessageFinishIssuer;
    /**
     * Becomes true once a message of a non-encrypted conversation reaches the cache path. It is
     * only read by the onCleared log.
     */
    private boolean cached;
    /**
     * Holds the last message passed to pauseDownloadMediaMessage.
     */
    private Message pauseDownloadMessage;

    private boolean messageInDownloadQueue = false;
    /**
     * Identity hash taken at construction and used only to tell instances apart in log lines.
     */
    private final int code = this.hashCode();

    public VideoPreviewFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only success publishes anything, as the finished message. Error, progress and cancel only
     * log, so observers receive no value when the download fails.
     */
    public void downLoadVideoMessage(Message message) {
        RongIMClient.getInstance().downloadMediaMessage(message, new IRongCallback.IDownloadMediaMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                getDownloadMessageFinishIssuer().postValue(message);
                Logger.get().d(TAG, "downLoadVideoMessage onSuccess");
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Logger.get().d(TAG, "downLoadVideoMessage onError errorCode " + errorCode);
            }

            @Override
            public void onProgress(Message message, int i) {
                Logger.get().d(TAG, "downLoadVideoMessage onProgress = " + i);
            }

            @Override
            public void onCanceled(Message message) {
                Logger.get().d(TAG, "downLoadVideoMessage onCanceled");
            }
        });
    }

    public MutableLiveData<Message> getDownloadMessageFinishIssuer() {
        if (downloadMessageFinishIssuer == null) {
            downloadMessageFinishIssuer = new MutableLiveData<>();
        }
        return downloadMessageFinishIssuer;
    }

    /**
     * 从缓存获取视频文件
     */
    public void getFileFromVideoCache(Message message, Uri mediaUrl, Uri downloadUri) {

        if (mediaUrl == null || message == null) {
            return;
        }

        // Conversation types are compared by their integer value. For ENCRYPTED and E2EE
        // conversations nothing is looked up or published.
        if ((!(message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue())) && (!(message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()))) {
            cached = true;
            HttpProxyCacheServer proxy = VideoProxyCache.getInstance().getProxy(getApplication());
            // Stays empty when the content is none of the three types or its header is not a video
            // header. The cache lookup below then uses an empty name.
            String fileName = "";
            if (message.getContent() instanceof SightMessage) {
                SightMessage sightMessage = (SightMessage) message.getContent();
                fileName = sightMessage.getName();
            } else if (message.getContent() instanceof ReplyButtonMessage) {
                ReplyButtonMessage buttonMessage = ((ReplyButtonMessage) message.getContent());
                if (buttonMessage.getInteractive().getHeader() instanceof InteractiveHeaderVideo) {
                    fileName = ((InteractiveHeaderVideo) buttonMessage.getInteractive().getHeader()).getVideo().getName();
                }
            } else if (message.getContent() instanceof TemplateMessage) {
                TemplateMessage templateMessage = ((TemplateMessage) message.getContent());
                if (templateMessage.getTemplate().getHeader() instanceof InteractiveHeaderVideo) {
                    fileName = ((InteractiveHeaderVideo) templateMessage.getTemplate().getHeader()).getVideo().getName();
                }
            }
            // Cache entries are looked up by both the URL and the file name, so the same name must
            // be used when the entry is stored.
            if (proxy.isCached(mediaUrl.toString(), fileName)) {
                // Success is reported to the manager only when the caller passed no download URI.
                if (downloadUri == null) {
                    Logger.get().d("MediaPreviewMessageDownloadManager", "preview downloadSuccessCallBack------");
                    MediaPreviewDownloadManager.getInstance().handleSuccess(message, ShareTarget.ToConversation);
                }
                Uri newVideoUri = Uri.parse(proxy.getProxyUrl(mediaUrl.toString(), fileName));
                // 播放本地视频文件
                getPlayCompleteUriLiveData().setValue(newVideoUri);
            } else {
                //视频没有缓存
                VideoMessageDownloadManager.getInstance().pauseDownload2(message, null);
                // fileName is reassigned above, so the lambda needs this unchanging copy.
                String finalFileName = fileName;
                TaskExecutor.getInstance().runAsync(() -> {
                    Logger.get().d("MediaPreviewMessageDownloadManager", "播放完成开始转换 mediaUrl=" + mediaUrl);
                    // 转换成本地文件
                    Uri uri = VideoMediaSources.cacheToLocalFile(mediaUrl.toString(), finalFileName);
                    Logger.get().d("MediaPreviewMessageDownloadManager", "转换完成 uri=" + uri);
                    // A null result or a path ending in ".download" is treated as not finished,
                    // and nothing is posted or reported.
                    if (uri != null && !uri.toString().endsWith(".download")) {
                        // 播放本地视频文件
                        getPlayCompleteUriLiveData().postValue(uri);
                        // handleSuccess is handed to TaskExecutor.post instead of running on the
                        // background task.
                        TaskExecutor.getInstance().post(() -> {
                            MediaPreviewDownloadManager.getInstance().handleSuccess(message, ShareTarget.ToConversation);
                        });

                    }
                });

            }
        }
    }

    /**
     * 转换成本地文件后回调
     **/
    public MediatorLiveData<Uri> getPlayCompleteUriLiveData() {
        if (mPlayCompleteUriLiveData == null) {
            mPlayCompleteUriLiveData = new MediatorLiveData<>();
        }
        return mPlayCompleteUriLiveData;
    }

    @Override
    public void onCleared() {
        Logger.get().d(TAG, "onCleared code=" + code + ",messageInDownloadQueue=" + messageInDownloadQueue + ",cached=" + cached);
        super.onCleared();
    }

    /**
     * The pause listener is installed before the pause starts so that a callback caused by this
     * pause is not missed. Each callback method removes the listener, so it reacts only once.
     */
    public void pauseDownloadMediaMessage(Message message) {
        Logger.get().d(TAG, "pauseDownloadMediaMessage--code=" + code);
        pauseDownloadMessage = message;
        VideoMessageDownloadManager.getInstance().setPauseListener(new StateListener() {
            @Override
            public void onToggle(boolean isPause) {
                // Takes the pause state, whereas onStateChanged below takes the changed flag.
                messageInDownloadQueue = isPause;
                VideoMessageDownloadManager.getInstance().setPauseListener(null);
                Logger.get().d(TAG, "code=" + code + "Queue=" + messageInDownloadQueue);
            }

            @Override
            public void onStateChanged(boolean stateChanged, boolean isPause) {
                messageInDownloadQueue = stateChanged;
                VideoMessageDownloadManager.getInstance().setPauseListener(null);
                Logger.get().d(TAG, "code=" + code + ",000Queue=" + messageInDownloadQueue);
            }
        });
        MediaPreviewDownloadManager.getInstance().pauseDownload(message);
    }

}
