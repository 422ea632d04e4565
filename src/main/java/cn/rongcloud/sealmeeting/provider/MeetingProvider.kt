/*
 * Exposes the meeting module through the IOldMeetingProvider interface, found by ARouter path, so
 * other modules can start, join, quit and query meetings. Most calls forward directly to
 * StartMeetingKit, MeetingController, VoipStateManager or LiveDataBus. Direct join is the involved
 * path. It stores a new MeetingInfo on the shared MeetingManager singleton and drives
 * StartMeetingPresenter through an inline StartMeetingView whose display hooks do nothing. When
 * jumpMeeting is called, it opens BeemMeetingActivity and then applies the caller's microphone,
 * camera and speaker choices.
 */
package cn.rongcloud.sealmeeting.provider

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.voip.VoipStateManager

import cn.rongcloud.sealmeeting.StartMeetingKit
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory
import cn.rongcloud.sealmeeting.base.log.MeetingLogManager
import cn.rongcloud.sealmeeting.bean.repo.StartMeetingIntentParam
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingDeviceController
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingManager
import cn.rongcloud.sealmeeting.ui.activity.start.MeetingInfo
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingPresenter
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingView
import cn.rongcloud.sealmeeting.ui.activity.start.StartMeetingViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.protocol.rtc.interf.IOldMeetingProvider
import com.qualatec.protocol.rtc.interf.MediaParams
import com.qualatec.common.business.rtc.listener.QuitMeetingListener
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.protocol.rtc.model.ShareBean
import com.qualatec.protocol.rtc.model.StartMeetingParam
import com.qualatec.protocol.userinfo.UserInfoProvider

import bus.LiveDataBus

import invite.ShareInviteBuilder

/**
 * Callers look this provider up by this path string through ARouter, so renaming it breaks that
 * lookup.
 */
@Route(path = "/meeting/meeting_provider")
class MeetingProvider : IOldMeetingProvider {

    override fun init(context: Context) {
        MeetingLogManager.init()
    }

