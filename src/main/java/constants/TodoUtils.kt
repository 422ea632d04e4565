/*
 * Helpers for to-do screens: pick the action label from the current user's creator/assignee role
 * and the done flags, format epoch-millisecond times as locale-dependent strings whose detail
 * depends on whether the time falls in the current year or day, and map staff records to request
 * bodies. Year and day comparisons use Calendar's default time zone.
 */
package constants

import android.widget.TextView
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultralib.net.model.todotask.body.TodoStaffBody
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun getActionStringRes(data: TodoDataDetail?): Int {
    val role = getCurrentUserRole(data)
    return when (role) {
        0 -> if (data?.todoDoneStatus == 1) R.string.todo_reopen else R.string.todo_complete
        1 -> if (data?.todoDoneStatus == 1) R.string.todo_undo else if (data?.myDoneStatus == 1) R.string.todo_undo else R.string.todo_complete
        2 -> if (data?.todoDoneStatus == 1) R.string.todo_reopen else R.string.todo_complete
        else -> -1
    }
}

/**
 * Returns 2 if the current user is both creator and assignee, 1 if only an assignee,
 * 0 if only the creator and -1 otherwise.
 */
fun getCurrentUserRole(data: TodoDataDetail?): Int {
    val isCreator = data?.creator?.uid == UserInfoProvider.getInstance().getCurrentUserId()
    // Each assignee uid is compared with the current user id; a null data or assignee list yields
    // false.
    val isAssignee = data?.assignees?.any { it.uid == UserInfoProvider.getInstance().getCurrentUserId() } == true
    return when {
        isCreator && isAssignee -> 2
        !isCreator -> if (isAssignee) 1 else -1
        else -> 0
    }
}

fun formatDateTime(time: Long): String {
    val date = Date(time)
    val calendar = Calendar.getInstance()
    calendar.time = date
    val currentCalendar = Calendar.getInstance()
    currentCalendar.time = Date(System.currentTimeMillis())
    // Only the year is compared, so any date in the current year, past or future, drops the year
    // from the pattern.
    return if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
        SimpleDateFormat("E, MMM dd, HH:mm", Locale.getDefault()).format(date)
    } else {
        SimpleDateFormat("E, MMM dd, yyyy, HH:mm", Locale.getDefault()).format(date)
    }
}

fun TextView.setDateText(time: Long) {
    val date = Date(time)
    val calendar = Calendar.getInstance()
    calendar.time = date
    val currentCalendar = Calendar.getInstance()
    currentCalendar.time = Date(System.currentTimeMillis())
    text = if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
        // Equal day-of-year in the same year counts as today and shows time only; e.g. yesterday
        // at 09:05 uses the month-day-time pattern, while other years show no time.
        if (currentCalendar.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR) == 0) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault()).format(date)
        }
    } else {
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(date)
    }
}

fun TextView.setShortDate(time: Long) {
    val date = Date(time)
    this.text = SimpleDateFormat("E, MMM dd", Locale.getDefault()).format(date)
}

fun TextView.setDateTimeText(time: Long) {
    val date = Date(time)
    val calendar = Calendar.getInstance()
    calendar.time = date
    val currentCalendar = Calendar.getInstance()
    currentCalendar.time = Date(System.currentTimeMillis())
    text = if (calendar.get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR)) {
        SimpleDateFormat("E, MMM dd, HH:mm", Locale.getDefault()).format(date)
    } else {
        SimpleDateFormat("E, MMM dd, yyyy, HH:mm", Locale.getDefault()).format(date)
    }
}

fun TextView.setTimeText(time: Long) {
    val date = Date(time)
    this.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
}

/**
 * Copies uid, oid and deptId of each entry in order; an empty input yields an empty list.
 */
fun toStaffBodies(staffList: List<TodoDataStaff>): List<TodoStaffBody> {
    val result = mutableListOf<TodoStaffBody>()
    for (staff in staffList) {
        result.add(TodoStaffBody(staff.uid, staff.oid, staff.deptId))
    }
    return result
}
