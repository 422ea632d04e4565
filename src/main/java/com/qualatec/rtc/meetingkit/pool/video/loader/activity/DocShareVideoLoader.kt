/*
 * Shows a remote user's shared document in a tile by placing a share-file web view in the
 * wrapper's remoteDocShareView. initLoader must run first: it creates the main-thread handler and
 * binds the lateinit views that loadItem and unbindView use. loadItem sets up the name bar, the
 * stop button and the orientation. It then shows the document at once when it is authorized, or
 * after 3000 ms otherwise; shareRequested, delayFired and lastDocId keep either path from starting
 * twice. unbindView removes the web view and its fragment, cancels pending posts, and restores the
 * control panel and orientation.
 */
package com.qualatec.rtc.meetingkit.pool.video.loader.activity

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.view.View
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
import com.qualatec.rtc.meeting.application.pool.rule.PoolRules.ResourceType
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingUserItem
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.UserInfoPositioner
import com.qualatec.rtc.meetingkit.pool.video.MeetingVideoBaseView
import com.qualatec.rtc.meetingkit.pool.video.loader.VideoLoader
import com.qualatec.rtc.meetingkit.pool.video.loader.rule.VideoLoadRule
import com.qualatec.rtc.meetingkit.pool.video.rule.MeetingVideoItemRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Tile loader for a remote document share. It hosts the share-file web view from RTCProvider
 * inside remoteDocShareView and needs a QuataLiaActivity context to do anything beyond the base
 * class.
 */
