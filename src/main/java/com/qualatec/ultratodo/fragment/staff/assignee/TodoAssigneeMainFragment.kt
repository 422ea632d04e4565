package com.qualatec.ultratodo.fragment.staff.assignee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.activity.TodoAssigneeActivity
import com.qualatec.ultratodo.databinding.TodoFragmentMainStaffBinding
import com.qualatec.ultratodo.dialog.alert.TodoRemoveStaffDialog
import com.qualatec.ultratodo.fragment.staff.TodoBaseStaffListFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import app.todo.ui.ContactSelector
import app.analytics4.CheckScope
import app.analytics4.TodoTracker
import app.account2.animateVisibility
import app.account2.getActivityOrNull

class TodoAssigneeMainFragment : Fragment(), View.OnClickListener {

    private var _binding: TodoFragmentMainStaffBinding? = null
    /**
     * Set in onCreateView and read by every init and sheet method, so none of them may run before
     * the view is inflated. The getter throws while it is null.
     */
    val binding: TodoFragmentMainStaffBinding get() = _binding!!

    /**
     * Kept in step with the pager by the page callback. selectStaff reads it to choose between the
     * undone sheets and the done sheet.
     */
    private var currentPage = 0
    /**
     * Set by selectStaff or setSelectTargetUid. Because it is lateinit, reading it through
     * getSelectTargetUid before either has run throws.
     */
    private lateinit var selectTargetUid: String
    private lateinit var selectTargetName: String
    /**
     * Seeded in initView with empty lists under keys 0 and 1 and handed out through getStaffState.
     * This class does not read it itself.
     */
    private val staffState = ArrayMap<Int, MutableList<TodoDataStaff>>()

    /**
     * Updated to the instances the pager creates or restores, so getUndoneFragment and
     * getDoneFragment reach the pages that are shown.
     */
    private var undoneFragment = TodoAssigneeUndoneListFragment.create()
    private var doneFragment = TodoAssigneeDoneListFragment.create()

    private fun initActionBar() {
        binding.actionBar.apply {
            findChildView<TextView>(R.id.tv_title).setText(getString(R.string.todo_assignee))
            findChildView<ImageView>(R.id.img_bar_back).setOnClickListener(this@TodoAssigneeMainFragment)
            findChildView<ImageView>(R.id.img_more).visibility = View.GONE
        }
    }

