/*
 * Drives the start/join-meeting screen. It holds the incoming MeetingInfo and intent extras, then
 * gates a start click through throttling, permission and network checks, plus an organisation
 * business-config check for quick start. It then validates the name and code, asks RTCProvider
 * whether a meeting may start, and hands off to StartMeetingViewModel. Results come back through
 * the two view-model issuers observed in initData: error codes become dialogs or errors, and
 * success becomes jumpMeeting. initData must run first because meetingInfo is lateinit. A separate
 * trio of EditText hooks shares meetingIDFormatInfo to reformat the meeting id and place the
 * cursor.
 */
package cn.rongcloud.sealmeeting.ui.activity.start

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils

import cn.rongcloud.sealmeeting.MeetingAppCompat
import cn.rongcloud.sealmeeting.R
import cn.rongcloud.sealmeeting.base.log.logMeeting
import cn.rongcloud.sealmeeting.base.log.logTaskFinishWithInfo
import cn.rongcloud.sealmeeting.base.log.logTaskStartWithInfo
import cn.rongcloud.sealmeeting.net.model.MeetingModel
import cn.rongcloud.sealmeeting.report.MeetingOrOldCallTimeoutWrapper
import cn.rongcloud.sealmeeting.report.params.ReportConst
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager
import cn.rongcloud.sealmeeting.ui.widget.toast.MeetingCustomToast
import cn.rongcloud.sealmeeting.util.SentryExceptionUtils
import cn.rongcloud.sealmeeting.util.ShenceMeetingMainUtils

import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.im.db.model.BusinessConfigResponse
import com.qualatec.im.db.model.type.OrgMemberRoleType
import com.qualatec.protocol.model.business.BusinessActionApiType
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.protocol.org.OrgMemberInfoProvider
import com.qualatec.protocol.rtc.RTCProvider

import format.MeetingNumberFormat
import app.meeting.MeetingErrorType
import dm.MeetingTrackingEvents
import app.util5.AppContext
import app.util5.ClickThrottle
import app.util5.NetworkUtils
import util.ToastUtils

import io.rong.imlib.RongIMClient

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Edit modes stored in MeetingIDFormatInfo.mode; onBeforeFormat picks one per text change, and
 * computeSelection and formatMeetingId branch on it.
 */
val MODE_SET: Int = 1
val MODE_DELETE: Int = 2
val MODE_INSERT: Int = 3
val MODE_PAST: Int = 4

class StartMeetingPresenter(val view: StartMeetingView) : IStartMeetingPresenter {
    /**
     * Set only by initData; any member that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var meetingInfo: MeetingInfo
    /**
     * Re-read from the view on each access rather than stored in the presenter.
     */
    private val startMeetingViewModel: StartMeetingViewModel
        get() = view.getStartMeetingViewModel()
    /**
     * Shared scratch state: onBeforeFormat writes it and computeSelection and formatMeetingId read
     * it, so for each text change the three must run in that order.
     */
    var meetingIDFormatInfo = MeetingIDFormatInfo()
    /**
     * Empty by default and when the intent lacks the extra; a quick start refuses to proceed while
     * it is empty.
     */
    var orgCode :String = ""//企业/群Code
    var channelId :String = ""
    /**
     * Starts as the intent extra, is overwritten by the member count from the business config
     * during a quick-start check, and is then passed to actuallyJoinMeeting.
     */
    var joinLimit:Long = 0L

    /**
     * Falls back to inviteNum when the title is null or empty, so the result is still null when
     * both are absent.
     */
    override val initSubject: CharSequence?
        /**
         * 初始化主题
         */
        get() = if (TextUtils.isEmpty(meetingInfo.meetingTitle)) meetingInfo.inviteNum else meetingInfo.meetingTitle

    /**
     * True only when both meetingTitle and inviteNum are null or empty; for example, title "" with
     * inviteNum "123" gives false.
     */
    override fun hasTitle(): Boolean {
        return TextUtils.isEmpty(meetingInfo.meetingTitle) && TextUtils.isEmpty(meetingInfo.inviteNum)
    }

