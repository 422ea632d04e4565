/*
 * Renders and drives one HQVoiceMessage row in a chat list: the seek bar, play/stop icon, duration
 * text, avatar or speed label, load-state control and speech-to-text block. bindClusterContent is
 * the per-bind path and calls the bind helpers in a fixed order. bindSeekBarThumb can re-enter it
 * once, when a thumb is first set. Taps on the load-state view come back through ActionListener to
 * startDownload and handleLoadState, which either forces a download through downloadIfNeeded or
 * pauses through pauseAutoDownload, depending on direction and State. Seek-bar touch handling uses
 * provider-level fields (pendingLongPress, touch-down coordinates, longPressTriggered) that all
 * rows bound by this provider share.
 */
package app.chat.provider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import app.util.Logger2;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.veldator.ui.VeldaTorListAdapter;
import com.qualatec.im.veldator.viewmodel.VeldaTorViewModel;
import com.qualatec.im.util.SpeechToTextUtils;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MediaDownloadHelper;
import com.qualatec.im.util.MediaDownloadTracker;
import com.qualatec.im.widget.media.loadstate.FileVoiceLoadStateView;
import com.qualatec.imkit.manager.AudioPlayerManager;
import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;

import app.message.event.MessageClickEvent;
import app.message.event.VoiceMessageEvent;

import app.voiceplayer.VoiceListenedStatusManager;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.MediaMessageContent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import app.util5.NetworkUtils;

import app.chat.util2.TimeFormatUtils;

import app.util5.DensityUtils;
import app.util5.DateUtils2;
import util.ToastUtils;
import app.util5.MediaFileResolver;
import util.ResourceUtils;

public class HQVoiceMessageProvider extends BaseMessageItemProvider<HQVoiceMessage> {
    /**
     * Holds at most one pending long-press runnable; each ACTION_DOWN removes the previous one
     * from the seek bar before posting its own.
     */
    public AtomicReference<LongPressRunnable> pendingLongPress = new AtomicReference<>();
    /**
     * Position of the last ACTION_DOWN, read by isWithinTapSlop to measure movement.
     */
    public float touchDownX = 0, touchDownY = 0;

