/*
 * Renders the quoted-content area of a reply bubble when the quoted message is a poll, a voice
 * clip, a meeting invite, a rich-content link or another reply. createContentViewHolder inflates a
 * shared layout into the reference slot. bindContent then checks the quoted content's type in the
 * same order as isSupportedContent and lets one helper write the content TextView. The poll, voice
 * and invite helpers write an emoji summary, while the reply and link helpers write styled text
 * whose taps go to the item's long-press handling. Last, the bubble is sized from the measured
 * text.
 */
package com.qualatec.im.veldator.provider.reference;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.viewmodel.MentionHelper;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;

import app.chat.util2.TimeFormatUtils;

import app.util5.DensityUtils;
import util.ResourceUtils;

public class CommonReferenceProvider extends ReferenceMessageItemProvider {

    /**
     * Casts without checking the type, so call it only after bindContent has matched
     * MeetingInviteMessage.
     */
    private void bindMeetingInvite(ReferenceMessage data, ViewHolder holder, boolean isSendType) {
        MeetingInviteMessage referenceContent = (MeetingInviteMessage) data.getReferenceContent();
        String meetingInvite = ResourceUtils.getString(R.string.meeting_invitation);
        String originSummary = meetingInvite + " " + referenceContent.getSubject();
        CharSequence summaryContent = ConversationSummaryUtils.buildSummary(holder.getContext(), ConversationSummaryUtils.EmojiType.EMOJI_MEETING_INVITE, originSummary, isSendType);
        holder.setCharSequence(R.id.rc_msg_tv_reference_content, summaryContent);
    }

    /**
     * Casts without checking the type, so call it only after bindContent has matched BeemPollMessage.
     */
    private void bindPoll(ReferenceMessage data, ViewHolder holder, boolean isSendType) {
        BeemPollMessage pollMessage = (BeemPollMessage) data.getReferenceContent();
        String poll = ResourceUtils.getString(R.string.rc_conversation_summary_content_poll);
        String originSummary = poll + " " + pollMessage.getQuestion();
        CharSequence summaryContent = ConversationSummaryUtils.buildSummary(holder.getContext(), ConversationSummaryUtils.EmojiType.EMOJI_POLL, originSummary, isSendType);
        holder.setCharSequence(R.id.rc_msg_tv_reference_content, summaryContent);
    }

    /**
     * Sizes the content area to the wider of the name and content text, capped and then padded.
     * The result is min(max(nameW, contentW), 246dp) plus 28dp, and 18dp is added to contentW
     * first when an icon leads the summary. At density 2, nameW 200px and contentW 300px with an
     * icon give max(200, 336) = 336, which is under the 492px cap, so the width is 392px. A 600px
     * content is capped instead, giving 492 + 56 = 548px.
     */
    private void adjustContentWidth(ViewHolder holder, boolean hasIcon) {
        TextView name = (TextView) holder.getView(R.id.rc_msg_tv_reference_name);
        TextView content = (TextView) holder.getView(R.id.rc_msg_tv_reference_content);
        int maxWidth = DensityUtils.dp2px(246.0F);
        int nameW = (int) name.getPaint().measureText(name.getText().toString());
        int contentW = (int) content.getPaint().measureText(content.getText().toString());
        if (hasIcon) {
            contentW += DensityUtils.dp2px(18.0F);
        }
        int maxW = Math.max(nameW, contentW);
        int m = DensityUtils.dp2px(28.0F);
        setContentWidth(holder, maxW < maxWidth ? maxW + m : maxWidth + m);
    }

    /**
     * Casts without checking the type, so call it only after bindContent has matched HQVoiceMessage.
     */
    private void bindVoice(ReferenceMessage data, ViewHolder holder, boolean isSendType) {
        HQVoiceMessage referenceContent = (HQVoiceMessage) data.getReferenceContent();
        String voice = ResourceUtils.getString(R.string.rc_message_content_voice);
        // The 1000L literal makes the multiplication run in long arithmetic before the value
        // reaches formatElapsed.
        String time = TimeFormatUtils.formatElapsed(referenceContent.getDuration() * 1000L);
        String originSummary = voice + " " + time;
        CharSequence summaryContent = ConversationSummaryUtils.buildSummary(holder.getContext(), ConversationSummaryUtils.EmojiType.EMOJI_VOICE, originSummary, isSendType);
        holder.setCharSequence(R.id.rc_msg_tv_reference_content, summaryContent);
    }