    /**
     * Stores the inputs and chooses the layout by isQuickStart. It then subscribes to the view
     * model's error and join-result issuers with observeForever, which is bound to no lifecycle
     * owner.
     */
    override fun initData(meetingInfo: MeetingInfo, intent: Intent?) {
        this.meetingInfo = meetingInfo
        this.orgCode = intent?.getStringExtra("orgCode").orEmpty()
        this.channelId = intent?.getStringExtra("channelId").orEmpty()
        // getLongExtra gives 0 for a missing extra, and the elvis covers a null intent.
        this.joinLimit = intent?.getLongExtra("joinLimit",0L)?:0L
        if (meetingInfo.isQuickStart) {
            view.initQuickStartView()
        } else {
            view.initJoinView()
        }
        // Every error first resets the start views and reports the raw code, then picks a specific
        // dialog or message by code.
        startMeetingViewModel.getJoinMeetingErrorIssuer().observeForever { errorBean ->
            Logger.get().d(
                BeemStartMeetingActivity.TAG, "joinMeetingError: "
                        + errorBean.errorCode
                        + " "
                        + errorBean.errorMsg
            )
            view.resetStartViews()
            view.errorForNewMeeting(errorBean.errorCode)
            when (errorBean.errorCode) {
                ErrorCode.ERR_MEETING_PASSWORD_IS_EMPTY.code -> {
                    view.showJoinMeetingNeedPasswordDialog()
                }
                ErrorCode.ERR_MEETING_IS_LOCKED.code -> {
                    view.showMeetingIsLockDialog()
                }
                in 403000..403999 -> {
                    // Outside quick start, 403103 shows the local meeting-full string with
                    // isDialog true; every other code in the range, and every code during quick
                    // start, shows errorBean.errorMsg with isDialog false.
                    if (!isQuickStart() && errorBean.errorCode == 403103) {
                        view.showToastOrDialog(
                            MeetingAppCompat.getMeetingAppContext().getResources()
                                .getString(R.string.meeting_is_full_tip), true
                        )
                    } else {
                        view.showToastOrDialog(errorBean.errorMsg, false)
                    }
                }
                ErrorCode.ERR_MEETING_IS_NOT_EXISTED.code -> {
                    view.showError(R.string.baselib_meeting_is_not_existed)
                }
                ErrorCode.ERR_MEETING_IS_END.code -> {
                    view.showError(R.string.baselib_meeting_is_end)
                }
                // Raw code 17100 asks for the upgrade dialog; any unmatched code falls to else,
                // which converts the int with ErrorCode.fromCode.
                17100->{
                    view.showUpgradeDialog()
                }
                else -> view.showError(ErrorCode.fromCode(errorBean.errorCode))
            }
        }
        // The success pair's first value becomes jumpMeeting's content string and its second the
        // StartOrJoinMeetingRepo.
        startMeetingViewModel.getJoinRTCRoomResultIssuer().observeForever {
            view.jumpMeeting(it.first, it.second)
        }
    }

    override fun isQuickStart(): Boolean {
        return meetingInfo.isQuickStart
    }

    /**
     * ----------- IStartMeetingPresenter 接口实现 -----------
     */
    override fun startMeeting(activity: Activity) {
        // A click the throttle flags as within 500 ms of the last returns here with nothing
        // logged.
        if (ClickThrottle.isFastClickWithin(500L)) return
        // Clears the singleton's meeting id from any earlier meeting before the new attempt.
        MeetingManager.instance().meetId = null
        // Correlates this attempt's permission and network tracking calls; startOrJoinMeeting
        // later generates its own separate id.
        val flowId = UUID.randomUUID().toString()
        ShenceMeetingMainUtils.startMeetsPreviewJoinButtonClick(meetingInfo.isQuickStart)
        ShenceMeetingMainUtils.startMeetsPermissionCheck(flowId)
        meetingInfo.logMeeting(MeetingTrackingEvents.meetingStartEvent())
        val hasPermission = view.hasPermission()
        meetingInfo.logMeeting(
            MeetingTrackingEvents.preMeetingCheckPermissionEvent(),
            "hasPermission" to hasPermission.toString(),
        )
        // Missing permission triggers the request and ends the attempt, so the user must click
        // again after granting.
        if (!hasPermission) {
            view.requestPermission()
            ShenceMeetingMainUtils.meetMainResReasonMeetIdNull(
                "startMeetsPermissionStatusReslut",
                MeetingErrorType.CAMERA_MIC_PERMISSION,
                flowId
            )
            return
        }
        var hasNetwork = true
        // A network check is possible only when the view is itself a Context; otherwise hasNetwork
        // stays true and the attempt continues.
        if (view is Context) {
            val networkType = NetworkUtils.getNetworkInfo(view as Context)
            // Any network type other than "none" counts as online.
            hasNetwork = "none" != networkType
        }
        meetingInfo.logMeeting(
            MeetingTrackingEvents.preMeetingCheckNetworkEvent(),
            "hasNetwork" to hasNetwork.toString(),
        )
        if (!hasNetwork) {
            view.showError(ErrorCode.API_ERR_OTHER)
            ShenceMeetingMainUtils.meetMainResReasonMeetIdNull(
                "startMeetsPermissionStatusReslut",
                MeetingErrorType.NET_ERR,
                flowId
            )
            return
        }
        // A quick start must pass the organisation check first; a join goes straight to
        // realStartMeeting.
        if (isQuickStart())
            checkIsCanQuickMeeting(activity,flowId)
        else
            realStartMeeting(activity,flowId)
    }



