/*
 * Base screen for picking pictures. On create it loads a static PictureSelectionConfig from the
 * saved state or the launching intent and applies its theme before super.onCreate. It then sets,
 * in order, the orientation, a main-thread Handler, cached theme attributes, the subclass layout
 * and the widgets. Selections come back through onResult, which marks items as original when
 * configured, sets RESULT_OK with the list and closes with the configured exit animation.
 * Background work posts to the Handler: what 200 carries a finished list, and what 300 carries
 * media plus compressed files for handleCompressResult.
 */
package com.qualatec.kit.picture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.picture.config.PictureSelectionConfig;
import com.qualatec.imkit.picture.entity.LocalMedia;

import utils.PictureFileUtils;
import app.util5.StatusBarUtils;
import util.ToastUtils;
import utils.VersionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import result.ResultUtils;

import media.MediaUtils;

import broadcast.BroadcastManager;

import dialog.LoadingDialog;

import theme.AttrUtils;

import mediastore.MediaUriUtils;

public abstract class PictureBaseActivity extends BaseActivity implements Handler.Callback {
    /**
     * Bound to the main looper with this activity as its callback, so messages reach handleMessage
     * on the UI thread.
     */
    public Handler mHandler;
    /**
     * On Android Q and later cameraPath holds a content URI string, and before Q it holds a file
     * path. It survives recreation through the saved state.
     */
    public String cameraPath, originalPath;
    public List<LocalMedia> selectionMedias;
    public View container;
    public LoadingDialog loadingDialog;
    /**
     * Static, so it is shared by every instance of every subclass, and each onCreate replaces it.
     */
    public static PictureSelectionConfig config;
    public boolean isStatusFontColor, isNumComplete;
    public int colorPrimary, colorPrimaryDark;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public abstract int getResourceId();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads back.
        outState.putString("CameraPath", cameraPath);
        outState.putString("OriginalPath", originalPath);
        outState.putParcelable("PictureSelectorConfig", config);
    }

    public void applyOrientation() {
        if (config != null) {
            setRequestedOrientation(config.requestedOrientation);
        }
    }

    public void exitActivity() {
        finish();
        // Reads config, so this relies on onCreate having loaded it. The enter animation is 0, so
        // only the exit animation plays.
        if (config.isFadeOutExitAnim) {
            overridePendingTransition(0, R.anim.picture_anim_fade_out);
        } else {
            overridePendingTransition(0, R.anim.picture_anim_exit);
        }
    }

    public Context getActivityContext() {
        return PictureBaseActivity.this;
    }

    public void showLoadingDialog() {
        if (!isFinishing()) {
            // Closes any dialog already showing so only one is on screen. Nothing is shown once
            // the activity is finishing.
            dismissLoadingDialog();
            loadingDialog = new LoadingDialog(getActivityContext());
            loadingDialog.show();
        }

    }

    public void dismissLoadingDialog() {
        // If dismiss throws, the reference is still cleared. A dialog that exists but is not
        // showing keeps its reference.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            loadingDialog = null;
            e.printStackTrace();
        }
    }

    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no app can handle the capture intent.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            Uri imageUri = null;
            if (VersionUtils.checkedAndroid_Q()) {
                // On Android Q and later the photo goes to a MediaStore URI. If that URI is null,
                // cameraPath keeps its old value and EXTRA_OUTPUT is null.
                imageUri = MediaUriUtils.createImageUri(getApplicationContext());
                if (imageUri != null) {
                    cameraPath = imageUri.toString();
                }
            } else {
                // A chooseMode of 0 is passed on as 1, and any other value passes through
                // unchanged.
                int mediaType = config.chooseMode == 0 ? 1 : config.chooseMode;
                File cameraFile = PictureFileUtils.createCameraFile(getApplicationContext(), mediaType,
                        config.outPutCameraFileName, config.outPutCameraFileSuffix);
                cameraPath = cameraFile.getAbsolutePath();
                imageUri = PictureFileUtils.getUriFromFile(this, cameraFile);
            }
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 909 is also used for the sound recorder in onRequestPermissionsResult.
            startActivityForResult(takePictureIntent, 909);
        }
    }

    /**
     * 回调选择后的图片
     */
    public void onResult(List<LocalMedia> result) {
        // In original-image mode, each item's original path is set to its current path.
        if (config.isCheckOriginalImage) {
            int count = result.size();
            for (int i = 0; i < count; i++) {
                LocalMedia media = result.get(i);
                media.setOriginal(true);
                media.setOriginalPath(media.getPath());
            }
        }
        setResult(RESULT_OK, ResultUtils.putIntentResult(result));
        exitActivity();
    }

    public void handleResult(List<LocalMedia> result) {
        onResult(result);
    }

    public void initPictureSelectorStyle() {

    }

    @Override
    public void statusBarMode(boolean mode) {
        // Night mode flips the flag, so the dark status-bar font is applied only when the
        // requested mode and night mode differ. Otherwise the font is left as it is.
        if (AppThemeDarkManager.isNightMode(this)) {
            mode = !mode;
        }
        transparencyBar(this);
        if (StatusBarUtils.isTransparent(this)) {
            StatusBarUtils.setTransparent(this);
        }
        if (mode) {
            StatusBarUtils.setDarkStatusFont(this);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 200:
                List<LocalMedia> result = (List<LocalMedia>) msg.obj;
                if (result != null) {
                    if (config.selectionMode == 2 && selectionMedias != null) {
                        // In selectionMode 2, earlier selections are inserted before the last
                        // result item, so result [a, b, c] with selections [x] becomes [a, b, x,
                        // c]. An empty result simply receives the selections.
                        result.addAll(result.size() > 0 ? result.size() - 1 : 0, selectionMedias);
                    }
                    setResult(RESULT_OK, ResultUtils.putIntentResult(result));
                    exitActivity();
                }
                break;
            case 300:
                Object compressList = msg.obj;
                // Expects an array whose first element is the media list and whose second is the
                // list of compressed files.
                if (compressList != null && compressList instanceof Object[]) {
                    Object[] array = (Object[]) compressList;
                    if (array.length > 0) {
                        List<LocalMedia> images = (List<LocalMedia>) array[0];
                        List<File> files = (List<File>) array[1];
                        handleCompressResult(images, files);
                    }
                }
                break;

        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }

    /**
     * 处理压缩
     */
    public final void handleCompressResult(List<LocalMedia> images, List<File> files) {
        if (images != null && files != null) {
            boolean isAndroidQ = VersionUtils.checkedAndroid_Q();
            int size = images.size();
            int compressSize = files.size();
            // Compressed paths are paired with images by index only when both lists are the same
            // length. Otherwise the images are returned unchanged.
            if (compressSize == size) {
                for (int i = 0; i < size; i++) {
                    String path = files.get(i).getPath();
                    LocalMedia media = images.get(i);
                    // A path that MediaUtils.isHttp accepts is marked as not compressed, with an
                    // empty compress path.
                    boolean isHttp = !TextUtils.isEmpty(path) && MediaUtils.isHttp(path);
                    media.setCompressed(!isHttp);
                    media.setCompressPath(isHttp ? "" : path);
                    if (isAndroidQ) {
                        media.setAndroidQToPath(path);
                    }
                }
            }
            // 关闭预览
            BroadcastManager.getInstance(getApplicationContext())
                    .setAction("com.luck.picture.lib.action.close.preview").send();
            // 返回结果
            onResult(images);
        } else {
            // Null input closes the screen without setting a result.
            exitActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 恢复被回收前保存的配置和路径
        if (savedInstanceState != null) {
            // A restored config replaces whatever the static field held.
            config = savedInstanceState.getParcelable("PictureSelectorConfig");
            cameraPath = savedInstanceState.getString("CameraPath");
            originalPath = savedInstanceState.getString("OriginalPath");
        } else {
            config = getIntent().getParcelableExtra("PictureSelectorConfig");
        }
        // The theme id is taken from the intent on every create, falling back to a default style
        // resource.
        config.themeStyleId = getIntent().getIntExtra("themeStyleId", R.style.picture_WeChat_style);
        // setTheme runs before super.onCreate so the theme applies to the window and to the
        // attributes initConfig reads.
        setTheme(config.themeStyleId);
        super.onCreate(savedInstanceState);
        if (isRequestedOrientation()) {
            applyOrientation();
        }
        // Created before initConfig and the widgets so that subclass setup can already post
        // messages.
        mHandler = new Handler(Looper.getMainLooper(), this);
        initConfig();
        int layoutId = getResourceId();
        // A layout id of 0 skips setContentView, leaving the content to the subclass.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        initWidgets(savedInstanceState);
        initPictureSelectorStyle();

    }

    public final void initConfig() {
        List<LocalMedia> medias = config.selectionMedias;
        // An empty list replaces null so later code can iterate without a check.
        selectionMedias = medias == null ? new ArrayList<>() : medias;
        isStatusFontColor = AttrUtils.getTypeValueBoolean(this, R.attr.picture_statusFontColor);
        isNumComplete = AttrUtils.getTypeValueBoolean(this, R.attr.picture_style_numComplete);
        colorPrimary = AttrUtils.getTypeValueColor(this, R.attr.colorPrimary);
        colorPrimaryDark = AttrUtils.getTypeValueColor(this, R.attr.colorPrimaryDark);
    }

    public boolean isRequestedOrientation() {
        // Subclasses can return false to keep the default orientation.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog here so it does not outlive the activity.
        dismissLoadingDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 3) {
            // Only the first grant result is checked.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent recordIntent = new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
                if (recordIntent.resolveActivity(getPackageManager()) != null) {
                    startActivityForResult(recordIntent, 909);
                }
            } else {
                ToastUtils.show(getActivityContext(), getString(R.string.picture_audio));
            }
        }
    }

    /**
     * Hook for subclasses, called after the layout is set. It is empty by default.
     */
    public void initWidgets(Bundle savedInstanceState) {
    }

}
