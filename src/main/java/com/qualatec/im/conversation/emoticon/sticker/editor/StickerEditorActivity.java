/*
 * Runs a two-stage sticker creation screen. In main mode the chosen image is cut out with a
 * rectangle crop, a manual trace or a network auto-clip. In edit mode doodles, text and emoji are
 * added on top. The image path from the launch intent is resolved to a file and decoded,
 * downsampled when a side exceeds 1024 pixels, into originalBitmap, which the StickerEditView
 * displays. The next button moves from main mode to edit mode; in edit mode it exports the edited
 * bitmap as a PNG scaled so its longer side is 512 pixels, uploads it, and passes the returned URL
 * to the view model to register the sticker.
 */
package com.qualatec.im.conversation.emoticon.sticker.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.alvelix.imageeditlibrary.editimage2.EmojiSelectDialog;
import com.alvelix.imageeditlibrary.editimage2.view.IMGColorGroup;
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView;
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.emoticon.sticker.bean.EditStickerResult;
import com.qualatec.im.conversation.emoticon.sticker.editor.view.AutoClipDialog;
import com.qualatec.im.conversation.emoticon.sticker.editor.view.StickerClipPromptDialog;
import com.qualatec.im.conversation.emoticon.sticker.editor.view.StickerEditView;
import com.qualatec.im.conversation.emoticon.sticker.viewmodel.StickerEditViewModel;
import com.qualatec.im.conversation.restructure.R;
import com.qualatec.widget.model.MaterialDialogItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import input.TextInputDialog;

import imageedit.DoodleStroke;
import imageedit.EditMode;
import imageedit.StickerText;

import app.chat.util2.MediaFileUtils;

import dialogs.DialogBuilder;

import imageedit.listener.StickerListener;

import app.util5.BitmapUtils;
import app.util5.MediaUtils;
import app.util5.NetworkUtils;
import util.ResourceUtils;
import app.util5.StatusBarUtils;
import util.ToastUtils;
import app.util5.UriPathUtils;

import app.hook.SafeInvoker;

import locator.RtcServiceLocator;

import decoder.UriBitmapLoader;

import sampling.SampleSizeUtils;

import cache.CacheDirs;

/**
 * Listeners registered in initView share inMainMode, selectedClipButton and contentBackground, so
 * each mode switch must go through showMainMode or showEditMode to keep them consistent.
 */
