/*
 * Serves meeting features through ARouter at /meeting2/meeting_provider. init sets up the meeting
 * kit with an InternalMeetingDelegate on the application context. Starting and joining open
 * StartMeetingViewActivity with their parameters, but while a VoIP call is active a toast is shown
 * instead. Meeting state, quitting and the model path go through a lazily built MeetingAppModel,
 * and call state goes through MeetingAppRule.
 */
package app.meeting.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import app.util5.AppContext
import util.ToastUtils
import app.hook.SafeInvoker
import app.voip.VoipStateManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.rtc.interf.IMeeting2Provider
import com.qualatec.common.business.rtc.listener.QuitMeetingListener
import com.qualatec.protocol.rtc.model.JoinMeetingParam
import com.qualatec.protocol.rtc.model.ShareBean
import com.qualatec.protocol.rtc.model.StartMeetingParam
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.app.MeetingAppModel
import com.qualatec.rtc.meetingkit.app.MeetingAppRule
import com.qualatec.rtc.meetingkit.start.StartMeetingViewActivity
import invite.ShareInviteBuilder

/**
 * 会议接口实现类
 */
@Route(path = "/meeting2/meeting_provider")
class MeetingProvider : IMeeting2Provider {

    private val tag = "Meeting2Provider"

    /**
     * 获取AppModel
     */
    val appModel: MeetingAppModel by lazy {
        // Built on first use from the application held by AppContext, and then shared by every
        // call through this provider.
        MeetingAppModel(AppContext.getInstance().application)
    }

    /**
     * 复制邀请信息
     */
    override fun copyMeetingShareInfo(shareBean: ShareBean) {
        ShareInviteBuilder.shareInvite(shareBean)
    }

    /**
     * 是否有会议
     */
    override fun hasMeeting(): Boolean {
        return appModel.hasMeeting()
    }

    override fun init(context: Context) {
        LogHelper.writeInfo(tag, "init")
        // ARouter creates the provider once, when RTCProvider is injected at start: the kit is set up here.
        val application = context.applicationContext as Application
        MeetingKit.getKit().initialize(application, InternalMeetingDelegate(application))
    }

    /**
     * 初始化模型地址
     */
    override fun initModelPath(path: String) {
        LogHelper.writeInfo(tag, "setModelPath")
        appModel.initModelPath(path)
    }

    /**
     * 加入会议
     */
    override fun joinMeeting(activity: Activity, param: JoinMeetingParam?) {

        if (VoipStateManager.isVoipActive()) {
            ToastUtils.show(activity.getString(R.string.tips_has_call_self_devices))
        } else {
            val intent = Intent(activity, StartMeetingViewActivity::class.java)
            // The parameter goes under the join_meeting_param key, while startMeeting uses
            // start_meeting_param. A null param is put as is.
            intent.putExtra("join_meeting_param", param)
            SafeInvoker.safeStartActivity(activity, intent)
        }
    }


    /**
     * 音视频通话
     */
    override fun meetingCallState(state: Int) {
        LogHelper.logInfo(tag, "meetingCallState" to state)
        // The integer state is passed on unchanged.
        MeetingAppRule.updateCallState2(state)
    }


    /**
     *  离开当前会议
     */
    override fun quitMeeting(listener: QuitMeetingListener?) {
        // The listener hears of success as soon as quitMeetingOnCall returns, and there is no
        // failure path.
        appModel.quitMeetingOnCall()
        listener?.quitMeetingSuccess()
    }


    /**
     * 启动会议
     */
    override fun startMeeting(activity: Activity, param: StartMeetingParam) {
        if (VoipStateManager.isVoipActive()) {
            ToastUtils.show(activity.getString(R.string.tips_has_call_self_devices))
        } else {
            val intent = Intent(activity, StartMeetingViewActivity::class.java)
            intent.putExtra("start_meeting_param", param)
            SafeInvoker.safeStartActivity(activity, intent)
        }

    }


}
