/*
 * Forwards schedule and meeting-info edit notifications to at most one registered listener,
 * logging each one. With no listener registered, a notification is only logged.
 */
package meeting.schedule

import com.qualatec.baselib.common.log.Logger
import com.qualatec.ultralib.model.EventInstance

/**
 * 会议日程编辑通知
 *
 */
object ScheduleEditNotifier {

    private var listener: ScheduleEventEditListener? = null

    /**
     * 注册监听器，传入 null 时保留原监听器
     */
    fun setListener(scheduleEventEditListener: ScheduleEventEditListener?) {
        // A null argument is ignored, so an existing listener is never cleared here. clearListener
        // removes it.
        if (scheduleEventEditListener == null) return
        listener = scheduleEventEditListener
    }


    /**
     *  移除监听器
     */
    fun clearListener() {
        listener = null
    }

    /**
     * 是否有监听者
     */
    fun hasListener(): Boolean {
        return listener != null
    }

    /**
     * 会议事件被编辑
     */
    fun notifyEventEdited(event: EventInstance) {
        Logger.get().d("ScheduleRuleContract", "onEventEdited: event = $event")
        listener?.onEventEdited(event)
    }

    /**
     * 会议信息被编辑
     */
    fun notifyMeetingInfoEdited() {
        Logger.get().d("ScheduleRuleContract", "onMeetingInfoEdited")
        listener?.onMeetingInfoEdited()
    }
}
