/*
 * Renders a quoted GIF inside a reference bubble: one text line with the GIF's caption or a
 * default summary, and a preview loaded through Glide. Unlike the contact provider, there is no
 * tag check, so each bindClusterContent call rebinds text and image. When no display URI can be
 * found, the preview is hidden. When the media is not stored locally, the download status is
 * logged before loading.
 */
package com.qualatec.im.feature.reference;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.util.MessageContentDisplayUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ReferenceMessage;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.chat.util2.MessageUtils;
import app.util5.DensityUtils;
import util.ResourceUtils;

/**
 * Referenced GIF message provider.
 * Shows the summary text of the referenced GIF and its preview with rounded corners on one side.
 */
public class ReferenceGifProvider extends ReferenceMessageItemProvider {

    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder holder = super.createViewHolder2(parent, viewType);
        LinearLayout container = holder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater.from(container.getContext()).inflate(
                R.layout.kit_item_reference_gif, container, true);
        return holder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        if (!super.checkContentSupport(content)) return false;
        // Only references whose quoted content is a GIF are accepted, which the cast in
        // bindGifContent depends on.
        return ((ReferenceMessage) content).getReferenceContent() instanceof GIFMessage;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View parent, ReferenceMessage data,
                            UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindClusterContent(holder, parent, data, uiMessage, position, adapter);
        bindGifContent(data, uiMessage, holder, adapter);
    }

    public final void bindGifContent(ReferenceMessage data, UiMessage uiMessage,
                                     ViewHolder holder, BaseAdapter<UiMessage> adapter) {
        // This cast relies on checkContentSupport having accepted only GIF references.
        GIFMessage gifMessage = (GIFMessage) data.getReferenceContent();
        boolean isSend = uiMessage.getMessage().getMessageDirection()
                .equals(Message.MessageDirection.SEND);

        // The default GIF summary is replaced only when the extra parses and yields a non-empty
        // comment; a null extra or an empty comment keeps the default text.
        ExtraModel extraModel = MessageExtraUtils.fromJson(gifMessage.getExtra());
        String summary = holder.getContext().getString(R.string.rc_conversation_summary_content_GIF);
        if (extraModel != null) {
            String comment = MessageUtils.getMediaCommentText(gifMessage, extraModel);
            if (!TextUtils.isEmpty(comment)) {
                summary = comment;
            }
        }
        bindReferenceTextWithMedia(holder, R.id.tv_gif_comment, isSend,
                ConversationSummaryUtils.EmojiType.EMOJI_GIF, summary, uiMessage, adapter);

        ImageView gifImageView = holder.getView(R.id.riv_reference_gif);
        Object displayUri = MessageContentDisplayUtils.getMediaDisplayUri(
                holder.getContext(), uiMessage.getMessage(), gifMessage);

        // The early return skips Glide entirely; the view is made visible again on the other path
        // because a recycled holder may still be GONE from an earlier row.
        if (displayUri == null) {
            gifImageView.setVisibility(View.GONE);
            return;
        }
        gifImageView.setVisibility(View.VISIBLE);

        // This only logs; the load below goes ahead whether or not the media is local.
        if (!MessageContentDisplayUtils.hasLocalMedia(holder.getContext(), uiMessage.getMessage(), gifMessage)) {
            logDownloadStatus(data);
        }

        // The 8 dp radius rounds the right side in left-to-right layouts and the left side in
        // right-to-left ones.
        CornerTransform corner = new CornerTransform(DensityUtils.dpToPx(8.0f), 0,
                ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT);

        // CenterCrop runs before the corner transform, so the corners are cut on the cropped
        // frame.
        Glide.with(gifImageView)
                .load(displayUri)
                .transform(new CenterCrop(), corner)
                .into(gifImageView);
    }
}
