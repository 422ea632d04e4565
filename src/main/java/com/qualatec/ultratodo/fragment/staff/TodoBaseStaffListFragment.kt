package com.qualatec.ultratodo.fragment.staff

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bus.LiveDataBus
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.activity.TodoAssigneeActivity
import com.qualatec.ultratodo.activity.TodoFollowerActivity
import com.qualatec.ultratodo.adapter.TodoStaffListAdapter
import com.qualatec.ultratodo.callback.TodoLoadMoreScrollListener
import com.qualatec.ultratodo.fragment.staff.assignee.TodoAssigneeMainFragment
import com.qualatec.ultratodo.viewmodel.tasklist.TodoStaffViewModel
import com.qualatec.ultratodo.widget.TodoEmptyView
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import dialog.AlertDialogBuilder
import app.account2.getActivityOrNull
import app.account2.getContextOrNull
import app.hook.SafeInvoker
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.share.ItemClickListener
import org.apache.commons.collections.ListUtils
import app.todo.state2.TodoAssigneeListUiState
import app.todo.state2.TodoRequestActionUiState
import todo.state.TodoStaffStatusCountUiState

/**
 * Todo任务指派人列表基类Fragment
 * 提供通用的指派人列表展示和管理功能，包含：
 * 1. 网络数据加载
 * 2. SwipeRefreshLayout刷新
 * 3. RecyclerView初始化
 * 4. 数据状态管理
 */
abstract class TodoBaseStaffListFragment : Fragment() {

    // ViewModel实例
    private val lazyViewModel by viewModels<TodoStaffViewModel>()
    /**
     * Set in onViewCreated to the same instance the lazy delegate returns, so it stays null only
     * before the view exists.
     */
    private var viewModel: TodoStaffViewModel? = null
    // 适配器实例
    private var adapter: TodoStaffListAdapter? = null
    // 任务ID
    protected lateinit var tid: String
    // 是否为任务创建者
    protected var creator = false
    // 首次加载标记，用于onResume时区分首次加载和后续加载
    private var firstLoad = true

    // 抽象属性 - 子类必须提供
    abstract fun getRecyclerView(): RecyclerView
    abstract fun getEmptyView(): TodoEmptyView
    abstract fun getSwipeRefresh(): SwipeRefreshLayout

    // 抽象方法 - 子类必须实现 
    abstract fun initViews()
    /**
     * Called in onViewCreated before initTaskArgs and initRecyclerView, so implementations cannot
     * rely on tid or the adapter yet.
     */
    abstract fun initListeners()

    companion object {
        // 常量定义
        private const val REFRESH_DELAY = 3000L
    }

    /**
     * 获取RecyclerView适配器
     * 用于子类访问adapter实例进行操作
     * 
     * @return TodoStaffListAdapter适配器实例
     */
    fun getAdapter(): TodoStaffListAdapter? {
        // Null until onViewCreated has run initRecyclerView.
        return adapter
    }

    /**
     * 获取ViewModel实例
     * 用于子类访问viewModel实例进行数据操作
     * 
     * @return TodoStaffViewModel实例
     */
    fun getViewModel(): TodoStaffViewModel {
        // The viewModels delegate creates the instance on first access, scoped to this fragment,
        // so every call returns the same ViewModel.
        return lazyViewModel
    }

    /**
     * 获取在onViewCreated中保存的ViewModel实例
     *
     * @return 未创建视图时为null
     */
    fun getCachedViewModel(): TodoStaffViewModel? {
        return viewModel
    }

    /**
     * 完成刷新操作
     * 用于子类在刷新完成后停止刷新动画
     */
    fun finishRefresh() {
        // Reached from two paths, a list result or the startRefresh timeout, whichever comes
        // first.
        getSwipeRefresh().isRefreshing = false
    }
    
    /**
     * 观察ViewModel中的StateFlow变化
     */
    private fun observeFlows() {
        // launchWhenResumed suspends each collector while the fragment is below RESUMED and
        // continues it on return, so UI updates only happen while resumed; these collectors are
        // launched once, from loadInitialData.
        lifecycleScope.launchWhenResumed {
            getViewModel().statusCountFlow.collect { state ->
                onStatusCountState(state)
            }
        }
        lifecycleScope.launchWhenResumed {
            getViewModel().resultFlow.collect { state ->
                onOperationState(state)
            }
        }
        lifecycleScope.launchWhenResumed {
            getViewModel().staffListFlow.collect { state ->
                onStaffListState(state)
            }
        }
    }

