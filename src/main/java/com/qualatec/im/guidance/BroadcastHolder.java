package com.qualatec.im.guidance;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;
import com.qualatec.widget.base.BaseViewHolder;

import java.util.List;

/**
 * One page of the drive-and-convert guide: the broadcast page. The page's texts and pictures are
 * fixed in its layout, so binding its view-type item changes nothing.
 */
public class BroadcastHolder extends BaseViewHolder<Integer> {

    public BroadcastHolder(Context context, @NonNull ViewGroup parent) {
        super(context, R.layout.item_new_broadcast_guide_convert, parent);
    }

    @Override
    public void bindData(int position, Integer data, List<Object> payloads) {
    }
}
