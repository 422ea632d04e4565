/*
 * Shows a bottom sheet that hosts a drive file browser from RTCProvider, where the user picks a
 * document to share in the meeting or starts and stops screen sharing with one button. show builds
 * the sheet with its activity, share bar, screen share manager and callbacks, and passes only the
 * path and source in the arguments bundle. Once the view exists, the sheet locks the activity to
 * portrait, sizes and expands itself, collects the pool model's screen share state to restyle the
 * button, and wires the clicks. onResume then attaches the file web view and pushes its fragment.
 * Picking a file and tapping the share button both read the current state from host.poolModel to
 * choose between a toast, stopping, a capture request or a document share.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.share.dialog

import com.qualatec.rtc.meetingkit.utils.buildPoolRecordParams
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import app.share2.ShareFileListener
import app.util5.ClickThrottle
import app.util5.DensityUtils
import util.ResourceUtils
import analytics.trackEvent
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.ultra.drive.bean.ShareDocInfo
import com.qualatec.protocol.utils.DimUtils
import com.qualatec.rtc.meeting.domain.common.bean.SharingType
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.DialogMeetingShareFileListLayoutBinding
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.BottomScreenShareBar
import com.qualatec.rtc.meetingkit.pool.layout.bottom.share.rule.LocalScreenShareManager
import com.qualatec.rtc.meetingkit.utils.ToastUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.TipsDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 以文档形式进行本地屏幕共享
 */
class MeetingShareFileListDialog() : BottomSheetDialogFragment() {

    /**
     * Used by show. The fragment manager rebuilds the sheet with the no-argument constructor, and
     * onCreate takes host from the activity and closes it.
     */
    constructor(host: QuataLiaActivity) : this() {
        this.host = host
    }

    companion object Launcher {

        /**
         * Opens the sheet through the activity's fragment manager under the tag
         * MeetingShareFileListDialog.
         */
        fun show(
            activity: QuataLiaActivity,
            parent: BottomScreenShareBar,
            targetPath: String,
            fromSource: Int,
            screenShareMgr: LocalScreenShareManager,
            prepareListener: () -> Unit,
            errorListener: (Int, String) -> Unit
        ) {
            // Only targetPath and fromSource go into the arguments bundle. parent, screenShareMgr
            // and both listeners live only in these fields, so a fragment restored from saved
            // state has lost them, and onCreate closes it.
            MeetingShareFileListDialog(activity).apply {
                this.parent = parent
                this.screenShareMgr = screenShareMgr
                this.errorListener = errorListener
                this.prepareListener = prepareListener

                arguments = Bundle().apply {
                    putString("targetPath", targetPath)
                    putInt("fromSource", fromSource)
                }
            }.show(activity.supportFragmentManager, "MeetingShareFileListDialog")
        }
    }

    /**
     * Set by the one-argument constructor, or from the activity in onCreate when restored; every
     * state read and model call goes through its poolModel, so nothing that uses it may run before
     * one of those.
     */
    private lateinit var host: QuataLiaActivity
    private lateinit var binding: DialogMeetingShareFileListLayoutBinding
    private var targetPath: String? = null
    /**
     * Overwritten in onCreate; Bundle.getInt returns 0 for a missing key, so 4 remains only when
     * arguments is null.
     */
    private var fromSource = 4 //从哪进入网盘

    /**
     * These four are set only by show; when one is null, the ?. calls below skip that step.
     */
    var parent: BottomScreenShareBar? = null
    var screenShareMgr: LocalScreenShareManager? = null
    var prepareListener: (() -> Unit)? = null
    var errorListener: ((Int, String) -> Unit)? = null

    /**
     * Created in onViewCreated, attached to the container in onResume and handed back to
     * RTCProvider in onDestroyView.
     */
    private var fileWebView: View? = null

    /**
     * Launched in the activity's lifecycleScope rather than the view's, so it keeps running until
     * cancelStateJob cancels it.
     */
    private var stateJob: Job? = null

    /**
     * Restores the idle label and start icon; bounds are set from the drawable's minimum size
     * because setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
     * bounds.
     */
    private fun resetShareButton() {
        binding.tvShareButton.text = getString(R.string.meeting_share_file_share_button_text)
        val startDrawable =
            resources.getDrawable(R.mipmap.icon_meeting_share_start).apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
        binding.tvShareButton.setCompoundDrawables(startDrawable, null, null, null)
    }

