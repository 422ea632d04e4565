/*
 * Renders a reply whose quoted content is a poll, another reference message, a high-quality voice
 * clip, a meeting invite or a rich link card, inside the quoted block built by the parent
 * provider. createViewHolder2 inflates the common reference layout into the parent's
 * fl_reference_content container, and checkContentSupport narrows the parent's check to those five
 * quoted types. bindClusterContent colours the content line by message direction, hands the quoted
 * content to one per-type binder, and then calls adjustWidth to size the block from the measured
 * text. The poll, voice and invite binders produce one-line summaries that get an extra width
 * allowance; nested references and link cards may wrap to three lines.
 */
package com.qualatec.im.feature.reference;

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
import com.qualatec.im.util.MessageContentDisplayUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.AutoLinkTextView;
import com.qualatec.protocol.im.message.MeetingInviteMessage;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;

import app.chat.util2.TimeFormatUtils;

import app.util5.DensityUtils;
import util.ResourceUtils;

public class ReferenceCommonItem extends ReferenceMessageItemProvider {
    @Override
    public ViewHolder createViewHolder2(
            ViewGroup parent, int viewType
    ) {
        // The base holder is built first so that fl_reference_content exists; inflating with
        // attachToRoot true then adds the common layout under it, which is where holder.getView
        // later finds rc_msg_tv_reference_content.
        ViewHolder holder = super.createViewHolder2(
                parent, viewType
        );
        LinearLayout layoutContent = holder.getRootView().findViewById(
                R.id.fl_reference_content
        );
        LayoutInflater.from(layoutContent.getContext()).inflate(
                R.layout.kit_item_reference_common, layoutContent, true
        );
        return holder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        // The cast below depends on the base check having passed; content that reaches it is
        // treated as a ReferenceMessage.
        if (!super.checkContentSupport(content)) {
            return false;
        }
        ReferenceMessage referenceMessage = (ReferenceMessage) content;
        // Any other quoted type returns false, so this provider does not take the message.
        return referenceMessage.getReferenceContent() instanceof BeemPollMessage
                || referenceMessage.getReferenceContent() instanceof ReferenceMessage
                || referenceMessage.getReferenceContent() instanceof HQVoiceMessage
                || referenceMessage.getReferenceContent() instanceof MeetingInviteMessage
                || referenceMessage.getReferenceContent() instanceof RichContentMessage;
    }

    @Override
    public void bindClusterContent(
            ViewHolder holder, View group, ReferenceMessage content,
            UiMessage message, int position, BaseAdapter<UiMessage> adapter
    ) {
        super.bindClusterContent(holder, group, content, message, position, adapter);
        // SEND picks the send colour; every other direction, including receive, gets the receive
        // colour.
        boolean isSendMessage = message.getMessage().getMessageDirection().equals(
                Message.MessageDirection.SEND
        );
        holder.setTextColor2(
                R.id.rc_msg_tv_reference_content, ResourceUtils.getColor(
                holder.getContext(),
                isSendMessage
                        ? R.color.kit_reference_name_send
                        : R.color.kit_reference_name_receivd
        )
        );
        View referenceContentView = holder.getView(R.id.rc_msg_tv_reference_content);
        // Only the nested-reference branch sets a tap handler; the others leave taps to the
        // quoted block.
        referenceContentView.setOnClickListener(null);
        // A null listener does not clear clickability, so a holder recycled from the
        // nested-reference branch would otherwise stay clickable with no handler.
        referenceContentView.setClickable(false);
        // Set to true only in the poll, voice and invite branches, whose one-line summaries get
        // the extra 18dp in adjustWidth; the nested-reference and link branches keep the measured
        // width as it is.
        boolean needAdjustWidth = false;
        if (content.getReferenceContent() instanceof BeemPollMessage) {
            AutoLinkTextView contentChild = holder.getView(
                    R.id.rc_msg_tv_reference_content
            );
            contentChild.setMaxLines(1);
            bindPoll(content, holder, isSendMessage);
            needAdjustWidth = true;
        } else if (content.getReferenceContent() instanceof ReferenceMessage) {
            AutoLinkTextView contentChild = holder.getView(
                    R.id.rc_msg_tv_reference_content
            );
            // Auto-link detection is turned off only in this branch; the other branches leave the
            // mask as it was.
            contentChild.setAutoLinkMask(0);
            contentChild.setMaxLines(3);
            bindText(holder.getRootView(), holder, content, adapter, message);
        } else if (content.getReferenceContent() instanceof HQVoiceMessage) {
            AutoLinkTextView contentChild = holder.getView(
                    R.id.rc_msg_tv_reference_content
            );
            contentChild.setMaxLines(1);
            bindVoice(content, holder, isSendMessage);
            needAdjustWidth = true;
        } else if (content.getReferenceContent() instanceof MeetingInviteMessage) {
            AutoLinkTextView contentChild = holder.getView(
                    R.id.rc_msg_tv_reference_content
            );
            contentChild.setMaxLines(1);
            bindMeetingInvite(content, holder, isSendMessage);
            needAdjustWidth = true;
        } else if (content.getReferenceContent() instanceof RichContentMessage) {
            AutoLinkTextView contentChild = holder.getView(
                    R.id.rc_msg_tv_reference_content
            );
            contentChild.setMaxLines(3);
            bindRichContent(holder.getRootView(), holder, content);
        }
        // Runs after the branch because adjustWidth measures whatever text the name and content
        // views hold at this point.
        adjustWidth(holder, needAdjustWidth);
    }

