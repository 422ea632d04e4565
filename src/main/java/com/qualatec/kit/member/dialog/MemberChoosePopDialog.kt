/*
 * Shows a sheet of group members to mention, headed by an entry with user and group id "-1" that
 * stands for everyone. Rows come from updateData, which shows the matched members, or the everyone
 * entry plus the cached members when there is no match and no keyword. They can also come from
 * initData, which observes the member live data and fills the list when it arrives. While loading,
 * a spinner replaces the list, and each change recomputes the panel height that animatePanel opens
 * or closes to. Picking a row sends the mention to the view model, notifies the listener and
 * dismisses.
 */
package com.qualatec.kit.member.dialog

import android.animation.ValueAnimator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.group.viewmodel.GroupSettingViewModel
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.kit.member.adapter.MemberChooseListAdapter
import app.util5.DensityUtils

class MemberChoosePopDialog : BaseSheetDialog() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBarLayout: View
    private var rootLayout: View? = null
    private lateinit var contentLayout: View
    private lateinit var topLine: View
    private val adapter = MemberChooseListAdapter()
    /**
     * Each picked member is appended and the list is never cleared, so each pick passes every
     * member picked so far.
     */
    private var selectedMembers: MutableList<ContactGroupMemberInfo> = mutableListOf()
    private val allMemberItem = ContactGroupMemberInfo().apply { userId = "-1"; groupId = "-1" }
    // The adapter's own list, so refreshMemberList's rows are what the adapter shows.
    private val memberList: MutableList<ContactGroupMemberInfo> = adapter.dataList
    /**
     * Height the open animation grows to. Only updateListHeight sets it.
     */
    private var expandedHeight: Int = 0
    private var viewModel: GroupSettingViewModel? = null
    private var itemHeight: Int = DensityUtils.dp2px(48f)
    /**
     * Set by updateData and reset by bindViews. While it is true, initData does nothing, so rows
     * already supplied are not replaced.
     */
    private var dataLoaded: Boolean = false

    private var dismissListener: DismissListener? = null
    private var keyword: String = ""

    private var loading = false

    /**
     * Sizes the panel to the rows, capped at three and a half rows. While loading it uses the full
     * cap so the spinner has room. With a 144 px row, two rows give 288 px and six rows are capped
     * at 504 px.
     */
    private fun updateListHeight() {
        val maxHeight = 3.5f
        val calculatedHeight = if (loading) {
            (itemHeight * maxHeight).toInt()
        } else {
            minOf((itemHeight * maxHeight).toInt(), adapter.dataList.size * itemHeight)
        }
        rootLayout?.layoutParams?.height = calculatedHeight
        rootLayout?.requestLayout()
        expandedHeight = calculatedHeight
        adapter.setPageStyle(com.qualatec.kit.member.adapter.PageStyle.DefaultStyle)
    }

    override fun bindViews(rootView: View) {
        val transparentColor = android.graphics.Color.TRANSPARENT
        rootLayout = rootView.findViewById(R.id.root_layout)
        rootLayout!!.setBackgroundColor(transparentColor)
        // The list, spinner and line sit directly in the root layout, which is the content.
        contentLayout = rootView

        recyclerView = rootView.findViewById(R.id.recycler_view)
        progressBarLayout = rootView.findViewById(R.id.progress_bar_layout)
        topLine = rootView.findViewById(R.id.view_line)
        recyclerView.layoutManager = LinearLayoutManagerWrapper(recyclerView.context)
        recyclerView.adapter = adapter
        topLine.visibility = View.GONE
        recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))

        adapter.setOnItemClickListener(::setMention)

        dataLoaded = false
    }

    /**
     * keyword is stored for setMention. A null list with a non-empty keyword leaves the rows as
     * they were. An empty list with a non-empty keyword is passed on and clears them.
     */
    override fun updateData(newData: List<ContactGroupMemberInfo>?, key: String) {
        this.keyword = key
        dataLoaded = true

        if (newData.isNullOrEmpty() && keyword.isEmpty()) {
            val defaultData = mutableListOf<ContactGroupMemberInfo>().apply {
                add(allMemberItem)
                addAll(MentionManager.getGroupMembers(MentionManager.getCurrentTargetId()))
            }
            adapter.updateData(defaultData, keyword)
        } else {
            newData?.let {
                adapter.updateData(it, keyword)
            }
        }

        updateListHeight()
    }

    override fun setListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    fun getListener(): DismissListener? {
        return dismissListener
    }

    override fun initData() {
        if (dataLoaded) return
        viewModel = ViewModelProvider(this)[
            "MemberChooseDialog",
            GroupSettingViewModel::class.java
        ]

        val liveData =
            MentionManager.getGroupMembersLiveData(MentionManager.getCurrentTargetId())

        // A null result is ignored. An empty one means there are no members to offer, so the sheet
        // closes and tells the listener.
        liveData.observe(this) { result ->
            if (result != null) {
                if (result.isNotEmpty()) {
                    MentionManager.setGroupMembers(
                        MentionManager.getCurrentTargetId(),
                        result
                    )
                    refreshMemberList()
                    setLoadingState(false)
                } else {
                    getListener()?.onDismiss()
                    dismiss()
                }
            }
        }
        // The spinner shows only when nothing is cached for the current target and a request for
        // it is in flight. Otherwise the cached members are shown and the panel animates open at
        // once. In the loading case the height is set directly, without the open animation, and
        // the observer above fills the list later.
        val loadingg = MentionManager.getGroupMembers(MentionManager.getCurrentTargetId())
            .isEmpty() && MentionManager.isRequesting(MentionManager.getCurrentTargetId())

        if (loadingg) {
            setLoadingState(true)
            contentLayout.visibility = View.VISIBLE
            rootLayout?.visibility = View.VISIBLE
        } else {
            refreshMemberList()
            setLoadingState(false)
            expand()
        }

    }

    override fun dismissWithCallback(dismissDialogCallback: () -> Unit) {
        animatePanel(false, dismissDialogCallback)
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_member_choose
    }

    /**
     * position indexes adapter.dataList, the same list that refreshMemberList and updateData fill.
     */
    private fun setMention(position: Int) {
        val selectedMember = adapter.dataList[position]
        // the entry with user and group id "-1" stands for mentioning everyone
        if (selectedMember.userId == "-1" && selectedMember.groupId == "-1") {
            viewModel?.setALLMention()
        } else {
            selectedMembers.add(selectedMember)
            viewModel?.setMembersMention(selectedMembers, keyword)
        }
        getListener()?.onDismiss()
        dismiss()
    }

    private fun expand() {
        animatePanel(true)
    }

    private fun animatePanel(
        isOpen: Boolean,
        dismissDialogCallback: (() -> Unit)? = null
    ) {
        // Opening always starts from zero. Closing starts from the current height, or from zero
        // when the root or its layout params are missing.
        val initialHeight =
            if (isOpen || rootLayout == null || rootLayout!!.layoutParams == null) 0 else rootLayout!!.layoutParams.height
        val targetHeight = if (isOpen) expandedHeight else 0

        val animator = ValueAnimator.ofInt(initialHeight, targetHeight).apply {
            duration = 200
            startDelay = 100  // 每次动画开始前延迟
            addUpdateListener {
                val value = it.animatedValue as Int
                rootLayout?.layoutParams?.height = value
                rootLayout?.requestLayout()

                // On the first frame of an opening the panel becomes visible, so it appears as it
                // starts to grow.
                if (value == initialHeight && isOpen) {
                    contentLayout.visibility = View.VISIBLE
                    rootLayout?.visibility = View.VISIBLE
                }

                // Only a closing run hides the content and calls the callback, once the height
                // reaches zero. The root itself stays visible.
                if (value == targetHeight && !isOpen) {
                    contentLayout.visibility = View.GONE
                    rootLayout?.visibility = View.VISIBLE

                    dismissDialogCallback?.invoke()
                }
            }
        }
        animator.start()
    }

    /**
     * Edits the adapter's list in place and redraws it but leaves the height alone. Callers follow
     * it with setLoadingState, which recomputes the height from the new row count.
     */
    private fun refreshMemberList() {
        memberList.clear()
        memberList.add(allMemberItem)
        memberList.addAll(
            MentionManager.getGroupMembers(MentionManager.getCurrentTargetId())
        )
        adapter.notifyDataSetChanged()
    }

    private fun setLoadingState(isLoading: Boolean) {
        loading = isLoading
        progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        recyclerView.visibility = if (!isLoading) View.VISIBLE else View.GONE
        // The content is made visible in both states, so the spinner shows while loading.
        contentLayout.visibility = View.VISIBLE
        updateListHeight()
    }

    companion object
}
