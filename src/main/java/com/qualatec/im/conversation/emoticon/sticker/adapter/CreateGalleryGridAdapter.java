/*
 * Backs a RecyclerView grid of local pictures and videos from which the user picks images. Items
 * arrive through setItems but stay hidden until setLoaded(true); each bind loads the thumbnail
 * with Glide, records the row position on the media and wires a click handler. Clicks on non-video
 * items in multi-select mode toggle membership in the shared selectedMedia list via addSelected,
 * which first checks that the file exists and that a GIF is under the client size limit; other
 * clicks go to the listener's onItemClick. Each selection change renumbers the selected items and
 * reports the whole list to the listener.
 */
package com.qualatec.im.conversation.emoticon.sticker.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import anim.CallManager;

import app.util5.SdkVersions;
import util.ToastUtils;
import app.util5.UriPathUtils;
import app.util5.MediaUtils;

import media.MediaTypes;

public class CreateGalleryGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public PhotoSelectChangedListener photoSelectChangedListener;

    public List<LocalMedia> items;

    /**
     * Ordered selection; when numbering is on, an item's index plus one is the number it shows.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public boolean showNumber;
    public PictureSelectionConfig selectionConfig;

    /**
     * When this equals 1, clicks go to onItemClick instead of toggling selection, and addSelected
     * clears earlier picks before adding.
     */
    public int selectMode;

    public boolean animate;

    /**
     * Gates getItemCount: while false the grid has no rows, whatever items holds.
     */
    public boolean loaded = false;
    /**
     * Read on every bind to pause or resume Glide requests for this context.
     */
    public boolean scrolling = false;

    public boolean selectionCleared;

    public CreateGalleryGridAdapter(Context context, PictureSelectionConfig selectionConfig) {
        this.items = new ArrayList<>();
        this.context = context;
        this.selectionConfig = selectionConfig;
        this.selectMode = selectionConfig.selectionMode;
        this.showNumber = selectionConfig.showSelectNumber;
        this.animate = selectionConfig.animateSelection;
    }

    public void setItems(List<LocalMedia> list) {
        items = list;
        this.notifyDataSetChanged();
    }

    public void setSelectedMedia(List<LocalMedia> list) {
        // Copies the given list, so later changes by the caller do not alter the selection.
        selectedMedia = new ArrayList<>(list);
        // With suppressSelectionUpdate set, the list is replaced silently: numbers are not
        // refreshed and the listener is not told.
        if (!selectionConfig.suppressSelectionUpdate) {
            this.renumberSelected();
            if (null != photoSelectChangedListener) {
                photoSelectChangedListener.onSelectionChanged(selectedMedia);
            }
        }
    }

    /**
     * 选中图片或视频
     */
    public final void addSelected(ViewHolder viewHolder, LocalMedia media) {
        // Tapping an item that is already selected deselects it and renumbers the rest.
        if (selectedMedia.contains(media)) {
            selectedMedia.remove(media);
            // Renumbering before notifying keeps the remaining numbers contiguous; for example,
            // with A=1, B=2, C=3 selected, removing B gives A=1, C=2.
            this.renumberSelected();
            this.notifyItemChanged(viewHolder.getAdapterPosition());
            if (photoSelectChangedListener != null) {
                photoSelectChangedListener.onSelectionChanged(selectedMedia);
            }
            return;
        }
        String path = media.getPath();
        // On Android 10 and later the stored path is parsed as a URI and resolved to a file path;
        // an empty result keeps the original string.
        if (SdkVersions.isAndroid10OrLater()) {
            String realPath = MediaUtils.getRealPathFromUri(context, Uri.parse(path));
            if (!TextUtils.isEmpty(realPath)) {
                path = realPath;
            }
        }

        // A missing file is rejected with a message chosen by its MIME type, and the selection
        // stays unchanged.
        if (!new File(path).exists()) {
            ToastUtils.show(context, MediaTypes.getMimeTypeErrorMessage(context, media.getMimeType()));
            return;
        }

        // 如果已经达到最大值提示
        if (MediaTypes.isGif(media.getMimeType())) {
            // Integer division gives whole kilobytes, so 1,500,000 bytes becomes 1464, and that
            // figure must not exceed the limit RongIMClient reports.
            long sizeK = new File(path).length() / 1024;
            if (sizeK > RongIMClient.getInstance().getGIFLimitSize()) {
                ToastUtils.showMessage(context.getString(R.string.kit_gif_too_large));
                return;
            }
        }

        // 如果是单选，则清空已选中的
        if (this.selectMode == 1) {
            this.clearSelected();
        }
        selectedMedia.add(media);
        // The new item's number is the list size after adding, so the third pick becomes 3; this
        // is set even when showNumber is off.
        media.setNum(selectedMedia.size());
        CallManager.playSelectAnimation(viewHolder.imageView, animate);
        this.notifyItemChanged(viewHolder.getAdapterPosition());
        if (photoSelectChangedListener != null) {
            photoSelectChangedListener.onSelectionChanged(selectedMedia);
        }
    }

    /**
     * Never returns null; otherwise it hands back the live list, not a copy.
     */
    public List<LocalMedia> getSelectedMedia() {
        if (selectedMedia == null) {
            return new ArrayList<>();
        } else {
            return selectedMedia;
        }
    }

    public void setOnPhotoSelectChangedListener(PhotoSelectChangedListener photoSelectChangedListener) {
        this.photoSelectChangedListener = photoSelectChangedListener;
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    /**
     * Changing this does not notify the adapter, so the new count is seen only at the next
     * data-set notification.
     */
    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public int getItemCount() {
        if (loaded) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same constant type, so all rows share one holder layout.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kit_sticker_gallery_grid_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 用于取消之前的已经选中的更新UI
     */
    public final void clearSelected() {
        // Only the row of the first selected item is refreshed, through the position stored at
        // bind time; addSelected calls this in single-selection mode, where each pick replaces the
        // previous one.
        if (selectedMedia != null && selectedMedia.size() > 0) {
            this.selectionCleared = true;
            this.notifyItemChanged(selectedMedia.get(0).getPosition());
            selectedMedia.clear();
        }
    }

    public final void renumberSelected() {
        // Does nothing when numbering is off; otherwise it rewrites each number from list order
        // and refreshes each row by its stored position.
        if (showNumber) {
            int selectedMediaSize = selectedMedia.size();
            for (int i = 0; i < selectedMediaSize; i++) {
                LocalMedia m = selectedMedia.get(i);
                m.setNum(i + 1);
                this.notifyItemChanged(m.getPosition());
            }
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final LocalMedia media = items.get(position);
        // Stored so that renumberSelected and clearSelected can refresh this item's row later; it
        // is only as current as the last bind.
        media.setPosition(viewHolder.getAdapterPosition());
        final String path = media.getPath();
        final String mimeType = media.getMimeType();
        boolean isGif = MediaTypes.isGif(mimeType);

        // Pausing or resuming affects all Glide requests for the context, not just this row.
        if (scrolling) {
            Glide.with(context).pauseRequests();
        } else {
            Glide.with(context).resumeRequests();
        }

        // GIFs load as animated GIFs; every other path is requested as a bitmap.
        if (isGif) {
            // GIF图片用Glide
            Glide.with(context)
                    .asGif()
                    .load(path)
                    .into(viewHolder.imageView);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .into(viewHolder.imageView);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String path1 = path;
                // The path is resolved again at click time, so a file removed since binding is
                // caught before anything is selected.
                if (SdkVersions.isAndroid10OrLater()) {
                    path1 = MediaUtils.getPathFromUri(getContext(CreateGalleryGridAdapter.this), Uri.parse(path1));
                }
                if (!new File(path1).exists()) {
                    ToastUtils.show(getContext(CreateGalleryGridAdapter.this), MediaTypes.getMimeTypeErrorMessage(getContext(CreateGalleryGridAdapter.this), mimeType));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // The position is read at click time because the row may have moved since binding;
                // clicks at NO_POSITION are dropped apart from tracking.
                int adapterPosition = holder.getAbsoluteAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // Videos, and any item in single-selection mode, go to the listener, which is
                    // called without a null check and so must be set; other items toggle selection
                    // here.
                    if (!MediaTypes.isVideo(mimeType)
                            && getSelectMode(CreateGalleryGridAdapter.this) != 1) {
                        selectMediaOnClick(CreateGalleryGridAdapter.this, viewHolder, media);
                    } else {
                        getPhotoSelectChangedListener(CreateGalleryGridAdapter.this).onItemClick(media, adapterPosition);
                    }
                }
                // Click tracking runs on both exits, including the missing-file return above.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.ivPicture);
        }
    }

    /**
     * onSelectionChanged receives the adapter's live selection list after each change; onItemClick
     * receives the clicked media with its absolute adapter position.
     */
    public interface PhotoSelectChangedListener {
        void onSelectionChanged(List<LocalMedia> selectedMedia);

        void onItemClick(LocalMedia media, int position);
    }

    /**
     * Static accessors that let the anonymous click listener read adapter state and call
     * addSelected.
     */
    public static Context getContext(CreateGalleryGridAdapter adapter) {
        return adapter.context;
    }

    public static int getSelectMode(CreateGalleryGridAdapter adapter) {
        return adapter.selectMode;
    }

    public static PhotoSelectChangedListener getPhotoSelectChangedListener(CreateGalleryGridAdapter adapter) {
        return adapter.photoSelectChangedListener;
    }

    public static void selectMediaOnClick(CreateGalleryGridAdapter adapter, ViewHolder viewHolder, LocalMedia media) {
        adapter.addSelected(viewHolder, media);
    }
}