    /**
     * Decides from the organisation's business config whether a quick meeting may start. A
     * non-zero status starts it, status 0 shows the packages-expired dialog instead, and a missing
     * orgCode or a null config shows the failure toast.
     */
    private fun checkIsCanQuickMeeting(activity: Activity, flowId: String) {
        if(TextUtils.isEmpty(orgCode)){
            MeetingCustomToast.showCustomerToastShot(
                AppContext.getInstance().application.resources.getString(
                    R.string.quick_meeting_org_fail_toast
                )
            )
            return
        }
        OrgInfoProvider.getInstance().getBusinessConfig(orgCode) {
            if(null != it){
                // The member limit comes from the views entry keyed by the meeting-members action
                // type; a missing entry or count gives 0.
                var viewsDto: BusinessConfigResponse.ViewsDTO? = it.views[BusinessActionApiType.BUSINESS_ACTION_TYPE_MEETING_MEMBERS.value]
                joinLimit = viewsDto?.count ?: 0L
                // Status 0 stops the start; the current user's org role is fetched only to tell
                // the dialog whether they are owner or admin.
                if(it.status == 0){
                    OrgMemberInfoProvider.getInstance().getOrgMemberInfo(orgCode, RongIMClient.getInstance().getCurrentUserId()) {
                        // Posts to the main dispatcher so the view is touched on the main thread
                        // whatever thread the callback uses.
                        GlobalScope.launch(Dispatchers.Main){
                            // A null member info makes both comparisons false, so the dialog
                            // receives false.
                            val isOwnerOrAdmin = OrgMemberRoleType.TYPE_ADMIN.value == it?.role
                                    || OrgMemberRoleType.TYPE_OWNER.value == it?.role
                            view.showPackagesExpiresDialog(isOwnerOrAdmin)
                        }
                    }
                }else{
                    // Same main-thread hop before starting, since realStartMeeting calls into the
                    // view.
                    GlobalScope.launch(Dispatchers.Main){
                        realStartMeeting(activity, flowId)
                    }
                }
            }else{
                MeetingCustomToast.showCustomerToastShot(
                    AppContext.getInstance().application.resources.getString(
                        R.string.quick_meeting_org_fail_toast
                    )
                )
            }
        }
    }

    /**
     * Marks the pre-check as succeeded, then calls startOrJoinMeeting with an empty password; the
     * two branches differ only in the flag.
     */
    internal fun realStartMeeting(activity: Activity,flowId: String) {
        ShenceMeetingMainUtils.meetMainResSuccMeetIdNull("startMeetsPermissionStatusReslut",flowId)
        if (meetingInfo.isQuickStart) {
            startOrJoinMeeting(
                activity,
                subjectName, meetingInfo.userName, meetingCode, "",
                MeetingModel.QUICK_START_MEETING
            )
        } else {
            startOrJoinMeeting(
                activity,
                subjectName, meetingInfo.userName, meetingCode, "",
                MeetingModel.JOIN_MEETING
            )
        }
    }

    private val meetingCode: String
        /**
         * 获取会议号,如果是快速会议则传空
         */
        get() {
            // Quick start always sends "", and the later validation skips the code check for it. A
            // join prefers inviteNum and reads the input field only when inviteNum is null or
            // empty; for example, inviteNum "123456789" wins over whatever the field shows.
            return if (meetingInfo.isQuickStart) "" else if (meetingInfo.inviteNum
                    .isNullOrEmpty()
            ) view.getMeetingCode() else meetingInfo.inviteNum!!
        }

