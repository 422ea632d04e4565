/*
 * Helpers for chat message items: they place status icons side by side in one drawable, pick the
 * Uri used to show or download media, turn transfer progress into a remaining-time label, find the
 * name shown for a quoted message's author, and log message state. getMediaUri calls resolveGifUri
 * for received media in encrypted conversations, and getLeftTimeText builds on
 * calcLeftTimeSeconds, which reads live speeds from TrafficMonitor. All methods are static and
 * keep no state of their own.
 */
package com.qualatec.im.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.mention.MentionManager;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.common.CommonUserInfoUtils;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.userinfo.UserInfoProvider;

import app.encryption.EncryptionManager;
import app.util5.AppInfo;
import app.util5.DensityUtils;
import app.util5.MediaFileResolver;
import app.util5.NetworkUtils;
import app.util5.TrafficMonitor;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MessageItemUtils {
    /**
     * Draws the target icon at the left and the source icon after a 2 dp gap on one ARGB bitmap;
     * an id of zero or less skips that icon. Width is both widths plus the gap, and height is the
     * target's when it exists, else the source's: with a 20 px source, a 30 px target and a 4 px
     * gap the bitmap is 54 px wide and the source starts at x = 34. At least one icon must decode,
     * since createBitmap needs a positive width and height.
     */
    public static BitmapDrawable createIconPair(Context context, int sourceId, int targetId) {
        Bitmap sourceBitmap = null;
        if (sourceId > 0)
            sourceBitmap = BitmapFactory.decodeResource(context.getResources(), sourceId);
        Bitmap targetBitmap = null;
        if (targetId > 0)
            targetBitmap = BitmapFactory.decodeResource(context.getResources(), targetId);

        int width = 0; int height = 0;
        if (sourceBitmap != null) {
            width = sourceBitmap.getWidth();
            height = sourceBitmap.getHeight();
        }
        if (targetBitmap != null) {
            width += targetBitmap.getWidth() + DensityUtils.dpToPx(2.0F);
            height = targetBitmap.getHeight();
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int cursor = 0;
        if (targetBitmap != null) {
            canvas.drawBitmap(targetBitmap, 0, 0, null);
            // The cursor moves by exactly what was added to the width, so the source ends at the
            // right edge.
            cursor += targetBitmap.getWidth() + DensityUtils.dpToPx(2.0F);
        }
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, cursor, 0, null);
        }
        return new BitmapDrawable(context.getResources(), result);
    }

    /**
     * Same layout as createIconPair with a third icon: left to right the order is target, source,
     * third, each followed by a 2 dp gap before the next. Height comes from the last present icon
     * in source, target, third order, so a present third icon decides it.
     */
    public static BitmapDrawable createTripleIconDrawable(ViewHolder holder, int sourceId, int targetId, int thirdId) {
        Bitmap sourceBitmap = null;
        if (sourceId > 0)
            sourceBitmap = BitmapFactory.decodeResource(holder.getContext().getResources(), sourceId);
        Bitmap targetBitmap = null;
        if (targetId > 0)
            targetBitmap = BitmapFactory.decodeResource(holder.getContext().getResources(), targetId);
        Bitmap thirdBitmap = null;
        if (thirdId > 0)
            thirdBitmap = BitmapFactory.decodeResource(holder.getContext().getResources(), thirdId);

        int width = 0; int height = 0;
        if (sourceBitmap != null) {
            width = sourceBitmap.getWidth();
            height = sourceBitmap.getHeight();
        }
        if (targetBitmap != null) {
            width += targetBitmap.getWidth() + DensityUtils.dpToPx(2.0F);
            height = targetBitmap.getHeight();
        }
        if (thirdBitmap != null) {
            width += thirdBitmap.getWidth() + DensityUtils.dpToPx(2.0F);
            height = thirdBitmap.getHeight();
        }

        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int cursor = 0;
        if (targetBitmap != null) {
            canvas.drawBitmap(targetBitmap, 0, 0, null);
            cursor += targetBitmap.getWidth() + DensityUtils.dpToPx(2.0F);
        }
        if (sourceBitmap != null) {
            canvas.drawBitmap(sourceBitmap, cursor, 0, null);
            // Moving past the source keeps the third icon clear of it even when there is no
            // target.
            cursor += sourceBitmap.getWidth() + DensityUtils.dpToPx(2.0F);
        }
        if (thirdBitmap != null) {
            canvas.drawBitmap(thirdBitmap, cursor, 0, null);
        }
        return new BitmapDrawable(holder.getContext().getResources(), result);
    }

    /**
     * Returns a file Uri for the cached copy when the cache file exists and is non-empty.
     * Otherwise it creates the parent folders and an empty file, and only when that file is newly
     * created asks EncryptionManager for the Uri. An empty file left from earlier makes
     * createNewFile return false, so the method returns null, as it does on an IOException.
     */
    public static Uri resolveGifUri(Message message, MediaMessageContent mediaMessageContent) {
        Uri gifUri;
        File mediaFile = new File(MediaFileResolver.getInstance().getMediaCachePath(mediaMessageContent.getMediaUrl()));
        if (mediaFile.exists() && mediaFile.length() > 0) {
            gifUri = Uri.fromFile(mediaFile);
        } else {
            try {
                if (mediaFile.getParentFile() != null && !mediaFile.getParentFile().exists()) {
                    mediaFile.getParentFile().mkdirs();
                }
                boolean newFile = mediaFile.createNewFile();
                if (newFile) {
                    gifUri = EncryptionManager.getInstance().resolveMediaUri(message, mediaFile);
                } else {
                    return null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                Logger.get().d("GifMessage", "createNewFile Invalid file path");
                return null;
            }
        }
        return gifUri;
    }

    /**
     * Formats calcLeftTimeSeconds as a seconds, minutes or hours string, dividing with integer
     * truncation: 90 s shows 1 minute, 7200 s shows 2 hours, and a day or more uses the fixed
     * maximum string. An unknown estimate (-1) gives an empty string.
     */
    public static String getLeftTimeText(Context context, long messageSize, int progress, boolean isUpload) {
        long leftSeconds = calcLeftTimeSeconds(messageSize, progress, isUpload);
        if (leftSeconds == -1) {
            return "";
        }
        if (leftSeconds < 60) {
            // A zero-second estimate is shown as 1, so the label never reads zero while some of
            // the size remains.
            return context.getResources().getString(R.string.beem_conversation_file_message_left_time_s, Math.max(leftSeconds, 1));
        } else if (leftSeconds < 60 * 60) {
            return context.getResources().getString(R.string.beem_conversation_file_message_left_time_m, leftSeconds / 60);
        } else if(leftSeconds < 60 * 60 * 24) {
            return context.getResources().getString(R.string.beem_conversation_file_message_left_time_h, leftSeconds / 3600);
        }
        return context.getResources().getString(R.string.beem_conversation_file_message_left_time_max);
    }


    /**
     *  获取媒体消息展示/下载需要用到的Uri;
     * */
    public static Uri getMediaUri(Message message, MediaMessageContent mediaMessageContent) {
        Uri mediaUri;
        // Only ENCRYPTED and E2EE conversations take the local-path branch, and only when the
        // media URL is null or contains one of two host markers; every other message uses the
        // content's local path. ENCRYPTED is matched by its numeric value, E2EE by equals.
        boolean useLocalPath = message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                || message.getConversationType().equals(Conversation.ConversationType.E2EE);
        if ((useLocalPath) && (mediaMessageContent.getMediaUrl() == null || mediaMessageContent.getMediaUrl().toString().contains("sau.chatapphub.example") || mediaMessageContent.getMediaUrl().toString().contains("chatapp"))) {
            // Sent messages prefer the local file path saved in the message extra JSON and fall
            // back to the content's local path when there is none.
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                ExtraModel extra = MessageExtraUtils.fromJson(message.getExtra());
                if (extra != null && !TextUtils.isEmpty(extra.getLocalMediaFilePath())) {
                    if (extra.getLocalMediaFilePath().contains("file:///")) {
                        mediaUri = Uri.parse(extra.getLocalMediaFilePath());
                    } else {
                        mediaUri = Uri.fromFile(new File(extra.getLocalMediaFilePath()));
                    }
                } else {
                    mediaUri = mediaMessageContent.getLocalPath();
                }
            } else {
                // Received messages go through resolveGifUri, which returns the cache file or a
                // Uri from EncryptionManager; with no media URL there is nothing to resolve.
                if (mediaMessageContent.getMediaUrl() != null) {
                    mediaUri = resolveGifUri(message, mediaMessageContent);
                } else {
                    mediaUri = null;
                }
            }
        } else {
            mediaUri = mediaMessageContent.getLocalPath();
        }
        return mediaUri;
    }


    /**
     * Finds the display name for the author of a quoted message by trying, in order, the current
     * user's cached profile name, the user info cache and, for group conversations, the group
     * member list; the first hit wins. An empty id, or no match anywhere, logs a warning and
     * returns an empty string.
     */
    public static String getReferMsgName(Message message, String referenceUserId) {
        Logger.get().d("MessageItemProviderUtils", "getReferMsgNameText referenceUserId = " + referenceUserId);

        if (!TextUtils.isEmpty(referenceUserId)) {
            if (referenceUserId.equals(UserInfoProvider.getInstance().getCurrentUserId())) {
                String name = UserCacheInfoManager.getInstance().getUserCacheInfo().getName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                } else {
                    // An empty own name is only logged; the lookup then falls through to the user
                    // info cache with the same id.
                    Logger.get().e("MessageItemProviderUtils", "getReferMsgNameText currentUserName is null!!!!!");
                }
            }
            User userInfo = UserInfoProvider.getInstance().getUserInfoFromCache(referenceUserId);
            if (userInfo != null) {
                String referName = CommonUserInfoUtils.userDisplayName(userInfo);
                Logger.get().d("MessageItemProviderUtils", "get name from cache. userInfo = " + referName);
                return referName;
            } else {
                if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                    String targetId = message.getTargetId();
                    List<ContactGroupMemberInfo> contactGroupMemberInfos = MentionManager.INSTANCE.getGroupMembers(targetId);
                    // Members are matched by exact user id.
                    for (ContactGroupMemberInfo contactGroupMemberInfo : contactGroupMemberInfos) {
                        if (contactGroupMemberInfo.getUserId().equals(referenceUserId)) {
                            return contactGroupMemberInfo.getDisplayName();
                        }
                    }
                }
            }
        }
        UmbrellaLog.w(1, LogTag.COMMON_E, "ver|tag|method|event", AppInfo.getAppVersionName(), "MessageItemProviderUtils", "getReferMsgNameText", "get empty reference name!!! referenceUserId:" + referenceUserId);
        Logger.get().w("MessageItemProviderUtils", "getReferMsgNameText userInfo is null!!!!!");
        return "";
    }

    /**
     * 根据消息大小，进度，及 传输时的流量统计 计算 剩余秒速 - 精确度为 s
     * */
    public static long calcLeftTimeSeconds(long messageSize, int progress, boolean isUpload) {
        // Estimates the remaining seconds as the part of the size still to transfer divided by the
        // current speed from TrafficMonitor. Returns -1 when the size is zero or less, when
        // progress leaves nothing remaining (100 or more), or when the monitor reports -1.
        // Example: a size of 1000 at progress 40 leaves 600, and a speed value of 200 gives 3.
        if (messageSize <= 0) {
            return -1;
        }
        // The multiplication runs in long because messageSize is long, and it comes before the
        // division so the percentage is not lost to truncation: 60 * 1000 / 100 = 600.
        long leftSize = (100 - progress) * messageSize / 100;
        if (leftSize <= 0) {
            return -1;
        }

        if (isUpload) {
            long speed = TrafficMonitor.getInstance().getUploadSpeed();
            if (speed == -1) {
                return -1;
            } else {
                // A reported speed of 0 is raised to 1 to avoid dividing by zero.
                long secs = leftSize / Math.max(speed, 1);
                return secs;
            }
        } else {
            long speed = TrafficMonitor.getInstance().getDownloadSpeed();
            if (speed == -1) {
                return -1;
            } else {
                long secs = leftSize / Math.max(speed, 1);
                return secs;
            }
        }
    }

    /**
     *   给定一个message status，返回是否已经出现发送成功的标记。
     * */
    public static boolean isMessageSent(Message.SentStatus sentStatus, int progress) {
        // A progress of 100 counts as sent on its own; otherwise the message counts as sent only
        // while the network is available and the status is anything but SENDING.
        if (progress == 100) {
            return true;
        }
        return NetworkUtils.isNetworkAvailable() && !sentStatus.equals(Message.SentStatus.SENDING);
    }

    /** 输出message的属性信息 */
    public static void logMessageState(String tag, String pre, UiMessage uiMessage) {
        // Returns before building the string when logging is off, so the concatenation costs
        // nothing then; a null UiMessage, or one without a Message, is ignored.
        if (!Logger.get().getShowLog())
            return;

        if (uiMessage == null || uiMessage.getMessage() == null)
            return;

        String state = pre + ": id=" + uiMessage.getId()
                + ",isSender=" + (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND)
                + ",state=" + uiMessage.getState()
                + ",progress=" + uiMessage.getProgress()
                + ",sentStatus=" + uiMessage.getMessage().getSentStatus();
        Logger.get().d(tag, state);
    }


    /** 输出message的属性信息 */
    public static void logMessageDownloadState(String tag, String pre, UiMessage uiMessage, boolean hasDownload) {
        // Same as logMessageState, with the hasDownload flag added to the line.
        if (!Logger.get().getShowLog())
            return;

        if (uiMessage == null || uiMessage.getMessage() == null)
            return;

        String state = pre + ": id=" + uiMessage.getId()
                + ",hasDownload=" + hasDownload
                + ",isSender=" + (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND)
                + ",state=" + uiMessage.getState()
                + ",progress=" + uiMessage.getProgress()
                + ",sentStatus=" + uiMessage.getMessage().getSentStatus();
        Logger.get().d(tag, state);
    }

}
