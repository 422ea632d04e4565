/*
 * Renders a quoted file in a reply bubble, for both FileMessage and BeemShareFileMessage content.
 * bindFileContent builds the file line and parses the message's extra JSON to look for a local
 * preview path. It then either shows that image beside the name or hides the image slot. Taps on
 * the name are replayed on the reference container, and long-presses on the item view.
 */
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
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ReferenceMessage;

import app.util5.DensityUtils;
import util.ResourceUtils;

public class FileReferenceProvider extends ReferenceMessageItemProvider {

    @Override
    public boolean isSupportedContent(MessageContent content) {
        if (super.isSupportedContent(content)) {
            ReferenceMessage referenceMessage = (ReferenceMessage) content;
            return referenceMessage.getReferenceContent() instanceof FileMessage || referenceMessage.getReferenceContent() instanceof BeemShareFileMessage;
        }
        return false;
    }

    @Override
    public ViewHolder createContentViewHolder(ViewGroup viewGroup, int i) {
        ViewHolder holder = super.createContentViewHolder(viewGroup, i);
        LinearLayout referenceContent = holder.getRootView().findViewById(R.id.fl_reference_content);
        LayoutInflater.from(referenceContent.getContext()).inflate(R.layout.kit_item_reference_file, referenceContent, true);
        return holder;
    }

    @Override
    public void bindContent(ViewHolder holder, View itemView, ReferenceMessage data, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {
        super.bindContent(holder, itemView, data, uiMessage, position, adapter);
        bindFileContent(holder.getRootView(), itemView, holder, data, uiMessage);
    }

    private void bindFileContent(View view, View itemView, ViewHolder viewHolder, ReferenceMessage message, UiMessage uiMessage) {
        if (message == null || message.getReferenceContent() == null) return;

        // The prefix alone is the fallback text when the content is neither handled type.
        String content = view.getContext().getString(R.string.rc_search_file_prefix);
        ExtraModel extra = null;
        if (message.getReferenceContent() instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message.getReferenceContent();
            // Each branch parses its own extra JSON, and the result picks the preview image
            // further down.
            extra = MessageExtraUtils.fromJson(fileMessage.getExtra());
            // For FileMessage, an empty or null name is formatted as an empty string.
            content = String.format(
                    view.getContext().getString(R.string.rc_conversation_summary_content_file),
                    TextUtils.isEmpty(fileMessage.getName()) ? "" : fileMessage.getName()
            );
        } else if (message.getReferenceContent() instanceof BeemShareFileMessage) {
            BeemShareFileMessage fileMessage = (BeemShareFileMessage) message.getReferenceContent();
            String name = fileMessage.getName();
            extra = MessageExtraUtils.fromJson(fileMessage.getExtra());
            // For shared files, the text is the prefix, a space and the name, or the original name
            // when the name is empty. For example, prefix P with an empty name and original
            // "a.pdf" gives "P a.pdf".
            content = content + " " + (TextUtils.isEmpty(name) ? fileMessage.getOriginalName() : name);
        }
        boolean isSendType = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        String localImagePath = "";
        // A local image URL wins over a PDF bitmap path. With a null extra or neither path set,
        // localImagePath stays empty and no preview is shown.
        if (extra != null) {
            if (!TextUtils.isEmpty(extra.getLocalImageUrl())) {
                localImagePath = extra.getLocalImageUrl();
            } else if (!TextUtils.isEmpty(extra.getPdfBitmapPath())) {
                localImagePath = extra.getPdfBitmapPath();
            }
        }
        if (!TextUtils.isEmpty(localImagePath)) {
            viewHolder.setVisibleOrGone(R.id.riv_reference_img, true);
            ImageView imageView = viewHolder.getView(R.id.riv_reference_img);
            // Corners are rounded by 8dp on the left side in right-to-left layouts and on the
            // right side otherwise.
            Glide.with(imageView)
                    .load(localImagePath)
                    .transform(new CornerTransform(DensityUtils.dp2px(8.0F), 0, ResourceUtils.isRtl() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
                    .into(imageView);
            // The with-image variant is used here, while the else branch uses the plain name
            // binding.
            bindReferenceNameWithImage(viewHolder, R.id.rc_msg_tv_reference_file_name, isSendType, ConversationSummaryUtils.EmojiType.EMOJI_FILE, content);

        } else {
            // Hiding the slot here matters because holders are reused and an earlier binding may
            // have shown a preview.
            viewHolder.setVisibleOrGone(R.id.riv_reference_img, false);
            bindReferenceName(viewHolder, R.id.rc_msg_tv_reference_file_name, isSendType, ConversationSummaryUtils.EmojiType.EMOJI_FILE, content);
        }

        // A tap on the name is replayed on the reference container and then tracked, while a
        // long-press goes to the item view, so the name behaves like the rest of the reference
        // area.
        viewHolder.setOnClickListener(R.id.rc_msg_tv_reference_file_name, view1 -> {
            if (viewHolder != null && viewHolder.getView(R.id.fl_reference_content) != null) {
                viewHolder.getView(R.id.fl_reference_content).performClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        viewHolder.setOnLongClickListener2(R.id.rc_msg_tv_reference_file_name, view1 -> itemView.performLongClick());
    }
}
