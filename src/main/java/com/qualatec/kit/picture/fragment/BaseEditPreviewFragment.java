/*
 * Abstract fragment that previews one LocalMedia and edits it on an IMGView. It answers edit-menu
 * clicks from a LiveDataBus by opening brush, clip, text or emoji dialogs, records each change
 * with EditRecordManager and exports the result. Subclasses supply editView, bitmap and the
 * original size, and they implement setImageEditData, which edit steps pass their work through.
 * Most edits end in scheduleEditSave, which after 50 ms registers video edits with the watermark
 * helper and exports a bitmap. The saved path is then posted back and applied to media and the
 * host activity. Many calls cast requireActivity() to GalleryPicturePreviewActivity.
 */
package com.qualatec.kit.picture.fragment;

import app.listeners.Releasable;
import bus.LiveDataBus;
import imageedit.DoodleStroke;
import imageedit.EditMode;
import imageedit.StickerText;
import editor.data.BrushStyle;
import editor.data.StickerOperation;
import imageedit.listener.DoodleListener;
import imageedit.listener.StickerListener;
import imageedit.listener.TextListener;
import imageedit.listener.TouchListener;
import editrecord.EditRecordManager;
import app.imageedit.BrushSettings;
import app.imageedit.EditBitmapUtil;
import app.imageedit.StickerUtil;
import app.imageedit.VideoWatermarkUtil;
import media.MediaTypes;
import app.util5.AppContext;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;

import com.alvelix.imageeditlibrary.editimage2.BrushEditDialog;
import com.alvelix.imageeditlibrary.editimage2.ClipImageDialog;
import com.alvelix.imageeditlibrary.editimage2.EditTextInputDialog;
import com.alvelix.imageeditlibrary.editimage2.EmojiSelectDialog;
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView;
import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerView;
import com.alvelix.imageeditlibrary.editimage2.view.IMGView;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversation.R;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.kit.picture.gallery.GalleryPicturePreviewActivity;
import com.qualatec.kit.picture.gallery.edit.view.EditType;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 此Fragment来提供媒体编辑功能，包括图片编辑和视频编辑
 */
public abstract class BaseEditPreviewFragment extends Fragment {

    /**
     * Read from the "intent_media" argument in onCreate. Its id keys every edit record, and menu
     * clicks are filtered by it.
     */
    public LocalMedia media;
    /**
     * Subclasses assign this field. Most methods here dereference it without a null check.
     */
    public IMGView editView;
    /**
     * True when the media's MIME type is video. It is passed to the view in setupEditListener and
     * decides whether finishEdit does anything.
     */
    public boolean isVideoEdit = false;
    /**
     * saveEdit and scheduleEditSave act only while this is non-null and not recycled.
     * onDestroyView recycles it.
     */
    public Bitmap bitmap;
    /**
     * checkEditState compares these with the rounded frame size to tell whether the image was
     * cropped.
     */
    public int originWidth;
    public int originHeight;

    /**
     * Hook that does nothing by default. finishEdit calls it only for video edits, after editView
     * has been handed to VideoWatermarkUtil.
     */
    public void onEditFinished() {
    }


    public final void finishEdit(){
        // For images this does nothing; the bitmap export in finishEditAsync still runs.
        if(this.isVideoEdit){
            VideoWatermarkUtil.INSTANCE.setEditView(media.getId(),editView);
            onEditFinished();
        }
    }

    /* ---------------------- 裁剪操作逻辑 ---------------------- */

    /**
     * 开始裁剪
     */
    public final void startClip() {
        if (editView == null) return;
        // The clip dialog opens only when the subclass runs this callback.
        this.setImageEditData(this::showClipDialog);
    }

    /* ---------------------- 涂鸦操作逻辑 ---------------------- */


    public final void requestBrushEdit() {
        if (editView == null) return;
        this.setImageEditData(this::startBrushEdit);
    }

