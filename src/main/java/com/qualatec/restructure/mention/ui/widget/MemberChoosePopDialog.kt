/*
 * Shows a bottom sheet listing the current group's members for a mention, with an "all members"
 * entry first. initData reads the current group from MentionViewModel's repository and observes
 * its member store, so any non-empty update refreshes the list and leaves the loading state. If
 * nothing is cached and a request is still running, the sheet shows the loading layout; otherwise
 * it fills the list and animates open. The sheet height comes from itemHeight through
 * updatePeekHeight, which also sets the target height for animateHeight. initData uses views that
 * bindViews assigns, so bindViews has to run first. Tapping a row either releases the mention
 * loader or passes the picked members on, and then the dialog dismisses.
 */
package com.qualatec.restructure.mention.ui.widget

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.svga.viewmodel.MentionViewModel
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.kit.member.SafeLinearLayoutManager
import com.qualatec.restructure.mention.MentionMemberLoader
import com.qualatec.restructure.mention.ui.widget.adapter.MemberChooseListPopAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.min

/**
 * Bottom sheet member chooser for mentions.
 */
class MemberChoosePopDialog : BaseSheetDialog() {

    private var rootLayout: View? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    private lateinit var progressBarLayout: View
    private lateinit var emptyView: View

    private lateinit var adapter: MemberChooseListPopAdapter
    private lateinit var memberList: MutableList<ContactGroupMemberInfo>
    private var selectedMembers: MutableList<ContactGroupMemberInfo> = mutableListOf()

    var peekHeight: Int = 0
    var itemHeight: Int = 0
    private var dataLoaded = false
    private lateinit var mentionKey: String
    private lateinit var allMentionMember: ContactGroupMemberInfo

    private var loading = false
    /**
     * 更新 BottomSheet 的 peekHeight
     */
    private fun updatePeekHeight() {
        // While loading, the sheet keeps room for three and a half rows. Otherwise it shrinks to
        // fit the rows it has: with itemHeight 100, two rows give min(350, 200) = 200, and ten
        // rows give 350.
        bottomSheetBehavior.peekHeight = if (loading) {
            (itemHeight * 3.5f).toInt()
        } else {
            min((itemHeight * 3.5f).toInt(), adapter.dataList.size * itemHeight)
        }
        // The root layout height is set to the peek height so the content and the sheet stay the
        // same size.
        rootLayout?.layoutParams?.also {
            it.height = bottomSheetBehavior.peekHeight
        }
        rootLayout?.requestLayout()
        // The stored peekHeight is the height animateHeight opens to.
        peekHeight = bottomSheetBehavior.peekHeight
        adapter.setSupportNightMode(true)
    }

    private fun setMention(position: Int) {
        val selectedMember = adapter.dataList[position]
        // The -1 user id and -1 group id mark the "all members" entry that refreshMembers puts
        // first. Choosing it releases the loader instead of starting a member search.
        if (selectedMember.userId == "-1" && selectedMember.groupId == "-1") {
            MentionMemberLoader.instance.release()
        } else {
            // selectedMembers is not cleared here, so every earlier pick in this dialog instance
            // is sent again together with mentionKey.
            selectedMembers.add(selectedMember)
            MentionMemberLoader.instance.onMemberSearch(selectedMembers, mentionKey)
        }
        // getDismissCallback always returns null, and its result is discarded here.
        getDismissCallback()
        dismiss()
    }
    private fun showList() {
        animateHeight(true)
    }
    private fun animateHeight(
        isOpen: Boolean,
        dismissDialogCallback: (() -> Unit)? = null
    ) {
        // Opening grows from zero; closing shrinks from the current height.
        val startHeight = if (!isOpen) rootLayout?.layoutParams?.height ?: 0 else 0
        // Closing always animates down to 0, and opening animates up to the stored peekHeight.
        val endHeight = if (isOpen) peekHeight else 0

        val animator = ValueAnimator.ofInt(startHeight, endHeight)
        animator.apply {
            duration = 200
            startDelay = 100
            addUpdateListener { animation ->
                val value = animation.animatedValue
                // The cast holds because the animator was built with ofInt.
                rootLayout?.layoutParams?.height = value as Int
                rootLayout?.requestLayout()

                // The first frame of an opening run, at height 0, makes the views visible. The
                // last frame of a closing run hides the empty view and runs the callback.
                if (value == startHeight && isOpen) {
                    emptyView.visibility = View.VISIBLE
                    rootLayout?.visibility = View.VISIBLE
                }
                if (value == endHeight && !isOpen) {
                    emptyView.visibility = View.GONE
                    rootLayout?.visibility = View.VISIBLE
                    dismissDialogCallback?.invoke()
                }
            }
            start()
        }
    }

    fun getDismissCallback(): BaseSheetDialog.Companion.Callback2? {
        return null
    }

    private fun refreshMembers() {
        // The list is rebuilt from scratch, so the "all members" entry always sits at position 0,
        // ahead of the store's members.
        memberList.clear()
        memberList.add(allMentionMember)
        val groupId = MentionViewModel.getMentionRepository().getCurrentGroup().groupId
        val groupMemberStore = MentionViewModel.getMentionRepository().getGroupMemberStore()
        val members = groupMemberStore.getGroupMembers(groupId)
        memberList.addAll(members)
        adapter.notifyDataSetChanged()
    }

    private fun setLoading(isLoading: Boolean) {
        loading = isLoading
        progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
        // The empty view is shown in both the loading and the loaded state.
        emptyView.visibility = View.VISIBLE
        updatePeekHeight()
    }


    override fun getLayoutRes(): Int {
        return R.layout.dialog_member_choose
    }



    override fun initData() {
        // This returns early only when dataLoaded is set, and bindViews resets it to false.
        if (dataLoaded) {
            return
        }

        val groupId = MentionViewModel.getMentionRepository().getCurrentGroup().groupId
        val groupMemberStore = MentionViewModel.getMentionRepository().getGroupMemberStore()

        // The observer is tied to this dialog's lifecycle. Null or empty emissions are ignored, so
        // the loading state stays until members arrive.
        groupMemberStore.observeGroupMembers(groupId).observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                refreshMembers()
                setLoading(false)
            }
        }

        // Loading is shown only when the cache is empty and a request is still pending. An empty
        // cache with no request falls to the else branch and shows just the "all members" entry.
        val shouldAutoFetch = groupMemberStore.getGroupMembers(groupId).isEmpty()
        if(shouldAutoFetch && groupMemberStore.isRequesting(groupId)) {
            setLoading(true)
            // Members are still being requested: show the loading state.
            emptyView.visibility = View.VISIBLE
            rootLayout?.visibility = View.VISIBLE
        } else {
            refreshMembers()
            setLoading(false)
            showList()
        }
    }

    override fun bindViews(rootView: View) {
        rootLayout = rootView.findViewById(R.id.root_layout)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        progressBarLayout = rootView.findViewById(R.id.progress_bar_layout)
        recyclerView.layoutManager = SafeLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                com.qualatec.im.conversation.R.color.transparent
            )
        )

        // Row clicks report adapter positions, which setMention looks up in adapter.dataList.
        adapter.setOnItemClick(::setMention)
        dataLoaded = false
    }

    companion object

}
