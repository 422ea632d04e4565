/*
 * Turns a picked image into a sticker in two steps shown in one screen. In the cutout step the
 * user crops by rectangle, traces a manual outline or sends the image to the view model for
 * automatic clipping; in the edit step they add doodles, mosaic, text and emoji. On completion the
 * edit view is captured, scaled so its longer side is 512 pixels, written as a PNG to the cache
 * folder, uploaded, and registered through the view model, whose result closes the screen. The
 * cutoutStep flag, the highlighted selectedView and originalBitmap tie the steps together, and
 * onCreate must build views before observers and before loading the bitmap.
 */
package com.qualatec.im.conversation.extension.component.sticker.stickerEditor;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.lifecycle.ViewModelProvider;

import com.alvelix.imageeditlibrary.editimage2.EmojiSelectDialog;
import com.alvelix.imageeditlibrary.editimage2.TextInputDialog;
import com.alvelix.imageeditlibrary.editimage2.view.IMGColorGroup;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.dialog.LoadingDialog;
import com.qualatec.baselib.widgets.dialog.SelectPictureBottomDialog;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.extension.component.sticker.bean.EditStickerResult;
import com.qualatec.im.conversation.extension.component.sticker.stickerEditor.view.AutoClipDialog;
import com.qualatec.im.conversation.extension.component.sticker.stickerEditor.view.StickerClipPromptDialog;
import com.qualatec.im.conversation.extension.component.sticker.stickerEditor.view.StickerEditView;
import com.qualatec.im.conversation.extension.component.sticker.viewmodel.StickerEditViewModel;

import imageedit.EditMode;
import imgedit.StickerImage;
import imageedit.StickerText;

import util.CacheDirUtils;
import util.EmojiData;
import util.FileHelper;
import util.ImageUtils;
import util.NetworkUtils;
import util.ToastUtils;

import loader.BitmapLoader;
import loader.UriBitmapLoader;

import storage.FileUtils2;

import sampling.SampleUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import uri.UriUtils;

import emoticon.EmoticonBoard;

