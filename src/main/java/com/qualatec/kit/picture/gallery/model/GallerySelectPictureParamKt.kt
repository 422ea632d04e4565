/*
 * Adds an extension that rebuilds a GallerySelectPictureParam through its Builder, because the
 * class's constructors are private.
 */
package com.qualatec.kit.picture.gallery.model

/**
 * Returns a built param, not a Builder. It shares selectedList and folder with the receiver, and
 * isOriginal is reset to false.
 */
fun GallerySelectPictureParam.toBuilder(): GallerySelectPictureParam {
    return GallerySelectPictureParam.Builder()
        .setMediaType(mediaType)
        .setMaxSize(maxSize)
        .setChannelId(channelId)
        .setTargetId(targetId)
        .setConversationType(conversationType)
        .setFromPageCode2(fromPageCode)
        .setSelectedList2(selectedList)
        .setFolder2(folder)
        .setVideoMaxDuration2(videoMaxDuration)
        .setRecordVideoSavePath(recordVideoSavePath)
        .setSupportPhotoTaking(supportPhotoTaking)
        .setIncludeEditInfo(includeEditInfo)
        .setAutoClosePreviewPage(autoClosePreviewPage)
        .setHidAddMoreBtn(hidAddMoreBtn)
        .setFromUltra(fromUltra)
        .build()
}
