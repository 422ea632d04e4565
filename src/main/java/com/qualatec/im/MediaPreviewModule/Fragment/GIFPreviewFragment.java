/*
 * Shows one GIF message inside the media preview pager, picking between a local file, a cached
 * copy, a download and a placeholder. onCreate reads the message from the arguments, and
 * onViewCreated starts the first load. onResume reloads any known mediaUri or shows download
 * progress, then schedules loadMedia again after 500 ms; onPause cancels that. Downloads report
 * through one cached MessageSendCallback, which stores progress and the resulting mediaUri and
 * shows or dismisses the adapter's loading indicator keyed by instanceId. setImageSize fills
 * viewWidth and viewHeight, which most Glide loads then use as their override size.
 */
package com.qualatec.im.MediaPreviewModule.Fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.MediaPreviewModule.MediaPreviewActivity;
import com.qualatec.im.MediaPreviewModule.MediaPreviewFragment;
import com.qualatec.im.MediaPreviewModule.adapter.MediaPreviewFragmentAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;

import com.bumptech.glide.request.RequestListener;

import java.io.File;

import preview.MediaPreviewPage;

import app.imagedownload.MediaPreviewDownloadManager;

import app.message.callback.MessageSendCallback;

import com.bumptech.glide.load.engine.GlideException;

import app.util5.DensityUtils;
import app.util5.MediaFileResolver;

import cache.CacheDirs;

import app.download2.DownloadErrorCache;

import app.encryption.EncryptionManager;

import com.bumptech.glide.load.DataSource;

/**
 * GIF图片预览Fragment
 * 负责从消息中加载并显示GIF图片，支持本地和网络GIF的加载
 */
public class GIFPreviewFragment extends MediaPreviewFragment implements MediaPreviewPage {

    /**
     * Target of every Glide load; assigned in initContent, so the lifecycle methods that touch it
     * rely on initContent having run first.
     */
    public ImageView imageView;
    /**
     * Not stored in the arguments bundle, so it is set only through setAdapterListener, which
     * newInstance calls.
     */
    public MediaPreviewFragmentAdapter.MediaPreviewListener adapterListener;
    /**
     * Cast from the host activity in onCreate; used to mark this page as current and to register
     * and unregister it as a page listener under instanceId.
     */
    public MediaPreviewActivity previewActivity;
    /**
     * True between onResume and onPause; download callbacks check it before updating the UI.
     */
    public boolean resumed = false;
    /**
     * Display size written by setImageSize; both stay 0 until valid original dimensions are
     * supplied.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * Created lazily by getDownloadListener and reused, so onDestroy can remove the same instance
     * it registered.
     */
    public MessageSendCallback downloadListener;
    /**
     * Last percentage reported by onProgress, replayed by onResume while no mediaUri is known.
     */
    public int downloadProgress = 0;
    /**
     * Set in onViewCreated: a file message loads its local path at the image's own size.
     */
    public boolean isFileMessage;

    /**
     * Held in a field so removeCallbacks in onPause gets the exact instance posted in onResume; a
     * new method reference each time would be a different object and would not be removed.
     */
    private final Runnable delayedLoadRunnable = this::delayedLoad;

    /**
     * 创建GIF预览Fragment实例
     * @param uiMessage 包含GIF图片的消息对象
     * @param adapterListener 适配器事件监听器
     * @return GIFPreviewFragment实例
     */
    public static GIFPreviewFragment newInstance(Message uiMessage, MediaPreviewFragmentAdapter.MediaPreviewListener adapterListener) {
        // The message travels in the arguments under "gif_message" and is read back in onCreate;
        // the listener is set directly on the instance.
        GIFPreviewFragment previewFragment = new GIFPreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("gif_message", uiMessage);
        previewFragment.setArguments(args);
        previewFragment.setAdapterListener(adapterListener);

        return previewFragment;
    }

