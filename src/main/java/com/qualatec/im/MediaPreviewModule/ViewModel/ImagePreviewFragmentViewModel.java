/*
 * Downloads the media behind one preview page and reports its progress and completion through
 * LiveData. loadImageMessage and downLoadVideoMessage record the message's UId and id, reset
 * progress to 0, and hand the message to MediaPreviewDownloadManager with this view model as the
 * MessageSendCallback. The manager's callbacks then update progress, record or clear entries in
 * DownloadErrorCache, and publish the finished message. onCleared unregisters by the stored
 * messageId, so one of the load methods should run first. getImageDisplaySize separately works out
 * a display size from the message extra or from the image file's bounds.
 */
package com.qualatec.im.MediaPreviewModule.ViewModel;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.MediaMessageContent;

import app.download2.DownloadErrorCache;

import app.imagedownload.MediaPreviewDownloadManager;

import app.message.callback.MessageSendCallback;

import app.util5.AppContext;
import app.util5.DensityUtils;
import app.util5.MediaUtils;

public class ImagePreviewFragmentViewModel extends ViewModel implements MessageSendCallback {

    public String messageUId;
    /**
     * Stays -1 until the first onProgress call and afterwards holds the last percentage reported.
     */
    public int progress = -1;
    public MutableLiveData<Integer> progressLiveData;
    /**
     * Key used in onCleared to remove this listener. It stays 0 if no load method has run.
     */
    public int messageId;

    public void loadImageMessage(Context context, Message message) {
        messageUId = message.getUId();
        messageId = message.getMessageId();
        // setValue is the LiveData main-thread setter, so this method must be called on the main
        // thread.
        getProgressLiveData().setValue(0);
        // 不论成功失败都继续下载图片
        RongIMClient.getInstance().pauseDownloadMediaFile(messageUId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                MediaPreviewDownloadManager.getInstance()
                        .downloadMediaFile3(context, message, ImagePreviewFragmentViewModel.this);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                MediaPreviewDownloadManager.getInstance()
                        .downloadMediaFile3(context, message, ImagePreviewFragmentViewModel.this);
            }
        });
    }

    //下载媒体消息
    public void downLoadVideoMessage(Message message) {
        messageUId = message.getUId();
        messageId = message.getMessageId();
        getProgressLiveData().setValue(0);

        MediaPreviewDownloadManager.getInstance().downloadMessage(message,ImagePreviewFragmentViewModel.this);

    }

    public int getProgress() {
        return progress;
    }

    public MutableLiveData<Integer> getProgressLiveData() {
        // Created lazily on first access. Later callers, the fragment and the progress callbacks,
        // all share this one instance.
        if (progressLiveData == null) {
            progressLiveData = new MutableLiveData<>();
        }
        return progressLiveData;
    }

    /**
     * Returns {width, height}, or null when the extra is empty or does not parse. Sizes stored in
     * the extra are tried before the file is read.
     */
    public int[] getImageDisplaySize(MediaMessageContent imageMessage, Uri showImageUri) {
        if (TextUtils.isEmpty(imageMessage.getExtra())) {
            return null;
        }
        ExtraModel model = MessageExtraUtils.fromJson(imageMessage.getExtra());
        if (model == null) {
            return null;
        }
        int[] imageDisplaySize = calculateSize(model.getImageOriginalWidth(), model.getImageOriginalHeight());
        // calculateSize returns null when either stored dimension is zero or negative, so the real
        // file's header is read instead.
        if (imageDisplaySize == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the header is decoded, so no pixel memory is allocated. If decoding fails,
            // outWidth and outHeight stay -1 and calculateSize returns null again.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(MediaUtils.getRealPathFromUri(AppContext.getInstance().getApplication(), showImageUri), options);
            imageDisplaySize = calculateSize(options.outWidth, options.outHeight);
        }
        return imageDisplaySize;
    }

    //下载影片
    public MutableLiveData<Message> downloadMessageFinishIssuer;

    public MutableLiveData<Message> getDownloadMessageFinishIssuer() {
        if (downloadMessageFinishIssuer == null) {
            downloadMessageFinishIssuer = new MutableLiveData<>();
        }
        return downloadMessageFinishIssuer;
    }


    @Override
    public void onError(Message message, IRongCoreEnum.CoreErrorCode errorCode) {
        // The failure stays recorded until onSuccess removes it.
        DownloadErrorCache.INSTANCE.recordError(message, errorCode);
    }


    /**
     * Limits the longer side to twice the screen size on that axis and scales the other side in
     * proportion. For example, with a 1080 px wide screen, maxWidth is 2160, so 4320x1080 becomes
     * {2160, (int)(2160/4320*1080) = 540}. Square images take the height branch, and non-positive
     * input gives null.
     */
    public int[] calculateSize(int width, int height) {
        Logger.get().d("calculateSize", "width=" + width + ",height=" + height);
        if (width > 0 && height > 0) {
            int[] size;
            if (width > height) {
                //横图 警告 需要计算 最大尺寸=宽
                int maxWidth = DensityUtils.getScreenWidth() * 2;
                Logger.get().d("calculateSize", "maxWidth=" + maxWidth);
                if (width > maxWidth) {
                    size = new int[]{maxWidth, (int) (1.0f * maxWidth / width * height)};
                } else {
                    size = new int[]{width, height};
                }

            } else {
                //竖图 仅需要计算 最大尺寸=高
                int maxHeight = DensityUtils.getScreenHeight() * 2;
                Logger.get().d("calculateSize", "maxHeight=" + maxHeight);
                if (height > maxHeight) {
                    size = new int[]{(int) (1.0f * maxHeight / height * width), maxHeight};
                } else {
                    size = new int[]{width, height};
                }
            }
            return size;
        } else {
            return null;
        }
    }

    @Override
    public void onSuccess(Message message) {
        // A success clears the failure recorded by onError for this message.
        DownloadErrorCache.INSTANCE.remove(message);
        // postValue is used because this callback may arrive off the main thread.
        getDownloadMessageFinishIssuer().postValue(message);
    }

    @Override
    public void onProgress(Message message, int i) {
        progress = i;
        // Unlike onSuccess, this uses setValue, so progress callbacks are expected on the main
        // thread.
        getProgressLiveData().setValue(i);
    }

    @Override
    public void onCancel(Message message) {

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Detaches from the manager so it stops calling back into a cleared view model.
        MediaPreviewDownloadManager.getInstance().removeDownloadListener(messageId, this);
    }
}