    @Override
    public boolean isSupportedContent(MessageContent content) {
        if (super.isSupportedContent(content)) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            // This list must stay in step with the branches in bindContent. A type accepted here but
            // not handled there gets no content text.
            return referenceMessage.getReferenceContent() instanceof BeemPollMessage ||
                    referenceMessage.getReferenceContent() instanceof ReferenceMessage ||
                    referenceMessage.getReferenceContent() instanceof HQVoiceMessage ||
                    referenceMessage.getReferenceContent() instanceof MeetingInviteMessage ||
                    referenceMessage.getReferenceContent() instanceof RichContentMessage;

        }
        return false;
    }

    /**
     * Shows a quoted reply, whose quoted content is itself a ReferenceMessage, as its edited send
     * text, with mentions applied by MentionHelper onto the spannable copy. The cast is unchecked,
     * so call this only after bindContent has matched ReferenceMessage. A null message or null
     * content returns before anything is written.
     */
    public final void bindReferenceMessage(View rootView, View itemView, ViewHolder holder, ReferenceMessage message) {
        if (message == null || message.getReferenceContent() == null) return;
        ReferenceMessage reference = (ReferenceMessage) message.getReferenceContent();
        SpannableStringBuilder summaryContent = new SpannableStringBuilder(reference.getEditSendText());
        MentionHelper.getInstance().applyMentions(holder.getContext(), reference, reference.getEditSendText(), summaryContent);
        TextView textView = holder.getView(R.id.rc_msg_tv_reference_content);
        setLongTextSafely(rootView, textView, summaryContent);
        // A tap on the text triggers the item's long-click, then reports the click to the
        // analytics helper.
        holder.setOnClickListener(R.id.rc_msg_tv_reference_content, view -> {
            itemView.performLongClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder holder = super.createContentViewHolder(viewGroup, i);
        LinearLayout referenceContent = holder.getRootView().findViewById(R.id.fl_reference_content);
        // Passing true attaches the inflated layout to the fl_reference_content container, so the
        // content TextView exists when bindContent looks it up.
        LayoutInflater.from(referenceContent.getContext()).inflate(R.layout.kit_item_reference_common, referenceContent, true);
        return holder;
    }

    /**
     * Shows a quoted rich-content message as the link label followed by its title, coloured over
     * its whole length with the link colour. The cast is unchecked, so bindContent must have
     * matched RichContentMessage first.
     */
    public final void bindRichContent(View rootView, View itemView, ViewHolder holder, ReferenceMessage message) {
        if (message == null || message.getReferenceContent() == null) {
            return;
        }
        RichContentMessage referenceContent = (RichContentMessage) message.getReferenceContent();
        String linkStr = rootView.getContext().getString(R.string.rc_reference_link);
        String originSummary = linkStr + " " + referenceContent.getTitle();
        SpannableStringBuilder summaryContent = new SpannableStringBuilder(originSummary);
        summaryContent.setSpan(new ForegroundColorSpan(rootView.getContext().getResources().getColor(R.color.rc_reference_text_link_color)), 0, originSummary.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = holder.getView(R.id.rc_msg_tv_reference_content);
        setLongTextSafely(rootView, textView, summaryContent);
        // A long-press on the link text is forwarded to the item view, so it acts like a
        // long-press anywhere on the bubble.
        holder.setOnLongClickListener2(R.id.rc_msg_tv_reference_content, view -> itemView.performLongClick());
    }

    @Override
    public void bindContent(ViewHolder holder, View itemView, ReferenceMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindContent(holder, itemView, data, uiMessage, position, adapter);
        // Direction picks the content text colour here and is also passed to the summary helpers
        // for their styling.
        boolean isSendType = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        holder.setTextColor2(R.id.rc_msg_tv_reference_content, ResourceUtils.getColor(holder.getContext(), isSendType ? R.color.kit_reference_name_send : R.color.kit_reference_name_receivd));

        // hasIcon stays true only for the poll, voice and invite branches, whose summaries carry
        // an emoji. adjustContentWidth then adds 18dp to the measured content width.
        boolean hasIcon = true;
        // Holders are reused, so the click listener and clickable state left by an earlier reply
        // binding are cleared before any branch runs. Only the ReferenceMessage branch sets a
        // listener again.
        holder.getView(R.id.rc_msg_tv_reference_content).setOnClickListener(null);
        holder.getView(R.id.rc_msg_tv_reference_content).setClickable(false);
        if (data.getReferenceContent() instanceof BeemPollMessage) {
            AutoLinkTextView textView = (AutoLinkTextView) holder.getView(R.id.rc_msg_tv_reference_content);
            textView.setMaxLines(1);
            bindPoll(data, holder, isSendType);

        } else if (data.getReferenceContent() instanceof ReferenceMessage) {
            AutoLinkTextView autoLinkTextView = (AutoLinkTextView) holder.getView(R.id.rc_msg_tv_reference_content);
            // Auto-link detection is turned off for quoted reply text, which may take up to three
            // lines; the emoji summaries are kept to one line.
            autoLinkTextView.setAutoLinkMask(0);
            autoLinkTextView.setMaxLines(3);
            bindReferenceMessage(holder.getRootView(), itemView, holder, data);
            hasIcon = false;
        } else if (data.getReferenceContent() instanceof HQVoiceMessage) {
            AutoLinkTextView textView = (AutoLinkTextView) holder.getView(R.id.rc_msg_tv_reference_content);
            textView.setMaxLines(1);
            bindVoice(data, holder, isSendType);

        } else if (data.getReferenceContent() instanceof MeetingInviteMessage) {
            AutoLinkTextView textView = (AutoLinkTextView) holder.getView(R.id.rc_msg_tv_reference_content);
            textView.setMaxLines(1);
            bindMeetingInvite(data, holder, isSendType);

        } else {
            // Rich content is the last accepted type. Any other type skips the text binding, and
            // hasIcon ends up false in both cases.
            if (data.getReferenceContent() instanceof RichContentMessage) {
                AutoLinkTextView textView = (AutoLinkTextView) holder.getView(R.id.rc_msg_tv_reference_content);
                textView.setMaxLines(3);
                bindRichContent(holder.getRootView(), itemView, holder, data);
            }
            hasIcon = false;
        }

        // This runs last because it measures the text that was just written.
        adjustContentWidth(holder, hasIcon);
    }

}
