/*
 * Builds short-video messages and sends them through IMCenter from one shared instance. Each
 * sender returns silently when the URI is empty or missing. It then serializes an ExtraModel
 * caption, converts milliseconds to whole seconds, picks the content class, applies the destruct
 * setting and title, wraps the content in a Message and sends it. The plain and mention variants
 * also handle snap videos, mark encrypted content as original, store the local file path in the
 * message extra and attach a referenced message. The share variant instead builds a share card and
 * relays every send event to the caller's callback.
 */
package com.qualatec.imkit.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.core.DestructProvider;
import com.qualatec.imkit.picture.entity.SnapInfo;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareSightMessage;
import com.qualatec.protocol.im.message.destruct.BeemSnapSightMessage;
import com.qualatec.protocol.model.ExtraModel;

import app.markdown.MarkdownRenderer;
import app.util.UriUtils;
import app.util5.AppInfo;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;
import io.rong.imlib.model.MessageContent;
import io.rong.message.SightMessage;

import java.lang.reflect.Field;
import java.util.Map;

public class SightMessageSender {

    public SightMessageSender() {
    }

    public static class SenderHolder {
        /**
         * Created on first access to SenderHolder, which is the first getInstance call.
         */
        public static SightMessageSender instance = new SightMessageSender();
    }

    public static SightMessageSender getInstance() {
        return SenderHolder.instance;
    }

    /**
     * 发送视频，支持阅后即焚视频
     * @param context                    上下文
     * @param extraTitle                 发送者昵称
     * @param conversationType           当前会话类型
     * @param targetId                   会话对象
     * @param senderUserId               发送者 id
     * @param uri                        视频路径
     * @param duration                   视频时长（毫秒）
     * @param MessageRefer              回复的消息
     * @param snapInfo                   阅后即焚 snapInfo
     */
    public void sendSightMessage(Context context, String extraTitle, Conversation.ConversationType conversationType,
                                        String targetId, String senderUserId, Uri uri, long duration, String conTentText,
                                 Message MessageRefer, SnapInfo snapInfo) {
        // Both checks return without calling any callback, so the caller gets no signal that
        // nothing was sent.
        if (TextUtils.isEmpty(uri.toString())) return;
        if (!UriUtils.exists(context, uri)) {
            return;
        }
        ExtraModel extraModel = new ExtraModel();
        extraModel.setCommentInfo(conTentText, null);
        // The extra is tagged with markdown version 1 only when MarkdownRenderer reports that the
        // caption needs escaping.
        if (MarkdownRenderer.INSTANCE.needsEscaping(conTentText)) {
            extraModel.setMdVer(1);
        }
        String extraContent = MessageExtraUtils.serializeExtraModel(extraModel);
        boolean isSnapMessage = false;
        // A snap video needs a snapInfo with a countdown of zero or more; a null snapInfo or a
        // negative countdown sends an ordinary video.
        if (snapInfo != null && snapInfo.getCountdown() >= 0) {
            isSnapMessage = true;
        }

        // Milliseconds to seconds, rounded half up: 1499 ms gives 1, 1500 ms gives 2, 2500 ms
        // gives 3.
        int videoDuration = Math.round(duration * 1.0f / 1000);

        SightMessage mediaMessageContent;
        if (isSnapMessage) {
            mediaMessageContent = BeemSnapSightMessage.obtain(context, uri, videoDuration, snapInfo.getCountdown());
        } else {
            mediaMessageContent = SightMessage.obtain(context, uri, videoDuration);
        }

        mediaMessageContent.setExtra(extraContent);
        // While DestructProvider is active, every video sent here is flagged to self-destruct with
        // a destruct time of 10, whether or not it is a snap video.
        if (DestructProvider.getInstance().isActive()) {
            mediaMessageContent.setDestruct(true);
            mediaMessageContent.setDestructTime(10L);
        }
        // ENCRYPTED and E2EE conversations send the video marked as original.
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                || conversationType.getValue() == Conversation.ConversationType.E2EE.getValue()) {
            mediaMessageContent.setOriginal(true);
        }
        MessageExtraUtils.attachConversationTitle(mediaMessageContent, extraTitle);
        Message message = Message.obtain(targetId, conversationType, senderUserId, mediaMessageContent);

