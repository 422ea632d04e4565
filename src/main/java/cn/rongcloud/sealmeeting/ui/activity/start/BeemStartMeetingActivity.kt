/*
 * The activity is the preview screen shown before a meeting starts or is joined. The user enters a
 * meeting number or a topic, checks the camera preview, and toggles the microphone, camera and
 * speaker. The start button hands control to StartMeetingPresenter, which reports back through the
 * StartMeetingView methods implemented here: it enables or disables the start controls, shows
 * errors and dialogs, reformats the input, and finally calls jumpMeeting. Device checks run after
 * the first layout and again after each return from onStop, and onStop tears them down. Bluetooth,
 * wired-headset and call-accept broadcasts are registered in initView and unregistered in
 * onDestroy.
 */
package cn.rongcloud.sealmeeting.ui.activity.start

import android.Manifest
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import utils.BluetoothUtils
import app.util5.PermissionUtils
import util.ResourceUtils
import app.util5.StatusBarUtils
import app.util5.TaskExecutor
import app.voip.VoipStateManager

import cn.rongcloud.rtc.api.RCRTCEngine
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import cn.rongcloud.rtc.base.RTCErrorCode
import cn.rongcloud.rtc.core.RendererCommon
import cn.rongcloud.sealmeeting.R
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory
import cn.rongcloud.sealmeeting.base.log.logMeeting
import cn.rongcloud.sealmeeting.base.log.logMeetingWithInfo
import cn.rongcloud.sealmeeting.bean.repo.StartMeetingIntentParam
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo
import cn.rongcloud.sealmeeting.common.analysis.DataAnalysisFun
import cn.rongcloud.sealmeeting.databinding.ActivityBeemStartMeetingBinding
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager
import cn.rongcloud.sealmeeting.ui.dialog.factory.JoinMeetingPasswordDialog
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast
import cn.rongcloud.sealmeeting.util.BluetoothReceiver
import cn.rongcloud.sealmeeting.util.CheckDeviceUtil
import cn.rongcloud.sealmeeting.util.HeadsetDetectReceiver
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.protocol.im.BaseIM
import com.qualatec.protocol.im.message.MeetingInviteMessage
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.protocol.userinfo.interf.IUserInfoListener
import com.qualatec.widget.utils.SoftKeyAwareManager
import com.bumptech.glide.Glide

import bus.LiveDataBus

import dm.MeetingTrackingEvents

import app.rating.RateManager

import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback

import io.rong.imlib.RongIMClient
import io.rong.imlib.IRongCallback
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

import java.util.Locale

import selvono.SelvoNoConstants

import dialog.TipsDialog


/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * instead of by class.
 */
@Route(path = "/meeting_app/BeemStartMeetingActivity")
class BeemStartMeetingActivity : BaseSealMeetingActivity(), IUserInfoListener, StartMeetingView {
    /**
     * The local camera preview currently inserted in videoContainer, or null when no preview is
     * shown. It is created by updateLocalCameraView and released by removeLocalView or by the
     * camera toggle.
     */
    private var localView: RCRTCVideoView? = null
    /**
     * Set in onStop so that the next onStart restarts the device check. The first onStart after
     * creation skips the restart because the first-layout listener starts the devices.
     */
    private var isStopped = false
    /**
     * Lazily built with this activity as its view, so the presenter can call back into the
     * StartMeetingView methods below.
     */
    private val presenter by lazy { StartMeetingPresenter(this) }
    /**
     * Gives the presenter access to the activity-scoped view model through the StartMeetingView
     * interface.
     */
    override fun getStartMeetingViewModel() = viewModel
    /**
     * Obtained through ViewModelProvider scoped to this activity, so repeated access returns the
     * same instance for the activity's lifetime.
     */
    private val viewModel: StartMeetingViewModel by lazy {
        ViewModelProvider(this, CommonViewModelFactory()).get(StartMeetingViewModel::class.java)
    }
    /**
     * Assigned in initData during onCreate. startDevice and checkDevice read it for logging, and
     * they run only after that.
     */
    private lateinit var meetingInfo: MeetingInfo
    /**
     * Runs the delayed checkDevice calls. stopDevice clears every pending callback on it, so a
     * check scheduled just before onStop never runs.
     */
    private var mainHandler = Handler(Looper.getMainLooper())

    /**
     * 是否已成功加入会议，未加入时在 onDestroy 中释放设备
     */
    private var isJoinMeetingSuccess = false
    /**
     * Dismissed and cleared in onDestroy so that no dialog outlives the window.
     */
    private var continueJoinMeetingDialog: TipsDialog? = null

