/*
 * Fills a three-column grid with LocalMedia thumbnails and tracks a single- or multi-choice
 * selection over them. The constructor copies limits and flags from a PictureSelectionConfig and
 * sizes each cell to a third of the screen width. setMedias supplies the list, but getItemCount
 * reports zero until setLoaded(true) is called. Taps first confirm that the file exists, then
 * either toggle the selection through toggleSelect or pass the item to the listener for preview.
 * selectedMedias is the shared selection state: entries are matched by path, renumbered in
 * selection order when showNumber is on, and each change is reported through
 * OnPhotoSelectChangedListener.
 */
package com.qualatec.imkit.picture.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import android.graphics.drawable.Drawable;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.rong.imlib.RongIMClient;

import app.glide.GlideOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import android.view.animation.AnimationUtils;

import media.MediaTypes;

import pictureutil.FileSizeUtil;
import pictureutil.SoundPlayer;

import com.bumptech.glide.load.DecodeFormat;

import app.util5.DensityUtils;
import app.util5.SdkVersions;
import app.util5.DateUtils2;
import util.ToastUtils;
import app.util5.MediaUtils;

/**
 * 指定目录下面的照片列表框
 */
public class ChooseAlbumItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<LocalMedia> medias = new ArrayList<>();
    public List<LocalMedia> selectedMedias = new ArrayList<>();
    public int maxSelectNum;
    /**
     * A value of 1 means single choice: toggleSelect clears the previous pick before adding, and a
     * cell tap always opens preview.
     */
    public int selectMode;
    public boolean enablePreview;
    public boolean enableCheckClick;
    public boolean showNumber;
    public Animation modalInAnim;
    public OnPhotoSelectChangedListener photoSelectListener;
    /**
     * Hides the check text and check button on every cell.
     */
    public boolean singleMode;
    public boolean playSound;
    /**
     * Gates getItemCount, so the grid stays empty until the caller marks the data as loaded.
     */
    public boolean loaded = false;
    /**
     * 10 MiB, which is 10,485,760 bytes. Files at or above this size are decoded in a cheaper
     * pixel format in onBindViewHolder.
     */
    public final int largeSizeThreshold = 10 * 1024 * 1024;
    /**
     * The edge of a cell in pixels, used as the Glide target size. For example, a 1080-pixel-wide
     * screen gives 360.
     */
    public int imageSize;
    /**
     * Read only at bind time, so a change affects only cells bound afterwards.
     */
    public boolean scrolling = false;

    public PictureSelectionConfig selectionConfig;

    public ChooseAlbumItemAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.selectionConfig = config;

        this.selectMode = config.selectionMode;
        this.maxSelectNum = config.maxSelectNum;
        this.enablePreview = config.previewEnabled;
        this.enableCheckClick = config.enableCheckClick;
        this.showNumber = config.showSelectNumber;
        this.playSound = config.playSound;
        this.singleMode = config.singleMode;

        this.modalInAnim = AnimationUtils.loadAnimation(context, R.anim.picture_anim_modal_in);

        int phoneWidth = DensityUtils.getScreenWidth();
        int columnNum = 3;
        // Integer division drops the remainder, so both 1080 and 1082 give 360.
        imageSize = phoneWidth / columnNum;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the same type and layout, so onCreateViewHolder ignores viewType.
        int viewType = 2;
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.kit_gallery_image_grid_item, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView pictureView;
        public TextView checkText;
        public View checkButton;
        public TextView durationText;
        public TextView gifText;
        public TextView longChartText;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.pictureView = itemView.findViewById(R.id.ivPicture);
            this.checkText = itemView.findViewById(R.id.tvCheck);
            this.checkButton = itemView.findViewById(R.id.btnCheck);
            this.durationText = itemView.findViewById(R.id.tv_duration);
            this.gifText = itemView.findViewById(R.id.tv_isGif);
            this.longChartText = itemView.findViewById(R.id.tv_long_chart);
        }
    }

    /**
     * 清空已选择的
     */
    private void clearSelection() {
        // Only the first entry's cell is redrawn, which covers the selection when the
        // single-choice path has kept it to one item.
        if (selectedMedias != null && selectedMedias.size() > 0) {
            notifyItemChanged(selectedMedias.get(0).getPosition());
            selectedMedias.clear();
        }
    }

    /**
     * 显示序号时按选择顺序重新编号
     */
    private void refreshSelectNumbers() {
        // Numbers follow list order. For example, removing the second of three selections gives
        // the remaining two the numbers 1 and 2. Each redraw uses the position recorded when the
        // cell was last bound.
        if (showNumber) {
            int size = selectedMedias.size();
            for (int i = 0; i < size; i++) {
                LocalMedia media = selectedMedias.get(i);
                media.setNum(i + 1);

                notifyItemChanged(media.getPosition());
            }
        }
    }

    public void setOnPhotoSelectChangedListener(OnPhotoSelectChangedListener listener) {
        photoSelectListener = listener;
    }

    /**
     * 选中改变事件回调
     */
    public interface OnPhotoSelectChangedListener {
        void onSelectionChanged(List<LocalMedia> selects);

        void onItemPreview(LocalMedia localMedia, int position);

        void onItemSelectChanged(int position);
    }

    public List<LocalMedia> getSelectedMedias() {
        // Callers never receive null. Otherwise they get the live list, so any change they make
        // alters the adapter's selection.
        if (selectedMedias == null) {
            return new ArrayList<>();
        }
        return selectedMedias;
    }

    public void updateSelectedMedias(List<LocalMedia> selectMedias) {
        // Copying detaches the selection from the caller's list. In single mode, the renumbering
        // and the listener callback are both skipped.
        selectedMedias = new ArrayList<>(selectMedias);

        if (!selectionConfig.singleMode) {
            refreshSelectNumbers();

            if (photoSelectListener != null) {
                photoSelectListener.onSelectionChanged(selectedMedias);
            }
        }
    }

    /**
     * Matching is by path string, not object identity, so a fresh LocalMedia for the same file
     * counts as selected. Null entries and entries with empty paths never match.
     */
    public boolean isSelected(LocalMedia media) {
        int size = selectedMedias.size();
        for (int i = 0; i < size; i++) {
            LocalMedia temp = selectedMedias.get(i);
            if (temp == null) {
                continue;
            }
            if (TextUtils.isEmpty(temp.getPath())) {
                continue;
            }

            if (temp.getPath().equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Besides showing the number, this copies the cell's current position into the selected entry,
     * so that refreshSelectNumbers and clearSelection later redraw the correct cell. An item with
     * no match ends with blank text.
     */
    public final void updateNumber(ViewHolder holder, LocalMedia image) {
        holder.checkText.setText("");
        int size = selectedMedias.size();
        for (int i = 0; i < size; i++) {
            LocalMedia media = selectedMedias.get(i);
            if (media.getPath().equals(image.getPath())) {
                image.setNum(media.getNum());
                media.setPosition(image.getPosition());

                holder.checkText.setText(String.valueOf(image.getNum()));
            }
        }
    }

    /**
     * 更新选择状态
     */
    public void updateSelectState(ViewHolder holder, boolean selected, boolean canAnim) {
        // toggleSelect later reads this selected flag to decide between adding and removing, so it
        // must match selectedMedias after each bind.
        holder.checkText.setSelected(selected);

        if (selected) {
            if (canAnim && modalInAnim != null) {
                holder.checkText.startAnimation(modalInAnim);
            }
            holder.pictureView.setColorFilter(ContextCompat.getColor(context, R.color.picture_color_80), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.pictureView.setColorFilter(ContextCompat.getColor(context, R.color.picture_color_20), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * 图片选择监听事件
     * 图片点击预览事件
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LocalMedia media = medias.get(position);
        // The recorded position is used later by notifyItemChanged calls that start from the media
        // rather than from a holder.
        media.setPosition(viewHolder.getAdapterPosition());
        String path = media.getPath();
        String mimeType = media.getMimeType();

        if (showNumber) {
            updateNumber(viewHolder, media);
        }

        boolean isSelected = isSelected(media);
        updateSelectState(viewHolder, isSelected, false);

        boolean isGif = MediaTypes.isGif(mimeType);
        viewHolder.checkText.setVisibility(singleMode ? View.GONE : View.VISIBLE);
        viewHolder.checkButton.setVisibility(singleMode ? View.GONE : View.VISIBLE);

        //是否超长图
        if (MediaTypes.isImage(media.getMimeType())) {
            boolean isLongChat = FileSizeUtil.isLongImage(media);
            viewHolder.longChartText.setVisibility(isLongChat ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.longChartText.setVisibility(View.GONE);
        }
        // The duration text is filled for every item but shown only for videos.
        viewHolder.durationText.setText(DateUtils2.formatMediaDuration(DateUtils2.millisToSecondsRounded(media.getDuration())));
        viewHolder.durationText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
        viewHolder.durationText.setVisibility(MediaTypes.isVideo(mimeType) ? View.VISIBLE : View.GONE);

        // Pausing or resuming applies to the whole Glide context, not just this cell.
        if (scrolling) {
            Glide.with(context).pauseRequests();
        } else {
            Glide.with(context).resumeRequests();
        }
        if (isGif) {
            Glide.with(context).asGif().load(path).into(viewHolder.pictureView);
        } else {
            // For example, a 12 MB photo is decoded as RGB_565, which uses 2 bytes per pixel
            // instead of 4 for ARGB_8888. The override keeps the bitmap at cell size.
            boolean isLargeImage = media.getSize() >= largeSizeThreshold;

            RequestOptions options = new GlideOptions()
                    .format(isLargeImage ? DecodeFormat.PREFER_RGB_565 : DecodeFormat.PREFER_ARGB_8888)
                    .override(imageSize);
            RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(path).apply(options);

            requestBuilder.into(viewHolder.pictureView);
        }
        // With both flags off, no listener is attached here, so the check button does nothing for
        // this cell.
        if (enablePreview || enableCheckClick) {
            viewHolder.checkButton.setOnClickListener(new View.OnClickListener() {
                @SensorsDataInstrumented
                @Override
                public void onClick(View view) {
                    // On Android 10 and later the stored path is a content Uri string, so it is
                    // resolved to a file path before the existence check.
                    String prefixedRealPath = SdkVersions.isAndroid10OrLater() ? MediaUtils.getPathFromUri(context, Uri.parse(path)) : path;

                    if (TextUtils.isEmpty(prefixedRealPath) || !new File(prefixedRealPath).exists()) {
                        ToastUtils.showToast(context, MediaTypes.getMimeTypeErrorMessage(context, mimeType));
                        // The tracking call is repeated on each exit path so that every click is
                        // recorded.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }

                    toggleSelect(viewHolder, media);

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }

        viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                String prefixedRealPath = SdkVersions.isAndroid10OrLater() ? MediaUtils.getPathFromUri(context, Uri.parse(path)) : path;

                if (TextUtils.isEmpty(prefixedRealPath)) {
                    ToastUtils.showToast(context, MediaTypes.getMimeTypeErrorMessage(context, mimeType));

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                if (!new File(prefixedRealPath).exists()) {
                    ToastUtils.showToast(context, MediaTypes.getMimeTypeErrorMessage(context, mimeType));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // NO_POSITION means the holder no longer maps to an item, for example during
                // removal, so the tap is ignored.
                int index = holder.getAbsoluteAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }

                // With selectMode 1, every tap previews. Otherwise images and videos preview, and
                // any other type toggles its selection directly.
                boolean bPreviewImageOrVideo = MediaTypes.isImage(mimeType) || MediaTypes.isVideo(mimeType) || (selectMode == 1);
                if (bPreviewImageOrVideo) {
                    photoSelectListener.onItemPreview(media, index);
                } else {
                    toggleSelect(viewHolder, media);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    public final void toggleSelect(ViewHolder holder, LocalMedia image) {
        // The check text's selected flag, set in updateSelectState, tells whether this tap removes
        // or adds the item.
        boolean isEnable = holder.checkText.isSelected();

        int size = selectedMedias.size();
        // The limit applies only when adding. With maxSelectNum 9 and nine items chosen, a tenth
        // tap shows a toast, but deselecting still works.
        if ((size >= maxSelectNum) && !isEnable) {
            ToastUtils.showToast(context, context.getString(R.string.picture_message_max_num_fir, selectionConfig.maxSelectNum));
            return;
        }

        String path = image.getPath();

        // When resolution returns an empty string, the original path is kept, so the existence
        // check then tests the raw path.
        String realPath = SdkVersions.isAndroid10OrLater() ? MediaUtils.getRealPathFromUri(context, Uri.parse(path)) : path;
        if (!TextUtils.isEmpty(realPath)) {
            path = realPath;
        }
        if (!new File(path).exists()) {
            ToastUtils.showToast(context, MediaTypes.getMimeTypeErrorMessage(context, image.getMimeType()));
            return;
        }

        if (MediaTypes.isGif(image.getMimeType())) {
            long gifSize = new File(path).length();
            // The file size is converted to kilobytes with integer division before comparing it
            // with the IM client's GIF limit. For example, 2047 bytes counts as 1 KB.
            if (gifSize / 1024 > RongIMClient.getInstance().getGIFLimitSize()) {
                String errorStr = context.getString(R.string.kit_gif_too_large);
                ToastUtils.showToast(errorStr);
                return;
            }
        }

        if (isEnable) {
            for (int i = 0; i < size; i++) {
                LocalMedia media = selectedMedias.get(i);
                if (media == null || TextUtils.isEmpty(media.getPath())) {
                    continue;
                }
                // Removal matches on the item's stored path, not the resolved path, consistent
                // with isSelected.
                if (media.getPath().equals(image.getPath())) {
                    selectedMedias.remove(media);
                    refreshSelectNumbers();

                    SoundPlayer.playUnselectSound(holder.pictureView, playSound);

                    break;
                }
            }
        } else {
            // 如果是单选，则清空已选中的并刷新列表(作单一选择)
            if (selectMode == 1) {
                clearSelection();
            }

            // The new entry's number equals the new list size, so the third pick shows 3. In
            // single-choice mode it is always 1.
            selectedMedias.add(image);
            image.setNum(selectedMedias.size());

            SoundPlayer.playSelectSound(holder.pictureView, playSound);
        }

        if (photoSelectListener != null) {
            // Uses the position recorded in onBindViewHolder, not the holder's current position.
            photoSelectListener.onItemSelectChanged(image.getPosition());
        }

        int adapterPosition = holder.getAdapterPosition();
        //图片刷新
        notifyItemChanged(adapterPosition);

        updateSelectState(holder, !isEnable, true);

        if (photoSelectListener != null) {
            photoSelectListener.onSelectionChanged(selectedMedias);
        }
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public int getItemCount() {
        // Until setLoaded(true) is called, the grid reports zero items even if setMedias has
        // already supplied a list.
        if (!loaded) {
            return 0;
        }

        return medias.size();
    }
}