    /**
     * Shows portrait, content bubble and progress for voice rows, and hides the read state.
     */
    public HQVoiceMessageProvider() {
        bubbleConfig.showPortrait = true;
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showReadState = false;
        bubbleConfig.showProgress = true;
    }


    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_hq_voice_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindContent(ViewHolder holder, boolean isEncrypted, UiMessage uiMessage, int position, final BaseAdapter<UiMessage> adapter) {
        super.bindContent(holder, isEncrypted, uiMessage, position, adapter);
    }


    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        // Accepts HQVoiceMessage content only when it is not a destruct message; every other
        // content type returns false.
        if (messageContent instanceof HQVoiceMessage) {
            return !messageContent.isDestruct();
        }
        return false;
    }

    @Override
    public Spannable buildSummary(Context context, HQVoiceMessage data, Conversation.ConversationType conversationType, String targetId, String channelId) {
        // Duration is stored in seconds and converted to milliseconds, with the cast to long
        // applied before multiplying. For example, 60 s becomes 60000 ms for formatElapsed.
        Spannable spannable = ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_VOICE, context.getString(R.string.rc_message_content_voice) + " " + String.format("%s", TimeFormatUtils.formatElapsed((long) data.getDuration() * 1000)));
        return spannable;
    }

    public Spannable buildVoiceSummary(Context context, HQVoiceMessage data, Message.MessageDirection messageDirection, Message.ReceivedStatus receivedStatus) {
        // Starts from receiver-not-listened and switches to sender-not-listened for SEND. A
        // listened status overrides both, so SEND plus listened gives ALL_LISTENED.
        ConversationSummaryUtils.EmojiType emojiType = ConversationSummaryUtils.EmojiType.EMOJI_VOICE_RECEIVER_NOT_LISTENED;
        if (messageDirection.equals(Message.MessageDirection.SEND)) {
            emojiType = ConversationSummaryUtils.EmojiType.EMOJI_VOICE_SENDER_NOT_LISTENED;
        }
        if (receivedStatus.isListened()) {
            emojiType = ConversationSummaryUtils.EmojiType.EMOJI_VOICE_ALL_LISTENED;
        }
        return ConversationSummaryUtils.buildEmojiSummary(context, emojiType, context.getString(R.string.rc_message_content_voice) + " " + String.format("%s", TimeFormatUtils.formatElapsed(1000 * (long) data.getDuration())));
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View parentView, final HQVoiceMessage data, UiMessage uiMessage, final int position, final BaseAdapter<UiMessage> adapter) {
        String time = DateUtils2.formatTimeOfDay(uiMessage.getMessage().getSentTime(), holder.getContext());
        holder.setText3(R.id.rc_send_time, time);
        TextView tvSendTime = holder.getView(R.id.rc_send_time);
        // Send-time text and its icons are bound first, then recoloured below.
        bindTimeIcons(holder, uiMessage, tvSendTime);

        boolean isSent = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        boolean encrypted = uiMessage.getMessage().getConversationType() == Conversation.ConversationType.ENCRYPTED;
        holder.setTextColorRes(R.id.rc_send_time, R.color.kit_hq_voice_message_time_color);
        holder.setTextColorRes(R.id.rc_duration, R.color.kit_hq_voice_duration_color);
        Logger.get().d("HQVoiceMessageItem", "id=" + uiMessage.getId() + ",state=" + uiMessage.getState() + ",SentStatus=" + uiMessage.getMessage().getSentStatus() + ",progress=" + uiMessage.getProgress());
        bindVoiceAvatar(holder, uiMessage, isSent);
        bindTouchAreas(holder, uiMessage);
        SeekBar thumbBar = holder.getView(R.id.seek_bar_voice);
        // Must be read before bindSeekBarThumb sets a thumb. It predicts exactly when that call
        // re-enters this method: the thumb is null and the state is SUCCESS or NORMAL. The nested
        // pass finds the thumb already set, so recursion stops after one level.
        boolean reboundForThumb = thumbBar.getThumb() == null
                && (uiMessage.getState() == State.SUCCESS || uiMessage.getState() == State.NORMAL);
        bindSeekBarThumb(holder, uiMessage, adapter, parentView, position);
        if (reboundForThumb) {
            // The nested bind inside bindSeekBarThumb has already bound the whole item.
            return;
        }

        bindSeekBar(uiMessage, data, holder);

        boolean isCurrentPlaying;
        if (!encrypted) {
            // Non-encrypted rows compare the player's URI with the local path. Encrypted rows
            // resolve the original file path and look for it inside the playing URI string, and an
            // empty path never counts as playing.
            isCurrentPlaying = AudioPlayerManager.getInstance().getPlayingUri().equals(data.getLocalPath());
        } else {
            String fullPath = getMediaPath(data, data.getMediaUrl());
            isCurrentPlaying = !TextUtils.isEmpty(fullPath) && AudioPlayerManager.getInstance().getPlayingUri().toString().contains(fullPath);
        }
        SeekBar seekBar = holder.getView(R.id.seek_bar_voice);

        updateProgress(isCurrentPlaying, holder, uiMessage, data, seekBar);

        ImageView ivVoice = holder.getView(R.id.rc_voice);
        bindPlayIcon(holder, data, uiMessage, isSent, seekBar, ivVoice);
        bindStopClick(holder, uiMessage, adapter, position);
        // A message counts as downloaded when MediaDownloadHelper returns a local URI for it.
        boolean hasDownloaded = isAudioCached(uiMessage.getMessage());

        FileVoiceLoadStateView loadStateView = getLoadStateView(holder);
        // The action listener is bound before the load-state view is updated, so both see the same
        // hasDownloaded and state.
        bindActionClick(holder, data, uiMessage, loadStateView, hasDownloaded, isSent, adapter, position);
        bindLoadStateView(uiMessage, isSent, ivVoice, hasDownloaded, loadStateView);

        // Not forced, so paused, cancelled or failed downloads are not restarted automatically
        // while binding.
        downloadIfNeeded(holder, data, uiMessage, adapter, false, hasDownloaded);

        // A received group voice that is listened but not yet marked as replied is reported as
        // played once more on bind.
        if (uiMessage.getMessage().getConversationType() == Conversation.ConversationType.GROUP && uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.RECEIVE) && uiMessage.getMessage().getReceivedStatus().isListened() && !uiMessage.getMessage().getReceivedStatus().isListenedReply()) {
            VoiceListenedStatusManager.INSTANCE.markGroupVoicePlayed(uiMessage.getMessage());
        }
        bindSpeechToText(holder, uiMessage, adapter, isSent);
    }

    public final void updateProgress(boolean isCurrentPlaying, ViewHolder holder, UiMessage uiMessage, HQVoiceMessage data, SeekBar seekBar) {
        // While this row is playing and the user is not dragging, the bar follows the stored
        // progress. During a drag the bar is left alone so the thumb does not jump.
        if (isCurrentPlaying) {
            if (!uiMessage.isSlideSeekBar()) {
                int currentProgress = uiMessage.getProgress();
                seekBar.setProgress(uiMessage.isPlaying() ? getProgressMillis(data, uiMessage) : currentProgress);
            }
        } else {
            seekBar.setProgress(getProgressMillis(data, uiMessage));
        }

        // Duration text is rewritten only when the row is not playing and its audio is not cached
        // by the player.
        if (!uiMessage.isPlaying() && !isCachedPlayable(uiMessage.getMessage().getConversationType(), data)) {
            if (isCurrentPlaying && uiMessage.getProgress() > 0) {
                // Stored progress is capped at the duration in milliseconds. For example, progress
                // 7000 with a 5 s voice shows formatElapsed(5000).
                int progress = Math.min(uiMessage.getProgress(), data.getDuration() * 1000);
                Logger.get().d("audio progress:" + progress);
                holder.setText3(R.id.rc_duration, String.format("%s", TimeFormatUtils.formatElapsed((long) progress)));
            } else {
                long progress = uiMessage.getProgress();
                // Only SUCCESS or NORMAL rows with non-zero progress show the resume point; any
                // other case shows the full duration.
                if (uiMessage.getState() == State.SUCCESS || uiMessage.getState() == State.NORMAL) {
                    if (progress != 0) {
                        holder.setText3(R.id.rc_duration, String.format("%s", TimeFormatUtils.formatElapsed(progress)));
                    } else {
                        holder.setText3(R.id.rc_duration, String.format("%s", TimeFormatUtils.formatElapsed(1000 * (long) data.getDuration())));
                    }
                } else {
                    holder.setText3(R.id.rc_duration, String.format("%s", TimeFormatUtils.formatElapsed(1000 * (long) data.getDuration())));
                }
            }
        }
    }

    /**
     * Returns the stored progress for SUCCESS or NORMAL. Any other state returns the full
     * duration, so a 12 s voice still downloading gives 12000 and the bar is drawn full.
     */
    public final int getProgressMillis(HQVoiceMessage data, UiMessage uiMessage) {
        int currentProgress = uiMessage.getProgress();
        return uiMessage.getState() == State.SUCCESS
                || uiMessage.getState() == State.NORMAL
                ? currentProgress : data.getDuration() * 1000;
    }

    public final void bindSeekBarThumb(ViewHolder holder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, View parentView, int position) {
        SeekBar seekBar = holder.getView(R.id.seek_bar_voice);
        // The bar is re-enabled on every bind because holders are recycled between rows.
        seekBar.setClickable(true);
        seekBar.setEnabled(true);
        seekBar.setSelected(true);
        seekBar.setFocusable(true);
        // Only playable states get a thumb, chosen by getSeekBarDotRes; every other state has its
        // thumb removed.
        if (uiMessage.getState() == State.SUCCESS
                || uiMessage.getState() == State.NORMAL) {
            Drawable drawable = seekBar.getThumb();
            int dotRes = getSeekBarDotRes(uiMessage);
            seekBar.setThumb(ContextCompat.getDrawable(holder.getContext(), dotRes));
            // The first time a thumb appears, the whole item is bound again. That nested pass sees
            // a non-null thumb and does not come back here.
            if (drawable == null) {
                bindClusterContent(holder, parentView, (HQVoiceMessage) uiMessage.getMessage().getContent(), uiMessage, position, adapter);
            }
        } else {
            seekBar.setThumb(null);
        }
    }

    public final void bindSeekBar(UiMessage uiMessage, HQVoiceMessage data, ViewHolder holder) {
        SeekBar seekBar = holder.getView(R.id.seek_bar_voice);
        Object seekBarTag = seekBar.getTag();
        boolean isTagSame = seekBarTag != null && seekBarTag == uiMessage.getMessage();
        Object drawableTag = seekBar.findViewWithTag(uiMessage.getState());
        boolean isDrawableTagSame = drawableTag != null && (int) drawableTag == uiMessage.getState();
        // Drawable, max and listeners are rebuilt only when the bar's tag is not this Message
        // object or the stored state check fails; otherwise the existing listeners stay.
        if (!isTagSame || !isDrawableTagSame) {
            Logger.get().d("HQVoiceMessageItem", " set seekbar drawable msgId = " + uiMessage.getMessage().getMessageId());
            // The Message object is kept as the plain tag because onStopTrackingTouch checks it to
            // confirm the bar still belongs to this message.
            seekBar.setTag(uiMessage.getMessage());
            seekBar.setTag(R.id.seek_bar_voice, uiMessage.getState());
            seekBar.setProgressDrawableTiled(holder.getContext().getDrawable(R.drawable.kit_voice_message_seek_bar));
            // Max is in milliseconds so progress, seeking and formatElapsed share one unit; for
            // example, 9 s gives a max of 9000.
            seekBar.setMax(data.getDuration() * 1000);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    new StringBuilder().append("onProgressChanged: progress:").append(i);
                    // The duration label tracks the thumb position while it changes.
                    holder.setText3(R.id.rc_duration, String.format("%s", TimeFormatUtils.formatElapsed(i)));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // This flag stops updateProgress from overwriting the bar mid-drag.
                    uiMessage.setSlideSeekBar(true);
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Object seekbarTag = seekBar.getTag();
                    // The player seeks only if this bar still belongs to this message and it is
                    // playing; otherwise the drag just records a resume point.
                    if (seekbarTag instanceof io.rong.imlib.model.Message
                            && ((io.rong.imlib.model.Message) seekbarTag).getMessageId() == uiMessage.getMessage().getMessageId()
                            && uiMessage.isPlaying()) {
                        AudioPlayerManager.getInstance().seekTo(seekBar.getProgress());
                    }
                    // Progress is stored both in the player manager under the message id and on
                    // the UiMessage, so playback and later binds use the new position.
                    AudioPlayerManager.getInstance().putProgress(uiMessage.getMessage().getMessageId(), seekBar.getProgress());
                    uiMessage.setProgress(seekBar.getProgress());
                    new StringBuilder().append("onStopTrackingTouch: id:").append(uiMessage.getMessage().getMessageId());
                    uiMessage.setSlideSeekBar(false);
                    AnalyticsTracker.getInstance().getTracker().track("VoiceSlippage");
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });
            // Long-press and tap detection on the bar go through onSeekBarTouch.
            seekBar.setOnTouchListener((v, event) -> onSeekBarTouch(seekBar, holder, v, event));

        }
    }

    public final void bindStopClick(ViewHolder holder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, int position) {
        // The whole state area toggles playback through onVoiceClick.
        holder.getView(R.id.cl_state).setOnClickListener((v) -> onVoiceClick(adapter, position, holder, uiMessage, v));
    }

    @SensorsDataInstrumented
    public final void onVoiceClick(BaseAdapter<UiMessage> adapter, int position,
                              ViewHolder holder, UiMessage uiMessage, View v) {
        AnalyticsTracker.getInstance().getTracker().track("VoiceClick");
        // Requires a ViewModelStoreOwner and a position still inside the list. Playback is
        // continuous in every display mode except INFO.
        if (adapter.getViewModelStoreOwner() != null && position < adapter.getItemCount()) {
            boolean isContinuous = getDisplayMode(adapter) != MessageListAdapter.DisplayMode.INFO;
            // MessageListAdapter receives a VoiceMessageEvent through its event listener, and
            // VeldaTorListAdapter goes to its view model. Any other adapter only gets the click
            // tracked.
            if (adapter instanceof MessageListAdapter) {
                ((MessageListAdapter) adapter)
                        .getItemProviderEventListener()
                        .onViewEvent(v, new VoiceMessageEvent(holder.getContext(), uiMessage, true, isContinuous));
            } else if (adapter instanceof VeldaTorListAdapter) {
                new ViewModelProvider(adapter.getViewModelStoreOwner())
                        .get(VeldaTorViewModel.class).onAudioClick(uiMessage);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void bindPlayIcon(ViewHolder holder, HQVoiceMessage data, UiMessage uiMessage, boolean isSent, SeekBar seekBar, ImageView ivVoice) {
        if (uiMessage.isPlaying()) {
            ivVoice.setImageResource(R.drawable.kit_ic_voice_message_stop);
        } else {
            ivVoice.setImageResource(R.drawable.kit_ic_voice_message_play);
        }
        // Alpha is reset to full on each bind before the error case can dim it, because recycled
        // holders may carry 0.3 from another row.
        ivVoice.setAlpha(1f);
        seekBar.setAlpha(1f);
        // A received voice with no local path hides the unread dot. If it also failed, the icon
        // and bar are dimmed to 0.3 and disabled colours are used.
        if (!isSent && data.getLocalPath() == null) {
            holder.setVisibleOrGone(R.id.rc_voice_unread, false);
            if (uiMessage.getState() == State.ERROR) {
                ivVoice.setAlpha(0.3f);
                seekBar.setAlpha(0.3f);
                holder.setTextColor2(R.id.rc_duration, R.color.kit_hq_voice_duration_disable_color);
                holder.setTextColor2(R.id.rc_send_time, R.color.kit_hq_voice_message_time_disable_color);
            }
        }
    }

    public final void bindActionClick(ViewHolder holder, HQVoiceMessage data, UiMessage uiMessage,
                                 FileVoiceLoadStateView loadStateView, boolean hasDownloaded, boolean isSent,
                                 BaseAdapter<UiMessage> adapter, int position) {
        // No action is needed for a downloaded received voice in SUCCESS or NORMAL, or a
        // downloaded sent voice that has been sent; in both cases the listener and its tags are
        // cleared.
        if (!isSent && hasDownloaded && (uiMessage.getState() == State.SUCCESS
                || uiMessage.getState() == State.NORMAL)) {
            loadStateView.setActionClickListener(null);
            loadStateView.setTag(R.id.cl_state, null);
            loadStateView.setTag(R.id.rc_voice_bg, null);
        } else if (isSent && hasDownloaded && isSentOrReceived(uiMessage)) {
            loadStateView.setActionClickListener(null);
            loadStateView.setTag(R.id.cl_state, null);
            loadStateView.setTag(R.id.rc_voice_bg, null);
        } else if (loadStateView.getTag(R.id.cl_state) == null
                || loadStateView.getTag(R.id.cl_state) != uiMessage
                || loadStateView.getTag(R.id.rc_voice_bg) == null
                || (Integer) loadStateView.getTag(R.id.rc_voice_bg) != uiMessage.getState()) {
            Logger.get().d("HQVoiceMessageItem", "setActionClickListener isSender=" + isSent + ",hasDownloaded=" + hasDownloaded + ",state=" + uiMessage.getState() + ",id=" + uiMessage.getId());
            loadStateView.setTag(R.id.cl_state, uiMessage);
            loadStateView.setTag(R.id.rc_voice_bg, uiMessage.getState());
            loadStateView.setActionClickListener(new ActionListener(this, uiMessage,
                    loadStateView, position, adapter, holder, data));
        }
    }

    public final void bindLoadStateView(UiMessage uiMessage, boolean isSent, ImageView ivVoice, boolean hasDownloaded, FileVoiceLoadStateView loadStateView) {
        if (!isSent) {
            // Received rows always use load type 1. Only a downloaded SUCCESS or NORMAL row shows
            // the play icon; every other state hides it and shows the load view.
            loadStateView.setLoadType(1);
            if (hasDownloaded && (uiMessage.getState() == State.SUCCESS || uiMessage.getState() == State.NORMAL)) {
                ivVoice.setVisibility(View.VISIBLE);
                loadStateView.setViewVisible(false);
            } else if (uiMessage.getState() == State.PROGRESS) {
                ivVoice.setVisibility(View.GONE);
                loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
            } else if (uiMessage.getState() == State.START) {
                ivVoice.setVisibility(View.GONE);
                loadStateView.setLoadState(uiMessage.getState());
            } else {
                ivVoice.setVisibility(View.GONE);
                loadStateView.setLoadState(1);
            }

        } else {
            boolean hasReceviedOrSent = isSentOrReceived(uiMessage);
            // A sent row shows the play icon only when downloaded and sent. Otherwise the load
            // type is 1 when sent and 0 when not, in both the in-flight and the other branches.
            if (hasDownloaded && hasReceviedOrSent) {
                ivVoice.setVisibility(View.VISIBLE);
                loadStateView.setViewVisible(false);
            } else {
                if (uiMessage.getState() == State.PROGRESS
                        || uiMessage.getState() == State.START) {
                    if (hasReceviedOrSent) {
                        loadStateView.setLoadType(1);
                    } else {
                        loadStateView.setLoadType(0);
                    }
                    ivVoice.setVisibility(View.GONE);
                    loadStateView.updateLoadState(uiMessage.getState(), uiMessage.getProgress());
                } else if (uiMessage.getState() == State.SUCCESS) {
                    loadStateView.setViewVisible(false);
                    ivVoice.setVisibility(View.VISIBLE);
                } else {
                    if (hasReceviedOrSent) {
                        loadStateView.setLoadType(1);
                    } else {
                        loadStateView.setLoadType(0);
                    }
                    ivVoice.setVisibility(View.GONE);
                    // A failed send is shown with load state 5 instead of the raw UiMessage state.
                    if (isSendFailed(uiMessage.getMessage().getSentStatus())) {
                        loadStateView.setLoadState(5);
                    } else {
                        loadStateView.setLoadState(uiMessage.getState());
                    }
                }
            }
        }
    }

    public final void downloadIfNeeded(ViewHolder holder, MediaMessageContent data,
                                  UiMessage uiMessage, BaseAdapter<UiMessage> adapter,
                                  boolean forceDownload, boolean hasDownloaded) {
        // Reads as: downloaded, or (not forced and PAUSE, CANCEL or ERROR), or offline. A forced
        // download therefore skips the state check but is still stopped when there is no network.
        if (hasDownloaded
                || !forceDownload && (uiMessage.getState() == State.PAUSE
                || uiMessage.getState() == State.CANCEL
                || uiMessage.getState() == State.ERROR)
                || !NetworkUtils.isNetworkAvailable(holder.getContext())) {
            UmbrellaLog.w(4, LogTag.BEEM_MEDIA_S, "method|hasDownloaded|state|network", "HQVoiceMessageItemProvider", hasDownloaded, uiMessage.getState(), NetworkUtils.isNetworkAvailable(holder.getContext()));
            return;
        }
        // Only a MessageListAdapter with a media action listener can start a download; any other
        // adapter leaves the row unchanged.
        if (adapter instanceof MessageListAdapter) {
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (mediaActionListener != null) {
                if (forceDownload) {
                    // Only forced downloads are registered with the download tracker.
                    MediaDownloadTracker.getInstance().markDownloading(String.valueOf(uiMessage.getMessage().getMessageId()), data);
                }
                // State becomes START and the view is updated before the listener is called, so
                // the row already shows the start when the download begins.
                uiMessage.setState(State.START);
                getLoadStateView(holder).setLoadState(5);
                mediaActionListener.onMediaItemClick(uiMessage, data, forceDownload);
            }
        }
    }

    @SensorsDataInstrumented
    public final void onSenderSpeedClick(ViewHolder holder, UiMessage uiMessage, View view) {
        // Cycles the speed through nextSpeedLabel, shows the new label on the sender side, then
        // applies it to the player.
        String next = nextSpeedLabel();
        updateSpeedView(holder, uiMessage, holder.getView(R.id.tv_sender_voice_speed),
                holder.getView(R.id.iv_sender_voice_avatar), next);
        AudioPlayerManager.getInstance().setPlaybackSpeed(next);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onReceiverSpeedClick(ViewHolder holder, UiMessage uiMessage, View view) {
        // Same as the sender case, but updates the receiver-side label and avatar.
        String next = nextSpeedLabel();
        updateSpeedView(holder, uiMessage, holder.getView(R.id.tv_receiver_voice_speed),
                holder.getView(R.id.iv_receiver_voice_avatar), next);
        AudioPlayerManager.getInstance().setPlaybackSpeed(next);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void bindVoiceAvatar(ViewHolder holder, UiMessage uiMessage, boolean isSender) {
        CircleImageView ivSenderAvatar = holder.getView(R.id.iv_sender_voice_avatar);
        CircleImageView ivReceiverAvatar = holder.getView(R.id.iv_receiver_voice_avatar);
        // While playing or in the player's current URI, and on API 23 and above, the side's slot
        // shows the current speed through updateSpeedView and the method returns early. Below API
        // 23 it falls through to the plain avatar layout.
        if (uiMessage.isPlaying()
                || isLocallyCached(uiMessage.getMessage().getConversationType(), (HQVoiceMessage) uiMessage.getMessage().getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                updateSpeedView(holder, uiMessage, holder.getView(isSender ? R.id.tv_sender_voice_speed : R.id.tv_receiver_voice_speed),
                        isSender ? ivSenderAvatar : ivReceiverAvatar, AudioPlayerManager.getInstance().getSpeed());
                holder.getView(R.id.sender_touch_area).setVisibility(isSender ? View.VISIBLE : View.GONE);
                holder.getView(R.id.receiver_touch_area).setVisibility(isSender ? View.GONE : View.VISIBLE);
                return;
            }
        }
        // Plain layout: both speed labels hidden, only this side's avatar and touch area visible,
        // and the avatar loaded.
        holder.getView(R.id.sender_touch_area).setVisibility(isSender ? View.VISIBLE : View.GONE);
        holder.getView(R.id.receiver_touch_area).setVisibility(isSender ? View.GONE : View.VISIBLE);
        holder.getView(R.id.tv_sender_voice_speed).setVisibility(View.GONE);
        holder.getView(R.id.tv_receiver_voice_speed).setVisibility(View.GONE);
        ivSenderAvatar.setVisibility(isSender ? View.VISIBLE : View.GONE);
        ivReceiverAvatar.setVisibility(isSender ? View.GONE : View.VISIBLE);
        loadAvatar(holder, uiMessage, !isSender ? ivReceiverAvatar : ivSenderAvatar, true);
    }

    public final void bindTouchAreas(ViewHolder holder, UiMessage uiMessage) {
        // Uses the same condition as bindVoiceAvatar, so the speed tap handler exists only when
        // the speed label can be shown.
        if (uiMessage.isPlaying()
                || isLocallyCached(uiMessage.getMessage().getConversationType(), (HQVoiceMessage) uiMessage.getMessage().getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
                    holder.getView(R.id.sender_touch_area).setOnClickListener((v) -> onSenderSpeedClick(holder, uiMessage, v));
                } else {
                    holder.getView(R.id.receiver_touch_area).setOnClickListener((v) -> onReceiverSpeedClick(holder, uiMessage, v));
                }
                return;
            }
        }
        // Both handlers are cleared so a recycled holder cannot change speed for a row that is not
        // playing.
        holder.getView(R.id.sender_touch_area).setOnClickListener(null);
        holder.getView(R.id.receiver_touch_area).setOnClickListener(null);
    }

    public final int getSeekBarDotRes(UiMessage uiMessage) {
        // A listened message always gets the listened dot; only unlistened ones differ by
        // direction.
        if (uiMessage.getMessage().getReceivedStatus().isListened()) {
            return R.drawable.kit_voice_seek_bar_listened_dot;
        } else {
            return uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)
                    ? R.drawable.kit_voice_seek_bar_sender_dot : R.drawable.kit_voice_seek_bar_receiver_dot;
        }


    }

    @Override
    public boolean canShowMenu(ViewHolder holder, HQVoiceMessage hqVoiceMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        return false;
    }

    public final void updateSpeedView(ViewHolder holder, UiMessage uiMessage, TextView tvSpeed, CircleImageView ivAvatar, String speed) {
        // A speed of "0" shows the avatar instead of a label.
        if (speed.equals("0")) {
            tvSpeed.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            loadAvatar(holder, uiMessage, ivAvatar, true);
        } else {
            ivAvatar.setVisibility(View.GONE);
            tvSpeed.setVisibility(View.VISIBLE);
            tvSpeed.setText(speed);
        }
    }

    public final void bindSpeechToText(ViewHolder holder, UiMessage uiMessage, BaseAdapter<UiMessage> adapter, boolean isSender) {
        ConstraintLayout clSpeechToText = holder.getView(R.id.cl_speech_to_text);
        TextView tvSpeechToText = holder.getView(R.id.tv_speech_to_text);
        FrameLayout flProgress = holder.getView(R.id.speech_to_text_loading);
        // While loading, a new indeterminate ProgressBar is added to the loading frame and the
        // text, error, tip and more views are hidden. The not-loading branch removes every child
        // of the frame.
        if (uiMessage.isSpeechToTextLoading()) {
            Logger.get().d("SpeechLoading", "message id=" + uiMessage.getMessage().getMessageId() + " progress hashCode=" + flProgress.hashCode());
            ProgressBar progressBar = new ProgressBar(holder.getContext());
            progressBar.setIndeterminate(true);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(ResourceUtils.getColorOrDefault(holder.getContext(), R.color.beem_conversation_color_FF8C959E_night_66FFFFFF)));
            flProgress.addView(progressBar);
            flProgress.setVisibility(View.VISIBLE);
            tvSpeechToText.setVisibility(View.GONE);
            holder.setVisibleOrGone(R.id.iv_speech_to_text_error, false);
            holder.setVisibleOrGone(R.id.tv_convert_tip, false);
            holder.setVisibleOrGone(R.id.iv_speech_to_text_more, false);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) flProgress.getLayoutParams();
            // The loading indicator starts 8 dp in on the sender side and 20 dp in on the receiver
            // side.
            if (isSender) {
                layoutParams.setMarginStart(DensityUtils.dp2px(8));
            } else {
                layoutParams.setMarginStart(DensityUtils.dp2px(20));
            }
            flProgress.setLayoutParams(layoutParams);
        } else {
            tvSpeechToText.setVisibility(View.VISIBLE);
            flProgress.removeAllViews();
            flProgress.setVisibility(View.GONE);
        }

        String content = SpeechToTextUtils.getSpeechToTextContent(uiMessage);
        // The text block is filled only in NORMAL display mode, with non-empty content, and when
        // not loading.
        if (isListAdapterInDisplayModes(adapter, MessageListAdapter.DisplayMode.NORMAL) && !TextUtils.isEmpty(content)
                && !uiMessage.isSpeechToTextLoading()) {
            // A failed conversion shows the error icon, adds a 12 dp bottom margin and caps width
            // at 215 dp. A success clears the margin, shows the tip and more icon, and caps width
            // at 235 dp.
            if (!uiMessage.isSpeechToTextIsSuccess()) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvSpeechToText.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, DensityUtils.dp2px(12));
                tvSpeechToText.setLayoutParams(layoutParams);

                holder.setVisibleOrGone(R.id.iv_speech_to_text_error, true);
                holder.setVisibleOrGone(R.id.tv_convert_tip, false);
                holder.setVisibleOrGone(R.id.iv_speech_to_text_more, false);

                tvSpeechToText.setMaxWidth(DensityUtils.dp2px(215));
            } else {
                LinearLayout.LayoutParams textParams = (LinearLayout.LayoutParams) tvSpeechToText.getLayoutParams();
                textParams.bottomMargin = 0;
                tvSpeechToText.setLayoutParams(textParams);
                holder.setVisibleOrGone(R.id.iv_speech_to_text_error, false);
                holder.setVisibleOrGone(R.id.tv_convert_tip, true);
                holder.setVisibleOrGone(R.id.iv_speech_to_text_more, true);
                View view = holder.getView(R.id.tv_convert_tip);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                }
                if (isSender) {
                    layoutParams.setMarginStart(DensityUtils.dp2px(8));
                } else {
                    layoutParams.setMarginStart(DensityUtils.dp2px(18));
                }
                view.setLayoutParams(layoutParams);
                tvSpeechToText.setMaxWidth(DensityUtils.dp2px(235));
            }
            tvSpeechToText.setText(content);

            View llView = holder.getView(R.id.ll_speech_to_text);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) llView.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            }
            if (isSender) {
                layoutParams.setMarginStart(DensityUtils.dp2px(10));
            } else {
                layoutParams.setMarginStart(DensityUtils.dp2px(20));
            }
            llView.setLayoutParams(layoutParams);
        }

        // The container is shown whenever loading or content is non-empty, even outside NORMAL
        // mode, where its text is not refreshed here.
        if (uiMessage.isSpeechToTextLoading() || !TextUtils.isEmpty(content)) {
            clSpeechToText.setVisibility(View.VISIBLE);
        } else {
            clSpeechToText.setVisibility(View.GONE);
        }

        holder.setOnClickListener(R.id.iv_speech_to_text_more, v -> showSpeechToTextMenu(tvSpeechToText, adapter, uiMessage, v));
    }

    @SensorsDataInstrumented
    public static void showSpeechToTextMenu(TextView tvSpeechToText, BaseAdapter adapter, UiMessage uiMessage, View v) {
        // The secondary menu opens only when the text view already holds text; the click is
        // tracked either way.
        if (!TextUtils.isEmpty(tvSpeechToText.getText())) {
            ((MessageListAdapter) adapter).getItemProviderEventListener()
                    .onViewEvent(v, new MessageClickEvent.SecondaryClick(uiMessage, v));
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final String nextSpeedLabel() {
        // Cycles 1x to 1.5x to 2x and back to 1x. Any unknown speed also maps to 1x.
        switch (AudioPlayerManager.getInstance().getSpeed()) {
            case "1x":
                return "1.5x";
            case "1.5x":
                return "2x";
            case "2x":
            default:
                return "1x";
        }
    }

    /**
     * Inner class so run can set the provider's longPressTriggered. The holder is weakly
     * referenced so a delayed post does not keep it alive. Creating one resets the flag, so each
     * new press starts untriggered.
     */
    public class LongPressRunnable implements Runnable {
        public WeakReference<ViewHolder> holderRef;

        public LongPressRunnable(ViewHolder viewHolder) {
            this.holderRef = new WeakReference<>(viewHolder);
            longPressTriggered = false;
        }

        @Override
        public void run() {
            Logger2.verbose("HQVoiceMessageItem", "performLongClick");
            ViewHolder holder = holderRef.get();
            // A holder that has already been collected skips the long click and leaves the flag
            // false.
            if (holder != null) {
                View view = holder.getView(R.id.rc_content);
                view.performLongClick();
                longPressTriggered = true;
            }
        }
    }

    public boolean longPressTriggered = false;

    public final boolean onSeekBarTouch(SeekBar seekBar, ViewHolder holder, View v, MotionEvent event) {
        // Stops the list from taking over the gesture while the bar is touched.
        seekBar.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger2.verbose("touch", "action down. post delay");
                // Any older pending long press is removed before the new touch-down position is
                // recorded and a fresh runnable is posted after the system long-press timeout.
                if (pendingLongPress.get() != null) {
                    seekBar.removeCallbacks(pendingLongPress.get());
                }
                touchDownX = event.getX();
                touchDownY = event.getY();
                pendingLongPress.set(new LongPressRunnable(holder));
                seekBar.postDelayed(pendingLongPress.get(), ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                new StringBuilder().append("event:").append(event.getAction());
                // Once a long press has fired, the rest of the gesture is consumed and never
                // reaches the seek bar.
                if (longPressTriggered) {
                    return true;
                }
                // The pending long press survives only a MOVE within the tap slop; UP and CANCEL
                // always remove it.
                if (pendingLongPress.get() != null && !isWithinTapSlop(event)) {
                    seekBar.removeCallbacks(pendingLongPress.get());
                }
        }
        return seekBar.onTouchEvent(event);
    }

    /**
     * Only MOVE events can count as inside the slop, and both deltas must be under 5 px. For
     * example, moving by (3, 4) keeps the long press, while (6, 0) cancels it.
     */
    public final boolean isWithinTapSlop(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(event.getX() - touchDownX);
            float dy = Math.abs(event.getY() - touchDownY);
            return dx < 5f && dy < 5f;
        }
        return false;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, UiMessage message, int position, BaseAdapter<UiMessage> listAdapter) {
        super.bindViewHolder(holder, message, position, listAdapter);
        // The shared content-time view is hidden because this row shows its own send time.
        holder.setVisibleOrGone(R.id.rc_content_time, false);
    }

    public final boolean isAudioCached(Message msg) {
        return MediaDownloadHelper.getLocalUri(msg) != null;
    }

    /**
     * Reports whether the player is on this message's audio. Encrypted rows resolve the original
     * file and return false when the path is empty or the file does not exist.
     */
    public final boolean isLocallyCached(Conversation.ConversationType conversationType, HQVoiceMessage messageContent) {
        if (conversationType != Conversation.ConversationType.ENCRYPTED) {
            return AudioPlayerManager.getInstance().isPlayingUri(messageContent.getLocalPath());
        } else {
            String fullPath = getMediaPath(messageContent, messageContent.getMediaUrl());
            if (TextUtils.isEmpty(fullPath)) {
                return false;
            }
            File file = new File(fullPath);
            if (!file.exists()) {
                return false;
            }
            return AudioPlayerManager.getInstance().isPlayingUri(Uri.fromFile(file));
        }
    }

    /**
     * Same path resolution as isLocallyCached, but asks whether the player has the URI cached.
     */
    public final boolean isCachedPlayable(Conversation.ConversationType conversationType, HQVoiceMessage messageContent) {
        if (conversationType != Conversation.ConversationType.ENCRYPTED) {
            return AudioPlayerManager.getInstance().isUriCached(messageContent.getLocalPath());
        } else {
            String fullPath = getMediaPath(messageContent, messageContent.getMediaUrl());
            if (TextUtils.isEmpty(fullPath)) {
                return false;
            }
            File file = new File(fullPath);
            if (!file.exists()) {
                return false;
            }
            return AudioPlayerManager.getInstance().isUriCached(Uri.fromFile(file));
        }
    }

    private void pauseAutoDownload(MediaMessageContent data, final UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        if (adapter instanceof MessageListAdapter) {
            Logger2.verbose("HQVoiceMessageItem", "pauseDownload--");
            MessageListAdapter.MediaActionListener mediaActionListener = ((MessageListAdapter) adapter).getMediaActionListener();
            if (mediaActionListener != null) {
                Logger2.verbose("HQVoiceMessageItem", "autoDownLoadFileListener != null，pauseDownload");
                // The pause goes through the adapter's media action listener; without a
                // MessageListAdapter or listener nothing happens.
                mediaActionListener.onMediaAction(uiMessage, data);
            }
        }
    }

    private FileVoiceLoadStateView getLoadStateView(ViewHolder holder) {
        return ((FileVoiceLoadStateView) holder.getView(R.id.fvl_load_state));
    }

    public final String getMediaPath(MediaMessageContent data, Uri uri) {
        return MediaFileResolver.getInstance().getOriginalFilePath(data, uri);
    }

    /**
     * Static entry point used by ActionListener to reach handleLoadState on a given provider.
     */
    public static void startDownload(HQVoiceMessageProvider provider, ViewHolder holder, HQVoiceMessage data, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        provider.handleLoadState(holder, data, uiMessage, adapter);

    }

    public final void handleLoadState(ViewHolder holder, HQVoiceMessage data, UiMessage uiMessage, BaseAdapter<UiMessage> adapter) {
        FileVoiceLoadStateView loadStateView = getLoadStateView(holder);
        int state = uiMessage.getState();
        // Sent rows restart with a forced download from NORMAL, ERROR, PAUSE or CANCEL, and pause
        // from START or PROGRESS without changing State. SUCCESS means the local file was expected
        // but missing, so only a toast is shown.
        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            if (uiMessage.getState() == State.NORMAL
                    || uiMessage.getState() == State.ERROR
                    || uiMessage.getState() == State.PAUSE
                    || uiMessage.getState() == State.CANCEL) {
                loadStateView.setLoadState(5);
                downloadIfNeeded(holder, data, uiMessage, adapter, true, false);
            } else if (uiMessage.getState() == State.START
                    || uiMessage.getState() == State.PROGRESS) {
                loadStateView.setLoadState(4);
                pauseAutoDownload(data, uiMessage, adapter);
            } else if (uiMessage.getState() == State.SUCCESS) {
                ToastUtils.showToast(R.string.rc_file_not_exist);
            }
        } else {

            // Received rows in START or PROGRESS are set to PAUSE before pausing. NORMAL, ERROR,
            // PAUSE and CANCEL force a download, and passing hasDownloaded false leaves only the
            // network check able to block it.
            if (state == State.NORMAL) {
                loadStateView.setLoadState(5);
                downloadIfNeeded(holder, data, uiMessage, adapter, true, false);
            } else if (state == State.START) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                pauseAutoDownload(data, uiMessage, adapter);
            } else if (uiMessage.getState() == State.PROGRESS) {
                uiMessage.setState(State.PAUSE);
                loadStateView.setLoadState(uiMessage.getState());
                pauseAutoDownload(data, uiMessage, adapter);
            } else if (uiMessage.getState() == State.ERROR
                    || uiMessage.getState() == State.PAUSE
                    || uiMessage.getState() == State.CANCEL) {
                loadStateView.setLoadState(5);
                downloadIfNeeded(holder, data, uiMessage, adapter, true, false);
            }
        }
    }
}