        // For the same two conversation types the local file path is added to the Message's extra
        // by deserializing, updating and re-serializing it; the caption extra on the content is
        // left as set above.
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()
                || conversationType.getValue() == Conversation.ConversationType.E2EE.getValue()) {
            ExtraModel extraModel1 = MessageExtraUtils.deserializeExtraModel(message.getExtra());
            extraModel1.setLocalMediaFilePath(uri.toString());
            String extraContent1 = MessageExtraUtils.serializeExtraModel(extraModel1);
            message.setExtra(extraContent1);
        }
        UmbrellaLog.d(4, LogTag.COMMON_S, "ver|className|methodName|path",  AppInfo.getAppVersionName(),SendMediaManager.class.getSimpleName(), "sendMedia", uri.toString());
        ReferMessageHelper.INSTANCE.attachReferMessage(message, MessageRefer);
        IMCenter.getInstance().sendMediaMessage(message, null, null, isSnapMessage, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                // Once the send reports the message attached, encrypted and E2EE messages have
                // their extra, including the local file path, written back through
                // IMCenter.setMessageExtra.
                if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue() || message.getConversationType().getValue() == Conversation.ConversationType.E2EE.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                // Errors are only logged, with code and message, and only when an error code is
                // supplied; progress, success and cancel do nothing.
                if (errorInfo != null) {
                    UmbrellaLog.d(4, LogTag.COMMON_S, "ver|className|methodName|code|msg", AppInfo.getAppVersionName(),SightMessageSender.class.getSimpleName(), "sendMedia onError", errorInfo.code, errorInfo.msg);
                }
            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * 发送视频 携带 @
     * @param context                   上下文
     * @param senderName                发送者昵称
     * @param conversationType          当前会话类型
     * @param targetId                  会话对象
     * @param senderUserId             发送 id
     * @param uri                       视频路径
     * @param duration                  视频时长（毫秒）
     * @param text                      文字描述
     * @param mentionedInfo            携带 @ 信息
     * @param userIdList              携带 @ 用户信息集合
     */
    public void sendSightMessageWithMentions(Context context, String senderName, Conversation.ConversationType conversationType,
                                                    String targetId, String senderUserId, Uri uri, long duration,
                                                    String text, String hugText, MentionedInfo mentionedInfo,
                                                    Map<String, String> userIdList, Message MessageRefer,
                                                    SnapInfo snapInfo) {
        if (TextUtils.isEmpty(uri.toString())) return;
        if (!UriUtils.exists(context, uri)) {
            return;
        }
        ExtraModel extraModel = new ExtraModel();
        // The caption and the second text go into the comment info, and the user id map is stored
        // as mention data in the extra; mentionedInfo is set on the content itself below.
        extraModel.setCommentInfo(text, hugText);
        extraModel.setMentionedInfo(userIdList);
        String extraContent = MessageExtraUtils.serializeExtraModel(extraModel);
        boolean isSnapMessage = false;
        if (snapInfo != null && snapInfo.getCountdown() >= 0) {
            isSnapMessage = true;
        }
        int videoDuration = Math.round(duration * 1.0f / 1000);
        MessageContent mediaMessageContent;
        if (isSnapMessage) {
            mediaMessageContent = BeemSnapSightMessage.obtain(context, uri, videoDuration, snapInfo.getCountdown());
        } else {
            mediaMessageContent = SightMessage.obtain(context, uri, videoDuration);
        }
        mediaMessageContent.setExtra(extraContent);
        mediaMessageContent.setMentionedInfo(mentionedInfo);
        if (DestructProvider.getInstance().isActive()) {
            mediaMessageContent.setDestruct(true);
            mediaMessageContent.setDestructTime(10L);
        }

        // The content is typed as MessageContent, so the original flag is set by reflection.
        // findField looks for a field named original on the runtime class or a superclass; if the
        // field is missing or not accessible, the stack trace is printed and the send goes ahead
        // unmarked.
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            // 通过反射标记为原视频
            Field anOriginalField;
            try {
                anOriginalField = findField(mediaMessageContent.getClass(), "original");
                anOriginalField.setAccessible(true);
                anOriginalField.setBoolean(mediaMessageContent, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        MessageExtraUtils.attachConversationTitle(mediaMessageContent, senderName);
        Message message = Message.obtain(targetId, conversationType, senderUserId, mediaMessageContent);
        // For ENCRYPTED conversations the local path goes into the message extra, and onAttached
        // writes it back through IMCenter.
        if (conversationType.getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            ExtraModel extraModel1 = MessageExtraUtils.deserializeExtraModel(message.getExtra());
            extraModel1.setLocalMediaFilePath(uri.toString());
            String extraContent1 = MessageExtraUtils.serializeExtraModel(extraModel1);
            message.setExtra(extraContent1);
        }
        ReferMessageHelper.INSTANCE.attachReferMessage(message, MessageRefer);
        // Apart from onAttached, every send event here is ignored.
        IMCenter.getInstance().sendMediaMessage(message, null, null, isSnapMessage, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (message.getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
                    IMCenter.getInstance().setMessageExtra(message, message.getExtra());
                }
            }

            @Override
            public void onProgress(Message message, int i) {

            }

            @Override
            public void onSuccess(Message message) {

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {

            }

            @Override
            public void onCanceled(Message message) {

            }
        });
    }

    /**
     * 分享视频
     * @param context           上下文
     * @param extraTitle     发送者昵称
     * @param conversationType  当前会话类型
     * @param targetId          会话对象
     * @param senderUserId     发送者 id
     * @param uri               视频路径
     * @param duration          视频时长（毫秒）
     * @param conTentText       视频描述
     * @param shareTitle        分享卡片 标题
     * @param shareContent     分享卡片 内容
     * @param callback          监听
     */
    public void shareSightMessage(Context context, String extraTitle, Conversation.ConversationType conversationType, String targetId,
                                         String senderUserId, Uri uri, long duration, String conTentText,
                                         String shareTitle, String shareContent, IRongCallback.ISendMediaMessageCallback callback) {
        if (TextUtils.isEmpty(uri.toString())) return;
        MessageContent mediaMessageContent;
        if (!UriUtils.exists(context, uri)) {
            return;
        }
        // The caption is stored the same way as in the other senders; this variant has no snap,
        // original-flag, local-path or referenced-message handling.
        ExtraModel extraModel = new ExtraModel();
        extraModel.setCommentInfo(conTentText, null);
        String extraContent = MessageExtraUtils.serializeExtraModel(extraModel);
        int videoDuration = Math.round(duration * 1.0f / 1000);
        // A non-empty shareContent selects the share-card content built from shareTitle and
        // shareContent; otherwise a plain SightMessage is sent and shareTitle is not used.
        if (!TextUtils.isEmpty(shareContent)) {
            mediaMessageContent = BeemShareSightMessage.obtain(context, uri, videoDuration, shareTitle, shareContent);
        } else {
            mediaMessageContent = SightMessage.obtain(context, uri, videoDuration);
        }
        mediaMessageContent.setExtra(extraContent);
        if (DestructProvider.getInstance().isActive()) {
            mediaMessageContent.setDestruct(true);
            mediaMessageContent.setDestructTime(10L);
        }
        MessageExtraUtils.attachConversationTitle(mediaMessageContent, extraTitle);
        Message message = Message.obtain(targetId, conversationType, senderUserId, mediaMessageContent);
        // Share-card messages are sent with notifications disabled; plain ones keep the default
        // config.
        if (!TextUtils.isEmpty(shareContent)) {
            MessageConfig messageConfig = new MessageConfig();
            messageConfig.setDisableNotification(true);
            message.setMessageConfig(messageConfig);
        }
        // Each send event is relayed to callback only when one is given, so a null callback is
        // allowed.
        IMCenter.getInstance().sendMediaMessage(message, null, null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) {
                    callback.onAttached(message);
                }

            }

            @Override
            public void onProgress(Message message, int i) {
                if (callback != null) {
                    callback.onProgress(message, i);
                }

            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }

            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorInfo) {
                if (callback != null) {
                    callback.onError(message, errorInfo);
                }

            }

            @Override
            public void onCanceled(Message message) {
                if (callback != null) {
                    callback.onCanceled(message);
                }

            }
        }, false);
    }

    /**
     * Walks from the given class up through its superclasses and returns the first declared field
     * with that name, whatever its visibility; NoSuchFieldException is thrown only when no class
     * in the chain declares it.
     */
    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
