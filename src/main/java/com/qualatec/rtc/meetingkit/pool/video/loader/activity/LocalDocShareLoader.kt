/*
 * Shows a local document share in a meeting video tile by hosting a share-file web view from
 * RTCProvider. initLoader resets the state to IDLE, binds the tile's document-share child views
 * and hides the control panel; loadItem then inserts the web view and pushes the share fragment,
 * whose listener updates the file-name label and the pool model. unbindView undoes this: it
 * removes the fragment and views, clears the label, shows the panel again and releases a landscape
 * lock. initLoader must run before loadItem or unbindView, because they use the lateinit views
 * that only it assigns.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.share2.ShareFileListener
import app.util5.DensityUtils
import app.util5.ViewLayoutUtils
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.ultra.drive.bean.ShareDocInfo
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlinx.coroutines.CoroutineScope

class LocalDocShareLoader(
    context: Context,
    userId: String,
    resourceType: PoolRules.ResourceType,
    coroutineScope: CoroutineScope
) : VideoLoader(context, userId, resourceType, coroutineScope) {
    /**
     * These lateinit views are assigned in bindLocalDocViews; reading them before initLoader
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var container: FrameLayout
    private lateinit var nameLayout: LinearLayout
    /**
     * Not private because ShareFileNameListener writes the sharing text into it.
     */
    lateinit var nameTv: TextView
    private lateinit var stopBtn: TextView
    private var shareFileWebView: View? = null
    /**
     * The user whose share is loaded; loadItem compares against it to skip reloading the same
     * share.
     */
    private var currentUserId: String? = null

    override fun attachItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.attachItem(videoViewWrapper, item, page)

        videoViewWrapper.updateUserInfo(item, page)
        UserInfoPositioner.onPageScrolled(page)
    }

    /**
     * Returns early unless the context is a QuataLiaActivity, so later uses of context as a
     * QuataLiaActivity in this path and in the listener hold.
     */
    override fun loadItem(videoViewWrapper: MeetingVideoBaseView, item: MeetingUserItem<RCRTCVideoView>, page: Int) {
        super.loadItem(videoViewWrapper, item, page)

        if (context !is QuataLiaActivity) {
            return
        }

        // Already showing this share
        if (currentUserId == item.userId) {
            return
        }

        nameLayout.visibility = View.VISIBLE
        // Insets the share view by 64dp at the top and 80dp at the bottom inside the tile.
        ViewLayoutUtils.setMargins(videoViewWrapper.localDocShareView, 0, DensityUtils.dpToPx(64f), 0, DensityUtils.dpToPx(80f))

        val webView = RTCProvider.getShareFileWebView(context)
        shareFileWebView = webView
        if (webView != null) {
            // Clearing first keeps a single web view in the container when a different user's
            // share replaces the current one.
            container.removeAllViews()
            val params: FrameLayout.LayoutParams = createFullLayoutParams()
            webView.layoutParams = params
            container.addView(webView, params)
            // Posting defers the fragment push until after the web view has been added to the
            // container.
            container.post {
                openShareFileWeb(
                    webView,
                    this@LocalDocShareLoader,
                    item
                )
            }
        }
        // Recorded even when no web view was returned, so a repeat call for the same user still
        // returns early.
        currentUserId = item.userId
        stopBtn.visibility = View.VISIBLE
        stopBtn.setOnClickListener { onStopShareClicked(this@LocalDocShareLoader, it) }
        // A landscape request is kept; any other orientation, including unspecified, becomes
        // portrait.
        if (context.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            context.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        }
    }


    override fun initLoader(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        isFollowSizeChange: Boolean
    ) {
        super.initLoader(videoViewWrapper, item, isFollowSizeChange)
        // Set after the super call so this loader always starts from IDLE.
        state = VideoLoader.LoadState.IDLE
        bindLocalDocViews(videoViewWrapper)
        // Clears the camera render container, so no video is left under the document view.
        MeetingVideoItemRenderer.clearVideoContainer(videoViewWrapper.videoContainer)
        if (context is QuataLiaActivity && context.controlRule.isVisible()) {
            context.controlRule.hidePanel()
        }
    }

    override fun unbindView(videoViewWrapper: MeetingVideoBaseView, reason: String) {
        // The fragment is detached before its host views are removed from the container.
        RTCProvider.removeShareFileFragment(shareFileWebView)
        container.removeAllViews()
        videoViewWrapper.showCoverOnly()
        nameTv.text = ""
        stopBtn.visibility = View.GONE
        if (context is QuataLiaActivity && !context.controlRule.isVisible()) {
            context.controlRule.showPanel()
        }
        // Only a landscape lock is released to UNSPECIFIED; a portrait request made by loadItem
        // stays in place.
        if (context is QuataLiaActivity &&
            context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        ) {
            context.requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        }
        super.unbindView(videoViewWrapper, reason)
    }

    private fun createFullLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun bindLocalDocViews(videoViewWrapper: MeetingVideoBaseView) {
        // Hides every child of the tile, then shows only the document-share view before its
        // children are looked up.
        videoViewWrapper.hideAllViews()
        videoViewWrapper.localDocShareView.visibility = View.VISIBLE
        container = videoViewWrapper.localDocShareView.findViewById(R.id.local_doc_share_view_container)
        nameLayout = videoViewWrapper.localDocShareView.findViewById(R.id.local_doc_share_view_name_layout)
        nameTv = videoViewWrapper.localDocShareView.findViewById(R.id.local_doc_share_file_name)
        stopBtn = videoViewWrapper.localDocShareView.findViewById(R.id.local_doc_share_stop)

    }
}

class ShareFileNameListener(
    private val loader: LocalDocShareLoader,
    private val item: MeetingUserItem<RCRTCVideoView>
) : ShareFileListener {
    override fun onShareFileSelected(info: ShareDocInfo) {

    }

    override fun onShareFileNameChanged(fileName: String?) {
        // Null or empty names are ignored, so the label keeps its previous text.
        if (fileName.isNullOrEmpty()) {
            return
        }
        // The cast relies on loadItem's QuataLiaActivity check, since this listener is only
        // created on that path.
        loader.nameTv.text = MeetingVideoItemRenderer.buildSharingText(item, fileName)
        (loader.context as QuataLiaActivity).poolModel.changeDocShareFileName(
            item.userId,
            fileName
        )
    }

}


private fun openShareFileWeb(
    view: View,
    loader: LocalDocShareLoader,
    item: MeetingUserItem<RCRTCVideoView>
) {
    // The cast holds because loadItem returns early unless the context is a QuataLiaActivity.
    val activity = loader.context as FragmentActivity
    val fm = activity.supportFragmentManager
    RTCProvider.pushShareFileWebFragment(
        view,
        fm,
        item.userId,
        5,
        ShareFileNameListener(loader, item)
    )
}

/**
 * Stops all shares through the pool model, then reports the click to the analytics helper.
 */
@SensorsDataInstrumented
private fun onStopShareClicked(loader: LocalDocShareLoader, view: View) {
    (loader.context as QuataLiaActivity).poolModel.stopAllShare()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
}
