/*
 * A keyed, named group of member items whose mutable expanded flag starts true.
 */
package meeting.group

import app.meeting.members.MemberItem

data class MeetingGroupItem<V : Any>(
    val key: String,
    val name: String,
    val viewType: Int = 0,
    val children: List<MemberItem<V>> = emptyList(),
    var isExpand: Boolean = true,
) {
    companion object
}
