/*
 * Shows local images and videos as square cells in a RecyclerView, picking an image or video
 * holder for each item from its MIME type. Every cell is sized from the shared itemHeight and
 * marginTop fields, so setItemHeightAndMargin resizes all cells on the next rebind. Edit mode only
 * decides whether a checked item shows its overlay. Leaving edit mode clears checks, and
 * cancelling also drops comments and temporary items. Taps, long presses and size changes go to an
 * optional OnMediaActionListener, with a flag that tells images from videos.
 */
package com.qualatec.imkit.picture.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.widget.base.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import media.MediaTypes;
import app.util5.DateUtils2;

/**
 * @desc : 图片或视频适配器
 */
public class SimpleGalleryAdapter extends RecyclerView.Adapter<BaseViewHolder<LocalMedia>> {
    private Context context;
    /**
     * The adapter's own list; the constructor and addItems append into it instead of keeping the
     * caller's list.
     */
    private List<LocalMedia> items = new ArrayList<>();
    private List<LocalMedia> selectedItems = new ArrayList<>();
    private int marginTop;
    private int itemHeight;
    private boolean editMode;
    /**
     * Optional; every callback site checks it for null, so with no listener a tap only runs the
     * analytics tracking.
     */
    private OnMediaActionListener listener;


    /**
     * Copies the elements of list, so later adds or removes on the caller's list are not seen
     * here; a null list throws from addAll.
     */
    public SimpleGalleryAdapter(Context context, List<LocalMedia> list, int itemHeight, int marginTop) {
        this.context = context;
        this.items.addAll(list);
        this.itemHeight = itemHeight;
        this.marginTop = marginTop;
    }

