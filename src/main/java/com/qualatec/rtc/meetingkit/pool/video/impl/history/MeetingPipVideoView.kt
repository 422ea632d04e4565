/*
 * Shows a picture-in-picture card that fills its area with aspect-fill video, intercepts all
 * touches and hides the user info and role overlays. onBindItem, bindResource and preloadResource
 * each run the base logic first and then clearUserLayouts. This order hides any overlay the base
 * may have shown and drops the references to it. Coroutines run in the viewModelScope of whichever
 * model QuataLiaManager.currentModel() returns at the time of access.
 */
package com.qualatec.rtc.meetingkit.pool.video.impl.history

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.lifecycle.viewModelScope
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.RendererCommon
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaManager
import com.qualatec.rtc.meetingkit.pool.QuataLiaModel
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.widget.videoview.ScaleVideoView
import kotlinx.coroutines.CoroutineScope

class MeetingPipVideoView : MeetingVideoBaseView {
    constructor(context: Context?) : super(context) {
        initPip()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initPip()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPip()
    }

    private fun initPip() {
        applyCardStyle(R.color.color_152B38, 64f, false)
        setFollowSizeChangeMode(false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Always true, so child views never receive touch events and this view handles them
        // itself.
        return true
    }

    override fun onVideoViewInitialize(videoView: ScaleVideoView) {
        super.onVideoViewInitialize(videoView)
        videoView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
    }

    /**
     * Hides both overlays and then nulls them. On a repeat call both fields are already null, and
     * the safe calls do nothing.
     */
    fun clearUserLayouts() {
        userInfoLayout?.visibility = GONE
        userTinyRoleLayout?.visibility = GONE
        userInfoLayout = null
        userTinyRoleLayout = null
    }

    override fun onBindItem(
        item: MeetingUserItem<RCRTCVideoView>,
        position: Int,
        entry: String
    ) {
        super.onBindItem(item, position, entry)
        // This runs after super, so anything the base binding made visible ends up hidden.
        clearUserLayouts()
    }

    override fun bindResource(
        item: MeetingUserItem<RCRTCVideoView>,
        position: Int,
        entry: String
    ) {
        super.bindResource(item, position, entry)
        clearUserLayouts()
    }

    override fun preloadResource(
        item: MeetingUserItem<RCRTCVideoView>,
        position: Int,
        entry: String
    ) {
        super.preloadResource(item, position, entry)
        clearUserLayouts()
    }

    override fun unbindResource(reason: String) {
        super.unbindResource(reason)
    }

    override val coroutineScope: CoroutineScope
        get() = viewModel.viewModelScope

    val viewModel: QuataLiaModel
        get() = QuataLiaManager.currentModel()
}
