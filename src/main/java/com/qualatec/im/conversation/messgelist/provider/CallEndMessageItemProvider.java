/*
 * Renders call-ended messages in a chat message list and restarts a call from one. bindViewHolder
 * hides the shared time and read-receipt views, and bindClusterContent turns the message's end
 * reason, direction and extra into a text, an icon and a color. buildSummary gives the
 * conversation-list line. When canShowMenu runs, it first checks audio or camera permissions. It
 * then calls checkAndStartCall, which checks the encrypted session, any active call and,
 * asynchronously, the peer's block status. Only after those checks does startCallFromMessage ask
 * RTCProvider for a single call with the old call's media type.
 */
package com.qualatec.im.conversation.messgelist.provider;

import logging.LogTags;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.voip.VoipStateManager;

import cn.rongcloud.rtc.api.RCRTCEngine;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.multiplatform.support.future.FutureResult;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import io.rong.calllib.message.CallSTerminateMessage;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.CallMediaType;
import com.qualatec.common.business.rtc.model.RongCallCommon;

import app.common.PermissionLists;

import app.util5.AppContext;
import app.util5.DateUtils2;
import app.util5.PermissionUtils;
import util.ToastUtils;
import util.ResourceUtils;

import app.encryption.EncryptionManager;

import imservice.ImManagerProvider;

import blocklist.BlockGetItemReq;
import blocklist.BlockStatusBean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.Objects;

/**
 * Handles only CallSTerminateMessage content, as checkContentSupport tests. Its views come from
 * rc_call_end_message_item.
 */
public class CallEndMessageItemProvider extends BaseMessageItemProvider<CallSTerminateMessage> {