public class StickerEditorActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private TextView nextButton;
    private TextView autoClipButton;
    private TextView manualClipButton;
    private TextView normalClipButton;
    private StickerEditView stickerEditView;
    private ViewSwitcher bottomSwitcher;
    private View subOpLayout;
    private RadioGroup modeGroup;
    private IMGColorGroup colorGroup;
    private View contentBackground;
    private StickerEditViewModel viewModel;
    private LoadingDialog loadingDialog;
    private AutoClipDialog autoClipDialog;

    private DialogFragment dialog;

    /**
     * Owned by this activity and recycled in onDestroy; a rectangle crop replaces it with the
     * cropped result, and showMainMode redisplays it.
     */
    private Bitmap originalBitmap;
    /**
     * Holds the decoded auto-clip result so onDestroy can recycle it; originalBitmap is left
     * untouched, so returning to main mode shows the uncut image again.
     */
    private Bitmap clippedBitmap;

    private String editorPath;
    private String filePath;
    /**
     * True while the crop tools are shown; the next and cancel buttons branch on it.
     */
    private boolean inMainMode = true;
    /**
     * Whichever of the three clip buttons is highlighted, so choosing another one or leaving main
     * mode can clear its selected state.
     */
    private View selectedClipButton;

    /**
     * The extra key must match the one onCreate reads, and editImage is later parsed as a Uri
     * string.
     */
    public static void launch(Context context, String editImage) {
        Intent intent = new Intent(context, StickerEditorActivity.class);
        intent.putExtra("editor_path", editImage);
        SafeInvoker.safeStartActivity(context, intent);
    }

    /**
     * The theme is set before super.onCreate so it applies when the content view is inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.StickerEditor_Theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_editor);
        editorPath = getIntent().getStringExtra("editor_path");
        initView();
        initViewModel();

        // On Android 10 the Uri content is first copied to a temp file, and the real-path lookup
        // is only a fallback when that copy yields no path; other versions use the lookup alone.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.Q) {
            filePath = MediaFileUtils.copyUriToTempFile(this, editorPath);
            if (TextUtils.isEmpty(filePath)) {
                filePath = MediaUtils.getRealPathFromUri(this, Uri.parse(editorPath));
            }
        } else {
            filePath = MediaUtils.getRealPathFromUri(this, Uri.parse(editorPath));
        }
        // An empty path leaves originalBitmap null and the view without a bitmap, so later clip or
        // export actions have nothing loaded.
        originalBitmap = TextUtils.isEmpty(filePath) ? null : decodeBitmap(filePath);
        if (originalBitmap != null) {
            stickerEditView.setOriginalBitmap(originalBitmap);
        }
    }

    @Override
    public void onDestroy() {
        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }

        if (clippedBitmap != null) {
            clippedBitmap.recycle();
            clippedBitmap = null;
        }

        // requireDialog throws IllegalStateException when the fragment has no dialog yet, so that
        // case is caught and the field is cleared in finally either way.
        if (loadingDialog != null) {
            try {
                if (loadingDialog
                        .requireDialog()
                        .isShowing()) {
                    loadingDialog.dismissAllowingStateLoss();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                loadingDialog = null;
            }
        }

        if (autoClipDialog != null) {
            try {
                if (autoClipDialog.requireDialog().isShowing()) {
                    autoClipDialog.dismissAllowingStateLoss();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                autoClipDialog = null;
            }
        }

        super.onDestroy();
    }

    private void initView() {
        titleView = findViewById(R.id.sticker_edit_title);
        bottomSwitcher = findViewById(R.id.bottom_contain);
        subOpLayout = findViewById(R.id.layout_op_sub);
        modeGroup = findViewById(R.id.rg_modes);
        colorGroup = findViewById(R.id.cg_colors);
        // Every colour picked while doodling is pushed straight to the view as the stroke colour.
        colorGroup.setOnCheckedChangeListener((group, checkedId) -> {
            stickerEditView.setDoodlesPathColor(colorGroup.getCheckColor());
        });
        contentBackground = findViewById(R.id.sticker_content_bg_one);
        stickerEditView = findViewById(R.id.sticker_content);
        stickerEditView.setEditMode(EditMode.NONE);
        stickerEditView.setCreateStickerEdit(true);
        // Called when the view finishes a crop; the action depends on the mode the crop was made
        // in.
        stickerEditView.setClipFinishListener((currentBitmap, beforeClipBitmap) -> {
            if (stickerEditView.getEditMode() == EditMode.CLIP_RECT) {
                if (selectedClipButton != null) {
                    selectedClipButton.setSelected(false);
                }

                // After a rectangle crop the first backdrop is hidden and contentBackground is
                // rebound to the second view, so later calls to showMainMode and showEditMode
                // style that one instead.
                contentBackground.setVisibility(View.GONE);
                contentBackground = findViewById(R.id.sticker_content_bg_two);
                contentBackground.setBackground(new ColorDrawable(0xFF000000));
                // The cropped bitmap becomes the new original, so a later auto-clip or return to
                // main mode works from the cropped image.
                originalBitmap = currentBitmap;
            } else if (stickerEditView.getEditMode() == EditMode.CLIP_MANUAL) {
                showEditMode();
            }
        });
        initEditListener();
        nextButton = findViewById(R.id.sticker_edit_next_button);
        // In main mode this enters edit mode. In edit mode it exports, uploads and registers the
        // sticker. Only the no-network and failed-export branches return before the top bar is
        // updated.
        nextButton.setOnClickListener(v -> {
            if (!inMainMode) {
                if (NetworkUtils.isNetworkAvailable()) {
                    // A timestamp in the file name keeps each export distinct within the cache
                    // directory.
                    String filePath = CacheDirs.getCacheDir() + File.separator + "sticker_edit_" + System.currentTimeMillis() + ".png";
                    File tmpFile = new File(filePath);
                    CacheDirs.prepareFile(tmpFile);

                    try {
                        tmpFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Bitmap bitmap = stickerEditView.getEditedBitmap();
                    // The scale factor always brings the longer side to 512 pixels. A 1024x768
                    // bitmap gets scale 0.5 and becomes 512x384, while a 256x200 bitmap gets scale
                    // 2.0 and is enlarged to 512x400.
                    int maxSize = 512;
                    float maxSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
                    float scale = maxSize / maxSide;
                    Matrix scaleMatrix = new Matrix();
                    scaleMatrix.postScale(scale, scale);

                    Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                            bitmap.getHeight(), scaleMatrix, true);
                    try (FileOutputStream stream = new FileOutputStream(filePath)) {
                        scaleBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getString(R.string.kit_sticker_add_fail_tip));
                        return;
                    } finally {
                        if (!scaleBitmap.isRecycled()) {
                            scaleBitmap.recycle();
                        }
                    }
                    loadingDialog = LoadingDialog.newInstance(0, false);
                    loadingDialog.show(getSupportFragmentManager(), "loading");
                    // Only SUCCESS and ERROR are acted on. On SUCCESS the loading dialog stays up
                    // until the add-sticker observer in initViewModel dismisses it.
                    RtcServiceLocator.getInstance()
                            .getRepository()
                            .uploadImage(StickerEditorActivity.this, Uri.parse(filePath))
                            .observe(this, resource -> {
                                Status status = resource.status;
                                if (status == Status.SUCCESS) {
                                    EditStickerResult result = new EditStickerResult();
                                    result.setLocalUrl(filePath);
                                    result.setUrl(resource.data);
                                    // The uploaded URL and local file path are sent along with a
                                    // fixed org code and the literal 1.
                                    viewModel.addSticker(Consts.DefaultOrgCode, 1, result.getUrl(), result.getLocalUrl());
                                } else if (status == Status.ERROR) {
                                    loadingDialog.dismiss();
                                    ToastUtils.showToast(getString(R.string.kit_sticker_add_fail_tip));
                                }
                            });
                } else {
                    ToastUtils.showToast(getString(R.string.kit_sticker_add_fail_tip));
                    return;
                }
            } else {
                showEditMode();
            }

            updateTopBar(false);
        });
        // In edit mode with nothing drawn this goes straight back to main mode; any edits first
        // require confirmation through showExitDialog.
        findViewById(R.id.sticker_edit_cancel_button).setOnClickListener(v -> {
            if (inMainMode) {
                finish();
            } else {
                if (stickerEditView.hasNoEdits()) {
                    showMainMode();
                } else {
                    showExitDialog();
                }
            }
        });
        autoClipButton = findViewById(R.id.sticker_auto_clip);
        // Needs network. It highlights this button, shows a progress dialog and starts clipping
        // originalBitmap; the result returns through the auto-clip observer in initViewModel.
        autoClipButton.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable()) {
                if (selectedClipButton != null) {
                    selectedClipButton.setSelected(false);
                }
                selectedClipButton = autoClipButton;
                autoClipButton.setSelected(true);
                autoClipDialog = new AutoClipDialog();
                autoClipDialog.show(getSupportFragmentManager(), "autoclip");
                viewModel.autoClip(originalBitmap);
            } else {
                ToastUtils.showToast(getString(R.string.kit_auto_clip_fail));
            }
        });
        manualClipButton = findViewById(R.id.sticker_manual_clip);
        // Also gated on network, though the clip itself runs in the view; it switches to manual
        // tracing and shows a prompt explaining that mode.
        manualClipButton.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable()) {
                if (selectedClipButton != null) {
                    selectedClipButton.setSelected(false);
                }
                stickerEditView.setEditMode(EditMode.CLIP_MANUAL);
                selectedClipButton = manualClipButton;
                manualClipButton.setSelected(true);
                new StickerClipPromptDialog(StickerClipPromptDialog.ClipMode.CLIP_MANUAL).show(getSupportFragmentManager(), "manualClipPromp");
            } else {
                ToastUtils.showToast(getString(R.string.kit_auto_clip_fail));
            }
        });
        normalClipButton = findViewById(R.id.sticker_normal_clip);
        // Unlike the other two clip options this needs no network check; the crop result arrives
        // through the clip-finish listener above.
        normalClipButton.setOnClickListener(v -> {
            if (selectedClipButton != null) {
                selectedClipButton.setSelected(false);
            }
            stickerEditView.setEditMode(EditMode.CLIP_RECT);
            selectedClipButton = normalClipButton;
            normalClipButton.setSelected(true);
            new StickerClipPromptDialog(StickerClipPromptDialog.ClipMode.CLIP_RECT).show(getSupportFragmentManager(), "manualClipPromp");
        });

        // The screen always starts in main mode, so the top bar shows the cut-out title and next
        // label.
        updateTopBar(true);
    }

    private void initViewModel() {
        // Created straight from the application factory rather than through a ViewModelProvider,
        // so the instance is not kept in this activity's ViewModelStore.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(StickerEditViewModel.class);
        viewModel
                .getAutoClipResultIssuer()
                .observe(this, path -> {
                    // Both branches dismiss the progress dialog that the auto-clip button opened.
                    // An empty path means failure. Otherwise the clipped file is decoded, shown
                    // with edit mode reset to NONE, and the screen moves into edit mode.
                    if (TextUtils.isEmpty(path)) {
                        autoClipDialog.dismiss();
                        ToastUtils.showToast(getString(R.string.kit_auto_clip_fail));
                    } else {
                        autoClipDialog.dismiss();
                        stickerEditView.setEditMode(EditMode.NONE);
                        clippedBitmap = decodeBitmap(path);
                        stickerEditView.setOriginalBitmap(clippedBitmap);
                        showEditMode();
                    }
                });
        viewModel
                .getAddStickerResultIssuer()
                .observe(this, resource -> {
                    // The loading dialog shown before upload is dismissed for every status emitted
                    // here. Success closes the screen, and an error shows the server message.
                    loadingDialog.dismiss();
                    Status status = resource.status;
                    if (status == Status.SUCCESS) {
                        ToastUtils.showToast(R.string.kit_sticker_add_success_tip);
                        finish();
                    } else if (status == Status.ERROR) {
                        ToastUtils.showToast(resource.message);
                    }
                });
    }

    /**
     * Redisplays originalBitmap, dropping any auto-clip result from the view, and turns rotation
     * off while the crop tools are visible.
     */
    private void showMainMode() {
        if (selectedClipButton != null)
            selectedClipButton.setSelected(false);
        stickerEditView.setCanRota(false);
        contentBackground.setBackground(new ColorDrawable(0xFF000000));
        stickerEditView.setOriginalBitmap(originalBitmap);
        bottomSwitcher.setDisplayedChild(0);
        inMainMode = true;
        updateTopBar(true);
    }

    /**
     * Child 1 of the switcher holds the edit tools; rotation is enabled only in this mode.
     */
    private void showEditMode() {
        contentBackground.setBackground(getResources().getDrawable(R.mipmap.sticker_eidt_background_ic));
        bottomSwitcher.setDisplayedChild(1);
        stickerEditView.setCanRota(true);
        updateTopBar(false);
        inMainMode = false;
    }

    /**
     * Decodes in two passes: bounds only first, then pixels with the chosen sample size. EXIF
     * rotation is applied last.
     */
    private Bitmap decodeBitmap(String path) {
        Bitmap bitmap = null;

        int rotate = BitmapUtils.getExifRotation(path);
        UriBitmapLoader loader = new UriBitmapLoader(Uri.fromFile(new File(path)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        options.inJustDecodeBounds = true;

        loader.decode(options);

        // 宽或高超过1024时计算采样率，缩小图片
        int maxSize = 1024;
        int sampleSize = 1;
        // Each oversized side gives a ratio that is rounded before being handed to
        // SampleSizeUtils, and the larger result wins. For a 3000x2000 image the width ratio 2.93
        // rounds to 3 and the height ratio 1.95 rounds to 2.
        if (options.outWidth > maxSize) {
            float sSize = options.outWidth * 1f / maxSize;
            sampleSize = SampleSizeUtils.computeSampleSize(Math.round(sSize));
        }
        if (options.outHeight > maxSize) {
            float scale = options.outHeight * 1f / maxSize;
            sampleSize = Math.max(sampleSize, SampleSizeUtils.computeSampleSize(Math.round(scale)));
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;

        bitmap = loader.decode(options);
        // A rotation of 0 or less leaves the decoded bitmap as it is.
        if (rotate > 0) {
            bitmap = UriPathUtils.rotateBitmap(rotate, bitmap);
        }

        return bitmap;
    }

    /**
     * 文字输入完成后的回调处理
     */
    private void applyTextResult(StickerText text, boolean editable, IMGStickerTextView tv) {

        // An existing text sticker is only updated when the dialog was opened for it; otherwise
        // the text is added as a new sticker.
        if (editable && tv != null) {
            tv.setText(text);
        } else {
            stickerEditView.addStickerText(text);
        }
    }

    /**
     * Choosing the mode already active switches it off, so tapping doodle twice ends doodling; the
     * radio group and colour panel are then re-synced.
     */
    private void toggleEditMode(EditMode mode) {
        // 如果当前模式已经是目标模式，则切换回 NONE
        if (stickerEditView.getEditMode() == mode) {
            mode = EditMode.NONE;
        }
        stickerEditView.setEditMode(mode);
        syncEditModeUi();
    }

    /**
     * @param editable 是否是点击正在编辑的文本
     * @param text     正在编辑的文本 if editable == true
     */
    public void showTextInputDialog(boolean editable, IMGStickerTextView text) {
        TextInputDialog inputDialog = new TextInputDialog(this, editable, text, this::applyTextResult);
        // When an existing sticker is being edited, its text pre-fills the dialog.
        if (text != null) inputDialog.setInitialText(text.getText());
        inputDialog.show();
    }

    /**
     * Only the sign of the argument matters: a negative value hides the colour panel, and any
     * other value shows it and resets the stroke colour to opaque white.
     */
    private void updateDoodleVisibility(int color) {
        if (color < 0) {
            subOpLayout.setVisibility(View.GONE);
        } else {
            stickerEditView.setDoodlesPathColor(0xFFFFFFFF);
            subOpLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化编辑监听
     */
    private void initEditListener() {
        // Every callback has an empty body, so sticker add, delete and gesture events cause no
        // reaction in this activity.
        stickerEditView.setOnEditListener(new StickerListener() {
            @Override
            public void setDeleteViewVisible(boolean visible, boolean isDelete) {
            }

            @Override
            public void onStickerAdd(@NonNull DoodleStroke doodleStroke, float downX, float downY) {
            }

            @Override
            public void clearSticker() {
            }

            @Override
            public void onStickerGestureStart(@NonNull IMGStickerView iMGStickerView, float rotation, float scaleFactor, float downX, float downY) {
            }

            @Override
            public void onStickerGestureEnd(@NonNull IMGStickerView iMGStickerView, float rotation, float scaleFactor, float downX, float downY) {
            }
        });
    }

    /**
     * 显示emoji输入窗口
     */
    public void showEmojiDialog(int type) {
        // Each picked emoji is added as a text sticker in the main text colour, falling back to a
        // default if that resource is missing.
        EmojiSelectDialog.newInstance(type, new EmojiSelectDialog.EmojiSelectListener() {
            @Override
            public void onDismiss2() {
            }

            @Override
            public void onEmojiClick(String emoji) {
                StickerText text = new StickerText(emoji, ResourceUtils.getColorOrDefault(StickerEditorActivity.this, R.color.rc_text_main_color));
                stickerEditView.addStickerText(text);
            }
        }).show(getSupportFragmentManager(), "emoji");
    }

    /**
     * Only DOODLE and NONE are handled; the clip modes leave the radio group and colour panel as
     * they were.
     */
    private void syncEditModeUi() {
        switch (stickerEditView.getEditMode()) {
            case DOODLE:
                modeGroup.check(R.id.rb_doodle);
                updateDoodleVisibility(0);
                break;
            case NONE:
                modeGroup.clearCheck();
                updateDoodleVisibility(-1);
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Sets black status and navigation bars once the window exists, for the dark editing
        // backdrop.
        StatusBarUtils.setStatusBarColor2(this, getResources().getColor(com.qualatec.im.conversation.R.color.picture_color_black));
        StatusBarUtils.setNavigationBarColor(this, com.qualatec.im.conversation.R.color.picture_color_black);
    }

    /**
     * The text and emoji buttons first switch off the current mode so doodle strokes stop while
     * the dialog is open, and undo only acts during doodling.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.rb_doodle) {
            toggleEditMode(EditMode.DOODLE);

        } else if (i == R.id.btn_text) {
            toggleEditMode(EditMode.NONE);
            showTextInputDialog(false, null);

        } else if (i == R.id.btn_undo) {
            if (stickerEditView.getEditMode() == EditMode.DOODLE)
                stickerEditView.undoDoodle();
        } else if (i == R.id.btn_add_img) {
            toggleEditMode(EditMode.NONE);
            showEmojiDialog(0);
        }
    }

    /**
     * Main mode labels the screen as a cut-out step with a next button; edit mode switches to the
     * editing title and a done button.
     */
    private void updateTopBar(boolean isMainMode) {
        if (isMainMode) {
            titleView.setText(R.string.cut_out);
            nextButton.setText(R.string.next);
        } else {
            titleView.setText(R.string.rc_you_recalled_edit);
            nextButton.setText(R.string.kit_sticker_done);
        }
    }

    /**
     * Confirming wipes every edit and returns to main mode; cancelling only closes the dialog and
     * keeps the edits. Both clear the dialog field.
     */
    private void showExitDialog() {
        List<MaterialDialogItem> items = new ArrayList<>();
        items.add(new MaterialDialogItem(getString(R.string.baselib_image_edit_confirm))
                .setHidden(true)
                .setOnItemClick((fragment, isChecked, data) -> {
                    stickerEditView.clearEdits();
                    showMainMode();
                    fragment.dismiss();
                    dialog = null;
                    return null;
                }));
        items.add(new MaterialDialogItem(getString(com.xinlan.imageeditlibrary.R.string.baselib_cancel))
                .setHidden(true)
                .setOnItemClick((fragment, isChecked, data) -> {
                    fragment.dismiss();
                    dialog = null;
                    return null;
                }));
        DialogBuilder.Companion
                .create(1)
                .setItems(items)
                .build()
                .show(getSupportFragmentManager(), null);
    }
}