    /**
     * Must run after editView is assigned. It wires sticker events to edit records and to the host
     * activity's delete area and recall button.
     */
    public void setupEditListener() {
        editView.setVideoEdit(isVideoEdit);
        editView.setOnEditListener(new StickerListener() {
            @Override
            public void setDeleteViewVisible(boolean visibility, boolean delete) {
                // While the delete area is shown the mode hook gets false, and it gets true again
                // when the area hides.
                onEditModeChanged(!visibility);
                ((GalleryPicturePreviewActivity) requireActivity()).setDeleteViewState(visibility, delete);
            }

            @Override
            public void onStickerAdd(@NonNull DoodleStroke path, float scrollX, float scrollY) {
                // 添加涂鸦记录
                EditRecordManager.INSTANCE.addDoodleRecord(requireActivity(), media.getId(), path, scrollX, scrollY);
                ((GalleryPicturePreviewActivity) requireActivity()).updateRecallVisibility();

                // Tells "key_brush_paint_done" subscribers that a doodle stroke finished.
                LiveDataBus.get().with("key_brush_paint_done").post(true);
            }

            @Override
            public void onStickerGestureStart(@NonNull IMGStickerView imgStickerView, float scrollX, float scrollY, float rotation, float scale) {
                // 记录贴图移动
                EditRecordManager.INSTANCE.addStickerRecord(media.getId(), imgStickerView, StickerOperation.MOVE, scale, rotation, scrollX, scrollY);
                // A MOVE record is written at the start of a gesture, with the sticker's transform
                // at that moment.
                scheduleEditSave();
            }

            @Override
            public void onStickerGestureEnd(@NonNull IMGStickerView imgStickerView, float scrollX, float scrollY, float rotation, float scale) {
                // 记录贴图删除
                EditRecordManager.INSTANCE.addStickerRecord(media.getId(), imgStickerView, StickerOperation.DELETE, scale, rotation, scrollX, scrollY);
                // The sticker is removed only after its DELETE record holds the final transform.
                // checkEditState then decides whether the media still counts as edited.
                imgStickerView.remove();
                ((GalleryPicturePreviewActivity) requireActivity()).updateRecallVisibility();
                checkEditState();
            }

            @Override
            public void clearSticker() {
                // Returns to scale mode and hides the delete area without marking a deletion.
                onEditModeChanged(true);
                ((GalleryPicturePreviewActivity) requireActivity()).setDeleteViewState(false, false);
            }
        });
    }

    /**
     * 是否包含有效Bitmap
     */
    public boolean hasBitmap() {
        // A local copy keeps the null check and the recycle check on the same reference.
        Bitmap bmp = bitmap;
        return (bmp != null && !bmp.isRecycled());
    }

    /* ---------------------- 图片框显示状态 ---------------------- */

    public boolean isImageVisible() {
        // editView must not be null here; onDestroyView calls this.
        return editView.getVisibility() == View.VISIBLE;
    }

    /**
     * 开始涂鸦
     */
    public final void startBrushEdit() {
        showBrushDialog();
    }

    /**
     * 应用涂鸦设置到交互界面
     *
     * @param color color
     * @param style style
     */
    public final void applyBrushOnView(@ColorInt int color, BrushStyle style) {
        editView.setPenColor(color);
        // Only the mosaic style maps to MOSAIC; every other style draws as DOODLE.
        EditMode mode = (style == BrushStyle.BRUSH_STYLE_MOSAIC) ? EditMode.MOSAIC : EditMode.DOODLE;
        // The mode is set only when it changes, but the pen is refreshed every time so a new
        // colour takes effect.
        if (mode != editView.getMode()) {
            editView.setMode(mode);
        }
        editView.updatePen();
    }

    /**
     * 将触摸事件转发到图像框
     *
     * @param event 用户触摸事件
     */
    public final void dispatchTouch(MotionEvent event) {
        editView.onTouchEvent(event);
    }

    /* ---------------------- 表情操作逻辑 ---------------------- */

    public final void addTextSticker(@NonNull String text) {
        // 添加文字贴图
        StickerText stickerText = new StickerText(text, ResourceUtils.getColorOrDefault(AppContext.getInstance().getApplication(), R.color.rc_text_main_color));
        // The text colour comes from resources, not from the brush settings.
        editView.addStickerText(stickerText);
        scheduleEditSave();
        // 获取当前添加的SitckerView，并记录
        IMGStickerView stickerView = editView.getIMGImage().getActiveSticker();
        // The active sticker right after adding is used as the new sticker, and its current scale,
        // rotation and scroll go into the ADD record.
        EditRecordManager.INSTANCE.addStickerRecord(media.getId(), stickerView, StickerOperation.ADD, stickerView.getScale(), stickerView.getRotation(), stickerView.getScrollX(), stickerView.getScrollY());

        ((GalleryPicturePreviewActivity) requireActivity()).updateRecallVisibility();
    }

