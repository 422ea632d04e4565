/*
 * Renders a quoted sticker inside a reference message bubble. isSupportedContent accepts a
 * ReferenceMessage only when the quoted content is a StickerMessage. createContentViewHolder
 * inflates the sticker layout into the reference content container. bindContent runs the base
 * binding, then fills the quoted sender label and the sticker image, preferring a local copy and
 * falling back to the remote URI.
 */
package com.qualatec.im.veldator.provider.reference;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.util5.DensityUtils;
import app.util5.MediaUtils;
import util.ResourceUtils;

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

/**
 * 类描述：引用表情
 */
public class StickerReferenceProvider extends ReferenceMessageItemProvider {
  @Override
  public boolean isSupportedContent(MessageContent messageContent) {
    // The cast below runs only after the base check accepts the content.
    if (super.isSupportedContent(messageContent)) {
      ReferenceMessage referenceMessage = (ReferenceMessage) messageContent;
      return referenceMessage.getReferenceContent() instanceof StickerMessage;
    }
    return false;
  }

  @Override
  public ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
    ViewHolder viewHolder = super.createContentViewHolder(parent, viewType);
    LinearLayout actionContent = (LinearLayout) viewHolder.getRootView()
        .findViewById(R.id.fl_reference_content);
    // Attaching with true places the sticker views under fl_reference_content, inside the holder's
    // root view, so the id lookups in bindStickerImage find them.
    LayoutInflater.from(actionContent.getContext())
        .inflate(R.layout.kit_item_reference_sticker, actionContent, true);
    return viewHolder;
  }

  @Override
  public void bindContent(ViewHolder holder, View rootView, ReferenceMessage referenceMessage, UiMessage data, int position,
                       BaseAdapter<UiMessage> adapter) {
    super.bindContent(holder, rootView, referenceMessage, data, position, adapter);
    if (referenceMessage.getReferenceContent() instanceof StickerMessage) {
      // Direction SEND means the current user sent the quoting message; the flag goes to the label
      // binding together with the sticker summary text.
      boolean atSelf = data.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
      bindReferenceNameWithImage(holder, R.id.tv_sticker_comment, atSelf, ConversationSummaryUtils.EmojiType.EMOJI_STICKER
          , holder.getContext().getString(R.string.rc_conversation_summary_content_sticker));
      bindStickerImage(referenceMessage, holder);
    }
  }

  private void bindStickerImage(ReferenceMessage referenceMessage, ViewHolder holder) {
    StickerMessage stickerMessage = (StickerMessage) referenceMessage.getReferenceContent();
    DynamicRoundFrameLayout imageView = holder.getView(R.id.riv_reference_img);

    String imagePath = null;
    Uri imageUri = stickerMessage.getLocalUri();
    // A local URI is used only while its file still exists on disk; otherwise the remote URI
    // replaces the resolved path.
    if (imageUri != null) {
      File file = new File(imageUri.getPath());
      imagePath = MediaUtils.getRealPathFromUri(holder.getContext(), imageUri);
      if (!file.exists()) {
        imagePath = stickerMessage.getRemoteUri().toString();
      }
    } else {
      imagePath = stickerMessage.getRemoteUri().toString();
    }

    // The 8dp radius goes to alternating corner arguments, swapped for right-to-left layouts so
    // the rounded side mirrors with the layout.
    int radius = DensityUtils.dp2px(8);
    if (ResourceUtils.isRtlLayout()) {
      imageView.setCornerRadii(radius, 0, radius, 0);
    } else {
      imageView.setCornerRadii(0, radius, 0, radius);
    }

    // An empty path leaves whatever the view already showed, since no new sticker is set.
    if (!TextUtils.isEmpty(imagePath)) {
      imageView.setStickerUri(imagePath);
    }
  }


}
