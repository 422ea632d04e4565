/*
 * Renders a quoted docs file inside a reference bubble, for reference messages whose quoted
 * content is a BeemDocsFileMessage. The file layout is inflated into the shared reference
 * container, and each bind sets a formatted file summary with the preview image hidden. Taps on
 * the file name are passed on to the reference container's click, and long presses to the item
 * view's long click, so the name acts like the rest of the bubble.
 */
package com.qualatec.im.feature.reference;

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
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ReferenceMessage;

public class DocsFileReferenceBinder extends ReferenceMessageItemProvider {

    /**
     * Inflates the same kit_item_reference_file layout that FileReferenceBinder uses, so both
     * share the file name and preview image ids.
     */
    @Override
    public ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        ViewHolder holder = super.createViewHolder2(parent, viewType);
        View view = holder.getRootView();
        LinearLayout container = view.findViewById(R.id.fl_reference_content);
        LayoutInflater.from(container.getContext()).inflate(R.layout.kit_item_reference_file, container, true);
        return holder;
    }

    /**
     * A null model or null quoted content returns before any view change, leaving whatever the
     * holder showed before. The text starts as the file search prefix; a BeemDocsFileMessage
     * replaces it with the docs summary format filled with its name (null becomes "") and the
     * fixed "Lumo", so the bare prefix only shows for content that checkContentSupport would
     * reject.
     */
    public final void bindDocsFileReference(View rootView, View itemView, final ViewHolder holder, ReferenceMessage model, UiMessage uiMessage
            , BaseAdapter<UiMessage> adapter) {
        if (model == null || model.getReferenceContent() == null) {
            return;
        }
        String fileNameTips = rootView.getContext().getString(R.string.rc_search_file_prefix);

        String fileName;
        if (model.getReferenceContent() instanceof BeemDocsFileMessage) {
            BeemDocsFileMessage rc = (BeemDocsFileMessage) model.getReferenceContent();
            fileName = rc.getName() == null ? "" : rc.getName();
            fileNameTips = String.format(rootView.getContext().getString(R.string.rc_conversation_summary_content_docs), fileName, "Lumo");
        }
        boolean send = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        // Hidden on every bind, because this binder never loads a preview image.
        holder.setVisibleOrGone(R.id.riv_reference_img, false);

        bindReferenceText(holder, R.id.rc_msg_tv_reference_file_name,
                send, ConversationSummaryUtils.EmojiType.EMOJI_FILE,
                fileNameTips, uiMessage,
                adapter);

        // itemView here is the view passed into bindClusterContent, which receives the long
        // presses below.
        holder.setOnClickListener(R.id.rc_msg_tv_reference_file_name, v -> {
            onFileClick(holder, v);
        });

        holder.setOnLongClickListener2(R.id.rc_msg_tv_reference_file_name, v -> {
            return onFileLongClick(itemView, v);
        });

    }

    /**
     * Returns the item view's performLongClick result, which tells the framework whether the long
     * press was consumed.
     */
    public static boolean onFileLongClick(View itemView, View v) {

        return itemView.performLongClick();
    }

    /**
     * A null holder or missing container skips the forwarded click, but the click on v is still
     * reported to the Sensors tracker.
     */
    @SensorsDataInstrumented
    public static void onFileClick(ViewHolder holder, View v) {
        if (holder != null){
            if (holder.getView(R.id.fl_reference_content) != null) {
                holder.getView(R.id.fl_reference_content).performClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Accepts only content that the superclass accepts and whose quoted content is a
     * BeemDocsFileMessage.
     */
    @Override
    public boolean checkContentSupport(MessageContent data) {
        boolean summaryType = super.checkContentSupport(data);
        if (!summaryType) {
            return false;
        }
        ReferenceMessage model = (ReferenceMessage) data;
        boolean isTextMsg = false;
        Object originObject = model.getReferenceContent();
        if (originObject instanceof BeemDocsFileMessage) {
            isTextMsg = true;
        }
        return summaryType && isTextMsg;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View view, ReferenceMessage model, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {

        // The superclass part runs first; the file text and listeners are then rebound on every
        // call, with no same-message check.
        super.bindClusterContent(holder, view, model, uiMessage, position, adapter);
        View rootView = holder.getRootView();

        bindDocsFileReference(rootView, view, holder, model, uiMessage, adapter);

    }
}