    private fun bindClickListeners() {
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.ivShareRuleTips.setOnClickListener {
            showShareRuleTips()
        }

        // Checks run in order: a remote share, then this user's own screen share, then any other
        // type starts a capture request.
        binding.flShareButton.setOnClickListener {
            // Taps within 300 ms of the last one are dropped, as are taps while a share request is
            // still loading.
            if (ClickThrottle.isFastClickWithin(300)) {
                return@setOnClickListener
            }
            if (host.poolModel.uiScreenShareState.value.isRequestLoading) {
                return@setOnClickListener
            }

            // Only the host can end a remote share from here; anyone else gets a toast and the
            // sheet stays open.
            if ((readSharingType() == SharingType.REMOTE_SCREEN || readSharingType() == SharingType.REMOTE_DOCUMENT)) {
                //如果自己是host则可以停止共享，否则无法停止
                if (!host.poolModel.uiScreenShareState.value.isHost) {
                    ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_device_already_have_share_screen_new))
                    return@setOnClickListener
                }
                // The share bar's pending session is cancelled first, then the one returned by
                // stopAllShare is stored in its place.
                parent?.activeShareSession?.cancel()
                parent?.activeShareSession = host.poolModel.stopAllShare()

                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            if (readSharingType() == SharingType.LOCAL_SCREEN) {
                // Ending this user's screen share logs two analytics events with the pool record
                // params before stopping.
                trackEvent("meetsEndScreenSharing", *host.buildPoolRecordParams())

                trackEvent("meetsOffCallingScreenSharedInterface", *host.buildPoolRecordParams())

                parent?.activeShareSession?.cancel()
                parent?.activeShareSession = host.poolModel.stopAllShare()
                dismissAllowingStateLoss()
                return@setOnClickListener
            }

            // Reached for any other sharing type, such as NONE; prepareListener and the dismiss
            // run in the callback given to requestScreenCapture, and errorListener is passed to it
            // unchanged.
            trackEvent("meetsScreenShareButtonClick", *host.buildPoolRecordParams())

            trackEvent("meetsGetScreenSharedStream", *host.buildPoolRecordParams())

            screenShareMgr?.requestScreenCapture(
                host,
                {
                    prepareListener?.invoke()
                    dismissAllowingStateLoss()
                }, errorListener
            )
        }
    }

    /**
     * Restyles the button on each emitted state: stop look for a local screen share or a remote
     * screen share where this user is host, start look otherwise; REMOTE_DOCUMENT falls to the
     * else branch.
     */
    private fun observeShareState() {
        stateJob = host.poolModel.uiScreenShareState
            .onEach { state ->
                when (state.sharingType) {
                    SharingType.NONE -> {
                        resetShareButton()
                    }

                    SharingType.REMOTE_SCREEN -> {
                        if (state.isHost) {
                            //自己是host时显示停止共享
                            val drawable =
                                resources.getDrawable(R.mipmap.icon_meeting_share_stop).apply {
                                    setBounds(0, 0, minimumWidth, minimumHeight)
                                }
                            binding.tvShareButton.setCompoundDrawables(drawable, null, null, null)
                            // isSelected is changed only in the REMOTE_SCREEN branch, so the other
                            // branches keep whatever value it last had.
                            binding.tvShareButton.isSelected = true
                            //停止共享
                            binding.tvShareButton.text = host.getString(R.string.meeting_video_share_stop)
                        } else {
                            val drawable =
                                resources.getDrawable(R.mipmap.icon_meeting_share_start).apply {
                                    setBounds(0, 0, minimumWidth, minimumHeight)
                                }
                            binding.tvShareButton.setCompoundDrawables(drawable, null, null, null)
                            binding.tvShareButton.isSelected = false
                            binding.tvShareButton.text = host.getString(R.string.meeting_share_file_share_button_text)
                        }
                    }

                    SharingType.LOCAL_SCREEN -> {
                        binding.tvShareButton.text = getString(R.string.meeting_video_share_stop)
                        val drawable =
                            resources.getDrawable(R.mipmap.icon_meeting_share_stop).apply {
                                setBounds(0, 0, minimumWidth, minimumHeight)
                            }
                        binding.tvShareButton.setCompoundDrawables(drawable, null, null, null)
                    }

                    else -> {
                        resetShareButton()
                    }
                }
                //设置透明度
                if (state.isRequestLoading) {
                    binding.tvShareButton.alpha = 0.6f
                } else {
                    binding.tvShareButton.alpha = 1f
                }
            }.launchIn(host.lifecycleScope)
    }

    /**
     * Called from onDismiss, onDetach and onDestroy; after the first call the field is null and
     * later calls do nothing.
     */
    private fun cancelStateJob() {
        stateJob?.cancel()
        stateJob = null
    }

    /**
     * Reads the state's current value, not a collected one, so each call sees the state at that
     * moment.
     */
    private fun readSharingFileUrl(): String {
        return host.poolModel.uiScreenShareState.value.localShareInfo.documentInfo.fileUrl
    }

    private fun readSharingType(): SharingType {
        return host.poolModel.uiScreenShareState.value.sharingType
    }

    /**
     * Runs after the view is created and again on each configuration change; expansion is posted
     * so it happens after layout, when the sheet's parent has a height.
     */
    private fun configureDialogWindow(){
        dialog?.let { d ->
            d.setCanceledOnTouchOutside(false)
            DimUtils.applyDimAmount(d.context, d.window)

            // design_bottom_sheet is the Material container that wraps the sheet's content; it
            // gets the computed height and a transparent background.
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { setViewLayoutParams(it) }

            requireView().post {
                adjustBottomSheet()
            }
        }
    }

    private fun initShareFileWebView() {
        fileWebView = RTCProvider.getShareFileWebView(
            requireContext()
        )
    }

    /**
     * While attached, context is the hosting activity; for any other context the request is
     * skipped.
     */
    private fun setActivityOrientation(orientation: Int) {
        val activity = context
        if (activity is Activity) {
            activity.requestedOrientation = orientation
        }
    }

    private fun showShareRuleTips() {
        //共享规则说明
        TipsDialog(requireActivity())
            .hideTitle()
            .hideCancelButton()
            .setOkTextRes(R.string.rc_dialog_got_it)
            .setContentRes(R.string.meeting_share_file_tips_text)
            .show()
    }

    /**
     * A new listener is built each time onResume pushes the file fragment.
     */
    private fun createShareFileCallback(): ShareFileListener {
        return object : ShareFileListener {
            override fun onShareFileSelected(info: ShareDocInfo) {
                if (ClickThrottle.isFastClickWithin(300)) {
                    return
                }
                // Picking the file that is already being shared only shows a toast.
                if (readSharingFileUrl() == info.fileUrl) {
                    ToastUtil.showToast(
                        ResourceUtils.getStringRes(R.string.meeting_device_host_have_share_screen)
                    )
                    return
                }
                when (readSharingType()) {
                    // While someone else shares, a toast appears and the sheet stays open; in the
                    // other three states the document share starts and the sheet closes.
                    SharingType.REMOTE_SCREEN, SharingType.REMOTE_DOCUMENT -> {
                        ToastUtil.showToast(ResourceUtils.getStringRes(R.string.meeting_device_already_have_share_screen_new))
                    }

                    SharingType.NONE, SharingType.LOCAL_SCREEN, SharingType.LOCAL_DOCUMENT -> {
                        host.poolModel.startLocalDocShare(
                            info.orgId,
                            info.fileUrl,
                            info.fileName,
                            info.fileType
                        )
                        dismissAllowingStateLoss()
                    }
                }
            }

            override fun onShareFileNameChanged(fileName: String?) {
            }
        }
    }

    /**
     * The casts expect the view's parent to be the CoordinatorLayout child that holds a
     * BottomSheetBehavior, as BottomSheetDialog lays it out.
     */
    private fun adjustBottomSheet() {
        val parent = requireView().parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior as BottomSheetBehavior<View>
        behavior.isHideable = false
        // Not hideable, not draggable, collapse skipped and peek height equal to the full height,
        // so the sheet stays expanded and can't be swiped away.
        behavior.isDraggable = false
        behavior.skipCollapsed = true
        behavior.peekHeight = parent.getHeight()
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * For example, a 2340 px screen at density 3 with a 72 px status bar gives 2340 - 156 + 72 =
     * 2256 px for the sheet.
     */
    fun setViewHeight(bottomSheet: View) {
        val headerHeightPx = DensityUtils.dp2px(52f)
        val screenHeightPx = DensityUtils.getScreenHeight()
        val statusBarHeight = DensityUtils.getStatusBarHeight()
        val targetHeight = screenHeightPx - headerHeightPx + statusBarHeight
        bottomSheet.layoutParams.height = targetHeight
    }

    fun setViewLayoutParams(bottomSheet: View) {
        setViewHeight(bottomSheet)
        bottomSheet.background = ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * The arguments are read here so targetPath and fromSource are ready when onResume pushes the
     * file fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MeetingShareBottomDialog)
        arguments?.let {
            targetPath = it.getString("targetPath")
            fromSource = it.getInt("fromSource")
        }
        // A sheet rebuilt after rotation or process death has lost its share bar and listeners.
        if (savedInstanceState != null) {
            // host is assigned before dismiss so later callbacks on this instance that read it
            // find it initialized.
            host = requireActivity() as QuataLiaActivity
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMeetingShareFileListLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases the portrait lock set in onViewCreated and hands the web view back to RTCProvider.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
        fileWebView?.let { RTCProvider.removeShareFileFragment(it) }
    }

    /**
     * observeShareState and bindClickListeners use binding, so they run after onCreateView;
     * initShareFileWebView must run before onResume attaches the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        configureDialogWindow()
        initShareFileWebView()
        observeShareState()
        bindClickListeners()
    }

    /**
     * Runs on each resume; the container is cleared first so re-adding the same view after a pause
     * doesn't give it a second parent, then the file fragment is pushed again.
     */
    override fun onResume() {
        fileWebView?.let {
            binding.layoutFileWebContainer.removeAllViews()
            binding.layoutFileWebContainer.addView(it)
            RTCProvider.pushShareFileWebFragment(
                it, childFragmentManager,
                targetPath,
                fromSource, createShareFileCallback()
            )
        }
        super.onResume()
    }

    override fun onDestroy() {
        cancelStateJob()
        super.onDestroy()
    }

    override fun onDetach() {
        cancelStateJob()
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        cancelStateJob()
        super.onDismiss(dialog)
    }

    /**
     * Screen height can change with the configuration, so the dim, height and expansion are
     * applied again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configureDialogWindow()
    }

}
