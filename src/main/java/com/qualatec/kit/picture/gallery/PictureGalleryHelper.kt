/*
 * Entry points for opening the gallery picker and for converting the media it selects into
 * attachments. Each of the three show methods puts a GallerySelectPictureParam under
 * "key_select_param" in a new GallerySelectPictureDialog's arguments and shows it with the tag
 * "photoList". They differ only in where the parameter comes from and whether a result callback is
 * attached. observeSelectResult subscribes to the "select_picture_call_back" LiveDataBus channel,
 * which SingleFolderPictureDialog also listens on.
 */
package com.qualatec.kit.picture.gallery

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.qualatec.imkit.picture.entity.LocalMedia
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import com.qualatec.protocol.widget.model.AttachmentMedia
import bus.LiveDataBus
import app.listeners.ResultCallback2
import app.media.PictureCallbackEvent
import java.io.File

object PictureGalleryHelper {


    /**
     * Observation is tied to lifecycleOwner, so the subscription lasts only as long as that owner.
     */
    fun observeSelectResult(lifecycleOwner: LifecycleOwner, observer: Observer<PictureCallbackEvent>) {
        LiveDataBus.get().with("select_picture_call_back",
            PictureCallbackEvent::class.java).observeEvent(lifecycleOwner, observer)
    }

    fun showGalleryDialog(param: GallerySelectPictureParam, fragmentManager: FragmentManager) {

        val dialog = GallerySelectPictureDialog()
        val bundle = Bundle().apply {
            putParcelable("key_select_param", param)
        }
        dialog.arguments = bundle
        dialog.show(fragmentManager, "photoList")
    }

    fun showGalleryDialogWithCallback(
        param: GallerySelectPictureParam, fragmentManager: FragmentManager,
        callback: ResultCallback2<PictureCallbackEvent>
    ) {

        val dialog = GallerySelectPictureDialog()
        val bundle = Bundle().apply {
            putParcelable("key_select_param", param)
        }
        dialog.arguments = bundle
        // The callback is set on the dialog instance rather than put in the arguments bundle, so
        // it is not part of the saved arguments.
        dialog.setSelectCallback(callback)
        dialog.show(fragmentManager, "photoList")
    }

    /**
     * Builds the parameter from only the conversation identifiers and maxSize; every other field
     * keeps the builder's default.
     */
    fun showGalleryDialogWithParams(
        channelId: String, targetId: String,
        conversationType: Int,
        maxSize: Int,
        fragmentManager: FragmentManager
    ) {
        val dialog = GallerySelectPictureDialog()
        val bundle = Bundle().apply {
            putParcelable(
                "key_select_param",
                GallerySelectPictureParam.Builder()
                    .setMaxSize(maxSize)
                    .setChannelId(channelId)
                    .setTargetId(targetId)
                    .setConversationType(conversationType).build()
            )
        }
        dialog.arguments = bundle
        dialog.show(fragmentManager, "photoList")
    }

    fun convertToAttachments(selectImages: List<LocalMedia>?): List<AttachmentMedia>? {

        // Null or empty input returns null rather than an empty list, so callers must handle null.
        if (selectImages.isNullOrEmpty()) {
            return null;
        }
        val covertList = ArrayList<AttachmentMedia>()
        // 处理选中的图片
        selectImages.forEach { imgInfo ->
            val media = AttachmentMedia();
            // Each LocalMedia is copied field by field into a new AttachmentMedia, and the output
            // keeps the input order.
            media.setPath(imgInfo.getPath());
            media.setId(imgInfo.getId());
            media.setUriPath(imgInfo.getUriPath());
            media.setNum(imgInfo.getNum());
            media.setMimeType(imgInfo.getMimeType());
            media.setWidth(imgInfo.getWidth());
            media.setHeight(imgInfo.getHeight());
            media.setSize(imgInfo.getSize());
            media.setDuration(imgInfo.getDuration());
            media.setOriginal(imgInfo.isOriginal());
            media.setOriginalPath(imgInfo.getOriginalPath());
            media.setEdit(imgInfo.getIsEdit());
            media.setEditPath(if (imgInfo.getEditPath().isNullOrEmpty()) null else Uri.fromFile(File(imgInfo.getEditPath())));
            media.setSize(imgInfo.getSize());
            media.setLocalUri(imgInfo.getUri());
            covertList.add(media);
        }
        return covertList
    }
}
