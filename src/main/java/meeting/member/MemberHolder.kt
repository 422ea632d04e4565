/*
 * Keeps one shared list of current meeting members, with hosts first. Adding or replacing members
 * re-sorts the whole list. Updating swaps a single entry in place without re-sorting, and clearing
 * just empties the list. Sorting is a stable descending comparison on isHost, so members keep
 * their relative order within the host and non-host groups.
 */
package meeting.member

import com.qualatec.baselib.common.log.Logger
import com.qualatec.ultralib.model.CalendarUserInfo
import java.util.ConcurrentModificationException

/**
 * 会议成员【保持】流程，维护当前会议成员列表
 */
object MemberHolder {

    /**
     * Exposed as a mutable list, so code that edits it directly skips the host-first sort.
     */
    val members: MutableList<CalendarUserInfo> = mutableListOf()

    val memberCount: Int
        get() = members.size

    /**
     * 新增成员
     */
    fun addMember(user: CalendarUserInfo) {
        // Each single add triggers a full re-sort of the list.
        members.add(user).also { sortMembers() }
    }

    /**
     * 清除成员
     */
    fun clearMembers() {
        members.clear()
    }

    /**
     * 按主持人顺序排序<br/>
     * 主持人永远在最前的位置
     */
    fun sortMembers() {
        try {
            // Lists with zero or one member need no sort. Any exception thrown while sorting is
            // logged and swallowed, so callers never see it.
            if (members.size > 1) members.sortWith(MemberHostComparator())
        } catch (e: ConcurrentModificationException) {
            Logger.get().d("MemberHolder", "invalidateMember: ${e.message}")
        } catch (e: Exception) {
            Logger.get().d("MemberHolder", "invalidateMember: ${e.message}")
        }
    }

    /**
     * 将此前成员信息统统清除，并将新成员加入
     */
    fun replaceMembers(list: List<CalendarUserInfo>) {
        // Runs clear, then addAll, then sort, in that order; an empty list leaves no members.
        members.clear().also { members.addAll(list) }
            .also { sortMembers() }
    }

    /**
     * 更新单个成员信息
     */
    fun updateMember(newUser: CalendarUserInfo) {
        // Matches on kitUserInfo.userId and replaces the first hit; an unknown user is ignored
        // rather than added.
        members.indexOfFirst {
            newUser.kitUserInfo.userId == it.kitUserInfo.userId
        }.takeIf {
            it != -1
        }?.let {
            members[it] = newUser
        }
    }

    private class MemberHostComparator : Comparator<CalendarUserInfo> {
        override fun compare(o1: CalendarUserInfo, o2: CalendarUserInfo): Int {
            // The arguments are reversed to sort in descending order, so members whose isHost is
            // true come before those whose isHost is false.
            return compareValues(o2.isHost, o1.isHost)
        }
    }

}