    /**
     * 更新空状态视图
     * 根据filterType设置空状态类型
     * 
     * @param show 是否显示空状态视图
     */
    private fun updateEmptyView(show: Boolean) {
        // The empty state depends on filterType: 1 gives state 5, 0 gives state 4, and any other
        // value keeps whatever state the view already had.
        val errorView = getEmptyView()
        with(errorView) {
            this@TodoBaseStaffListFragment.getContextOrNull()?.let { context ->
                // 根据filterType显示对应类型的空状态
                if (getViewModel().filterType == 1) {
                    updateEmptyState(5, context)
                } else if (getViewModel().filterType == 0) {
                    updateEmptyState(4, context)
                }
            }
        }
        // Visibility is applied even when no context is available and the state was not updated.
        errorView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 初始化RecyclerView
     * 设置适配器及点击事件
     */
    private fun initRecyclerView() {
        // 设置适配器
        adapter = TodoStaffListAdapter(object : ItemClickListener<Int> {
            override fun onItemClick(position: Int) {
                // 处理指派人点击事件
                if (parentFragment is TodoAssigneeMainFragment) {
                    adapter?.let { adapter ->
                        (parentFragment as TodoAssigneeMainFragment).selectStaff(
                            adapter.staffList[position].uid,
                            adapter.staffList[position].name
                        )
                    }
                }
            }
        })
        getRecyclerView().adapter = adapter
    }

    /**
     * 刷新数据
     * 当已有数据但需要更新时调用
     */
    private fun refreshData() {
        // 加载状态统计数据
        loadStatusCount()
        // 加载指派人列表数据
        loadStaffList()
    }

    /**
     * 获取合并的员工列表
     */
    fun getMergedStaffList(): List<TodoDataStaff> {
        return mutableListOf<TodoDataStaff>().apply {
            // 获取AssigneeMainFragment中按Tab维护的列表
            val staffListsByTab = (parentFragment as TodoAssigneeMainFragment)
                .getStaffState()
            // 合并两个列表
            val unDoneList = staffListsByTab[0]
            // Keys 0 and 1 are the two tabs; if either tab list is missing, the result is an empty
            // list.
            val doneList = staffListsByTab[1]
            if (unDoneList != null && doneList != null) {
                // ListUtils.union appends the second list to the first, so duplicates survive,
                // e.g. [A,B] and [B,C] give [A,B,B,C].
                val mergedList = ListUtils.union(unDoneList, doneList)
                @Suppress("UNCHECKED_CAST")
                addAll(mergedList as MutableList<TodoDataStaff>)
            }
        }
    }

    /**
     * 初始化任务参数
     * 从Activity中获取任务ID和创建者信息
     */
    fun initTaskArgs() {
        // Hosts other than the two task activities yield an empty task id, which is then passed
        // unchanged to every load.
        tid = when (activity) {
            is TodoAssigneeActivity -> {
                val activity = activity as TodoAssigneeActivity
                activity.tid
            }
            is TodoFollowerActivity -> {
                val activity = activity as TodoFollowerActivity
                activity.tid
            }
            else -> ""
        }
        
        // Resolved the same way as tid, defaulting to false for other hosts.
        creator = when (activity) {
            is TodoAssigneeActivity -> {
                val activity = activity as TodoAssigneeActivity
                activity.isTaskCreator   // 是任务创建者
            }
            is TodoFollowerActivity -> {
                val activity = activity as TodoFollowerActivity
                activity.isTaskCreator   // 是任务创建者
            }
            else -> false
        }
    }

    /**
     * 加载指派人列表数据
     */
    fun loadStaffList() {
        // tid is lateinit, so this must not run before initTaskArgs; onViewCreated sets it ahead
        // of onResume.
        getViewModel().loadStaffList(tid)
    }

    /**
     * 加载任务指派人统计数据
     * 包括各状态任务的数量统计
     */
    fun loadStatusCount() {
        getViewModel().loadStatusCount(tid)
    }

    /**
     * 加载初始数据
     * 在首次进入页面时调用，默认加载状态统计和指派人列表
     * 子类可以重写此方法以在加载完列表后执行特定逻辑
     */
    open fun loadInitialData() {
        // Both loads are requested before the collectors start; overrides that skip super lose the
        // flow collection entirely.
        loadStatusCount()
        loadStaffList()
        
        // 观察ViewModel中的StateFlow变化
        observeFlows()
    }
    
    /**
     * 加载更多数据
     * 当滚动到底部时调用，加载更多指派人数据
     */
    open fun onLoadMore() {
        // 默认实现为空，由子类根据需要决定是否实现加载更多功能
    }

    /**
     * 开始刷新操作
     * 重新加载数据，并在超时后停止刷新动画
     * 支持子类重写以实现特定刷新逻辑
     */
    open fun startRefresh() {
        // Each pull schedules its own timer, so several quick pulls leave several pending
        // finishRefresh calls.
        loadStatusCount()
        loadStaffList()
        // 设置刷新超时，防止刷新动画一直持续
        lifecycleScope.launch {
            delay(REFRESH_DELAY)
            finishRefresh()
        }
    }

    /**
     * 通过ViewModel处理指定任务中的指派人
     *
     * @param tid 任务ID
     * @param uid 用户ID
     */
    fun deleteStaff(tid: String, uid: String) {
        // Completion arrives through resultFlow and is handled by onOperationState.
        getViewModel().removeStaff(tid, uid)
    }

    /**
     * 更新指派人完成状态
     * 通过ViewModel更新指定人的完成状态
     * 
     * @param tid 任务ID
     * @param uid 用户ID
     * @param toComplete 是否完成
     */
    fun updateStaffStatus(tid: String, uid: String, toComplete: Boolean) {
        // Maps the flag to the status code sent to the ViewModel: true gives 1, false gives 0.
        val status = if (toComplete) 1 else 0
        getViewModel().updateStatus(tid, status, uid)
    }

    /**
     * 转给他人操作
     * 通过ViewModel将任务转给他人
     * 
     * @param tid 任务ID
     * @param source 原负责人
     * @param target 新负责人
     * @param oid 传给ViewModel的标识
     */
    fun transferTask(
        tid: String,
        source: TodoDataStaff,
        target: TodoDataStaff,
        oid: String
    ) {
        getViewModel().transferStaff(tid, source, target, oid)
    }

    /**
     * 处理操作结果状态
     */
    private fun onOperationState(uiState: TodoRequestActionUiState) {
        when {
            // A zero code reloads both the counts and the list, posts true to the detail-refresh
            // bus key, then shows a toast.
            uiState.resultCode == 0 -> {
                // 刷新数据
                loadStatusCount()
                loadStaffList()
                // 刷新任务详情页面
                LiveDataBus.getInstance().with("/ultra_todo/refresh_detail").postValue(true)
                // 显示成功提示
                getContextOrNull()?.let { context ->
                    SafeInvoker.safeShowToast(
                        Toast.makeText(context, R.string.todo_done, Toast.LENGTH_LONG)
                    )
                }
            }
            // The range covers 403000 through 403999, e.g. 403001; the message appears in a dialog
            // that a touch outside cannot dismiss, not in a toast.
            uiState.resultCode in 403000 until 404000 -> {
                // 没有权限
                getActivityOrNull()?.let { activity ->
                    val uiDialog: Dialog = AlertDialogBuilder(activity, false)
                        .init()
                        .setTitle(activity.getString(R.string.bu_common_dialog_tip_title))  // 设置标题
                        .setMessage(uiState.resultMsg)                                                 // 设置内容
                    uiDialog.setCanceledOnTouchOutside(false)                               // 触摸外部不消失
                    uiDialog.show()
                }
            }
            else -> {
                // 显示错误提示
                getContextOrNull()?.let { context ->
                    SafeInvoker.safeShowToast(
                        Toast.makeText(
                            context,
                            uiState.resultMsg,
                            Toast.LENGTH_LONG
                        )
                    )
                }
            }
        }
    }

    /**
     * 处理状态统计数据
     * 更新父Fragment中的Tab标题
     */
    private fun onStatusCountState(uiState: TodoStaffStatusCountUiState) {
        if (uiState.resultCode == 0) {
            uiState.data?.let { data ->
                // 处理统计数据 - 分别用于更新未完成和已完成指派人列表的Tab标题
                (parentFragment as TodoAssigneeMainFragment).updateTabTitles(
                    undoneCount = data.undoneCount,
                    doneCount = data.doneCount
                )
            }
        }
    }

    /**
     * 处理指派人列表数据
     * 更新列表和空状态视图
     */
    private fun onStaffListState(uiState: TodoAssigneeListUiState) {
        // A zero code with null data changes nothing except stopping the spinner below.
        if (uiState.resultCode == 0) {
            uiState.data?.let { data ->
                // 隐藏空状态
                updateEmptyView(false)
                // 更新UI显示
                adapter?.let { adapter ->
                    val oldSize = adapter.itemCount
                    // Every item is stamped with the creator flag and this fragment's filterType
                    // before it is shown.
                    data.list.forEach {
                        it.isCreator = creator
                        it.doneStatus = lazyViewModel.filterType
                    }
                    // 更新当前Fragment显示的列表
                    adapter.staffList.clear()
                    // The adapter's list is replaced rather than appended to.
                    adapter.staffList.addAll(data.list)
                    
                    // 更新AssigneeMainFragment中对应tab的列表
                    val staffListsByTab = (parentFragment as TodoAssigneeMainFragment)
                        .getStaffState()
                    // The parent's lists are keyed by filterType, and they receive the same item
                    // objects the adapter holds.
                    val existingList = staffListsByTab[lazyViewModel.filterType]
                    
                    // If the parent has no list under this key, the result is shown here but not
                    // stored in the parent.
                    existingList?.clear()
                    existingList?.addAll(data.list)
                    
                    // An empty success shows the empty view with the filterType-based state
                    // instead of an error state.
                    if (adapter.staffList.isEmpty()) {
                        updateEmptyView(true)
                    } else {
                        updateEmptyView(false)
                    }
                    // Rebinds the whole list, since its contents were replaced.
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // On failure the list is emptied and the result code is passed to the empty view as
            // its state, and the empty view is shown.
            adapter?.staffList?.clear()
            // Unlike updateEmptyView, the empty view is only shown when a context is available.
            adapter?.notifyDataSetChanged()
            // 更新空状态
            getContextOrNull()?.let { context ->
                val errorView = getEmptyView()
                errorView.updateEmptyState(uiState.resultCode, context)
                errorView.visibility = View.VISIBLE
            }
        }
        
        // 停止刷新动画
        finishRefresh()
    }

    /**
     * 销毁协程作用域
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancels any coroutines still running in this scope, such as pending refresh timers and
        // the flow collectors.
        lifecycleScope.cancel()
    }

    /**
     * 页面可见时调用
     * 处理数据刷新逻辑
     */
    override fun onResume() {
        super.onResume()
        // firstLoad is not saved in the Bundle, so a recreated fragment performs the initial load
        // again.
        if (firstLoad) {
            // 首次加载
            loadInitialData()
            firstLoad = false
        } else {
            // 后续加载，刷新数据
            refreshData()
        }
    }

    /**
     * 视图创建完成时调用
     * 初始化各组件并设置监听器
     *
     * @param view 视图
     * @param savedInstanceState 保存的实例状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取ViewModel
        viewModel = getViewModel()
        
        initViews()
        initListeners()

        // 获取taskId和creator
        initTaskArgs()

        // 设置布局管理器
        initRecyclerView()
        // Set right after the adapter, so the list can lay out once data arrives.
        getRecyclerView().layoutManager = TodoLinearLayoutManager(context)
        // 添加滚动监听器实现滚动加载
        getRecyclerView().addOnScrollListener(object : TodoLoadMoreScrollListener() {
            // Forwards to the fragment's onLoadMore, which does nothing unless a subclass
            // overrides it.
            override fun onLoadMore() {
                this@TodoBaseStaffListFragment.onLoadMore()
            }
        })

        // 设置刷新监听器
        getSwipeRefresh().setOnRefreshListener { 
            // Reloads the counts and the list, and starts the fallback timer that hides the
            // spinner.
            startRefresh()
        }
    }
}