    /**
     * 设置文字贴图
     *
     * @param text           文本
     * @param color          颜色
     */
    public final void addTextStickerWithColor(String text, int color) {
        FrameLayout layout = ((GalleryPicturePreviewActivity)requireActivity()).getDeleteLayout();
        // Unlike addTextSticker, this places the sticker in the activity's delete layout with the
        // given colour.
        editView.addStickerTextInLayout(new StickerText(text, color), layout);

        scheduleEditSave();
        IMGStickerView stickerView = editView.getIMGImage().getActiveSticker();
        // A text record also stores the text and colour, so the sticker can be rebuilt later.
        EditRecordManager.INSTANCE.addTextRecord(media.getId(), stickerView, StickerOperation.ADD,  text,  color ,stickerView.getScale(), stickerView.getRotation(), stickerView.getScrollX(), stickerView.getScrollY());
        ((GalleryPicturePreviewActivity) requireActivity()).updateRecallVisibility();
    }

    /**
     * Hook that does nothing by default. It receives true in sticker or scale mode, and false
     * while a brush is set or the delete area is shown.
     */
    public void onEditModeChanged(boolean isScaleMode) {

    }

    public final void onEditMenuClick(EditType type) {
        if (type == null) return;
        // Every fragment gets every click; only the one whose media id matches the activity's
        // current media acts.
        if (((GalleryPicturePreviewActivity) requireActivity()).getMediaId() != media.getId()) return;

        switch (type) {
            case EDIT_TYPE_PAIN:// 涂鸦
                requestBrushEdit();
                break;
            case EDIT_TYPE_TEXT:// 字体插入
                // A new text starts empty in the default brush colour and is not a re-edit.
                showTextInputDialog("", BrushSettings.INSTANCE.getDefaultColor(requireContext()), false);
                break;
            case EDIT_TYPE_EMOJI:// 添加emoji
                // Reopens on the emoji page saved by the last emoji pick.
                showEmojiDialog(BrushSettings.INSTANCE.getPage());
                break;
            case EDIT_TYPE_CLIP:// 图层剪辑
                startClip();
                break;
            case EDIT_TYPE_RECALL:// 撤销
                // Recall undoes through saveEdit and then runs checkEditState, which may clear the
                // edited flag.
                saveEdit(true);
                break;
            default:// 未知
                break;
        }
    }

