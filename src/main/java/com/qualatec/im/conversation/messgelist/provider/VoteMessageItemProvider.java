/*
 * Draws poll messages in the conversation list and builds their one-line summary.
 * bindClusterContent fills in the question, styles the bubble by direction and by whether the poll
 * quotes another message, and hands the options to PollMessageHelper seeded with the current
 * user's entry from the message expansion. It also tags the layout with the bound UiMessage. When
 * a row is highlighted, bindHighlight swaps in light backgrounds and applyBubbleStyle starts a
 * one-second timer that restores the normal ones, using that tag to skip rows reused for another
 * message.
 */
package com.qualatec.im.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.baselib.common.model.MessageExpansionValue;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MessageListConfig;
import com.qualatec.im.feature.poll.widget.PollOptionsContainer;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;

import chat.poll.PollMessageHelper;

import app.util.CountDownTimer2;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;

import java.util.Map;

import app.util5.DensityUtils;
import util.ResourceUtils;

public class VoteMessageItemProvider extends BaseMessageItemProvider<BeemPollMessage> {

    {
        bubbleConfig.showPortrait = true;
        bubbleConfig.showContentBubble = true;
        bubbleConfig.showReadState = false;
    }

    /**
     * Adds nothing to ViewHolder; createViewHolder2 returns it so poll rows have their own holder
     * type.
     */
    public class PollViewHolder extends ViewHolder {

