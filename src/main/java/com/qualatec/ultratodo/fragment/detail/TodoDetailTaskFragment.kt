package com.qualatec.ultratodo.fragment.detail

import androidx.fragment.app.DialogFragment
import app.analytics4.CheckScope
import app.analytics4.TodoTracker
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultratodo.dialog.alert.TodoCompleteFullDialog
import com.qualatec.ultratodo.dialog.alert.TodoDeleteTodoDialog
import com.qualatec.ultratodo.dialog.alert.TodoOpenFullDialog
import app.account2.getActivityOrNull
import todo.state.TodoChangeAssigneeUiState
import todo.state.TodoStaffStatusCountUiState
import app.todo.state.TodoTaskDetailUiState
import app.todo.state.TodoTaskRemoveUiState
import app.todo.state.TodoTaskStatusFullState

class TodoDetailTaskFragment : TodoBaseDetailTaskFragment() {

    /**
     * Dialog callback that calls invokeOpenEdit and then dismisses the dialog; the cancelled flag
     * and data are ignored.
     */
    private class DismissDialogLambda(
        private val fragment: TodoDetailTaskFragment,
    ) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(dialog: DialogFragment, cancelled: Boolean, data: Any?) {
            fragment.invokeOpenEdit()
            dialog.dismiss()
        }
    }

    private class DeleteTaskDialogLambda(
        private val fragment: TodoDetailTaskFragment,
    ) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(dialog: DialogFragment, cancelled: Boolean, data: Any?) {
            // If the fragment has no activity, no delete dialog is shown and no event is tracked,
            // but the dismiss below still runs.
            fragment.getActivityOrNull()?.let { activity ->
                TodoDeleteTodoDialog().apply {
                    setOnConfirm(RemoveTaskFunctionRef(fragment))
                }.show(activity)
                // The delete-complete event is recorded when the confirmation dialog is shown,
                // before the user confirms it.
                TodoTracker.trackDeleteComplete(CheckScope.SINGLE)
            }
            dialog.dismiss()
        }
    }

    // Forwards each collected state to the fragment.
    private class CollectTaskStatusFullStateLambda(
        private val fragment: TodoDetailTaskFragment,
    ) : suspend (TodoTaskStatusFullState) -> Unit {
        override suspend fun invoke(state: TodoTaskStatusFullState) {
            fragment.handleTaskStatusFullState(state)
        }
    }

    /**
     * Zero-argument confirm action that calls invokeMarkCompleted.
     */
    private class CompleteFullMakeSureFunctionRef(
        private val fragment: TodoDetailTaskFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.invokeMarkCompleted()
        }
    }

    private class ToggleDoneDialogLambda(
        private val data: TodoDataDetail,
        private val fragment: TodoDetailTaskFragment,
    ) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(dialog: DialogFragment, cancelled: Boolean, payload: Any?) {
            // A myDoneStatus of 1 sends false, so the status is cleared. Any other value, such as
            // 0 or 2, sends true. Both calls pass the fragment's tid and ownUserId, which are read
            // when the callback runs.
            if (data.myDoneStatus == 1) {
                fragment.invokeUpdateStatus(
                    fragment.tid,
                    false,
                    fragment.ownUserId,
                )
                TodoTracker.trackAssigneeCompleted(CheckScope.SINGLE)
            } else {
                fragment.invokeUpdateStatus(
                    fragment.tid,
                    true,
                    fragment.ownUserId,
                )
                // Both branches record the same assignee-completed event with single scope.
                TodoTracker.trackAssigneeCompleted(CheckScope.SINGLE)
            }
            dialog.dismiss()
        }
    }

    private class CollectTaskRemoveStateLambda(
        private val fragment: TodoDetailTaskFragment,
    ) : suspend (TodoTaskRemoveUiState) -> Unit {
        override suspend fun invoke(state: TodoTaskRemoveUiState) {
            fragment.handleTaskRemoveState(state)
        }
    }

    private class CollectChangeAssigneeStateLambda(
        private val fragment: TodoDetailTaskFragment,
    ) : suspend (TodoChangeAssigneeUiState) -> Unit {
        override suspend fun invoke(state: TodoChangeAssigneeUiState) {
            fragment.handleChangeAssigneeState(state)
        }
    }

    private class CollectStaffStatusCountStateLambda(
        private val fragment: TodoDetailTaskFragment,
    ) : suspend (TodoStaffStatusCountUiState) -> Unit {
        override suspend fun invoke(state: TodoStaffStatusCountUiState) {
            fragment.handleStaffStatusCountState(state)
        }
    }

    private class ShowFullMakeSureDialogLambda(
        private val data: TodoDataDetail,
        private val fragment: TodoDetailTaskFragment,
    ) : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(dialog: DialogFragment, cancelled: Boolean, payload: Any?) {
            if (data.todoDoneStatus == 1) {
                fragment.getActivityOrNull()?.let { activity ->
                    TodoOpenFullDialog().apply {
                        setOnConfirm(ReopenFullFunctionRef(fragment))
                    }.show(activity)
                }
            } else {
                fragment.getActivityOrNull()?.let { activity ->
                    TodoCompleteFullDialog().apply {
                        setOnConfirm(CompleteFullFunctionRef(fragment))
                    }.show(activity)
                }
            }
            // The first dialog is dismissed even when no activity was found and no second dialog
            // was shown.
            dialog.dismiss()
        }

        companion object {
            fun reopenFullMakeSure(fragment: TodoDetailTaskFragment) {
                fragment.invokeChangeStatus(fragment.tid, false)
            }

            fun completeFullMakeSure(fragment: TodoDetailTaskFragment) {
                fragment.invokeChangeStatus(fragment.tid, true)
            }
        }
    }

    private class CollectTaskDetailStateLambda(
        private val fragment: TodoDetailTaskFragment,
    ) : suspend (TodoTaskDetailUiState) -> Unit {
        override suspend fun invoke(state: TodoTaskDetailUiState) {
            fragment.handleTaskDetailState(state)
        }
    }

    /**
     * Confirm action of the delete dialog that calls removeTask on the fragment it holds.
     */
    private class RemoveTaskFunctionRef(
        private val receiver: TodoDetailTaskFragment,
    ) : () -> Unit {
        override fun invoke() {
            receiver.removeTask()
        }
    }

    private class ReopenFullFunctionRef(
        private val fragment: TodoDetailTaskFragment,
    ) : () -> Unit {
        override fun invoke() {
            ShowFullMakeSureDialogLambda.reopenFullMakeSure(fragment)
        }
    }

    private class CompleteFullFunctionRef(
        private val fragment: TodoDetailTaskFragment,
    ) : () -> Unit {
        override fun invoke() {
            ShowFullMakeSureDialogLambda.completeFullMakeSure(fragment)
        }
    }

    /**
     * Confirm action that calls invokeMarkIncomplete on the fragment.
     */
    private class ReopenWhenCreatorFunctionRef(
        private val fragment: TodoDetailTaskFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.invokeMarkIncomplete()
        }
    }

    /**
     * Confirm action that calls invokeMarkCompletedFull on the fragment.
     */
    private class CompleteWhenCreatorFunctionRef(
        private val fragment: TodoDetailTaskFragment,
    ) : () -> Unit {
        override fun invoke() {
            fragment.invokeMarkCompletedFull()
        }
    }

    /**
     * Holds no fragment reference, so one shared object serves as a callback that only closes the
     * dialog.
     */
    private object DismissOnlyDialogLambda : (DialogFragment, Boolean, Any?) -> Unit {
        override fun invoke(dialog: DialogFragment, cancelled: Boolean, data: Any?) {
            dialog.dismiss()
        }
    }
}
