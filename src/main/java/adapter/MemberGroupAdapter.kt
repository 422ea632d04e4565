package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import app.meeting.adapter.ExpandableItemCallback
import app.meeting.adapter.VideoItemCallback
import app.meeting.members.MemberItem
import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meetingkit.member.MeetingMemberModel
import meeting.group.MeetingGroupItem

/**
 * The meeting's member list: groups (waiting room, joined) with their members as children. Each
 * group and child view type is a view class registered by its type number; a view is made from
 * its (Context) constructor, finds its children, and is bound to the member model.
 */
class MemberGroupAdapter(
    private val context: Context,
    private val viewModel: MeetingMemberModel,
) : BaseExpandableListAdapter() {

    private val groupViews = HashMap<Int, Class<out View>>()
    private val childViews = HashMap<Int, Class<out View>>()
    private var groups: List<MeetingGroupItem<RCRTCVideoView>> = emptyList()

    fun registerGroupView(viewType: Int, viewClass: Class<out View>) {
        groupViews[viewType] = viewClass
    }

    fun registerChildView(viewType: Int, viewClass: Class<out View>) {
        childViews[viewType] = viewClass
    }

    /** Shows the new groups and keeps each group expanded or collapsed as its item says. */
    fun updateGroups(listView: ExpandableListView, newGroups: List<MeetingGroupItem<RCRTCVideoView>>) {
        groups = newGroups
        notifyDataSetChanged()
        newGroups.forEachIndexed { i, group ->
            if (group.isExpand) listView.expandGroup(i, false) else listView.collapseGroup(i)
        }
    }

    private fun newView(viewClass: Class<out View>?): View {
        val view = viewClass!!.getConstructor(Context::class.java).newInstance(context)
        when (view) {
            is ExpandableItemCallback -> { view.findViews(); view.bind(viewModel) }
            is VideoItemCallback -> { view.findViews(); view.bind(viewModel) }
        }
        return view
    }

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = groups[groupPosition].children.size

    override fun getGroup(groupPosition: Int): MeetingGroupItem<RCRTCVideoView> = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): MemberItem<RCRTCVideoView> =
        groups[groupPosition].children[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groups[groupPosition].key.hashCode().toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        getChild(groupPosition, childPosition).userId.hashCode().toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupTypeCount(): Int = maxOf(1, groupViews.size)

    override fun getGroupType(groupPosition: Int): Int = groups[groupPosition].viewType

    override fun getChildTypeCount(): Int = maxOf(1, childViews.size)

    override fun getChildType(groupPosition: Int, childPosition: Int): Int =
        getChild(groupPosition, childPosition).viewType

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val item = groups[groupPosition]
        val view = convertView ?: newView(groupViews[item.viewType])
        (view as? ExpandableItemCallback)?.onItemUpdated(groupPosition, item, isExpanded)
        return view
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val item = getChild(groupPosition, childPosition)
        item.isLastPosition = isLastChild
        val view = convertView ?: newView(childViews[item.viewType])
        (view as? VideoItemCallback)?.onItemUpdated(childPosition, item)
        return view
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true
}