    @Override
    public void initContent(ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, then added to the container explicitly.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.gif_preview_layout, container, false);
        container.addView(rootView);
        imageView = rootView.findViewById(R.id.preview_image);
        imageView.setOnClickListener(this::onImageClick);
        imageView.setOnLongClickListener(this::onImageLongClick);
        //设置评论框
        initComment(rootView);
    }

    public void setAdapterListener(MediaPreviewFragmentAdapter.MediaPreviewListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    /**
     * 长按预览图片
     * @param view
     */
    public final boolean onImageLongClick(View view) {
        // Returning true consumes the long press.
        adapterListener.onDefaultAction();
        return true;
    }

    /**
     * 加载媒体内容
     */
    public final void loadMedia() {
        // Sizes the view from the original dimensions in the content extra first, so the
        // placeholder and the image share one override size.
        MediaMessageContent imageMessage = (MediaMessageContent) message.getContent();
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(imageMessage.getExtra());
        setImageSize(extraModel.getImageOriginalWidth(), extraModel.getImageOriginalHeight());
        // Non-encrypted types use the local path or download. ENCRYPTED and E2EE messages whose
        // URL is null or contains either storage substring use the sender's file, the cache, or a
        // download. All other encrypted messages use the local path or a placeholder.
        int typeValue = message.getConversationType().getValue();
        // 普通会话：有本地文件直接加载，否则启动下载并显示占位图
        if (typeValue != Conversation.ConversationType.ENCRYPTED.getValue() && typeValue != Conversation.ConversationType.E2EE.getValue()) {
            // mediaUri is assigned even when the path is null, so onResume shows progress instead
            // of reloading.
            Uri localPath = imageMessage.getLocalPath();
            mediaUri = localPath;
            if (localPath != null && localPath.getPath() != null) {
                loadLocalMedia();
            } else {
                // The result arrives in the shared listener's onSuccess, which sets mediaUri and
                // loads the file.
                MediaPreviewDownloadManager.getInstance().downloadMessage(message, getDownloadListener());
                loadPlaceholder(extraModel);
            }
            return;
        }
        // 加密会话：没有网络URL或URL来自存储服务
        if (imageMessage.getMediaUrl() == null || imageMessage.getMediaUrl().toString().contains("appmedia-") || imageMessage.getMediaUrl().toString().contains(".bluvalt.com")) {
            // 处理发送的消息
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                // Sent messages keep the local file path in the message-level extra, not the
                // content extra; if it is missing, mediaUri keeps its earlier value and is loaded
                // anyway.
                ExtraModel extra = MessageExtraUtils.fromJson(message.getExtra());
                if (extra != null && !TextUtils.isEmpty(extra.getLocalMediaFilePath())) { // 优先检查本地路径
                    String url = extra.getLocalMediaFilePath();

                    if (url.contains("file:///")) {
                        mediaUri = Uri.parse(url);
                    } else {
                        mediaUri = Uri.fromFile(new File(extra.getLocalMediaFilePath()));
                    }
                }
                loadLocalMedia();
                return;
            }
            // 尝试从缓存加载图片
            String cachePath = MediaFileResolver.getInstance().getMediaCachePath(imageMessage.getMediaUrl());
            File image = new File(cachePath);
            if (image.exists()) {
                // 从缓存加载本地文件
                mediaUri = Uri.fromFile(image);
                loadLocalMedia();
            } else {
                // 缓存中没有，启动下载流程
                RongIMClient.getInstance().pauseDownloadMediaMessage(message, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        MediaPreviewDownloadManager.getInstance().downloadMessage(getSuccessMessage(GIFPreviewFragment.this), getDownloadListenerOf(GIFPreviewFragment.this));
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        MediaPreviewDownloadManager.getInstance().downloadMessage(getErrorMessage(GIFPreviewFragment.this), getDownloadListenerOf(GIFPreviewFragment.this));
                    }
                });
                // 显示占位图
                loadPlaceholder(extraModel);
            }
            return;
        }
        // 其余加密会话：使用本地路径，没有则显示占位图
        Uri localPath = imageMessage.getLocalPath();
        // This branch never starts a download; without a local path only the placeholder appears.
        if (localPath == null) {
            loadPlaceholder(extraModel);
        } else {
            mediaUri = localPath;
            loadLocalMedia();
        }
    }

    /**
     * 加载占位图
     * 在图片加载前显示默认或本地缓存的GIF缩略图
     * @param model 消息附加数据
     */
    public final void loadPlaceholder(ExtraModel model) {
        // The cached cover is used only when its path is non-empty and CacheDirs reports it
        // exists; the default drawable then serves as Glide's placeholder while the cover loads.
        if (model != null && !TextUtils.isEmpty(model.getLocalImageUrl()) && CacheDirs.INSTANCE.exists(model.getLocalImageUrl())) {
            // 使用本地缓存的GIF封面作为占位图
            Glide.with(requireActivity())
                    .load(model.getLocalImageUrl())
                    .placeholder(R.mipmap.kit_gif_default)
                    .override(viewWidth, viewHeight)
                    .into(imageView);
        } else {
            // 使用默认占位图
            Glide.with(requireActivity())
                    .load(R.mipmap.kit_gif_default)
                    .override(viewWidth, viewHeight)
                    .into(imageView);
        }
    }

    /**
     * 加载本地媒体文件
     */
    public final void loadLocalMedia() {
        // This branch has no activity-state check, and requireActivity throws
        // IllegalStateException when the fragment is detached.
        if (isFileMessage) {
            // 文件消息
            Glide.with(requireActivity())
                    .load(mediaUri)
                    .listener(getGlideListener())
                    .into(imageView);
        } else {
            // 使用Activity级别的Glide加载
            Activity activity = getActivity();
            // Glide.with rejects a destroyed activity, so the load is skipped once the activity is
            // finishing or gone.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
            Glide.with(activity)
                    .load(mediaUri)
                    .listener(getGlideListener())
                    .override(viewWidth, viewHeight)
                    .into(imageView);
        }
    }

    /**
     * 设置图片尺寸
     * 根据图片原始尺寸和屏幕尺寸计算显示尺寸
     * @param imageWidth 图片原始宽度
     * @param imageHeight 图片原始高度
     */
    public final void setImageSize(int imageWidth, int imageHeight) {
        // Non-positive dimensions leave the layout params and viewWidth/viewHeight as they were.
        if (imageWidth <= 0 || imageHeight <= 0) {
            // 尺寸无效，保持默认
            return;
        }

        // 根据屏幕宽度和图片比例计算理想尺寸
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        int screenWidth = DensityUtils.getScreenWidth();
        int screenHeight = DensityUtils.getScreenHeight();

        // 优先保证宽度自适应，并计算对应的高度
        imageHeight = (int) Math.ceil((double) screenWidth / imageWidth * imageHeight);
        imageWidth = screenWidth;

        // 应用尺寸约束
        this.viewHeight = params.height = Math.min(imageHeight, screenHeight);
        this.viewWidth = imageWidth;
        imageView.setLayoutParams(params);
    }

    /**
     * A recalled message is handled like a single tap on the image.
     */
    @Override
    public void onRecall() {
        if (adapterListener != null) {
            adapterListener.onSingleTap();
        }
    }

    @Override
    public void onPreviewUnavailable() {
        // Uses the shared listener, so progress and completion reach this page as for the first
        // download.
        MediaPreviewDownloadManager.getInstance().downloadMessage(message, getDownloadListener());
    }

    @Override
    public void onBarsShown() {
        //显示组件
        setCommentVisibility(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // message must be set here, before onViewCreated dereferences it; the cast requires the
        // host to be a MediaPreviewActivity.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getParcelable("gif_message");
        }
        previewActivity = (MediaPreviewActivity) requireActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }

        // 取消下载监听，不再接收下载进度通知
        if (downloadListener != null) {
            // Unregisters by message id so the download manager stops calling back into this
            // fragment.
            MediaPreviewDownloadManager.getInstance().removeDownloadListener(message.getMessageId(), downloadListener);
        }

        previewActivity.removePageListener(instanceId);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Cancels the pending delayed reload and hides this page's loading indicator.
        imageView.removeCallbacks(delayedLoadRunnable);
        if (adapterListener != null) {
            adapterListener.dismissLoading(instanceId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Marks this page current and refreshes the drag view before any load.
        previewActivity.setCurrentFragment(this);

        if (adapterListener != null) {
            adapterListener.setDragView(getView());
            if (mediaUri == null) {
                // 没有本地媒体URI，显示加载进度
                adapterListener.showLoadingWithProgress(instanceId, downloadProgress);
            } else {
                // 重新加载媒体
                Glide.with(requireActivity())
                        .load(mediaUri)
                        .listener(getGlideListener())
                        .into(imageView);
            }
        }

        // loadMedia runs again 500 ms after every resume unless onPause removes it first.
        imageView.postDelayed(delayedLoadRunnable, 500);
        // Paired with removePageListener in onDestroy, both keyed by instanceId.
        previewActivity.registerPageListener(instanceId, this);
    }

    /**
     * 延迟加载图片
     */
    public final void delayedLoad() {
        loadMedia();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 初始化媒体加载
        if (message.getContent() instanceof FileMessage) {
            mediaUri = ((MediaMessageContent) message.getContent()).getLocalPath();
            isFileMessage = true;
            loadLocalMedia();
        } else {
            isFileMessage = false;
            loadMedia();
        }
    }

    /**
     * 关闭评论
     */
    @Override
    public void onBarsHidden() {
        setCommentVisibility(false);
    }


    /**
     * GIF图片点击事件
     * 通知适配器准备就绪
     * @param view 被点击的View
     */
    @SensorsDataInstrumented
    public final void onImageClick(View view) {
        // Forwards the tap to the adapter, then reports the click to analytics.
        adapterListener.onSingleTap();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final MessageSendCallback getDownloadListener() {
        // 记录下载日志
        Logger.get().d("GIFPreviewFragment", "getDownloadListener messageId=" + message.getMessageId() + ",code=" + message.hashCode());
        if (downloadListener != null) {
            return downloadListener;
        }
        // Created once and stored, so every download of this page reports to the same object.
        return downloadListener = new MessageSendCallback() {
            @Override
            public void onSuccess(Message message) {
                // The file is available: any recorded error is cleared and the file is shown.
                DownloadErrorCache.INSTANCE.remove(message);
                Logger.get().d("GIFPreviewFragment", "success---" + message.getMessageId() + ",code=" + message.hashCode());
                // Only ENCRYPTED (not E2EE) messages get their URI from EncryptionManager, and
                // they load even while paused; other messages take the content's local path and
                // load only while resumed.
                if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue() && message.getContent() instanceof MediaMessageContent) {
                    setEncryptedLocalUri(GIFPreviewFragment.this, EncryptionManager.getInstance().getMediaUri(message));
                    Glide.with(requireActivity())
                            .load(getEncryptedLocalUri(GIFPreviewFragment.this))
                            .listener(getGlideListener())
                            .into(getImageView(GIFPreviewFragment.this)); // 加载下载的GIF图片
                } else {
                    // 保存本地路径，便于快速显示
                    MediaMessageContent imageMessage = (MediaMessageContent) message.getContent();
                    setLocalUri(GIFPreviewFragment.this, imageMessage.getLocalPath());
                    Logger.get().d("GIFPreviewFragment", "success---" + getLocalUriForLog(GIFPreviewFragment.this));
                    // 更新UI
                    if (isResumed(GIFPreviewFragment.this)) {
                        // 只在Fragment可见时更新UI
                        Glide.with(requireActivity())
                                .load(getLocalUriForDisplay(GIFPreviewFragment.this))
                                .into(getImageView(GIFPreviewFragment.this)); // 加载下载的GIF图片
                    }
                }
                // 通知适配器下载完成
                if (GIFPreviewFragment.getAdapterListener(GIFPreviewFragment.this) != null && isResumed(GIFPreviewFragment.this)) {
                    GIFPreviewFragment.getAdapterListener(GIFPreviewFragment.this).dismissLoading(getSuccessPosition(GIFPreviewFragment.this));
                }
            }

            @Override
            public void onCancel(Message downLoadMessage) {
            }

            @Override
            public void onError(Message message, IRongCoreEnum.CoreErrorCode code) {
                // The error code is only recorded here. A later onSuccess for the same message
                // removes it.
                DownloadErrorCache.INSTANCE.recordError(message, code);
            }

            @Override
            public void onProgress(Message downLoadMessage, int progress) {
                // Progress is stored even while paused, so onResume can redisplay it.
                Logger.get().d("GIFPreviewFragment", "downLoadMessage.getMessageId()=" + downLoadMessage.getMessageId() + "getDownloadListener progress=" + progress);
                // 保存下载进度
                setDownloadProgress(GIFPreviewFragment.this, progress);
                // 更新进度
                if (GIFPreviewFragment.getAdapterListener(GIFPreviewFragment.this) != null && isResumed(GIFPreviewFragment.this)) {
                    GIFPreviewFragment.getAdapterListener(GIFPreviewFragment.this).showLoadingWithProgress(
                            getProgressPosition(GIFPreviewFragment.this), progress);
                }
            }
        };
    }

    /**
     * These static accessors let the anonymous callbacks read and write fragment fields; every Uri
     * getter and setter uses the same mediaUri, and every position getter returns instanceId.
     */
    public static void setDownloadProgress(GIFPreviewFragment gifPreviewFragment, int i) {
        gifPreviewFragment.downloadProgress = i;
    }

    public static boolean isResumed(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.resumed;
    }

    public static MessageSendCallback getDownloadListenerOf(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.getDownloadListener();
    }

    public static Message getSuccessMessage(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.message;
    }

    public static Message getErrorMessage(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.message;
    }

    public static int getFetchPosition(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.instanceId;
    }

    public static MediaPreviewFragmentAdapter.MediaPreviewListener getAdapterListener(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.adapterListener;
    }

    public static ImageView getImageView(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.imageView;
    }

    public static int getProgressPosition(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.instanceId;
    }

    public static int getSuccessPosition(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.instanceId;
    }

    public static Uri getLocalUriForDisplay(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.mediaUri;
    }

    public static Uri getLocalUriForLog(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.mediaUri;
    }

    public static Uri setLocalUri(GIFPreviewFragment gifPreviewFragment, Uri uri) {
        gifPreviewFragment.mediaUri = uri;
        return uri;
    }

    public static Uri getEncryptedLocalUri(GIFPreviewFragment gifPreviewFragment) {
        return gifPreviewFragment.mediaUri;
    }

    public static Uri setEncryptedLocalUri(GIFPreviewFragment gifPreviewFragment, Uri uri) {
        gifPreviewFragment.mediaUri = uri;
        return uri;
    }

    /**
     * 获取Glide图片加载监听器
     * 图片加载完成后通知适配器
     * @return Glide图片加载监听器
     */
    public RequestListener<Drawable> getGlideListener() {
        // A new listener per load; returning false from both methods leaves Glide to set the
        // drawable or failure image, and a ready resource dismisses loading for this instanceId.
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (adapterListener != null) {
                    adapterListener.dismissLoading(getFetchPosition(GIFPreviewFragment.this));
                }
                return false;
            }
        };
    }
}
