/*
 * Adapts a list of local photos and videos for a gallery board. It shows nothing until dataReady
 * is set, and one placeholder row when the list is empty. Selection lives in selectedMedias,
 * matched to shown items by path, and with autoNumber on its order gives each item's number. Each
 * bound item wires two taps: the check-number area toggles selection directly, while the whole
 * item either asks photoSelectListener to preview it or toggles selection. Both taps first resolve
 * the path to a file and reject missing files, and the check area also rejects GIFs over the IM
 * client's size limit.
 */
package com.qualatec.im.conversation.extension.component.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.conversation.R;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.adapter.PictureImageGridAdapter;
import com.bumptech.glide.Glide;

import h1.DisplayUtils;
import h1.FileHelper;
import h1.TimeFormatUtils;
import h1.ToastUtils;
import h1.VersionUtils;

import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mb.MimeTypeUtils;

import mi.RequestOptions;

import uh.DecodeFormat;

public class GalleryBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * setMedias replaces this reference with the caller's list rather than copying it.
     */
    public List<LocalMedia> medias = new ArrayList<>();
    /**
     * List order is selection order, and it sets the numbers shown when autoNumber is on. Entries
     * are compared with shown items by path, not by object identity.
     */
    public List<LocalMedia> selectedMedias = new ArrayList<>();
    public boolean hideCheckNum;
    public boolean checkable;
    public boolean previewable;
    public boolean autoNumber;
    /**
     * getItemCount returns 0 while this is false, so neither items nor the placeholder appear.
     */
    public boolean dataReady = false;
    public boolean gifMode = false;
    public int maxNum;
    public int selectionMode;
    /**
     * Zero means the width is not known yet; the first bind loads it from the dimension resource
     * and keeps it.
     */
    public int itemWidth;
    public PictureImageGridAdapter.OnPhotoSelectChangedListener photoSelectListener;

    public GalleryBoardAdapter(Context context, PictureSelectionConfig config) {
        this.context = context;
        this.hideCheckNum = config.hideCheckNum;
        this.maxNum = config.maxSelectNum;
        this.selectionMode = config.selectionMode;
        // The flags come from differently named config fields: checkable is previewEnabled,
        // previewable is enablePreviewVideo, and autoNumber is checkNumMode.
        this.checkable = config.previewEnabled;
        this.previewable = config.enablePreviewVideo;
        this.autoNumber = config.checkNumMode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns MEDIA_SHOW_TYPE whenever the list is non-empty. The placeholder
        // gets a bare ViewHolder, which onBindViewHolder skips because it is not a
        // GalleryItemHolder.
        if (viewType == MEDIA_SHOW_TYPE){
            View view = LayoutInflater.from(context).inflate(R.layout.kit_item_album,parent, false);
            return new GalleryItemHolder(view);
        }else{
            View view = LayoutInflater.from(context).inflate(R.layout.kit_layout_gallery_empty,parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryItemHolder) {
            GalleryItemHolder viewHolder = (GalleryItemHolder) holder;
            if (itemWidth == 0 ) {
                itemWidth = (int) context.getResources().getDimension(R.dimen.rc_gallery_board_item_width);
            }
            viewHolder.container.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
            final LocalMedia media = medias.get(position);
            // Storing the adapter position on the media lets renumberSelected call
            // notifyItemChanged on the right row later.
            media.position = position;
            String mimeType = media.getMimeType();
            String path = media.getPath();
            if (autoNumber) {
                refreshNumber(viewHolder, media);
            }
            // The check view's selected flag is set from the path match in selectedMedias;
            // handleItemClick later reads that flag as the current state.
            setItemSelected(viewHolder,isSelected2(media),false);

            viewHolder.checkNum.setVisibility(hideCheckNum?View.GONE:View.VISIBLE);
            viewHolder.videoDuration.setVisibility(MimeTypeUtils.isVideo(mimeType) ? View.VISIBLE : View.GONE);
            // Duration text is set even for non-videos, but the line above keeps it hidden for
            // them.
            viewHolder.videoDuration.setText(TimeFormatUtils.formatDuration(TimeFormatUtils.convertDuration(media.getDuration())));
            int widthPx = DisplayUtils.dp2px(context, 10);
            int heightPx = DisplayUtils.dp2px(context, 10);
            int paddingPx = DisplayUtils.dp2px(context, 4);
            Drawable drawable = context.getResources().getDrawable(R.drawable.picture_icon_video, null);
            if (drawable != null) {
                // setCompoundDrawablesRelative draws with the bounds the drawable already has, so
                // a 10dp square is set first, with a 4dp gap to the text.
                drawable.setBounds(0, 0, widthPx, heightPx);
            }

            viewHolder.videoDuration.setCompoundDrawablesRelative(drawable, null, null, null);
            viewHolder.videoDuration.setCompoundDrawablePadding(paddingPx);
            if (gifMode) {
                Glide.with(context).A();
            }else{
                Glide.with(context).B();
            }

            // 10485760 bytes is 10 × 1024 × 1024, or 10 MiB. Files at or above that size decode as
            // RGB_565, which uses 2 bytes per pixel instead of ARGB_8888's 4, halving bitmap
            // memory.
            boolean isLarge =  media.getSize()>= 10485760L;
            Glide.with(context)
                .load(path).apply(new RequestOptions()
                    .format(isLarge?DecodeFormat.PREFER_RGB_565:DecodeFormat.PREFER_ARGB_8888))
                    .into(viewHolder.image);

            // The check-number background skips preview and goes straight to toggling selection,
            // but only after the file and GIF-size checks pass.
            if (checkable || previewable) {
                viewHolder.itemView.findViewById(R.id.tv_check_num_background).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String finalPath = path;
                        // From Android Q the path is a content URI, so it is turned into a file
                        // path. If that conversion gives an empty result, the raw path is tried
                        // instead.
                        if (VersionUtils.isAndroidQ()) {
                            //content uri 转成绝对路径
                            finalPath = FileHelper.getPathFromUri(context, Uri.parse(path));
                        }
                        if (TextUtils.isEmpty(finalPath)) {
                            finalPath = path;
                        }
                        File file = new File(finalPath);
                        if (!file.exists()) {
                            ToastUtils.show(context, MimeTypeUtils.getFileErrorMessage(context, mimeType));
                            return;
                        }
                        // file.length() is in bytes, and integer division turns it into KB for
                        // comparison with the IM client's limit. For example, 2,049,000 bytes
                        // becomes 2000 KB, which is not over a limit of 2000 because the test is
                        // strictly greater.
                        boolean isOnSizeGif = MimeTypeUtils.isGif(mimeType) && file.length() / 1024 > RongIMClient.getInstance().getGIFLimitSize();
                        if (isOnSizeGif) {
                            ToastUtils.showMessage(context.getResources().getString(R.string.kit_gif_too_large));
                            return;
                        }
                        handleItemClick(viewHolder, media);
                    }
                });
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String finalPath = path;
                    if (VersionUtils.isAndroidQ()) {
                        //content uri 转成绝对路径
                        finalPath = FileHelper.getPathFromUri(context, Uri.parse(path));
                    }
                    if (TextUtils.isEmpty(finalPath)) {
                        finalPath = path;
                    }
                    File file = new File(finalPath);
                    if (!file.exists()) {
                        ToastUtils.show(context, MimeTypeUtils.getFileErrorMessage(context, mimeType));
                        return;
                    }
                    // Images open a preview only when checkable is set. Videos open a preview when
                    // previewable is set or selectionMode is 1. Anything else, including an image
                    // with checkable off, toggles selection instead.
                    boolean needPreview = (MimeTypeUtils.isImage(mimeType)&&checkable) || (MimeTypeUtils.isVideo(mimeType)) && (previewable || selectionMode == 1);
                    if (needPreview) {
                        photoSelectListener.onMediaClick(media, position);
                    } else {
                        handleItemClick(viewHolder, media);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position.
        if (medias != null && medias.size()!=0) {
            return MEDIA_SHOW_TYPE;
        }
        return NO_MEDIA_SHOW_TYPE;
    }

    @Override
    public int getItemCount() {
        if (!dataReady) return 0;
        // An empty list still yields one row, so the placeholder layout is shown.
        return (medias!=null && medias.size() != 0) ? medias.size() : 1;
    }

    @SuppressLint("StringFormatMatches")
    public final void handleItemClick(GalleryItemHolder holder, LocalMedia media) {
        // The current state comes from the check view's selected flag, not from selectedMedias, so
        // binding has to keep that flag in step with the list.
        boolean isChecked = holder.checkNum.isSelected();
        int selectedCount = selectedMedias.size();
        // At the cap, only deselecting is allowed. For example, with maxNum 9 and 9 items
        // selected, tapping an unchecked item shows the toast and changes nothing.
        if (selectedCount >= maxNum && !isChecked) {
            ToastUtils.show(context, context.getString(R.string.picture_message_max_num_fir, maxNum));
            return;
        }

        if (isChecked) {
            for (int i = 0; i < selectedMedias.size(); i++) {
                LocalMedia m = selectedMedias.get(i);
                // The entry is removed by matching path, and the remaining items are renumbered so
                // their numbers stay 1 to n.
                if (m != null && !TextUtils.isEmpty(m.getPath()) && m.getPath().equals(media.getPath())) {
                    selectedMedias.remove(m);
                    renumberSelected();
                    break;
                }
            }

        } else {
            selectedMedias.add(media);
            // A new selection is appended, so its number is the new list size.
            media.setNum(selectedMedias.size());
        }
        notifyItemChanged(holder.getLayoutPosition());
        setItemSelected(holder, !isChecked, true);
        if (photoSelectListener!=null) {
            photoSelectListener.onSelectChanged(selectedMedias);
        }
    }

    /**
     * When autoNumber is on, numbers each selected media 1 to n in list order and rebinds the row
     * at its stored position. For example, if A=1, B=2 and C=3 are selected and B is removed, A
     * stays 1 and C becomes 2.
     */
    public final void renumberSelected() {
        if (autoNumber) {
            int selectedCount = selectedMedias.size();
            for (int index = 0; index < selectedCount; index++) {
                LocalMedia selectedMedia = selectedMedias.get(index);
                selectedMedia.setNum(index + 1);
                notifyItemChanged(selectedMedia.position);
            }
        }
    }

    /**
     * Clears the number, then copies the stored number from the matching selected entry. It also
     * writes the media's current position back into that entry, so later renumbering notifies the
     * row now showing it.
     */
    public final void refreshNumber(GalleryItemHolder holder, LocalMedia media) {
        holder.checkNum.setText("");
        int total = selectedMedias.size();
        for (int i = 0; i < total; i++) {
            LocalMedia m = selectedMedias.get(i);
            if (m.getPath().equals(media.getPath())) {
                media.setNum(m.getNum());
                m.setPosition(media.getPosition());
                holder.checkNum.setText(String.valueOf(media.getNum()));
            }
        }
    }

    /**
     * Matches by path and skips null entries or entries with an empty path.
     */
    public boolean isSelected2(LocalMedia media) {
        int selectedCount = selectedMedias.size();
        for (int index = 0; index < selectedCount; index++) {
            LocalMedia selectedMedia = selectedMedias.get(index);
            if (selectedMedia != null && !TextUtils.isEmpty(selectedMedia.getPath())) {
                if (selectedMedia.getPath().equals(media.getPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setMedias(List<LocalMedia> medias) {
        this.medias = medias;
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into a new list, so later adds and removes do not change the caller's
     * list. The media objects themselves are shared, so setNum also changes the caller's items.
     */
    public void setSelectedMedias(List<LocalMedia> selectedMedias) {
        List<LocalMedia> temp = new ArrayList<>();
        for (LocalMedia media : selectedMedias) {
            temp.add(media);
        }

        this.selectedMedias = temp;
        // With check numbers hidden, the new selection is stored without renumbering and without
        // telling the listener.
        if (!hideCheckNum) {
            renumberSelected();
            if (photoSelectListener!=null) {
                photoSelectListener.onSelectChanged(this.selectedMedias);
            }
        }
    }

    /**
     * Returns an empty list instead of null when medias is null; selectedMedias is handled the
     * same way below.
     */
    public List<LocalMedia> getMedias() {
        return medias == null ? new ArrayList<>() : medias;
    }

    public List<LocalMedia> getSelectedMedias() {
        return selectedMedias == null ? new ArrayList<>() : selectedMedias;
    }

    public void setOnPhotoSelectChangedListener(PictureImageGridAdapter.OnPhotoSelectChangedListener listener) {
        this.photoSelectListener = listener;
    }

    /**
     * Only sets the check view's selected flag; the notify argument has no effect here.
     */
    public void setItemSelected(GalleryItemHolder holder, boolean isSelected,boolean notify) {
        holder.checkNum.setSelected(isSelected);
    }

    public void setGifMode(boolean b) {
        this.gifMode = b;
    }

    public void setDataReady(boolean dataReady) {
        this.dataReady = dataReady;
    }

    private static final int MEDIA_SHOW_TYPE = 1;
    private static final int NO_MEDIA_SHOW_TYPE = 0;

    /**
     * Holds the views of one media cell. container gets its width from onBindViewHolder on every
     * bind.
     */
    public static class GalleryItemHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public ImageView image;
        public TextView checkNum, videoDuration;
        public RelativeLayout container;
        public GalleryItemHolder(@NonNull View view) {
            super(view);
            this.itemView = view;
            container = itemView.findViewById(R.id.gallert_item_cantainer_layout);
            image = itemView.findViewById(R.id.iv_img);
            checkNum = itemView.findViewById(R.id.tv_check_num);
            videoDuration = itemView.findViewById(R.id.tv_video_duration);
        }
    }
}