    /**
     * Joins an existing meeting by code without showing any join screen. The caller learns the
     * outcome only through errorCallback or successCallback.
     */
    private fun realJoinOldMeeting(
        code: String,
        currentActivity: AppCompatActivity,
        mediaParams: MediaParams,
        errorCallback: (Int) -> Unit,
        successCallback: () -> Unit
    ) {
        // The current time in milliseconds becomes the record id, and the same value is passed as
        // the first MeetingInfo argument.
        MeetingManager.instance().recordId = System.currentTimeMillis()
        val meetingInfo = MeetingInfo(
            MeetingManager.instance().recordId,
            "",
            UserInfoProvider.getInstance().getUserInfoEntity().name,
            false,
            code
        )
        // Stored on the MeetingManager singleton before the presenter starts, replacing any
        // earlier meeting info.
        MeetingManager.instance().meetingInfo = meetingInfo
        val commonViewModelFactory = CommonViewModelFactory()
        // Scoped to currentActivity, so repeated joins from the same activity share one
        // StartMeetingViewModel instance.
        val startMeetingViewModel = ViewModelProvider(
            currentActivity,
            commonViewModelFactory
        ).get(StartMeetingViewModel::class.java)
        // Headless view for the presenter: only the code, view model, destroyed state, permission,
        // error and jump hooks carry behaviour, and the rest are empty.
        val startMeetingView = object : StartMeetingView {
            override val isDestroy: Boolean get() = currentActivity.isDestroyed

            override fun updateMeetingIdForFormat(meetingIdForUI: String, selection: Int) {

            }

            override fun getMeetingCode(): String {
                return code
            }

            override fun getStartMeetingViewModel(): StartMeetingViewModel {
                return startMeetingViewModel
            }

            override fun getSubjectName(): String {
                return ""
            }

            override fun resetStartViews() {

            }

            override fun resetStartViewsToIssure() {

            }

            override fun initJoinView() {

            }

            override fun initQuickStartView() {

            }

            override fun disableStart() {

            }

            override fun showToastOrDialog(msg: String, showDialog: Boolean) {

            }

            // Always reports permission as granted; requestPermission below does nothing.
            override fun hasPermission(): Boolean {
                return true
            }

            override fun requestPermission() {

            }

            override fun showJoinMeetingNeedPasswordDialog() {

            }

            // Both numeric error hooks and the locked-meeting hook forward an int code to
            // errorCallback, while the string-resource showError further down is a no-op.
            override fun errorForNewMeeting(errorCode: Int) {
                errorCallback(errorCode)
            }

            override fun showError(errorCode: ErrorCode) {
                errorCallback(errorCode.code)
            }

            override fun showUpgradeDialog() {

            }

            // A locked meeting is reported as the code of ErrorCode.ERR_MEETING_IS_LOCKED instead
            // of as a dialog.
            override fun showMeetingIsLockDialog() {
                errorCallback(ErrorCode.ERR_MEETING_IS_LOCKED.code)
            }

            override fun showPackagesExpiresDialog(isAdmin: Boolean) {

            }

            override fun hideError() {

            }

            override fun showError(errorStr: Int) {

            }

            override fun hideStartViews() {

            }

            override fun jumpMeeting(
                sessionID: String,
                startOrJoinMeetingRepo: StartOrJoinMeetingRepo?
            ) {
                // Stops this activity from observing further join results before it hands off to
                // the meeting screen.
                startMeetingViewModel.joinRTCRoomResultIssuer.removeObservers(currentActivity)
                val startMeetingIntentParam = StartMeetingIntentParam(
                    sessionID,
                    false,
                    "",
                    0L
                )
                // The extras go under plain string keys, so any reader of this intent must use the
                // same strings.
                val intent = Intent(currentActivity, BeemMeetingActivity::class.java)
                intent.putExtra(
                    "joinMeetingRepo",
                    startOrJoinMeetingRepo
                )
                intent.putExtra(
                    "startMeetingParams",
                    startMeetingIntentParam
                )
                currentActivity.startActivity(intent)
                // successCallback fires right after startActivity and before the device settings
                // below are applied.
                successCallback()
                //关闭或打开麦克风
                if (mediaParams.audioEnable) {
                    // Each MediaParams flag picks one of two MeetingDeviceController calls, so the
                    // microphone, camera, camera facing and speaker are each set explicitly,
                    // whichever way the flag points.
                    MeetingDeviceController.getInstance().unmuteMic()
                } else {
                    MeetingDeviceController.getInstance().muteMic()
                }

                //关闭或打开摄像头
                if (mediaParams.videoEnable) {
                    MeetingDeviceController.getInstance().startCamera()
                } else {
                    MeetingDeviceController.getInstance().stopCamera()
                }

                if (mediaParams.isCameraFront) {
                    MeetingDeviceController.getInstance().setCameraFront()
                } else {
                    MeetingDeviceController.getInstance().setCameraBack()
                }

                //打开或关闭扬声器
                if (mediaParams.isSpeakerOn) {
                    MeetingDeviceController.getInstance().enableSpeaker()
                } else {
                    MeetingDeviceController.getInstance().unableSpeaker()
                }
            }
        }
        // The presenter sees this flow only through the view object above, and its results come
        // back through those hooks. initData receives the stored meetingInfo before startMeeting
        // runs with the host activity.
        val startMeetingPresenter = StartMeetingPresenter(startMeetingView)
        startMeetingPresenter.initData(meetingInfo, null)
        startMeetingPresenter.startMeeting(currentActivity)
    }

    /**
     * 判断当前是否有会议进行
     */
    override fun hasMeeting(): Boolean {
        // True only while VoipStateManager reports the MEETING type; any other VoIP type counts as
        // no meeting.
        return VoipStateManager.getVoipType() == VoipStateManager.VoipType.MEETING
    }

    override fun copyMeetingShareInfo(shareBean: ShareBean) {
        ShareInviteBuilder.shareInvite(shareBean)
    }

    override fun meetingCallState(state: Int) {
        // Broadcasts the state as an Int on the "MEETING_CALL_STATE" channel. Subscribers must use
        // the same channel name and type to receive it.
        LiveDataBus.getInstance().channel("MEETING_CALL_STATE", Int::class.java)
            .post(state)
    }

    override fun startMeeting(activity: Activity, param: StartMeetingParam) {
        StartMeetingKit.startMeeting(activity, param)
    }

    override fun joinMeetingDirect(
        activity: AppCompatActivity,
        code: String,
        mediaParams: MediaParams,
        errorCallback: (Int) -> Unit,
        successCallback: () -> Unit,
        canceled: () -> Unit
    ) {
        realJoinOldMeeting(code, activity, mediaParams, errorCallback, successCallback)
    }

    override fun joinMeeting(activity: Activity, param: JoinMeetingParam) {
        StartMeetingKit.joinCalenderMeeting(
            activity,
            param.meetingNum,
            param.meetingTitle,
            param.isStart,
            param.fromPage
        )
    }

    override fun quitMeeting(listener: QuitMeetingListener) {
        // Quits through the MeetingController singleton, passing the listener on with true as the
        // second argument.
        MeetingController.getInstance().meetingQuit(listener, true)
    }
}
