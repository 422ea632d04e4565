/*
 * Renders a quoted image: a caption line, then a thumbnail chosen in this order: an inline base64
 * thumbnail, the local path, the thumbnail URI (or a local copy of the origin named in the outer
 * message's extra), and then the media URL. The plain tag on the item view marks a UiMessage whose
 * base64 thumbnail is already shown. bindImageContent returns early for that same instance, and
 * every other path clears the tag, so those paths reload on each bind.
 */
package com.qualatec.im.feature.reference;

import android.text.TextUtils;
import android.util.Base64;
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
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;

import app.chat.util2.MessageUtils;

/**
 * Referenced image message provider.
 */
public class ReferenceImageProvider extends ReferenceMessageItemProvider {
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.createViewHolder2(parent, viewType);
        LinearLayout linearLayout = viewHolder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater.from(linearLayout.getContext()).inflate(R.layout.kit_item_reference_image, linearLayout, true);
        return viewHolder;
    }

    @Override
    public boolean checkContentSupport(MessageContent content) {
        if (!super.checkContentSupport(content)) {
            return false;
        }
        // Only references whose quoted content is an image are accepted, which the cast in
        // bindImageContent depends on.
        return ((ReferenceMessage) content).getReferenceContent() instanceof ImageMessage;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View parent, ReferenceMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindClusterContent(holder, parent, data, uiMessage, position, adapter);
        //引用消息内容
        if (data.getReferenceContent() instanceof ImageMessage) {
            bindImageContent(adapter, holder, data, uiMessage);
        }
    }

    public final void bindImageContent(BaseAdapter<UiMessage> adapter, ViewHolder holder, ReferenceMessage data, UiMessage uiMessage) {
        // Reference equality with the tag skips rebinding a message whose base64 thumbnail was
        // already loaded into this holder.
        if (holder.itemView.getTag() == uiMessage) return;
        if (data == null) return;
        if (data.getReferenceContent() == null) return;

        ImageMessage source = (ImageMessage) data.getReferenceContent();
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        // The default image summary is replaced only when the extra parses and yields a non-empty
        // comment.
        ExtraModel extra = MessageExtraUtils.fromJson(source.getExtra());
        String summary = holder.getContext().getString(R.string.rc_conversation_summary_content_image);
        if (extra != null) {
            String comment = MessageUtils.getMediaCommentText(source, extra);
            if (!TextUtils.isEmpty(comment)) {
                summary = comment;
            }
        }

        bindReferenceTextWithMedia(holder, R.id.tv_image_comment, isSend,
                ConversationSummaryUtils.EmojiType.EMOJI_PHOTO, summary, uiMessage, adapter);
        ImageView mReferenceView = holder.getView(R.id.riv_reference_img);

        //缩略图是base64, 可以直接使用
        if (!TextUtils.isEmpty(source.getBase64())) {
            // The inline thumbnail is decoded to bytes and loaded as a bitmap, so no file or
            // network access is needed.
            byte[] data1 = Base64.decode(source.getBase64(), Base64.NO_WRAP);
            // The tag is set only on this path, which makes the identity check above skip the next
            // decode for the same message.
            holder.itemView.setTag(uiMessage);
            Glide.with(mReferenceView.getContext()).asBitmap()
                    .load(data1)
                    .into(mReferenceView);
            return;
        }

        Object data1;
        // A non-null local path wins even when a thumbnail URI or media URL is also set.
        if (source.getLocalPath() != null) {
            data1 = source.getLocalPath();
        } else if (source.getThumUri() != null) {
            data1 = source.getThumUri();
            boolean needsDownload = true;
            // The outer message's extra may name a local copy of the origin media; when it does,
            // that path replaces the thumbnail URI and no download status is logged.
            if (!TextUtils.isEmpty(uiMessage.getMessage().getExtra())) {
                ExtraModel originExtra = MessageExtraUtils.fromJson(uiMessage.getMessage().getExtra());
                if (originExtra != null && !TextUtils.isEmpty(originExtra.getMediaReferenceOriginMsgLocalPath())) {
                    data1 = originExtra.getMediaReferenceOriginMsgLocalPath();
                    needsDownload = false;
                }
            }
            if (needsDownload) {
                logDownloadStatus(data);
            }
        } else if (source.getMediaUrl() != null) {
            data1 = source.getMediaUrl();
        } else {
            data1 = null;
        }

        // Clearing the tag keeps a holder that earlier showed a base64 thumbnail from skipping
        // this new, non-base64 bind.
        holder.itemView.setTag(null);
        // data1 is null when the image has no local path, thumbnail URI or media URL; -1 is passed
        // as the resource argument.
        loadImage(mReferenceView, data1, false, -1);
    }
}
