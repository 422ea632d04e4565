/*
 * Lets the user pick one image or video from the gallery, previews it and uploads it straight
 * away, exposing the upload state to the host. A tap on the preview runs the permission check and
 * then the picker dialog. The picker's result is checked in handleSelectedMedia and passed to
 * uploadMedia. The delete button and upload errors return the view to its placeholder. The
 * uploading flag, uploadGeneration and mediaUploadPath are shared by the click handlers and the
 * upload observer. The context is cast to AppCompatActivity and LifecycleOwner, so it must be
 * both.
 */
package com.qualatec.im.widget

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.qualatec.baselib.common.Status
import com.qualatec.im.main.R
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.stream.UploadMediaType
import com.qualatec.protocol.widget.WidgetProvider
import com.qualatec.protocol.widget.model.AttachmentMedia
import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import chat.attachment.AttachmentInfo
import app.chat.util2.TimeFormatUtils
import upload.FileUploader
import app.util5.PermissionUtils
import util.ToastUtils

class MediaPreviewSelector : ConstraintLayout {
    private lateinit var mediaView: AppCompatImageView
    private lateinit var mediaInfoWrap: View
    private lateinit var mediaDeleteIv: View
    private lateinit var progressBar: ProgressBar
    private lateinit var videoDurationTv: TextView

    /**
     * Either "image" or "video" in practice; any other value gets no placeholder and no size or
     * duration checks, and stays null until attributes are read or updateViews defaults it.
     */
    private var mediaType: String? = null
    private var uploading = false
    /**
     * Bumped for each accepted pick so that a late result from an earlier upload is ignored.
     */
    private var uploadGeneration = 0
    /**
     * Set only by a successful upload, to its data or to "" when none came back; null while
     * uploading or after a reset.
     */
    var mediaUploadPath: String? = null
    var outAddAttachmentsListener: MediaAddListener? = null
    var selectedMediaInfo: AttachmentInfo? = null
    private val permissions: Array<String> = PermissionUtils.getMediaPermissions()

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    /**
     * True from an accepted pick until the upload succeeds or fails.
     */
    val mediaUpLoading: Boolean
        get() = uploading && mediaUploadPath == null

    /**
     * A success with null data leaves the path "", so this and mediaUpLoading both read false.
     */
    val mediaHasResource: Boolean
        get() = uploading && !mediaUploadPath.isNullOrEmpty()

    fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.layout_media_preview_selector, this)
        mediaView = findViewById(R.id.iv_media_image)
        mediaInfoWrap = findViewById(R.id.layout_media_bottom_info)
        mediaDeleteIv = findViewById(R.id.feedback_media_delete)
        progressBar = findViewById(R.id.iv_process_tag)
        videoDurationTv = findViewById(R.id.tv_video_duration)

        // The one-argument constructor passes no attributes, so no placeholder is set here and
        // mediaType stays null.
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.MediaSelect)
            array?.let {
                mediaType = it.getString(R.styleable.MediaSelect_media_type)
                if (mediaType.isNullOrEmpty()) {
                    mediaType = "image"
                }
                updateViews(true)
                it.recycle()
            }
        }
        bindClickListeners()
    }

    fun bindClickListeners() {
        mediaView.apply {
            setOnClickListener {
                requestPermissionAndPick()
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }

        mediaDeleteIv.apply {
            setOnClickListener {
                // Clearing uploading also makes any upload still running drop its result in the
                // observer.
                uploading = false
                selectedMediaInfo = null
                mediaUploadPath = null
                updateViews(true)
                SensorsDataAutoTrackHelper.trackViewOnClick(it);
            }
        }
    }

    /**
     * When true, shows the type's placeholder and hides delete, progress and video info. When
     * false, keeps the loaded preview and shows delete and progress, plus the duration row for
     * video only.
     */
    fun updateViews(isEmpty: Boolean) {
        if (mediaType.isNullOrEmpty()) {
            mediaType = "image"
        }
        if (isEmpty && mediaType == "video") {
            mediaView.setImageResource(R.drawable.ic_feedback_video_default_placeholder)
        } else if (isEmpty && mediaType == "image") {
            mediaView.setImageResource(R.drawable.ic_feedback_pic_default_placeholder)
        }
        mediaDeleteIv.visibility = if (isEmpty) View.GONE else View.VISIBLE
        mediaInfoWrap.visibility =
            if (!isEmpty && mediaType == "video") View.VISIBLE else View.GONE
        progressBar.visibility = if (isEmpty) GONE else VISIBLE
    }

    /**
     * The picker opens only once all media permissions are held, either already or through
     * onAllGranted.
     */
    fun requestPermissionAndPick() {
        //申请读取文件
        if (!PermissionUtils.isGranted(context, *permissions)) {
            val activity = context as AppCompatActivity
            PermissionUtils.request(activity, permissions,
                object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    override fun onAllGranted() {
                        showMediaPicker()
                    }
                })
        } else {
            showMediaPicker()
        }
    }

    /**
     * Requests at most one item; select_media_type is 2 for video and 1 otherwise.
     */
    fun showMediaPicker() {
        val attachmentArgs = Bundle()
        attachmentArgs.putString(
            "CALL_FORM",
            "select_calendar_media_attachments"
        )
        attachmentArgs.putInt(
            "MAX_SELECT_COUNT",
            1
        )
        attachmentArgs.putInt(
            "MIN_SELECT_COUNT",
            0
        )
        attachmentArgs.putLong("MIN_FILE_SIZE_LIMIT", 0)
        attachmentArgs.putInt(
            "select_media_type",
            if (mediaType == "video") 2 else 1
        )
        WidgetProvider.getInstance()
            .showGallerySelectListDialog(
                context as AppCompatActivity,
                attachmentArgs
            ) {
                handleSelectedMedia(it)
            }
    }

    /**
     * A null or empty list changes nothing, and only the first item is used. Images over 10 * 1024
     * * 1024 = 10,485,760 bytes are rejected with a toast. So are videos over 60,000 ms or 100
     * MiB. A rejected pick keeps the current selection.
     */
    fun handleSelectedMedia(list: List<AttachmentMedia>?) {
        if (!list.isNullOrEmpty()) {
            val attachment: AttachmentInfo = AttachmentInfo.fromMedia(context, list.first())
            if (mediaType == "image" && attachment.size > 10 * 1024 * 1024) {
                ToastUtils.show(
                    R.string.beem_feedback_media_image_size_limit
                )
                return
            } else if (mediaType == "video") {
                if (attachment.duration > 60 * 1000) {
                    ToastUtils.show(
                        R.string.beem_feedback_media_video_duration_limit
                    )
                    return
                } else if (attachment.size > 100 * 1024 * 1024) {
                    ToastUtils.show(
                        R.string.beem_feedback_media_video_size_limit
                    )
                    return
                }
            }
            // The host is told to reset, and a new generation starts. The path is cleared so that
            // mediaUpLoading reads true.
            outAddAttachmentsListener?.onReset()
            uploadGeneration++
            uploading = true
            mediaUploadPath = null
            selectedMediaInfo = attachment
            Glide.with(context).load(attachment.path).into(this.mediaView)
            // Adds 500 ms before formatting, so a 59,600 ms clip is passed as 60,100 ms.
            videoDurationTv.text =
                TimeFormatUtils.formatMinutesSeconds(attachment.duration + 500)
            updateViews(false)
            // Hides the bar and rewinds it to its starting value of 10, then forwards to
            // outAddAttachmentsListener.
            uploadMedia(context, attachment, progressBar, object : MediaAddListener {
                override fun onMediaAdded() {
                    progressBar.visibility = GONE
                    progressBar.progress = 10
                    outAddAttachmentsListener?.onMediaAdded()
                }
            })
        }
    }

    /**
     * Uploads from the file path when there is one, else from the content uri, and observes the
     * returned LiveData.
     */
    fun uploadMedia(
        context: Context,
        attachmentInfo: AttachmentInfo,
        progressBar: ProgressBar,
        listener: MediaAddListener?
    ) {
        val mediaResult = FileUploader.getInstance()
            .uploadMedia(
                if ((attachmentInfo.path == null)) attachmentInfo.uri else Uri.parse(
                    attachmentInfo.path
                ),
                { progress: Long, max: Long ->
                    val progress1: Int = (progress / max.toDouble() * 100).toInt()
                    // The bar starts at 10, only move it once the upload passes that
                    if (progress1 > 10) {
                        // For example, 30 of 200 bytes gives 15 and moves the bar, while 10 of 200
                        // gives 5 and leaves it at 10.
                        progressBar.setProgress(progress1)
                    }
                },
                UploadMediaType.FEEDBACK,
                CommonProvider.getInstance().isOss()
            )
        val generation = uploadGeneration
        mediaResult.observe(context as LifecycleOwner) {
            // The selection was cleared or replaced meanwhile, ignore this upload
            if (!uploading || generation != uploadGeneration) {
                return@observe
            }
            // Statuses other than SUCCESS and ERROR change no state.
            if (it.status === Status.SUCCESS) {
                mediaUploadPath = it.data ?: ""
            } else if (it.status === Status.ERROR) {
                // Gives the same empty state as the delete button.
                uploading = false
                selectedMediaInfo = null
                mediaUploadPath = null
                updateViews(true)
                ToastUtils.show(R.string.beem_feedback_media_upload_fail)
            }
            // Runs for each emission from the current selection, whatever its status.
            listener?.onMediaAdded()
        }
    }

    interface MediaAddListener {
        fun onMediaAdded()
        fun onReset() {}
    }
}
