package app.contact.select

import com.qualatec.ultralib.model.CalendarUserInfo
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff

/**
 * 通讯录选人策略工厂
 * 
 * 用于创建不同场景的选人策略
 */
object ContactSelectStrategyFactory {
    
    /**
     * 创建排除当前用户的选人策略
     */
    fun createExcludeCurrentUserStrategy(): SelectStrategy {
        // A new instance is made on each call, so the current user id is read at that moment.
        return ExcludeCurrentUserStrategy()
    }
    
    /**
     * 创建日历选人策略
     * 
     * @param currentStaffList 已选人员列表
     * @param totalMembers 总人数
     * @return SelectStrategy 策略对象
     */
    fun createCalendarStrategy(
        currentStaffList: List<CalendarUserInfo>,
        totalMembers: Long
    ): SelectStrategy {
        // The list is stored without copying. Later changes to a mutable list change which users
        // are blocked.
        return CalendarStaffSelectStrategy(currentStaffList, totalMembers)
    }
    
    /**
     * 创建待办接收人选择策略
     * 用于待办任务的接收人选择
     * 
     * @param isMaxCountCumulate 是否累积已选人数
     * @param currentStaffList 当前已选人员列表
     * @param maxSelectCount 最大选择数量
     * @param isSingleChoice 是否单选
     * @return SelectStrategy 策略对象
     */
    fun createTodoStrategy(
        isMaxCountCumulate: Boolean,
        currentStaffList: List<TodoDataStaff>,
        maxSelectCount: Int,
        isSingleChoice: Boolean
    ): SelectStrategy {
        // Order must match the constructor. Both booleans compile if they are swapped, so a swap
        // goes unnoticed.
        return TodoStaffSelectStrategy(
            isMaxCountCumulate,
            currentStaffList,
            maxSelectCount,
            isSingleChoice
        )
    }
}
