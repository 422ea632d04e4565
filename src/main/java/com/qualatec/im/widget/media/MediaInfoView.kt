/*
 * Shows the size, duration and download controls for a video message: a SightMessage, or a
 * TemplateMessage or ReplyButtonMessage whose header is an InteractiveHeaderVideo. updateByMessage
 * stores the message and, from its state and progress, picks one of the show*State renderers.
 * Those renderers switch the state button, progress ring, Lottie loading animation and size text.
 * Tapping the state button changes the stored message's state, notifies the PageListener and
 * redraws at once. onClick reads the lateinit stored message, so updateByMessage must run before
 * the first tap.
 */
package com.qualatec.im.widget.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.State
import com.qualatec.imkit.model.UiMessage
import com.qualatec.kit.widget.CircularProgressView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import ui.display.DisplayOptions
import ui.display.PageListener

import io.rong.imlib.model.InteractiveHeaderVideo
import io.rong.message.ReplyButtonMessage
import io.rong.message.SightMessage
import io.rong.message.TemplateMessage

import app.chat.util2.TimeFormatUtils
import app.util5.FileSizeFormatter

/**
 * 媒体信息框
 */
class MediaInfoView : FrameLayout, View.OnClickListener {
    private val TAG = "MediaInfoView"
    /**
     * These child views are bound once in initViews from kit_media_info_widget, and every
     * constructor calls initViews, so they are set before any update or click.
     */
    private lateinit var tvSize : TextView
    private lateinit var tvDuration : TextView
    private lateinit var ivMediaLogo : ImageView
    private lateinit var mediaStateView : ViewGroup
    private lateinit var ivMediaStateButton : ImageView
    private lateinit var circleProgressView : CircularProgressView
    private lateinit var loadingAnim : LottieAnimationView

    /**
     * 触发媒体操作的Listener
     */
    private var mediaActionListener : PageListener? = null

    /**
     * 上一个消息
     */
    private lateinit var vestMessage : UiMessage

    /**
     * 显示配置
     */
    var config = DisplayOptions()

