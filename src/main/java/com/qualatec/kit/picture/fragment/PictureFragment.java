package com.qualatec.kit.picture.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bumptech.glide.Glide;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.photoview.PhotoView;

import app.imageedit.EditBitmapUtil;
import app.listeners.Releasable;
import app.util5.TaskExecutor;

/**
 * The preview pager's page for an image: shows the image (or its last edited version) zoomable,
 * and swaps in the edit view with the image decoded at the page's size once an edit starts.
 */
public class PictureFragment extends BaseEditPreviewFragment {
    public static final String TAG = "PictureFragment";

    public PhotoView previewView;

    public static PictureFragment newInstance(LocalMedia media) {
        Bundle args = new Bundle();
        args.putParcelable("intent_media", media);
        PictureFragment fragment = new PictureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.picture_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editView = view.findViewById(R.id.edit_image_view);
        previewView = view.findViewById(R.id.preview_image);
        editView.setVisibility(View.GONE);
        if (media != null) {
            // An image edited before shows its saved edit.
            String path = media.getIsEdit() && !TextUtils.isEmpty(media.getEditPath()) ? media.getEditPath() : media.getPath();
            Glide.with(this).load(path).into(previewView);
        }
        setupEditListener();
    }

    /** The image decoded to fit the page, shown in the edit view; the releasable runs after. */
    @WorkerThread
    @Override
    public void generateEditBitmap(Releasable releasable) {
        View root = getView();
        int width = root != null ? root.getWidth() : 0;
        int height = root != null ? root.getHeight() : 0;
        try {
            bitmap = EditBitmapUtil.INSTANCE.decodeClippedBitmap(media.getPath(), width, height);
        } catch (Exception e) {
            Logger.get().e(TAG, "generateEditBitmap: " + e.getMessage());
            bitmap = null;
        }
        TaskExecutor.getInstance().runOnUiThread(() -> {
            if (!hasBitmap() || getView() == null) return;
            showEditView();
            editView.setImageBitmap(bitmap);
            // The frame is known after layout: it is the size checkEditState compares a clip to.
            editView.post(() -> {
                originWidth = Math.round(editView.getIMGImage().getFrame().width());
                originHeight = Math.round(editView.getIMGImage().getFrame().height());
                if (releasable != null) {
                    releasable.release();
                }
            });
        });
    }

    @Override
    public void setImageEditData(Releasable releasable) {
        if (hasBitmap()) {
            if (!isImageVisible()) {
                showEditView();
            }
            // The bitmap is set only when the edit view holds no image, so existing edits stay.
            if (editView.getIMGImage().isEmpty()) {
                editView.setImageBitmap(bitmap);
            }
            if (releasable != null) {
                releasable.release();
            }
        } else {
            TaskExecutor.getInstance().runInBackground(() -> generateEditBitmap(releasable));
        }
    }

    private void showEditView() {
        editView.setVisibility(View.VISIBLE);
        previewView.setVisibility(View.GONE);
    }

}
