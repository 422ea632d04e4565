/*
 * Writes structured debug log lines under the Message_Download tag for media download events. Each
 * method first checks that desc is non-empty and that the message, and for a UiMessage also its
 * wrapped Message, is non-null. It then passes UmbrellaLog.d a key string of field names joined by
 * '|', followed by one value per key in the same order, starting with the app version name. The
 * Message-based methods also pull a Uri from image, sight or GIF content, while the
 * UiMessage-based methods log UI state and message direction. The DESC_ constants are the field
 * names, and the other strings are descriptions that callers pass as desc.
 */
package app.imagedownload;

import android.net.Uri;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.imkit.model.UiMessage;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.SightMessage;

import app.util5.AppContext;
import app.util5.AppInfo;

public class DownloadLogger {
    /**
     * Field key under which every method logs AppInfo.getAppVersionName(), always as the first
     * value after the key string.
     */
    public static final String DESC_PRODUCTNAME = "ver";
    public static final String DESC_DESC = "desc";
    public static final String DESC_MESSAGEID = "messageId";
    public static final String DESC_OBJECTNAME = "ObjectName";
    public static final String DESC_SENDERUSERID = "SenderUserId";
    public static final String DESC_URL = "url";
    public static final String DESC_STATE = "state";
    /**
     * Key under which logManualDownload writes its isRandomJoinDownload argument.
     */
    public static final String DESC_IS_RANDOM_JOIN = "isManualDownload";
    public static final String DESC_LAST_STATE = "lastState";
    public static final String DESC_ERROR_CODE = "errorCode";
    public static final String DESC_DIRECTION = "direction";

    public static final String TAG = "Message_Download";
    /**
     * Descriptions for joining a download: MediaPreviewDownloadManager uses the first when
     * registerDownloadListener finds the message already downloaded, the second when
     * downloadMessage starts an ordinary download, and the video one when a sight message takes
     * the video path.
     */
    public static final String DOWNLOADED_TIP_WHEN_JOIN = "has downloaded when joined";
    public static final String JOIN_DOWNLOAD = "join download";
    public static final String VIDEO_JOIN_DOWNLOAD = "video message join download";
    // When set, callers skip download logging
    public static boolean logDisabled = AppInfo.isDebuggable(AppContext.getInstance().getApplication());

    /**
     * Success descriptions, both passed to logDownloadInfo by the manager's download callbacks.
     */
    public static final String DOWNLOAD_SUCCESS = "download success";
    /**
     * Used when a caller attaches to an existing entry whose download has not finished yet.
     */
    public static final String JOIN_DOWNLOAD_WITH_DOWNLOAD_TIP = "downloading when joined";
    public static final String VIDEO_DOWNLOAD_SUCCESS = "video message download success";
    /**
     * Cancel descriptions, passed to logDownload; the error ones below go to logError together
     * with the error code.
     */
    public static final String DOWNLOAD_CANCELED = "Download canceled";
    public static final String VIDEO_DOWNLOAD_CANCEL = "Video download canceled";

    public static final String DOWNLOAD_ERROR = "download error";
    public static final String VIDEO_DOWNLOAD_ERROR = "Video download error";

    /**
     * Logs the remote media URL (getMediaUrl) for image, sight or GIF content, and a null url for
     * any other content type. Nothing is logged when desc is null or empty or when message is
     * null.
     */
    public static void logDownload(String desc, Message message) {
        if (!TextUtils.isEmpty(desc) && message != null) {
            Uri uri = null;
            if (message.getContent() instanceof ImageMessage) {
                uri = ((ImageMessage) message.getContent()).getMediaUrl();
            } else if (message.getContent() instanceof SightMessage) {
                uri = ((SightMessage) message.getContent()).getMediaUrl();
            } else if (message.getContent() instanceof GIFMessage) {
                uri = ((GIFMessage) message.getContent()).getMediaUrl();
            }
            // The key string names five fields and exactly five values follow in the same order,
            // so adding a field means adding both a key and a value at the same position.
            UmbrellaLog.d(1, TAG,
                    DESC_PRODUCTNAME + '|' +
                            DESC_DESC + '|' +
                            DESC_MESSAGEID + '|' +
                            DESC_OBJECTNAME + '|' +
                            DESC_URL,
                    AppInfo.getAppVersionName(),
                    desc,
                    message.getUId(),
                    message.getObjectName(),
                    uri);
        }
    }