    private val subjectName: String?
        get() {
            // Quick start takes the subject typed in the view; a join uses the title passed in,
            // which may be null.
            return if (meetingInfo.isQuickStart) view.getSubjectName() else meetingInfo.meetingTitle
        }

    /**
     * 决定当前输入框该如何更新
     */
    override fun shouldUpdateMeetingIdUI(): Boolean = !meetingInfo.isQuickStart

    /**
     * Rejects an empty password with the length hint; otherwise joins with JOIN_MEETING, using the
     * code currently in the input field rather than inviteNum.
     */
    override fun clickSubmitPassword(activity: Activity, content: String) {
        if (TextUtils.isEmpty(content)) {
            view.showError(R.string.meeting_preview_password_length_hint)
            return
        }
        startOrJoinMeeting(
            activity,
            subjectName, meetingInfo.userName, view.getMeetingCode(), content,
            MeetingModel.JOIN_MEETING
        )
    }

    /**
     * 开始/加入会议
     */
    fun startOrJoinMeeting(
        activity: Activity,
        subject: String?,
        userName: String?,
        meetingCode: String?,
        password: String?,
        flag: Int
    ) {
        // New id for the kick-off check's tracking, independent of the one made in startMeeting.
        val flowId = UUID.randomUUID().toString()
        ShenceMeetingMainUtils.startMeetsBeforeKickOffCheck(flowId)
        val startTask = logTaskStartWithInfo(MeetingTrackingEvents.preMeetingBeforeKickoffCheckEvent(),
            "isQuickStart" to meetingInfo.isQuickStart.toString() + "",
            "password" to (if (password.isNullOrEmpty()) password.toString() else "******")
        )
        // The start time is set before validation, so it is recorded even when the checks below
        // abort.
        MeetingManager.instance().meetingStartTime = System.currentTimeMillis()
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(R.string.meeting_preview_meeting_name_null)
            ShenceMeetingMainUtils.meetMainResReason(
                "startMeetsBeforeKickOffCheckResult",
                MeetingErrorType.USER_NULL,
                flowId
            )
            // The first argument is true on every exit that stops the attempt and false only when
            // the RTC check allows the start.
            logTaskFinishWithInfo(true, startTask,
                "reason" to "userName is null",
            )
            return
        }
        // A quick start may carry an empty code; only a join requires one.
        if (flag == MeetingModel.JOIN_MEETING && TextUtils.isEmpty(meetingCode)) {
            ToastUtils.showToast(R.string.meeting_preview_join_meeting_code_null)
            ShenceMeetingMainUtils.meetMainResReason(
                "startMeetsBeforeKickOffCheckResult",
                MeetingErrorType.JOIN_MEETING_CODE_NULL,
                flowId
            )
            logTaskFinishWithInfo(
                true,
                startTask,
                "flag" to flag.toString() + "",
                "reason" to "meetingCode is null"
            )
            return
        }
        // Disabled before the asynchronous check. Later the error observer in initData calls
        // resetStartViews, and a refused check calls hideStartViews.
        view.disableStart()
        MeetingDeviceController.getInstance().init(AppContext.getInstance().application)