    /**
     * Shows a quoted link card as the rc_reference_link label, a space and the card title, all in
     * the link colour. Null content or null quoted content returns without touching the view, so a
     * recycled holder keeps its earlier text.
     */
    public final void bindRichContent(
            View group, ViewHolder holder, ReferenceMessage content
    ) {
        if (content == null || content.getReferenceContent() == null) {
            return;
        }
        // The cast holds because bindClusterContent only calls this method when the quoted content
        // is a RichContentMessage.
        RichContentMessage richContentMessage = (RichContentMessage) content
                .getReferenceContent();
        String fullContent = group.getContext().getString(
                R.string.rc_reference_link
        ) + " " + richContentMessage.getTitle();
        SpannableStringBuilder spb = new SpannableStringBuilder(fullContent);
        // The span runs from 0 to the full length, so the label and the title are both coloured;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncoloured.
        spb.setSpan(
                new ForegroundColorSpan(
                        group.getContext().getResources().getColor(
                                R.color.rc_reference_text_link_color
                        )
                ), 0, fullContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        setTextDelayed(
                group, holder.getView(R.id.rc_msg_tv_reference_content), spb
        );
    }

    /**
     * Width is the largest of the name width, the content width (plus 18dp when needAdjust is set)
     * and getTranslateWidth, capped at 246dp, then padded by 28dp. At density 2 with a 120px name,
     * 200px content, needAdjust set and a default width of 0, the content becomes 200+36=236,
     * which is below the 492px cap, so the width is 236+56=292; a 600px result would instead
     * become 492+56=548.
     */
    public final void adjustWidth(ViewHolder holder, boolean needAdjust) {
        TextView tvReferenceName = holder.getView(R.id.rc_msg_tv_reference_name);
        TextView tvReferenceContent = holder.getView(R.id.rc_msg_tv_reference_content);
        int maxWidth = DensityUtils.dp2px(246.0F);
        String title = tvReferenceName.getText().toString();
        // measureText measures the whole string on one line, so a long three-line quote measures
        // as its full length and reaches the cap.
        int titleWidth = (int) tvReferenceName.getPaint().measureText(title);
        String content = tvReferenceContent.getText().toString();
        int contentWidth = (int) tvReferenceContent.getPaint().measureText(content);
        if (needAdjust) {
            contentWidth += DensityUtils.dp2px(18.0F);
        }
        int defaultWidth = getTranslateWidth(holder);
        int width = Math.max(Math.max(titleWidth, contentWidth), defaultWidth);

        // Any width at or above the cap is clamped to the cap before padding, so the padded width
        // never exceeds 246dp+28dp.
        if (width >= maxWidth) {
            width = maxWidth + DensityUtils.dp2px(28.0F);
        } else {
            width += DensityUtils.dp2px(28.0F);
        }
        updateContentWidth(holder, width);
    }

    /**
     * Resolves the quoted message's id from the reference, asks jumpToReferMessage to move the
     * list to it, and then reports the click to the Sensors Data tracker with the tapped view.
     */
    @SensorsDataInstrumented
    public final void openReferencedMessage(
            BaseAdapter adapter, ReferenceMessage referenceMessage, UiMessage message,
            View v
    ) {
        String referencedMessageId = MessageContentDisplayUtils.getReferenceMessageId2(
                referenceMessage
        );
        jumpToReferMessage(adapter, referencedMessageId, message);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Here the quoted content is itself a ReferenceMessage. Its edit-send text is shown with
     * mention spans applied by MentionHelper to the builder, and a tap on the content line opens
     * the quoted message. Null input returns before any listener is set, so the line stays
     * non-clickable after bindClusterContent's reset.
     */
    public final void bindText(
            View v, ViewHolder holder, ReferenceMessage referenceMessage,
            BaseAdapter<UiMessage> adapter, UiMessage uiMessage
    ) {
        if (referenceMessage == null || referenceMessage.getReferenceContent() == null) {
            return;
        }
        ReferenceMessage textMessage = (ReferenceMessage) referenceMessage
                .getReferenceContent();
        SpannableStringBuilder spb = new SpannableStringBuilder(
                textMessage.getEditSendText()
        );
        // The builder is passed in along with the raw text, so the mention spans are added to the
        // same spb that is then displayed.
        MentionHelper.getInstance().applyMentions(
                holder.getContext(), textMessage, textMessage.getEditSendText(), spb
        );
        TextView contentTextView = holder.getView(R.id.rc_msg_tv_reference_content);
        setTextDelayed(v, contentTextView, spb);
        // This is the only handler that bindClusterContent's reset clears on the next bind of the
        // holder.
        holder.setOnClickListener(
                R.id.rc_msg_tv_reference_content,
                v1 -> openReferencedMessage(
                        adapter, referenceMessage, uiMessage, v1
                )
        );
    }

    /**
     * Builds the voice summary as the voice label, a space and the formatted duration. getDuration
     * is treated as seconds and multiplied by 1000L into a long millisecond value, so 75 becomes
     * 75000 before formatting. buildSummary then adds the voice emoji styling for the given
     * direction.
     */
    public final void bindVoice(
            ReferenceMessage referenceMessage, ViewHolder holder,
            boolean isSend
    ) {
        HQVoiceMessage voiceMessage = (HQVoiceMessage) referenceMessage
                .getReferenceContent();
        String summary = ResourceUtils.getString(
                R.string.rc_message_content_voice
        ) + " " + TimeFormatUtils.formatMinutesSeconds(voiceMessage.getDuration() * 1000L);
        holder.setCharSequence(
                R.id.rc_msg_tv_reference_content,
                ConversationSummaryUtils.buildSummary(
                        holder.getContext(), ConversationSummaryUtils.EmojiType.EMOJI_VOICE,
                        summary, isSend
                )
        );
    }

    /**
     * Builds the invite summary as the meeting-invitation label, a space and the invite subject,
     * and styles it with the meeting-invite emoji type for the message direction.
     */
    public final void bindMeetingInvite(
            ReferenceMessage referenceMessage, ViewHolder holder,
            boolean isSend
    ) {
        MeetingInviteMessage pollMessage = (MeetingInviteMessage) referenceMessage
                .getReferenceContent();
        String summary = ResourceUtils.getString(
                R.string.meeting_invitation
        ) + " " + pollMessage.getSubject();
        holder.setCharSequence(
                R.id.rc_msg_tv_reference_content,
                ConversationSummaryUtils.buildSummary(
                        holder.getContext(),
                        ConversationSummaryUtils.EmojiType.EMOJI_MEETING_INVITE, summary,
                        isSend
                )
        );
    }

    /**
     * Builds the poll summary as the poll label, a space and the poll question, and styles it with
     * the poll emoji type for the message direction.
     */
    public final void bindPoll(
            ReferenceMessage referenceMessage, ViewHolder holder,
            boolean isSend
    ) {
        BeemPollMessage pollMessage = (BeemPollMessage) referenceMessage
                .getReferenceContent();
        String summary = ResourceUtils.getString(
                R.string.rc_conversation_summary_content_poll
        ) + " " + pollMessage.getQuestion();
        holder.setCharSequence(
                R.id.rc_msg_tv_reference_content,
                ConversationSummaryUtils.buildSummary(
                        holder.getContext(), ConversationSummaryUtils.EmojiType.EMOJI_POLL,
                        summary, isSend
                )
        );
    }
}
