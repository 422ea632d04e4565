package com.qualatec.ultratodo.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.dialog.alert.TodoCompleteFullDialog
import com.qualatec.ultratodo.dialog.alert.TodoDeleteTodoDialog
import com.qualatec.ultratodo.dialog.alert.TodoOpenFullDialog
import com.qualatec.ultratodo.ui.TodoDetailComposition
import com.qualatec.ultratodo.ui.localTodoDetailComposition
import com.qualatec.ultratodo.uitheme.BaseStatusBar
import com.qualatec.ultratodo.viewmodel.detail.TodoDetailViewModel
import com.qualatec.widget.base.BaseActivity
import com.qualatec.widget.model.MaterialDialogItem
import app.analytics4.CheckScope
import app.analytics4.TodoTracker
import app.account2.appContext
import bus.LiveDataBus
import dialogs.DialogBuilder
import app.hook.SafeInvoker.safeShowToast
import app.hook.SafeInvoker.safeStartActivity
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.flow.collectLatest
import chat.media.ChatMediaHelper
import todo.state.TodoChangeAssigneeUiState
import todo.state.TodoStaffStatusCountUiState
import app.todo.state.TodoTaskDetailUiState
import app.todo.state.TodoTaskRemoveUiState
import app.todo.state.TodoTaskStatusFullState
import unnamed.TodoDetailContentView

@Route(path = "/todo/todo_detail_activity/")
class TodoDetailActivity : BaseActivity() {

    /**
     * Route key for the task id. onCreate also assigns it from the intent before refreshTodo first
     * reads it in onResume.
     */
    @Autowired(name = "todo_tid")
    lateinit var tid: String

    /**
     * Lazy, so the ViewModelProvider lookup happens on first use, after the activity is attached.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this)[TodoDetailViewModel::class.java] }
    private val TodoViewModel by viewModelLazy

    /**
     * The edit/delete menu is built once, on first access, and reused each time it is shown.
     * Delete opens a confirmation whose confirm callback asks the view model to refresh status for
     * tid. The menu itself is dismissed right after that confirmation is shown.
     */
    private val actionDialogLazy = lazy {
        val cancelList = listOf(
            MaterialDialogItem(getString(R.string.todo_edit))
                .setLeftDrawableResSelected(R.drawable.beem_conversation_todo_edit_selected)
                .setLeftDrawableResUnselected(
                    R.drawable.beem_conversation_todo_edit_selected
                )
                .setOnItemClick { fragment, _, _ ->
                    startEdit()
                    fragment.dismiss()
                },
            MaterialDialogItem(getString(R.string.todo_delete))
                .setTextColorRes(R.color.base_lib_app_color_ffff4545)
                .setLeftDrawableResSelected(R.drawable.beem_conversation_todo_delete_selected)
                .setLeftDrawableResUnselected(R.drawable.beem_conversation_todo_delete_selected)
                .setOnItemClick { fragment, _, _ ->
                    TodoDeleteTodoDialog().apply {
                        setOnConfirm {
                            TodoViewModel.refreshStatus(tid)
                        }
                    }.show(this)
                    TodoTracker.trackDeleteComplete(CheckScope.SINGLE)
                    fragment.dismiss()
                }
        )
        DialogBuilder.create(1).setItems(cancelList).build()
    }

    private val actionDialog
        get() = actionDialogLazy.value

    private fun startEdit() {
        if (todoDetail?.todoDoneStatus == 1) {
            safeShowToast(
                Toast.makeText(
                    appContext(),
                    R.string.todo_edit_when_ongoing,
                    Toast.LENGTH_LONG
                )
            )
        } else {
            val bundle = Bundle()
            bundle.putSerializable("todo_edit_data", todoDetail)
            RouterUtils.routerActivityForResult(this, "/todo/todo_create_task_activity/", bundle, 0)
            TodoTracker.trackEditClick()
        }
    }

