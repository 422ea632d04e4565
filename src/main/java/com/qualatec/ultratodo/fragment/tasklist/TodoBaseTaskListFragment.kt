package com.qualatec.ultratodo.fragment.tasklist

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.activity.TodoDetailActivity
import com.qualatec.ultratodo.adapter.TodoTaskListAdapter
import com.qualatec.ultratodo.callback.TodoLoadMoreScrollListener
import com.qualatec.ultratodo.decoration.TodoTaskItemDecoration
import com.qualatec.ultratodo.fragment.tasklist.mainpage.TodoMainFragment
import com.qualatec.ultratodo.viewmodel.tasklist.TodoTaskViewModel
import com.qualatec.ultratodo.widget.TodoEmptyView
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.dialog.LoadingDialogManager
import listener.TaskClickListener
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import bus.LiveDataBus
import todo.state.BatchMoveState
import todo.state.BatchRemoveState
import todo.state.SearchState
import todo.state.TaskChangeState
import todo.state.TaskListState
import todo.state.TaskStatusState
import todo.state.TodoChangeAssigneeUiState
import app.analytics4.CheckScope
import app.analytics4.TodoDetailEntry
import app.analytics4.TodoTracker
import app.hook.SafeInvoker.safeFragmentStartActivity
import app.hook.SafeInvoker.safeShowToast
import app.account2.getActivityOrNull
import app.account2.getContextOrNull

abstract class TodoBaseTaskListFragment : Fragment() {
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getEmptyView(): TodoEmptyView
    abstract fun getSwipeRefreshLayout(): SwipeRefreshLayout
    abstract fun isSearchMode(): Boolean

    /**
     * Null until onViewCreated assigns it; every use goes through ?. so calls made before then do
     * nothing.
     */
    var viewModel: TodoTaskViewModel? = null
    private var adapter: TodoTaskListAdapter? = null
    /**
     * Set true in onResume and false in onPause; nothing in this class reads it.
     */
    var isPageResumed = false
    /**
     * Cursor value for the first page; onTaskPageState compares the emitted offset with it to
     * choose between replacing the list and appending to it.
     */
    val initialOffset: String = "0"
    /**
     * Cleared after the first onResume so later resumes do not reload automatically.
     */
    var isFirstLoad = true
    /**
     * Both branches pass forceUpdate true; search mode reloads by keyword, otherwise the list
     * restarts from the first-page cursor.
     */
    open fun reloadIfReady() {
        if (viewModel == null) {
            return
        }

        resetPaging()
        if (isSearchMode()) {
            loadSearchResults(true)
        } else {
            loadTasksByCursor(initialOffset, true)
        }
    }

    /**
     * Stays empty until a subclass or caller sets it; while empty, loadSearchResults returns
     * without asking the view model.
     */
    var searchKeyword: String = ""


    override fun onDestroy() {
        super.onDestroy()
        // Cancels coroutines started on the fragment scope, such as the delayed stopRefreshing
        // launched by onPullRefresh.
        lifecycleScope.cancel()
    }

    // 设置多选模式
    fun setCheckMode(isCheckMode: Boolean) {
        // Every row is reported as changed so each one rebinds with the new expanded state.
        adapter?.let {
            it.setExpanded(isCheckMode)
            it.notifyItemRangeChanged(0, adapter?.itemCount ?: 0)
        }
    }

    /** Whether there are rows that select-all can check. */
    fun canCheckAll(): Boolean = adapter?.taskList?.isNotEmpty() ?: false

    fun setAllChecked(isCheckedAll: Boolean) {
        adapter?.let {
            it.setSelectable(isCheckedAll)
            it.notifyItemRangeChanged(0, it.itemCount)
            for (index in 0 until it.taskList.size) {
                (parentFragment as? TodoMainFragment)?.onTaskChecked(it.taskList[index].id, it.isSelectable())
                it.taskList[index].taskCheckedStatus = if (it.isSelectable()) 0 else 1
            }
        }
    }