public class StickerEditorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The three clip option views; selectedView points at whichever one is highlighted so the
     * previous choice can be unhighlighted.
     */
    public TextView manualClipView;
    public TextView autoClipView;
    public TextView normalClipView;
    public String editorPath;
    public StickerEditViewModel viewModel;
    /**
     * Bitmap the cutout step starts from; after a rectangle clip it is replaced by the clipped
     * layer, so restoreCutout returns to the cropped image, not the original file.
     */
    public Bitmap originalBitmap;
    /**
     * Result of automatic clipping, kept so onDestroy can recycle it.
     */
    public Bitmap editedBitmap;
    public StickerEditView editView;
    public SelectPictureBottomDialog pictureDialog;
    public AutoClipDialog autoClipDialog;
    public LoadingDialog loadingDialog;
    public String realPath;
    public TextView nextButton;
    public TextView titleView;
    public ViewSwitcher bottomSwitcher;
    public View opSubLayout;
    public RadioGroup modeGroup;
    /**
     * Background behind the edit view; after a rectangle clip it is hidden and the field is
     * repointed at a second background view.
     */
    public View contentBgOne;
    public View selectedView;
    public IMGColorGroup colorGroup;
    public TextInputDialog textDialog;
    /**
     * True while in the cutout step; Next and Cancel branch on it.
     */
    public boolean cutoutStep = true;

    /**
     * Opens the editor; editorPath is a Uri string that onCreate resolves to a file path.
     */
    public static void start(Context context, String editorPath) {
        Intent intent = new Intent(context, StickerEditorActivity.class);
        intent.putExtra("editor_path", editorPath);
        context.startActivity(intent);
    }

    public final void initView() {
        titleView = findViewById(R.id.sticker_edit_title);
        bottomSwitcher = findViewById(R.id.bottom_contain);
        opSubLayout = findViewById(R.id.layout_op_sub);
        modeGroup = findViewById(R.id.rg_modes);
        colorGroup = findViewById(R.id.cg_colors);
        // Every colour change is pushed straight to the doodle brush.
        colorGroup.setOnCheckedChangeListener((group, checkedId) -> editView.setDoodlesPathColor(colorGroup.getCheckColor()));
        contentBgOne = findViewById(R.id.sticker_content_bg_one);
        editView = findViewById(R.id.sticker_content);
        editView.setEditMode(EditMode.NONE);
        editView.setClipFinishListener(new StickerEditView.ClipFinishListener() {
            @Override
            public void onClipped(Bitmap originalLayer, Bitmap mask) {
                // A rectangle clip stays in the cutout step and only swaps the background and the
                // base bitmap; a manual clip moves straight on to editing. Other modes do nothing
                // here.
                if (editView.getEditMode() == EditMode.CLIP_RECT) {
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                    contentBgOne.setVisibility(View.GONE);
                    contentBgOne = findViewById(R.id.sticker_content_bg_two);
                    contentBgOne.setBackground(new ColorDrawable(Color.BLACK));
                    originalBitmap = originalLayer;
                } else if (editView.getEditMode() == EditMode.CLIP_MANUAL) {
                    showEditStep();
                }
            }
        });
        nextButton = findViewById(R.id.sticker_edit_next_button);
        nextButton.setOnClickListener(v -> {
            // In the cutout step Next only switches panels; in the edit step it saves and uploads.
            if (cutoutStep) {
                showEditStep();
            } else {
                // Network is checked before any file is written, so an offline tap leaves no cache
                // file.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToast(getString(R.string.kit_sticker_add_fail_tip));
                    return;
                }
                // The millisecond timestamp keeps each saved sticker name distinct within the
                // cache folder.
                final String imgPath = FileUtils2.getCacheDirPath() + File.separator + "sticker_edit_" + System.currentTimeMillis() + ".png";
                File file = new File(imgPath);
                FileUtils2.prepareFile(file);
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = editView.captureBitmap();
                // Scales so the longer side becomes 512: a 1024x768 capture gives 0.5 and 512x384,
                // while a 256x128 capture gives 2.0 and is enlarged to 512x256.
                float scaleSize = (float) 512 / Math.max(bitmap.getWidth(), bitmap.getHeight());
                Matrix matrix = new Matrix();
                matrix.postScale(scaleSize, scaleSize);
                Bitmap dstBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true);
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(imgPath);
                    dstBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getString(R.string.kit_sticker_add_fail_tip));
                    return;
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The scaled copy is only needed for the PNG write, so it is recycled whether
                    // or not writing succeeded.
                    if (dstBmp != null) {
                        dstBmp.recycle();
                    }
                }
                loadingDialog = LoadingDialog.newInstance(0, false);
                loadingDialog.show(getSupportFragmentManager(), "loading");
                // Observed with this activity's lifecycle. On success the upload URL and local
                // path go to addSticker, and the loading dialog stays open until the add-sticker
                // observer in initViewModel closes it; on error the dialog closes here. Other
                // statuses are ignored.
                EmoticonBoard.getInstance().getUploader().uploadImage(this, Uri.parse(imgPath)).observe(this, resource -> {
                    if (resource.status == Status.SUCCESS) {
                        EditStickerResult editStickerResult = new EditStickerResult();
                        editStickerResult.setLocalUrl(imgPath);
                        editStickerResult.setUrl(resource.data);
                        viewModel.addSticker(Consts.DefaultOrgCode, 1,
                                editStickerResult.getUrl(), editStickerResult.getLocalUrl());
                    } else if (resource.status == Status.ERROR) {
                        loadingDialog.dismiss();
                        ToastUtils.showToast(getString(R.string.kit_sticker_add_fail_tip));
                    }
                });
            }

            // Reached only when no early return fired, so the title and button text show the edit
            // step.
            updateButtons(false);
        });
        ImageView cancel = findViewById(R.id.sticker_edit_cancel_button);
        cancel.setOnClickListener(v -> {
            // Cancel closes the screen in the cutout step; in the edit step it goes back to cutout
            // directly when nothing was added, otherwise it asks first.
            if (cutoutStep) {
                finish();
            } else {
                if (editView.isEmpty()) {
                    restoreCutout();
                } else {
                    showPictureDialog();
                }
            }
        });
        autoClipView = findViewById(R.id.sticker_auto_clip);
        autoClipView.setOnClickListener(v -> {
            // Automatic clipping needs the network; the result arrives through the auto clip
            // observer, which also closes the progress dialog shown here.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(getString(R.string.kit_auto_clip_fail));
                return;
            }
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            selectedView = autoClipView;
            autoClipView.setSelected(true);
            autoClipDialog = new AutoClipDialog();
            autoClipDialog.show(getSupportFragmentManager(), "autoclip");
            viewModel.autoClip(originalBitmap);
        });
        manualClipView = findViewById(R.id.sticker_manual_clip);
        manualClipView.setOnClickListener(v -> {
            // Manual clipping is gated on the network as well and reuses the automatic-clip
            // failure text; rectangle clipping below has no such check.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.showToast(getString(R.string.kit_auto_clip_fail));
                return;
            }
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            editView.setEditMode(EditMode.CLIP_MANUAL);
            selectedView = manualClipView;
            manualClipView.setSelected(true);
            new StickerClipPromptDialog(StickerClipPromptDialog.ClipMode.CLIP_MANUAL).show(getSupportFragmentManager(), "manualClipPromp");
        });
        normalClipView = findViewById(R.id.sticker_normal_clip);
        normalClipView.setOnClickListener(v -> {
            if (selectedView != null) {
                selectedView.setSelected(false);
            }
            editView.setEditMode(EditMode.CLIP_RECT);
            selectedView = normalClipView;
            normalClipView.setSelected(true);
            new StickerClipPromptDialog(StickerClipPromptDialog.ClipMode.CLIP_RECT).show(getSupportFragmentManager(), "manualClipPromp");
        });
        // The screen always opens in the cutout step.
        updateButtons(true);
    }

    /**
     * Confirmation before discarding edits: the confirm handler clears every edit and returns to
     * the cutout step, and the last callback only closes the dialog. Both null the field, so each
     * call builds a fresh dialog.
     */
    public final void showPictureDialog() {
        SelectPictureBottomDialog.Builder builder = new SelectPictureBottomDialog.Builder();
        pictureDialog = builder
                .create(getString(com.xinlan.imageeditlibrary.R.string.baselib_image_edit_confirm), v -> {
                    editView.clearAll();
                    restoreCutout();
                    pictureDialog.dismiss();
                    pictureDialog = null;
                }, null, null, getString(com.xinlan.imageeditlibrary.R.string.baselib_cancel), null, (path, uri) -> {
                    pictureDialog.dismiss();
                    pictureDialog = null;
                });
        pictureDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Returns to the cutout step: rotation is turned off, the background goes back to black, the
     * edit view is given originalBitmap again and the switcher shows panel 0.
     */
    public final void restoreCutout() {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        editView.setCanRota(false);
        contentBgOne.setBackground(new ColorDrawable(Color.BLACK));
        editView.setOriginalBitmap(originalBitmap);
        bottomSwitcher.setDisplayedChild(0);
        cutoutStep = true;
        updateButtons(true);
    }

    /**
     * Only changes the title and Next label; the parameter shadows the field, so callers must set
     * cutoutStep themselves.
     */
    public final void updateButtons(boolean cutoutStep) {
        if (cutoutStep) {
            titleView.setText(R.string.cut_out);
            nextButton.setText(R.string.next);
        } else {
            titleView.setText(R.string.rc_you_recalled_edit);
            nextButton.setText(R.string.kit_sticker_done);
        }
    }

    /**
     * The switcher's second panel holds the edit tools; rotation is allowed only here.
     */
    public final void showEditStep() {
        contentBgOne.setBackground(getResources().getDrawable(R.mipmap.sticker_eidt_background_ic));
        bottomSwitcher.setDisplayedChild(1);
        editView.setCanRota(true);
        updateButtons(false);
        cutoutStep = false;
    }

    /**
     * Both observers use this activity as lifecycle owner, so results arriving after destruction
     * are not delivered.
     */
    public final void initViewModel() {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(StickerEditViewModel.class);
        viewModel.getAutoClipResultIssuer().observe(this, s -> {
            // An empty path signals that automatic clipping failed.
            if (TextUtils.isEmpty(s)) {
                autoClipDialog.dismiss();
                ToastUtils.showToast(getString(R.string.kit_auto_clip_fail));
            } else {
                autoClipDialog.dismiss();
                editView.setEditMode(EditMode.NONE);
                // The clipped image is loaded with the same sampling and rotation as the source
                // and becomes the edit view's base before switching to the edit step.
                editedBitmap = loadBitmap(s);
                editView.setOriginalBitmap(editedBitmap);
                showEditStep();
            }
        });
        // Final step of the save flow; success closes the editor, failure shows the server message
        // and leaves the user in the edit step.
        viewModel.getAddStickerResultIssuer().observe(this, result -> {
            loadingDialog.dismiss();
            if (result.status == Status.SUCCESS) {
                ToastUtils.showToastRes(R.string.kit_sticker_add_success_tip);
                finish();
            } else if (result.status == Status.ERROR) {
                ToastUtils.showToast(result.message);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rb_doodle) {
            toggleEditMode(EditMode.DOODLE);
        } else if (v.getId() == R.id.btn_text) {
            // Text and emoji both end any active doodle or mosaic mode first: toggling to NONE
            // gives NONE whatever the current mode.
            toggleEditMode(EditMode.NONE);
            showTextDialog();
        } else if (v.getId() == R.id.rb_mosaic) {
            toggleEditMode(EditMode.MOSAIC);
        } else if (v.getId() == R.id.btn_undo) {
            // Undo acts only on doodles, and only while doodle mode is active.
            if (editView.getEditMode() == EditMode.DOODLE) {
                editView.undoDoodle();
            }
        } else if (v.getId() == R.id.btn_add_img) {
            toggleEditMode(EditMode.NONE);
            showEmojiDialog(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it applies to the inflated layout.
        setTheme(R.style.StickerEditor_Theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_editor_acitivty);
        editorPath = getIntent().getStringExtra("editor_path");
        initView();
        initViewModel();
        //Android 10 先尝试直接解析真实路径，失败再通过 Uri 获取
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Android 10 tries UriUtils first and falls back to FileHelper only when that returns
            // an empty path; other versions use FileHelper directly.
            realPath = UriUtils.getRealPath(this, editorPath);
            if (TextUtils.isEmpty(realPath)) {
                realPath = FileHelper.getPathFromUri(this, Uri.parse(editorPath));
            }
        } else {
            realPath = FileHelper.getPathFromUri(this, Uri.parse(editorPath));
        }
        // When no path can be resolved the edit view is left without a bitmap.
        originalBitmap = TextUtils.isEmpty(realPath) ? null : loadBitmap(realPath);
        if (originalBitmap != null) {
            editView.setOriginalBitmap(originalBitmap);
        }
    }

    /**
     * Decodes twice: a bounds-only pass reads the size, then a sampled pass loads pixels, and the
     * EXIF rotation from readPictureDegree is applied last.
     */
    public final Bitmap loadBitmap(String realPath) {
        int orientation = CacheDirUtils.readPictureDegree(realPath);
        BitmapLoader bitmapLoader = new UriBitmapLoader(Uri.fromFile(new File(realPath)));

        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight without
        // allocating pixels.
        bitmapLoader.decode(opts);

        //可能传过来的图片有些超大，需要进行自定义宽高压缩
        //通过outWidth、outHeight获取图片宽高
        if (opts.outWidth > 1024) {
            // Each side over 1024 gets its own ratio and the larger one wins. For 3000x2000, width
            // gives round(2.93) = 3 and height gives round(1.95) = 2, each passed through
            // SampleUtils.toSampleSize before taking the maximum. A side of 1500 rounds to 1, so
            // it is not reduced.
            int widthScale = Math.round((opts.outWidth * 1.0f) / 1024);
            widthScale = SampleUtils.toSampleSize(widthScale);
            opts.inSampleSize = widthScale;
        }
        if (opts.outHeight > 1024) {
            int heightScale = Math.round((opts.outHeight * 1.0f) / 1024);
            heightScale = SampleUtils.toSampleSize(heightScale);
            opts.inSampleSize = Math.max(opts.inSampleSize, heightScale);
        }
        opts.inJustDecodeBounds = false;
        Bitmap sampledSrcBitmap = bitmapLoader.decode(opts);
        //根据旋转角度 处理正常展示图片
        if (orientation > 0) {
            sampledSrcBitmap = ImageUtils.rotateBitmap(orientation, sampledSrcBitmap);
        }
        return sampledSrcBitmap;
    }

    /**
     * Tapping the active mode switches it off: DOODLE while in DOODLE gives NONE, while any other
     * tap selects that mode. The radio buttons and sub-options are then resynced.
     */
    public final void toggleEditMode(EditMode mode) {
        EditMode editMode = editView.getEditMode() == mode ? EditMode.NONE : mode;
        editView.setEditMode(editMode);
        syncModeCheck();
    }

    public void showTextDialog() {
        // Created once and reused; each added text goes straight to the edit view.
        if (textDialog == null) {
            textDialog = new TextInputDialog(this, new TextInputDialog.OnTextListener() {
                @Override
                public void onTextAdded(StickerText stickerText) {
                    editView.addStickerText(stickerText);
                }
            });
            textDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {

                }
            });
            textDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
        textDialog.show();
    }

    @Override
    public void sendLogoutNotify() {
        // Announces logout with a broadcast instead of handling it in this screen.
        Intent intent = new Intent("com.rong.im.action.logout");
        sendBroadcast(intent);
    }

    /**
     * Any non-negative mode shows the colour options and resets the brush to white, so doodle (0)
     * and mosaic (1) are treated the same here; a negative mode hides them.
     */
    public final void updateSubOptions(int mode) {
        if (mode < 0) {
            opSubLayout.setVisibility(View.GONE);
        } else {
            editView.setDoodlesPathColor(Color.WHITE);
            opSubLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showEmojiDialog(int index) {
        EmojiSelectDialog.newInstance(index, new EmojiSelectDialog.OnEmojiSelectListener() {
            @Override
            public void onEmojiSelected(int packageIndex, int emojiIndex) {
                // Package and emoji indexes from the dialog are turned into a bitmap and added as
                // a movable sticker.
                Bitmap emojiBitmap = EmojiData.getEmojiBitmap(StickerEditorActivity.this, packageIndex, emojiIndex);
                editView.addSticker(new StickerImage(emojiBitmap));
            }
        }).show(getSupportFragmentManager(), "emoji");
    }

    /**
     * Mirrors the edit view's mode onto the radio group; clip modes match no case and leave the
     * group unchanged.
     */
    public final void syncModeCheck() {
        switch (editView.getEditMode()) {
            case DOODLE:
                modeGroup.check(R.id.rb_doodle);
                updateSubOptions(0);
                break;
            case MOSAIC:
                modeGroup.check(R.id.rb_mosaic);
                updateSubOptions(1);
                break;
            case NONE:
                modeGroup.clearCheck();
                updateSubOptions(-1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Both bitmaps are recycled here because this activity owns them; nulling prevents reuse
        // after recycling.
        if (originalBitmap != null) {
            originalBitmap.recycle();
            originalBitmap = null;
        }
        if (editedBitmap != null) {
            editedBitmap.recycle();
            editedBitmap = null;
        }
        if (loadingDialog != null) {
            try {
                // requireDialog throws IllegalStateException when the fragment has no dialog,
                // which is caught; dismissAllowingStateLoss avoids failing after state is saved,
                // and finally drops the reference either way.
                if (loadingDialog.requireDialog().isShowing()) {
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
}
