/*
 * Runs the screen shown before a meeting is started or joined. It shows a local camera preview,
 * the mic, camera and speaker toggles, and a field for the meeting id or title. onCreate wires the
 * binding, the intent parameters and the click and text listeners to StartMeetingViewModel, then
 * collects its uiState, joinResults and viewEvents flows to redraw the screen. A join attempt goes
 * through a permission request, then startMeetingIfAllowed, and any failure code comes back
 * through joinResults into handleError. createdAtMillis stays fixed for the activity's life and
 * tags every join report and retry.
 */
package com.qualatec.rtc.meetingkit.start

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.permission.RxPermissions

import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.core.RendererCommon
import cn.rongcloud.sealmeeting.ui.activity.start.UpgradeDialog

import com.qualatec.baselib.common.log.Logger
import com.qualatec.protocol.rtc.RTCProvider
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.protocol.rtc.model.StartMeetingParam
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.domain.aggregation.localuser.device.CameraInfo
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meeting.domain.common.MeetingErrorCodes
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.databinding.ActivityBeemStartMeetingViewBinding
import com.qualatec.widget.utils.SoftKeyAwareManager
import com.qualatec.widget.utils.WindowInsetHelper
import com.bumptech.glide.Glide

import dialog.TipsDialog

import app.hook.SafeInvoker

import com.bumptech.glide.request.RequestOptions

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import app.security.SharedPrefsHelper

import app.activity.stack.ActivityStack

import meeting.start.StartProcess
import meeting.start.StartMeetingState

import app.util5.setClassLoaderForLifecycle
import app.util5.DensityUtils
import app.util5.PermissionUtils

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.qualatec.rtc.meetingkit.virtualbackground.VirtualPreviewActivity

class StartMeetingViewActivity : AppCompatActivity() {

    /**
     * Crops the avatar to a circle and uses the same placeholder while loading, on error and when
     * the icon is null. This runs on every uiState emission.
     */
    private fun loadUserIcon(userInfo: MeetingUserInfo) {
        val placeholder = R.mipmap.img_placeholder
        val options = RequestOptions.bitmapTransform(CircleCrop()).placeholder(placeholder).error(placeholder).fallback(placeholder)
        Glide.with(this).load(userInfo.userIcon).apply(options).into(binding.userIcon)
    }
    /**
     * Inflates on first access, so any use of binding before setContentView still gets the same
     * instance.
     */
    private val bindingLazy = lazy { ActivityBeemStartMeetingViewBinding.inflate(layoutInflater) }
    private val binding by bindingLazy // use by lazy : delay initialisation
    /**
     * Created once and reused, so indexOfChild checks against this one instance tell whether the
     * preview is already attached.
     */
    private val localVideoViewLazy = lazy { createVideoView() }
    private val localVideoView by localVideoViewLazy

    private var startActivityLauncher: ActivityResultLauncher<Intent>? = null
    private val passwordDialogLazy =
        lazy {
            // A password entered here retries the join with force false, under the same
            // createdAtMillis as the first attempt.
            PasswordDialog(
                this
            ) { password ->
                joinMeeting(createdAtMillis, false, password)
            }
        }
    private val passwordDialog by passwordDialogLazy

