/*
 * Shows a list of media items as fixed-width thumbnails in a RecyclerView. Callers append items
 * through addItem, which tells the adapter about that single insertion. Binding loads each item's
 * path into the holder's image with Glide, and each new holder forces its image to the width given
 * to the constructor.
 */
package com.qualatec.kit.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.xinlan.imageeditlibrary.R;

import java.util.ArrayList;
import java.util.List;

import thumbnail.MediaItem;

public class VideoEditAdapter extends RecyclerView.Adapter {

    public List<MediaItem> items = new ArrayList<>();
    public LayoutInflater inflater;
    public Context context;
    public int itemWidth = 0;

    public VideoEditAdapter(Context context, int itemWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
    }

    public void addItem(MediaItem item) {
        items.add(item);
        // The new item is always last, so only that one position is announced instead of
        // refreshing the whole list.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VideoViewHolder instances.
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        Glide.with(context).load(items.get(position).path).into(videoViewHolder.imageView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder(inflater.inflate(R.layout.imageeditlibrary_video_item, parent, false));
    }

    /**
     * It is non-static so it can read the adapter's itemWidth when sizing its image.
     */
    public final class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.id_image);
            // The cast requires the image's parent in the item layout to be a LinearLayout; any
            // other parent makes this throw ClassCastException.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            imageView.setLayoutParams(layoutParams);
        }
    }
}
