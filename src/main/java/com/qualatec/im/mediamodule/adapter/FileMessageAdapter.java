/*
 * Creates the holders for the file list. The base adapter supplies the data, the view types and
 * the event forwarding; this class maps view type 2 to a file row and every other type to the
 * month header that the link list also uses.
 */
package com.qualatec.im.mediamodule.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.im.mediamodule.adapter.viewholder.FileMessageHolder;
import com.qualatec.im.mediamodule.adapter.viewholder.LinkMessageDateHolder;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.widget.base.BaseViewHolder;

public class FileMessageAdapter extends BaseMediaMessageListAdapter {

    /**
     * The context is not stored, because each holder takes its context from the parent view group.
     */
    public FileMessageAdapter(Context context) {
    }

    @NonNull
    @Override
    public BaseViewHolder<MediaMessageData>
    onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 2 is a file message row, any other type a date header
        if (viewType == 2) {
            return new FileMessageHolder(viewGroup.getContext(), viewGroup);
        } else {
            return new LinkMessageDateHolder(viewGroup.getContext(), viewGroup);
        }
    }
}
