/*
 * Hosts two task-list pages in a tabbed ViewPager2 that cannot be swiped, and drives both pages
 * from one shared set of filter, sort and multi-select state. Position 0 holds allTaskFragment and
 * position 1 holds createdTaskFragment. Status and sort dialogs are rebuilt on every click, and
 * their item objects call setStatusFilter or setSortType. Those setters push the value into both
 * children's view models and reload the current tab. In check mode, onTaskChecked collects task
 * IDs in checkedIds, and the delete and complete actions later read that set. onCreateView must
 * run before initView, which starts from onViewCreated.
 */
package com.qualatec.ultratodo.fragment.tasklist.mainpage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.activity.TodoMainActivity
import com.qualatec.ultratodo.activity.TodoSearchActivity
import com.qualatec.ultratodo.databinding.TodoFragmentMainBinding
import com.qualatec.ultratodo.dialog.alert.TodoDeleteAllTodoDialog
import com.qualatec.ultratodo.dialog.alert.TodoDeleteBatchTodoDialog
import com.qualatec.widget.model.MaterialDialogItem
import com.qualatec.widget.utils.banShakeViewClick
import com.google.android.material.tabs.TabLayoutMediator
import app.todo.ui.TodoSchemeParser
import app.analytics4.TodoTracker
import app.analytics4.CheckScope
import app.account2.getActivityOrNull
import app.account2.dpToPx
import app.hook.SafeInvoker
import dialogs.DialogBuilder

/**
 * Registered with ARouter under this path so callers can get the fragment by route; the fragment
 * is also the click listener for several of its own views.
 */
