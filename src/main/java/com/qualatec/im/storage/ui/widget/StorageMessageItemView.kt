/*
 * Shows a rounded thumbnail cell for a stored chat message. init inflates the layout into this
 * view. bind first hides every overlay child, then sets up the thumbnail, type tag, duration or
 * suffix label and icon according to the message content type. Video, image, GIF and sticker
 * content loads a center-cropped thumbnail through Glide. Audio and file content shows a solid
 * background with a type icon instead. showCenterText, hideOverlay and setSelect toggle the mask
 * and its text or check mark, and they must be called after bind, because bind hides those views
 * again.
 */
package com.qualatec.im.storage.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.util.getFileName
import app.chat.util.getFileSize
import app.chat.util.previewMedia
import com.qualatec.im.main.R
import com.qualatec.protocol.im.message.StickerMessage
import com.bumptech.glide.Glide
import app.android.ext.LazyFactory
import ext.applyVisibility
import ext.dpToPx
import ext.dpToPxFloat
import ext.hide
import app.chat.util2.FileSuffixUtils
import app.chat.util2.TimeFormatUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import io.rong.imlib.model.Message
import io.rong.message.FileMessage
import io.rong.message.GIFMessage
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.SightMessage
import app.ui.outline.RoundedOutlineProvider
import app.util5.ContextResUtils
import app.util5.FileSizeFormatter

class StorageMessageItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 消息大小
     */
    private val tvMessageSize by LazyFactory.create {
        findViewById<TextView>(R.id.tvMessageSize)
    }

    /**
     * 消息类型标识View
     */
    private val viewMessageType by LazyFactory.create {
        findViewById<View>(R.id.viewMessageType)
    }

    /**
     * 时长
     */
    private val tvDuration by LazyFactory.create {
        findViewById<TextView>(R.id.tvDuration)
    }

    /**
     * 遮罩
     */
    private val mask by LazyFactory.create {
        findViewById<View>(R.id.mask)
    }

    /**
     * 覆盖的文本
     */
    private val tvCenter by LazyFactory.create {
        findViewById<TextView>(R.id.tvCenter)
    }

    /**
     * 选中标识图标
     */
    private val imgSelected by LazyFactory.create {
        findViewById<View>(R.id.imgSelected)
    }

    /**
     * 图片缩略图
     */
    private val imgThumb by LazyFactory.create {
        findViewById<ImageView>(R.id.imgThumb)
    }

    /**
     * 消息内容图标
     */
    private val imgIcon by LazyFactory.create {
        findViewById<View>(R.id.imgIcon)
    }

    init {
        // The layout's views are added as children of this view, and the findViewById lookups in
        // the delegates above depend on that.
        inflate(context, R.layout.item_storage_message, this)
    }

    /**
     * 绑定数据
     */
    fun bind(
        message: Message?,
        clickToPreview: Boolean = false,
        corners: RoundedOutlineProvider = RoundedOutlineProvider(2f.dpToPxFloat()),
    ) {
        // A null message keeps the cell's space (INVISIBLE, not GONE) and leaves the children and
        // click listener from the previous bind as they were.
        if (message == null) {
            visibility = View.INVISIBLE
            return
        }
        // Because a cell can be bound again, every optional child is hidden and the thumbnail
        // background is cleared, so each branch re-enables only what it needs.
        applyVisibility()
        viewMessageType.hide()
        tvDuration.hide()
        mask.hide()
        tvCenter.hide()
        imgSelected.hide()
        imgIcon.hide()
        imgThumb.background = null

        val content = message.content

        // 文件大小
        tvMessageSize.text = FileSizeFormatter.formatSizeBinary(message.getFileSize())

        if (content is SightMessage) {
            // 视频消息
            viewMessageType.applyVisibility()
            viewMessageType.setBackgroundResource(R.drawable.beem_storage_video_tag)
            // The duration is given in seconds; showDuration converts it to milliseconds.
            showDuration((message.content as SightMessage).duration)
            loadThumb(content.thumbUri)
        } else if (content is HQVoiceMessage) {
            // 音频消息 - 显示播放时长
            showDuration((message.content as HQVoiceMessage).duration)
            // Clearing the drawable stops an image left from an earlier bind from covering the
            // solid background.
            imgThumb.setBackgroundColor(ContextResUtils.getColor(imgThumb.context, R.color.color_babdd6))
            imgThumb.setImageDrawable(null)
            // imgIcon is shared: audio uses 36x36dp and file uses 36x42dp, so each branch sets
            // both dimensions.
            imgIcon.layoutParams.width = 36.dpToPx()
            imgIcon.layoutParams.height = 36.dpToPx()
            imgIcon.applyVisibility()
            imgIcon.setBackgroundResource(R.drawable.beem_icon_file_type_audio)
        } else if (content is FileMessage) {
            // 文件消息
            imgThumb.setBackgroundColor(android.graphics.Color.WHITE)
            imgThumb.setImageDrawable(null)
            imgIcon.layoutParams.width = 36.dpToPx()
            imgIcon.layoutParams.height = 42.dpToPx()
            imgIcon.setBackgroundResource(FileSuffixUtils.getFileIconRes(imgIcon.context, content.name))
            imgIcon.applyVisibility()
            // 文件标签
            val suffix = message.getFileName()
            // The tag and label appear only when getFileName returns a non-empty string, which is
            // then shown as the label text.
            if (suffix.isNotEmpty()) {
                viewMessageType.applyVisibility()
                viewMessageType.setBackgroundResource(R.drawable.beem_storage_file_tag)
                tvDuration.applyVisibility()
                tvDuration.text = suffix
            }
        } else if (content is ImageMessage) {
            // 图片消息，显示图片缩略图
            loadThumb(content.localPath)
        } else if (content is GIFMessage) {
            // GIF消息，显示GIF缩略图
            loadThumb(content.localPath)
        } else if (content is StickerMessage) {
            // 封装表情消息，显示表情缩略图
            loadThumb(content.localPath)
        }

        // 设置圆角
        setOutlineProvider(corners)
        // Clipping to the outline applies the rounded corners (2dp by default) to the thumbnail
        // and to every overlay.
        clipToOutline = true

        // 点击预览
        if (clickToPreview) {
            // The listener is set only when clickToPreview is true, and it captures this message.
            this.setOnClickListener {
                message.previewMedia(context, 9)
            }
        }
    }

    /**
     * 隐藏遮罩
     */
    fun hideOverlay() {
        mask.hide()
        tvCenter.hide()
    }

    /**
     * 加载缩略图
     */
    fun loadThumb(model: Any) {
        // The model can be anything Glide accepts, such as the URI or path strings passed from
        // bind.
        Glide.with(imgThumb).load(model).transform(CenterCrop()).into(imgThumb)
    }

    /**
     * 显示遮盖层文本内容
     */
    fun showCenterText(text: String) {
        mask.applyVisibility()
        // The mask is shown even for an empty string, but the text only when it is non-empty.
        tvCenter.applyVisibility(text.isNotEmpty())
        tvCenter.text = text
    }

    /**
     * 展示播放时长
     */
    fun showDuration(duration: Int) {
        tvDuration.applyVisibility()
        // For example, 75 seconds becomes 75000 ms before it is formatted; "%s" only turns the
        // result into a String.
        tvDuration.text = String.format("%s", TimeFormatUtils.formatMinutesSeconds(duration * 1000L))
    }

    /**
     * 选中
     */
    fun setSelect(selected: Boolean) {
        // This shares the mask with showCenterText, so deselecting also hides a mask that was
        // shown for center text.
        mask.applyVisibility(selected)
        imgSelected.applyVisibility(selected)
    }

}
