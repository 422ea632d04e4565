/*
 * Binds one media message row: it loads the image or video thumbnail with Glide, marks starred,
 * video and GIF items in a bottom strip, and shows a mask when the row is selected. The
 * four-argument bindData keeps a MediaItemCallback passed as extra and then hands on to the base
 * holder. Clicks and long clicks are forwarded to that callback with the holder's current layout
 * position.
 */
package com.qualatec.im.mediamodule.adapter.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat.util2.TimeFormatUtils;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.protocol.im.message.BeemShareGifMessage;
import com.qualatec.widget.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import callback.MediaItemCallback;

import io.rong.imlib.model.Message;
import io.rong.message.GIFMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.util.List;

public class MediaMessageHolder extends BaseViewHolder<MediaMessageData> {
    public final ImageView mediaImage;
    public final ConstraintLayout bottomInfoLayout;
    public final ImageView typeTag;
    public final TextView durationText;
    public final ImageView starTag;
    public final FrameLayout selectedMask;
    /**
     * Set from the bind extra and null until a bind passes a MediaItemCallback; while it is null,
     * clicks reach only the analytics call and long presses return false.
     */
    public MediaItemCallback listener;

    public MediaMessageHolder(Context context, @NonNull ViewGroup viewGroup) {
        super(context, R.layout.cm_item_media_layout, viewGroup);
        mediaImage = itemView.findViewById(R.id.iv_media_image);
        bottomInfoLayout = itemView.findViewById(R.id.layout_media_bottom_info);
        typeTag = itemView.findViewById(R.id.iv_media_type_tag);
        durationText = itemView.findViewById(R.id.tv_video_duration);
        starTag = itemView.findViewById(R.id.iv_media_star_tag);
        selectedMask = itemView.findViewById(R.id.layout_selected_mask_cover);
    }

    @Override
    public void bindData(int position, MediaMessageData data, List<Object> payloads) {
        Message message = data.getMessage();

        updateBottomInfo(data);

        updateSelectedMask(data.isSelected());

        // The cast assumes every message bound here carries media content; the placeholder
        // drawable shows while Glide loads the URI.
        Glide.with(mediaImage)
                .load(getMediaUri((MediaMessageContent) message.getContent()))
                .placeholder(R.drawable.shape_bg_media_select_item)
                .into(mediaImage);
        // Listeners are set again on every bind so they capture this bind's data, replacing those
        // left from the row this recycled view showed before.
        itemView.setOnClickListener(view -> onItemClick(data, view));
        itemView.setOnLongClickListener(view -> onItemLongClick(data, view));
    }

    @Override
    public void bindData(int position, MediaMessageData data, List<Object> payloads, Object extra) {
        // Only a MediaItemCallback extra is adopted; any other extra, including null, keeps the
        // previous listener.
        if (extra instanceof MediaItemCallback) {
            listener = (MediaItemCallback) extra;
        }
        super.bindData(position, data, payloads, extra);
    }

    // Sight messages show their thumbnail; other media load from the local path.
    public final Uri getMediaUri(MediaMessageContent content) {
        if (content instanceof SightMessage) {
            return ((SightMessage) content).getThumbUri();
        } else {
            return content.getLocalPath();
        }
    }

    @SensorsDataInstrumented
    public final void onItemClick(MediaMessageData data, View view) {
        if (listener != null) {
            // getLayoutPosition is read at click time, so the callback gets the row's current
            // position even if items moved since binding; the image view is passed along with it.
            listener.onItemClick(data, getLayoutPosition(), mediaImage);
        }
        // The analytics click is tracked whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final boolean onItemLongClick(MediaMessageData data, View view) {
        if (listener != null) {
            listener.onItemLongClick(data, getLayoutPosition());
            // Returning true consumes the long press; without a listener, false lets the view fall
            // back to its default handling.
            return true;
        }
        return false;
    }

    public final void updateBottomInfo(MediaMessageData data) {
        Message message = data.getMessage();

        // The strip is shown when at least one of the star, the video duration or the GIF tag
        // applies; an unstarred plain image hides it.
        boolean isBottomInfoVisible = false;
        if (data.isStarMessage()) {
            starTag.setVisibility(View.VISIBLE);
            isBottomInfoVisible = true;
        } else {
            starTag.setVisibility(View.GONE);
        }
        if (message.getContent() instanceof SightMessage) {
            typeTag.setImageResource(R.drawable.cm_item_media_icon_video_tag);
            durationText.setVisibility(View.VISIBLE);
            // The duration is treated as seconds and scaled to milliseconds for the formatter, so
            // 75 becomes 75000.
            durationText.setText(String.format("%s", TimeFormatUtils.formatMinutesSeconds(((SightMessage) message.getContent()).getDuration() * 1000L)));
            isBottomInfoVisible = true;
        } else if (message.getContent() instanceof GIFMessage || message.getContent() instanceof BeemShareGifMessage) {
            typeTag.setImageResource(R.drawable.cm_item_media_icon_gif_tag);
            // GIFs have no duration, so the text is hidden in case this recycled view last showed
            // a video.
            durationText.setVisibility(View.GONE);
            isBottomInfoVisible = true;
        }

        if (isBottomInfoVisible) {
            bottomInfoLayout.setVisibility(View.VISIBLE);
        } else {
            bottomInfoLayout.setVisibility(View.GONE);
        }
    }

    public final void updateSelectedMask(boolean isSelected) {
        if (isSelected) {
            selectedMask.setVisibility(View.VISIBLE);
        } else {
            selectedMask.setVisibility(View.GONE);
        }
    }
}
