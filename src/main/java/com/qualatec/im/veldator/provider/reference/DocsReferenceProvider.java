/*
 * Renders a quoted cloud-document message in a reply bubble as one file-name line with a file
 * emoji and no preview image. createContentViewHolder inflates the file layout into the reference
 * slot, and bindContent fills it through bindDocsContent. That method also forwards taps on the
 * name to the reference container and long-presses to the item view.
 */
package com.qualatec.im.veldator.provider.reference;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.qualatec.im.conversation.R;
import com.qualatec.im.util.ConversationSummaryUtils;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.protocol.im.message.docs.BeemDocsFileMessage;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

public class DocsReferenceProvider extends ReferenceMessageItemProvider {

    @Override
    public boolean isSupportedContent(MessageContent content) {
        return super.isSupportedContent(content) && ((ReferenceMessage) content).getReferenceContent() instanceof BeemDocsFileMessage;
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
        bindDocsContent(holder.getRootView(), itemView, holder, data, uiMessage);
    }

    public final void bindDocsContent(View view, View itemView, ViewHolder viewHolder, ReferenceMessage message, UiMessage uiMessage) {
        if (message == null || message.getReferenceContent() == null) return;

        // Starts from the plain file prefix. This stays the text when the quoted content is not a
        // BeemDocsFileMessage, since this public method can be called without isSupportedContent
        // having matched.
        String content = view.getContext().getString(R.string.rc_search_file_prefix);
        if (message.getReferenceContent() instanceof BeemDocsFileMessage) {
            BeemDocsFileMessage fileMessage = (BeemDocsFileMessage) message.getReferenceContent();
            // A null document name becomes empty, so the format shows only the template text. The
            // second format argument is a fixed string.
            String name = fileMessage.getName() == null ? "" : fileMessage.getName();
            content = String.format(
                    view.getContext().getString(R.string.rc_conversation_summary_content_docs),
                    name,
                    "Nimbo"
            );
        }
        boolean isSendType = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        // The image view is always hidden, which also clears any preview a reused holder showed
        // for a file with an image.
        viewHolder.setVisibleOrGone(R.id.riv_reference_img, false);
        bindReferenceName(viewHolder, R.id.rc_msg_tv_reference_file_name, isSendType, ConversationSummaryUtils.EmojiType.EMOJI_FILE, content);
        // A tap on the name replays the click on fl_reference_content, so the name responds as the
        // container's own click handler does, and the click is then reported for analytics.
        viewHolder.setOnClickListener(R.id.rc_msg_tv_reference_file_name, view1 -> {
            if (viewHolder != null && viewHolder.getView(R.id.fl_reference_content) != null) {
                viewHolder.getView(R.id.fl_reference_content).performClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        viewHolder.setOnLongClickListener2(R.id.rc_msg_tv_reference_file_name, view1 -> itemView.performLongClick());
    }
}
