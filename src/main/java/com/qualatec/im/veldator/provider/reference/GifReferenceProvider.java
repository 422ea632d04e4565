package com.qualatec.im.veldator.provider.reference;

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
import com.qualatec.protocol.im.MessageContentConvert;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.markdown.MarkdownRenderer;
import app.util5.DensityUtils;
import util.ResourceUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.ReferenceMessage;

/**
 * Provider for rendering GifMessage references within a ReferenceMessage.
 * <p>
 * This class is responsible for displaying GIF messages that are
 * part of a ReferenceMessage. It loads the GIF image and also displays
 * any comment associated with the GIF.
 */
public class GifReferenceProvider extends ReferenceMessageItemProvider {

    /**
     * The cast below relies on the superclass check passing only for ReferenceMessage content. A
     * reference whose content is null fails instanceof, so this provider does not claim it.
     */
    @Override
    public boolean isSupportedContent(MessageContent content) {
        if (super.isSupportedContent(content)) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            return referenceMessage.getReferenceContent() instanceof GIFMessage;
        }
        return false;
    }

    /**
     * Creates the content ViewHolder for GifReference.
     * It inflates the GIF-specific layout into the container provided by ReferenceMessageItemProvider.
     *
     * @param group    The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ViewHolder createContentViewHolder(ViewGroup group, int viewType) {
        // The superclass builds the shared reference frame. Its layout must contain
        // fl_reference_content, because the GIF layout is inflated into that container.
        ViewHolder holder = super.createContentViewHolder(group, viewType);

        LinearLayout fl_reference_content = holder.getRootView().findViewById(R.id.fl_reference_content);
        // With attachToRoot set to true, the inflated GIF views are added straight into the
        // container, so the returned view is not needed.
        LayoutInflater.from(fl_reference_content.getContext()).inflate(R.layout.kit_item_reference_gif, fl_reference_content, true);
        return holder;
    }

    /**
     * Binds data to the Gif content views within the reference area.
     *
     * @param holder      The ViewHolder.
     * @param foldLayout  The item view.
     * @param uiMessage   The ReferenceMessage data.
     * @param model       The UiMessage holding the message.
     * @param position    The position of the item.
     * @param listener    The adapter.
     */
    @Override
    public void bindContent(ViewHolder holder, View foldLayout, ReferenceMessage uiMessage, UiMessage model, int position, BaseAdapter<UiMessage> listener) {
        super.bindContent(holder, foldLayout, uiMessage, model, position, listener);
        showGifReference(uiMessage, model, holder, listener);
    }

    private void showGifReference(ReferenceMessage uiMessage, UiMessage model, ViewHolder holder, BaseAdapter<UiMessage> listener) {
        // This cast is valid only because isSupportedContent accepted this item for holding a
        // GIFMessage.
        GIFMessage msg = (GIFMessage) uiMessage.getReferenceContent();
        boolean isSend = model.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        String comment = null;
        // The result is used without a null check, so the extra must always deserialize to a
        // model.
        ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(msg.getExtra());
        if (extraModel.hasComment()) {
            String mediaComment = extraModel.getMediaCommentInfo();
            mediaComment = MessageContentConvert.convertMessageContent(mediaComment, msg.getMentionedInfo(), msg.getExtra());
            comment = MarkdownRenderer.INSTANCE.renderToString(mediaComment, extraModel.getMdVer());
        } else {
            // When there is no comment, the localized GIF summary is shown, so the label is never
            // left empty.
            comment = holder.getContext().getString(R.string.rc_conversation_summary_content_GIF);
        }
        // The label is bound before the uri check, so it stays filled even when the image is
        // hidden.
        bindReferenceNameWithImage(holder, R.id.tv_gif_comment, isSend, ConversationSummaryUtils.EmojiType.EMOJI_GIF, comment);
        ImageView imageView = holder.getView(R.id.riv_reference_gif);

        Object uri = MessageContentDisplayUtils.getMediaDisplayUri(holder.getContext(), model.getMessage(), msg);
        // With no displayable uri, the image is hidden and the method returns early, which skips
        // both the download check and the Glide load. Recycled holders need the VISIBLE reset in
        // the else branch.
        if (uri == null) {
            imageView.setVisibility(View.GONE);
            return;
        } else {
            imageView.setVisibility(View.VISIBLE);
        }

        // The download check runs only when no local copy exists. The load below still runs with
        // whatever uri was resolved.
        if (!MessageContentDisplayUtils.hasLocalMedia(holder.getContext(), model.getMessage(), msg)) {
            checkOriginalMessageDownloaded(listener, uiMessage, model);
        }
        // The image is center-cropped, then given 8dp corners. The corner side is LEFT in RTL
        // layouts and RIGHT otherwise, so it follows the layout direction.
        Glide.with(imageView).load(uri)
            .transform(new CenterCrop(),
                new CornerTransform(DensityUtils.dp(8.0F), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
            .into(imageView);
    }
}
