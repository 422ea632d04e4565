/*
 * RecyclerView adapter over a list of sticker entities. Position 0 always uses the add tile
 * (AddViewHolder), and every other position uses a sticker tile (StickerViewHolder). Binding loads
 * the entity's local file when it exists, and otherwise loads its remote URL. After a successful
 * remote load, the entity is saved to StickerStore according to the decoded drawable type. Clicks,
 * long presses and the add tile are forwarded to the StickerItemListener. setData only replaces
 * the list; it calls no notify method, so the caller must notify the adapter afterwards.
 */
package com.qualatec.im.conversation.extension.component.sticker;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mi.g_2;

import ni.j_2;

import stickerpanel.StickerItemListener;

import stickerstore.StickerStore;

import wh.q_2;

public class StickerPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<StickImageEntity> entities;
    public final StickerItemListener listener;
    /**
     * These match the literals 0 and 1 that getItemViewType returns and onBindViewHolder tests.
     * Changing one means changing the literals as well.
     */
    public final int typeAdd = 0;
    public final int typeShow = 1;

    public StickerPagerAdapter(Context context, StickerItemListener listener) {
        this.context = context;
        this.entities = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The add tile gets no binding, so the entity stored at position 0 is never shown,
        // although getItemCount still counts it.
        if (holder.getItemViewType() == 1) {
            StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
            StickImageEntity entity = entities.get(position);
            stickerViewHolder.setEntity(entity);
            String localUrl = entity.getLocalUrl();
            Drawable placeholder = context.getResources().getDrawable(R.drawable.kit_sticker_item_holder_bg);
            // The local path is used only when it is non-null and the file exists. Otherwise the
            // remote URL is loaded, even if a stale local path is set.
            if (localUrl != null && new File(localUrl).exists()) {
                Glide.with(stickerViewHolder.imageView).load(localUrl).placeholder(placeholder).into(stickerViewHolder.imageView);
            } else {
                String url = entities.get(position).getUrl();
                Glide.with(stickerViewHolder.imageView).load(url).placeholder(placeholder).listener(new g_2<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable q_2 e, Object model, j_2<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, j_2<Drawable> target, uh.a dataSource, boolean isFirstResource) {
                        // Bitmaps are saved only when they are non-null, and WebP drawables are
                        // saved without any check. Any other drawable type is not saved.
                        if (resource instanceof BitmapDrawable) {
                            if (((BitmapDrawable) resource).getBitmap() != null) {
                                // entity is the local captured at bind time. If the holder is
                                // rebound before the load completes, the original entity is the
                                // one saved.
                                StickerStore.getInstance().saveBitmapSticker(entity);
                            }
                        } else if (resource instanceof GifDrawable) {
                            GifDrawable gif = (GifDrawable) resource;
                            if (gif != null) {
                                StickerStore.getInstance().saveGifSticker(entity, gif);
                            }
                        } else if (resource instanceof WebpDrawable) {
                            StickerStore.getInstance().saveWebpSticker(entity);
                        }
                        return false;
                    }
                }).into(stickerViewHolder.imageView);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == typeAdd) {
            // The cast requires the root of each of these layouts to be an ImageView; any other
            // root throws ClassCastException here.
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.rc_ext_sticker_add_view, parent, false);
            viewHolder = new AddViewHolder(imageView);
        } else {
            ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.rc_ext_sticker_show_view, parent, false);
            viewHolder = new StickerViewHolder(imageView);
        }
        return viewHolder;
    }

    public void setData(List<StickImageEntity> items) {
        entities.clear();
        // Passing a null list makes addAll throw NullPointerException after the old items have
        // already been cleared.
        entities.addAll(items);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with three entities the types are 0, 1 and 1. An empty list shows no tiles,
        // not even the add tile.
        return position == 0 ? 0 : 1;
    }

    public StickImageEntity getItem(int position) {
        return entities.get(position);
    }


    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        /**
         * Set during binding. The click handlers read this field at click time, so a recycled
         * holder reports the entity it currently shows.
         */
        public StickImageEntity entity;

        public StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onStickerClick(entity);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.onStickerLongClick(entity);
                    }
                    // Returning true consumes the long press, so the click listener does not
                    // also fire when the finger lifts.
                    return true;
                }
            });

        }

        public void setEntity(StickImageEntity entity) {
            this.entity = entity;
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (listener != null) {
                        // The add tile forwards only onAddClick and passes no entity.
                        listener.onAddClick();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
