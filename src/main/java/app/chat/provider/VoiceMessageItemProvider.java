/*
 * Renders voice messages that are not flagged as destructing. Each is a chat bubble whose width
 * grows with the clip's duration, with a duration label and a play icon that animates while the
 * message is playing. Received clips show an unread dot until they are listened to. Sent and
 * received rows swap which icon view is visible and which side the duration label hugs. A long
 * press sends a VoiceMessageEvent to the adapter's event listener, and summaries are a fixed voice
 * label.
 */
package app.chat.provider;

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
import androidx.core.view.GravityCompat;

import app.message.event.VoiceMessageEvent;

import com.qualatec.im.conversation.MessageListAdapter;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.provider.BaseMessageItemProvider;
import com.qualatec.imkit.manager.AudioRecorderWrapper;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.VoiceMessage;

import java.util.Locale;

public class VoiceMessageItemProvider extends BaseMessageItemProvider<VoiceMessage> {

    public VoiceMessageItemProvider() {
        // Turns on the sender portrait for voice bubbles.
        this.bubbleConfig.showPortrait = true;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_voice_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean checkContentSupport(MessageContent messageContent) {
        // Voice messages whose isDestruct() is true are not accepted by this provider.
        return messageContent instanceof VoiceMessage && !messageContent.isDestruct();
    }

    @Override
    public void bindClusterContent(ViewHolder holder,
                               View host,
                               VoiceMessage message,
                               UiMessage uiMessage, int position,
                               BaseAdapter<UiMessage> viewBaseAdapter) {
        final Message.MessageDirection direction = uiMessage.getMessage().getMessageDirection();
        int bubbleRes;
        if (direction.equals(Message.MessageDirection.SEND)) {
            bubbleRes = R.drawable.rc_ic_bubble_right;
        } else {
            bubbleRes = R.drawable.rc_ic_bubble_left;
        }

        holder.setBackgroundResource2(R.id.rc_voice_bg, bubbleRes);
        // The bubble spans 70dp to 204dp, both rounded to pixels. Integer division spreads the
        // difference over the recorder's max duration. For example, at density 2 with a max of 60
        // s, min is 140 px, perSecond is (408 − 140) / 60 = 4, and a 10 s clip is 140 + 40 = 180
        // px wide. Truncation keeps a full-length clip at or under the maximum.
        int minWidth = (int) (70 * holder.getContext().getResources().getDisplayMetrics().density + 0.5F);
        int widthPerSecond = ((int) (204 * holder.getContext().getResources().getDisplayMetrics().density + 0.5F) - minWidth) / AudioRecorderWrapper.getInstance().getMaxDuration();
        holder.getView(R.id.rc_voice_bg).getLayoutParams().width = minWidth + message.getDuration() * widthPerSecond;
        // A value of 1 is right-to-left layout. There the quote mark goes before the seconds, so a
        // 12 s clip shows "12 followed by the mark in LTR and the mark followed by 12 in RTL.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
            holder.setCharSequence(R.id.rc_duration, String.format("\"%s", message.getDuration()));
        } else {
            holder.setCharSequence(R.id.rc_duration, String.format("%s\"", message.getDuration()));
        }

        AnimationDrawable animation;
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            // A new AnimationDrawable is fetched on each bind. It is started only when this
            // message is currently playing; otherwise the static third-frame image is shown.
            animation = (AnimationDrawable) holder.getContext().getResources().getDrawable(R.drawable.rc_an_voice_send);
            holder.setVisibleOrGone(R.id.rc_voice, false);
            holder.setVisibleOrGone(R.id.rc_voice_send, true);
            ((TextView) holder.getView(R.id.rc_duration)).setGravity(Gravity.CENTER | Gravity.END);
            LinearLayout.LayoutParams sendParams = (LinearLayout.LayoutParams) holder.getView(R.id.rc_duration).getLayoutParams();
            // The 12 passed to setMarginEnd is in raw pixels, not dp.
            sendParams.setMarginEnd(12);
            holder.getView(R.id.rc_duration).setLayoutParams(sendParams);
            if (uiMessage.isPlaying()) {
                holder.setImageDrawable2(R.id.rc_voice_send, animation);
                if (animation != null) {
                    animation.start();
                }
            } else {
                holder.setImageResourceCenterInside(R.id.rc_voice_send, R.drawable.rc_voice_send_play3);
            }

            // Sent messages never show the unread dot.
            holder.setVisibleOrGone(R.id.rc_voice_unread, false);
        } else {
            animation = (AnimationDrawable) holder.getContext().getResources().getDrawable(R.drawable.rc_an_voice_receive);
            holder.setVisibleOrGone(R.id.rc_voice, true);
            holder.setVisibleOrGone(R.id.rc_voice_send, false);
            ((TextView) holder.getView(R.id.rc_duration)).setGravity(Gravity.CENTER | GravityCompat.START);
            LinearLayout.LayoutParams receiveParams = (LinearLayout.LayoutParams) holder.getView(R.id.rc_duration).getLayoutParams();
            // Received rows put the same 12-pixel margin on the start side, matching the START
            // gravity set above.
            receiveParams.setMarginStart(12);
            holder.getView(R.id.rc_duration).setLayoutParams(receiveParams);
            if (uiMessage.isPlaying()) {
                holder.setImageDrawable2(R.id.rc_voice, animation);
                if (animation != null) {
                    animation.start();
                }
            } else {
                holder.setImageResourceCenterInside(R.id.rc_voice, R.drawable.rc_voice_receive_play3);
            }

            // The unread dot stays visible until the message's received status reports it as
            // listened.
            holder.setVisibleOrGone(R.id.rc_voice_unread, !uiMessage.getMessage().getReceivedStatus().isListened());
        }
    }

    @Override
    public Spannable buildSummary(Context context, VoiceMessage message, Conversation.ConversationType type,
                                         String label, String extra) {
        return new SpannableString(context.getString(R.string.rc_message_content_voice));
    }

    @Override
    public boolean interceptLongClick(ViewHolder holder, VoiceMessage message, UiMessage data, int i, BaseAdapter<UiMessage> adapter) {
        // The delete option is offered unless the adapter is in INFO display mode. The adapter is
        // cast to MessageListAdapter to reach its event listener, and returning true consumes the
        // long press.
        boolean showDeleteMessage = getDisplayMode(adapter) != MessageListAdapter.DisplayMode.INFO;
        ((MessageListAdapter) adapter).getItemProviderEventListener().onViewEvent(holder.getRootView(), new VoiceMessageEvent(holder.getContext(), data, true, showDeleteMessage));
        return true;
    }

    /**
     * Returns false for every voice row.
     */
    @Override
    public boolean canShowMenu(ViewHolder holder, VoiceMessage content, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        // This row has no click action of its own: the click goes on as a TargetMessageEvent.
        return false;
    }
}
