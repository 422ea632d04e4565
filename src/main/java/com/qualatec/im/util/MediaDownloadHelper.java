/*
 * Helpers for image, GIF and video messages: deciding on auto-download, resolving local and
 * thumbnail URIs, and checking whether media is already on disk. preloadImage filters out cases
 * that must not auto-download and then calls startDownload. startDownload records whether the
 * download is manual or automatic, registers manual ones with MediaDownloadTracker, sets the
 * message to START and hands it to the list adapter's media listener. The size limit in
 * isOverAutoDownloadSize is shared by both auto-download checks.
 */
package com.qualatec.im.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager;
import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.protocol.config.ConfigUser;
import com.qualatec.protocol.config.VersionConfigInfo;
import com.qualatec.protocol.consts.MediaAutoDownloadStatusType;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;

import app.util5.AppContext;
import app.util5.MediaFileResolver;
import app.util5.MediaUtils;
import app.imagedownload.DownloadLogger;
import app.imagedownload.ImageMessageDownloadStatus;
import app.chat.util2.MessageMediaUtils;
import cache.CacheDirs;
import app.util.UriUtils;

public class MediaDownloadHelper {
    /**
     * Auto-download needs the message in NORMAL, PROGRESS or START state, the network policy to
     * allow the media type, and a size within the configured limit.
     */
    public static boolean shouldAutoDownload(UiMessage uiMessage) {
        ExtraModel exModel = MessageExtraUtils.deserializeExtraModel(uiMessage.getMessage().getContent().getExtra());
        // Any content that is not an ImageMessage, including GIFs, is checked against the VIDEO
        // policy.
        String type = (uiMessage.getMessage().getContent() instanceof ImageMessage) ? "PICTURE" : "VIDEO";
        return (uiMessage.getState() == State.NORMAL || uiMessage.getState() == State.PROGRESS || uiMessage.getState() == State.START)
                && AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia(type)
                && !isOverAutoDownloadSize(exModel.getFileSize());
    }

    @Nullable
    public static String getLocalPath(Message msg) {
        Uri localUri = MessageMediaUtils.getMediaUri(msg);
        // Returns the URI string only when the resource really exists, so callers get null for a
        // message whose media was never saved or was removed.
        boolean fileExist = localUri != null && UriUtils.exists(AppContext.getInstance().getApplication(), localUri);
        if (fileExist) {
            return localUri.toString();
        }
        return null;
    }

    @Nullable
    public static Uri getLocalUri(Message msg) {
        String localPath = getLocalPath(msg);
        if (!TextUtils.isEmpty(localPath)) {
            // Document and media-store URIs are returned as parsed. Any other string is treated as
            // a filesystem path and wrapped with Uri.fromFile.
            if ((UriUtils.isDocumentUri(Uri.parse(localPath)))) {
                return Uri.parse(localPath);
            } else if (UriUtils.isMediaUri(Uri.parse(localPath))) {
                return Uri.parse(localPath);
            }
            return Uri.fromFile(new File(localPath));
        }
        return null;
    }

    public static Uri getThumbnailUri(Message msg) {
        if (msg.getContent() instanceof ImageMessage) {
            return ((ImageMessage) msg.getContent()).getThumUri();
        } else if (msg.getContent() instanceof SightMessage) {
            return ((SightMessage) msg.getContent()).getThumbUri();
        } else if (msg.getContent() instanceof GIFMessage) {
            return ((GIFMessage) msg.getContent()).getThumbUri();
        }
        // Other content types have no thumbnail and give null.
        return null;
    }

    public static boolean isMediaDownloaded(Context context, GIFMessage content, Message message) {
        // For ENCRYPTED and E2EE conversations, the check uses cache files instead of the
        // content's local URI. A sent message checks the path stored in its extra, and a received
        // message checks the cache path derived from its media URL.
        if (message.getConversationType() == Conversation.ConversationType.ENCRYPTED ||
                message.getConversationType() == Conversation.ConversationType.E2EE) {
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                ExtraModel extra = MessageExtraUtils.deserializeExtraModel(message.getExtra());
                File mediaFile = new File(extra.getLocalMediaFilePath());
                return CacheDirs.exists(mediaFile);
            }
            File file = new File(MediaFileResolver.getInstance().getMediaCachePath(content.getMediaUrl()));
            return CacheDirs.exists(file);
        }