    /**
     * Each constructor calls initViews, so the lateinit children exist right after construction
     * whichever inflation path is used.
     */
    constructor(context: Context) : super(context) {
        initViews()
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * setLoadingAnimation queues this with post, so playback starts on a later main-thread turn,
     * after the animation view was made visible.
     */
    private fun playLoadingAnimation(view: MediaInfoView) {
        view.loadingAnim.playAnimation()
    }

    /**
     * 按进度计算媒体已加载大小
     */
    private fun formatProgressSize(currentProgress: Int, uiMessage: UiMessage) : String {
        // The loaded size is total bytes × percent / 100, multiplied first in Long so integer
        // division does not drop it to zero; total 2,000,000 at progress 35 gives 700,000 bytes
        // before formatting. Other content types, or a header that is not an
        // InteractiveHeaderVideo, give 0.
        val totalSize : Long
        val content = uiMessage.message.content
        totalSize = if (content is SightMessage) {
            content.size
        } else if (content is TemplateMessage) {
            (((content.template?.header) as? InteractiveHeaderVideo)?.video?.size) ?: 0L
        } else if (content is ReplyButtonMessage) {
            (((content.interactive?.header) as? InteractiveHeaderVideo)?.video?.size) ?: 0L
        } else {
            0L
        }
        return FileSizeFormatter.formatSize(
            totalSize * currentProgress / 100
        )
    }

    /**
     * Reads the duration from the same three content kinds as the size helpers, falling back to 0.
     * updateDuration treats the value as seconds and multiplies it by 1000.
     */
    private fun getDuration2(uiMessage: UiMessage) : Int {
        val content = uiMessage.message.content
        if (content is SightMessage) {
            return content.duration
        } else if (content is TemplateMessage) {
            return ((((content.template?.header) as? InteractiveHeaderVideo)?.video?.duration) ?: 0)
        } else if (content is ReplyButtonMessage) {
            return ((((content.interactive?.header) as? InteractiveHeaderVideo)?.video?.duration) ?: 0)
        }

        return 0
    }

    /**
     * Uses the same size lookup as formatProgressSize without scaling; unknown content passes 0 to
     * the formatter.
     */
    private fun formatTotalSize(uiMessage: UiMessage) : String {
        val content = uiMessage.message.content
        return FileSizeFormatter.formatSize(
            if (content is SightMessage) {
                content.size
            } else if (content is TemplateMessage) {
                (((content.template?.header) as? InteractiveHeaderVideo)?.video?.size) ?: 0L
            } else if (content is ReplyButtonMessage) {
                (((content.interactive?.header) as? InteractiveHeaderVideo)?.video?.size) ?: 0L
            } else {
                0L
            }
        )
    }

    private fun initViews() {
        // Passing this as root attaches the layout to this FrameLayout and returns it, so the
        // lookups below search the attached layout.
        val view = View.inflate(context, R.layout.kit_media_info_widget, this)
        tvSize = view.findViewById<TextView>(R.id.tv_size)
        tvDuration = view.findViewById<TextView>(R.id.tv_duration)
        ivMediaLogo = view.findViewById<ImageView>(R.id.iv_media_logo)
        mediaStateView = view.findViewById<ViewGroup>(R.id.media_state_view)
        // The state button, progress ring and loading animation sit inside mediaStateView, so
        // hiding that group hides all three together.
        ivMediaStateButton = mediaStateView.findViewById<ImageView>(R.id.state_button)
        circleProgressView = mediaStateView.findViewById<CircularProgressView>(R.id.progress)
        loadingAnim = mediaStateView.findViewById<LottieAnimationView>(R.id.loading_anim)
        // Only the state button is wired to onClick; any other view reaching onClick is just
        // tracked.
        ivMediaStateButton.setOnClickListener(this)
    }

    /**
     * 播放或停止loading动画
     */
    private fun setLoadingAnimation(play:Boolean) {
        // The isAnimating check stops repeated updates from queuing playback again, and the GONE
        // check makes a second stop a no-op.
        if (play) {
            if (loadingAnim.isAnimating) return
            loadingAnim.visibility = VISIBLE
            // INFINITE keeps the spinner looping until setLoadingAnimation(false) pauses and hides
            // it.
            loadingAnim.repeatCount = LottieDrawable.INFINITE
            loadingAnim.post { playLoadingAnimation(this)}
        } else {
            if (loadingAnim.visibility == View.GONE) return
            loadingAnim.pauseAnimation()
            loadingAnim.visibility = GONE
        }
    }

    private fun updateDuration(uiMessage: UiMessage) {
        // When showTime is false the duration view is left as it was, keeping whatever visibility
        // the layout or an earlier call gave it.
        if (config.showTime) {
            tvDuration.visibility = VISIBLE
            // A duration of 75 becomes 75,000 ms here, then is formatted as minutes and seconds.
            tvDuration.text = String.format("%s",
                TimeFormatUtils.formatMinutesSeconds(
                    (getDuration2(uiMessage) * 1000L)
                )
            )
        }
    }

    /**
     * UIMessage的状态：5，或状态为2且进度为0
     */
    private fun showLoadingState(uiMessage: UiMessage) {
        // Indeterminate state: spinner plus total size, no ring. The button's visibility follows
        // config.showAvatar.
        setLoadingAnimation(true)
        ivMediaStateButton.setImageResource(R.drawable.beem_conversation_load_state_small_loading)
        ivMediaStateButton.visibility = if(config.showAvatar) VISIBLE else GONE
        circleProgressView.visibility = GONE
        updateDuration(uiMessage)
        tvSize.visibility = VISIBLE
        tvSize.text = formatTotalSize(uiMessage)
    }

    /**
     * UIMessage的状态：2
     */
    private fun showProgressState(uiMessage: UiMessage) {
        setLoadingAnimation(false)
        ivMediaStateButton.setImageResource(R.drawable.beem_conversation_load_state_small_loading)
        ivMediaStateButton.visibility = if(config.showAvatar) VISIBLE else GONE
        // Determinate state: the ring shows the percentage and the text shows loaded/total sizes.
        circleProgressView.visibility = VISIBLE
        circleProgressView.setProgress(uiMessage.progress)
        updateDuration(uiMessage)
        tvSize.visibility = VISIBLE
        tvSize.text = String.format("%s/%s",
            formatProgressSize(uiMessage.progress, uiMessage),
            formatTotalSize(uiMessage)
        )
    }

    /**
     * UIMessage的状态：0,1,3,4
     */
    private fun showDownloadState(uiMessage: UiMessage) {
        setLoadingAnimation(false)
        circleProgressView.visibility = GONE
        ivMediaStateButton.setImageResource(R.drawable.beem_conversation_load_state_download)
        ivMediaStateButton.visibility = VISIBLE
        updateDuration(uiMessage)
        tvSize.visibility = VISIBLE
        // Progress 0 means nothing is fetched yet, so only the total is shown. A partial download,
        // such as one paused at 40, shows loaded/total.
        if (uiMessage.progress == 0) {
            tvSize.text = String.format("%s",
                formatTotalSize(uiMessage)
            )
        } else {
            tvSize.text = String.format("%s/%s",
                formatProgressSize(uiMessage.progress, uiMessage),
                formatTotalSize(uiMessage)
            )
        }
    }

    /**
     * 根据消息的状态来显示不同的内容
     */
    fun updateByMessage(uiMessage: UiMessage, hasDownload: Boolean) {
        val state = uiMessage.state
        "updateByMessage, hasDownload:$hasDownload;state:$state"
        // Kept for onClick, which always acts on the latest message bound to this view.
        vestMessage = uiMessage

        // hasDownload overrides the message state: only the media logo and the duration are shown.
        if (hasDownload) {
            mediaStateView.visibility = GONE
            ivMediaLogo.visibility = VISIBLE
            tvSize.visibility = GONE
            updateDuration(uiMessage)
        } else {
            ivMediaLogo.visibility = GONE
            mediaStateView.visibility = VISIBLE
            when(uiMessage.state) {
                State.NORMAL,
                State.ERROR,
                State.CANCEL,
                State.PAUSE -> {
                    showDownloadState(uiMessage)
                }
                // PROGRESS at 0% is drawn as the spinner instead of an empty ring.
                State.PROGRESS -> {
                    if (uiMessage.progress == 0) {
                        showLoadingState(uiMessage)
                    } else {
                        showProgressState(uiMessage)
                    }
                }
                State.START -> {
                    showLoadingState(uiMessage)
                }
                // SUCCESS gives the same look as the hasDownload branch.
                State.SUCCESS -> {
                    updateDuration(uiMessage)
                    mediaStateView.visibility = GONE
                    tvSize.visibility = GONE
                    ivMediaLogo.visibility = VISIBLE
                }
                else -> {}
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (v == ivMediaStateButton) {
            // A tap during PROGRESS or START pauses: it calls onPageHidden, sets the shared
            // UiMessage to PAUSE and redraws the download state. Any other state resumes through
            // onPageShown: progress 0 becomes START with the spinner, otherwise PROGRESS with the
            // ring. With no listener set, only the message state and the UI change.
            when(vestMessage.state) {
                State.PROGRESS,
                State.START -> {
                    // 取消
                    mediaActionListener?.onPageHidden()
                    vestMessage.state = State.PAUSE
                    showDownloadState(vestMessage)
                }
                else -> { // 请求
                    mediaActionListener?.onPageShown()
                    if (vestMessage.progress == 0) {
                        vestMessage.state = State.START
                        showLoadingState(vestMessage) // 设置菊花
                    } else {
                        vestMessage.state = State.PROGRESS
                        showProgressState(vestMessage) // 设置进度
                    }
                }
            }
        }
        // This reports every click to the analytics auto-track helper, including clicks the state
        // check ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v) // 埋点
    }

    /**
     * 设置点击预览等触发的事件
     */
    fun setMediaActionListener(listener : PageListener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mediaActionListener = listener
    }
}
