/*
 * Describes a gallery picture-selection request as an immutable-ish bundle of options that can be
 * sent between Android components as a Parcelable. Instances are created through the nested
 * Builder, whose setters chain and whose private getters feed the private secondary constructor.
 * writeToParcel and CREATOR.createFromParcel form a pair that must write and read the fields in
 * exactly the same order. The companion copy rebuilds a fresh instance from an existing one. The
 * result shares the same list and folder objects and leaves isOriginal at false.
 */
package com.qualatec.kit.picture.gallery.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.qualatec.imkit.picture.entity.LocalMedia
import com.qualatec.imkit.picture.entity.LocalMediaFolder

import io.rong.push.RongPushClient

/**
 * The primary constructor is private, so callers obtain instances only via Builder.build, copy,
 * the toBuilder extension or CREATOR. The var fields (fromPageCode, selectedList, folder,
 * videoMaxDuration, isOriginal) can still be changed after construction.
 */
@Keep
class GallerySelectPictureParam private constructor(
    val mediaType: Int,
    val maxSize: Int,
    val targetId: String = "",
    val channelId: String = "",
    val conversationType: Int,
    var fromPageCode: Int,
    var selectedList: ArrayList<LocalMedia>,
    var folder: LocalMediaFolder?,
    /**是否支持拍照*/
    val supportPhotoTaking: Boolean,
    /**录制视频存储位置*/
    val recordVideoSavePath: String,
    /**视频最大录制时长*/
    var videoMaxDuration: Int,
    /** 是否包含大图编辑信息 */
    val includeEditInfo: Boolean,
    /**关闭预览页面*/
    val autoClosePreviewPage: Boolean = true,
    /**是否隐藏加号添加按钮*/
    val hidAddMoreBtn: Boolean = false,
    val fromUltra: Boolean = false,
    var isOriginal: Boolean = false,
) : Parcelable {

    /**
     * Every setter stores its argument and returns this for chaining. Fields never set keep the
     * defaults below, so build can be called at any point.
     */
    class Builder {
        private var mediaType: Int = 0
        /**
         * Default selection cap of 9 when setMaxSize is never called.
         */
        private var maxSize: Int = 9
        private var targetId: String = ""
        private var channelId: String = ""
        /**
         * Uses the push client's NONE conversation type value when no type is set.
         */
        private var conversationType: Int = RongPushClient.ConversationType.NONE.value
        private var fromPageCode: Int = -1
        /**
         * Each Builder starts with its own empty list. setSelectedList2 replaces the reference
         * rather than copying the caller's list.
         */
        private var selectedList: ArrayList<LocalMedia> = arrayListOf()
        private var folder: LocalMediaFolder? = null
        private var videoMaxDuration: Int = 0
        private var supportPhotoTaking: Boolean = true
        private var recordVideoSavePath: String = ""
        private var includeEditInfo: Boolean = false
        private var autoClosePreviewPage: Boolean = true
        private var hidAddMoreBtn: Boolean = false
        private var fromUltra: Boolean = false

        fun setMediaType(mediaType: Int): Builder {
            this.mediaType = mediaType
            return this
        }

        fun setMaxSize(maxSize: Int): Builder {
            this.maxSize = maxSize
            return this
        }

        fun setTargetId(targetId: String): Builder {
            this.targetId = targetId
            return this
        }

        fun setChannelId(channelId: String): Builder {
            this.channelId = channelId
            return this
        }

        fun setConversationType(conversationType: Int): Builder {
            this.conversationType = conversationType
            return this
        }

        fun setFromPageCode2(code: Int): Builder {
            this.fromPageCode = code
            return this
        }

        fun setSelectedList2(selectedList: ArrayList<LocalMedia>): Builder {
            this.selectedList = selectedList
            return this
        }

        fun setFolder2(folder: LocalMediaFolder?): Builder {
            this.folder = folder
            return this
        }

        fun setVideoMaxDuration2(videoMaxDuration: Int): Builder {
            this.videoMaxDuration = videoMaxDuration
            return this
        }

        fun setSupportPhotoTaking(supportPhotoTaking: Boolean): Builder {
            this.supportPhotoTaking = supportPhotoTaking
            return this
        }

        fun setRecordVideoSavePath(recordVideoSavePath: String): Builder {
            this.recordVideoSavePath = recordVideoSavePath
            return this
        }

        fun setIncludeEditInfo(includeEditInfo: Boolean): Builder {
            this.includeEditInfo = includeEditInfo
            return this
        }

        fun setAutoClosePreviewPage(autoClosePreviewPage: Boolean): Builder {
            this.autoClosePreviewPage = autoClosePreviewPage
            return this
        }

        fun setHidAddMoreBtn(hidAddMoreBtn: Boolean): Builder {
            this.hidAddMoreBtn = hidAddMoreBtn
            return this
        }

        fun setFromUltra(fromDrive: Boolean): Builder {
            this.fromUltra = fromDrive
            return this
        }

        /**
         * The builder is not reset, so calling build twice yields two params that share the same
         * selectedList instance.
         */
        fun build(): GallerySelectPictureParam {
            return GallerySelectPictureParam(this)
        }

        /**
         * These getters exist because the fields above are private and the secondary constructor
         * below must read them.
         */
        fun getMediaType2() = mediaType
        fun getMaxSize2() = maxSize
        fun getTargetId2() = targetId
        fun getChannelId3() = channelId
        fun getConversationType2() = conversationType
        fun getFromPageCode2() = fromPageCode
        fun getSelectedList2() = selectedList
        fun getFolder2() = folder
        fun getVideoMaxDuration2() = videoMaxDuration
        fun getSupportPhotoTaking2() = supportPhotoTaking
        fun getRecordVideoSavePath2() = recordVideoSavePath
        fun getIncludeEditInfo2() = includeEditInfo
        fun getAutoClosePreviewPage2() = autoClosePreviewPage
        fun getHidAddMoreBtn2() = hidAddMoreBtn
        fun getFromUltra2() = fromUltra
    }

    /**
     * isOriginal is always false here because the Builder has no field for it. A builder-made
     * instance gets it only by later assignment to the var.
     */
    private constructor(builder: Builder) : this(
        mediaType = builder.getMediaType2(),
        maxSize = builder.getMaxSize2(),
        targetId = builder.getTargetId2(),
        channelId = builder.getChannelId3(),
        conversationType = builder.getConversationType2(),
        fromPageCode = builder.getFromPageCode2(),
        selectedList = builder.getSelectedList2(),
        folder = builder.getFolder2(),
        supportPhotoTaking = builder.getSupportPhotoTaking2(),
        recordVideoSavePath = builder.getRecordVideoSavePath2(),
        videoMaxDuration = builder.getVideoMaxDuration2(),
        includeEditInfo = builder.getIncludeEditInfo2(),
        autoClosePreviewPage = builder.getAutoClosePreviewPage2(),
        hidAddMoreBtn = builder.getHidAddMoreBtn2(),
        fromUltra = builder.getFromUltra2(),
        isOriginal = false
    )

    /**
     * The write order here is the read order in createFromParcel. Booleans go out as 1 or 0 ints
     * and come back as readInt() != 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaType)
        parcel.writeInt(maxSize)
        parcel.writeString(targetId)
        parcel.writeString(channelId)
        parcel.writeInt(conversationType)
        parcel.writeInt(fromPageCode)
        // The list is length-prefixed: two selected items write the int 2 followed by two
        // parcelables, and the reader loops exactly twice.
        parcel.writeInt(selectedList.size)
        for (media: LocalMedia in selectedList) {
            parcel.writeParcelable(media, flags)
        }
        // folder may be null; Parcel.writeParcelable records a null marker, and readParcelable
        // returns null for it.
        parcel.writeParcelable(folder, flags)
        parcel.writeInt(if (supportPhotoTaking) 1 else 0)
        parcel.writeString(recordVideoSavePath)
        parcel.writeInt(videoMaxDuration)
        parcel.writeInt(if (includeEditInfo) 1 else 0)
        parcel.writeInt(if (autoClosePreviewPage) 1 else 0)
        parcel.writeInt(if (hidAddMoreBtn) 1 else 0)
        parcel.writeInt(if (fromUltra) 1 else 0)
        // isOriginal is written last and read into the last constructor argument, so a parcel
        // round trip keeps it even though copy does not.
        parcel.writeInt(if (isOriginal) 1 else 0)
    }

    /**
     * 0 means the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** Rebuilds the param through the builder; isOriginal is not carried over. */
        fun copy(param: GallerySelectPictureParam): GallerySelectPictureParam {
            // Every option except isOriginal is passed through the Builder, and selectedList and
            // folder are handed over by reference. Changes to the copy's list are therefore
            // visible in the source.
            return GallerySelectPictureParam.Builder()
                .setMediaType(param.mediaType)
                .setMaxSize(param.maxSize)
                .setTargetId(param.targetId)
                .setChannelId(param.channelId)
                .setConversationType(param.conversationType)
                .setFromPageCode2(param.fromPageCode)
                .setSelectedList2(param.selectedList)
                .setFolder2(param.folder)
                .setVideoMaxDuration2(param.videoMaxDuration)
                .setRecordVideoSavePath(param.recordVideoSavePath)
                .setSupportPhotoTaking(param.supportPhotoTaking)
                .setIncludeEditInfo(param.includeEditInfo)
                .setAutoClosePreviewPage(param.autoClosePreviewPage)
                .setHidAddMoreBtn(param.hidAddMoreBtn)
                .setFromUltra(param.fromUltra)
                .build()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GallerySelectPictureParam> =
            object : Parcelable.Creator<GallerySelectPictureParam> {
                override fun createFromParcel(parcel: Parcel): GallerySelectPictureParam {
                    // Kotlin evaluates these positional arguments left to right, so each read
                    // lines up with the matching write in writeToParcel. A null string read back
                    // becomes an empty string through orEmpty.
                    return GallerySelectPictureParam(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString().orEmpty(),
                        parcel.readString().orEmpty(),
                        parcel.readInt(),
                        parcel.readInt(),
                        arrayListOf<LocalMedia>().apply {
                            // The upper bound is read once, before the loop, consuming the count
                            // written by writeToParcel ahead of the items.
                            for (i in 0 until parcel.readInt()) {
                                // The class's own class loader resolves LocalMedia. The !! relies
                                // on writeToParcel having written only non-null elements from the
                                // non-null list.
                                add(parcel.readParcelable<LocalMedia>(GallerySelectPictureParam::class.java.classLoader)!!)
                            }
                        },
                        parcel.readParcelable(GallerySelectPictureParam::class.java.classLoader),
                        parcel.readInt() != 0,
                        parcel.readString().orEmpty(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                    )
                }

                // Returns an array of nulls of the requested size, as the Parcelable.Creator
                // contract expects.
                override fun newArray(size: Int): Array<GallerySelectPictureParam?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
