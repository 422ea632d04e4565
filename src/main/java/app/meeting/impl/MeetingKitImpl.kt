/*
 * Sets up the meeting SDK for an application. initialize prepares the keyboard, hands the delegate
 * and context to MeetingManager2, initializes MeetingAppRule, then resets the configuration, in
 * that order.
 */
package app.meeting.impl

import android.app.Application
import com.qualatec.rtc.meeting.MeetingDelegate
import com.qualatec.rtc.meeting.MeetingManager2
import com.qualatec.rtc.meetingkit.app.MeetingAppRule
import com.qualatec.rtc.meetingkit.utils.ConfigResetUtil
import com.qualatec.rtc.meetingkit.utils.KeyboardInitializer

/**
 * Meeting SDK 初始化工具
 */
object MeetingKitImpl : MeetingKit {

    /**
     * 初始化
     * @param meetingDelegate 提供给 Meeting 的接口  MeetingDelegate 实现类
     */
    override fun initialize(
        context: Application,
        meetingDelegate: MeetingDelegate
    ) {
        KeyboardInitializer.init(context)
        MeetingManager2.init(meetingDelegate,context)
        MeetingAppRule.initialize(context)
        ConfigResetUtil.resetConfig()
    }
}
