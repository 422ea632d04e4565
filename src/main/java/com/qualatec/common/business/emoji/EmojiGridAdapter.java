/*
 * Adapter that fills one page of the emoji grid. Page 0 shows the recent emojis from
 * EmojiData.recentEmojis, and any other page N shows EmojiData page N - 1. The item count comes
 * from EmojiData.pageEmojiCounts at this page's index. A tap on a cell reports the cell's bound
 * position to OnEmojiClickListener.
 */
package com.qualatec.common.business.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.common.business.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import emoji.EmojiData;

/**
 * 表情 gridview adapter
 */

public class EmojiGridAdapter extends RecyclerView.Adapter<EmojiGridAdapter.ViewHolder> {

    public Context context;
    /**
     * Index in the outer pager, where 0 is the recent page.
     */
    public int pageIndex;
    public OnEmojiClickListener clickListener;


    public EmojiGridAdapter(Context context, int pageIndex, OnEmojiClickListener clickListener) {
        this.pageIndex = pageIndex;
        this.clickListener = clickListener;
        this.context = context;

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Drawable emoticonToDrawable;
        // The page index is shifted down by one because pager page 0 is the recent list: pageIndex
        // 3 draws EmojiData page 2.
        if (pageIndex == 0) {
            emoticonToDrawable = EmojiData.getEmojiDrawable(context, EmojiData.recentEmojis.get(position));
        } else {
            emoticonToDrawable = EmojiData.getPageEmojiDrawable(context, pageIndex - 1, position);
        }
        holder.emojiImage.setImageDrawable(emoticonToDrawable);
        // Holders are reused, so the position must be refreshed on each bind; otherwise a tap
        // would report the position of an earlier item.
        holder.setPosition(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout attributes on the item's root element are not
        // applied.
        View itemView = LayoutInflater.from(context).inflate(R.layout.common_business_ext_emoji_item, null);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView emojiImage;
        public int position;

        public void setPosition(int position) {
            this.position = position;
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            emojiImage = itemView.findViewById(R.id.rc_ext_emoji_item);
            emojiImage.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Reports the position stored at the last bind, not the adapter position at
                    // the time of the tap.
                    clickListener.onItemClick(position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        // For page 0 this count must not exceed recentEmojis' size, or the get(position) in
        // onBindViewHolder goes out of range.
        return EmojiData.pageEmojiCounts.get(pageIndex);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public interface OnEmojiClickListener {
        void onItemClick(int position);
    }
}