    /**
     * Same guard as logDownload, but the url field carries the local location (getLocalUri, or
     * getLocalPath for sight) and the CoreErrorCode e is appended as a sixth value.
     */
    public static void logError(String desc, Message message, IRongCoreEnum.CoreErrorCode e) {
        if (!TextUtils.isEmpty(desc) && message != null) {
            Uri uri = null;
            if (message.getContent() instanceof ImageMessage) {
                uri = ((ImageMessage) message.getContent()).getLocalUri();
            } else if (message.getContent() instanceof SightMessage) {
                uri = ((SightMessage) message.getContent()).getLocalPath();
            } else if (message.getContent() instanceof GIFMessage) {
                uri = ((GIFMessage) message.getContent()).getLocalUri();
            }
            UmbrellaLog.d(1, TAG,
                    DESC_PRODUCTNAME + '|' +
                            DESC_DESC + '|' +
                            DESC_MESSAGEID + '|' +
                            DESC_OBJECTNAME + '|' +
                            DESC_URL + '|' +
                            DESC_ERROR_CODE,
                    AppInfo.getAppVersionName(),
                    desc, message.getUId(), message.getObjectName(), uri, e);
        }
    }

    /**
     * Same shape as logError without the error code: the url field carries the content's local
     * Uri, so a success line shows where the file was stored.
     */
    public static void logDownloadInfo(String desc, Message message) {
        if (!TextUtils.isEmpty(desc) && message != null) {
            Uri uri = null;
            if (message.getContent() instanceof ImageMessage) {
                uri = ((ImageMessage) message.getContent()).getLocalUri();
            } else if (message.getContent() instanceof SightMessage) {
                uri = ((SightMessage) message.getContent()).getLocalPath();
            } else if (message.getContent() instanceof GIFMessage) {
                uri = ((GIFMessage) message.getContent()).getLocalUri();
            }
            UmbrellaLog.d(1, TAG,
                    DESC_PRODUCTNAME + '|' +
                            DESC_DESC + '|' +
                            DESC_MESSAGEID + '|' +
                            DESC_OBJECTNAME + '|' +
                            DESC_URL,
                    AppInfo.getAppVersionName(),
                    desc, message.getUId(), message.getObjectName(), uri);
        }
    }

    /**
     * Logs UI-level fields instead of a media Uri: sender id, UiMessage.getState() and the wrapped
     * message's direction. Both the UiMessage and its wrapped Message must be non-null, because
     * every value after desc is read from them.
     */
    public static void logState(String desc, UiMessage message) {
        if (!TextUtils.isEmpty(desc) && message != null && message.getMessage() != null) {
            UmbrellaLog.d(1, TAG,
                    DESC_PRODUCTNAME + '|' +
                            DESC_DESC + '|' +
                            DESC_MESSAGEID + '|' +
                            DESC_OBJECTNAME + '|' +
                            DESC_SENDERUSERID + '|' +
                            DESC_STATE + '|' +
                            DESC_DIRECTION,
                    AppInfo.getAppVersionName(),
                    desc, message.getMessage().getUId(),
                    message.getMessage().getObjectName(),
                    message.getMessage().getSenderUserId(),
                    message.getState(),
                    message.getMessage().getMessageDirection());
        }
    }

    /**
     * Extends logState with the caller-supplied lastState before the current state and hasDownload
     * under a literal key, so a single line shows a state transition; nine keys are matched by
     * nine values.
     */
    public static void logStateWithLastState(String desc, UiMessage message, int lastState, boolean hasDownload) {
        if (!TextUtils.isEmpty(desc) && message != null && message.getMessage() != null) {
            UmbrellaLog.d(1, TAG,
                    DESC_PRODUCTNAME + '|' +
                            DESC_DESC + '|' +
                            DESC_MESSAGEID + '|' +
                            DESC_OBJECTNAME + '|' +
                            DESC_SENDERUSERID + '|' +
                            DESC_LAST_STATE + '|' +
                            DESC_STATE + '|' +
                            DESC_DIRECTION + '|' +
                            "hasDownload",
                    AppInfo.getAppVersionName(),
                    desc, message.getMessage().getUId(),
                    message.getMessage().getObjectName(),
                    message.getMessage().getSenderUserId(),
                    lastState,
                    message.getState(),
                    message.getMessage().getMessageDirection(),
                    hasDownload);
        }
    }

    /**
     * Logs state, the isRandomJoinDownload flag and direction, but not the sender id; seven keys
     * are matched by seven values.
     */
    public static void logManualDownload(String desc, UiMessage message, boolean isRandomJoinDownload) {
        if (!TextUtils.isEmpty(desc) && message != null && message.getMessage() != null) {
            UmbrellaLog.d(1, TAG,
                    DESC_PRODUCTNAME + '|' +
                            DESC_DESC + '|' +
                            DESC_MESSAGEID + '|' +
                            DESC_OBJECTNAME + '|' +
                            DESC_STATE + '|' +
                            DESC_IS_RANDOM_JOIN + '|' +
                            DESC_DIRECTION,
                    AppInfo.getAppVersionName(),
                    desc, message.getMessage().getUId(),
                    message.getMessage().getObjectName(),
                    message.getState(),
                    isRandomJoinDownload,
                    message.getMessage().getMessageDirection());
        }
    }
}