    private fun observeFlows() {
        // Each collector runs only while the activity is resumed. collectLatest cancels a handler
        // that is still running when a newer value arrives.
        lifecycleScope.launchWhenResumed {
            TodoViewModel.statusStateFlow.collectLatest {
                onDeleteUiState(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            TodoViewModel.completeUpdatesFlow.collectLatest {
                onAssigneeUiState(it)
            }
        }

        lifecycleScope.launchWhenResumed {
            TodoViewModel.toggleEventsFlow.collectLatest {
                onCreateUiState(it)
            }
        }
    }

    private fun openAttachment(fileUrl: String, filename: String) {
        ChatMediaHelper.downloadAndPreview(this, fileUrl, filename, null)
    }

    private fun startAssigneeActivity() {
        val intent = Intent(this, TodoAssigneeActivity::class.java)
        intent.putExtra("todo_tid", tid)
        intent.putExtra("todo_staff_total", todoDetail?.assigneesCount)
        // is_task_creator compares the signed-in user id from UserInfoProvider with the creator
        // uid. With no detail loaded, the uid side is null.
        intent.putExtra(
            "is_task_creator",
            UserInfoProvider.getInstance().currentUserId == todoDetail?.creator?.uid
        )
        safeStartActivity(this, intent)
    }

    private fun onAssigneeUiState(completeUpdateUiState: TodoChangeAssigneeUiState) {
        // A resultCode of 0 means success. Any other code is ignored with no toast and no reload.
        // The toast text follows toComplete.
        if (completeUpdateUiState.resultCode == 0) {
            refreshTodo()
            safeShowToast(
                Toast.makeText(
                    applicationContext,
                    if (completeUpdateUiState.toComplete) R.string.todo_assigned_finished else R.string.todo_assigned_ongoing,
                    Toast.LENGTH_LONG
                )
            )

            // Posting true on this channel tells observers of the main list to reload.
            LiveDataBus.instance()
                .channel("/ultra_todo/refresh_main_list")
                .postValue(true)

        }
    }

    private fun onCreateUiState(uiState: TodoTaskStatusFullState) {
        if (uiState.resultCode == 0) {
            refreshTodo()
            safeShowToast(
                Toast.makeText(
                    applicationContext,
                    if (uiState.toComplete) R.string.todo_created_completed else R.string.todo_created_ongoing,
                    Toast.LENGTH_LONG
                )
            )
            LiveDataBus.instance()
                .channel("/ultra_todo/refresh_main_list")
                .postValue(true)
        }
    }

    private fun onDeleteUiState(deleteUiState: TodoTaskRemoveUiState) {
        if (deleteUiState.resultCode == 0) {
            // The activity finishes before the toast is shown, so the toast uses the application
            // context rather than this activity.
            finish()
            LiveDataBus.instance()
                .channel("/ultra_todo/refresh_main_list")
                .postValue(true)

            safeShowToast(Toast.makeText(appContext(), R.string.todo_done, Toast.LENGTH_LONG))
        }
    }

    /**
     * Reloads both the detail and the assignee status counts. Results arrive through the flows
     * collected in onCreate.
     */
    fun refreshTodo() {
        TodoViewModel.loadDetail(tid)
        TodoViewModel.loadStatusCount(tid)
    }

    /**
     * Written from the composition on every recomposition in onCreate. It holds null until detail
     * data is present, so handlers use safe calls and treat null as not done.
     */
    private var todoDetail: TodoDataDetail? = null

    private fun changeAssigneeStatus(tid: String, uid: String) {
        TodoViewModel.updateTodoComplete(
            tid,
            !((todoDetail?.todoDoneStatus == 1) || (todoDetail?.myDoneStatus == 1)),
            uid
        )
    }

    private fun buttonClickWithCreator() {
        // A task with status 1 gets the reopen confirmation, and any other status gets the
        // complete-all confirmation. Both call requestTodoToggle only when confirmed.
        if (todoDetail?.todoDoneStatus == 1) {
            TodoOpenFullDialog().apply {
                setOnConfirm {
                    requestTodoToggle(tid, false)
                }
            }.show(this)
        } else {
            TodoCompleteFullDialog().apply {
                setOnConfirm {
                    requestTodoToggle(tid, true)
                }
            }.show(this)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshTodo()
    }

    private fun buttonClickWithBoth() {
        // The self item flips myDoneStatus for the user id taken from RongCoreClient, which is a
        // different source from the one used for the creator check. The whole-task item asks for
        // confirmation before toggling.
        val myselfStatusAction = MaterialDialogItem(
            if (todoDetail?.myDoneStatus == 1)
                getString(R.string.todo_mark_as_ongoing_myself)
            else
                getString(R.string.todo_mark_as_completed_myself)
        ).setOnItemClick { dialogFragment, _, _ ->
            if (todoDetail?.myDoneStatus == 1) {
                requestTodoStatus(tid, false, RongCoreClient.getInstance().currentUserId)
                TodoTracker.trackAssigneeCompleted(CheckScope.SINGLE)

            } else {
                requestTodoStatus(tid, true, RongCoreClient.getInstance().currentUserId)
                TodoTracker.trackAssigneeCompleted(CheckScope.SINGLE)
            }
            dialogFragment.dismiss()
        }

        val isCompleteStatus =
            MaterialDialogItem(if (todoDetail?.todoDoneStatus == 1) getString(R.string.todo_reopen) else getString(
                R.string.todo_complete_full
            )).setOnItemClick { fragment, _, _ ->
                //entire_complete
                if (todoDetail?.todoDoneStatus == 1) {
                    TodoOpenFullDialog().apply {
                        setOnConfirm {
                            requestTodoToggle(tid, false)
                        }
                    }.show(this)

                } else {
                    TodoCompleteFullDialog().apply {
                        setOnConfirm {
                            requestTodoToggle(tid, true)
                        }
                    }.show(this)
                }
                fragment.dismiss()
            }


        val cancelList = listOf(
            myselfStatusAction,
            isCompleteStatus,
            MaterialDialogItem(getString(R.string.baselib_cancel)).setOnItemClick { fragment, _, _ ->
                fragment.dismiss()
            }
        )

        val bothBottomSheet = DialogBuilder.create(0)
            .setContent(getString(R.string.todo_reopen_reqest))
            .setOrientation(LinearLayoutCompat.VERTICAL)
            .setItems(cancelList)
            .build()

        if (todoDetail?.todoDoneStatus == 0) {
            TodoCompleteFullDialog().apply {
                setOnConfirm {
                    requestTodoToggle(tid, true)
                }
            }.show(this)

            if (bothBottomSheet.isResumed) {
                bothBottomSheet.dismiss()
            }

        } else {
            bothBottomSheet.show(
                supportFragmentManager,
                "commitBothBottomSheetBehavior`"
            )
        }

    }

    /**
     * Tracks first, then passes the flag before the id, which is the order loadToggleStatus takes.
     */
    private    fun requestTodoToggle(todoId :String , toComplete:Boolean) {
        TodoTracker.trackEntireComplete(todoId)
        TodoViewModel.loadToggleStatus(toComplete, todoId)
    }

    private fun requestTodoStatus(tid: String, state: Boolean, uid: String) {
        TodoViewModel.updateTodoComplete(tid, state, uid)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getStringExtra returns null when the extra is missing, and toString turns that into the
        // text "null" instead of throwing.
        tid = intent.getStringExtra("todo_tid").toString()


        setContent {
            // The initial states let the first frame render before any data arrives.
            val uiState = TodoViewModel.detailEventsFlow.collectAsState(initial = TodoTaskDetailUiState())
            val statusCountState = TodoViewModel.statusCountEventsFlow.collectAsState(initial = TodoStaffStatusCountUiState())
            todoDetail = uiState.value.data

            // Bundles the activity callbacks and hands them to the content tree through
            // localTodoDetailComposition. Composables can then trigger navigation and dialogs
            // without holding the activity.
            val localActivityList = TodoDetailComposition(
                finishActivity = { finish() },
                openAttachment = this::openAttachment,
                showEditDialog = { actionDialog.show(supportFragmentManager, "") },
                startAssigneeActivity = this::startAssigneeActivity,
                changeAssigneeStatus = this::changeAssigneeStatus,
                completeWithCreator = this::buttonClickWithCreator,
                completeWithBoth = this::buttonClickWithBoth,
            )

            BaseStatusBar(window)
            CompositionLocalProvider(
                localTodoDetailComposition provides localActivityList
            ) {
                TodoDetailContentView(todoTaskDetailUiState = uiState.value, todoStaffStatusCountUiState = statusCountState.value)
            }
        }
        // Started after setContent. The collectors wait until the activity is resumed in any case.
        observeFlows()
    }
}