    private fun initRecyclerView() {
        // A checkbox means selection in the parent's check mode and completion otherwise; a row
        // click opens the detail screen.
        val clickListener = object : TaskClickListener {
            override fun onCheckChanged(position: Int, isChecked: Boolean) {
                // A row that is no longer bound reports NO_POSITION, and indexing taskList with it
                // would fail.
                if (position == RecyclerView.NO_POSITION) {
                    return
                }

                val fragment = parentFragment
                if (fragment is TodoMainFragment) {
                    // 多选模式，发送事件给主页面
                    if (fragment.isCheckMode()) {
                        // The status uses the same encoding as setAllChecked: 0 for checked, 1 for
                        // unchecked.
                        adapter?.let {
                            fragment.onTaskChecked(it.taskList[position].id, isChecked)
                            it.taskList[position].taskCheckedStatus = if (isChecked) 0 else 1
                        }
                        // Unchecking any single row drops the adapter's select-all flag and calls
                        // the parent's uncheckAll.
                        if (!isChecked) {
                            clearCheckedAndNotify()
                        }
                    } else {
                        // Outside check mode the checkbox toggles completion of that task.
                        adapter?.let {
                            onTaskCheckChanged(isChecked, it.taskList[position].id)
                        }
                    }
                } else {
                    adapter?.let {
                        onTaskCheckChanged(isChecked, it.taskList[position].id)
                    }
                }
            }

            override fun onItemClick(position: Int) {
                if (position == RecyclerView.NO_POSITION) {
                    return
                }
                adapter?.let {
                    (this@TodoBaseTaskListFragment.parentFragment as? TodoMainFragment)?.setResumed(false)
                    val intent = Intent(context, TodoDetailActivity::class.java)
                    intent.putExtra("todo_tid", it.taskList[position].id)

                    // Tells the detail screen whether it was opened from search results or from
                    // the normal list.
                    val from = if (isSearchMode()) {
                        TodoDetailEntry.SEARCH_RESULT
                    } else {
                        TodoDetailEntry.TODO_LIST
                    }
                    intent.putExtra("from", from)
                    safeFragmentStartActivity(this@TodoBaseTaskListFragment, intent)
                }
            }
        }

        adapter = TodoTaskListAdapter(clickListener)
        getRecyclerView().apply {
            layoutManager = TodoLinearLayoutManager(context)
            // Reaching the end of the list triggers loadMore, which asks for the page after the
            // last loaded task.
            addOnScrollListener(object : TodoLoadMoreScrollListener() {
                override fun onLoadMore() {
                    loadMore()
                }
            })
            adapter = this@TodoBaseTaskListFragment.adapter
            addItemDecoration(TodoTaskItemDecoration(context))
        }
    }

    /**
     * The last task's id is the cursor for the next page, with forceUpdate false. This path always
     * calls loadTasksByCursor, even in search mode.
     */
    open fun loadMore() {
        adapter?.let {
            loadTasksByCursor(it.taskList.last().id, false)
        }
    }

    /**
     * Unlike reloadIfReady, this passes forceUpdate false. The spinner is cleared either when a
     * state handler receives data or after 3000 ms, whichever comes first.
     */
    open fun onPullRefresh() {
        resetPaging()
        if (isSearchMode()) {
            loadSearchResults(false)
        } else {
            loadTasksByCursor(initialOffset, false)
        }

        lifecycleScope.launch {
            delay(3000)
            stopRefreshing()
        }
    }

    private fun stopRefreshing() {
        getSwipeRefreshLayout().isRefreshing = false
    }

    /**
     * Completion is requested for the current user; the result comes back on completeFlow and is
     * handled by onSingleDeleteState.
     */
    fun completeTask(id: String, completed: Boolean) {
        viewModel?.run {
            val uid = UserInfoProvider.getInstance().getCurrentUserId()
            completeTask(id, completed, uid)
        }
    }

    /**
     * Bound to the view lifecycle so it stops with the view. onSingleDeleteState posts to this
     * same channel, so a completion here also reloads this list.
     */
    private fun observeRefreshEvent() {
        LiveDataBus.getInstance().getChannel("/ultra_todo/refresh_main_list")
            .observe(viewLifecycleOwner) {
                refreshData()
            }
    }