        // Outside encrypted conversations, a zero length counts as not downloaded, whether the
        // file is empty or absent.
        long fileSize = MediaUtils.getFileLength(context, content.getLocalUri());
        return fileSize > 0;
    }

    public static boolean isLocalFileExists(Context context, Message message) {
        Uri localUri = MessageMediaUtils.getMediaUri(message);
        // Same length rule as above, applied to the URI resolved for any message type.
        long fileSize = MediaUtils.getFileLength(context, localUri);
        return fileSize > 0;
    }

    public static boolean isMediaMessage(Message message) {
        return message.getContent() instanceof ImageMessage
                || message.getContent() instanceof GIFMessage
                || message.getContent() instanceof SightMessage;
    }

    public static boolean isOverAutoDownloadSize(long fileSize) {
        // Example: 157286400 bytes is 150 MB, which exceeds the 100 MB default. The check is
        // strictly greater, so exactly 100 MB still qualifies.
        float fileSizeMb = fileSize / (1024f * 1024);
        VersionConfigInfo versionConfigInfo = GlobalConfigCache.getInstance().getGlobalConfigCache();
        if (versionConfigInfo != null) {
            ConfigUser user = versionConfigInfo.getUser();
            // The user's configured autoDownloadSize, read as megabytes, replaces the 100 MB
            // default only when both the config and its user are present.
            return user != null ? fileSizeMb > user.getAutoDownloadSize() :
                    fileSizeMb > 100;
        } else {
            return fileSizeMb > 100;
        }
    }


    /**
     * @param imageContent 只有图片和视频可以自动下载
     * @param isManual     是否点击下载资源
     */
    public static void startDownload(final MediaMessageContent imageContent, final UiMessage uiMessage, BaseAdapter<UiMessage> adapter, boolean isManual) {
        // Nothing happens unless the adapter is a MessageListAdapter with a listener set, so
        // status and state stay untouched otherwise.
        if (adapter instanceof MessageListAdapter) {
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (mediaActionListener != null) {
                if (isManual) {
                    ImageMessageDownloadStatus.INSTANCE.setImageMessageDownloadStatus(uiMessage.getMessage(), MediaAutoDownloadStatusType.MANUAL_DOWNLOAD_MEDIA);
                    // Only manual downloads are marked pending. The tracker later reports a
                    // completion as automatic when its id was never marked.
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), imageContent);
                } else {
                    ImageMessageDownloadStatus.INSTANCE.setImageMessageDownloadStatus(uiMessage.getMessage(), MediaAutoDownloadStatusType.AUTO_DOWNLOAD_MEDIA);
                }
                // State is set to START before the listener runs.
                uiMessage.setState(State.START);
                if (!DownloadLogger.logDisabled) {
                    DownloadLogger.logManualDownload("loadImage", uiMessage, isManual);
                }
                mediaActionListener.onMediaItemClick(uiMessage, imageContent, isManual);
            }
        }
    }


    public static void preloadImage(MediaMessageContent imageContent, final UiMessage uiMessage, BaseAdapter<UiMessage> adapter, long fileSize, boolean isManual) {
        if (!DownloadLogger.logDisabled) {
            DownloadLogger.logState("image preloadFile", uiMessage);
        }
        // Skipped when manual, when the state is not NORMAL (so started or in-progress messages
        // are not restarted), when the picture policy refuses, or when the size is over the limit.
        if (isManual || uiMessage.getState() != State.NORMAL || !AutoDownloadMediaNetWorkManager.getInstance().autoDownloadMedia("PICTURE") || isOverAutoDownloadSize(fileSize)) {
            return;
        }
        MessageItemUtils.logMessageState("ImageMessageItemProvide", "loadImage", uiMessage);

        startDownload(imageContent, uiMessage, adapter, false);
    }

}
