/*
 * Drives a photo-picking grid for making stickers. It binds each LocalMedia in mediaList to a
 * tile, loads the thumbnail with Glide, and turns each tap into either a preview callback or a
 * toggle in selectedMedia. Settings are copied from a PictureSelectionConfig at construction. The
 * grid stays empty until setDataLoaded(true) is called, whatever list setMediaList supplied. Each
 * bind records the item's adapter position in LocalMedia.position, which renumberSelected and
 * clearSingleSelection later use to redraw only the affected rows, and every selection change is
 * reported to OnPhotoSelectChangedListener with the live selected list.
 */
package com.qualatec.im.conversation.extension.component.sticker.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import anim.AnimationHelper;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.bumptech.glide.Glide;

import effect.SelectionAnimator;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mimetype.MimeUtils;

import util.FileHelper;
import util.StorageCompat;
import util.ToastUtils;
import util.UriUtils;

public class CreateGalleryGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public int maxSelectCount;
    public int selectionMode;
    public boolean previewEnabled;
    public boolean compressEnabled;
    public boolean showSelectNumber;
    public boolean showCheckBox;

    public boolean directCallback;

    /**
     * Items shown in the grid. setMediaList replaces this list as a whole, and each bind writes an
     * item's current adapter position into its LocalMedia.position.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Selected items in the order they were picked. An item's index plus one is the number
     * renumberSelected sets on it.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public boolean reselectPending;
    /**
     * Gates getItemCount, so a list set while this is false shows no tiles.
     */
    public boolean dataLoaded = false;
    public boolean requestsPaused = false;

    public OnPhotoSelectChangedListener selectListener;
    public PictureSelectionConfig selectionConfig;
    public Animation inAnimation;

    public CreateGalleryGridAdapter(Context context,
                                    PictureSelectionConfig selectionConfig) {
        this.context = context;
        this.selectionConfig = selectionConfig;
        // selectMedia treats the value 1 as single selection, and in that mode the click handler
        // sends every tap to the preview callback instead.
        this.selectionMode = selectionConfig.selectionMode;
        this.maxSelectCount = selectionConfig.maxSelectNum;
        this.previewEnabled = selectionConfig.previewEnabled;
        this.compressEnabled = selectionConfig.compressEnabled;
        this.showSelectNumber = selectionConfig.showSelectNumber;
        this.showCheckBox = selectionConfig.showCheckBox;
        this.directCallback = selectionConfig.directReturn;
        this.inAnimation = AnimationHelper.loadAnimation(context, R.anim.picture_anim_modal_in);
    }

    /**
     * Drops the current single selection by asking the grid to redraw the row stored on the first
     * selected item and then emptying the list. It does nothing when the list is empty.
     */
    public final void clearSingleSelection() {
        if (this.selectedMedia != null && this.selectedMedia.size() > 0) {
            this.reselectPending = true;
            LocalMedia image = this.selectedMedia.get(0);
            int im = this.reselectPending ? image.position : image.position > 0 ? image.position - 1 : 0;
            this.notifyItemChanged(im);
            this.selectedMedia.clear();
        }
    }

    /**
     * Runs only when numbers are shown. It gives each selected item its 1-based place in selection
     * order and redraws that item's row; for example, after the second of three picks is removed,
     * the former third becomes 2.
     */
    public final void renumberSelected() {
        if (this.showSelectNumber) {
            int j = 0;
            for (int len = this.selectedMedia.size(); j < len; ++j) {
                LocalMedia media = this.selectedMedia.get(j);
                media.setNum(j + 1);
                this.notifyItemChanged(media.position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Stays zero until setDataLoaded(true), whatever mediaList holds.
        return this.dataLoaded ? this.mediaList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every tile uses the same layout, so a single constant view type is returned.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kit_sticker_gallery_grid_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        LocalMedia media = mediaList.get(position);
        // Later renumbering and single-selection clearing redraw this row through this stored
        // position. It is refreshed only when the row is bound again.
        media.position = viewHolder.getAdapterPosition();
        final String path = media.getPath();
        final String mimeType = media.getMimeType();
        boolean isGif = MimeUtils.isGif(mimeType);
        // The flag picks which of two Glide calls runs before the thumbnail request. It is read on
        // every bind, so a change through setRequestsPaused takes effect as rows are rebound.
        if (requestsPaused) {
            Glide.with(context).A();
        } else {
            Glide.with(context).B();
        }
        // GIF mime types use a separate request chain from other media, and both chains load the
        // stored path into the tile's image view.
        if (isGif) {
            Glide.with(context)
                    .l()
                    .load(path)
                    .into(viewHolder.imageView);
        } else {
            Glide.with(context)
                    .b()
                    .load(path)
                    .into(viewHolder.imageView);
        }
        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Under scoped storage the stored path is parsed as a Uri and resolved to a file
                // path before the existence check. Otherwise it is used unchanged.
                String realPath = null;
                if (StorageCompat.isScopedStorage()) {
                    realPath = UriUtils.resolvePath(context, Uri.parse(path));
                } else {
                    realPath = path;
                }
                File file = new File(realPath);
                // A missing file shows a message chosen by mime type and stops there, so neither
                // preview nor selection happens.
                if (!file.exists()) {
                    String error = MimeUtils.getMissingFileMessage(context, mimeType);
                    ToastUtils.show(context, error);
                    return;
                }
                // The position is read at click time because rows can move after binding. A row no
                // longer in the adapter gives NO_POSITION, and the tap is ignored.
                int index = holder.getAbsoluteAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }

                // Preview-type mime types and single-selection mode both go to the preview
                // callback with the current position. Every other tap toggles the selection in
                // place.
                boolean preview = MimeUtils.opensPreview(mimeType)
                        || selectionMode == 1;
                if (preview) {
                    selectListener.onPictureClick(media, index);
                } else {
                    selectMedia(viewHolder, media);
                }

            }
        });
    }

    /**
     * Keeps the given list itself rather than a copy and redraws everything. Nothing appears until
     * dataLoaded is also true.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
        notifyDataSetChanged();
    }

    public List<LocalMedia> getSelectedMedia() {
        // Returns the adapter's own list rather than a copy, so a caller that edits it changes the
        // selection.
        return selectedMedia == null ? new ArrayList<LocalMedia>() : selectedMedia;
    }

    /**
     * Copies the given list, so later edits to the caller's list leave the selection alone. Unless
     * the config's directReturn is set, it then renumbers the items and reports the new selection.
     */
    public void setSelectedMedia(List<LocalMedia> selected) {
        List<LocalMedia> synhronized = new ArrayList<>();
        for (LocalMedia media : selected) {
            synhronized.add(media);
        }
        this.selectedMedia = synhronized;
        if (selectionConfig.directReturn) {
            return;
        }
        this.renumberSelected();
        if (this.selectListener != null) {
            this.selectListener.onSelectedChanged(this.selectedMedia);
        }
    }

    public void setDataLoaded(boolean loaded) {
        this.dataLoaded = loaded;
    }

    /**
     * Toggles one item. A selected item is removed. Otherwise the item is appended and numbered
     * only if its file exists, a GIF is within the client's size limit, and, in multiple mode, the
     * selection is below maxSelectCount.
     */
    @SuppressLint("StringFormatMatches")
    public final void selectMedia(ViewHolder viewHolder, LocalMedia media) {
        // Tapping an item that is already selected deselects it and renumbers the rest.
        if (selectedMedia.contains(media)) {
            selectedMedia.remove(media);
            renumberSelected();
            notifyItemChanged(viewHolder.getAdapterPosition());
            if (selectListener != null) {
                selectListener.onSelectedChanged(selectedMedia);
            }
            return;
        }
        String path = media.getPath();
        String realPath;
        // The stored path is kept when resolution gives an empty result, so the existence check
        // below always has a path to test.
        if (StorageCompat.isScopedStorage()) {
            realPath = FileHelper.getRealPath(context, Uri.parse(path));
        } else {
            realPath = path;
        }
        if (!TextUtils.isEmpty(realPath)) {
            path = realPath;
        }
        File file = new File(path);
        if (!file.exists()) {
            String error = MimeUtils.getMissingFileMessage(context, media.getMimeType());
            ToastUtils.show(context, error);
            return;
        }
        boolean isGif = MimeUtils.isGif(media.getMimeType());
        if (isGif) {
            File gifFile = new File(path);
            long size = gifFile.length();
            long gifLimitSize = RongIMClient.getInstance().getGIFLimitSize();
            // Integer division turns bytes into whole KiB before the comparison with the GIF
            // limit. A 3,145,728-byte GIF gives 3072, which fails against a limit of 2048, while
            // 2,048,999 bytes gives 2000 and passes.
            long limitSize = size / 1024;
            if (limitSize > gifLimitSize) {
                ToastUtils.showMessage(context.getString(R.string.kit_gif_too_large));
                return;
            }
        }
        // Single mode clears the old pick first, so afterwards the list holds only the new item.
        // In multiple mode a full selection ignores the tap without any message.
        if (selectionMode == 1) {
            clearSingleSelection();
        } else if (selectedMedia.size() >= maxSelectCount) {
            return;
        }
        selectedMedia.add(media);
        // The number is the list size after adding, so the third pick gets 3.
        media.setNum(selectedMedia.size());
        SelectionAnimator.animateSelection(viewHolder.imageView, showCheckBox);
        notifyItemChanged(viewHolder.getAdapterPosition());
        if (selectListener != null) {
            selectListener.onSelectedChanged(selectedMedia);
        }
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        this.selectListener = listener;
    }

    public void setRequestsPaused(boolean requestsPaused) {
        this.requestsPaused = requestsPaused;
    }

    /**
     * Holds the tile root, which receives clicks, and the image view the thumbnail loads into.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = itemView.findViewById(R.id.ivPicture);
        }
    }

    /**
     * onPictureClick receives a tapped item and its current adapter position for preview.
     * onSelectedChanged receives the adapter's live selection list after each change.
     */
    public interface OnPhotoSelectChangedListener {
        void onPictureClick(LocalMedia media, int position);

        void onSelectedChanged(List<LocalMedia> selected);
    }
}