    /**
     * 所需权限
     */
    private val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // On API 31 and above, BLUETOOTH_CONNECT is a runtime permission and is requested
        // alongside phone state. Older versions only ask for camera and microphone.
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.READ_PHONE_STATE,
        )
    } else {
        arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
    }

    private val viewModelLazy: Lazy<StartMeetingViewModel> = lazy {
        ViewModelProvider(this).get(StartMeetingViewModel::class.java)
    }
    private val viewModel: StartMeetingViewModel by viewModelLazy

    /**
     * Captured when the activity is constructed. It is passed unchanged to every joinMeeting call,
     * including password retries and the has-call confirmation, so all reports from one visit
     * share it.
     */
    private val createdAtMillis: Long = System.currentTimeMillis()

    val TAG = "StartMeetingViewActivity"
    private fun hasPermission(): Boolean = PermissionUtils.hasPermissions(this, *requiredPermissions)

    private fun initSoftKeyObserver() {
        SoftKeyAwareManager().bind(
            binding.root,
            null,
            object : SoftKeyAwareManager.KeyboardHeightCallback {
                override fun onKeyboardHeightChange(height: Int) {
                    // Clamps the reported height to at least the root's softKeyHeight. If that is
                    // 48 and the callback reports 0 because the keyboard closed, the bottom margin
                    // becomes 48; a report of 600 is used as is.
                    val softKeyHeight = if (height < DensityUtils.softKeyHeight(binding.root))
                        DensityUtils.softKeyHeight(binding.root)
                    else
                        height
                    onSoftKeyHeightChanged(softKeyHeight)
                }
            })
    }

    private fun showAlertDialog(
        content: String,
        okText: String = getString(R.string.baselib_confirm), sure: () -> Unit = {},
    ) {
        // A single OK button with no title. sure defaults to a no-op, so plain notices just close.
        TipsDialog(this).hideTitle().hideCancelButton()
            .setOkText(okText)
            .setContent(content)
            .setCustomAnim(false)
            .setOkListener {
                sure()
            }
            .show()
    }

    fun createVideoView(): RCRTCVideoView {
        val localView = RCRTCVideoView(this@StartMeetingViewActivity)
        localView.setZOrderOnTop(false)
        localView.setZOrderMediaOverlay(false)
        // Fills the frame and crops the overflow. The outline below clips the corners, which only
        // takes effect because clipToOutline is true.
        localView.scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
        localView.clipToOutline = true
        localView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The radius is 8 dp converted to pixels, for example 24 px at density 3. It is
                // recomputed from the current width and height whenever the outline is requested.
                outline.setRoundRect(
                    0, 0, view.width, view.height,
                    8f * view.resources.displayMetrics.density
                )
            }
        }
        return localView
    }

    private fun updateCornerCircle(deviceInfo: CameraInfo) {
        // The corner indicator is visible only while the camera is reported closed.
        if (deviceInfo.isClosed) {
            binding.llCornerCircle.visibility = View.VISIBLE
        } else {
            binding.llCornerCircle.visibility = View.GONE
        }
    }

    /**
     * noInit only matters when the preview is already attached: then it asks for a rebind,
     * otherwise nothing happens. A preview that is not yet attached is always added and bound.
     * checkCameraAllow becomes autoStartCamera in both cases.
     */
    private fun initCameraView(
        noInit: Boolean = false,
        checkCameraAllow: Boolean = true,
    ) {
        LogHelper.logInfo(TAG, "initCameraView" to "0")
        // Guards against adding the same view twice, since addView would throw for a child that
        // already has a parent.
        if (binding.videoContainer.indexOfChild(localVideoView) != -1) {
            if (noInit) {
                viewModel.bindCameraView(
                    rcrtcVideoView = localVideoView, autoStartCamera = checkCameraAllow
                )
            }
            return
        }
        // Inserted at index 0 so the preview sits beneath the container's other children.
        binding.videoContainer.addView(
            localVideoView, 0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        LogHelper.logInfo(TAG, "initCameraView" to "1")
        viewModel.bindCameraView(
            rcrtcVideoView = localVideoView, autoStartCamera = checkCameraAllow
        )
    }

    //请求所需权限；摄像头授权后初始化预览，有未授权的权限时交给权限工具处理结果。
    fun requestPermissionsFlow() =
        RxPermissions(this).requestEach(*requiredPermissions)
            .doOnNext {
                // The preview starts as soon as camera access is granted, even if other
                // permissions in the same request are denied.
                if (it.name == Manifest.permission.CAMERA && it.granted) {
                    initCameraView(checkCameraAllow = true)
                }
            }
            .toList()
            .doOnSuccess { list ->
                if (list.any { !it.granted }) {
                    // Maps each result to 0 when granted and -1 when denied, in request order.
                    // Camera granted and audio denied gives [0, -1]. It is called only when at
                    // least one entry is denied.
                    handlePermissionResult(list.map { if (it.granted) 0 else -1 }.toIntArray())
                }
            }
            .doOnError {
                // On a stream error every permission is treated as denied.
                handlePermissionResult(IntArray(requiredPermissions.size) { -1 })
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the saved state is read with this classLoader when it is
        // restored.
        setClassLoaderForLifecycle(savedInstanceState, classLoader)
        super.onCreate(savedInstanceState)
        ActivityStack.addActivity(this)
        // Lets the view model follow this activity's lifecycle events. It is removed again in
        // onDestroy.
        lifecycle.addObserver(viewModel)
        //设置布局。
        setContentView(binding.root)
        //设置rtc引擎连接用的媒体服务器地址。
        configureMediaServer(this)
        //设置导航栏颜色
        configureNavigationBar()
        //监听软键盘高度
        initSoftKeyObserver()
        //注册活动启动器。
        registerActivityLauncher()

        // The start and join extras are checked independently, so an intent carrying both triggers
        // both calls.
        intent.getParcelableExtra<StartMeetingParam>("start_meeting_param")?.run {
            viewModel.startMeeting(this)
        }

        intent.getParcelableExtra<JoinMeetingParam>("join_meeting_param")?.run {
            viewModel.joinMeeting(this)
        }

        //观察摄像头信息。
        observeDeviceInfo()
        //观察界面状态的变化。
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collectLatest {
                updateMeetingState(it)
            }
        }
        //观察加入会议结果。
        lifecycleScope.launchWhenCreated {
            // Each emission pairs the error code set with the code that occurred, and is routed
            // through handleError.
            viewModel.joinResults.onEach { (errorAdapter, code) ->
                handleError(errorAdapter, code)
            }.collect()
        }
        //观察视图事件。
        lifecycleScope.launchWhenCreated {
            viewModel.viewEvents.onEach { event ->
                when (event) {
                    is MeetingEvent.OrgInfoEvent -> showPackagesExpired(event)
                    is MeetingEvent.TitleEvent -> updateTitle(event)
                    else -> {}
                }
            }.collect()
        }
        //设置开始按钮点击监听
        binding.startButton.setOnClickListener {
            joinMeeting(createdAtMillis)
        }
        //设置麦点击监听
        binding.ivMicrophone.setOnClickListener {
            val permission = arrayOf(Manifest.permission.RECORD_AUDIO)
            if (PermissionUtils.hasPermissions(this, *permission)) {
                viewModel.toggleMic()
            } else {
                PermissionUtils.requestPermissions(
                    this,
                    permission
                ) {
                    viewModel.toggleMic()
                }
            }
        }
        //设置摄像头点击监听
        binding.ivCamera.setOnClickListener {
            val permission = arrayOf(Manifest.permission.CAMERA)
            if (PermissionUtils.hasPermissions(this, *permission)) {
                viewModel.switchCameraOpenState()
            } else {
                PermissionUtils.requestPermissions(
                    this,
                    permission
                ) {
                    viewModel.switchCameraOpenState()
                }
            }
        }
        //设置扬声器点击监听
        binding.ivAudio.setOnClickListener {
            viewModel.toggleSpeaker()
        }
        binding.ivTurnCamera.setOnClickListener {
            viewModel.startPreview()
        }
        //打开虚拟背景预览
        binding.ivMagicWand.setOnClickListener {
            openVirtualPreview()
        }
        //返回按钮点击监听
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.inputMeetingId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // In join mode the start button is enabled only once the input has at least 9
                // characters: 8 leaves it disabled, 9 enables it. The title is forwarded in every
                // mode.
                if (viewModel.uiState.value.isJoinMeeting) {
                    if (binding.inputMeetingId.text!!.length >= 9) {
                        setStartButtonActivated(true)
                        binding.startButton.isEnabled = true
                    } else {
                        setStartButtonActivated(false)
                        binding.startButton.isEnabled = false
                    }
                }
                viewModel.onTitleEdited(s)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
                viewModel.onInputTextChanged(s, count, start, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                viewModel.applyInputFormat(s)
            }

        })
        viewModel.exit()

        if (hasPermission()) {
            initCameraView(checkCameraAllow = true)
        } else {
            // Posted to the root's queue, so the request runs after onCreate has returned rather
            // than during it.
            binding.root.post {
                //请求权限。
                requestPermissionsFlow().subscribe({}, {})
            }
        }
        // Turns off the window's system-bar fitting and hands the top inset and the scrollable
        // root to WindowInsetHelper.
        WindowInsetHelper(window)
            .disableFitsSystem()
            .postTopInset(binding.root)
            .addScrollView(binding.root as ViewGroup)

        // Applies the initial bottom margin once the root can report its softKeyHeight, before any
        // keyboard callback arrives.
        binding.root.post {
            onSoftKeyHeightChanged(DensityUtils.softKeyHeight(binding.root))
        }
    }




    override fun onDestroy() {
        // If the preview is still attached at destruction, it is handed to the view model before
        // super.onDestroy runs.
        val hasContains = binding.videoContainer.indexOfChild(localVideoView) != -1
        LogHelper.writeInfo(TAG, "localView contains:" + hasContains)
        if (hasContains) {
            viewModel.bindLocalView(localVideoView)
        }
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    override fun onPause() {
        super.onPause()
        // The screen closes whenever RTCProvider reports an active call, both here and in
        // onResume.
        if (hasActiveCall()) finish()
    }

    private fun hasActiveCall(): Boolean {
        return RTCProvider.hasCall()
    }

    override fun onResume() {
        super.onResume()
        if (hasActiveCall()) {
            finish()
        } else if (PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            // Rebinds an already attached preview without auto-starting the camera. If no preview
            // is attached yet, it is added and bound with autoStart false.
            initCameraView(true, false)
        }
    }

    private fun onSoftKeyHeightChanged(height: Int) {
        // Both the bottom bar and the start button container get the same bottom margin.
        // Reassigning layoutParams and requesting a layout is what applies the new margin.
        val bottomParams = binding.bottomView.layoutParams as ConstraintLayout.LayoutParams
        bottomParams.setMargins(0, 0, 0, height)
        val startButtonParams = binding.startButtonParent.layoutParams as ConstraintLayout.LayoutParams
        startButtonParams.setMargins(0, 0, 0, height)
        binding.bottomView.layoutParams = bottomParams
        binding.startButtonParent.layoutParams = startButtonParams
        binding.root.requestLayout()
    }

    override fun onStop() {
        super.onStop()
        viewModel.lockCameraForDevice()
    }

    /**
     * Set only after the delayed runnable runs, so later calls are ignored from then on.
     */
    private var inputFocusRequested = false

    private fun scheduleFocusInput() {
        if (inputFocusRequested) {
            return
        }
        // Runs 100 ms later. It focuses the input and asks for the soft keyboard only if the
        // meeting id row is visible at that moment.
        binding.inputMeetingId.postDelayed({
            inputFocusRequested = true
            if (binding.meetingIdParent.isVisible) {
                binding.inputMeetingId.isFocusable = true
                binding.inputMeetingId.isFocusableInTouchMode = true
                binding.inputMeetingId.requestFocus()
                (SafeInvoker.safeGetSystemService(this, Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .showSoftInput(
                        binding.inputMeetingId, InputMethodManager.SHOW_IMPLICIT
                    )
            }
        }, 100)
    }

    private fun showPackagesExpired(showDialog: MeetingEvent.OrgInfoEvent) {
        // Chooses the admin or member message by isCreater and fills it with the event's orgCode.
        showAlertDialog((if (showDialog.isCreater) R.string.meeting_packages_expired_admin else R.string.meeting_packages_expired_member).let {
            getString(it, showDialog.orgCode)
        })
    }

    private fun showPasswordDialog() {
        // A second password failure while the dialog is still open shows an error inside it
        // instead of opening another dialog.
        if (passwordDialog.isVisible) {
            passwordDialog.showError(getString(R.string.meeting_password_error))
        } else if (!isFinishing) {
            passwordDialog.show(supportFragmentManager, "password")
        }
    }

    /**
     * Closes the password dialog first, then writes the same message into both error views and
     * sets the binding's showError flag.
     */
    private fun showErrorText(@StringRes textRes: Int) {
        passwordDialog.dismiss()
        binding.showError = true;
        binding.errorText.setText(textRes)
        binding.errorTextTitle.setText(textRes)
    }

    /**
     * Reports results against the full requiredPermissions array, so grandResult is expected in
     * that order and length.
     */
    fun handlePermissionResult(grandResult: IntArray) {
        PermissionUtils.onPermissionDenied(
            this,
            requiredPermissions,
            grandResult,
            getString(R.string.baselib_permission_grant_needed)
        )
    }

    private fun showConfirmDialog(content: String, sure: () -> Unit) {
        passwordDialog.dismiss()
        TipsDialog(this).hideTitle()
            .setOkText(getString(R.string.baselib_confirm))
            .setCancelTextOverride(getString(R.string.baselib_cancel))
            .setContent(content)
            .setCustomAnim(false)
            .setOkListener {
                sure()
            }
            .show()
    }

    /**
     * Reports the click, then requests permissions asynchronously. This method returns before the
     * join starts, and the keyboard is hidden whatever the permission outcome.
     */
    private fun joinMeeting(
        createdAtMillis: Long,
        force: Boolean = false,
        password: String = "",
    ) {
        val reporter = viewModel
        reporter.reportJoinClick(createdAtMillis)
        requestPermissionsFlow()
            .subscribe({ permissionList ->
                val filter = permissionList.filter {
                    !it.granted
                }
                // Only when every requested permission is granted does the view model attempt the
                // start. Otherwise the names of the denied permissions are reported and logged.
                if (filter.isEmpty()) {
                    reporter.reportPermissionStatus(createdAtMillis, true, "")
                    viewModel.startMeetingIfAllowed(createdAtMillis, force, password)
                } else {
                    reporter.reportPermissionStatus(createdAtMillis, false,
                        filter.joinToString(transform = { it.name }))
                    LogHelper.writeInfo(TAG, "permissionList:" + filter.map {
                        it.name
                    })
                }
            }, {})
        //隐藏软键盘。
        (SafeInvoker.safeGetSystemService(this, Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            // Hides the keyboard only when the input method is active and the focused view still
            // has a window token.
            if (isActive && null != currentFocus) {
                if (currentFocus?.windowToken != null)
                    hideSoftInputFromWindow(
                        currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    );
            }
        }
    }

    private fun handleError(it: MeetingVersionCodes, code: Int) {
        LogHelper.writeInfo(TAG, "process error:$code " + it::class.java.simpleName)
        // Codes are tested in branch order, so if two entries of the code set hold the same value,
        // the first branch wins. Unmatched codes fall through to handleMeetingError.
        when (code) {
            it.failureCode, it.limitCode, -> {
                showErrorText(
                    com.qualatec.protocol.R.string.baselib_meeting_is_not_existed
                )
            }
            it.retryCode -> {
                showAlertDialog(getString(R.string.meeting_preview_locked))
            }
            it.defaultCode -> {
                showErrorText(
                    com.qualatec.protocol.R.string.baselib_meeting_is_end
                )
            }

            MeetingErrorCodes.meetingFullCode, it.statusCode -> {
                showAlertDialog(getString(R.string.meeting_is_full_tip), getString(R.string.beem_ok))
            }
            it.timeoutCode, -> {
                passwordDialog.dismiss()
                UpgradeDialog().show(this)
            }
            else -> {
                handleMeetingError(code)
            }
        }
        // The loading animation is hidden after every error, whichever dialog or message was
        // shown.
        binding.loadingAnim.visibility = View.GONE
    }

    private fun handleMeetingError(code: Int) {
        val r = MeetingErrorCodes
        when (code) {
            r.hasCallCode -> {
                // Confirming retries with force set to true and the password currently typed in
                // the password dialog.
                showConfirmDialog(getString(com.qualatec.protocol.R.string.tips_has_call)) {
                    joinMeeting(createdAtMillis, true, passwordDialog.getPasswordText())
                }
            }
            r.packageExpiredCode -> {
                // Uses the organisation code from the view model's initParams, unlike the
                // event-driven version that uses the event's orgCode.
                showAlertDialog(
                    getString(
                        R.string.meeting_packages_expired_member,
                        viewModel.initParams.selectOrgCode
                    )
                )
            }
            r.passwordRequiredCode, r.passwordErrorCode -> {
                showPasswordDialog()
            }
            else -> {
                // Any other code shows the network error text and closes the password dialog.
                passwordDialog.dismiss()
                showErrorText(
                    com.qualatec.protocol.R.string.baselib_common_network_unavailable
                )
            }
        }
    }

    private fun openVirtualPreview() {
        // Nothing is launched once the activity is finishing or destroyed. The launcher is null
        // until registerActivityLauncher has run.
        if (!isDestroyed && !isFinishing) {
            // By name: the preview (virtualbackground, over the Meishe effect SDK) stays out of the build.
            val intent = Intent(this, VirtualPreviewActivity::class.java)
            startActivityLauncher?.launch(intent)
        }
    }

    private fun updateMeetingState(meetingState: StartMeetingState) {
        // Loading shows while a Join or Start process is running, except while the password dialog
        // is visible.
        binding.loadingAnim.isVisible =
            (meetingState.startProcess is StartProcess.Join || meetingState.startProcess is StartProcess.Start) && !passwordDialog.isVisible
        updateMeetingFlags(binding, meetingState)
        updateStartButton(binding, meetingState)
        loadUserIcon(meetingState.userInfo)
        // Focusing the input is scheduled only in join mode and only before title mode has been
        // switched on.
        if (!binding.titleMode && meetingState.isJoinMeeting) {
            scheduleFocusInput()
        }
    }

    private fun updateStartButton(
        viewBinding: ActivityBeemStartMeetingViewBinding,
        meetingState: StartMeetingState,
    ) {
        val startButton = viewBinding.startButton
        val text: String
        if (meetingState.isJoinMeeting) {
            // A non-empty title switches the binding to title mode and enables the start button
            // regardless of input length.
            if (meetingState.meetingTitle.isNotEmpty()) {
                viewBinding.titleMode = true
                viewBinding.meetingTitleForSet.text = meetingState.meetingTitle
                setStartButtonActivated(true)
                binding.startButton.isEnabled = true
            }
            if (meetingState.userInfo.isHost) {
                text = getString(R.string.meeting_preview_start_meets)
            } else {
                // The hint change applies only to participants who are not the host.
                binding.inputMeetingId.hint = getString(R.string.meeting_preview_password_length_hint)
                text = getString(R.string.meeting_preview_join_meeting)
            }
        } else {
            setStartButtonActivated(true)
            binding.startButton.isEnabled = true
            binding.inputMeetingId.hint = getString(R.string.meeting_preview_enter_topic)
            text = getString(R.string.meeting_preview_start_meeting)
        }
        startButton.text = text
    }

    private fun updateTitle(event: MeetingEvent.TitleEvent) {
        LogHelper.writeInfo(TAG, "title event:$event")
        // The selection comes from the same event. setSelection throws if it lies beyond the new
        // text's length.
        binding.inputMeetingId.setText(event.titleOrId)
        binding.inputMeetingId.setSelection(event.selection)
    }

    private fun updateMeetingFlags(
        binding: ActivityBeemStartMeetingViewBinding,
        meetingState: StartMeetingState,
    ) {
        binding.micOn = meetingState.deviceInfo.micInfo.isOpened
        binding.cameraOn = meetingState.deviceInfo.cameraInfo.isClosed
        localVideoView.visibility = if (meetingState.deviceInfo.cameraInfo.isClosed) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The preview is mirrored whenever the front-facing camera is in use.
        localVideoView.setMirror(meetingState.deviceInfo.cameraInfo.isFacingFront)
        binding.speakerOn = meetingState.deviceInfo.speakerInfo.isDefaultSpeaker
        binding.showMeetingFlag = meetingState.isJoinMeeting
    }

    private fun setStartButtonActivated(activated: Boolean) {
        binding.startButton.isActivated = activated
        if (activated) {
            // The activated state and the text colour are changed together, so both always match
            // the flag.
            binding.startButton.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.startButton.setTextColor(Color.parseColor("#4DFFFFFF"))
        }
    }

    companion object

    private fun configureMediaServer(context: Context) {
        val sharedPreferences =
            SharedPrefsHelper.getSharedPreferences(context, "debugger", Context.MODE_PRIVATE)
        // Whatever string is stored, including the empty default, is passed to the RTC engine
        // unchanged.
        val url = sharedPreferences.getString("meeting_debug_server_address", "")
        Logger.get().e(TAG, "config media server url is === $url")
        RCRTCEngine.getInstance().setMediaServerUrl(url)
        Logger.get().e(TAG, "set MediaServerUrl = > done!!!")
    }

    private fun configureNavigationBar() {
        window.navigationBarColor = ContextCompat.getColor(this, R.color.black)
    }

    private fun registerActivityLauncher() {
        // Registration happens from onCreate, because registerForActivityResult must be called
        // before the activity reaches STARTED.
        startActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it == null) return@registerForActivityResult
            // The screen closes only for RESULT_OK with result data whose finish_from_call extra
            // is true.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val finishFromCall = it.data?.getBooleanExtra("finish_from_call", false)
                if (finishFromCall == true) {
                    finish()
                }
            }
        }
    }

    private fun observeDeviceInfo() {
        // Projects uiState down to the camera info only. The collection runs in lifecycleScope
        // until the activity is destroyed.
        val deviceInfo1 = viewModel.uiState.map {
            it.deviceInfo.cameraInfo
        }
        deviceInfo1.onEach {
            updateCornerCircle(it)
        }.launchIn(lifecycleScope)
    }
}
