package meeting.schedule

import com.qualatec.ultralib.model.EventInstance

/**
 * 创建会议事件视图更新监听器
 * 若无对应页面实现， 则不执行业务处理
 *
 */
interface ScheduleEventEditListener {
    /**
     * On event edited
     *
     */
    fun onEventEdited(event: EventInstance)

    /**
     * On meeting info edited
     *
     */
    fun onMeetingInfoEdited()
}
