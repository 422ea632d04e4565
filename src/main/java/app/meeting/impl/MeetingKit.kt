package app.meeting.impl

import android.app.Application
import com.qualatec.rtc.meeting.MeetingDelegate

/**
 * Meeting SDK 初始化工具
 */
interface MeetingKit {

    companion object MeetingKitFactory {

        /**
         * Every call returns the same MeetingKitImpl object, so all callers share one initialized
         * kit.
         */
        fun getKit(): MeetingKit {
            return MeetingKitImpl
        }

    }

    /**
     * 初始化
     * @param meetingDelegate 提供给 Meeting 的接口
     */
    fun initialize(context: Application, meetingDelegate: MeetingDelegate)

}
