/*
 * Binds a voice message row in the starred-message list. bindContent picks the bubble background
 * from the message direction and sizes the bar by clip duration between two density-scaled bounds.
 * It writes the duration with a quote mark placed by layout direction and shows the send or
 * receive icon, animated while the message is playing. Taps hand playback to the adapter's view
 * model when one exists, and the summary is a fixed voice label.
 */
package app.docmessage;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.qualatec.im.conversation.R;
import com.qualatec.im.veldator.provider.StarBaseMessageItemProvider;
import com.qualatec.imkit.manager.AudioRecorderWrapper;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.VoiceMessage;

import java.util.Locale;

/**
 * Starred Message 的语音消息项提供者。
 * 复用 rc_item_voice_message 布局。
 */
public class VoiceMessageItemProvider extends StarBaseMessageItemProvider<VoiceMessage> {

    public VoiceMessageItemProvider() {
        // 显示气泡，不显示发送者
        styleConfig.showBubble = true;
        styleConfig.showSender = false;
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        // Rejects voice content whose isDestruct() is true.
        return content instanceof VoiceMessage && !content.isDestruct();
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rc_item_voice_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindContent(
            ViewHolder holder,
            View view,
            VoiceMessage content,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter
    ) {
        // 根据消息方向设置气泡背景
        boolean isSend = uiMessage.getMessage().getMessageDirection()
                .equals(Message.MessageDirection.SEND);
        // Sent messages get the starred-message bubble and received ones the standard bubble.
        int bubbleResId = isSend
                ? R.drawable.rc_starred_message_ic_bubble_left
                : R.drawable.rc_ic_bubble_left;
        holder.setBackgroundResource2(R.id.rc_voice_bg, bubbleResId);

        // 根据时长计算语音条长度
        float density = holder.getContext().getResources().getDisplayMetrics().density;
        // The +0.5f rounds dp to the nearest pixel; at density 2.75, 70 dp becomes 192.5 + 0.5 =
        // 193 px.
        int minVoiceLength = (int) (70 * density + 0.5f);
        int maxVoiceLength = (int) (204 * density + 0.5f);
        int maxDuration = AudioRecorderWrapper.getInstance().getMaxDuration();

        ViewGroup.LayoutParams voiceBgLp =
                holder.getView(R.id.rc_voice_bg).getLayoutParams();
        // The per-second step is integer-divided before multiplying. At density 2 (140 and 408 px)
        // with maxDuration 60, the step is 268/60 = 4, so a 10-second clip is 180 px wide.
        // maxDuration must be positive, and nothing clamps the result, so longer clips exceed the
        // maximum.
        voiceBgLp.width =
                minVoiceLength
                        + (((maxVoiceLength - minVoiceLength) / maxDuration)
                        * content.getDuration());

        // 设置时长文本（根据 RTL/LTR 调整格式）
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                == ViewCompat.LAYOUT_DIRECTION_RTL) {
            // In RTL a 5-second clip shows the quote mark before the 5; in LTR it shows it after.
            holder.setText3(R.id.rc_duration, String.format("\"%s", content.getDuration()));
        } else {
            holder.setText3(R.id.rc_duration, String.format("%s\"", content.getDuration()));
        }

        if (uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND)) {
            // The animation is loaded on every bind but started only while isPlaying; otherwise a
            // static play icon replaces it.
            AnimationDrawable sendDrawable = (AnimationDrawable) holder.getContext().getResources()
                    .getDrawable(R.drawable.rc_an_voice_send);
            holder.setVisibleOrGone(R.id.rc_voice, false);
            holder.setVisibleOrGone(R.id.rc_voice_send, true);
            ((TextView) holder.getView(R.id.rc_duration)).setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) holder.getView(R.id.rc_duration).getLayoutParams();
            // 12 is a raw pixel margin, not density scaled like the bar lengths.
            layoutParams.setMarginEnd(12);
            holder.getView(R.id.rc_duration).setLayoutParams(layoutParams);

            if (uiMessage.isPlaying()) {
                holder.setImageDrawable2(R.id.rc_voice_send, sendDrawable);
                if (sendDrawable != null) {
                    sendDrawable.start();
                }
            } else {
                holder.setImageResourceCenterInside(
                        R.id.rc_voice_send,
                        R.drawable.rc_voice_send_play3
                );
            }
        } else {
            AnimationDrawable receiveDrawable = (AnimationDrawable) holder.getContext().getResources()
                    .getDrawable(R.drawable.rc_an_voice_receive);
            holder.setVisibleOrGone(R.id.rc_voice, true);
            holder.setVisibleOrGone(R.id.rc_voice_send, false);
            ((TextView) holder.getView(R.id.rc_duration)).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) holder.getView(R.id.rc_duration).getLayoutParams();
            layoutParams.setMarginStart(12);
            holder.getView(R.id.rc_duration).setLayoutParams(layoutParams);

            if (uiMessage.isPlaying()) {
                holder.setImageDrawable2(R.id.rc_voice, receiveDrawable);
                if (receiveDrawable != null) {
                    receiveDrawable.start();
                }
            } else {
                holder.setImageResourceCenterInside(
                        R.id.rc_voice,
                        R.drawable.rc_voice_receive_play3
                );
            }
        }
    }

    @Override
    public Spannable buildSummary(
            Context context,
            VoiceMessage data,
            Conversation.ConversationType conversationType,
            String senderName,
            String text
    ) {
        // The label is fixed; sender, conversation type and text are ignored.
        return new SpannableString(context.getString(R.string.rc_message_content_voice));
    }

    @Override
    public boolean onContentClick(
            ViewHolder holder,
            VoiceMessage content,
            UiMessage uiMessage,
            int position,
            BaseAdapter<UiMessage> adapter
    ) {
        // 仅在可获取 ViewModel 时交给其处理播放
        if (adapter.getViewModelStoreOwner() != null) {
            // Returns true to mark the tap as consumed; without a ViewModelStoreOwner it returns
            // false and nothing plays.
            getViewModel(adapter).onAudioClick(uiMessage);
            return true;
        }
        return false;
    }
}
