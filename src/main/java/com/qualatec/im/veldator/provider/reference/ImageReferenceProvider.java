package com.qualatec.im.veldator.provider.reference;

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

import app.chat.util2.MessageUtils;
import app.markdown.MarkdownRenderer;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;

/**
 * Provider for rendering ImageMessage references within a ReferenceMessage.
 * This class is responsible for displaying ImageMessage types that are
 * part of a ReferenceMessage. It handles loading the image from a local path,
 * thumbnail, or a URL, and displays any comment associated with the image.
 */
public class ImageReferenceProvider extends ReferenceMessageItemProvider {

    /**
     * The cast below relies on the superclass check passing only for ReferenceMessage content.
     */
    @Override
    public boolean isSupportedContent(MessageContent content) {
        if (super.isSupportedContent(content)) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            return referenceMessage.getReferenceContent() instanceof ImageMessage;
        }
        return false;
    }

    /**
     * Creates the content ViewHolder for ImageReference.
     * It inflates the image-specific layout into the container provided by ReferenceMessageItemProvider.
     *
     * @param viewGroup The parent ViewGroup.
     * @param viewType  The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ViewHolder createContentViewHolder(ViewGroup viewGroup, int viewType) {
        ViewHolder holder = super.createContentViewHolder(viewGroup, viewType);
        LinearLayout fl_reference_content = holder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater.from(fl_reference_content.getContext()).inflate(R.layout.kit_item_reference_image, fl_reference_content, true);
        return holder;
    }

    /**
     * Binds data to the Image content views within the reference area.
     */
    @Override
    public void bindContent(ViewHolder holder, View foldLayout, ReferenceMessage uiMessage, UiMessage model, int position, BaseAdapter<UiMessage> listener) {
        super.bindContent(holder, foldLayout, uiMessage, model, position, listener);
        // This guards the cast in showImageReference, so a mismatched reference leaves only the
        // superclass binding.
        if (uiMessage.getReferenceContent() instanceof ImageMessage) {
            showImageReference(listener, holder, uiMessage, model);
        }
    }

    private void showImageReference(BaseAdapter<UiMessage> adapter, ViewHolder holder, ReferenceMessage uiMessage, UiMessage model) {
        // For a null message or missing reference content, the method returns without touching the
        // image or comment views.
        if (uiMessage == null || uiMessage.getReferenceContent() == null) {
            return;
        }
        ImageMessage imageMessage = (ImageMessage) uiMessage.getReferenceContent();

        boolean isSend = model.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // fromJson may yield null, and the check below treats null the same as having no comment.
        ExtraModel extraModel = MessageExtraUtils.fromJson(imageMessage.getExtra());
        String comment = null;
        if (extraModel != null && extraModel.hasComment()) {
            comment = MessageUtils.getMediaCommentText(imageMessage, extraModel);
            comment = MarkdownRenderer.INSTANCE.renderToString(comment, extraModel.getMdVer());
        } else {
            // When there is no comment, the localized image summary is shown instead.
            comment = holder.getContext().getString(R.string.rc_conversation_summary_content_image);
        }

        bindReferenceNameWithImage(holder, R.id.tv_image_comment, isSend, ConversationSummaryUtils.EmojiType.EMOJI_PHOTO, comment);

        ImageView imageView = holder.getView(R.id.riv_reference_img);
        Object uri = null;
        // Sources are tried in order: local path, then thumbnail, then media URL. If all three are
        // null, uri stays null when passed to loadImage.
        if (imageMessage.getLocalPath() != null) {
            uri = imageMessage.getLocalPath();
        } else if (imageMessage.getThumUri() != null){
            uri = imageMessage.getThumUri();
            boolean isNeedCheck = true;
            // The outer message's extra may record a local path for the referenced original. When
            // that path is present it replaces the thumbnail, and no download check is needed.
            if (!TextUtils.isEmpty(model.getMessage().getExtra())) {
                ExtraModel extraModel2 = MessageExtraUtils.fromJson(model.getMessage().getExtra());
                if (extraModel2 != null && !TextUtils.isEmpty(extraModel2.getMediaReferenceOriginMsgLocalPath())) {
                    uri = extraModel2.getMediaReferenceOriginMsgLocalPath();
                    isNeedCheck = false;
                }
            }
            // The download check runs only when the thumbnail is used and no local original is
            // known.
            if (isNeedCheck) {
                checkOriginalMessageDownloaded(adapter, uiMessage, model);
            }
        } else if (imageMessage.getMediaUrl() != null) {
            uri = imageMessage.getMediaUrl();
        }
        loadImage(imageView, uri, false, -1);
    }
}
