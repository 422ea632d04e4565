/*
 * Shows a chosen image full screen in a crop view with a rectangular focus frame. On "set", it
 * saves the framed region to a cache folder and passes the saved file's path to an
 * OnPathSavedListener. The chained setters must run before the view is created, since onCreateView
 * loads imageUri and registers the save callback that reads pathListener. onStart sizes the window
 * to fill the screen, anchored at the bottom with a slide animation style. Cancel dismisses
 * without saving. The remaining lifecycle overrides call the base method and then report the event
 * to Sensors Data tracking.
 */
package com.qualatec.im.setting.dialog;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualatec.baselib.widgets.CropImageView;
import com.qualatec.im.main.R;
import com.qualatec.imkit.manager.ChatWallpaperManager;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import app.util5.DensityUtils;

public class CustomWallPaperPreviewDialog extends DialogFragment {
    public TextView titleView;
    public CropImageView cropView;
    public Uri imageUri;
    public ChatWallpaperManager.WallType wallType;
    public OnPathSavedListener pathListener;
    public File tempDir;

    /**
     * Returns this so the setters can be chained when building the dialog.
     */
    public CustomWallPaperPreviewDialog setImageUri(Uri uri) {
        this.imageUri = uri;
        return this;
    }

    public CustomWallPaperPreviewDialog setPathListener(OnPathSavedListener pathListener) {
        this.pathListener = pathListener;
        return this;
    }

    public CustomWallPaperPreviewDialog setWallType(ChatWallpaperManager.WallType wallType) {
        this.wallType = wallType;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_chat_custom_wall_paper_preview, container);
        TextView cancelBtn = rootView.findViewById(R.id.setting_chat_wall_preview_cancel_tx);
        TextView setBtn = rootView.findViewById(R.id.setting_chat_wall_preview_set_tx);
        cropView = rootView.findViewById(R.id.setting_chat_wall_preview);
        titleView = rootView.findViewById(R.id.setting_chat_wall_preview_title);
        GradientDrawable dr = new GradientDrawable();
        // Eight values give x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners. The title gets rounded 8dp top corners and square bottom corners.
        dr.setCornerRadii(new float[]{DensityUtils.dpToPx(8), DensityUtils.dpToPx(8),
                DensityUtils.dpToPx(8), DensityUtils.dpToPx(8),
                0, 0, 0, 0});
        dr.setColor(getResources().getColor(R.color.white));
        titleView.setBackground(dr);

        cropView.setBackgroundColor(getResources().getColor(R.color.white));
        cropView.setFocusStyle(CropImageView.FocusStyle.RECTANGLE);
        // Only a successful save reaches the path listener; a failed save calls nothing.
        cropView.setOnBitmapSaveCompleteListener(new CropImageView.OnBitmapSaveCompleteListener() {
            @Override
            public void onBitmapSaveSuccess(File file) {
                String path = file.getAbsolutePath();
                if (pathListener != null) {
                    pathListener.onPathSaved(path);
                }
            }
            @Override
            public void onBitmapSaveError(File file) {
            }
        });
        // The image is decoded as a bitmap because the crop view takes the bitmap directly as its
        // content.
        Glide.with(getContext()).asBitmap().load(imageUri).into(cropView);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, instead of throwing.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        setBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The folder is built on the first tap and reused for later taps, under the
                // activity's cache directory.
                if (tempDir == null) {
                    tempDir = new File(getActivity().getCacheDir() + "/ImagePicker/cropTemp/");
                }
                // The output size matches the current focus frame; the saved file is handed on
                // through the save-complete listener registered above.
                cropView.saveBitmapToFile(tempDir, cropView.getFocusWidth(), cropView.getFocusHeight(), true);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set here because the dialog's window exists by onStart. A
        // transparent background together with MATCH_PARENT width and height lets the layout cover
        // the whole screen.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams params = window.getAttributes();
        // Bottom gravity pairs with the bottom-in-and-out animation style set below.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.windowAnimations = R.style.PreviewWallBottomInAndOutStyle;
        window.setAttributes(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reports the created view to Sensors Data fragment tracking after the base setup.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports show and hide changes of this fragment to tracking.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // Records the pause for tracking after the base call.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Records the resume for tracking after the base call.
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visibility hint to tracking after the base call.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface OnPathSavedListener {
        void onPathSaved(String path);
    }
}
