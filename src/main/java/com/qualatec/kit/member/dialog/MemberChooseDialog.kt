/*
 * Shows a list of group members to pick for a mention. It opens with a slide-up or a fade chosen
 * by the view tag, and its height follows the row count. initData observes MentionManager's member
 * LiveData and shows a progress layout while members are still being requested. It then fills the
 * adapter with an all-members row plus the group members, or with a saved search result.
 * updateData replaces the list whenever the search key changes. Tapping a row sends a mention to
 * GroupSettingViewModel and notifies the dismiss listener. dismissWithCallback plays the reverse
 * animation before running its callback.
 */
package com.qualatec.kit.member.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.mention.MentionManager
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.im.group.viewmodel.GroupSettingViewModel
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.kit.member.adapter.MemberChooseListAdapter
import com.qualatec.kit.member.adapter.PageStyle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.min
import app.util5.DensityUtils

class MemberChooseDialog(
    viewTag: String,
    private val behavior: BottomSheetBehavior<FrameLayout>?,
    val rootView: View,
    // 上次已经搜寻出来的 数据
    private val matchedMemberList: List<ContactGroupMemberInfo?>?,
    private val matchedSearchKey: String?,
    // 根据窗口样式控制页面样式
    private val pageStyle: PageStyle
) : BaseSheetDialog() {

    private var rootLayout: View? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var progressBarLayout: View

    private var groupSettingViewModel: GroupSettingViewModel? = null


    private var expandedHeight = 0
    private var useAlphaAnimation = false
    private var dataSubmitted = false

    private var listener: DismissListener? = null

    private var searchKey: String = ""

    private var isLoading: Boolean = false

    private val selectedMembers = ArrayList<ContactGroupMemberInfo?>()

    private val memberAdapter = MemberChooseListAdapter()
    /**
     * Holds the list the adapter exposed at construction. refreshDataList edits it in place and
     * then notifies the adapter.
     */
    private val displayList: MutableList<ContactGroupMemberInfo> = memberAdapter.dataList
    /**
     * Row height in pixels, and every sheet height below is a multiple of it. For example, if this
     * is 144 px, 3.5 rows gives 504 px.
     */
    private val itemHeight = DensityUtils.dp2px(48f)

    /**
     * Only the conversation tag gives 1, a bottom-anchored list with a slide animation. Every
     * other tag, including the preview and recording tags, gives 0.
     */
    private val viewType: Int  =when (viewTag) {
        "VIEW_TAG_CONVERSATION" -> 1
        "VIEW_TAG_PIC_PREVIEW", "VIEW_TAG_SIGHT_RECORD" -> 0
        else -> 0
    }



    // 全员提醒时用到的 信息
    private val allMemberItem = ContactGroupMemberInfo().apply {
        // The -1 ids mark the all-members row, and setMention checks both ids to tell it apart
        // from real members.
        userId = "-1"
        groupId = "-1"
    }

    override fun bindViews(rootView: View) {
        rootLayout = rootView.findViewById<View>(R.id.root_layout)
        recyclerView = rootView.findViewById(R.id.recycler_view)
        progressBarLayout = rootView.findViewById(R.id.progress_bar_layout)

        recyclerView.layoutManager = LinearLayoutManagerWrapper(recyclerView.context)
        recyclerView.adapter = memberAdapter

        // Style 1 sets the first slide distance to 3.5 rows. Style 0 leaves expandedHeight at 0
        // and fades instead, because its transparent list overlaps the input box.
        if (viewType == 1) {
            // 设置更靠近底部 样式
            recyclerView.setBackgroundResource(R.drawable.beem_conversation_shape_input_msg_bg_bottom_0_top_12)
            expandedHeight = (itemHeight * 3.5f).toInt()
            useAlphaAnimation = false
        } else {
            // 设置背景为透明色，和输入框重合
            recyclerView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.member_choose_list_tran_color
                )
            )
            useAlphaAnimation = true
        }

        // 处理点击事件
        memberAdapter.onItemClickListener = { position ->
            setMention(position)
        }

        // 开始入场动画
        startEnterAnimation()
        // Reset so that the initData call, which onCreateView makes right after this, loads
        // members. updateData sets it back to true.
        dataSubmitted = false
    }


    override fun updateData(newData: List<ContactGroupMemberInfo?>?, key: String) {
        this.searchKey = key
        dataSubmitted = true
        // A non-empty list, or any non-empty key, is passed to the adapter as is, so a search with
        // no match shows no rows. Only an empty or null list with an empty key falls back to the
        // all-members row plus the cached members. A null list with a non-empty key leaves the
        // adapter unchanged.
        if ((newData?.isNotEmpty() == true) || this.searchKey.isNotEmpty()) {
            newData?.let { memberAdapter.updateData(it.filterNotNull(), this.searchKey) }
        } else {
            val temp = ArrayList<ContactGroupMemberInfo>()
            temp.add(allMemberItem)
            temp.addAll(MentionManager.getGroupMembers(MentionManager.getCurrentTargetId()))
            memberAdapter!!.updateData(temp, this.searchKey)
        }
        // Recomputed after each data change so the sheet height tracks the new row count.
        updateHeight()
    }

    override fun setListener(validPick: DismissListener?) {
        this.listener = validPick
    }

    fun getListener(): DismissListener? {
        return listener
    }

    private fun animateAlpha(
        isOpen: Boolean,
        dismissDialogCallback: (() -> Unit)? = null
    ) {
        val fromAlpha = if (isOpen) 0f else 1f
        val toAlpha = if (isOpen) 1f else 0f
        // Fades the whole rootView over 100 ms. An opening fade makes the views visible at its
        // start, and a closing fade hides rootView at its end and then runs the callback.
        val animator = ObjectAnimator.ofFloat(rootView, View.ALPHA, fromAlpha, toAlpha)
        animator.duration = 100
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (isOpen) {
                    rootView.visibility = View.VISIBLE
                    rootLayout?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isOpen) {
                    rootView.visibility = View.GONE
                    rootLayout?.visibility = View.VISIBLE
                    dismissDialogCallback?.invoke()
                }
            }
        })
        animator.start()
    }

    private fun animateTranslate(
        isOpen: Boolean,
        dismissDialogCallback: (() -> Unit)? = null
    ) {
        // Opening slides the list up from expandedHeight to rest. Closing slides it down by the
        // root layout's current height, or by 0 if that layout is unbound.
        val fromTranslateY = if (isOpen) expandedHeight.toFloat() else 0f
        val toTranslateY = if (isOpen) 0f else rootLayout?.height?.toFloat() ?: 0f

        val animator = ObjectAnimator.ofFloat(
            recyclerView,
            View.TRANSLATION_Y,
            fromTranslateY,
            toTranslateY
        )
        animator.duration = 180
        animator.startDelay = 20
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (isOpen) {
                    rootView.visibility = View.VISIBLE
                    rootLayout?.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isOpen) {
                    rootView.visibility = View.GONE
                    rootLayout?.visibility = View.VISIBLE
                    dismissDialogCallback?.invoke()
                    // After the callback, only the closing slide removes the fragment, and it does
                    // so even if state is already saved.
                    dismissAllowingStateLoss()
                }
            }
        })
        animator.start()
    }

    private fun startEnterAnimation() {
        if (useAlphaAnimation) {
            animateAlpha(true)
        } else {
            animateTranslate(true)
        }
    }

    private fun setMention(position: Int) {
        // The position indexes the adapter's current list, so it must be a row that list currently
        // holds.
        val item = memberAdapter.dataList[position]
        if (item.userId == "-1" && item.groupId == "-1") {
            groupSettingViewModel?.setALLMention()
        } else {
            // Picked members build up across taps for as long as this dialog lives, and the whole
            // list is sent each time along with the current search key.
            selectedMembers.add(item)
            groupSettingViewModel?.setMembersMention(selectedMembers, searchKey)
        }
        // The listener is told in both branches, right after the mention is set.
        getListener()?.onDismiss()
    }

    private fun updateHeight() {
        if (viewType == 1) {
            // Style 1 uses the full 4.5 rows while loading. Otherwise it uses the row count times
            // itemHeight, capped at 4.5 rows. For example, 2 rows at 144 px gives min(648, 288) =
            // 288, and the next slide-in starts from that height.
            var targetHeight = if (isLoading) {
                (itemHeight * 4.5f).toInt()
            } else {
                min((itemHeight * 4.5f).toInt(), memberAdapter.dataList.size * itemHeight)
            }
            rootLayout?.layoutParams?.height = targetHeight
            rootLayout?.requestLayout()
            expandedHeight = targetHeight
            memberAdapter.pageStyle = PageStyle.DefaultStyle
        } else {
            // Style 0 caps at 3.5 rows and applies the pageStyle given to the constructor instead
            // of the default.
            rootLayout?.let {
                val layoutParams = it.layoutParams
                val height = if (isLoading) {
                    (itemHeight * 3.5f).toInt()
                } else {
                    // 最大三个半
                    min(
                        (itemHeight * 3.5f).toInt(),
                        memberAdapter.dataList.size * itemHeight
                    )
                }
                layoutParams.height = height
                it.layoutParams = layoutParams
            }
            memberAdapter.pageStyle = pageStyle
        }
    }

    private fun refreshDataList() {
        displayList.clear()
        displayList.add(allMemberItem)

        // A saved search result is reused only when both its list and its key are non-empty. In
        // that case updateData passes them to the adapter and also sets dataSubmitted and the
        // height.
        if (matchedMemberList.isNullOrEmpty() || matchedSearchKey == null || matchedSearchKey.isEmpty()) {
            displayList.addAll(MentionManager.getGroupMembers(MentionManager.getCurrentTargetId()))
        } else {
            updateData(matchedMemberList, matchedSearchKey)
        }

        memberAdapter.notifyDataSetChanged()
    }


    private fun setLoadingState(isLoading: Boolean) {
        this.isLoading = isLoading
        progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The progress layout and the list are shown alternately, never both at once.
        recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
        // 更新 群成员列表无数据时的 展示高度
        updateHeight()
    }

    override fun initData() {
        // Skips all loading once data has been pushed through updateData.
        if (dataSubmitted) {
            return
        }

        // The keyed get scopes the view model to this fragment under a fixed key.
        groupSettingViewModel =
            ViewModelProvider(this).get(
                "MemberChooseDialog",
                GroupSettingViewModel::class.java
            )

        val groupMembersLiveData =
            MentionManager.getGroupMembersLiveData(MentionManager.getCurrentTargetId())

        // A non-empty member list is cached in MentionManager and shown. An empty one tells the
        // listener and then dismisses the dialog, and null is ignored.
        val groupMembersObserver = Observer<List<ContactGroupMemberInfo>?> { groupMembers ->
            if (groupMembers != null) {
                if (groupMembers.isNotEmpty()) {
                    MentionManager.setGroupMembers(
                        MentionManager.getCurrentTargetId(),
                        groupMembers
                    )
                    refreshDataList()
                    setLoadingState(false)
                } else {
                    getListener()?.onDismiss()
                    dismiss()
                }
            }
        }
        // Using the fragment as owner ties this subscription to the fragment's lifecycle.
        groupMembersLiveData.observe(this, groupMembersObserver)
        val isMembersEmpty =
            MentionManager.getGroupMembers(MentionManager.getCurrentTargetId()).isEmpty()
        val isRequesting =
            MentionManager.isRequesting(MentionManager.getCurrentTargetId())

        // The spinner appears only when no members are cached and a request is in flight.
        // Otherwise cached members, possibly none, show at once, and the observer refreshes again
        // when new data arrives.
        if (isMembersEmpty && isRequesting) {
            // 显示加载状态
            setLoadingState(true)
        } else {
            refreshDataList()
            setLoadingState(false)
        }
    }

    override fun dismissWithCallback(callback: () -> Unit) {
        // Uses the same animation kind as the entry, so the closing motion mirrors the opening.
        if (useAlphaAnimation) {
            animateAlpha(false,callback)
        } else {
            animateTranslate(false, callback)
        }
    }

    override fun getLayoutRes(): Int = R.layout.dialog_member_choose

    companion object
}
