/*
 * Works on the sticker layer of an IMGView: it finds the text sticker to edit, deletes the
 * selected or active sticker, and reverts the latest edit record of a media item. undoOrRedo reads
 * the last record from EditRecordManager and applies to the view the step matching its type and
 * operation. It then removes that record even when no branch matched, so each call consumes one
 * record.
 */
package app.imageedit

import com.alvelix.imageeditlibrary.editimage2.view.IMGStickerTextView
import com.alvelix.imageeditlibrary.editimage2.view.IMGView
import editor.data.BrushEditData
import editor.data.StickerEditData
import editor.data.StickerOperation
import editor.data.TextEditData
import imageedit.StickerText
import editrecord.EditRecordManager

/**
 * 添加的 sticker 操作工具类
 * 用于处理 sticker 的操作，如删除当前选中的 sticker
 */
object StickerUtil {
    /**
     * 根据当前的编辑图片视图，获取当前可用的文本贴纸视图
     * @param view 需要获取文本贴纸视图的图片视图
     * @return 返回当前可用的文本贴纸视图，如果没有或不存在，则返回null
     */
    fun getTextSticker(view: IMGView): IMGStickerTextView? {
        // 当当前图片的选择元素为null时，尝试获取当前图片的文本贴纸
        if (null == view.getIMGImage().getSelectedSticker()) {
            // 尝试获取当前图片的文本贴纸，如果存在，则返回该贴纸视图
            val sticker = view.getIMGImage().getActiveSticker()
            // With no selection, the active sticker is returned only if it is a text sticker;
            // otherwise the selection check below finds null and the method returns null.
            if (sticker is IMGStickerTextView) {
                return sticker
            }
        }

        // 如果当前有选择的元素，并且选择的元素是文本贴纸视图，则返回该贴纸视图
        if (view.getIMGImage().getSelectedSticker() is IMGStickerTextView) {
            return view.getIMGImage().getSelectedSticker() as IMGStickerTextView
        }

        // 如果没有文本贴纸存在，则返回null
        return null
    }

    /**
     * 主要用于在编辑图片时，处理撤销或重做操作
     * 它根据当前的编辑状态和操作类型，对图片中的贴纸或画笔进行添加、删除、移动或编辑操作
     *
     * @param mediaId 当前操作的媒体ID
     * @param imgView IMGView对象，用于图片的显示和编辑
     */
    fun undoOrRedo(mediaId: Long, imgView: IMGView) {
        // 获取当前媒体的编辑数据
        val editData = EditRecordManager.getLastRecord(mediaId) ?: return
        // Each operation maps to its reverse step. ADD removes the stored view, MOVE reapplies the
        // stored transform, and DELETE adds the view back and applies the stored transform. EDIT
        // is handled only for text records.
        when (editData) {
            is StickerEditData -> {
                when (editData.type) {
                    // Undoing an add removes the sticker stored in the record.
                    StickerOperation.ADD -> editData.stickerView.remove()
                    // The record's translateX, translateY, scale and rotation are applied to the
                    // same view object, and show() makes it visible afterwards.
                    StickerOperation.MOVE -> {
                        editData.stickerView.apply {
                            applyTransform(
                                editData.translateX,
                                editData.translateY,
                                editData.scale,
                                editData.rotation
                            )
                            show()
                        }
                    }

                    StickerOperation.DELETE -> {
                        editData.stickerView.apply {
                            // The view is added back to imgView before its transform is set;
                            // unlike MOVE, show() is not called here.
                            imgView.addStickerView(this)
                            applyTransform(
                                editData.translateX,
                                editData.translateY,
                                editData.scale,
                                editData.rotation
                            )
                        }
                    }

                    else -> {}
                }
            }

            is TextEditData -> {
                when (editData.type) {
                    StickerOperation.ADD -> editData.textView.remove()
                    StickerOperation.MOVE -> {
                        editData.textView.apply {
                            applyTransform(
                                editData.translateX,
                                editData.translateY,
                                editData.scale,
                                editData.rotation
                            )
                            show()
                        }
                    }

                    StickerOperation.DELETE -> {
                        editData.textView.apply {
                            imgView.addStickerView(this)
                            applyTransform(
                                editData.translateX,
                                editData.translateY,
                                editData.scale,
                                editData.rotation
                            )
                        }
                    }

                    StickerOperation.EDIT -> {
                        (editData.textView as IMGStickerTextView).apply {
                            // Restores the text and color kept in the record. The cast throws
                            // ClassCastException if textView is not an IMGStickerTextView.
                            setText(StickerText(editData.text, editData.textColor))
                        }
                    }

                    else -> {}
                }
            }

            is BrushEditData -> {
                // A brush record holds no stroke data; the record's flag only chooses whether the
                // view undoes its own latest mosaic step or its latest doodle step.
                if (editData.isMosaicEdit) {
                    imgView.undoMosaic()
                } else {
                    imgView.undoDoodle()
                }
            }

            else -> {}
        }

        // Runs for every record type, including unmatched ones, so a record no branch handles is
        // still discarded.
        EditRecordManager.removeLastRecord(mediaId)
    }

    /**
     * 移除当前选中的贴纸
     *
     * @param view 需要移除贴纸的编辑视图
     * @return 如果成功移除贴纸返回 true，否则返回 false
     */
    fun removeCurrentSticker(view: IMGView): Boolean {
        // Stays true unless there is neither a selected nor an active sticker.
        var delResult = true
        if (null == view.getIMGImage().getSelectedSticker()) { // 当前未选择任何贴纸
            // With nothing selected, the active sticker of any kind, not just text, is removed
            // instead.
            val sticker = view.getIMGImage().getActiveSticker()
            // 检查当前图片中是否有可删除的贴纸
            if (null != sticker) {
                // 删除该贴纸
                sticker.remove()
            } else {
                // 没有可删除的贴纸，删除失败
                delResult = false
            }
        } else { // 当前选择了一个贴纸
            // 删除已选择的贴纸
            view.getIMGImage().getSelectedSticker().remove()
        }
        // true means remove() was called on some sticker; false means there was nothing to remove.
        return delResult
    }
}
