/*
 * A bottom sheet that lists group members for an @ mention, with an "everyone" row first. When
 * onCreateView runs, bindViews stores the views, styles the list according to layoutMode, wires
 * clicks and starts the show animation. initData then either fills the list from the member store
 * or shows a spinner until an observer delivers members. The sheet height is derived from
 * itemHeight, the row count and isLoading. A click passes the choice to MentionMemberLoader, calls
 * onSelectionDone and dismisses.
 */
package com.qualatec.restructure.mention.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.svga.viewmodel.MentionViewModel
import com.qualatec.im.db.action.query.ContactGroupMemberInfo
import com.qualatec.kit.member.SafeLinearLayoutManager
import com.qualatec.restructure.mention.MentionMemberLoader
import com.qualatec.restructure.mention.ui.widget.adapter.MemberChooseListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * 成员 @ 选择弹窗
 */
class MemberChooseFixDialog : BaseSheetDialog() {

    companion object

    /**
     * Fades rootView over 200 ms after a 100 ms delay. When showing, the views are made visible at
     * the start so the fade is seen. When hiding, rootView becomes GONE only at the end, and only
     * then is the dismiss callback run.
     */
    private fun animateAlpha(
        isShow: Boolean,
        dismissDialogCallback: (() -> Unit)? = null
    ) {
        val startAlpha = if (isShow) 0f else 1f
        val endAlpha = if (isShow) 1f else 0f
        val animator = ObjectAnimator.ofFloat(rootView, View.ALPHA, startAlpha, endAlpha)
        animator.duration = 200
        animator.startDelay = 100
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isShow) {
                    rootView.visibility = View.GONE
                    rootLayout?.visibility = View.VISIBLE
                    dismissDialogCallback?.invoke()
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (isShow) {
                    rootView.visibility = View.VISIBLE
                    rootLayout?.visibility = View.VISIBLE
                }
            }
        })
        animator.start()
    }

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    /** 根View */
    lateinit var rootView: View
        private set

    /** 弹窗根View */
    private var rootLayout: View? = null

    /** RecycleView */
    private lateinit var recyclerView: RecyclerView

    /** 转圈的进度条layout */
    private lateinit var progressBarLayout: View

    /** 顶部的灰色横线 */
    private lateinit var topLine: View

    /** 选中的成员 */
    private var selectedMembers: MutableList<ContactGroupMemberInfo> = mutableListOf()

    /** 适配器 */
    private val memberAdapter = MemberChooseListAdapter()

    /** 成员数据,包括"@所有人" */
    private val displayedMembers: MutableList<ContactGroupMemberInfo> = memberAdapter.dataList

    /** Y坐标平移长度 */
    private var translationHeight = 0

    /** 是否透明列表 */
    private var isTransparentList = false

    /**
     * 列表项高度
     */
    private var itemHeight=0

    /** 记录是否延时初始化 */
    private var initPostponed = false

    /** load 成员的触发key */
    private lateinit var mentionKey:String

    /** 当前正在加载 */
    private var isLoading = false



    /**
     * While loading, the height is fixed at 3.5 rows so the spinner has room. Otherwise it shrinks
     * to fit the list. For example, with itemHeight 100 and 2 entries, mode 1 gives min(350, 300)
     * = 300, because it counts one extra row, and other modes give min(350, 200) = 200.
     */
    private fun updatePeekHeight() {
        if (layoutMode == 1) {
            bottomSheetBehavior.peekHeight = if (isLoading) {
                (itemHeight * 3.5f).toInt()
            } else {
                ((itemHeight * 3.5f).toInt()).coerceAtMost((memberAdapter.dataList.count() + 1) * itemHeight)
            }
            memberAdapter.setSupportNightMode(true)
        } else {
            rootLayout?.apply {
                val params = layoutParams
                params.height = if (isLoading) {
                    (itemHeight * 3.5f).toInt()
                } else {
                    ((itemHeight * 3.5f).toInt()).coerceAtMost(memberAdapter.dataList.count() * itemHeight)
                }
                layoutParams = params
            }
            memberAdapter.setSupportNightMode(false)
        }
    }

    /**
     * Sentinel for the "everyone" row. setMention recognises it only when both userId and groupId
     * are "-1".
     */
    private val currentMember = ContactGroupMemberInfo().apply { userId = "-1"; groupId = "-1" }

    /**
     * The index comes from the adapter click. The sentinel releases the loader, and any other
     * member is appended to selectedMembers, which is passed on with mentionKey. Both branches
     * then call onSelectionDone and dismiss.
     */
    private fun setMention(index: Int) {
        val member = memberAdapter.dataList[index]
        if (member.userId == "-1" && member.groupId == "-1") {
            //选择"所有人"
            MentionMemberLoader.instance.release()
        } else {
            //选中了列表中的某一项
            selectedMembers.add(member)
            MentionMemberLoader.instance.onMemberSearch(selectedMembers, mentionKey)
        }
        onSelectionDone()
        dismiss()
    }

    /**
     * isTransparentList is set in bindViews before this is called, so it picks a fade for the
     * translucent style and a slide otherwise.
     */
    private fun showPanel() {
        if (isTransparentList) {
            animateAlpha(true)
        } else {
            animateTranslationY(true)
        }
    }


    /**
     * Showing slides from translationHeight up to 0. Hiding slides down by the height of
     * rootLayout, or by 0 when rootLayout is null. The visibility and callback handling match
     * animateAlpha.
     */
    private fun animateTranslationY(
        isShow: Boolean,
        dismissDialogCallback: (() -> Unit)? = null
    ) {
        val startTranslationY = if (isShow) translationHeight.toFloat() else 0f
        val endTranslationY = if (isShow) 0f else rootLayout?.height?.toFloat() ?: 0f

        val animator = ObjectAnimator.ofFloat(
            rootView,
            View.TRANSLATION_Y,
            startTranslationY,
            endTranslationY
        )
        animator.duration = 200
        animator.startDelay = 100

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!isShow) {
                    rootView.visibility = View.GONE
                    rootLayout?.visibility = View.VISIBLE
                    dismissDialogCallback?.invoke()
                }
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                if (isShow) {
                    rootView.visibility = View.VISIBLE
                    rootLayout?.visibility = View.VISIBLE
                }
            }
        })
        animator.start()
    }


    /**
     * 加载成员列表
     */
    private fun loadMemberList() {
        // The list is cleared and the sentinel added first, so "everyone" is always row 0 and
        // there is never a duplicate from an earlier load.
        displayedMembers.clear()
        displayedMembers.add(currentMember)
        val mentionPepository = MentionViewModel.getMentionRepository()
        val userId = mentionPepository.getCommonUser().getUserId()
        val groupMembers = mentionPepository.getGroupMemberStore().getGroupMembers(userId)
        displayedMembers.addAll(groupMembers)

        // A full refresh is used because the whole backing list was replaced in place.
        memberAdapter.notifyDataSetChanged()
    }


    /**
     * Exactly one of the spinner and the list is visible. The flag is stored before
     * updatePeekHeight because that method reads it.
     */
    private fun applyLoading(isLoading:Boolean){
        this.isLoading = isLoading
        progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
        recyclerView.visibility = if (isLoading) View.GONE else View.VISIBLE
        updatePeekHeight()
    }

    /** 1 时使用 BottomSheet 的 peekHeight，否则直接设置弹窗高度 */
    private var layoutMode = 0

    override fun initData() {
        // 如果延时初始化，不进行初始化
        if (initPostponed){
            return
        }
        val mentionPepository = MentionViewModel.getMentionRepository()
        val userId = mentionPepository.getCommonUser().getUserId()
        val groupMemberStore = mentionPepository.getGroupMemberStore()
        // The observer is bound to the fragment's lifecycle. A non-empty list reloads the rows and
        // hides the spinner, an empty list ends the selection and dismisses, and null is ignored.
        groupMemberStore.observeGroupMembers(userId).observe(this){
            if (it != null){
                if (it.isNotEmpty()){
                    loadMemberList()
                    applyLoading(false)
                }else{
                    onSelectionDone()
                    dismiss()
                }
            }
        }
        val obRes = groupMemberStore.getGroupMembers(userId)

        //群成员正在请求中
        val requesting = groupMemberStore.isRequesting(userId)

        // The spinner is shown only when there are no cached members and a request is still
        // running. Otherwise the list is shown at once, possibly holding only the sentinel.
        if (obRes.isEmpty() && requesting){
            // 转圆圈等待
            applyLoading(true)
        }else{
            loadMemberList()
            applyLoading(false)
        }
    }

    override fun bindViews(rootView: View) {
        this.rootView = rootView
        this.rootLayout = rootView.findViewById(R.id.root_layout)
        this.recyclerView = rootView.findViewById(R.id.recycler_view)
        this.progressBarLayout = rootView.findViewById(R.id.progress_bar_layout)
        this.topLine = rootView.findViewById(R.id.view_line)

        recyclerView.layoutManager = SafeLinearLayoutManager(recyclerView.context)
        recyclerView.adapter = memberAdapter

        // Mode 1 uses a transparent list and slides in from 3.5 rows down. Other modes use a
        // tinted background and fade in. The top line is hidden in both modes.
        if (layoutMode == 1) {
            topLine.visibility = View.GONE
            recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
            translationHeight = (itemHeight * 3.5f).toInt()
            isTransparentList = false
        } else {
            topLine.visibility = View.GONE
            recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.member_choose_list_tran_color))
            isTransparentList = true
        }


        // The adapter reports the clicked position, which setMention uses to index dataList.
        memberAdapter.setOnItemClickListener(::setMention)
        showPanel()
        initPostponed = false
    }

    /**
     * Hook that runs before dismiss, both after a selection and when the observed member list is
     * empty. It returns null here.
     */
    open fun onSelectionDone():  BaseSheetDialog.Companion.Callback2? {
        return null
    }


    /**
     * This is the layout that BaseSheetDialog inflates. bindViews expects it to contain
     * root_layout, recycler_view, progress_bar_layout and view_line.
     */
    override fun getLayoutRes(): Int {
        return R.layout.dialog_member_choose
    }
}
