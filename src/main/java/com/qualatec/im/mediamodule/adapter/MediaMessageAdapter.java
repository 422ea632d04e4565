/*
 * Creates the holders for the photo and video list. The base adapter supplies the data, the view
 * types and the event forwarding; this class maps view type 2 to a media row and every other type
 * to a media date header.
 */
package com.qualatec.im.mediamodule.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.im.mediamodule.adapter.viewholder.MediaMessageDateHolder;
import com.qualatec.im.mediamodule.adapter.viewholder.MediaMessageHolder;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.widget.base.BaseViewHolder;

public class MediaMessageAdapter extends BaseMediaMessageListAdapter {

    /**
     * The context is not stored, because each holder takes its context from the parent view group.
     */
    public MediaMessageAdapter(Context context) {

    }

    @NonNull
    @Override
    public BaseViewHolder<MediaMessageData> onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 2 is a media message row, any other type a date header
        if (viewType == 2) {
            return new MediaMessageHolder(viewGroup.getContext(), viewGroup);
        } else {
            return new MediaMessageDateHolder(viewGroup.getContext(), viewGroup);
        }
    }


}