        // 直呼转会议 做上报埋点
        RTCProvider.checkStateForMeetingOrOldCall(
            activity,
            MeetingOrOldCallTimeoutWrapper { canStartMeeting ->
                if (activity.isFinishing) {
                    // If the activity is finishing when the check answers, nothing is joined and
                    // the start views are left as they are.
                    ShenceMeetingMainUtils.meetMainResReason(
                        "startMeetsBeforeKickOffCheckResult",
                        MeetingErrorType.ACT_FINISH,
                        flowId
                    )
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11001, null)
                    logTaskFinishWithInfo(
                        true, startTask, "reason" to "view is finish",
                    )
                    return@MeetingOrOldCallTimeoutWrapper
                }
                // Only this branch reaches the view model; its outcome arrives through the issuers
                // observed in initData.
                if (canStartMeeting) {
                    ShenceMeetingMainUtils.meetMainResSucc("startMeetsBeforeKickOffCheckResult", flowId)
                    logTaskFinishWithInfo(
                        false,
                        startTask,
                        "canStartMeeting" to canStartMeeting.toString(),
                    )

                    meetingInfo.logMeeting(MeetingTrackingEvents.preMeetingCheckEndEvent())

                    startMeetingViewModel.actuallyJoinMeeting(
                        orgCode,joinLimit,subject, userName, meetingCode, password, flag
                    )
                } else {
                    // A refusal, logged as an existing meeting or old call, hides the start views
                    // and reports the failure.
                    view.hideStartViews()
                    ShenceMeetingMainUtils.meetMainResReason(
                        "startMeetsBeforeKickOffCheckResult",
                        MeetingErrorType.MEETING_CHECK_FAIL,
                        flowId
                    )
                    SentryExceptionUtils.report(SentryExceptionUtils.ExceptionEnum.EXCEPTION_CODE_11002, null)
                    logTaskFinishWithInfo(true, startTask,
                        "reason" to "has meeting or oldCall",
                    )

                }
            }.timeout(ReportConst.DEFAULT_TASK_TIMEOUT).init()
        )
    }

    /**
     * ----------- EditText 监听相关逻辑 -----------
     */

    /**
     * 在文本被更改之前被调用,记录一下最更改之前的信息
     *
     * @param s      旧的文本
     * @param count  当前光标的位置
     * @param start  变化开始的位置
     * @param after  新增的文本数量
     */
    fun onBeforeFormat(s: CharSequence, count: Int, start: Int, after: Int) {
        // Each of the three formatting hooks does nothing for quick start, leaving
        // meetingIDFormatInfo untouched.
        if (meetingInfo.isQuickStart) return
        meetingIDFormatInfo.beforeText = s.toString()
        var beforeMode = 0
        // Modes are tested in priority order. The change spans the whole non-empty text from 0
        // (SET), nothing is added (DELETE), more than one char is added (PAST), otherwise exactly
        // one (INSERT). For example, s "123 456" with count 7 and start 0 gives SET; count 1,
        // start 3, after 0 gives DELETE.
        if (s.length == count && start == 0 && count != 0) {
            beforeMode = MODE_SET
        } else if (after == 0) {
            beforeMode = MODE_DELETE
        } else if (after > 1) {
            beforeMode = MODE_PAST
        } else {
            beforeMode = MODE_INSERT
        }
        meetingIDFormatInfo.mode = beforeMode
        view.hideError()
        // Saves start + count as the reference position; for example, start 3 and count 1 give 4.
        meetingIDFormatInfo.beforeStart = start + count
    }

    /**
     * 在文本被更改之后被调用，当文本格式实际被修改的时候触发
     *
     * @param s 新文本
     */
    fun computeSelection(s: CharSequence) {
        if (meetingInfo.isQuickStart) return
        // Only DELETE and INSERT recompute the cursor; after SET or PAST, curIndex keeps its
        // previous value.
        if (meetingIDFormatInfo.mode == MODE_DELETE) {
            // computeCursor receives the saved position, whether the change was a deletion, the
            // old text and only the digits of the new text.
            meetingIDFormatInfo.curIndex = MeetingNumberFormat.computeCursor(
                meetingIDFormatInfo.beforeStart, true, meetingIDFormatInfo.beforeText,
                MeetingNumberFormat.digitsOf(s)
            )
        } else if (meetingIDFormatInfo.mode == MODE_INSERT) {
            meetingIDFormatInfo.curIndex = MeetingNumberFormat.computeCursor(
                meetingIDFormatInfo.beforeStart, false, meetingIDFormatInfo.beforeText,
                MeetingNumberFormat.digitsOf(s)
            )
        }
    }

    /**
     * 更新输入框
     *
     * @param s
     */
    fun formatMeetingId(s: Editable) {
        if (meetingInfo.isQuickStart) return
        // No update is pushed when isFormattable is false; otherwise the view receives digits
        // only, plus a cursor index.
        if (MeetingNumberFormat.isFormattable(s)) {
            val realText = MeetingNumberFormat.digitsOf(s)
            //这里输入 "322 432" 复制粘贴或者其他方式触发去的逻辑 执行该逻辑
            //判断是否有空格存在
            if (s.contains(" ") && meetingIDFormatInfo.mode != MODE_PAST) {
                view.updateMeetingIdForFormat(realText, meetingIDFormatInfo.curIndex)
            } else {
                // Pasted text, or text without spaces, puts the cursor after the last digit; for
                // example, digits "322432" give index 6.
                val length = realText.length
                view.updateMeetingIdForFormat(realText, length)
            }
        }
    }
}