    /**
     * A position equal to the size appends. Any position outside 0..size is ignored without error,
     * e.g. position 5 with 3 items does nothing.
     */
    public void addItem(LocalMedia item, int position) {
        if (position >= 0 && position <= items.size()) {
            items.add(position, item);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<LocalMedia> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @NonNull
    @Override
    public BaseViewHolder<LocalMedia> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 0 for images; every other value gets a video holder.
        if (viewType == 0) {
            return new ImageHolder(parent);
        }
        return new VideoHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<LocalMedia> holder, int position) {
        holder.bindData(position, items.get(position), null);
    }

    public void setListener(OnMediaActionListener listener) {
        this.listener = listener;
    }

    /**
     * The new values are stored before the listener and the rebind run, so both see them; the
     * callback takes marginTop first, the reverse of this method's parameters.
     */
    public void setItemHeightAndMargin(int itemHeight, int marginTop) {
        this.itemHeight = itemHeight;
        this.marginTop = marginTop;
        if (listener != null) {
            listener.onItemSizeChanged(marginTop, itemHeight);
        }
        notifyDataSetChanged();
        Logger.get().d("SimpleGalleryView--", "mItemHeight=" + this.itemHeight + ",mMarginTop=" + this.marginTop);
    }

    /**
     * Returns early when the mode would not change, unless isEditCancel is set. So
     * setEditMode(false, true) while already out of edit mode still clears checks, comments and
     * temporary items. Entering edit mode changes no item and only rebinds.
     */
    public void setEditMode(boolean editable, boolean isEditCancel) {
        if (this.editMode == editable && !isEditCancel) {
            return;
        }
        this.editMode = editable;
        if (!editable) {
            // 退出编辑时清除选中；取消编辑时还清空备注并移除临时项
            Iterator<LocalMedia> it = items.iterator();
            while (it.hasNext()) {
                LocalMedia localMedia = it.next();
                localMedia.setChecked(false);
                if (isEditCancel) {
                    localMedia.setComment(null);
                    if (localMedia.isTemporary()) {
                        it.remove();
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by the MIME type alone; any item that is not an image, an unknown type included,
        // is shown as a video.
        if (MediaTypes.isImage(items.get(position).getMimeType())) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns the live list, not a copy; callers that change it must notify the adapter
     * themselves.
     */
    public List<LocalMedia> getData() {
        return items;
    }

    private class ImageHolder extends BaseViewHolder<LocalMedia> {
        private final ViewGroup itemRoot;
        private final ViewGroup itemContent;
        private final ImageView thumb;
        private final ImageView thumbSelectedOverlay;

        ImageHolder(@NonNull ViewGroup parent) {
            super(SimpleGalleryAdapter.this.context, R.layout.item_simple_gallery_image, parent);
            itemRoot = itemView.findViewById(R.id.item_root);
            itemContent = itemView.findViewById(R.id.item_content);
            thumb = itemView.findViewById(R.id.iv_thumb);
            thumbSelectedOverlay = itemView.findViewById(R.id.iv_thumb_selected_overlay);
        }

        @Override
        public void bindData(int position, LocalMedia item, List<Object> payloads) {
            // Stores the bound adapter position on the entity itself.
            item.setPosition(position);
            // The cast needs item_content to sit in a LinearLayout. Width and height both take
            // itemHeight, so cells are square, e.g. itemHeight 200 gives a 200 by 200 cell below a
            // marginTop gap.
            LinearLayout.LayoutParams itemContentLp = (LinearLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.height = itemHeight;
            itemContentLp.width = itemHeight;
            itemContentLp.topMargin = marginTop;
            itemContent.setLayoutParams(itemContentLp);
            // Outside edit mode the overlay stays hidden even for items still marked checked.
            if (editMode) {
                thumbSelectedOverlay.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            } else {
                thumbSelectedOverlay.setVisibility(View.GONE);
            }
            Glide.with(thumb)
                    .load(item.getPath())
                    .into(thumb);

            // The lambdas capture position at bind time; true marks the item as an image for the
            // listener.
            itemContent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item, true, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            itemContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        // The listener's answer decides whether the long press is consumed; with
                        // no listener it is not.
                        return listener.onItemLongClick(item, true, position);
                    }
                    return false;
                }
            });
            // Taps on the row outside item_content reach this handler and are reported as a camera
            // click, since the content view handles its own taps.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCameraClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    private class VideoHolder extends BaseViewHolder<LocalMedia> {
        private final ViewGroup itemRoot;
        private final ViewGroup itemContent;
        private final ImageView thumb;
        private final ImageView thumbOverlay;
        private final ViewGroup timeLayout;
        private final TextView durationText;

        VideoHolder(@NonNull ViewGroup parent) {
            super(SimpleGalleryAdapter.this.context, R.layout.item_simple_gallery_video, parent);
            itemRoot = itemView.findViewById(R.id.item_root);
            itemContent = itemView.findViewById(R.id.item_content);
            thumb = itemView.findViewById(R.id.iv_video_thumb);
            thumbOverlay = itemView.findViewById(R.id.iv_video_thumb_overlay);
            timeLayout = itemView.findViewById(R.id.ll_video_time);
            durationText = itemView.findViewById(R.id.tv_video_duration);
        }

        @Override
        public void bindData(int position, LocalMedia item, List<Object> payloads) {
            // Same sizing and overlay rules as the image cell; only the layout, overlay view and
            // duration label differ.
            item.setPosition(position);
            LinearLayout.LayoutParams itemContentLp = (LinearLayout.LayoutParams) itemContent.getLayoutParams();
            itemContentLp.height = itemHeight;
            itemContentLp.width = itemHeight;
            itemContentLp.topMargin = marginTop;
            itemContent.setLayoutParams(itemContentLp);
            if (editMode) {
                thumbOverlay.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
            } else {
                thumbOverlay.setVisibility(View.GONE);
            }
            Glide.with(thumb)
                    .load(item.getPath())
                    .into(thumb);

            // The item duration goes through millisToSecondsRounded and then formatMediaDuration
            // to build the label.
            String duration = DateUtils2.formatMediaDuration(DateUtils2.millisToSecondsRounded(item.getDuration()));
            durationText.setText(duration);
            itemContent.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(item, false, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            itemContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        return listener.onItemLongClick(item, false, position);
                    }
                    return false;
                }
            });
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCameraClick();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public interface OnMediaActionListener {
        void onCameraClick();

        void onItemClick(LocalMedia item, boolean image, int position);

        boolean onItemLongClick(LocalMedia item, boolean image, int position);

        void onItemSizeChanged(int marginTop, int itemHeight);
    }
}
