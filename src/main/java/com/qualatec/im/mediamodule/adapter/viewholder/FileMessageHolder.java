/*
 * Renders one file message row. The icon is chosen from the file name's suffix and loaded with
 * Glide; the row also shows the file name and an info line built from the page count, the
 * formatted size and the detailed sent time, with a star icon added for starred messages. A mask
 * is shown while the row is selected. The four-argument bindData stores the adapter as the
 * listener when it implements MediaItemCallback and then hands off to the base class. Clicks and
 * long clicks go to that listener together with the holder's layout position at the moment of the
 * event.
 */
package com.qualatec.im.mediamodule.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.im.mediamodule.utils.MediaMessageUtils;
import com.qualatec.widget.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import callback.MediaItemCallback;

import io.rong.imlib.model.Message;

import java.util.List;

import app.chat.util2.FileSuffixUtils;
import app.ui.util.TextIconAppender;
import app.util5.DateUtils2;
import util.ResourceUtils;

public class FileMessageHolder extends BaseViewHolder<MediaMessageData> {


    public final TextView infoView;
    public final View selectMask;
    public final ImageView iconView;
    public final TextView nameView;
    /**
     * This stays null until an adapter that implements MediaItemCallback binds the holder. A later
     * bind with an adapter that is not a callback leaves the previous value in place.
     */
    public MediaItemCallback listener;

    public FileMessageHolder(Context context, @NonNull ViewGroup parent) {
        super(context, R.layout.item_with_file_mesage, parent);
        iconView = itemView.findViewById(R.id.iv_file_type);
        nameView = itemView.findViewById(R.id.tv_file_name);
        infoView = itemView.findViewById(R.id.tv_file_info);
        selectMask = itemView.findViewById(R.id.view_select_mask);
    }

    public final void bindClickListeners(MediaMessageData data) {
        // The listeners are set again on every bind so that the lambdas capture the data of the
        // row now shown, not data from a recycled row.
        itemView.setOnClickListener(item -> onItemClick(data, item));
        itemView.setOnLongClickListener(item -> onItemLongClick(data, item));
    }

    @Override
    public void bindData(int postion, MediaMessageData data, List<Object> payloads) {
        Message message = data.getMessage();
        String name = MediaMessageUtils.getFileName(message);
        Glide.with(iconView).load(FileSuffixUtils.getFileIconRes(iconView.getContext(), name)).into(iconView);
        nameView.setText(name);
        String time = DateUtils2.formatDetailedTime(message.getSentTime(), itemView.getContext());
        bindFileInfo(data.getFilePage(), MediaMessageUtils.getFileSize(message), time, data.isStarMessage());
        updateSelection(data);
        bindClickListeners(data);
    }

    @Override
    public void bindData(int postion, MediaMessageData data, List<Object> payloads, Object adpater) {
        if (adpater instanceof MediaItemCallback) {
            this.listener = (MediaItemCallback) adpater;
        }
        super.bindData(postion, data, payloads, adpater);
    }

    @SensorsDataInstrumented
    public final void onItemClick(MediaMessageData data, View item) {
        if (listener == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(item);
            return;
        }
        // getLayoutPosition is read at click time, so the position reported is the current one
        // even if rows have moved since the bind.
        listener.onItemClick(data, getLayoutPosition(), item);
        SensorsDataAutoTrackHelper.trackViewOnClick(item);
    }

    /**
     * Returning false when there is no listener leaves the long press unconsumed. Returning true
     * consumes it, so no normal click follows.
     */
    public final boolean onItemLongClick(MediaMessageData data, View item) {
        if (listener == null) {
            return false;
        }
        listener.onItemLongClick(data, getLayoutPosition());
        return true;
    }

    /**
     * Builds the info line from its parts. For example, 12 pages, a size and a time produce "12
     * <pages label> <size> <time>". When filePage is 0 the page part is left out entirely and the
     * line starts with the size.
     */
    public final void bindFileInfo(int filePage, long fileSize, String time, boolean isStarMessage) {
        StringBuilder sb = new StringBuilder();
        if (filePage > 0) {
            sb.append(filePage).append(" ")
                    .append(ResourceUtils.getStringRes(R.string.beem_media_file_pages))
                    .append(" ");
        }
        sb.append(FileSuffixUtils.formatFileSize(fileSize));

        // An empty time adds neither the time nor the space before it, so the line never ends with
        // a trailing space.
        if (!TextUtils.isEmpty(time)) {
            sb.append(" ").append(time);
        }
        // For starred messages the text is handed to TextIconAppender, which also places the star
        // drawable. Other rows get plain text.
        if (isStarMessage) {
            TextIconAppender.INSTANCE.appendIcon(infoView, sb.toString(), R.drawable.beem_conversation_link_message_star);
        } else {
            infoView.setText(sb.toString());
        }
    }

    public final void updateSelection(MediaMessageData data) {
        if (data.isSelected()) {
            selectMask.setVisibility(View.VISIBLE);
        } else {
            selectMask.setVisibility(View.GONE);
        }
    }
}
