/*
 * Renders a reply that quotes a video (SightMessage) with a comment line and a thumbnail. The
 * label defaults to the sight summary string and is replaced by the media comment text derived
 * from the quoted message's own extra JSON when that text is non-empty. The thumbnail comes from
 * the path of the quoted message's thumb URI, or else from its media URL.
 */
package com.qualatec.im.feature.reference;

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

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;
import io.rong.message.SightMessage;

import app.chat.util2.MessageUtils;

public class ReferenceVideoItem extends ReferenceMessageItemProvider {
    @Override
    public ViewHolder createViewHolder2(
            ViewGroup parent, int viewType
    ) {
        ViewHolder holder = super.createViewHolder2(
                parent, viewType
        );
        LinearLayout layoutContent = holder.getRootView().findViewById(
                R.id.fl_reference_content
        );
        LayoutInflater.from(layoutContent.getContext()).inflate(
                R.layout.kit_item_reference_video, layoutContent, true
        );
        return holder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        if (!super.checkContentSupport(content)) {
            return false;
        }
        ReferenceMessage referenceMessage = (ReferenceMessage) content;
        return referenceMessage.getReferenceContent() instanceof SightMessage;
    }

    @Override
    public void bindClusterContent(
            ViewHolder holder, View group, ReferenceMessage content,
            UiMessage message, int position, BaseAdapter<UiMessage> adapter
    ) {
        super.bindClusterContent(holder, group, content, message, position, adapter);
        // There is no type check here; the cast in bindVideo assumes that only SightMessage quotes
        // reach this method, which is what checkContentSupport accepts.
        bindVideo(holder, content, message, adapter);
    }

    public final void bindVideo(
            ViewHolder holder, ReferenceMessage referenceMessage,
            UiMessage message, BaseAdapter<UiMessage> adapter
    ) {
        if (referenceMessage == null || referenceMessage.getReferenceContent() == null) {
            return;
        }
        SightMessage referenceContent = (SightMessage) referenceMessage
                .getReferenceContent();
        boolean isMsgSelf = message.getMessage().getMessageDirection().equals(
                Message.MessageDirection.SEND
        );
        // This reads the quoted video's extra, not the extra of the outer message.
        ExtraModel extraModel = MessageExtraUtils.fromJson(
                referenceContent.getExtra()
        );
        String displayName = holder.getContext().getString(
                R.string.rc_conversation_summary_content_sight
        );
        // A null model or an empty comment keeps the default sight label.
        if (extraModel != null) {
            String sightContent = MessageUtils.getMediaCommentText(referenceContent, extraModel);
            if (!TextUtils.isEmpty(sightContent)) {
                displayName = sightContent;
            }
        }
        bindReferenceTextWithMedia(
                holder, R.id.tv_sight_comment, isMsgSelf,
                ConversationSummaryUtils.EmojiType.EMOJI_VIDEO, displayName, message,
                adapter
        );
        ImageView riv = holder.getView(R.id.riv_reference_video);
        String path = null;
        // A thumb URI with a path wins; only when it is missing or has no path is the media URL
        // used. When neither is present, loadImage is skipped and the view keeps its earlier
        // image.
        Uri uri = referenceContent.getThumbUri();
        if (uri != null && uri.getPath() != null) {
            path = uri.getPath();
        } else {
            if (referenceContent.getMediaUrl() != null) {
                path = referenceContent.getMediaUrl().toString();
            }
        }
        if (!TextUtils.isEmpty(path)) {
            loadImage(riv, path, false, -1);
        }
    }
}
