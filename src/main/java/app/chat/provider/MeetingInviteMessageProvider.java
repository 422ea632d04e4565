/*
 * Renders a meeting-invite chat message as a card showing topic, start time, meeting number and a
 * join button, and gives it a fixed summary. Binding first reads the message's expansion map. If
 * the map marks the meeting ended, the button is disabled. Otherwise the button is enabled and a
 * one-shot observer fetches the invite's state from the repository. If that state means ended, the
 * button is disabled (when the holder still shows this message), the ended flag and meeting
 * version are written into the expansion, and the reloaded message is refreshed. Clicking join
 * builds a JoinMeetingParam and hands it to RTCProvider.
 */
package app.chat.provider;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.protocol.rtc.model.JoinMeetingParam;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import tracking.DeleteTracker;

import app.meeting2.MeetingInviteRepo;
import app.meeting2.MeetingInviteRepository;
import app.util.CountDownTimer2;
import app.util5.DateUtils2;
import app.util5.DensityUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MeetingInviteMessageProvider extends BaseMessageItemProvider<MeetingInviteMessage> {
    /**
     * endedKey and endedValue form the expansion entry marking an invite ended; bindClusterContent
     * reads it with the literals "meetingEnd" and "1", which must stay equal to these fields.
     */
    public final String endedKey = "meetingEnd";
    public final String versionKey = "meeting_version";
    /**
     * Compared with String.valueOf(message.getMeetingVer()) on click; a match sets the last
     * JoinMeetingParam argument to true.
     */
    public final String currentVersion = "2";
    /**
     * Matched against String.valueOf(state) from the repository, so a state of 10 counts as ended.
     */
    public final String endedStatus = "10";
    public final String endedValue = "1";


    public MeetingInviteMessageProvider() {
        // The bubble stays enabled, but bindClusterContent clears the view's background and
        // padding so the card drawable on ll_meeting_back is what shows.
        bubbleConfig.showContentBubble = true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_layout_meeting_invite_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindHighlight(ViewHolder holder, UiMessage data, int position, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isRead) {
        // Swaps in the highlight drawable; the timer's single 1000 ms span ends in onFinish, which
        // clears the flag so a later bind does not flash again, and restores the normal drawable.
        if (data.isHighLight()) {
            holder.setBackgroundResource2(R.id.ll_meeting_back, R.drawable.meeting_invite_message_light_bg);
            new CountDownTimer2(1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    data.setHighLight(false);
                    holder.setBackgroundResource2(R.id.ll_meeting_back, R.drawable.meeting_invite_message_bg);
                }
            }.start();
        }
    }

    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        return messageContent instanceof MeetingInviteMessage;
    }

    @Override
    public void bindClusterContent(final ViewHolder holder, View view, final MeetingInviteMessage message, final UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        final Context context = holder.getContext();
        ExtraModel extraModel = MessageExtraUtils.fromJson(uiMessage.getMessage().getContent().getExtra());
        LinearLayout linearLayout = holder.getView(R.id.ll_meeting_back);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // Forwarded messages get a 5 dp top margin and all others 0; both branches assign it
        // because recycled holders reuse the same layout params.
        if (extraModel != null && extraModel.isForward()) {
            params.topMargin = DensityUtils.dp2px(5f);
        } else {
            params.topMargin = 0;
        }
        linearLayout.setBackgroundResource(R.drawable.meeting_invite_message_bg);
        view.setBackground(null);
        linearLayout.setLayoutParams(params);
        view.setPadding(0, 0, 0, 0);
        holder.setCharSequence(R.id.tv_topic, message.getSubject());
        // Locale.ENGLISH keeps the 24-hour digits Western whatever the device locale.
        SimpleDateFormat targetFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        String formatTime = "";
        // A begin time today at 9:30 gives the today string filled with "09:30", yesterday the
        // yesterday string, and any other day only monthDayFormat's text with no time.
        if (DateUtils2.isToday(message.getBeginTime())) {
            formatTime = context.getString(R.string.meeting_begin_time_today, targetFormat.format(message.getBeginTime()));
        } else if (DateUtils2.isYesterday(message.getBeginTime())) {
            formatTime = context.getString(R.string.meeting_begin_time_yesterday, targetFormat.format(message.getBeginTime()));
        } else {
            formatTime = DateUtils2.monthDayFormat.format(message.getBeginTime());
        }
        holder.setCharSequence(R.id.tv_time, formatTime);

        holder.setCharSequence(R.id.tv_meeting_id, message.getMeetingNumber());

        String isEnded = null;
        // With no expansion, isEnded stays null, which TextUtils.isEmpty treats as not ended, so
        // the remote check runs.
        if (uiMessage.getMessage().getExpansion() != null) {
            isEnded = uiMessage.getMessage().getExpansion().get("meetingEnd");
        }
        final TextView joinButton = holder.getView(R.id.bt_join_meeting);
        // The tag records which message this button was last bound for, so the async callback can
        // tell whether the holder was rebound meanwhile.
        joinButton.setTag(R.id.bt_join_meeting, uiMessage);
        if (!TextUtils.isEmpty(isEnded) && TextUtils.equals(isEnded, "1")) {
            joinButton.setText(context.getString(R.string.meeting_invite_end));
            joinButton.setEnabled(false);
        } else {
            joinButton.setText(context.getString(R.string.meeting_invite_join));
            joinButton.setEnabled(true);
            //查询该邀请是否已经结束
            MutableLiveData<MeetingInviteRepo> liveData = new MutableLiveData<>();
            // observeForever has no lifecycle owner; the observer detaches itself after its first
            // value.
            liveData.observeForever(new Observer<MeetingInviteRepo>() {
                @Override
                public void onChanged(MeetingInviteRepo meetingInviteInfo) {
                    if (endedStatus.equals(String.valueOf(meetingInviteInfo.getState()))) {
                        // The button is changed only if still bound to this message, but the
                        // expansion is written either way.
                        if (joinButton.getTag(R.id.bt_join_meeting) == uiMessage) {
                            joinButton.setText(context.getString(R.string.meeting_invite_end));
                            joinButton.setEnabled(false);
                        }
                        Map<String, String> bannedMap = new HashMap<>();
                        bannedMap.put(endedKey, endedValue);
                        bannedMap.put(versionKey, String.valueOf(meetingInviteInfo.getMeetingVer()));
                        // Persists meetingEnd=1 and meeting_version, so the next bind takes the
                        // ended branch and skips the fetch.
                        RongIMClient.getInstance().updateMessageExpansion(bannedMap, uiMessage.getMessage().getUId(), new RongIMClient.OperationCallback() {
                            @Override
                            public void onSuccess() {
                                // The message is reloaded by UID so refreshMessage gets the copy
                                // carrying the new expansion and the list rebinds it; a reload
                                // error is ignored.
                                RongIMClient.getInstance().getMessageByUid(uiMessage.getMessage().getUId(), new RongIMClient.ResultCallback<Message>() {
                                    @Override
                                    public void onSuccess(Message message) {
                                        IMCenter.getInstance().refreshMessage(message);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode e) {

                                    }
                                });
                                Logger.get().d("updateMessageExpansion onSuccess");
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorInfo) {
                                Logger.get().d("updateMessageExpansion onError" + errorInfo);
                            }
                        });
                    }
                    // Removed after the first value whether or not the meeting ended, so each bind
                    // causes exactly one fetch and one callback.
                    liveData.removeObserver(this);
                }
            });

            MeetingInviteRepository.INSTANCE.fetchMeetingInvite(message.getMeetingId(), liveData);

            holder.getView(R.id.bt_join_meeting).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Enabled is re-checked at click time because the async result may have
                    // disabled the button after binding; a null or empty meeting number also skips
                    // joining.
                    if (holder.getView(R.id.bt_join_meeting).isEnabled() && message != null && message.getMeetingNumber() != null && !message.getMeetingNumber().isEmpty()) {
                        DeleteTracker.trackJoinMeeting(message.getMeetingNumber(), "join_button", "conversation_details");
                        JoinMeetingParam param = new JoinMeetingParam(message.getMeetingNumber(), message.getSubject(), false, "join_button", "conversation_details", message.getTicket(), currentVersion.equals(String.valueOf(message.getMeetingVer())));
                        // The cast requires the holder's context to be an Activity; any other
                        // context throws ClassCastException.
                        RTCProvider.INSTANCE.joinMeeting((Activity) context, param);
                    }
                    // Runs on every click, including clicks where joining was skipped.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }


    }

    @Override
    public Spannable buildSummary(Context context, MeetingInviteMessage data, Conversation.ConversationType conversationType, String fromUserId, String targetId) {
        // The summary ignores the message and always shows the meeting-invitation text with the
        // meeting emoji.
        return ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_MEETING_INVITE, context.getString(R.string.meeting_invitation));
    }

    @Override
    public boolean canShowMenu(ViewHolder viewHolder, MeetingInviteMessage model, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // The row click is taken as handled here, so it never becomes a TargetMessageEvent.
        return true;
    }
}