    /**
     * Runs as the listener for the block-status lookup. A null result value counts as not blocked.
     * The call goes to the message's own target id and channel id, and the encrypted flag comes
     * from comparing conversation-type values.
     */
    public static void startCallFromMessage(ViewHolder holder, CallSTerminateMessage message, UiMessage uiMessage, FutureResult<? extends BlockStatusBean> result) {
        Context context = holder.getContext();
        if (result.getValue() != null && result.getValue().isBlock()) {
            ToastUtils.show(context.getString(R.string.call_block_can_not_call));
        } else {

            RongCallCommon.CallMediaType callMediaType = message.getMediaType();
            CallMediaType settingMediaType;
            // Calling equals on the constant keeps a null media type safe: only VIDEO gives a
            // video call, and anything else, null included, falls back to audio.
            if (RongCallCommon.CallMediaType.VIDEO.equals(callMediaType)) {
                settingMediaType = CallMediaType.CALL_MEDIA_TYPE_VIDEO;
            } else {
                settingMediaType = CallMediaType.CALL_MEDIA_TYPE_AUDIO;
            }
            RTCProvider.INSTANCE.startSingleCall(
                    context,
                    uiMessage.getMessage().getTargetId(),
                    uiMessage.getMessage().getChannelId(),
                    settingMediaType,
                    uiMessage.getMessage().getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue(),
                    "",
                    "details_info",
                    true
            );
        }
    }


    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // Only the base MessageViewHolder gets the shared binding. Any other holder type is logged
        // with its class name and left unbound.
        if (holder instanceof BaseMessageItemProvider.MessageViewHolder) {
            super.bindViewHolder(holder, uiMessage, position, adapter);
            // The shared time and read-receipt views are hidden because this item writes its own
            // time into rc_content_time_single in bindClusterContent.
            holder.setVisibleOrGone(R.id.rc_content_time, false);
            holder.setVisibleOrGone(R.id.rc_read_receipt, false);
        } else {
            UmbrellaLog.e(1,
                    LogTags.MESSAGE_ITEM,
                    ("needHolder|currentHolder"),
                    ("BaseMessageItemProvider.MessageViewHolder"),
                    (holder.getClass().getName())
            );
        }
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false uses the parent only for layout params and leaves
        // attaching the view to the adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_call_end_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean checkContentSupport(MessageContent mContent) {
        return mContent instanceof CallSTerminateMessage;
    }

    /**
     * Works in two passes. The switch sets the text, the missed flag (red miss color) and haveTime
     * (a parsable duration). The second pass picks one of eight icons from media type, direction
     * and those flags, then writes the time, text, icon and color into the holder.
     */
    @Override
    public void bindClusterContent(ViewHolder holder, View rootView, CallSTerminateMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        CharSequence contentText = null;
        RongCallCommon.CallMediaType mediaType = content.getMediaType();
        String direction = content.getDirection();
        // When the reason is null, the text and icon are cleared and only this message's time is
        // shown before the method returns.
        if (content.getReason() == null) {
            holder.setCharSequence(R.id.rc_content_time_single, DateUtils2.formatTimeOfDay(uiMessage.getMessage().getSentTime(), holder.getContext()));
            TextView emptyContent = holder.getView(R.id.rc_text);
            if (emptyContent != null) {
                emptyContent.setText("");
                emptyContent.setCompoundDrawables(null, null, null, null);
            }
            return;
        }
        boolean missed = false;
        boolean haveTime = false;
        switch (content.getReason()) {
            case CANCEL:
            case REMOTE_CANCEL:
                contentText = getReasonText(R.string.rc_voip_reason_cancel, holder);
                break;
            case REJECT:
            case REMOTE_REJECT:
                contentText = getReasonText(R.string.rc_voip_reason_reject, holder);
                break;
            case NO_RESPONSE:
            case REMOTE_NO_RESPONSE:
                // Only direction "MO" shows the no-response text. Any other direction, null
                // included, is treated as a missed call, so it gets the miss text and the miss
                // color.
                if (direction != null && direction.equals("MO")) {
                    contentText = getReasonText(R.string.rc_voip_reason_no_response, holder);
                } else {
                    missed = true;
                    contentText = getReasonText(R.string.rc_voip_reason_miss, holder);
                }
                break;
            case BUSY_LINE:
            case REMOTE_BUSY_LINE:
                // Follows the same direction rule as the no-response case: "MO" shows busy, and
                // any other direction is shown as missed.
                if (direction != null && direction.equals("MO")) {
                    contentText = getReasonText(R.string.rc_voip_reason_busy, holder);
                } else {
                    missed = true;
                    contentText = getReasonText(R.string.rc_voip_reason_miss, holder);
                }
                break;
            case HANGUP:
            case REMOTE_HANGUP:
            case KICKED_BY_OTHER_CALL:
            case REMOTE_KICKED_BY_OTHER_CALL:
            case NETWORK_ERROR:
                // The hang-up group starts from the cancel text and lets the extra decide. A
                // duration-shaped extra becomes the call-length text, another non-empty extra
                // keeps cancel for HANGUP and takes reject for the other four reasons, and an
                // empty or null extra leaves the text blank.
                String cancelReason = getReasonText(R.string.rc_voip_reason_cancel, holder);
                String rejectReason = getReasonText(R.string.rc_voip_reason_reject, holder);
                contentText = cancelReason;
                String extra = content.getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    // The whole extra must match: an optional one- or two-digit hour with a colon,
                    // an optional two-digit minute with a colon, then two-digit seconds.
                    // "1:05:09", "05:09" and "09" match, but "12:3" fails because the seconds need
                    // two digits.
                    if (extra.matches("([0-9]?[0-9]:)?([0-5][0-9]:)?([0-5][0-9])$")) {
                        contentText = getReasonTextWithTime(R.string.rc_voip_call_time_length, extra, holder);
                        haveTime = true;
                    } else {
                        if (content.getReason() != RongCallCommon.CallDisconnectedReason.HANGUP) {
                            contentText = rejectReason;
                        }
                    }
                } else {
                    // With no extra the text is set to an empty string rather than left null, so
                    // the view is cleared, though the icon is still set.
                    contentText = "";
                }
                break;
            case REMOTE_NETWORK_ERROR:
            case INIT_VIDEO_ERROR:
                contentText = getReasonText(R.string.rc_voip_reason_interrupt, holder);
                break;
            case OTHER_DEVICE_HAD_ACCEPTED:
            case OTHER_DEVICE_HAD_HANGUP:
                contentText = getReasonText(R.string.rc_voip_reason_operation_in_other, holder);
                break;
            case PUBLISH_ERROR:
            case SUBSCRIBE_ERROR:
                contentText = getReasonText(R.string.rc_voip_reason_network_error, holder);
                break;
            // Unlike REMOTE_IN_OTHER_CALL below, the local case counts as missed whatever the
            // direction.
            case IN_OTHER_CALL:
                missed = true;
                contentText = getReasonText(R.string.rc_voip_reason_miss, holder);
                break;
            case REMOTE_IN_OTHER_CALL:
                contentText = getReasonText(R.string.rc_voip_reason_busy, holder);
                break;
            default:
                // Any reason not listed above, including values added to the enum later, falls to
                // the engine-not-found text.
                contentText = getReasonText(R.string.rc_voip_reason_engine_not_found, holder);
        }
        Logger.get().d("CallEndMessageItem", "Name=" + uiMessage.getUserInfo().getName() + ",uid=" + uiMessage.getUserInfo().getUserId() + ",content=" + contentText + ",SentTime=" + uiMessage.getMessage().getSentTime());
        String convertTime = DateUtils2.formatTimeOfDay(uiMessage.getMessage().getSentTime(), holder.getContext());
        Logger.get().d("CallEndMessageItem", "转换之后的时间=" + convertTime + ",currentTime=" + System.currentTimeMillis());

        holder.setCharSequence(R.id.rc_content_time_single, convertTime);
        TextView mTvContent = holder.getView(R.id.rc_text);
        Drawable drawable;
        Logger.get().d("CallEndMessageItem", "Reason=" + content.getReason() + ",haveTime=" + haveTime);
        // Video uses the video icons, and every other media type, null included, uses the audio
        // ones. "MO" picks the right-hand icons and any other direction the left-hand ones.
        // haveTime is only set in the hang-up group, and all five of its reasons pass
        // isConnectedReason, so in effect a connected icon shows exactly when a duration was
        // parsed.
        if (RongCallCommon.CallMediaType.VIDEO.equals(mediaType)) {
            if (direction != null && direction.equals("MO")) {
                if (isConnectedReason(content) && haveTime) {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_video_right_connected, holder.getContext().getTheme());
                } else {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_video_right_cancle, holder.getContext().getTheme());
                }
            } else {
                if (isConnectedReason(content) && haveTime) {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_video_left_connected, holder.getContext().getTheme());
                } else {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_video_left_cancle, holder.getContext().getTheme());
                }
            }
        } else {
            if (direction != null && direction.equals("MO")) {
                if (isConnectedReason(content) && haveTime) {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_audio_right_connected, holder.getContext().getTheme());
                } else {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_audio_right_cancel, holder.getContext().getTheme());
                }
            } else {
                if (isConnectedReason(content) && haveTime) {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_audio_left_connected, holder.getContext().getTheme());
                } else {
                    drawable = ResourcesCompat.getDrawable(ResourceUtils.getAppResources(), R.drawable.rc_voip_audio_left_cancel, holder.getContext().getTheme());
                }
            }
        }
        // A missing drawable throws NullPointerException here, before the text view is touched.
        Objects.requireNonNull(drawable);
        // setCompoundDrawables draws with the drawable's own bounds, so without these
        // intrinsic-size bounds the icon would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        if (mTvContent != null) {

            mTvContent.setText(contentText);
            // setCompoundDrawablePadding takes pixels, so the gap is 15 px at any screen density.
            mTvContent.setCompoundDrawablePadding(15);
            mTvContent.setCompoundDrawables(drawable, null, null, null);

            // Missed calls get the miss color and every other outcome the connected color. If the
            // holder has no context or resources, the color comes from the text view's own context
            // through ResourceUtils.
            if (holder.getContext() != null && holder.getContext().getResources() != null) {
                if (missed)
                    mTvContent.setTextColor(holder.getContext().getResources().getColor(R.color.rc_voip_miss_color));
                else
                    mTvContent.setTextColor(holder.getContext().getResources().getColor(R.color.rc_voip_connected_color));
            } else {
                if (missed)
                    mTvContent.setTextColor(ResourceUtils.getColorOrDefault(mTvContent.getContext(), R.color.rc_voip_miss_color));
                else
                    mTvContent.setTextColor(ResourceUtils.getColorOrDefault(mTvContent.getContext(), R.color.rc_voip_connected_color));
            }
        }
    }

    /**
     * AUDIO needs only the record-audio permissions. Any other media type, video or null, needs
     * camera and audio together.
     */
    public final boolean hasCallPermission(Context context, RongCallCommon.CallMediaType mediaType) {
        return PermissionUtils.hasPermissions(context, RongCallCommon.CallMediaType.AUDIO.equals(mediaType)
                ? PermissionLists.getRecordAudioPermissions()
                : PermissionLists.getCameraAndAudioPermissions());
    }

    /**
     * Prefers the holder's context and falls back to the application context when the holder or
     * its context is null.
     */
    public final String getReasonText(int resId, ViewHolder holder) {
        if (holder != null && holder.getContext() != null) {
            return holder.getContext().getString(resId);
        } else {
            return AppContext.getInstance().getApplication().getString(resId);
        }
    }

    /**
     * Formats the string resource with the extra as its argument, for example a call-length
     * template filled with "05:09". An empty extra also takes the application-context path, just
     * as a missing holder does.
     */
    public final String getReasonTextWithTime(int resId, String extra, ViewHolder holder) {
        if (TextUtils.isEmpty(extra) || holder == null || holder.getContext() == null) {
            return AppContext.getInstance().getApplication().getString((resId), extra);
        } else {
            return holder.getContext().getString((resId), (extra));
        }
    }

    /**
     * The check is the reverse of startCallFromMessage: only AUDIO gives the audio summary, and
     * any other media type, null included, gives the video one.
     */
    @Override
    public Spannable buildSummary(Context context, CallSTerminateMessage data, Conversation.ConversationType conversationType, String targetId, String channelId) {
        RongCallCommon.CallMediaType mediaType = data.getMediaType();
        Spannable spannableSummary;
        if (RongCallCommon.CallMediaType.AUDIO.equals(mediaType)) {
            spannableSummary = new SpannableString(context.getString(R.string.rc_voip_conversation_summery_audio));
        } else {
            spannableSummary = new SpannableString(context.getString(R.string.rc_voip_conversation_summery_video));
        }
        return spannableSummary;
    }

    /**
     * Lists the reasons whose icon may be a connected one. bindClusterContent also requires
     * haveTime, so the two other-device reasons here, which never set haveTime, still get the
     * cancel icons.
     */
    public final boolean isConnectedReason(CallSTerminateMessage content) {
        // This reads the reason without a null check. It is only safe after the null return in
        // bindClusterContent.
        return content.getReason().equals(RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_HANGUP) ||
                content.getReason().equals(RongCallCommon.CallDisconnectedReason.NETWORK_ERROR) ||
                content.getReason().equals(RongCallCommon.CallDisconnectedReason.KICKED_BY_OTHER_CALL) ||
                content.getReason().equals(RongCallCommon.CallDisconnectedReason.REMOTE_KICKED_BY_OTHER_CALL) ||
                content.getReason().equals(RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED) ||
                content.getReason().equals(RongCallCommon.CallDisconnectedReason.HANGUP) ||
                content.getReason().equals(RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP);
    }

    /**
     * Without permission it only starts the permission request and returns true, so no call starts
     * until this runs again after the grant. The request casts the holder's context to Activity,
     * so that context must be an Activity. Both paths return true, since checkAndStartCall does as
     * well.
     */
    @Override
    public boolean canShowMenu(ViewHolder holder, CallSTerminateMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        if (!hasCallPermission(holder.getContext(), content.getMediaType())) {
            PermissionUtils.requestPermissions(((Activity) holder.getContext()),
                    RongCallCommon.CallMediaType.AUDIO.equals(content.getMediaType()) ?
                            PermissionLists.getRecordAudioPermissions() :
                            PermissionLists.getCameraAndAudioPermissions()
            );
            return true;
        } else {
            return checkAndStartCall(holder, content, message, position, adapter);
        }
    }

    public final boolean checkAndStartCall(ViewHolder holder, CallSTerminateMessage content, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        // Ends handled on another device return without a call.
        if (content.getReason() == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED ||
                content.getReason() == RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_HANGUP) {
            return true;
        }

        String targetId;
        // In encrypted conversations the peer id is the second ";;;"-separated part of the target
        // id, so "a;;;b" gives "b". A session whose status is not 3 stops the call, while a null
        // session lets it go on.
        if (message.getMessage().getConversationType().getValue() == Conversation.ConversationType.ENCRYPTED.getValue()) {
            targetId = message.getMessage().getTargetId().split(";;;")[1];
            RCEncryptedSession session = EncryptionManager.getInstance().getEncryptedSession(message.getMessage().getTargetId());
            if (session != null && session.getEncStatus() != 3) {
                return true;
            }
        } else {
            targetId = message.getMessage().getTargetId();
        }

        // Both conditions must hold to show the in-progress toast: if VoIP is marked active but
        // the engine has no room, the call flow still goes ahead.
        if (VoipStateManager.isVoipActive() && RCRTCEngine.getInstance().getRoom() != null) {
            ToastUtils.show(ResourceUtils.getStringRes(R.string.baselib_rtc_is_process));
        } else {
            // The block status arrives through a change listener, so startCallFromMessage runs
            // when the result is delivered, not before this method returns true.
            ImManagerProvider.INSTANCE.getChatManager().getBlock(
                    new BlockGetItemReq(targetId)
            ).addChangeListener(result -> startCallFromMessage(holder, content, message, result));
        }

        return true;
    }
}