@Route(path = "/todo/todo_list_fragment/")
class TodoMainFragment : Fragment(), View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every method below that uses binding!!
     * therefore works only between those two callbacks.
     */
    private var binding: TodoFragmentMainBinding? = null
    private var checkMode = false
    /**
     * Task IDs selected in check mode; adding the same ID twice has no effect, and every call to
     * setCheckMode empties the set.
     */
    private val checkedIds = ArraySet<String>()
    /**
     * 0 means the allTaskFragment page and 1 the createdTaskFragment page; onPageSelected updates
     * it.
     */
    private var currentTab = 0
    /**
     * 0 is the "create time far" entry and 1 the "create time near" entry in the sort dialog.
     */
    private var sortType = 0
    /**
     * Chooses whether delete and complete act on everything or only on checkedIds.
     */
    private var allChecked = false
    /**
     * 0 ongoing, 1 overdue, 2 completed or finished, matching the order of the status dialog
     * items.
     */
    private var statusFilter = 0
    /**
     * Stays false until the first onResume, so that first resume does no reload; the search click
     * also clears it so returning from search skips one reload.
     */
    private var resumed = false
    private var fabExpanded = false
    /**
     * Set while a delete dialog is shown so onPause and onStop keep check mode and the selection;
     * the next onResume clears it.
     */
    private var deleting = false
    private var completedFilter = false
    /**
     * Both dialog references are kept only so interceptClickView and the setters can dismiss them.
     */
    private var statusDialog: DialogFragment? = null
    private var sortDialog: DialogFragment? = null

    /**
     * Created together with this fragment and returned by the adapter, so the same two instances
     * back the pages and receive the direct calls made here.
     */
    private val allTaskFragment: TodoAllTaskFragment = TodoAllTaskFragment.newInstance()
    private val createdTaskFragment: TodoCreatedTaskFragment = TodoCreatedTaskFragment.newInstance()


    /**
     * setupViewPager must come before setupSortMenu, because TabLayoutMediator.attach throws if
     * the pager has no adapter. applyRouteArgs runs last so a page switch from the route goes
     * through the registered onPageSelected callback.
     */
    private fun initView() {
        setupActionBar()
        setupViewPager()
        setupSortMenu()
        setupFloatButtons()
        setupCheckModeButtons()
        applyRouteArgs()
    }

    // ==================== Actionbar and Filtering ====================

    private fun setupActionBar() {
        val actionBar = binding!!.actionBar
        if (activity is TodoMainActivity) {
            actionBar.findChildView<TextView>(R.id.left_title).visibility = View.GONE
            actionBar.findChildView<TextView>(R.id.center_title).visibility = View.VISIBLE
            actionBar.findChildView<ImageView>(R.id.left_arrow).visibility = View.VISIBLE
        } else {
            actionBar.findChildView<TextView>(R.id.left_title).visibility = View.VISIBLE
            actionBar.findChildView<TextView>(R.id.center_title).visibility = View.GONE
            actionBar.findChildView<ImageView>(R.id.left_arrow).visibility = View.GONE
        }
        actionBar.findChildView<ImageView>(R.id.img_search).setOnClickListener(this)
        actionBar.findChildView<ImageView>(R.id.left_arrow).setOnClickListener(this)
        val llStatus = actionBar.findChildView<View>(R.id.ll_status)
        llStatus.banShakeViewClick {
            val items = listOf(
                MaterialDialogItem(getString(R.string.todo_sort_ongoing))
                    .setSelectedDefault(statusFilter == 0)
                    .setOnItemClick(StatusOngoingSelector(this)),
                MaterialDialogItem(getString(R.string.todo_sort_overdue))
                    .setSelectedDefault(statusFilter == 1)
                    .setOnItemClick(StatusOverdueSelector(this)),
                MaterialDialogItem(
                    if (currentTab == 1) getString(R.string.todo_sort_completed)
                    else getString(R.string.todo_i_finished)
                ).setSelectedDefault(statusFilter == 2)
                    .setOnItemClick(StatusCompletedSelector(this))
            )
            // A new dialog is built on every click and replaces the stored reference, so only the
            // latest one can be dismissed from elsewhere.
            statusDialog = DialogBuilder
                .create(1)
                .setItems(items)
                .build()

            statusDialog!!.show(childFragmentManager, "todoSortStatusBottomDialog")

            // Opening the filter leaves check mode, which drops any current selection.
            if (isCheckMode()) {
                setCheckMode(false)
            }
        }
    }

    // ==================== Sort Filtering ====================

    private fun setupSortMenu() {
        TabLayoutMediator(binding!!.tableLayout, binding!!.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.todo_tab_assigned)
                1 -> getString(R.string.todo_tab_created)
                else -> TODO("error position")
            }
        }.attach()
        val viewSort = binding!!.sort
        viewSort.banShakeViewClick {
            // Same pattern as the status dialog; the two items call setSortType with 0 or 1.
            val items = listOf(
                MaterialDialogItem(getString(R.string.todo_sort_create_time_far))
                    .setSelectedDefault(sortType == 0)
                    .setOnItemClick(SortCreateFarSelector(this)),
                MaterialDialogItem(getString(R.string.todo_sort_create_time_near))
                    .setSelectedDefault(sortType == 1)
                    .setOnItemClick(SortCreateNearSelector(this))
            )

            sortDialog = DialogBuilder
                .create(1)
                .setItems(items)
                .build()
            sortDialog!!.show(
                getChildFragmentManager(), ""
            )

            if (isCheckMode()) {
                setCheckMode(false)
            }
        }
        // A click on this view reaches onClick, which dismisses both dialogs.
        binding!!.interceptClickView.setOnClickListener(this)
    }


    // ==================== ViewPager ====================

    private fun setupViewPager() {
        binding!!.viewPager.apply {
            setAdapter(
                object :
                    FragmentStateAdapter(this@TodoMainFragment) {
                    override fun getItemCount(): Int = 2
                    override fun createFragment(position: Int): Fragment = when (position) {
                        0 -> allTaskFragment
                        1 -> createdTaskFragment
                        else -> TODO("error position")
                    }
                })

            // On every page change this records the tab, swaps the visible bulk action, collapses
            // the FAB and leaves check mode. It then reloads the new tab and relabels the status,
            // because the third label depends on the tab.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setCurrentTab(position)

                    updateActionVisibility()
                    collapseFab()
                    setCheckMode(false)
                    refreshTaskLists()
                    refreshStatusLabel()
                }
            })

            setCurrentItem(0, true)
            // The pager does not save or restore its own state, so a recreated view starts again
            // at page 0.
            isSaveEnabled = false
            // Keeps one neighbouring page alive, which with two pages keeps both attached.
            offscreenPageLimit = 1
            // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
            setUserInputEnabled(false)
        }
    }

    fun refreshStatusLabel() {
        updateStatusLabel(statusFilter)

    }

    // ==================== fabs ====================

    fun setupFloatButtons() {
        // Each click flips fabExpanded and then expands or collapses to match it.
        binding!!.floatButton.setOnClickListener {
            fabExpanded = !fabExpanded
            if (fabExpanded) {
                expandFab()
            } else {
                collapseFab()
            }
        }

        binding!!.fabCreate.setOnClickListener {
            RouterUtils.routerActivity("/todo/todo_create_task_activity/")
            TodoTracker.trackCreateClick()
        }


        // setCheckMode(true) also hides this button group and collapses the FAB.
        binding!!.fabCheckMode.setOnClickListener {
            setCheckMode(true)
        }
    }


    /**
     * The check-mode FAB appears only where shouldShowCheckModeFab allows it. For example, on tab
     * 0 with status 2 only the create FAB shows.
     */
    fun expandFab() {
        fabExpanded = true;
        binding!!.floatButton.setImageResource(R.drawable.ic_fab_todo_opened)
        binding!!.fabCreate.show();

        if (shouldShowCheckModeFab()) {
            binding!!.fabCheckMode.show();
        }
    }


    /**
     * Hides both secondary FABs and resets fabExpanded, so the next main-button click expands
     * again.
     */
    fun collapseFab() {
        fabExpanded = false
        binding!!.floatButton.setImageResource(R.drawable.ic_fab_todo)
        binding!!.fabCreate.hide()
        binding!!.fabCheckMode.hide()
    }

    // ==================== checkboxes and interactions ====================

    fun setupCheckModeButtons() {
        // Delete and complete start out unclickable until onTaskChecked sees a non-empty
        // selection.
        var checkModeLayout = binding!!.checkAllLayout
        checkModeLayout.cancel.setOnClickListener(this)
        checkModeLayout.checkAll.setOnClickListener(this)
        checkModeLayout.delete.setOnClickListener(this)
        checkModeLayout.delete.setClickable(false)
        checkModeLayout.complete.setOnClickListener(this)
        checkModeLayout.complete.setClickable(false)
    }

    /**
     * Three independent checks handle check-mode buttons, action-bar icons and the intercept view.
     * Complete leaves check mode at once, while delete stays in it until its dialog is confirmed.
     */
    override fun onClick(v: View?) {
        val binding = binding!!
        val checkAllLayout = binding.checkAllLayout
        if (v === checkAllLayout.checkAll) {
            toggleCheckAll()
        } else if (v === checkAllLayout.delete) {
            deleteChecked()
        } else if (v === checkAllLayout.complete) {
            completeChecked()
            setCheckMode(false)
        } else if (v === checkAllLayout.cancel) {
            resetCheckAll()
            checkedIds.clear()
            setCheckMode(false)
        }


        val actionBar = binding.actionBar
        if (v === actionBar.findChildView<ImageView>(R.id.left_arrow)) {
            val act = getActivityOrNull()
            act?.finish()
        } else  if (v === actionBar.findChildView<ImageView>(R.id.img_search)) {
            // Makes the onResume after returning from search skip refreshTaskLists once.
            resumed = false

            val context = actionBar.context
            SafeInvoker.safeFragmentStartActivity(this,
                Intent(context, TodoSearchActivity().javaClass)
            )

            TodoTracker.trackSearchBarClick()
        }

        if (v === binding.interceptClickView) {
            sortDialog?.dismiss()
            statusDialog?.dismiss()
        }
    }

    /**
     * Resets only the flag and the checkbox view; unlike resetCheckAll, it does not notify the
     * children.
     */
    fun uncheckAll() {
        allChecked = false
        binding!!.checkAllLayout.checkAll.isChecked = allChecked
    }

    /**
     * Pushes the new flag to each child that reports canCheckAll; neither checkedIds nor the
     * checkbox view is changed here.
     */
    fun toggleCheckAll() {
        allChecked = !allChecked
        if (allTaskFragment.canCheckAll()) {
            allTaskFragment.setAllChecked(allChecked)
        }

        if (createdTaskFragment.canCheckAll()) {
            createdTaskFragment.setAllChecked(allChecked)
        }
    }

    /**
     * Removing an ID that is absent is skipped. The buttons are clickable and fully opaque only
     * while at least one ID is held: checking A and B, then unchecking A, keeps them on;
     * unchecking B too drops them to alpha 0.3.
     */
    fun onTaskChecked(taskId: String, isChecked: Boolean) {
        if (isChecked) {
            checkedIds.add(taskId)
        } else {
            if (checkedIds.contains(taskId)) {
                checkedIds.remove(taskId)
            }
        }

        val deleteButton = binding!!.checkAllLayout.delete
        val completeButton = binding!!.checkAllLayout.complete
        deleteButton.setClickable(!checkedIds.isEmpty())
        deleteButton.setAlpha(if (!checkedIds.isEmpty()) 1.0f else 0.3f)
        completeButton.setClickable(!checkedIds.isEmpty())
        completeButton.setAlpha(if (!checkedIds.isEmpty()) 1.0f else 0.3f)
    }

    /**
     * The bottom margin is the larger of height and 16f.dpToPx(). If that value were 48, a height
     * of 120 gives 120 and a height of 20 gives 48.
     */
    fun updateFloatButtonMargin(height: Int) {
        val margin = height

        val layoutParams = binding!!.floatButton.getLayoutParams() as ViewGroup.MarginLayoutParams

        val defaultMargin = 16f.dpToPx()
        layoutParams.bottomMargin = if (margin > defaultMargin) margin else defaultMargin
        binding!!.floatButton.setLayoutParams(layoutParams)
    }


    /**
     * deleting is set before the dialog opens so lifecycle callbacks it causes do not clear the
     * selection. The tracking event fires when the dialog is shown, not on confirm.
     */
    fun deleteChecked() {
        deleting = true

        if (allChecked) {
            // Delete all tasks
            TodoDeleteAllTodoDialog().apply {
                setOnConfirm { deleteAllCallback() }
            }.show(requireActivity())
        } else {
            // Delete selected task IDs
            TodoDeleteBatchTodoDialog().apply {
                setOnConfirm { deleteCheckedCallback() }
            }.show(requireActivity())
        }

        // Track delete event
        val scope = if (allChecked) CheckScope.ALL else CheckScope.BATCH
        TodoTracker.trackDeleteComplete(scope)
    }


    /**
     * Only the created list is reloaded, because the delete button is visible only on tab 1.
     */
    private fun deleteAllCallback() {
        createdTaskFragment.reloadTasks()
        setCheckMode(false)
    }

    private fun deleteCheckedCallback() {
        // toList copies the IDs before setCheckMode(false) clears checkedIds on the next line.
        createdTaskFragment.deleteTasks(UserInfoProvider.getInstance().defaultOrgCode, checkedIds.toList())
        setCheckMode(false)
    }


    /**
     * Acts only on allTaskFragment, because complete is visible only on tab 0. onClick calls
     * setCheckMode(false) after this, which clears the IDs already passed here.
     */
    fun completeChecked() {
        if (allChecked) {
            allTaskFragment.loadTasksByStatus()
        } else {
            allTaskFragment.assignTasks(UserInfoProvider.getInstance().defaultOrgCode, checkedIds.toList())
        }
        val scope = if (allChecked) CheckScope.ALL else CheckScope.BATCH
        TodoTracker.trackAssigneeCompleted(scope)

    }

    // 切换多选模式
    fun setCheckMode(enabled: Boolean) {
        // Every call clears the selection and allChecked and disables both buttons, even when
        // entering check mode. Entering shows the bar and hides the main FAB; leaving reverses
        // this and tells the children all items are unchecked.
        checkMode = enabled
        checkedIds.clear()
        if (!checkMode) {
            resetCheckAll()
        }

        allChecked = false

        allTaskFragment.setCheckMode(checkMode)
        createdTaskFragment.setCheckMode(checkMode)
        val binding = binding!!

        binding.checkAllLayout.checkAll.isChecked = allChecked
        binding.checkAllLayout.delete.setClickable(false)
        binding.checkAllLayout.delete.setAlpha(0.3f)
        binding.checkAllLayout.complete.setClickable(false)
        binding.checkAllLayout.complete.setAlpha(0.3f)
        if (checkMode) {
            binding.checkAllLayout.rootLayout.visibility = View.VISIBLE
            binding.floatButton.visibility = View.GONE
            collapseFab()
        } else {
            binding.checkAllLayout.rootLayout.visibility = View.GONE
            binding.floatButton.visibility = View.VISIBLE
        }
    }

    /**
     * Clears the flag and the children's check-all state, but not the checkbox view; setCheckMode
     * updates that view.
     */
    fun resetCheckAll() {
        allChecked = false
        if (allTaskFragment.canCheckAll()) {
            allTaskFragment.setAllChecked(allChecked)
        }
        if (createdTaskFragment.canCheckAll()) {
            createdTaskFragment.setAllChecked(allChecked)
        }
    }

    /**
     * Values outside 0 to 2 fall back to the ongoing label.
     */
    fun updateStatusLabel(selected: Int) {
        binding!!.actionBar.findChildView<TextView>(R.id.tv_status_sieve).text = when (selected) {
            0 -> getText(R.string.todo_sort_ongoing)
            1 -> getText(R.string.todo_sort_overdue)
            2 -> if(currentTab == 1) getText(R.string.todo_sort_completed) else getText(R.string.todo_i_finished)
            else -> getText(R.string.todo_sort_ongoing)
        }
    }

    /**
     * Only the current tab reloads, and only after its first load, from initialOffset with paging
     * reset. The other tab reloads later through onPageSelected.
     */
    fun refreshTaskLists() {
        if(!allTaskFragment.isFirstLoad && isCurrentTab(0)) {
            allTaskFragment.loadTasksByCursor(allTaskFragment.initialOffset, true)
            allTaskFragment.resetPaging()
        }

        if(!createdTaskFragment.isFirstLoad && isCurrentTab(1)) {
            createdTaskFragment.loadTasksByCursor(createdTaskFragment.initialOffset, true)
            createdTaskFragment.resetPaging()
        }
    }

    fun shouldShowCheckModeFab(): Boolean {
        // False only for the assigned tab (0) combined with the completed status (2).
        return !(statusFilter == 2 && currentTab == 0)
    }

    fun applyRouteArgs() {
        var act = activity as? TodoMainActivity
        var bean = TodoSchemeParser.parseScheme(act?.todoScheme)

        // When parsing yields a bean, status, sort and page size are copied into the state. Type 1
        // selects page 0 and type 2 selects page 1; any other type leaves the page unchanged.
        if (bean != null) {
            statusFilter = bean.status
            sortType = bean.sort
            allTaskFragment.viewModel?.pageSize = bean.limit
            createdTaskFragment.viewModel?.pageSize = bean.limit

            when (bean.type) {
                1 -> binding!!.viewPager.setCurrentItem(0, false)
                2 -> binding!!.viewPager.setCurrentItem(1, false)
            }
        }
    }

    /**
     * Leaves check mode, stores the value, updates the label and action buttons, closes both
     * dialogs, pushes statusSort to both view models, and then reloads the current tab.
     */
    fun setStatusFilter(type: Int) {
        TodoTracker.trackStatusFilterClick(type)

        setCheckMode(false)
        statusFilter = type;
        updateStatusLabel(type)
        updateActionVisibility()

        sortDialog?.dismiss()
        statusDialog?.dismiss()


        completedFilter = (type == 2);
        allTaskFragment.viewModel?.statusSort = type
        createdTaskFragment.viewModel?.statusSort = type


        refreshTaskLists()
    }

    /**
     * Dialog item callback that fixes status 0 and dismisses the dialog it receives; the Boolean
     * and the extra argument are ignored, and the two classes below differ only in the fixed
     * value.
     */
    class StatusOngoingSelector(private val fragment: TodoMainFragment) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(p1: DialogFragment, p2: Boolean, p3: Any?) {
            fragment.setStatusFilter(0)
            p1.dismiss()
        }
    }

    class StatusOverdueSelector(private val fragment: TodoMainFragment) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(p1: DialogFragment, p2: Boolean, p3: Any?) {
            fragment.setStatusFilter(1)
            p1.dismiss()
        }
    }

    class StatusCompletedSelector(private val fragment: TodoMainFragment) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(p1: DialogFragment, p2: Boolean, p3: Any?) {
            fragment.setStatusFilter(2)
            p1.dismiss()
        }
    }

    /**
     * Same sequence as setStatusFilter, but it writes timeSort to both view models and leaves the
     * label unchanged.
     */
    fun setSortType(type: Int) {
        TodoTracker.trackSortClick(type)

        setCheckMode(false)

        sortType = type;
        sortDialog?.dismiss()
        statusDialog?.dismiss()

        completedFilter = (type == 2);
        allTaskFragment.viewModel?.timeSort = type
        createdTaskFragment.viewModel?.timeSort = type
        refreshTaskLists()
    }

    /**
     * Sort item callback fixing sort type 0; the next class fixes 1.
     */
    class SortCreateFarSelector(private val fragment: TodoMainFragment) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(p1: DialogFragment, p2: Boolean, p3: Any?) {
            fragment.setSortType(0)
            p1.dismiss()
        }
    }
    class SortCreateNearSelector(private val fragment: TodoMainFragment) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(p1: DialogFragment, p2: Boolean, p3: Any?) {
            fragment.setSortType(1)
            p1.dismiss()
        }
    }

    /**
     * Delete shows only on tab 1 and complete only on tab 0, so each bulk action targets one
     * child.
     */
    private fun updateActionVisibility() {
        val binding = binding!!
        val deleteButton = binding.checkAllLayout.delete
        deleteButton.setVisibility(if (currentTab == 1) View.VISIBLE else View.GONE)
        val completeButton = binding.checkAllLayout.complete
        completeButton.setVisibility(if (currentTab == 0) View.VISIBLE else View.GONE)
        collapseFab()
    }

    fun isCheckMode(): Boolean {
        return checkMode
    }


    fun getCurrentTab(): Int {
        return currentTab
    }

    fun setCurrentTab(position: Int) {
        currentTab = position
    }

    fun isCurrentTab(index: Int): Boolean {
        return index == currentTab
    }

    fun setResumed(resumed: Boolean) {
        this.resumed = resumed
    }

    fun getSortType(): Int {
        return sortType;
    }

    fun getStatusFilter(): Int {
        return statusFilter
    }

    fun getAllTaskFragment(): TodoAllTaskFragment {
        return allTaskFragment
    }

    fun getCreatedTaskFragment(): TodoCreatedTaskFragment {
        return createdTaskFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the returned root is attached by the fragment host.
        binding = TodoFragmentMainBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; later binding!! calls throw until the next onCreateView.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Unless a delete dialog is open, leaving the screen collapses the FAB and discards the
        // selection.
        if (!deleting) {
            collapseFab()
            setCheckMode(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears deleting, then reloads the current tab on every resume except the first and the
        // one right after a search click.
        deleting = false
        if (resumed) {
            refreshTaskLists()
        }
        resumed = true
    }

    override fun onStop() {
        super.onStop()
        // Repeats the onPause reset, since both callbacks run when the screen goes away.
        if (!deleting) {
            collapseFab()
            setCheckMode(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are wired only once the view and binding exist.
        initView()
    }

    companion object
}