open class DocShareVideoLoader(
    context: Context,
    userId: String,
    resourceType: ResourceType,
    coroutineScope: CoroutineScope
) : VideoLoader(context, userId, resourceType, coroutineScope) {

    /**
     * fileUrl of the document last scheduled or shown; showDocShareDelayed returns early when the
     * item's fileUrl matches it.
     */
    private var lastDocId: String? = null
    /**
     * Set once showDocShare has run. Together with delayFired it blocks both show paths, and
     * neither flag is reset in this class, so later show calls on this loader return at once.
     */
    private var shareRequested = false
    /**
     * Set inside the delayed runnable just before it loads the web view.
     */
    private var delayFired = false

    private lateinit var container: FrameLayout
    private lateinit var nameLayout: LinearLayout
    private lateinit var nameTv: TextView
    private lateinit var stopBtn: TextView
    /**
     * Web view from RTCProvider; once it is non-null, loadShareFileView returns early without
     * adding another.
     */
    private var shareFileWebView: View? = null
    /**
     * Main-thread handler created in initLoader. It is nulled in showDocShare and unbindView,
     * after which the safe-call postDelayed posts nothing.
     */
    private var handler: Handler? = null

    override fun attachItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.attachItem(videoViewWrapper, item, page)
        videoViewWrapper.updateUserInfo(item, page)
        UserInfoPositioner.onPageChanged(page)
    }

    override fun loadItem(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int
    ) {
        super.loadItem(videoViewWrapper, item, page)
        // The uses of context as a QuataLiaActivity below rely on this check.
        if (context !is QuataLiaActivity) {
            return
        }
        // Reached only inside a QuataLiaActivity; nameLayout is bound by bindDocShareViews in
        // initLoader.
        nameLayout.visibility = View.VISIBLE
        // Insets the doc share view 64 dp from the top and 80 dp from the bottom, converted to
        // pixels by DensityUtils.
        ViewLayoutUtils.setMargins(
            videoViewWrapper.remoteDocShareView,
            0,
            DensityUtils.dp2px(64f),
            0,
            DensityUtils.dp2px(80f)
        )
        // Only the host sees the stop button; the host flag is read once, at load time.
        val isHost = context.poolModel
            .uiScreenShareState
            .value
            .isHost
        stopBtn.visibility = if (isHost) {
            View.VISIBLE
        } else {
            View.GONE
        }
        stopBtn.setOnClickListener {
            context.poolModel.stopAllShare()
        }

        // Any orientation other than landscape is forced to portrait, and landscape is kept;
        // unbindView later resets landscape to unspecified.
        if (context.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Authorized documents load at once; others show a loading state and load after 3 s,
        // unless the same fileUrl was already scheduled.
        if (item.remoteShareInfo.documentInfo.isAuthorized) {
            showDocShare(
                videoViewWrapper,
                item,
                context
            )
        } else {
            showDocShareDelayed(
                videoViewWrapper,
                item,
                page,
                context
            )
        }
    }

    override fun initLoader(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        isFollowSizeChange: Boolean
    ) {
        super.initLoader(videoViewWrapper, item, isFollowSizeChange)
        // The handler must exist before loadItem, because showDocShareDelayed posts through it and
        // posts nothing when it is null.
        handler = Handler(Looper.getMainLooper())
        state = VideoLoader.LoadState.IDLE
        // Binds the lateinit views; reading them in loadItem or unbindView before this runs throws
        // UninitializedPropertyAccessException.
        bindDocShareViews(videoViewWrapper)
        MeetingVideoItemRenderer.clearVideoContainer(videoViewWrapper.videoContainer)
        // Hides the control panel while a document is shown; unbindView shows it again.
        if (context is QuataLiaActivity) {
            if (context.controlRule.isVisible()) {
                context.controlRule.hidePanel()
            }
        }
    }

    override fun unbindView(videoViewWrapper: MeetingVideoBaseView, reason: String) {
        // Removes the fragment first, then the container's views, then cancels any pending delayed
        // load so it cannot attach a web view after unbind.
        RTCProvider.removeShareFileFragment(shareFileWebView)
        container.removeAllViews()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        videoViewWrapper.showCoverOnly()
        nameTv.text = ""
        stopBtn.visibility = View.GONE
        if (context is QuataLiaActivity) {
            if (!context.controlRule.isVisible()) {
                context.controlRule.showPanel()
            }
        }
        if (context is QuataLiaActivity) {
            // Only landscape is undone; a portrait orientation forced in loadItem is left as it
            // is.
            if (context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                context.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
        super.unbindView(videoViewWrapper, reason)
    }

    fun showDocShare(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        activity: QuataLiaActivity
    ) {
        // Once either path has started, later calls do nothing.
        if (shareRequested || delayFired) {
            return
        }
        shareRequested = true
        loadShareFileView(videoViewWrapper, item, activity)
        // Dropping the handler also cancels a delayed load posted earlier by showDocShareDelayed,
        // so only this direct load runs.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        // Recorded so that a later delayed request for the same fileUrl returns early.
        lastDocId = item.remoteShareInfo.documentInfo.fileUrl
    }

    fun showDocShareDelayed(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        page: Int,
        activity: QuataLiaActivity
    ) {
        // Example: a second loadItem for the same unauthorized item returns here, before or after
        // the 3 s post fires, so the delay is not restarted.
        if (lastDocId == item.remoteShareInfo.documentInfo.fileUrl) {
            return
        }
        if (shareRequested || delayFired) {
            return
        }
        // Puts the tile into its loading state while the delayed load is pending.
        VideoLoadRule.updateLoadingState(page, videoViewWrapper, item, true)
        // The runnable sets delayFired before it loads, so no later show call can start a second
        // load.
        handler?.postDelayed(
            {
                delayFired = true
                loadShareFileView(videoViewWrapper, item, activity)
            },
            3000
        )
        lastDocId = item.remoteShareInfo.documentInfo.fileUrl
    }

    fun loadShareFileView(
        videoViewWrapper: MeetingVideoBaseView,
        item: MeetingUserItem<RCRTCVideoView>,
        activity: QuataLiaActivity
    ) {
        // The video container is hidden even when the web view already exists and the method
        // returns early below.
        videoViewWrapper.videoContainer.visibility = View.GONE
        if (shareFileWebView != null) {
            return
        }
        // The result is stored before the null check, so a null result leaves shareFileWebView
        // null and a later call can try again.
        val webView = RTCProvider.getShareFileWebView(context)
        shareFileWebView = webView
        if (webView == null) {
            return
        }
        // Empties the container so that only the new web view, filling it on both axes, is inside.
        container.removeAllViews()
        val params = createFullLayoutParams()
        webView.layoutParams = params
        container.addView(webView, params)
        // Deferred to the container's message queue, so the fragment is pushed after addView has
        // returned.
        container.post {
            RTCProvider.pushShareFileWebFragment(
                webView,
                (context as FragmentActivity).supportFragmentManager,
                item.remoteShareInfo.documentInfo.fileUrl,
                5,
                DocShareFileListener(this, item, activity)
            )
        }
    }

    private fun createFullLayoutParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
    }

    private fun bindDocShareViews(videoViewWrapper: MeetingVideoBaseView) {
        videoViewWrapper.hideAllViews()
        videoViewWrapper.remoteDocShareView.visibility = View.VISIBLE
        container = videoViewWrapper.remoteDocShareView.findViewById(R.id.remote_doc_share_view_container)
        nameLayout = videoViewWrapper.remoteDocShareView.findViewById(R.id.remote_doc_share_view_name_layout)
        nameTv = videoViewWrapper.remoteDocShareView.findViewById(R.id.remote_doc_share_file_name)
        stopBtn = videoViewWrapper.remoteDocShareView.findViewById(R.id.remote_doc_share_stop)
    }

    /**
     * Receives callbacks from the share-file fragment and holds the loader to reach its nameTv.
     */
    private class DocShareFileListener(
        private val loader: DocShareVideoLoader,
        private val item: MeetingUserItem<RCRTCVideoView>,
        private val activity: QuataLiaActivity
    ) : ShareFileListener {

        override fun onShareFileNameChanged(fileName: String?) {
            // Null or empty names are ignored, so the previous label is kept.
            if (fileName.isNullOrEmpty()) {
                return
            }
            val view = loader.nameTv
            // Updates the label, then reports the new name to the pool model under the document's
            // fileUrl.
            view.text = MeetingVideoItemRenderer.buildSharingText(item, fileName)
            activity.poolModel.changeDocShareFileName(
                item.remoteShareInfo.documentInfo.fileUrl,
                fileName
            )
        }

        /**
         * Selection events are ignored.
         */
        override fun onShareFileSelected(info: ShareDocInfo) = Unit
    }
}