    private fun initViewPager() {
        // After recreation, FragmentStateAdapter restores pages from childFragmentManager without
        // calling createFragment, so the restored instances are picked up here before the adapter
        // is set.
        childFragmentManager.fragments.forEach {
            if (it is TodoAssigneeUndoneListFragment) undoneFragment = it
            if (it is TodoAssigneeDoneListFragment) doneFragment = it
        }
        binding.viewPager.apply {

            adapter = object : androidx.viewpager2.adapter.FragmentStateAdapter(this@TodoAssigneeMainFragment) {

                override fun getItemCount(): Int = 2

                // Each page that is created replaces the matching reference, so later sheet
                // actions reach the live instance.
                override fun createFragment(p: Int) = when (p) {
                    0 -> TodoAssigneeUndoneListFragment.create().also { undoneFragment = it }
                    1 -> TodoAssigneeDoneListFragment.create().also { doneFragment = it }
                    else -> TODO("error position")
                }

            }

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPage = position
                }
            })

            // Swiping is off, so pages change only through the tabs. With offscreenPageLimit 1 the
            // second page is kept alive beside the first.
            setCurrentItem(0, true)
            isUserInputEnabled = false
            offscreenPageLimit = 1
        }
    }

    private fun initView() {
        initActionBar()
        initViewPager()
        // The pager must already have its adapter here, because TabLayoutMediator.attach throws
        // when the ViewPager2 has none.
        initTabLayout()
        initUndoneSheet()
        initUndonePartSheet()
        initDoneSheet()
        binding.interceptClickView.setOnClickListener(this)
        staffState[1] = arrayListOf()
        staffState[0] = arrayListOf()
    }

    fun getStaffState(): ArrayMap<Int, MutableList<TodoDataStaff>> {
        return staffState
    }

    fun getDoneSheetBehavior(): BottomSheetBehavior<View> {
        // Looks the behavior up from the sheet's root layout on every call instead of caching it.
        // BottomSheetBehavior.from throws if that view's layout params carry no
        // BottomSheetBehavior.
        return BottomSheetBehavior.from(binding.includeTodoSheetBehaviorStaffListDone.rootLayout)
    }

    fun getUndoneSheetBehavior(): BottomSheetBehavior<View> {
        return BottomSheetBehavior.from(binding.includeTodoSheetBehaviorStaffListUndone.rootLayout)
    }

    fun getUndonePartSheetBehavior(): BottomSheetBehavior<View> {
        return BottomSheetBehavior.from(binding.includeTodoSheetBehaviorStaffListUndonePart.rootLayout)
    }

    fun getDoneFragment(): TodoAssigneeDoneListFragment {
        return doneFragment
    }

    fun getUndoneFragment(): TodoAssigneeUndoneListFragment {
        return undoneFragment
    }

    fun getSelectTargetUid(): String {
        return selectTargetUid
    }

    /**
     * Each sheet starts hidden and cannot be dragged, so it opens and closes only through
     * toggleSheet.
     */
    fun initDoneSheet() {
        val behavior = getDoneSheetBehavior()
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        val root = binding.includeTodoSheetBehaviorStaffListDone
        root.tvCancel.setOnClickListener(this)
        root.tvMark.setOnClickListener(this)
    }

    fun initTabLayout() {
        // Tabs start with a count of 0 until updateTabTitles writes the real counts.
        TabLayoutMediator(binding.tableLayout, binding.viewPager) { tab, i ->
            when (i) {
                0 -> tab.text = "${getString(R.string.todo_undone)} 0"
                1 -> tab.text = "${getString(R.string.todo_done)} 0"
                else -> TODO("error position")
            }
        }.attach()
    }

    /**
     * The full undone sheet wires four buttons: cancel, mark, transfer and remove. The part sheet
     * and the done sheet wire only cancel and mark.
     */
    fun initUndoneSheet() {
        val behavior = getUndoneSheetBehavior()
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        val root = binding.includeTodoSheetBehaviorStaffListUndone
        root.tvCancel.setOnClickListener(this)
        root.tvMark.setOnClickListener(this)
        root.tvTransfer.setOnClickListener(this)
        root.tvRemove.setOnClickListener(this)
    }

    fun initUndonePartSheet() {
        val behavior = getUndonePartSheetBehavior()
        behavior.isDraggable = false
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        val root = binding.includeTodoSheetBehaviorStaffListUndonePart
        root.tvCancel.setOnClickListener(this)
        root.tvMark.setOnClickListener(this)
    }

    fun setSelectTargetUid(uid: String) {
        selectTargetUid = uid
    }

    fun selectStaff(targetUid: String, targetName: String) {
        setSelectTargetUid(targetUid)
        selectTargetName = targetName
        // Example: on page 0 with isTaskCreator true, the full undone sheet with transfer and
        // remove opens. With isTaskCreator false, only the part sheet opens. On page 1 the done
        // sheet opens regardless of isTaskCreator.
        if (currentPage == 0) {
            val isTaskCreator = (activity as TodoAssigneeActivity).isTaskCreator
            toggleSheet(if (isTaskCreator) getUndoneSheetBehavior() else getUndonePartSheetBehavior(), true)
        } else {
            toggleSheet(getDoneSheetBehavior(), true)
        }
    }

    fun toggleSheet(bottomSheetBehavior: BottomSheetBehavior<View>, toOpen: Boolean) {
        // STATE_COLLAPSED serves as the open state and STATE_HIDDEN as the closed state. The
        // intercept view appears and disappears with the sheet, so a tap outside the sheet lands
        // on it and closes all sheets.
        bottomSheetBehavior.state = if (toOpen) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_HIDDEN
        }
        binding.interceptClickView.animateVisibility(toOpen)
    }

    /**
     * 更新 TabLayout 的 Tab
     */
    fun updateTabTitles(undoneCount: Int, doneCount: Int) {
        // getTabAt returns null for a missing tab, and that title is then skipped. For example,
        // updateTabTitles(3, 5) gives the undone label followed by " 3" and the done label
        // followed by " 5".
        binding.tableLayout.getTabAt(0)?.text = getString(R.string.todo_undone) + " " + undoneCount
        binding.tableLayout.getTabAt(1)?.text = getString(R.string.todo_done) + " " + doneCount
    }

    // 移出责任人流程
    private fun doRemoveStaff() {

        (undoneFragment as TodoBaseStaffListFragment).deleteStaff(
            (activity as TodoAssigneeActivity).tid,
            getSelectTargetUid()
        )

    }

    /**
     * All three sheet blocks run for each click and compare v with their own buttons. Although the
     * sheets reuse the same binding names, at most one branch matches. The intercept and back
     * checks follow.
     */
    override fun onClick(v: View?) {
        binding.includeTodoSheetBehaviorStaffListUndone.let {
            if (v == it.tvCancel) {
                toggleSheet(getUndoneSheetBehavior(), false)
            } else if (v == it.tvMark) {
                (undoneFragment as TodoBaseStaffListFragment).updateStaffStatus(
                    (activity as TodoAssigneeActivity).tid,
                    getSelectTargetUid(),
                    true
                )
                // The undone and part sheets pass true to updateStaffStatus and log a completion.
                // The done sheet passes false and logs nothing.
                toggleSheet(getUndoneSheetBehavior(), false)
                TodoTracker.trackAssigneeCompleted(CheckScope.SINGLE)
            } else if (v == it.tvTransfer) {
                // ContactSelector is a shared object, so each open rewrites its settings and its
                // listener. maxSelect 1 is what result[0] relies on, and the undone list's merged
                // staff are passed to the selector.
                ContactSelector.apply {
                    maxSelect = 1
                    clearOnOpen = true
                    countPreselected = false
                    multiSelect = true
                    listener = object : ContactSelector.ContactSelectCallback {
                        override fun onStaffSelected(result: List<TodoDataStaff>) {
                            // The selected uid is the current assignee and the picked contact,
                            // carried with its oid, is the new one for the task from the
                            // activity's tid.
                            val staff = result[0]
                            (undoneFragment as TodoBaseStaffListFragment).transferTask(
                                (undoneFragment.activity as TodoAssigneeActivity).tid,
                                TodoDataStaff(getSelectTargetUid()),
                                TodoDataStaff(
                                    staff.uid,
                                    oid = staff.oid
                                ),
                                staff.oid
                            )
                        }
                    }
                }.openSelector(requireActivity(), undoneFragment.getMergedStaffList())
                // The sheet closes as soon as the selector opens. The transfer itself runs later,
                // in the callback.
                toggleSheet(getUndoneSheetBehavior(), false)
            } else if (v == it.tvRemove) {
                // Without an attached activity the click returns here, before the dialog is shown
                // and before the sheet is hidden.
                val fragmentActivity = getActivityOrNull() ?: return
                TodoRemoveStaffDialog().apply {
                    // Removal happens only on confirm, through doRemoveStaff, which reads the
                    // selected uid at that moment.
                    setOnConfirm {
                        doRemoveStaff()
                    }
                    setStaffName(selectTargetName)
                }.show(fragmentActivity)
                toggleSheet(getUndoneSheetBehavior(), false)
            }
        }

        binding.includeTodoSheetBehaviorStaffListDone.let {
            if (v == it.tvCancel) {
                toggleSheet(getDoneSheetBehavior(), false)
            } else if (v == it.tvMark) {
                (doneFragment as TodoBaseStaffListFragment).updateStaffStatus(
                    (activity as TodoAssigneeActivity).tid,
                    getSelectTargetUid(),
                    false
                )
                toggleSheet(getDoneSheetBehavior(), false)
            }
        }

        binding.includeTodoSheetBehaviorStaffListUndonePart.let {
            if (v == it.tvCancel) {
                toggleSheet(getUndonePartSheetBehavior(), false)
            } else if (v == it.tvMark) {
                (undoneFragment as TodoBaseStaffListFragment).updateStaffStatus(
                    (activity as TodoAssigneeActivity).tid,
                    getSelectTargetUid(),
                    true
                )
                toggleSheet(getUndonePartSheetBehavior(), false)
                TodoTracker.trackAssigneeCompleted(CheckScope.SINGLE)
            }
        }

        // Hides all three sheets, whichever one is open.
        if (v == binding.interceptClickView) {
            toggleSheet(getUndoneSheetBehavior(), false)
            toggleSheet(getUndonePartSheetBehavior(), false)
            toggleSheet(getDoneSheetBehavior(), false)
        } else if (v == binding.actionBar.findChildView<ImageView>(R.id.img_bar_back)) {
            // activity?.finish() does nothing while the fragment has no activity.
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = TodoFragmentMainStaffBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here, after onCreateView has set the binding it needs.
        initView()
    }

}
