package com.qualatec.ultratodo.fragment.detail

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataAttachment
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.activity.TodoAssigneeActivity
import com.qualatec.ultratodo.activity.TodoDetailActivity
import com.qualatec.ultratodo.activity.TodoFollowerActivity
import com.qualatec.ultratodo.adapter.TodoDetailAttachmentListAdapter
import com.qualatec.ultratodo.adapter.TodoDetailStaffListAdapter
import com.qualatec.ultratodo.databinding.TodoFragmentDetailBinding
import com.qualatec.ultratodo.decoration.TodoDetailStaffHeaderItemDecoration
import com.qualatec.ultratodo.dialog.alert.TodoCompleteFullDialog
import com.qualatec.ultratodo.dialog.alert.TodoOpenFullDialog
import com.qualatec.ultratodo.viewmodel.detail.TodoDetailViewModel
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.widget.model.MaterialDialogItem
import app.analytics4.TodoTracker
import bus.LiveDataBus
import constants.setDateTimeText
import dialogs.DialogBuilder
import extension.activityOrNull
import extension.appContext
import extension.contextOrNull
import extension.fromHtml2
import extension.loadAvatar
import app.hook.SafeInvoker
import listeners.ItemClickListener
import chat.media.ChatMediaHelper
import todo.state.TodoChangeAssigneeUiState
import todo.state.TodoStaffStatusCountUiState
import app.todo.state.TodoTaskDetailUiState
import app.todo.state.TodoTaskRemoveUiState
import app.todo.state.TodoTaskStatusFullState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest

/**
 * Implements View.OnClickListener so the action bar icons and the assignee and follower rows share
 * the one onClick dispatcher.
 */
class TodoDetailTaskFragment : Fragment(), View.OnClickListener {
    private val viewModel by viewModels<TodoDetailViewModel>()

    /**
     * Holds the layout inflated in onCreateView; the binding getter below throws if read while
     * this is null, so every view access must come after onCreateView.
     */
    private var _binding: TodoFragmentDetailBinding? = null
    private val binding: TodoFragmentDetailBinding
        get() = _binding!!

    /**
     * Set in onViewCreated from the host activity; onResume, which calls refreshDetail, runs after
     * onViewCreated, so the id is set before the first request goes out.
     */
    private lateinit var tid: String

    /**
     * Last successful detail; read by openAssignees, openFollowers and openEditTask, which pass
     * its values on. Null until the first response arrives.
     */
    private var todoDetail: TodoDataDetail? = null
    /**
     * Role of the current user in the task, computed by setStaffStatus: 2 creator and assignee, 1
     * assignee only, 0 creator only, -1 neither. The button setup reads it, so it is recomputed
     * from every detail response before the buttons are rebuilt.
     */
    private var staffStatus: Int = -1

    /**
     * Cached "done/total" text from the staff count response, e.g. doneCount 3 and undoneCount 2
     * give "3/5". It stays empty until a count arrives, and detail rendering shows a placeholder
     * until then.
     */
    private var incompleteCountText: String = ""

    /**
     * Read once when the fragment is created and sent as the uid for personal completion; the
     * creator and assignee checks read the current user id again at call time.
     */
    private val ownUserId = UserInfoProvider.getInstance().currentUserId

    /**
     * Built on the first tap of the more icon (see onClick) and reused afterwards; its two items
     * route to openEditTask and deleteTask and close the dialog after acting.
     */
    private val editDialog by lazy {
        val btnList = listOf(
                MaterialDialogItem(getString(R.string.todo_edit))
                        .setLeftDrawableResSelected(R.drawable.beem_conversation_todo_edit_selected)
                        .setLeftDrawableResUnselected(R.drawable.beem_conversation_todo_edit_selected)
                        .setOnItemClick {
                            openEditTask()
                            it.dismiss()
                        },
                MaterialDialogItem(getString(R.string.todo_delete))
                        .setTextColorRes(R.color.base_lib_app_color_ffff4545)
                        .setLeftDrawableResSelected(R.drawable.beem_conversation_todo_delete_selected)
                        .setLeftDrawableResUnselected(R.drawable.beem_conversation_todo_delete_selected)
                        .setOnItemClick {
                            deleteTask()
                            it.dismiss()
                        }
        )
        DialogBuilder.newBuilder(1)
                .setItems(btnList)
                .build()
    }

