/*
 * Renders a reply that quotes a sticker. The provider inflates the sticker layout into the base
 * container and accepts only StickerMessage quotes. On bind it shows the fixed sticker summary
 * label with the sticker emoji styling, then loads the sticker into a rounded frame. The image
 * source is the local file when that file exists on disk, and otherwise the remote URI.
 */
package com.qualatec.im.feature.reference;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.im.widget.DynamicRoundFrameLayout;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.StickerMessage;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

import java.io.File;

import app.util5.DensityUtils;
import app.util5.MediaUtils;
import util.ResourceUtils;

public class ReferenceStickerItem extends ReferenceMessageItemProvider {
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
                R.layout.kit_item_reference_sticker, layoutContent, true
        );
        return holder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        if (!super.checkContentSupport(content)) {
            return false;
        }
        ReferenceMessage referenceMessage = (ReferenceMessage) content;
        return referenceMessage.getReferenceContent() instanceof StickerMessage;
    }

    @Override
    public void bindClusterContent(
            ViewHolder holder, View group, ReferenceMessage content,
            UiMessage message, int position, BaseAdapter<UiMessage> adapter
    ) {
        super.bindClusterContent(holder, group, content, message, position, adapter);
        // A non-sticker quote gets only the base binding.
        if (content.getReferenceContent() instanceof StickerMessage) {
            boolean isMsgSelf = message.getMessage().getMessageDirection().equals(
                    Message.MessageDirection.SEND
            );
            bindReferenceTextWithMedia(
                    holder, R.id.tv_sticker_comment, isMsgSelf,
                    ConversationSummaryUtils.EmojiType.EMOJI_STICKER,
                    holder.getContext().getString(
                            R.string.rc_conversation_summary_content_sticker
                    ), message, adapter
            );
            bindSticker(content, holder);
        }
    }

    /**
     * Chooses the sticker URL and rounds the frame. A local URI is converted with
     * MediaUtils.uriToPath, but if no file exists at its path the remote URI string is used
     * instead. A null local URI goes straight to the remote URI.
     */
    public final void bindSticker(
            ReferenceMessage referenceMessage, ViewHolder holder
    ) {
        StickerMessage referenceContent = (StickerMessage) referenceMessage
                .getReferenceContent();
        String finalUrl;
        DynamicRoundFrameLayout rivReferenceImg = holder.getView(R.id.riv_reference_img);
        Uri localUri = referenceContent.getLocalUri();
        if (localUri != null) {
            File file = new File(localUri.getPath());
            finalUrl = MediaUtils.uriToPath(holder.getContext(), localUri);
            // The existence check uses the URI's raw path, while the displayed value comes from
            // uriToPath.
            if (!file.exists()) {
                finalUrl = referenceContent.getRemoteUri().toString();
            }
        } else {
            finalUrl = referenceContent.getRemoteUri().toString();
        }
        // Under right-to-left layout the 8dp radius goes to the other pair of setCornerRadii
        // arguments, so the rounded side mirrors with the layout direction.
        int sideRadius = DensityUtils.dp2px(8.0F);
        if (ResourceUtils.isRtl()) {
            rivReferenceImg.setCornerRadii(sideRadius, 0, sideRadius, 0);
        } else {
            rivReferenceImg.setCornerRadii(0, sideRadius, 0, sideRadius);
        }
        // An empty URL skips loading, so the frame keeps whatever sticker it showed before.
        if (!TextUtils.isEmpty(finalUrl)) {
            rivReferenceImg.setStickerUri(finalUrl);
        }
    }
}
