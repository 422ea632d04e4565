/*
 * Shows stickers in a RecyclerView, with position 0 as an add button and every later position as a
 * sticker image. Binding loads the image from its local file when that file exists, and otherwise
 * from the remote URL through Glide. Once the remote image is ready, the adapter asks
 * StickerDownloader to cache it, choosing the cache method by the type of the decoded drawable.
 * Taps and long presses go to the StickerActionListener with the entity last bound to the holder,
 * and setData replaces the list without notifying the view.
 */
package com.qualatec.im.conversation.emoticon.sticker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.im.db.dbentity.StickImageEntity;
import com.qualatec.im.util.FlagStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.StickerActionListener;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

public class StickerPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; getItemViewType returns the literals 0 and 1, which must stay equal to
     * these two fields.
     */
    private final int addViewType = 0;
    private final int showViewType = 1;

    private final Context context;
    /**
     * The adapter's own copy of the data, where index i is adapter position i, so entry 0 sits
     * under the add button and is never bound as a sticker.
     */
    private final ArrayList<StickImageEntity> stickers;
    private final StickerActionListener listener;

    public StickerPagerAdapter(Context context, StickerActionListener listener) {
        this.context = context;
        stickers = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Takes an adapter position directly, using the same index mapping as binding.
     */
    public StickImageEntity getSticker(int position) {
        return stickers.get(position);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == showViewType) {
            StickViewHolder stickViewHolder = (StickViewHolder) holder;
            StickImageEntity entity = stickers.get(position);
            // The entity is stored on the holder at bind time because recycled holders are reused
            // for other positions, and the click handlers read it later.
            stickViewHolder.setEntity(entity);
            String url = entity.getLocalUrl();

            // Placeholder shown until Glide delivers the image.
            Drawable defaultDrawable = context.getResources().getDrawable(R.drawable.kit_sticker_item_holder_bg);

            // A null path, or one whose file has since been deleted, falls back to the remote URL.
            if (url == null || !new File(url).exists()) {
                String remoteUrl = stickers.get(position).getUrl();
                // glide 异步获取网络图片
                Glide.with(stickViewHolder.imageView)
                        .load(remoteUrl)
                        .placeholder(defaultDrawable)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves the failure to Glide's default handling.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                FlagStore.getInstance().markFlag(remoteUrl);
                                // The decoded type picks the cache route: a plain bitmap is
                                // fetched again as a Bitmap and compressed, a GIF has its decoded
                                // bytes written, and a WebP drawable is downloaded again as raw
                                // bytes. Other drawable types are not cached, and each route
                                // returns early if the sticker is already cached or in progress.
                                if (resource instanceof BitmapDrawable) {
                                    if (((BitmapDrawable) resource).getBitmap() != null) {
                                        StickerDownloader.getInstance().cacheBitmap(entity);
                                    }
                                } else if (resource instanceof GifDrawable) {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    if (gifDrawable != null) {
                                        StickerDownloader.getInstance().cacheGif(entity, gifDrawable);
                                    }
                                } else if (resource instanceof WebpDrawable) {
                                    StickerDownloader.getInstance().cacheRemote(entity);
                                }
                                // Returning false lets Glide still put the resource into the
                                // ImageView.
                                return false;
                            }
                        })
                        .into(stickViewHolder.imageView);

            } else {
                // Local files are loaded without a listener, since there is nothing left to cache.
                Glide.with(stickViewHolder.imageView)
                        .load(url)
                        .placeholder(defaultDrawable)
                        .into(stickViewHolder.imageView);
            }
        }

    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == addViewType) {
            // Both layouts are cast to ImageView, so their root view must be an ImageView or the
            // cast throws.
            ImageView imageView = (ImageView) LayoutInflater.from(context)
                    .inflate(R.layout.rc_ext_sticker_add_view, parent, false);
            return new AddViewHolder(imageView);
        } else {
            ImageView imageView = (ImageView) LayoutInflater.from(context)
                    .inflate(R.layout.rc_ext_sticker_show_view, parent, false);
            return new StickViewHolder(imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the add button.
        return position == 0 ? 0 : 1;
    }

    public class StickViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public StickImageEntity entity;

        public StickViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            imageView.setOnClickListener(this::onClick);
            imageView.setOnLongClickListener(this::onLongClick);
        }


        public void setEntity(StickImageEntity entity) {
            this.entity = entity;
        }

        /**
         * Sends the entity bound last; a holder clicked before any bind passes null.
         */
        private void onClick(View v) {
            if (listener != null) {
                listener.onStickerSend(entity);
            }
        }

        private boolean onLongClick(View v) {
            if (listener != null) {
                listener.onDeleteStickerRequested(entity);
            }
            // True consumes the long press, so the view does not deliver a click after it.
            return true;
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            imageView.setOnClickListener(v -> onClick(v));
        }

        /**
         * The add button carries no entity; it only signals the listener.
         */
        private void onClick(View v) {
            if (listener != null) {
                listener.onAddStickerRequested();
            }
        }
    }


    /**
     * Copies the given entries into the adapter's own list. No notify call is made here, so the
     * RecyclerView shows the new data only after the caller notifies it. A null list throws at
     * addAll after the old entries have already been cleared.
     */
    public void setData(List<StickImageEntity> data) {
        stickers.clear();
        stickers.addAll(data);
    }
}
