/*
 * Renders a quoted file inside a reference bubble, for either a Rong FileMessage or a
 * BeemShareFileMessage. Binding builds a summary text and reads the message's extra JSON for a
 * local preview path. When one exists, a thumbnail with rounded corners is shown beside text bound
 * in the media style; otherwise the image is hidden and plain reference text is used. Listeners on
 * the file name pass taps on to the reference container and long presses to the item view.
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
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.imkit.widget.adapter.BaseAdapter;
import com.qualatec.imkit.widget.adapter.ViewHolder;
import com.qualatec.kit.widget.CornerTransform;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.model.ExtraModel;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.DensityUtils;
import util.ResourceUtils;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ReferenceMessage;

public class FileReferenceBinder extends ReferenceMessageItemProvider {

    /**
     * Adds the file layout to the shared reference container; the ids used below come from that
     * layout.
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
     * A null model or null quoted content returns before any view is touched. The text starts as
     * the file search prefix: a FileMessage swaps it for the file summary format with its name or
     * "", and a BeemShareFileMessage appends a space and its name, falling back to the original
     * name when the name is empty, e.g. name "" and original "report.pdf" give "<prefix>
     * report.pdf".
     */
    private void bindFileReference(View rootView, View itemView, final ViewHolder holder, ReferenceMessage model, UiMessage uiMessage
            , BaseAdapter<UiMessage> adapter) {
        if (model == null || model.getReferenceContent() == null) {
            return;
        }
        String fileNameTips = rootView.getContext().getString(R.string.rc_search_file_prefix);

        String fileName = "";
        ExtraModel extraModel = null;
        if (model.getReferenceContent() instanceof FileMessage) {
            FileMessage rc = (FileMessage) model.getReferenceContent();
            fileName = rc.getName();
            // The extra JSON is parsed only to find a preview path; a null result leaves fileIcon
            // empty.
            extraModel = MessageExtraUtils.fromJson(rc.getExtra());

            fileNameTips = String.format(rootView.getContext().getString(R.string.rc_conversation_summary_content_file), TextUtils.isEmpty(fileName) ? "" : fileName);
        } else if (model.getReferenceContent() instanceof BeemShareFileMessage) {
            BeemShareFileMessage rc = (BeemShareFileMessage) model.getReferenceContent();
            fileName = rc.getName();
            extraModel = MessageExtraUtils.fromJson(rc.getExtra());
            fileNameTips = fileNameTips + " " + (TextUtils.isEmpty(fileName) ? rc.getOriginalName() : fileName);
        }
        boolean send = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        String fileIcon = "";
        // A local image URL wins over a PDF bitmap path; with both set, the local image is shown.
        if (extraModel != null) {
            if (!TextUtils.isEmpty(extraModel.getLocalImageUrl())) {
                fileIcon = extraModel.getLocalImageUrl();
            } else if (!TextUtils.isEmpty(extraModel.getPdfBitmapPath())) {
                fileIcon = extraModel.getPdfBitmapPath();
            }
        }

        if (!TextUtils.isEmpty(fileIcon)) {
            holder.setVisibleOrGone(R.id.riv_reference_img, true);
            ImageView imageView = holder.getView(R.id.riv_reference_img);
            // The thumbnail gets 8dp rounded corners on one side only: the left side in
            // right-to-left layouts and the right side otherwise.
            Glide.with(imageView)
                    .load(fileIcon)
                    .transform(new CornerTransform(DensityUtils.dpToPx(8.0F), 0, ResourceUtils.isRtlLayout() ? CornerTransform.CornerSide.LEFT : CornerTransform.CornerSide.RIGHT))
                    .into(imageView);

            // The media-style text binding is used only when a thumbnail is shown next to the
            // text.
            bindReferenceTextWithMedia(holder, R.id.rc_msg_tv_reference_file_name,
                    send, ConversationSummaryUtils.EmojiType.EMOJI_FILE,
                    fileNameTips, uiMessage,
                    adapter);
        } else {
            // Hidden explicitly so that a holder reused from a file with a preview does not keep
            // showing that thumbnail.
            holder.setVisibleOrGone(R.id.riv_reference_img, false);
            bindReferenceText(holder, R.id.rc_msg_tv_reference_file_name,
                    send, ConversationSummaryUtils.EmojiType.EMOJI_FILE,
                    fileNameTips, uiMessage,
                    adapter);
        }

        holder.setOnClickListener(R.id.rc_msg_tv_reference_file_name, v -> {
            onFileClick(holder, v);
        });

        holder.setOnLongClickListener2(R.id.rc_msg_tv_reference_file_name, v -> {
            return onFileLongClick(itemView, v);
        });

    }

    /**
     * Passes the long press to the whole item and returns whether it was consumed.
     */
    private static boolean onFileLongClick(View itemView, View v) {

        return itemView.performLongClick();
    }

    /**
     * The container's click is triggered only when both the holder and the container exist; the
     * Sensors tracking call runs either way.
     */
    @SensorsDataInstrumented
    private static void onFileClick(ViewHolder holder, View v) {
        if (holder != null){
            if (holder.getView(R.id.fl_reference_content) != null) {
                holder.getView(R.id.fl_reference_content).performClick();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Accepts only content that the superclass accepts and whose quoted content is a FileMessage
     * or a BeemShareFileMessage.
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
        if (originObject instanceof FileMessage || originObject instanceof BeemShareFileMessage) {
            isTextMsg = true;
        }
        return summaryType && isTextMsg;
    }

    @Override
    public void bindClusterContent(ViewHolder holder, View view, ReferenceMessage model, UiMessage uiMessage, int position, BaseAdapter<UiMessage> adapter) {

        // The superclass part runs first, then the whole file reference is rebound on every call.
        super.bindClusterContent(holder, view, model, uiMessage, position, adapter);
        View rootView = holder.getRootView();

        bindFileReference(rootView, view, holder, model, uiMessage, adapter);

    }
}