    public final void applyEditedPath(long mediaId, String path) {
        // The path is stored in the records and on media before the activity is told, and the
        // activity is told only while it is alive and is the gallery preview.
        EditRecordManager.INSTANCE.saveEditPath(mediaId, path);
        media.setEdit(true);
        media.setEditPath(path);
        final Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && activity instanceof GalleryPicturePreviewActivity) {
            ((GalleryPicturePreviewActivity) activity).applyEditPath(path);
        }
    }

    public final void onEditBitmapGenerated(long mediaId, String path) {
        // A null path means nothing was saved and is ignored; otherwise the update is posted
        // through TaskExecutor.post.
        if (path == null) return;
        TaskExecutor.getInstance().post(() -> applyEditedPath(mediaId, path));
    }

    public final void exportEditBitmap() {
        Activity activity = getActivity();
        // The export is skipped once the activity is gone.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
        // The saver calls onEditBitmapGenerated with the media id and the saved path.
        EditBitmapUtil.INSTANCE.saveEditImageToFile(activity, editView, media.getId(), this::onEditBitmapGenerated);
    }

    public final void finishEditAsync() {
        // finishEdit runs first, so a video's editView is registered before the export is queued
        // with TaskExecutor.execute.
        this.finishEdit();
        TaskExecutor.getInstance().execute(this::exportEditBitmap);
    }

    @WorkerThread
    public abstract void generateEditBitmap(Releasable releasable);

    /**
     * Each edit entry point passes its work here as a Releasable; the subclass decides when, or
     * whether, that work runs.
     */
    public abstract void setImageEditData(Releasable releasable);


    /**
     * 编辑Bitmap
     *
     * @param isCheckState 是否检查状态
     */
    public final void saveEdit(boolean isCheckState) {
        // Without a live bitmap, undo does nothing and the recall button is not refreshed.
        if (bitmap == null || bitmap.isRecycled()) return;
        // Steps this media's edit records back on editView through StickerUtil.
        StickerUtil.INSTANCE.undoOrRedo(media.getId(), editView);

        ((GalleryPicturePreviewActivity) requireActivity()).updateRecallVisibility();
        LiveDataBus.get().with("key_brush_paint_done").post(true);
        // Recall passes true so the edited flag is checked again; clearBrush passes false.
        if (isCheckState) {
            checkEditState();
        }
    }

    /**
     * 显示涂鸦对话框
     */
    public final void showBrushDialog() {
        // The video flag is passed to the brush dialog.
        final boolean isVideo = MediaTypes.isVideo(media.getMimeType());

        BrushEditDialog brushEditDialog = BrushEditDialog.Companion.newInstance(media.getId(), isVideo, new DoodleListener() {
            @Override
            public void handleTouch(MotionEvent event) {
                if (event == null) return;
                // Brush touches go through forwardTouch, so setImageEditData also gates them.
                BaseEditPreviewFragment.this.forwardTouch(event);
            }

            @Override
            public void onEditDataChanged(boolean isRead) {
                ((GalleryPicturePreviewActivity) requireActivity()).restoreEditState();

                onEditModeChanged(true);
                // After brush data changes, the view leaves drawing mode; a save is scheduled only
                // when isRead is true.
                editView.setMode(EditMode.NONE);

                if (isRead) {
                    scheduleEditSave();
                }
            }

            @Override
            public void setBrush(int penColor, @NonNull BrushStyle brushStyle) {
               BaseEditPreviewFragment.this.onEditModeChanged(false);
                BaseEditPreviewFragment.this.applyBrushMode(penColor, brushStyle);
            }

            @Override
            public void clearBrush() {
               BaseEditPreviewFragment.this.saveEdit(false);
            }
        });
        ((GalleryPicturePreviewActivity) requireActivity()).setChromeVisible(false);
        brushEditDialog.show(getChildFragmentManager(), "brushEdit");
    }

    /**
     * 显示裁剪对话框
     */
    public final void showClipDialog() {
        ClipImageDialog clipImageDialog = ClipImageDialog.Companion.newInstance(media.getId(), new TouchListener() {
            @Override
            public void onStart() {
                // The clip dialog drives the view through a start, finish or cancel sequence.
                editView.startClip();
            }

            @Override
            public void onFinish() {
                final Activity activity = getActivity();
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && activity instanceof GalleryPicturePreviewActivity) {
                    ((GalleryPicturePreviewActivity) activity).restoreEditState();
                    // finishClip and the save run only while the host activity is alive and is the
                    // gallery preview.
                    editView.finishClip();
                    scheduleEditSave();
                }
            }

            @Override
            public void onCancel() {
                // A cancel always restores the view and schedules a save, even if the activity is
                // gone.
                editView.cancelClip();
                scheduleEditSave();
                final Activity activity = getActivity();
                if (activity != null && !activity.isDestroyed() && !activity.isFinishing() && activity instanceof GalleryPicturePreviewActivity) {
                    ((GalleryPicturePreviewActivity) activity).restoreEditState();
                }
            }

            @Override
            public void onTouchEvent(@NonNull MotionEvent event) {
                BaseEditPreviewFragment.this.forwardTouch(event);
            }
        });
        // The dialog is built first but is not shown if the activity is gone or is not the gallery
        // preview.
        final Activity activity = getActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !(activity instanceof GalleryPicturePreviewActivity)){
            return;
        }
        ((GalleryPicturePreviewActivity)activity).setChromeVisible(false);

        clipImageDialog.show(getChildFragmentManager(), "clipImg");
        // CLIP mode is set only after the dialog has been shown.
        editView.setMode(EditMode.CLIP);
    }

    /**
     * 表情选择对话框
     */
    public final void showEmojiDialog(int currentPage) {
        EmojiSelectDialog emojiSelectDialog = EmojiSelectDialog.newInstanceWithColor(currentPage, BrushSettings.INSTANCE.getDefaultColor(requireActivity()), new EmojiSelectDialog.EmojiSelectListener() {
            @Override
            public void onDismiss2() {
                ((GalleryPicturePreviewActivity) requireActivity()).resetEditMenu();
            }

            @Override
            public void onEmojiClick(String uri) {
                // Saves the page the pick came from, so the next dialog opens on it.
                BrushSettings.INSTANCE.setPage(currentPage);
                addEmojiText(uri);
            }
        });
        emojiSelectDialog.show(getChildFragmentManager(),"emoji");
    }

    /**
     * 检查编辑状态
     */
    public final void checkEditState() {
        // Bit 1 marks a rotation and bit 2 a frame size different from the original. For example,
        // rotated and cropped gives 3; unchanged gives 0.
        int state = (editView.getIMGImage().getRotation() != 0f) ? 1 : 0;
        int screenWidth = Math.round(editView.getIMGImage().getFrame().width());
        int screenHeight = Math.round(editView.getIMGImage().getFrame().height());
        if (screenWidth != originWidth || screenHeight != originHeight) {
            state = state | 0x2;
        }
        // The media counts as edited if recall is possible or state is not 0; otherwise its
        // records are cleared and the edited flag is reset.
        if (((GalleryPicturePreviewActivity) requireActivity()).isRecallVisible() || state != 0) {
            media.setEdit(true);
            this.scheduleEditSave();
        } else {
            media.setEdit(false);
            EditRecordManager.INSTANCE.clearRecords(media.getId());
        }
    }

    /**
     * 延迟保存编辑结果
     */
    public final void scheduleEditSave() {
        // No save is scheduled while the view is hidden or the bitmap is missing or recycled.
        if (editView.getVisibility() == View.VISIBLE && bitmap != null && !bitmap.isRecycled()) {
            // Each call queues its own delayed finishEditAsync 50 ms later; earlier calls are not
            // cancelled.
            TaskExecutor.getInstance().postDelayed(this::finishEditAsync, 50);
        }
    }

    public final void showTextInputDialog(String text, @ColorInt final int textColor,boolean isReEdit) {
        ((GalleryPicturePreviewActivity) requireActivity()).setEditTextClicked(true);
        EditTextInputDialog.Companion.newInstance(text, textColor,isReEdit, new TextListener() {
            @Override
            public void onTextDismiss() {
                ((GalleryPicturePreviewActivity) requireActivity()).resetEditMenu();
            }

            @Override
            public void onTextAdded(@NonNull String text, int color, boolean isReEdit) {
                setTextEditData(text, color,isReEdit);
            }
        }).show(getChildFragmentManager(), "input_text");
    }

    public final void setTextEditData(@NonNull String text, @ColorInt int textColor,boolean isReEdit) {
        if(isReEdit){
            // A re-edit needs an existing text sticker; without one it is logged and nothing
            // changes.
            final IMGStickerTextView stickerView = StickerUtil.INSTANCE.getTextSticker(editView);
            if(stickerView == null){
                Logger.get().d("BaseEditPreviewFragment", "onSetTextEditData isReEditText , stickerView is null");
                return;
            }
            // The old text and colour are read before setText, so the EDIT record keeps the
            // previous values.
            final String oldText = stickerView.getText().getText();
            final int oldColor = stickerView.getText().getColor();

            stickerView.setText(new StickerText(text,textColor));
            scheduleEditSave();
            EditRecordManager.INSTANCE.addTextRecord(media.getId(), stickerView, StickerOperation.EDIT, oldText, oldColor, stickerView.getScale(), stickerView.getRotation(), stickerView.getScrollX(), stickerView.getScrollY());
        }else{
            // A new text sticker, unlike a re-edit, is added through setImageEditData.
            this.setImageEditData(() -> this.addTextStickerWithColor(text, textColor));
        }
    }

    public final void forwardTouch(MotionEvent event){
        // These three helpers defer their work through setImageEditData, so the subclass controls
        // when it reaches editView.
        this.setImageEditData(()->dispatchTouch(event));
    }
    public final void applyBrushMode(int color,BrushStyle style){
        this.setImageEditData(()->applyBrushOnView(color ,style));
    }
    public final void addEmojiText(String text){
        this.setImageEditData(()->addTextSticker(text));
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribes with the fragment's view lifecycle as owner; every fragment gets every menu
        // click, and onEditMenuClick filters by media id.
        LiveDataBus.get().withType("key_gallery_preview_edit_menu_click", EditType.class).subscribe(getViewLifecycleOwner(), this::onEditMenuClick);
        // Reports the view creation to analytics.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If the argument is missing, media stays null and isVideoEdit stays false.
            media = (LocalMedia) getArguments().get("intent_media");
            if (media == null) return;
            isVideoEdit = MediaTypes.isVideo(media.getMimeType());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // editView is released only while it is visible.
        if (isImageVisible()) {
            editView.release();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            // The bitmap is recycled and cleared, so hasBitmap and the save guards see it as gone.
            bitmap.recycle();
            bitmap = null;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        // The lifecycle overrides from here on only forward events to analytics.
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
