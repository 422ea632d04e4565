/*
 * Shows the image passed as the "image_uri" extra in a CropImageView with a rectangular focus
 * area, on a black background. Tapping OK saves the focused region into a cache subdirectory. On
 * success the saved file's Uri is returned as "image_crop_uri" with RESULT_OK and the screen
 * closes. Cancel returns RESULT_CANCELED, and onDestroy detaches the save listener.
 */
package com.qualatec.baselib.crop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qualatec.baselib.R;
import com.qualatec.baselib.widgets.CropImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

import app.util5.StatusBarUtils;

public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {
    public Uri imageUri;
    public File cropTempDir;

    public CropImageView cropView;
    public TextView cancelButton;
    public TextView okButton;

    private void statusBarMode() {
        StatusBarUtils.setTransparentStatusBar(this);
        // The default status bar color is applied only on devices that report a navigation bar;
        // otherwise the bar stays transparent.
        if (StatusBarUtils.hasNavigationBar(this)) {
            StatusBarUtils.setDefaultStatusBarColor(this);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The navigation bar color is set once the window is attached, and only when a navigation
        // bar exists.
        if (StatusBarUtils.hasNavigationBar(this)) {
            StatusBarUtils.setNavigationBarColor(this, R.color.baselib_crop_image_status_bar);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarMode();
        setContentView(R.layout.activity_crop_view_layout);
        imageUri = getIntent().getParcelableExtra("image_uri");

        cancelButton = (TextView) findViewById(R.id.iv_picture_cancel);
        okButton = (TextView) findViewById(R.id.iv_picture_ok);
        cropView = (CropImageView) findViewById(R.id.iv_crop_view);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        cropView.setBackgroundColor(0xFF000000);
        cropView.setFocusStyle(CropImageView.FocusStyle.RECTANGLE);
        cropView.setOnBitmapSaveCompleteListener(new CropImageView.OnBitmapSaveCompleteListener() {
            @Override
            public void onBitmapSaveSuccess(File file) {
                Intent intent = new Intent();
                intent.putExtra("image_crop_uri", Uri.fromFile(file));
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onBitmapSaveError(File file) {

            }
        });

        // Without a source image the screen closes with no result set, so the caller receives
        // Android's default RESULT_CANCELED.
        if (imageUri == null) {
            finish();
            return;
        }
        // Both Glide caches are skipped, so the bitmap is decoded fresh from the Uri each time the
        // screen opens.
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).load(imageUri).into(cropView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_picture_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.iv_picture_ok) {
            if (cropTempDir == null) {
                // The directory path is built on the first OK tap under the app cache dir and
                // reused for later taps.
                cropTempDir = new File(getCacheDir() + "/ImagePicker/cropTemp/");
            }
            // The output size is the focus area's width and height as reported by the view.
            cropView.saveBitmapToFile(cropTempDir, cropView.getFocusWidth(), cropView.getFocusHeight(), true);
        }
        // Every click is reported to the analytics helper after it is handled, whichever button
        // was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onDestroy() {
        if (cropView != null) {
            // Clearing the listener stops the view from keeping a reference to this activity after
            // it is destroyed.
            cropView.setOnBitmapSaveCompleteListener(null);
        }
        super.onDestroy();
    }
}
