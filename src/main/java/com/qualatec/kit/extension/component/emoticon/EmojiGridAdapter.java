/*
 * Supplies the emoji images for one page of the emoji panel as a RecyclerView adapter. Page 0
 * takes its images from the id list EmojiData.emojiIds, and any later page takes them from
 * EmojiData's page data at index pageIndex - 1. The item count comes from EmojiData.pageSizes at
 * pageIndex. A tap reports the holder's current adapter position to the ItemClickListener given at
 * construction.
 */
package com.qualatec.kit.extension.component.emoticon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;

import utils.EmojiData;

public class EmojiGridAdapter extends RecyclerView.Adapter<EmojiGridAdapter.ViewHolder> {

    /**
     * Index into EmojiData.pageSizes; it picks both how many cells this page has and where their
     * drawables come from.
     */
    public int pageIndex;

    /**
     * Called on every tap without a null check, so it has to be set.
     */
    public ItemClickListener listener;

    public Context context;

    public EmojiGridAdapter(Context context, int page, ItemClickListener onItemClickListener) {
        pageIndex = page;
        listener = onItemClickListener;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Drawable drawable;
        if (pageIndex == 0) {
            // Page 0 reads the id at the same position in emojiIds, so that list needs at least
            // pageSizes.get(0) entries.
            drawable = EmojiData.getDrawableById(context, EmojiData.emojiIds.get(position));
        } else {
            // 其余页的下标比页码少一
            drawable = EmojiData.getDrawable(context, pageIndex - 1, position);
        }
        holder.imageView.setImageDrawable(drawable);
        // The listener reads the position when tapped rather than capturing the bound one, so it
        // still reports the right cell if the item has moved since binding.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getAbsoluteAdapterPosition());
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.imageeditlibrary_rc_ext_emoji_item, null);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        // For example, if pageSizes starts with 24, page 0 shows 24 cells.
        return EmojiData.pageSizes.get(pageIndex);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports the same id, 0.
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.rc_ext_emoji_item);
        }
    }

    public interface ItemClickListener {

        void onItemClick(int position);
    }
}