        public PollViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    @Override
    public int getExtraOffset(UiMessage uiMessage) {
        // 0 keeps the default sent bubble.
        return 0;
    }

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int i) {
        // attachToRoot is false because the list attaches the row itself; the parent is passed
        // only so the XML layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_beem_poll_message_item, parent, false);
        return new PollViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindHighlight(ViewHolder holder, UiMessage uiMessage, int i, BaseAdapter<UiMessage> adapter, Message message, MessageListConfig config, boolean isMessageSender) {
        // Only highlighted messages are touched here. Normal backgrounds come from
        // bindClusterContent.
        if (uiMessage.isHighLight()) {
            int backgroundResource;
            // A quoting poll lights the whole rc_content bubble, choosing right or left art by
            // sender, and clears its padding so the image adds no inset.
            if (message.getContent().getReferenceContent()!=null) {
                backgroundResource = isMessageSender ? R.drawable.kit_ic_bubble_right_light : R.drawable.kit_ic_bubble_left_light;
                holder.setBackgroundResource2(R.id.rc_content, backgroundResource);
                holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
            } else {
                // Without a quote, only the sender's bottom area turns light; the receiver's
                // rc_content gets the left light bubble instead.
                if (isMessageSender) {
                    holder.setBackgroundResource2(R.id.cl_bottom_view, R.drawable.kit_vote_right_bubble_light_bg);
                } else {
                    backgroundResource = R.drawable.kit_ic_bubble_left_light;
                    holder.setBackgroundResource2(R.id.rc_content, backgroundResource);
                    holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                }
            }
            // Every bind of a highlighted message starts a fresh timer; the flag stays set until
            // one finishes.
            applyBubbleStyle(holder, isMessageSender, uiMessage, message);
        }
    }

    /**
     * Timer of 1000 ms with a 1000 ms interval, so onTick does nothing and only onFinish matters.
     * It clears the highlight flag and restores the backgrounds bindHighlight replaced. Each
     * branch must mirror that method's branches.
     */
    private void applyBubbleStyle(ViewHolder holder, boolean isMessageSender, UiMessage uiMessage, Message message) {
        //一秒后取消高亮
        new CountDownTimer2(1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Cleared before the reuse check, so a later bind of this message draws it
                // unhighlighted even after this row has moved on.
                uiMessage.setHighLight(false);
                // The row may have been reused for another message; its bind already styled it.
                if (holder.getView(R.id.rc_beem_poll_message_item_layout).getTag(R.id.rc_beem_poll_message_item_layout) != uiMessage) {
                    return;
                }
                // Receiver: both highlight branches changed rc_content, so restoring the left
                // bubble there covers either case.
                if (!isMessageSender) {
                    holder.setBackgroundResource2(R.id.rc_content, R.drawable.kit_ic_bubble_left);
                    holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                } else {
                    // Sender with a quote: besides rc_content, the title area gets its
                    // quoted-title shape back, as bindClusterContent sets it.
                    if (message.getContent().getReferenceContent()!=null) {
                        holder.setBackgroundResource2(R.id.rc_content, R.drawable.kit_ic_bubble_right);
                        holder.setPadding2(R.id.rc_content, 0, 0, 0, 0);
                        holder.setBackgroundResource2(R.id.cl_top_layout,R.drawable.cm_poll_msg_sender_title_bg_shape );
                    } else {
                        // Sender without a quote: only cl_bottom_view was changed, so only it
                        // returns to the normal sender shape.
                        holder.setBackgroundResource2(R.id.cl_bottom_view, R.drawable.beem_conversation_shape_bg_vote_message_sender_normal);
                    }
                }
            }
        }.start();

    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        return content instanceof BeemPollMessage;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View parentView, BeemPollMessage voteMessage, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {

        // Must run on every bind, because the highlight timer compares this tag by identity to
        // tell whether the row still shows the same message.
        holder.setText3(R.id.rc_beem_poll_message_item_title, voteMessage.getQuestion());
        holder.getView(R.id.rc_beem_poll_message_item_layout).setTag(R.id.rc_beem_poll_message_item_layout, uiMessage);

        TextView textViewVoteResult = (TextView)holder.getView(R.id.rc_beem_poll_message_item_vote_result);
        TextView tvAnonymousText = (TextView)holder.getView(R.id.tv_anonymous_text);

        // True for SEND direction, so the isLeft branches below style the current user's own poll.
        boolean isLeft = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND ? true : false;
        boolean hasReferenceContent = voteMessage.getReferenceContent() != null;

        applyMessageMargins(holder, isLeft, voteMessage);
        if (isLeft){
            tvAnonymousText.setTextColor(ResourceUtils.getColorOrDefault(holder.getContext(), R.color.common_color_white_p60_night_same));
            // Sender title: quoted-title shape when quoting, otherwise the right-bubble image; the
            // bottom always gets the normal sender shape, matching what applyBubbleStyle restores.
            holder.setBackgroundResource2(R.id.cl_top_layout, hasReferenceContent ? R.drawable.cm_poll_msg_sender_title_bg_shape: R.mipmap.common_message_vote_bubble_right);
            holder.setBackgroundResource2(R.id.cl_bottom_view, R.drawable.beem_conversation_shape_bg_vote_message_sender_normal);
            holder.setTextColor2(R.id.rc_beem_poll_message_item_title, ResourceUtils.getColorOrDefault(holder.getContext(), R.color.baselib_white));
            textViewVoteResult.setTextColor(holder.getContext().getResources().getColorStateList(R.color.beem_new_poll_result_send_enable_selector));
        }else{
            tvAnonymousText.setTextColor(ResourceUtils.getColorOrDefault(holder.getContext(), R.color.color_8C959E_night_7A7A7A));
            // Receiver: both areas go transparent, leaving the bubble look to rc_content.
            holder.setBackgroundResource2(R.id.cl_top_layout, R.color.transparent);
            holder.setBackgroundResource2(R.id.cl_bottom_view, R.color.transparent);
            holder.setTextColor2(R.id.rc_beem_poll_message_item_title, ResourceUtils.getColorOrDefault(holder.getContext(), R.color.color_1E242A_night_F6F6F6));
            textViewVoteResult.setTextColor(holder.getContext().getResources().getColorStateList(R.color.beem_new_poll_result_reciever_enable_selector));
        }
        // The anonymous label is GONE, not just hidden, for non-anonymous polls, so it takes no
        // space.
        holder.setVisibleOrGone(R.id.tv_anonymous_text, voteMessage.getIsAnonymity());

        PollOptionsContainer pollOptionsContainer = (PollOptionsContainer)holder.getView(R.id.rc_beem_poll_message_item_options_container);

        // Expansion entries are keyed by user id; only the current user's entry is read, as a JSON
        // string.
        Map<String,String> expansion = uiMessage.getMessage().getExpansion();
        String messageExpansionJson = expansion != null ? expansion.get(RongIMClient.getInstance().getCurrentUserId()) : null;
        PollMessageHelper splitPollMessage = null;
        // Covers a missing map or key (null) as well as an empty string; either way the helper
        // gets a null expansion value.
        if (TextUtils.isEmpty(messageExpansionJson)){
            splitPollMessage = new PollMessageHelper(holder.getContext(), null);
        }else{
            MessageExpansionValue valueExpansion = MessageExpansionValue.fromJson(messageExpansionJson);
            splitPollMessage = new PollMessageHelper(holder.getContext(), valueExpansion);
        }
        // The helper fills the options container and the result text from the poll id, its options
        // and the parsed expansion.
        splitPollMessage.bindOptions(uiMessage, voteMessage.getPollId(), voteMessage.getOptions(),pollOptionsContainer, textViewVoteResult);
    }

    @Override
    public boolean canShowMenu(ViewHolder viewHolder, BeemPollMessage beemPollMessage, UiMessage uiMessage, int i, BaseAdapter<UiMessage> baseAdapter) {
        // No long-press menu is ever offered for poll messages.
        return false;
    }

    @Override
    public Spannable buildSummary(Context context, BeemPollMessage voteMessage, Conversation.ConversationType conversationType, String senderUserId, String messageDirection) {
        // A null message yields an empty summary instead of one carrying the label.
        if (voteMessage == null) return new SpannableString("");
        String question = voteMessage.getQuestion();
        // Label resource, one space, then the question: the question "Lunch?" gives the label
        // followed by " Lunch?", passed on as an EMOJI_POLL summary; a null question appears as
        // the text null.
        Spannable spannable = ConversationSummaryUtils.buildEmojiSummary(context, ConversationSummaryUtils.EmojiType.EMOJI_POLL, context.getString(R.string.rc_conversation_summary_content_poll) + " " + question);
        return spannable;
    }

    /**
     * The casts assume the content layout sits in a LinearLayout and the title in a
     * ConstraintLayout; any other parent throws ClassCastException.
     */
    public final void applyMessageMargins(ViewHolder holder, boolean isLeft, BeemPollMessage voteMessage) {
        ConstraintLayout constraintLayoutContent = (ConstraintLayout) holder.getView(R.id.rc_beem_poll_message_item_layout);
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams)constraintLayoutContent.getLayoutParams();

        ConstraintLayout constraintLayoutTitle = (ConstraintLayout) holder.getView(R.id.cl_top_layout);
        ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams)constraintLayoutTitle.getLayoutParams();

        // No quote: content and title margins are zeroed so the poll fills the bubble.
        if (voteMessage.getReferenceContent() == null){
            contentLayoutParams.setMargins(0, 0, 0, 0);
            titleLayoutParams.setMargins(0, 0, 0, 0);
            constraintLayoutContent.setLayoutParams(contentLayoutParams);
        }else{
            // With a quote, the content is inset by dp2px(3f) on every side inside the quoting
            // bubble.
            contentLayoutParams.setMargins( DensityUtils.dp2px(3f), DensityUtils.dp2px(3f), DensityUtils.dp2px(3f), DensityUtils.dp2px(3f));
            constraintLayoutContent.setLayoutParams(contentLayoutParams);
            // Only the sender's title gets a right margin of dp2px(4f); the receiver's title
            // params are left as they are.
            if (isLeft){
                titleLayoutParams.setMargins(0, 0, DensityUtils.dp2px(4f), 0);
                constraintLayoutTitle.setLayoutParams(titleLayoutParams);
            }
        }
    }


}
