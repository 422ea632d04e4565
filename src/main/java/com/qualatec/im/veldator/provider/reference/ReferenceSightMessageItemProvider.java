/*
 * Extends the reference row for quotes whose quoted content is a SightMessage. It accepts only
 * those quotes and, when a holder is created, adds the video layout inside the quoted block. After
 * the parent's binding it fills in the quoted caption and thumbnail. The caption step runs the
 * parent's width calculation through bindReferenceNameWithImage, so it must follow
 * super.bindContent, which measures the reply text first.
 */
package com.qualatec.im.veldator.provider.reference;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;

import app.markdown.MarkdownRenderer;

import app.chat.util2.MessageUtils;

public class ReferenceSightMessageItemProvider extends ReferenceMessageItemProvider {
    @Override
    public boolean isSupportedContent(MessageContent messageContent) {
        // The parent check runs first and short-circuits, so the cast only runs on a
        // ReferenceMessage.
        return super.isSupportedContent(messageContent)&& ((ReferenceMessage)messageContent).getReferenceContent() instanceof SightMessage;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.createContentViewHolder(parent, viewType);
        LinearLayout fl_reference_content = viewHolder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater inflater = LayoutInflater.from(fl_reference_content.getContext());
        // The video layout is added once per holder, and every later binding reuses those views.
        inflater.inflate(R.layout.kit_item_reference_video, fl_reference_content, true);
        return viewHolder;
    }

    @Override
    public void bindContent(ViewHolder holder, View parent, ReferenceMessage data, UiMessage message, int position, BaseAdapter<UiMessage> adapter) {
        super.bindContent(holder, parent, data, message, position, adapter);
        // Must run after the parent binding, since the width fields it relies on are written
        // there.
        bindSightReference(holder, data, message);
    }

    public final void bindSightReference(ViewHolder holder, ReferenceMessage content, UiMessage message) {
        if (content == null || content.getReferenceContent() == null) return;

        SightMessage sightMessage = (SightMessage) content.getReferenceContent();
        boolean isSender = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        ExtraModel extraModel = MessageExtraUtils.fromJson(sightMessage.getExtra());
        // Uses the generic video summary string unless the extra carries a comment, which is then
        // rendered with the extra's markdown version.
        String mdContent = holder.getContext().getString(R.string.rc_conversation_summary_content_sight);
        if (extraModel != null && extraModel.hasComment()) {
            String comment = MessageUtils.getMediaCommentText(sightMessage, extraModel);
            mdContent = MarkdownRenderer.INSTANCE.renderToString(comment, extraModel.getMdVer());
        }
        // hasImage is true here, so the narrower width dimensions apply and setContentWidth is
        // called for the quoted block.
        bindReferenceNameWithImage(holder, R.id.tv_sight_comment, isSender, ConversationSummaryUtils.EmojiType.EMOJI_VIDEO, mdContent);

        ImageView riv_reference_video = holder.getView(R.id.riv_reference_video);
        {
            String path = null;
            // Prefers the local thumbnail path, then the media URL. With neither, nothing is
            // loaded and the view is cleared.
            Uri uri = sightMessage.getThumbUri();
            if (uri != null && uri.getPath() != null) {
                path = uri.getPath();
            } else if (sightMessage.getMediaUrl() != null) {
                path = sightMessage.getMediaUrl().toString();
            }
            if (!TextUtils.isEmpty(path)) {
                // Loads without blur, and -1 skips the placeholder.
                loadImage(riv_reference_video, path, false, -1);
            } else {
                Glide.with(riv_reference_video).clear(riv_reference_video);
            }
        }
    }
}