    /**
     * 发起入口，用于统计
     */
    private var entryType: String? = null
    /**
     * Read from the "from_page" extra. It is logged and passed to analytics together with
     * entryType when the meeting is entered.
     */
    private var fromPage: String? = null
    /**
     * From the "isCalendarStart" extra. It only selects the start button label in initJoinView.
     */
    private var isCalendarStart = false
    /**
     * The display name used for the default subject in getSubjectName. While it is empty, the
     * start button stays disabled until onUserInfoUpdate supplies the current user's name.
     */
    private var currentUserName: String? = null

    /**
     * Inflated on first access, which is setContentView in onCreate. Every later view access goes
     * through this same binding.
     */
    val binding: ActivityBeemStartMeetingBinding by lazy {
        ActivityBeemStartMeetingBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    }

    /**
     * Every permission check and request in this class uses this whole array, so the device checks
     * proceed only when all entries are granted. On Android 12 (S) and above, Bluetooth-connect
     * and phone-state permissions are added to camera and microphone.
     */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
            , Manifest.permission.BLUETOOTH_CONNECT
            , Manifest.permission.READ_PHONE_STATE
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
        )
    }
    private var bluetoothReceiver: BluetoothReceiver? = null
    /**
     * True while a Bluetooth headset is connected. While it is set, wired-headset plug events
     * leave the speaker button untouched.
     */
    private var hasBlueTooth = false
    private var headsetDetectReceiver: HeadsetDetectReceiver? = null

    /**
     * 接听电话的广播接收者
     */
    val acceptCallReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun allowAttachTopView(): Boolean {
        return false;
    }

    /**
     * The status bar inset is applied by onAttachedToWindow below instead.
     */
    override fun autoStatusBarHeight(): Boolean {
        return false
    }

    /**
     * Strips the spaces that the presenter's formatting inserts. For example, "123 456 789"
     * becomes "123456789".
     */
    override fun getMeetingCode(): String {
        return "${binding.inputMeetingId.text}".replace(" ", "")
    }

    /**
     * Fills an empty input with the default title built from currentUserName and then returns the
     * field's text. The default therefore becomes visible in the field as a side effect.
     */
    override fun getSubjectName(): String {
        if ("${binding.inputMeetingId.text}".isEmpty()) {
            binding.inputMeetingId.setText(
                getString(
                    R.string.meeting_preview_default_title, currentUserName
                )
            )
        }
        return "${binding.inputMeetingId.text}"
    }

    /**
     * Blocks repeat taps and shows the spinner while the presenter's request is in flight.
     */
    override fun disableStart() {
        // 设置无效，显示进度条
        binding.startButton.isEnabled = false
        binding.loadingAnim.visibility = View.VISIBLE
    }

    /**
     * Pads the root by the status bar height including any notch, and makes the status bar
     * transparent so the content starts just below it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.root.setPadding(0, StatusBarUtils.getStatusBarHeightWithNotch(this), 0, 0)
        StatusBarUtils.setTransparentStatusBar(this)
    }

    /**
     * The order matters. The user-info listener is registered before the current name is read. The
     * device controller is initialised before initView reads its mic, speaker and camera states.
     * initView installs the layout listener that later starts the devices.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarTextColor(false)
        setContentView(binding.root)
        UserInfoProvider.getInstance().setUserInfoListener(this)
        MeetingDeviceController.getInstance().init(this)
        initData()
        initView()
        initListener()
        initSofyKeyObserver()
    }

    override fun errorForNewMeeting(errorCode: Int) {

    }

    /**
     * True only when every entry of permissions is granted.
     */
    override fun hasPermission(): Boolean {
        return PermissionUtils.hasPermissions(this, *permissions)
    }

    override fun hideError() {
        binding.showError = false
    }

    /**
     * Re-enables the start button and hides the spinner, the same as resetStartViews.
     */
    override fun hideStartViews() {
        binding.startButton.isEnabled = true
        binding.loadingAnim.visibility = View.GONE
    }

    /**
     * For a given subject, the title is shown as fixed text and the button is activated. Without a
     * subject, the input becomes numeric, is limited to 27 characters, carries the meeting-flag
     * UI, and keeps the button inactive until enough digits are typed.
     */
    override fun initJoinView() {
        val subject = presenter.initSubject
        binding.startButton.text =
            if (isCalendarStart) getString(R.string.meeting_preview_start_meets)
            else getString(R.string.meeting_preview_join_meeting)
        binding.startButton.isActivated = !TextUtils.isEmpty(subject)
        binding.titleMode = false
        if (!subject.isNullOrEmpty()) {
            binding.inputMeetingId.visibility = View.GONE
            binding.titleMode = true
            binding.meetingTitleForSet.text = subject
        } else {
            binding.showMeetingFlag = true
            binding.inputMeetingId.inputType = InputType.TYPE_CLASS_NUMBER
            binding.inputMeetingId.hint =
                getString(R.string.meeting_preview_password_length_hint)
            binding.inputMeetingId.filters = arrayOf(InputFilter.LengthFilter(27))
            binding.inputMeetingId.setText(subject)
            // Puts the cursor after any preset text.
            binding.inputMeetingId.setSelection(binding.inputMeetingId.text.length)
        }
    }

    /**
     * A quick start takes a free-text topic of up to 64 characters, and the button is active
     * immediately because getSubjectName fills in a default when the topic is empty.
     */
    override fun initQuickStartView() {
        binding.inputMeetingId.inputType = InputType.TYPE_CLASS_TEXT
        binding.inputMeetingId.hint = getString(R.string.meeting_preview_enter_topic)
        binding.startButton.text = getString(R.string.meeting_preview_start_meeting)
        binding.inputMeetingId.filters = arrayOf(InputFilter.LengthFilter(64))
        binding.startButton.isActivated = true
    }

    /**
     * Lets the presenter skip UI callbacks once the activity is finishing or gone.
     */
    override val isDestroy: Boolean
        get() = isFinishing || isDestroyed

    /**
     * Logs the result first and stops on a null repo, leaving the start controls as they are.
     * Otherwise it records analytics, marks the join as successful, optionally posts an invite
     * into the originating conversation, and opens BeemMeetingActivity before finishing.
     */
    override fun jumpMeeting(
        sessionId: String,
        startOrJoinMeetingRepo: StartOrJoinMeetingRepo?
    ) {
        logMeetingWithInfo(
            MeetingTrackingEvents.createOrJoinMeetsEvent(),
            "result" to "${startOrJoinMeetingRepo ?: ""}",
            "entryType" to "$entryType",
            "fromPage" to "$fromPage",
        )
        if (startOrJoinMeetingRepo == null) {
            Logger.get().e(TAG, "jumpMeeting find startOrJoinMeetingRepo is null")
            return
        }
        //用户统计
        DataAnalysisFun.analyseCreateOrJoinMeet(
            startOrJoinMeetingRepo,
            presenter.isQuickStart(),
            entryType,
            fromPage
        )
        RateManager.init()

        //创建会议成功跳转至会议界面之前先设置 标识
        isJoinMeetingSuccess = true
        // The invite is sent only when the launching intent carried both a conversation type and a
        // target id and the presenter has a non-empty channelId.
        val conversationType = intent.getStringExtra("ConversationType")
        val targetId = intent.getStringExtra("targetId")
        val userId = RongIMClient.getInstance().currentUserId

        if (!TextUtils.isEmpty(conversationType) && !TextUtils.isEmpty(targetId) && !TextUtils.isEmpty(
                presenter.channelId
            )
        ) {
            // The extra is upper-cased to match the enum constant names. For example, "group" maps
            // to GROUP.
            val conversationTypeObj = Conversation.ConversationType.valueOf(
                intent.getStringExtra("ConversationType")!!.uppercase(Locale.ROOT)
            )
            val meetingInviteMessage = MeetingInviteMessage.Builder()
                .meetingId(startOrJoinMeetingRepo.id)
                .subject(startOrJoinMeetingRepo.subject)
                .beginTime(startOrJoinMeetingRepo.startDt)
                .meetingNumber(startOrJoinMeetingRepo.number)
                .inviter(userId)
                .creator(startOrJoinMeetingRepo.creatorId)
                .creatorName(startOrJoinMeetingRepo.creatorName)
                .password(startOrJoinMeetingRepo.password)
                .endTime(startOrJoinMeetingRepo.endDt)
                .build()
            val message =
                Message.obtain(targetId, conversationTypeObj, presenter.channelId, meetingInviteMessage)
            // Allows message expansion data to be attached to this invite later.
            message.isCanIncludeExpansion = true
            // Sending is not awaited. The navigation below proceeds whatever the send result is.
            BaseIM.getInstance().sendMessage(message, null, null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message) {

                    }
                    override fun onError(message: Message, errorCode: RongIMClient.ErrorCode) {

                    }
                    override fun onSuccess(message: Message) {

                    }

                }, true)
        }

        // Hides the keyboard before leaving so it does not linger over the next screen.
        hideOrShowSoftKeyboard(false)
        // Carries the session id, quick-start flag, org code and join limit to the meeting screen,
        // alongside the repo.
        val params =
            StartMeetingIntentParam(
                sessionId,
                presenter.isQuickStart(),
                presenter.orgCode,
                presenter.joinLimit
            )
        // This local intent shadows the activity's own intent for the rest of the method.
        val intent = Intent(this, BeemMeetingActivity::class.java)
        intent.putExtra("joinMeetingRepo", startOrJoinMeetingRepo)
        intent.putExtra("startMeetingParams", params)
        startActivity(intent)
        // Because isJoinMeetingSuccess is already true, the onDestroy that follows keeps the
        // devices for the meeting screen.
        finish()
    }

    /**
     * Called once from the first global layout. The short delay lets the first frame finish before
     * the camera starts.
     */
    fun onFirstRendered() {
        // 界面绘制完毕后延时加载设备
        startDevice(100)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * On a return from onStop, the devices are restarted after one second. The initial start is
     * left to onFirstRendered.
     */
    override fun onStart() {
        super.onStart()
        if (isStopped) {
            startDevice(1000)
            isStopped = false
        }
    }

    /**
     * Releases the preview and pending checks whenever the screen is hidden. The isStopped flag
     * then tells onStart to rebuild them.
     */
    override fun onStop() {
        super.onStop()
        stopDevice()
        isStopped = true
    }

    /**
     * Reacts only to the current user's own info. The button update is posted to the UI thread so
     * the view is touched there, whichever thread delivers the update.
     */
    override fun onUserInfoUpdate(userInfo: UserInfo) {
        if (TextUtils.equals(RongIMClient.getInstance().currentUserId, userInfo.userId)) {
            currentUserName = userInfo.name
            TaskExecutor.getInstance().runOnUiThread {
                binding.startButton.isEnabled = true
            }
        }
    }

    /**
     * Device release depends on isJoinMeetingSuccess. Devices are released only when the user
     * leaves without entering a meeting, and are kept when the meeting screen takes over.
     */
    override fun onDestroy() {
        continueJoinMeetingDialog?.let {
            it.dismiss()
            continueJoinMeetingDialog = null
        }
        switchCameraObserver = null
        binding.loadingAnim.visibility = View.GONE
        UserInfoProvider.getInstance().removeUserInfoListener(this)
        if (!isJoinMeetingSuccess) {
            // 未加入会议，直接释放资源
            MeetingDeviceController.release(VoipStateManager.isVoipActive())
        }
        unRegisterReceiver()
        super.onDestroy()
    }

    /**
     * checkDevice runs only when all permissions are granted. After a partial denial, the devices
     * stay unchecked.
     */
    override fun requestPermission() {
        PermissionUtils.requestPermissions(
            this,
            permissions,
            object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                override fun onAllGranted() {
                    checkDevice()
                }
            })
    }

    override fun resetStartViews() {
        binding.startButton.isEnabled = true
        binding.loadingAnim.visibility = View.GONE
    }

    /**
     * Disables the start button and shows the spinner, the same as disableStart.
     */
    override fun resetStartViewsToIssure() {
        binding.startButton.isEnabled = false
        binding.loadingAnim.visibility = View.VISIBLE
    }

    /**
     * Shows the error area with the text of the given string resource.
     */
    override fun showError(@StringRes id: Int) {
        binding.showError = true
        binding.setErrorText(getResourceString(id))
    }

    /**
     * Shows the error area with the server error's message.
     */
    override fun showError(errorCode: ErrorCode) {
        binding.showError = true
        binding.setErrorText(errorCode.message)
    }

    /**
     * On submit, the entered password goes to the presenter, which retries the join. Cancel closes
     * the dialog without retrying.
     */
    override fun showJoinMeetingNeedPasswordDialog() {
        val joinMeetingPasswordDialog = JoinMeetingPasswordDialog()
        val dialog = joinMeetingPasswordDialog.dialog(mContext);
        joinMeetingPasswordDialog.setCallClickSubmit(object :
            JoinMeetingPasswordDialog.CallClickSubmit {
            override fun onClickSubmit(editTextPassword: String) {
                presenter.clickSubmitPassword(this@BeemStartMeetingActivity, editTextPassword)
            }

            override fun onClickCancel() {
                dialog.cancel()
            }
        })
        dialog.show()
    }

    /**
     * A single-button notice. There is no retry path from it.
     */
    override fun showMeetingIsLockDialog() {
        TipsDialog(this).setContent(getString(R.string.meeting_preview_locked)).hideCancelButton()
            .setOkText("ok").show()
    }

    /**
     * Admins and members see different texts, and both are formatted with the presenter's org
     * code.
     */
    override fun showPackagesExpiresDialog(isAdmin: Boolean) {
        val string = if (isAdmin) {
            resources.getString(R.string.meeting_packages_expired_admin, presenter.orgCode)
        } else {
            resources.getString(R.string.meeting_packages_expired_member, presenter.orgCode)
        }

        val dialog = TipsDialog(this)
        dialog.setOkListener {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.hideTitle()
        dialog.hideCancelButton()
        dialog.setContent(string)
        dialog.setOkTextRes(R.string.baselib_confirm)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * With showDialog set, the message appears in a dismissible single-button dialog. Otherwise it
     * appears as a short custom toast.
     */
    override fun showToastOrDialog(msg: String, showDialog: Boolean) {
        if (showDialog) {
            val dialog = TipsDialog(this)
            dialog.setOkListener {
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            dialog.hideTitle()
            dialog.hideCancelButton()
            dialog.setContent(msg)
            dialog.setOkTextRes(R.string.rc_dialog_got_it)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
        } else {
            MeetingCustomToast.showCustomerToastShot(msg)
        }
    }

    override fun showUpgradeDialog() {
        UpgradeDialog().show(this)
    }

    /**
     * The presenter writes back the formatted number and the cursor position. setText here fires
     * the TextWatcher from initView again.
     */
    override fun updateMeetingIdForFormat(meetingId: String, selection: Int) {
        binding.inputMeetingId.setText(meetingId)
        binding.inputMeetingId.setSelection(selection);
    }

    /**
     * 检测设备
     */
    fun checkDevice() {
        LiveDataBus.get()
            .with("SWITCH_CAMERA", Boolean::class.java)
            .observeForever(switchCameraObserver!!)
        //对设备进行检测
        val hasCamera = CheckDeviceUtil.hasCamera()
        MeetingDeviceController.getInstance().setHaveCamera(hasCamera)
        val hasMic = CheckDeviceUtil.hasMic()
        MeetingDeviceController.getInstance().setHaveMic(hasMic)
        binding.ivMicrophone.isEnabled = hasMic
        binding.micText.visibility = (if (hasMic) View.VISIBLE else View.GONE)
        binding.ivCamera.isEnabled = hasCamera
        binding.cameraText.visibility = (if (hasCamera) View.VISIBLE else View.GONE)
        meetingInfo.logMeeting(MeetingTrackingEvents.previewCheckDeviceStateEvent(),
            "hasMic" to "$hasMic",
            "hasCamera" to "$hasCamera",
            "isCameraOn" to "${ MeetingDeviceController.getInstance().isCameraOn}",
        )
        // Dialog types: with no mic and no camera, the type is 2; with no mic only, it is 0; with
        // no camera only, it is 1. The preview starts only when both devices are present.
        if (!hasMic && !hasCamera) {
            showNotFindDeviceDialog(2)
        } else if (!hasMic) {
            showNotFindDeviceDialog(0)
        } else if (!hasCamera) {
            showNotFindDeviceDialog(1)
        } else {
            if ( MeetingDeviceController.getInstance().isCameraOn) {
                showPreviewVideo()
                // The keyboard opens only when the presenter reports a title, so the user can edit
                // it right away.
                if(presenter.hasTitle()){
                    hideOrShowSoftKeyboard(true)
                }
            }
        }
        meetingInfo.logMeeting(MeetingTrackingEvents.previewMeetingCheckEndEvent())
    }

    /**
     * Detaches the preview from the container, releases its renderer, and clears the reference so
     * the camera toggle treats the preview as absent.
     */
    private fun removeLocalView() {
        if (localView != null) {
            binding.videoContainer.removeView(localView)
            localView?.release()
            localView = null
        }
    }

    /**
     * Showing the keyboard first makes the input focusable and focused. Hiding it also clears
     * focus. Any failure is reported to Sentry with code 11023 and then swallowed.
     */
    private fun hideOrShowSoftKeyboard(show: Boolean) {

        try {
            if (show) {
                binding.inputMeetingId.isFocusable = true
                binding.inputMeetingId.isFocusableInTouchMode = true
                binding.inputMeetingId.requestFocus()
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(binding.inputMeetingId, 0)
            } else {
                val inputMethodManager =
                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.inputMeetingId.windowToken, 0)
                binding.inputMeetingId.clearFocus()
            }
        } catch (exception : Throwable){
            SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11023,exception?.message)
        }

    }


    /**
     * Starts a new record id from the current time. It builds the MeetingInfo shared through
     * MeetingManager from the intent extras, then passes both the info and the intent to the
     * presenter.
     */
    private fun initData() {
        val userInfo = UserInfoProvider.getInstance().getUserInfoEntity()
        binding.showMeetingFlag = false
        // The record id is a millisecond timestamp, so each opening of the screen gets a new one.
        MeetingManager.instance().recordId = System.currentTimeMillis()
        meetingInfo = MeetingInfo(
            MeetingManager.instance().recordId,
            intent.getStringExtra("meetingTitle") ?: "",
            userInfo?.name ?: "",
            intent.extras?.getInt("isQuickStart", 0) != 0,
            intent.getStringExtra("meeting_num")
        )
        MeetingManager.instance().meetingInfo = meetingInfo
        presenter.initData(meetingInfo, intent)
        entryType = intent.getStringExtra("initiating_entry")
        fromPage = intent.getStringExtra("from_page")
        isCalendarStart = intent.getBooleanExtra("isCalendarStart", false)
        currentUserName = userInfo?.name
    }

    /**
     * Each device button first checks all permissions. When any is missing, the tap only requests
     * them and runs checkDevice once they are granted; the toggle itself is not replayed.
     */
    private fun initListener() {
        binding.startButton.setOnClickListener {
            presenter.startMeeting(this)
        }
        binding.root.setOnClickListener {
            hideOrShowSoftKeyboard(false)
        }
        binding.ivMicrophone.setOnClickListener {
            //判断点击按钮之前是否已经获得权限
            if (!PermissionUtils.hasPermissions(
                    this, *permissions
                )
            ) {
                PermissionUtils.requestPermissions(
                    this, permissions,
                    object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        override fun onAllGranted() {
                            checkDevice()
                        }
                    })
            } else {
                MeetingDeviceController.getInstance().operationMic()
                updateMicOn()
            }

        }
        // Switches between the front and back cameras. The preview mirroring is updated by
        // switchCameraObserver when a SWITCH_CAMERA value is posted.
        binding.ivTurnCamera.setOnClickListener {
            //判断点击按钮之前是否已经获得权限
            if (!PermissionUtils.hasPermissions(
                    this, *permissions
                )
            ) {
                PermissionUtils.requestPermissions(
                    this, permissions,
                    object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        override fun onAllGranted() {
                            checkDevice()
                        }
                    })
            } else {
                MeetingDeviceController.getInstance().switchCamera()
            }
        }
        binding.ivCamera.setOnClickListener { //判断点击按钮之前是否已经获得权限
            if (!PermissionUtils.hasPermissions(
                    this, *permissions
                )
            ) {
                PermissionUtils.requestPermissions(
                    this, permissions,
                    object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        override fun onAllGranted() {
                            checkDevice()
                        }
                    })
            } else {
                // After the controller toggles the camera, the preview is removed or created based
                // on whether localView exists, so the preview and the camera state must stay in
                // step.
                MeetingDeviceController.getInstance().operationCamera()
                updateCameraOn()
                // 已有预览则移除，否则显示预览
                if (localView != null) {
                    binding.videoContainer.removeView(localView)
                    localView?.release()
                    localView = null
                } else {
                    updateLocalCameraView()
                }
                // The avatar shows only while the camera is off. The camera-flip button shows only
                // while it is on.
                binding.userIcon.visibility =
                    if (MeetingDeviceController.getInstance().isCameraOn) View.GONE else View.VISIBLE
                binding.ivTurnCamera.visibility =
                    if (MeetingDeviceController.getInstance().isCameraOn) View.VISIBLE else View.GONE
            }
        }
        binding.ivAudio.setOnClickListener {
            //判断点击按钮之前是否已经获得权限
            if (!PermissionUtils.hasPermissions(
                    this, *permissions
                )
            ) {
                PermissionUtils.requestPermissions(
                    this, permissions,
                    object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                        override fun onAllGranted() {
                            checkDevice()
                        }
                    })
            } else {
                MeetingDeviceController.getInstance().operationAudio()
                // The speaker state is toggled by flipping the button's activated state rather
                // than by re-reading the controller.
                binding.ivAudio.isActivated = !binding.ivAudio.isActivated
                binding.speakerOn =  binding.ivAudio.isActivated
            }

        }

        binding.backButton.setOnClickListener {
            hideOrShowSoftKeyboard(false)
            finish()
        }
    }

    /**
     * Forwards keyboard height changes to onSoftKeyHeightChanged so the bottom controls move above
     * the keyboard.
     */
    private fun initSofyKeyObserver() {
        val manager = SoftKeyAwareManager()
        manager.bind(binding.root, null, object : SoftKeyAwareManager.KeyboardHeightCallback {
            override fun onKeyboardHeightChange(height: Int) {
                onSoftKeyHeightChanged(height)
            }
        })
    }

    /**
     * Starts with the speaker control enabled and mirrors the controller's mic, speaker and camera
     * states. It then wires the input, the first-layout hook, the avatar and the audio-route
     * receivers.
     */
    private fun initView() {
        updateAudioState(true)
        updateMicOn()
        updateSpeakerOn()
        updateCameraOn()

        // The presenter does the number formatting. The first two callbacks give it the edit
        // position and size so it can compute where the cursor belongs after spaces are inserted.
        binding.inputMeetingId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                presenter.onBeforeFormat(s, count, start, after)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                presenter.computeSelection(s)
            }

            override fun afterTextChanged(s: Editable) {
                if (presenter.shouldUpdateMeetingIdUI()) {
                    // The length includes the formatting spaces. For example, "123 456" has 7
                    // characters and keeps the button disabled, while "123 456 78" has 10 and
                    // enables it.
                    if (binding.inputMeetingId.text.length >= 9) {
                        binding.startButton.isActivated = true
                        binding.startButton.isEnabled = true
                    } else {
                        binding.startButton.isActivated = false
                        binding.startButton.isEnabled = false
                    }
                }
                // Formatting runs last and may call updateMeetingIdForFormat, which re-enters this
                // watcher.
                presenter.formatMeetingId(s)
            }
        })

        val viewTreeObserver = binding.inputMeetingId.viewTreeObserver
        // The listener removes itself on the first callback. The flag additionally guarantees that
        // onFirstRendered runs only once.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            /**
             * 标识 仅执行一次onFirstRendered
             */
            private var isFirstRendered = false
            override fun onGlobalLayout() {
                if (!isFirstRendered) {
                    onFirstRendered()
                    isFirstRendered = true
                }
                binding.inputMeetingId.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        if (TextUtils.isEmpty(currentUserName)) {
            // 在用户名称为空的时候，需要等待 UserProvider 回调后 设置可点击
            binding.startButton.isEnabled = false
        }

        // Loads the current user's portrait as a circle. The avatar stands in for the preview
        // while the camera is off.
        val userInfo = UserInfoProvider.getInstance().userInfo
        Glide.with(this).load(userInfo?.portraitUri)
            .circleCrop()
            .into(binding.userIcon)
        //获取蓝牙耳机的连接状态
        if (BluetoothUtils.isHeadsetConnected()) {
            hasBlueTooth = true
            updateAudioState(false)
        }
        registerReceiver()
    }

    /**
     * Sets the bottom margins of the bottom bar and the start button to the keyboard height. For
     * example, 800 px lifts both by 800 px. A new layout pass is then requested so the change
     * shows at once.
     */
    private fun onSoftKeyHeightChanged(height: Int) {
        val layoutParams = binding.bottomView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, 0, 0, height)
        val constraintLayoutParams = binding.startButtonParent.layoutParams as ConstraintLayout.LayoutParams
        constraintLayoutParams.setMargins(0, 0, 0, height)
        binding.bottomView.layoutParams = layoutParams
        binding.startButtonParent.layoutParams = constraintLayoutParams
        binding.root.requestLayout()

    }

    /**
     * A Bluetooth connection closes the speaker and disables its control, and a disconnection
     * restores the previous speaker state. A wired headset changes the control only while no
     * Bluetooth headset is connected: plugging it in disables the control.
     */
    private fun registerReceiver() {
        bluetoothReceiver = BluetoothReceiver(object : BluetoothReceiver.BluetoothListener {
            override fun deviceConnected(device: BluetoothDevice) {
                hasBlueTooth = true
                MeetingDeviceController.getInstance().closeSpeaker()
                updateAudioState(false)
            }

            override fun deviceDisconnected(device: BluetoothDevice) {
                hasBlueTooth = false
                MeetingDeviceController.getInstance().restoreSpeakerStatus()
                updateAudioState(true)
            }

            override fun deviceFound(device: BluetoothDevice) {
            }

            override fun deviceBonded(device: BluetoothDevice) {
            }

            override fun deviceBondNone(device: BluetoothDevice) {
            }

            override fun bluetoothStateOn() {
            }
        })
        val intentFilter = IntentFilter()
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND)
        intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
        intentFilter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED)
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND)
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothReceiver, intentFilter)

        headsetDetectReceiver =
            HeadsetDetectReceiver(object : HeadsetDetectReceiver.HeadsetStatusChangeListener {
                override fun statusChange(isHeadsetOn: Boolean) {
                    if (!hasBlueTooth) {
                        updateAudioState(!isHeadsetOn)
                    }
                }
            })
        val headsetIntentFilter = IntentFilter()
        headsetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG)
        registerReceiver(headsetDetectReceiver, headsetIntentFilter)

        registerReceiver(
            acceptCallReceiver,
            IntentFilter(SelvoNoConstants.INCOMING_ACCEPT_ACTION)
        )
    }

    /**
     * A type of 0 means no microphone and 1 means no camera. Any other value, as checkDevice
     * passes 2, means neither device was found.
     */
    private fun showNotFindDeviceDialog(type: Int) {
        val title: String
        val content: String
        if (type == 0) {
            title = ResourceUtils.getStringRes(R.string.meeting_dialog_on_mic_title)
            content = ResourceUtils.getStringRes(R.string.meeting_dialog_on_mic_content)
        } else if (type == 1) {
            title = ResourceUtils.getStringRes(R.string.meeting_dialog_on_camera_title)
            content = ResourceUtils.getStringRes(R.string.meeting_dialog_on_camera_content)
        } else {
            title = ResourceUtils.getStringRes(R.string.meeting_dialog_on_mic_and_camera_title)
            content = ResourceUtils.getStringRes(R.string.meeting_dialog_on_mic_and_camera_content)
        }
        TipsDialog(this).setTitle(title).setContent(content).show()
    }

    /**
     * The camera starts asynchronously. The preview view and the flip button are added on the UI
     * thread only after success. On failure nothing is shown, and the avatar stays visible.
     */
    private fun showPreviewVideo() {
        MeetingDeviceController.getInstance().startCamera(object : IRCRTCResultDataCallback<Boolean>() {
            override fun onSuccess(aBoolean: Boolean?) {
                runOnUiThread {
                    updateLocalCameraView()
                    binding.ivTurnCamera.visibility =
                        if (MeetingDeviceController.getInstance().isCameraOn) View.VISIBLE else View.GONE
                }
            }

            override fun onFailed(rtcErrorCode: RTCErrorCode) {
            }
        })
    }

    /**
     * Logs the start of the check and the permission state. Missing permissions are requested at
     * once without the delay. When everything is granted, checkDevice is posted after delay
     * milliseconds.
     */
    private fun startDevice(delay: Long) {
        meetingInfo.logMeeting(MeetingTrackingEvents.previewMeetingCheckStartEvent())
        val hasPermission = PermissionUtils.hasPermissions(
            this, *permissions
        )
        meetingInfo.logMeeting(MeetingTrackingEvents.previewCheckPermissionStateEvent(),
            "hasPermission" to "$hasPermission"
        )
        if (!hasPermission) {
            PermissionUtils.requestPermissions(
                this, permissions,
                (object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    override fun onAllGranted() {
                        checkDevice()
                    }
                })
            )
        } else {
            mainHandler.postDelayed({ checkDevice() }, delay)
        }
    }

    /**
     * Removes the camera observer, drops the preview, hides the keyboard, and cancels any
     * checkDevice still pending on mainHandler.
     */
    private fun stopDevice() {
        LiveDataBus.get().with("SWITCH_CAMERA", Boolean::class.java).removeObserver(switchCameraObserver!!)
        removeLocalView()
        hideOrShowSoftKeyboard(false)
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * An IllegalArgumentException whose message contains "Receiver not registered" is swallowed.
     * Any other IllegalArgumentException is rethrown.
     */
    private fun unRegisterReceiver() {
        try {
            unregisterReceiver(bluetoothReceiver)
            unregisterReceiver(headsetDetectReceiver)
            unregisterReceiver(acceptCallReceiver)
        } catch (e: IllegalArgumentException) {
            if (e.message!!.contains("Receiver not registered")) {
                // Ignore this exception. This is exactly what is desired
            } else {
                throw e
            }
        }
    }

    /**
     * Mirrors the preview for the front camera: true means mirrored and false means not. It is
     * cleared in onDestroy.
     */
    private var switchCameraObserver : Observer<Boolean>? =
        Observer<Boolean> { isFrontCamera->
            localView?.isMirror = isFrontCamera
        }

    /**
     * When disabled, the speaker control's label is hidden as well.
     */
    private fun updateAudioState(enabled: Boolean) {
        binding.ivAudio.isEnabled = enabled
        binding.audioText.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Mirrors the controller's camera state into the button and the binding flag that drives the
     * camera UI.
     */
    private fun updateCameraOn() {
        binding.ivCamera.isActivated = MeetingDeviceController.getInstance().isCameraOn
        binding.cameraOn = MeetingDeviceController.getInstance().isCameraOn
    }

    /**
     * Does nothing when the RTC engine has no default video stream. Otherwise it inserts a fresh
     * view at index 0, beneath the container's other children, rounds its corners by 4 px through
     * the outline, and sets it as the stream's track listener so the stream renders into it.
     */
    private fun updateLocalCameraView() {
        val localStream = RCRTCEngine.getInstance().defaultVideoStream
        if (localStream != null) {
            localView = localVideoView
            // 设置本地视频信息
            binding.videoContainer
                .addView(
                    localView, 0,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            localView?.clipToOutline = true
            localView?.outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    var rect = Rect()
                    localView?.getDrawingRect(rect)
                    outline!!.setRoundRect(rect, 4f)
                }
            }
            localStream.setTrackListener(localView)
        }
    }


    /**
     * Mirrors the controller's mic state into the button and the binding flag.
     */
    private fun updateMicOn() {
        binding.ivMicrophone.isActivated = MeetingDeviceController.getInstance().isMicOn
        binding.micOn = MeetingDeviceController.getInstance().isMicOn
    }

    /**
     * Mirrors the controller's speaker state into the button and the binding flag.
     */
    private fun updateSpeakerOn() {
        binding.ivAudio.isActivated = MeetingDeviceController.getInstance().isSpeakerOn
        binding.speakerOn = MeetingDeviceController.getInstance().isSpeakerOn
    }

    /**
     * Each access builds a new view, which is not drawn on top of other surfaces. It fills the
     * area by scaling and cropping to keep the aspect ratio.
     */
    private val localVideoView: RCRTCVideoView
        private get() {
            val localView = RCRTCVideoView(mContext)
            localView.setZOrderOnTop(false)
            localView.setZOrderMediaOverlay(false)
            localView.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL)
            return localView
        }

    companion object {
        /**
         * The log tag used in jumpMeeting.
         */
        val TAG = BeemStartMeetingActivity::class.java.simpleName;
    }
}