    /**
     * Rebuilt by setupReopenBottomSheet on each detail render, so its items act on the latest
     * data; shown when a creator who is also an assignee taps the button of a completed task.
     */
    private var reopenDialog: DialogFragment? = null

    private fun observeFlows() {
        // Each result stream gets its own coroutine; launchWhenResumed suspends collection while
        // the fragment is not resumed, so results are handled only while it is in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.responseFullDetailFlow.collectLatest {
                onFullDetailState(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.responseStatusCountFlow.collectLatest {
                onStaffStatusCountState(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.updateCompleteFlow.collectLatest {
                onTaskStatusFullState(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.removeTaskFlow.collectLatest {
                onTaskRemoveState(it)
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.changeAssigneeFlow.collectLatest {
                onChangeAssigneeState(it)
            }
        }
    }

    private fun onChangeAssigneeState(uiState: TodoChangeAssigneeUiState) {
        // Result code 0 counts as success: detail and count are refetched, a toast says whether
        // the task is now finished, and the main list is told to refresh. Any other code leaves
        // the screen unchanged.
        if (uiState.resultCode == 0) {
            refreshDetail()
            SafeInvoker.safeShowToast(Toast.makeText(appContext(),
                    if (uiState.currentFinish) R.string.todo_assigned_finished else R.string.todo_assigned_ongoing,
                    Toast.LENGTH_LONG))
            LiveDataBus.getInstance().getChannel("/ultra_todo/refresh_main_list").postValue(true)
        }
    }

    private fun onTaskStatusFullState(uiState: TodoTaskStatusFullState) {
        // Same steps as onChangeAssigneeState, here for a whole-task status change; currentFinish
        // picks the completed or ongoing toast text.
        if (uiState.resultCode == 0) {
            refreshDetail()
            SafeInvoker.safeShowToast(Toast.makeText(appContext(),
                    if (uiState.currentFinish) R.string.todo_created_completed else R.string.todo_created_ongoing,
                    Toast.LENGTH_LONG))
            LiveDataBus.getInstance().getChannel("/ultra_todo/refresh_main_list").postValue(true)
        }
    }

    private fun onTaskRemoveState(uiState: TodoTaskRemoveUiState) {
        // On success the host activity is closed first, then the main list refresh is posted and a
        // toast is shown through appContext rather than the closing activity.
        if (uiState.resultCode == 0) {
            activity?.finish()
            LiveDataBus.getInstance().getChannel("/ultra_todo/refresh_main_list").postValue(true)
            SafeInvoker.safeShowToast(Toast.makeText(appContext(), R.string.todo_done, Toast.LENGTH_LONG))
        }
    }

    private fun onStaffStatusCountState(uiState: TodoStaffStatusCountUiState) {
        if (uiState.resultCode == 0) {
            // Writes the count straight into the assignee row and caches it, so a later detail
            // render keeps it instead of its placeholder; a null data payload changes nothing.
            uiState.data?.let { count ->
                incompleteCountText = "${count.doneCount}/${count.doneCount + count.undoneCount}"
                binding.assigneesLayout.tvCount.text = incompleteCountText
            }
        }
    }

    private fun onFullDetailState(uiState: TodoTaskDetailUiState) {
        // Redraws every section from a successful detail. It first stores the response and
        // recomputes staffStatus, because updateButtons at the end depends on both. On failure it
        // shows the result code in the empty view, but only while a context is attached.
        if (uiState.resultCode == 0) {
            binding.emptyView.visibility = View.GONE
            uiState.data?.let { response ->
                todoDetail = response
                setStaffStatus(response)

                // title
                binding.titleLayout.tvTitle.text = fromHtml2(response.title)
                // Creation time is formatted by setDateTimeText; the more icon set next is visible
                // only when the creator is the current user, so only the creator reaches edit and
                // delete.
                binding.titleLayout.tvCreateTime.setDateTimeText(response.createTime)
                // edit
                binding.actionBar.findChildView<ImageView>(R.id.img_more).visibility =
                        if (response.creator.uid == UserInfoProvider.getInstance().currentUserId) View.VISIBLE
                        else View.GONE

                // host
                val host = response.creator
                binding.hostLayout.rootLayout.visibility = View.VISIBLE
                binding.hostLayout.cimgHeader.loadAvatar(host.uid, fromHtml2(host.name).toString(), host.portrait)
                binding.hostLayout.tvName.text = fromHtml2(host.name)

                // staff
                val assignees = response.assignees
                binding.assigneesLayout.rootLayout.visibility = View.VISIBLE
                // Uses the cached count if it arrived first; otherwise shows the total from the
                // detail, e.g. "--/5" for five assignees, until onStaffStatusCountState replaces
                // it.
                binding.assigneesLayout.tvCount.text = if (incompleteCountText.isNotEmpty()) incompleteCountText
                else "--/${response.assigneesCount}"
                // A new adapter on each render; tapping any avatar opens the full assignee list.
                binding.assigneesLayout.headerList.adapter = TodoDetailStaffListAdapter(assignees) {
                    openAssignees()
                }

                // follower
                response.followers?.let { followers ->
                    binding.followLayout.rootLayout.visibility = View.GONE
                    // This block runs only when followers is non-null; it sets the count and
                    // rebuilds the layout manager and adapter each time, and tapping an avatar
                    // opens the follower list.
                    binding.followLayout.tvCount.text = response.followersCount.toString()
                    binding.followLayout.headerList.layoutManager =
                            LinearLayoutManagerWrapper(binding.followLayout.headerList.context, LinearLayout.HORIZONTAL, false)
                    binding.followLayout.headerList.adapter = TodoDetailStaffListAdapter(followers) {
                        openFollowers()
                    }
                    binding.followLayout.headerList.addItemDecoration(TodoDetailStaffHeaderItemDecoration(binding.followLayout.headerList.context))
                }

                // deadline
                binding.deadlineLayout.rootLayout.visibility = if (response.deadline != 0L) View.VISIBLE else View.GONE
                // A deadline of 0 means none and hides the row; the time text is set either way.
                binding.deadlineLayout.tvTime.setDateTimeText(response.deadline)

                // describe
                if (!TextUtils.isEmpty(response.description)) {
                    // An empty or null description hides the row and clears its text, so an
                    // earlier render's description does not linger.
                    binding.describeLayout.rootLayout.visibility = View.VISIBLE
                    binding.describeLayout.tvDes.text = fromHtml2(response.description)
                } else {
                    binding.describeLayout.rootLayout.visibility = View.GONE
                    binding.describeLayout.tvDes.text = ""
                }

                // attachments
                binding.attachmentLayout.let { attachments ->
                    attachments.recyclerView.let {
                        // The attachment list gets a fresh layout manager and adapter on every
                        // render, and its row is hidden when there are no attaches.
                        it.layoutManager = TodoLinearLayoutManager(it.context)
                        val attachmentAdapter = TodoDetailAttachmentListAdapter(object : ItemClickListener<TodoDataAttachment> {
                            override fun onItemViewClick(any: TodoDataAttachment, view: View) {
                                // Downloads and previews the tapped file by its URL and name; the
                                // cast requires the host to be an AppCompatActivity.
                                ChatMediaHelper.downloadAndPreview(requireActivity() as AppCompatActivity, any.fileUrl, any.fileName, view)
                            }
                        })
                        attachmentAdapter.setDataList(response.attaches)
                        attachments.rootLayout.visibility = if (response.attaches.isNotEmpty()) View.VISIBLE else View.GONE
                        it.adapter = attachmentAdapter
                    }
                }

                // button
                updateButtons(response)

                // status
                setStatusText(response)
            }
        } else {
            contextOrNull()?.let {
                binding.emptyView.showError(uiState.resultCode, it)
            }
        }
    }

    /**
     * Called from every onResume, so coming back to this screen from another activity refetches
     * detail and count.
     */
    private fun initData() {
        refreshDetail()
    }

    private fun initView() {
        // The product row is always hidden on this screen, and the follower row starts hidden.
        binding.productLayout.rootLayout.visibility = View.GONE

        // These two rows, plus the more and back icons below, all route to onClick.
        binding.assigneesLayout.rootLayout.setOnClickListener(this@TodoDetailTaskFragment)
        binding.followLayout.rootLayout.setOnClickListener(this@TodoDetailTaskFragment)

        // action bar
        binding.actionBar.let {
            it.findChildView<TextView>(R.id.tv_title).text = getString(R.string.todo_detail)
            it.findChildView<ImageView>(R.id.img_more).setOnClickListener(this@TodoDetailTaskFragment)
            it.findChildView<ImageView>(R.id.img_bar_back).setOnClickListener(this@TodoDetailTaskFragment)
        }

        binding.assigneesLayout.headerList.let {
            // The assignee avatars scroll horizontally; the layout manager and decoration are set
            // once here, while the follower list gets its own in each render.
            it.layoutManager = LinearLayoutManagerWrapper(it.context, LinearLayout.HORIZONTAL, false)
            it.addItemDecoration(TodoDetailStaffHeaderItemDecoration(it.context))
        }

        binding.followLayout.rootLayout.visibility = View.GONE
    }

    /**
     * Styles the complete button and sets it up by the current user's role:
     * 0 creator only, 1 assignee only, 2 creator and assignee.
     */
    private fun initButtons(data: TodoDataDetail) {
        binding.tvCompleteBtn.let {
            it.visibility = View.VISIBLE
            val isCompleted = data.todoDoneStatus == 1
            // Gray styling marks a finished state: for a creator who is also an assignee only the
            // whole task counts, for other roles the user's own done mark counts too. E.g. an
            // assignee with myDoneStatus 1 on an open task gets the gray style.
            val showCompleteBtn = if (staffStatus == 2) isCompleted else isCompleted || data.myDoneStatus == 1
            it.background =
                    ContextCompat.getDrawable(it.context, if (showCompleteBtn) R.drawable.bu_common_gray_stroke_btn_bc else R.drawable.bu_common_main_stroke_btn_bc)
            it.setTextColor(ContextCompat.getColor(it.context, if (showCompleteBtn) R.color.todo_completed_dark_button_color else R.color.bu_common_detail_btn_1))

            // Role -1 matches no branch, so the button stays visible with whatever text and
            // listener it had before.
            when (staffStatus) {
                2 -> {
                    setupReopenBottomSheet(data)
                }
                0 -> {
                    onlyHostCanReopenOrComplete(data)
                }
                1 -> {
                    whenMeStaffMarkedDone(data)
                }
            }
        }
    }

    /**
     * Creator-only case: the button toggles the whole task and always asks for confirmation first;
     * confirming calls changeTodoStatus with false to reopen or true to complete.
     */
    private fun onlyHostCanReopenOrComplete(data: TodoDataDetail) {
        binding.tvCompleteBtn.let { btn ->
            if (data.todoDoneStatus == 1) {
                btn.text = getString(R.string.todo_reopen)
                btn.setOnClickListener {
                    activityOrNull()?.let { activity ->
                        TodoOpenFullDialog().apply {
                            setOnConfirm {
                                changeTodoStatus(tid, false)
                            }
                            show(activity)
                        }
                    }
                }
            } else {
                btn.text = getString(R.string.todo_complete)
                btn.setOnClickListener {
                    activityOrNull()?.let { activity ->
                        TodoCompleteFullDialog().apply {
                            setOnConfirm {
                                changeTodoStatus(tid, true)
                            }
                            show(activity)
                        }
                    }
                }
            }
        }
    }

    private fun whenMeStaffMarkedDone(data: TodoDataDetail) {
        binding.tvCompleteBtn.let { btn ->
            var toComplete: Boolean
            if (data.todoDoneStatus == 1) {
                toComplete = false
                btn.text = getString(R.string.todo_undo)
            } else if (data.myDoneStatus == 1) {
                toComplete = false
                btn.text = getString(R.string.todo_undo)
            } else {
                toComplete = true
                btn.text = getString(R.string.todo_complete)
            }
            // The lambda captures toComplete as decided in this render; the next detail render
            // sets a new listener.
            btn.setOnClickListener {
                submitComplete(tid, toComplete, ownUserId)
            }
        }
    }

    /**
     * Sets up the separate myself button: it is visible only to a creator who is also an assignee
     * while the task is open, and it sends a personal completion for ownUserId. Text and action
     * are decided as in whenMeStaffMarkedDone, except that the label offers finishing only for
     * oneself.
     */
    private fun setupBottomSheetBehavior(data: TodoDataDetail) {
        binding.tvMyselfBtn.let { btn ->
            var toComplete: Boolean
            val isMyStaff = staffStatus == 2
            val isNotCompleted = data.todoDoneStatus == 0
            btn.visibility = if (isMyStaff && isNotCompleted) View.VISIBLE else View.GONE
            if (data.todoDoneStatus == 1) {
                toComplete = false
                btn.text = getString(R.string.todo_undo)
            } else if (data.myDoneStatus == 1) {
                toComplete = false
                btn.text = getString(R.string.todo_undo)
            } else {
                toComplete = true
                btn.text = getString(R.string.todo_only_i_finish)
            }
            btn.setOnClickListener {
                submitComplete(tid, toComplete, ownUserId)
            }
        }
    }

    private fun setupReopenBottomSheet(data: TodoDataDetail) {
        binding.tvCompleteBtn.let { btn ->
            reopenDialog = DialogBuilder.newBuilder(0)
                    .setTitle(getString(R.string.todo_reopen_reqest))
                    .setOrientation(LinearLayout.VERTICAL)
                    .setItems(listOf(
                            MaterialDialogItem(getString(if (data.myDoneStatus == 1) R.string.todo_mark_as_ongoing_myself else R.string.todo_mark_as_completed_myself))
                                    .setOnItemClick {
                                        val finishToTodoStatus = data.myDoneStatus == 0
                                        submitComplete(tid, finishToTodoStatus, ownUserId)
                                        it.dismiss()
                                    },
                            MaterialDialogItem(getString(if (data.todoDoneStatus == 1) R.string.todo_reopen else R.string.todo_complete_full))
                                    .setOnItemClick {
                                        changeTodoStatus(tid, data.todoDoneStatus == 0)
                                        it.dismiss()
                                    },
                            MaterialDialogItem(getString(R.string.baselib_cancel))
                                    .setOnItemClick {
                                        it.dismiss()
                                    }
                    ))
                    .build()
            // On an open task the button asks for confirmation of full completion and closes the
            // sheet if it is showing; on a completed task it opens the sheet, so reopening and the
            // personal undo both go through the sheet.
            btn.text = getString(if (data.todoDoneStatus == 1) R.string.todo_reopen else R.string.todo_complete)
            btn.setOnClickListener {
                if (data.todoDoneStatus == 0) {
                    activityOrNull()?.let { activity ->
                        TodoCompleteFullDialog().apply {
                            setOnConfirm {
                                changeTodoStatus(tid, true)
                            }
                            show(activity)
                        }
                        reopenDialog?.let { dialog ->
                            if (dialog.isResumed) {
                                dialog.dismiss()
                            }
                        }
                    }
                } else {
                    reopenDialog?.show(childFragmentManager, "commitBothBottomSheetBehavior")
                }
            }
        }
    }

    /**
     * Status priority: whole task done first, then the user's own mark, then goingStatus 0
     * ongoing, 1 about to be overdue, 2 overdue. Any other goingStatus leaves the label as it was.
     */
    private fun setStatusText(data: TodoDataDetail) {
        binding.titleLayout.tvStatus.let {
            when {
                data.todoDoneStatus == 1 -> {
                    it.text = getString(R.string.todo_sort_completed)
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.todo_detail_status_completed_color))
                }
                data.myDoneStatus == 1 -> {
                    it.text = getString(R.string.todo_i_finished)
                    it.setTextColor(ContextCompat.getColor(it.context, R.color.todo_detail_status_i_finished_color))
                }
                else -> {
                    when (data.goingStatus) {
                        0 -> {
                            it.text = getString(R.string.todo_sort_ongoing)
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.todo_detail_status_ongoing_color))
                        }
                        1 -> {
                            it.text = getString(R.string.todo_will_be_overdue)
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.todo_detail_status_will_overdue_color))
                        }
                        2 -> {
                            it.text = getString(R.string.todo_sort_overdue)
                            it.setTextColor(ContextCompat.getColor(it.context, R.color.todo_detail_status_overdue_color))
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the current user against the creator and the assignee list. E.g. a creator who is not
     * among the assignees gives 0, and a user who is neither gives -1, which no button branch
     * handles.
     */
    private fun setStaffStatus(data: TodoDataDetail) {
        val isOwner = data.creator.uid == UserInfoProvider.getInstance().currentUserId
        val isStaff = data.assignees.find { it.uid == UserInfoProvider.getInstance().currentUserId } != null
        "setStaffStatus: $isOwner, $isStaff"
        staffStatus =
                when {
                    isOwner && isStaff ->
                        2
                    isOwner.not() && isStaff ->
                        1
                    isOwner && isStaff.not() ->
                        0
                    else ->
                        -1
                }
    }

    /**
     * Passes the task id, the assignee total from the last detail (null before one arrives) and
     * whether the current user created the task.
     */
    private fun openAssignees() {
        Intent(requireActivity(), TodoAssigneeActivity::class.java).apply {
            putExtra("todo_tid", tid)
            putExtra("todo_staff_total", todoDetail?.assigneesCount)
            putExtra("is_task_creator", UserInfoProvider.getInstance().currentUserId == todoDetail?.creator?.uid)
        }.also {
            SafeInvoker.safeFragmentStartActivity(this, it)
        }
    }

    /**
     * Same extras as openAssignees, without the total.
     */
    private fun openFollowers() {
        Intent(requireActivity(), TodoFollowerActivity::class.java).apply {
            putExtra("todo_tid", tid)
            putExtra("is_task_creator", UserInfoProvider.getInstance().currentUserId == todoDetail?.creator?.uid)
        }.also {
            SafeInvoker.safeFragmentStartActivity(this, it)
        }
    }

    override fun onClick(v: View?) {
        // Two separate checks run in turn: the first matches the action bar icons and the second
        // the rows, and a view matches at most one branch. The more icon opens the lazily built
        // edit menu, and back closes the host activity.
        binding.actionBar.let {
            when (v) {
                it.findChildView<View>(R.id.img_more) -> {
                    editDialog.show(childFragmentManager, "editBottomSheetBehavior")
                }
                it.findChildView<View>(R.id.img_bar_back) -> {
                    activityOrNull()?.finish()
                }
            }
        }

        when (v) {
            binding.assigneesLayout.rootLayout -> {
                openAssignees()
            }
            binding.followLayout.rootLayout -> {
                openFollowers()
            }
            binding.tvCompleteBtn -> {
            }
        }
    }

    private fun openEditTask() {
        if (todoDetail?.todoDoneStatus == 1) {
            SafeInvoker.safeShowToast(Toast.makeText(appContext(), R.string.todo_edit_when_ongoing, Toast.LENGTH_LONG))
            return
        }
        val bundle = Bundle().apply {
            putSerializable("todo_edit_data", todoDetail)
        }
        RouterUtils.routerActivityForResult(activity, "/todo/todo_create_task_activity/", bundle, 0)
        TodoTracker.trackEditClick()
    }

    private fun deleteTask() {
        // Only asks the view model to remove the task; closing the screen happens in
        // onTaskRemoveState once a success code arrives.
        viewModel.removeTodo(tid)
    }

    private fun changeTodoStatus(tid: String, toComplete: Boolean) {
        // Tracks the whole-task action, then asks the view model to set the whole task done (true)
        // or open (false).
        TodoTracker.trackEntireComplete(tid)
        viewModel.updateTodoFullComplete(toComplete, tid)
    }

    private fun submitComplete(tid: String, toComplete: Boolean, uid: String) {
        // Changes only the given user's own mark; every caller passes ownUserId.
        viewModel.updateTodoComplete(tid, toComplete, uid)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching; the fragment manager adds the returned root to container.
        _binding = TodoFragmentDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the fragment's lifecycle scope, and with it every collector started in
        // observeFlows.
        lifecycleScope.cancel()
    }


    override fun onResume() {
        super.onResume()
        // Refetches on every resume; see initData.
        initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tid = (activity as TodoDetailActivity).getTodoId()
        initView()

        val eventBus = LiveDataBus.getInstance()
        // Other screens post to this channel to force a refetch, and the fragment then also tells
        // the main list to refresh. Observing with viewLifecycleOwner stops delivery once the view
        // is destroyed.
        eventBus.getChannel("/ultra_todo/refresh_detail").observe(viewLifecycleOwner) {
            refreshDetail()
            eventBus.getChannel("/ultra_todo/refresh_main_list").postValue(true)
        }

        // Collectors start last, after tid and the views are ready, and deliver only once the
        // fragment resumes.
        observeFlows()
    }

    private fun refreshDetail() {
        // Sends the detail and staff count requests together; their results are handled by
        // separate collectors, so the count text is cached for whichever arrives second.
        viewModel.getDetailFull(tid)
        viewModel.getStaffCountTotal(tid)
    }

    private fun updateButtons(data: TodoDataDetail) {
        // setupBottomSheetBehavior runs before initButtons; both read staffStatus, which
        // onFullDetailState sets before calling this.
        setupBottomSheetBehavior(data)
        initButtons(data)
    }

    companion object {}
}