    private fun refreshData() {
        resetPaging()
        if (isSearchMode()) {
            loadSearchResults(true)
        } else {
            loadTasksByCursor(initialOffset, true)
        }
    }

    /**
     * Completion is tracked with single scope only when completing, not when reopening.
     */
    private fun onTaskCheckChanged(complete: Boolean, id: String) {
        completeTask(id, complete)
        if (complete) {
            TodoTracker.trackAssigneeCompleted(CheckScope.SINGLE)
        }
    }

    fun clearCheckedAndNotify() {
        adapter?.setSelectable(false)
        (parentFragment as? TodoMainFragment)?.uncheckAll()
    }

    fun resetPaging() {
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        isPageResumed = true
        // The first resume loads data; at that point onViewCreated has already set viewModel, so
        // reloadIfReady proceeds.
        if (isFirstLoad) {
            reloadIfReady() // 首次加载数据
            isFirstLoad = false
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        isPageResumed = false
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model is returned when the view is recreated
        // while the fragment lives.
        viewModel = ViewModelProvider(this).get(TodoTaskViewModel::class.java)
        // initViews runs before the getters are used by initRecyclerView and the refresh listener
        // below.
        initViews()
        initRecyclerView()
        getSwipeRefreshLayout().setOnRefreshListener { onPullRefresh() }
        observeRefreshEvent()
        observeViewModelFlows()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Handles search results. Each emission with tasks replaces the whole adapter list, with no
     * paging.
     */
    private fun onTaskListState(state: SearchState) {
        state.run {
            // The loading dialog needs an AppCompatActivity's fragment manager; with any other
            // context it is not shown, though dismiss still runs.
            if (isLoading) {
                (context as? AppCompatActivity)?.let {
                    LoadingDialogManager.show(it.supportFragmentManager)
                }
            } else {
                LoadingDialogManager.dismiss()
            }
            // An emission without tasks only updates the loading dialog; the list, the empty view
            // and the spinner stay as they are.
            tasks?.let { taskList ->
                if (resultCode == 0) {
                    adapter?.run {
                        val startPosition = this.taskList.size
                        getEmptyView().visibility = View.GONE
                        if (taskList.isEmpty()) {
                            getEmptyView().visibility = View.VISIBLE
                        } else {
                            getEmptyView().visibility = View.GONE
                            TodoTracker.trackSearchResultShow()
                        }
                        this.setSearchKeyword(this@TodoBaseTaskListFragment.searchKeyword)
                        this.taskList.clear()
                        // 筛选结果集合
                        taskList?.forEach {
                            // statusSort 2 marks every result with checked status 0, any other
                            // value with 1; viewType falls back to 1 when the view model is null.
                            it.taskCheckedStatus =
                                if (viewModel?.statusSort == 2) 0 else 1
                            it.viewType = viewModel?.viewType ?: 1
                        }
                        this.appendTasks(taskList, startPosition)
                        if (taskList.isEmpty()) {
                            showEmptyState()
                        }
                    }
                } else {
                    // A non-zero resultCode empties the list and lets the empty view show the
                    // state for that code.
                    adapter?.run {
                        this.taskList.clear()
                        this.notifyDataSetChanged()
                    }
                    val context = this@TodoBaseTaskListFragment.getContextOrNull()
                    context?.let {
                        getEmptyView().updateEmptyState(resultCode, it)
                    }
                }
                stopRefreshing()
            }
        }
    }

    /**
     * Handles paged list results. Offset "0" replaces the list; any other offset appends after the
     * current rows.
     */
    private fun onTaskPageState(state: TaskListState) {
        state.run {
            if (isLoading) {
                (context as? AppCompatActivity)?.let {
                    LoadingDialogManager.show(it.supportFragmentManager)
                }
            } else {
                LoadingDialogManager.dismiss()
            }
            data?.let { bean ->
                if (resultCode == 0) {
                    adapter?.run {
                        val startPosition = taskList.size
                        getEmptyView().visibility = View.GONE
                        // Example: offset "0" with 20 tasks clears the list and appends 20; the
                        // next page uses the last id as offset and appends after row 20.
                        if (offset == initialOffset) {
                            this.taskList.clear()
                        } else {
                            if (bean.taskList.isEmpty()) {
                                // run is inline, so this return leaves onTaskPageState entirely.
                                // An empty later page leaves the list untouched and skips
                                // stopRefreshing, leaving the spinner to the 3-second timer.
                                return // 没有数据了，就不再通知adapter更新
                            }
                        }

                        // 筛选结果集合
                        bean.taskList?.forEach {
                            it.taskCheckedStatus =
                                if (viewModel?.statusSort == 2) 0 else 1
                            it.viewType = viewModel?.viewType ?: 1
                        }
                        this.appendTasks(bean.taskList, startPosition)
                        if (bean.taskList.isEmpty()) {
                            showEmptyState()
                        }
                    }
                } else {
                    adapter?.run {
                        taskList.clear()
                        notifyDataSetChanged()
                    }
                    // The error path here passes the activity to the empty view, while the search
                    // handler passes the context.
                    this@TodoBaseTaskListFragment.getActivityOrNull()?.let {
                        getEmptyView().updateEmptyState(resultCode, it)
                    }
                }
                stopRefreshing()
            }
        }
    }

    // 批量移动
    fun assignTasks(
        oid: String,
        ids: List<String>
    ) {
        // The result comes back on batchMoveFlow and is handled by onDoneState.
        viewModel?.moveTasks(oid, ids)
    }

    /**
     * Re-requests tasks using the view model's current viewType and statusSort plus the user's org
     * code.
     */
    fun reloadTasks() {
        viewModel?.run {
            val viewType = viewType
            val statusSort = statusSort
            val orgCode = UserInfoProvider.getInstance().getUserInfo().getOrgCode()
            updateTaskStatusByType(viewType, statusSort, orgCode)
        }
    }

    /**
     * Changes the status filter from the view model's statusSort and the user's org code.
     */
    fun loadTasksByStatus() {
        viewModel?.run {
            val statusSort = statusSort
            val orgCode = UserInfoProvider.getInstance().getUserInfo().getOrgCode()
            changeTaskStatus(statusSort, orgCode)
        }
    }

    // 批量删除
    fun deleteTasks(oid: String, ids: List<String>) {
        // The result comes back on batchRemoveFlow and is handled by onBatchDeleteState.
        viewModel?.removeTasks(oid, ids)
    }

    /**
     * Handles the result of a completion toggle. On success the row is removed locally, every
     * refresh-channel observer reloads, and the toast reflects whether the task was completed or
     * reopened.
     */
    private fun onSingleDeleteState(state: TodoChangeAssigneeUiState) {
        if (state.resultCode == 0) {
            resetPaging()
            removeTaskById(state.tid)
            LiveDataBus.getInstance().getChannel("/ultra_todo/refresh_main_list").postValue(true)
            this.getContextOrNull()?.let {
                safeShowToast(
                    Toast.makeText(
                        it,
                        if (state.toComplete) R.string.todo_assigned_finished else R.string.todo_assigned_ongoing,
                        Toast.LENGTH_LONG
                    )
                )
            }
        }
    }

    /**
     * lastId is the paging cursor, either initialOffset for the first page or the id of the last
     * loaded task.
     */
    fun loadTasksByCursor(
        lastId: String,
        forceUpdate: Boolean
    ) {
        viewModel?.loadTaskList(lastId, forceUpdate)
    }

    fun loadSearchResults(forceUpdate: Boolean) {
        if (TextUtils.isEmpty(searchKeyword)) {
            return
        }
        viewModel?.run {
            searchTasks(searchKeyword, viewType, statusSort, forceUpdate)
        }
    }

    /**
     * An id not in the list is a no-op. Rows after the removed one are rebound so their positions
     * update. Example: removing index 1 of 5 calls notifyItemRemoved(1), then
     * notifyItemRangeChanged(1, 3).
     */
    fun removeTaskById(tid: String) {
        adapter?.let {
            val taskList = it.taskList
            val removedTask = taskList.find { it.id == tid } ?: return
            val position = taskList.indexOf(removedTask)
            taskList.removeAt(position)
            it.notifyItemRemoved(position)
            it.notifyItemRangeChanged(position, taskList.size - position)
            if (taskList.isEmpty()) {
                showEmptyState()
            }
        }
    }

    abstract fun initViews()

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * On success the list is emptied and the empty view is shown without changing its state.
     */
    private fun onEmptyListState(state: TaskChangeState) {
        state.run {
            if (resultCode == 0) {
                getEmptyView().visibility = View.VISIBLE
                adapter?.run {
                    // The count is read before clear; reversing the two lines would report a
                    // removal of zero items.
                    this.notifyItemRangeRemoved(0, this.taskList.size)
                    this.taskList.clear()
                }
                resetPaging()
            }
        }
    }

    /**
     * Removes each moved task from this list and confirms with a toast; a null ids list still
     * shows the toast.
     */
    private fun onDoneState(state: BatchMoveState) {
        state.run {
            if (resultCode == 0) {
                ids.let {
                    it?.forEach { tid ->
                        removeTaskById(tid)
                    }
                }
                this@TodoBaseTaskListFragment.getContextOrNull()?.let {
                    safeShowToast(
                        Toast.makeText(
                            it,
                            R.string.todo_done,
                            Toast.LENGTH_LONG
                        )
                    )
                }
            }
        }
    }

    private fun observeViewModelFlows() {
        // Seven independent collectors, each suspended while the view is not resumed and cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel?.taskListFlow?.collect {
                onTaskPageState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel?.searchFlow?.collect {
                onTaskListState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel?.taskStatusFlow?.collect {
                onClearAllState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel?.batchMoveFlow?.collect {
                onDoneState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel?.taskChangeFlow?.collect {
                onEmptyListState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel?.completeFlow?.collect {
                onSingleDeleteState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel?.batchRemoveFlow?.collect {
                onBatchDeleteState(it)
            }
        }
    }

    /**
     * Removes each deleted id. The toast only appears when ids is non-null, unlike onDoneState.
     */
    private fun onBatchDeleteState(state: BatchRemoveState) {
        state.run {
            if (resultCode == 0) {
                ids?.let {
                    it.forEach { tid ->
                        removeTaskById(tid)
                    }
                    resetPaging()
                    this@TodoBaseTaskListFragment.getContextOrNull()?.let {
                        safeShowToast(
                            Toast.makeText(
                                it,
                                R.string.todo_assigned_finished,
                                Toast.LENGTH_LONG
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles taskStatusFlow success by emptying the list, showing the empty view and confirming
     * with a toast.
     */
    private fun onClearAllState(state: TaskStatusState) {
        state.run {
            if (resultCode == 0) {
                getEmptyView().visibility = View.VISIBLE
                adapter?.run {
                    notifyItemRangeRemoved(0, taskList.size)
                    taskList.clear()
                }
                resetPaging()
                this@TodoBaseTaskListFragment.getContextOrNull()?.let {
                    safeShowToast(
                        Toast.makeText(
                            it,
                            R.string.todo_assigned_finished,
                            Toast.LENGTH_LONG
                        )
                    )
                }
            }
        }
    }

    /**
     * Picks the empty-state code: 1 in search mode, 2 for viewType 1, 3 for viewType 2. Any other
     * viewType leaves the empty view unchanged.
     */
    fun showEmptyState() {
        getEmptyView().run {
            this@TodoBaseTaskListFragment.getContextOrNull()?.let {
                if (isSearchMode()) {
                    this.updateEmptyState(1, it)
                } else {
                    when (viewModel?.viewType) {
                        1 -> {
                            this.updateEmptyState(2, it)
                        }
                        2 -> {
                            this.updateEmptyState(3, it)
                        }
                    }
                }
            }
        }
    }

    companion object
}
