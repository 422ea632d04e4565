package com.qualatec.ultratodo.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataAttachment
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultratodo.R
import app.todo.state.TodoTaskDetailUiState
import app.account2.appContext
import app.chat.util2.FileSuffixUtils
import app.util5.FileSizeFormatter
import constants.getActionStringRes
import constants.getCurrentUserRole
import io.rong.imlib.RongCoreClient

@Composable
fun AttachmentListView(todoTaskDetailUiState: TodoTaskDetailUiState) {
    val todoTaskDetail = todoTaskDetailUiState.data

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        (todoTaskDetail?.attaches)?.forEach {
            AttachmentView(it)
        }
    }
}

@Composable
fun AttachmentView(attachment: TodoDataAttachment) {
    val fileName = attachment.fileName
    val fileSize = FileSizeFormatter.formatSize(attachment.fileSize)
    val fileIcon = FileSuffixUtils.getFileIconRes(appContext(), fileName)
    // The handler receives the attachment's URL and file name when the row is clicked.
    val openFile = localTodoDetailComposition.current.openAttachment
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
            .height(52.dp)
            .fillMaxWidth()
            .border(
                1.dp,
                colorResource(id = R.color.todo_item_attachment_bc_color),
                shape = RoundedCornerShape(4.dp)
            )
            .clickable {
                openFile?.invoke(attachment.fileUrl, attachment.fileName)
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = fileIcon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 12.dp)
                .width(26.dp)
                .height(32.dp)
        )
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = fileName,
                color = colorResource(id = R.color.todo_item_title_text_color),
                fontSize = 14.sp
            )
            // The formatted size must be non-null here, because the !! throws during composition
            // otherwise.
            Text(
                text = fileSize!!,
                color = colorResource(id = R.color.todo_subtitle_text_color),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun CompleteButtonLayout(todoTaskDetailUiState: TodoTaskDetailUiState, modifier: Modifier) {
    // The handlers are read before the null-data return below, which is allowed because the return
    // only stops further emission.
    val changeAssigneeStatus = localTodoDetailComposition.current.changeAssigneeStatus
    val completeWithCreator = localTodoDetailComposition.current.completeWithCreator
    val completeWithBoth = localTodoDetailComposition.current.completeWithBoth

    // With no detail data, the composable returns early and draws no button at all.
    val data = todoTaskDetailUiState.data ?: return
    // role: 0 = creator, 1 = assignee, 2 = creator and assignee
    val currentUserRole = getCurrentUserRole(data)
    val isCreatorRoleCanEnable = if (currentUserRole == 2) {
        data.todoDoneStatus != 1
    } else {
        !(data.todoDoneStatus == 1 || data.myDoneStatus == 1)
    }

    // The enabled flag only selects the border and text colors. The clickable below stays active
    // in either state.
    val borderColor = if (isCreatorRoleCanEnable) {
        R.color.bu_common_detail_btn_1
    } else {
        R.color.bu_not_enable_color
    }
    val textColor = if (isCreatorRoleCanEnable) {
        R.color.bu_common_detail_btn_1
    } else {
        R.color.todo_completed_dark_button_color
    }
    // The label comes from getActionStringRes over the same data, separately from the enabled
    // calculation above.
    val textId = getActionStringRes(todoTaskDetailUiState.data)
    Box(
        modifier = modifier
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
            .height(40.dp)
            .fillMaxWidth()
            .border(1.dp, colorResource(id = borderColor), shape = RoundedCornerShape(4.dp))
            .clickable {
                // Each role value calls a different handler, and any role outside 0 to 2 makes the
                // click do nothing. Only the assignee branch passes arguments: the task id and the
                // Rong client's current user id.
                when (currentUserRole) {
                    0 -> {
                        completeWithCreator?.invoke()
                    }

                    1 -> {
                        changeAssigneeStatus?.invoke(data.id, RongCoreClient.getInstance().currentUserId)
                    }

                    2 -> {
                        completeWithBoth?.invoke()
                    }
                }
            },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = textId),
            modifier = Modifier
                .align(Alignment.Center),
            color = colorResource(id = textColor),
            fontSize = 12.sp,
        )
    }
}

@Composable
fun SelfButtonLayout(todoTaskDetailUiState: TodoTaskDetailUiState, modifier: Modifier) {
    val changeAssigneeStatus = localTodoDetailComposition.current.changeAssigneeStatus

    val data = todoTaskDetailUiState.data ?: return
    // The label is undo when either the whole task or the user's own part is done (status 1).
    // Otherwise it offers to finish only the current user's part.
    val textId = if (data.todoDoneStatus == 1) {
        R.string.todo_undo
    } else {
        if (data.myDoneStatus == 1) {
            R.string.todo_undo
        } else {
            R.string.todo_only_i_finish
        }
    }

    Box(
        modifier = modifier
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
            .height(40.dp)
            .fillMaxWidth()
            .border(
                1.dp,
                colorResource(id = R.color.bu_not_enable_color),
                shape = RoundedCornerShape(4.dp)
            )
            .clickable {
                // The same call is made whichever label is shown, so one handler serves both
                // finishing and undoing the user's own status.
                changeAssigneeStatus?.invoke(data.id, RongCoreClient.getInstance().currentUserId)
            },
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = stringResource(id = textId),
            modifier = Modifier
                .align(Alignment.Center),
            color = colorResource(id = R.color.todo_completed_dark_button_color),
            fontSize = 12.sp,
        )
    }
}

@Composable
fun TaskStatusText(todoTaskDetailUiState: TodoTaskDetailUiState) {
    val data = todoTaskDetailUiState.data
    val textId: Int
    val textColorId: Int
    // Whole-task completion is checked before the user's own completion, and both are checked
    // before goingStatus. A task that is completed and also has myDoneStatus 1 therefore shows as
    // completed.
    if (data != null && data.todoDoneStatus == 1) {
        textId = R.string.todo_sort_completed
        textColorId = R.color.todo_detail_status_completed_color
    } else if (data != null && data.myDoneStatus == 1) {
        textId = R.string.todo_i_finished
        textColorId = R.color.todo_detail_status_i_finished_color
    } else {
        // going status: 0 = ongoing, 1 = will be overdue, 2 = overdue
        when (data?.goingStatus) {
            0 -> {
                textId = R.string.todo_sort_ongoing
                textColorId = R.color.todo_detail_status_ongoing_color
            }

            1 -> {
                textId = R.string.todo_will_be_overdue
                textColorId = R.color.todo_detail_status_will_overdue_color
            }

            2 -> {
                textId = R.string.todo_sort_overdue
                textColorId = R.color.todo_detail_status_overdue_color
            }

            else -> {
                // The value -1 marks that no label applies. This happens for null data or for a
                // goingStatus outside 0 to 2.
                textId = -1
                textColorId = -1
            }
        }
    }

    // Skipping the Text when the id is -1 keeps stringResource and colorResource from being called
    // with an invalid id.
    if (textId != -1) {
        Text(
            text = stringResource(id = textId),
            modifier = Modifier.padding(start = 0.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
            color = colorResource(id = textColorId),
            fontSize = 10.sp,
        )
    }
}
