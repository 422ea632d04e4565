/*
 * Lists media folders as rows that show a rounded first-image thumbnail, the folder name with its
 * image count, and a sign when the folder holds checked items. The folder list is set from outside
 * and shared by reference. A tap clears the checked flag on every folder, checks the tapped one,
 * redraws all rows and reports the folder to the listener.
 */
package com.qualatec.imkit.picture.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMediaFolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class StickerAlbumDirectoryAdapter extends RecyclerView.Adapter<StickerAlbumDirectoryAdapter.FolderViewHolder> {
    /**
     * Optional; when it is null a tap changes no checked state.
     */
    private OnFolderClickListener listener;
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private PictureSelectionConfig config;

    public StickerAlbumDirectoryAdapter(PictureSelectionConfig config) {
        this.config = config;
    }

    /**
     * Keeps the given list itself rather than a copy.
     */
    public void setFolders(List<LocalMediaFolder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    /**
     * Replaces a null list with an empty one, so callers always get a list.
     */
    public List<LocalMediaFolder> getFolders() {
        if (folders == null) {
            folders = new ArrayList<>();
        }
        return folders;
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        final LocalMediaFolder folder = folders.get(position);
        String name = folder.getName();
        Context context = holder.itemView.getContext();
        // Any folder whose getOfAllType is not -1 shows the camera roll title instead of its own
        // name.
        if (folder.getOfAllType() != -1) {
            name = context.getString(R.string.picture_camera_roll);
        }
        // A missing name falls back to the Other string and is written back to the folder.
        if (name == null) {
            name = context.getString(R.string.Other);
            folder.setName(name);
        }
        int imageNum = folder.getImageNum();
        String imagePath = folder.getFirstImagePath();
        boolean isChecked = folder.isChecked();
        int checkedNum = folder.getCheckedNum();
        // INVISIBLE rather than GONE keeps the sign's space, so rows line up with or without
        // checked items.
        holder.checkedSign.setVisibility(checkedNum > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setSelected(isChecked);
        // The configured engine loads first. The Glide request below loads the same path into the
        // same view and replaces that image when its bitmap arrives.
        if (config != null) {
            if (config.imageEngine != null) {
                config.imageEngine.loadImage(holder.itemView.getContext(), imagePath, holder.firstImage);
            }
        }
        // An override of 180 by 180 with sizeMultiplier 0.5 decodes about 90 by 90 pixels,
        // center-cropped, then drawn with 8 pixel rounded corners.
        Glide.with(context)
                .asBitmap().override(180, 180)
                .centerCrop().sizeMultiplier(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL).load(imagePath)
                .into(new BitmapImageViewTarget(holder.firstImage) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        roundedBitmapDrawable.setCornerRadius(8.0f);
                        holder.firstImage.setImageDrawable(roundedBitmapDrawable);
                    }
                });
        holder.folderName.setText(context.getString(R.string.picture_camera_roll_num, name, imageNum));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (listener != null) {
                    // Only one folder stays checked: all are cleared, the tapped one is set, and
                    // every row is redrawn before the listener runs.
                    List<LocalMediaFolder> folders = StickerAlbumDirectoryAdapter.this.folders;
                    for (LocalMediaFolder mediaFolder : folders) {
                        mediaFolder.setChecked(false);
                    }
                    folder.setChecked(true);
                    notifyDataSetChanged();
                    listener.onFolderClick(folder.isCameraFolder(), folder);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kit_sticker_album_folder_item, parent, false);
        return new FolderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public void setOnItemClickListener(OnFolderClickListener listener) {
        this.listener = listener;
    }

    public interface OnFolderClickListener {
        void onFolderClick(boolean camera, LocalMediaFolder folder);
    }

    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage;
        public TextView folderName;
        public TextView checkedSign;

        public FolderViewHolder(View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(R.id.first_image);
            folderName = itemView.findViewById(R.id.tv_folder_name);
            checkedSign = itemView.findViewById(R.id.tv_sign);
        }
    }
}
