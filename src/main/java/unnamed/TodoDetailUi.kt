package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import chat.media.AvatarCache
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.ui.AttachmentListView
import com.qualatec.ultratodo.ui.CompleteButtonLayout
import com.qualatec.ultratodo.ui.SelfButtonLayout
import com.qualatec.ultratodo.ui.TaskStatusText
import com.qualatec.ultratodo.ui.localTodoDetailComposition
import com.qualatec.ultratodo.uitheme.BaseComposeTheme
import com.qualatec.ultratodo.uitheme.getSurfaceColor
import com.qualatec.ultratodo.uitheme.mirrorIfRtl
import app.account2.fromHtml2
import app.todo.state.TodoTaskDetailUiState
import app.util5.ClickThrottle
import constants.formatDateTime
import constants.getCurrentUserRole
import todo.state.TodoStaffStatusCountUiState

@Preview
@Composable
fun ActionBar() {
    // Both callbacks are read from the composition local on each composition; they are nullable
    // and are called with ?.invoke() below.
    val onBackClick = localTodoDetailComposition.current.finishActivity
    val onEditClick = localTodoDetailComposition.current.showEditDialog

    Box(
        modifier = Modifier
            .background(color = getSurfaceColor(isSystemInDarkTheme()))
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // With indication set to null in clickable, the back tap draws no ripple; this source is
        // only handed to clickable.
        val interactionSource = MutableInteractionSource()
        // A 44.dp square with 10.dp padding on every side leaves a 24.dp drawn icon (44 - 2 * 10)
        // while the whole 44.dp square stays tappable.
        Image(
            modifier = Modifier.mirrorIfRtl()
                .width(44.dp)
                .height(44.dp)
                .padding(10.dp)
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    onBackClick?.invoke()
                },
            painter = painterResource(R.drawable.common_business_ic_title_back),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // Aligned to the centre of the Box, so the title stays centred whatever sits at the start
        // and end.
        Text(
            modifier = Modifier
                .align(Alignment.Center),
            text = stringResource(R.string.todo_detail),
            color = colorResource(R.color.default_text_color),
            fontSize = 18.sp
        )

        val interactionSource1 = MutableInteractionSource()
        Image(
            modifier = Modifier
                .width(44.dp)
                .height(44.dp)
                .padding(10.dp)
                .align(Alignment.CenterEnd)
                .clickable(
                    interactionSource = interactionSource1,
                    indication = null
                ) {
                    // The edit tap is dropped whenever ClickThrottle.isFastClick() returns true,
                    // so a rapid double tap does not call showEditDialog twice; the back button
                    // has no such check.
                    if (ClickThrottle.isFastClick()) {
                        return@clickable
                    }
                    onEditClick?.invoke()
                },
            painter = painterResource(R.drawable.common_business_ic_title_more),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun AttachmentLayout(todoTaskDetailUiState: TodoTaskDetailUiState) {
    // The whole section, header row included, is skipped when data is null, when attaches is null,
    // or when the list is empty.
    todoTaskDetailUiState.data?.attaches?.takeIf { it.isNotEmpty() }?.let {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Padding of 16.dp on every side of a 20.dp icon makes the header row 52.dp tall,
                // and the label is centred vertically against it.
                Image(
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(16.dp)
                        .width(20.dp)
                        .height(20.dp),
                    painter = painterResource(R.drawable.todo_ic_detail_attachment),
                    contentDescription = null,
                    contentScale = ContentScale.Fit
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),

                    text = stringResource(R.string.todo_attachments),
                    color = colorResource(R.color.todo_item_title_text_color),
                    fontSize = 14.sp
                )
            }
            // The list view gets the whole UI state rather than just the attachment list.
            AttachmentListView(todoTaskDetailUiState)
        }

    }
}


@Composable
fun BottomButtonsLayout(
    todoTaskDetailUiState: TodoTaskDetailUiState, modifier: Modifier
) {
    // No button row is drawn while data is null; the caller's modifier carries the bottom
    // alignment inside the parent Box.
    todoTaskDetailUiState.data?.let {
        Row(
            modifier = modifier
                .height(52.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Extra button only for role 2 while the task is not done yet
            if (getCurrentUserRole(it) == 2 && it.todoDoneStatus == 0) {
                // Each button has weight 1F, so two buttons split the row width equally, and the
                // complete button takes the full width when this one is absent.
                SelfButtonLayout(
                    todoTaskDetailUiState,
                    modifier = Modifier.weight(1F)
                )
            }
            CompleteButtonLayout(
                todoTaskDetailUiState,
                modifier = Modifier.weight(1F)
            )
        }
    }
}


@Composable
fun DeadlineLayout(
    todoTaskDetailUiState: TodoTaskDetailUiState
) {
    // Returns before drawing anything when there is no task data.
    val todoTaskDetail = todoTaskDetailUiState.data ?: return
    // A deadline of exactly 0L hides the row entirely.
    if (todoTaskDetail.deadline == 0L) {
        return
    }
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Start padding 16.dp plus the 20.dp icon matches the icon column used by the host and
        // staff rows, so the three rows line up.
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
                .width(20.dp)
                .height(20.dp),
            painter = painterResource(R.drawable.todo_ic_detail_calendar),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        Text(
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),

            text = formatDateTime(todoTaskDetail.deadline),
            color = colorResource(R.color.todo_item_title_text_color),
            fontSize = 14.sp
        )
    }
}

@Composable
fun DescribeLayout(todoTaskDetailUiState: TodoTaskDetailUiState) {
    val todoTaskDetail = todoTaskDetailUiState.data ?: return
    // An empty description hides the whole row, icon included.
    if (todoTaskDetail.description.isEmpty()) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(16.dp)
                .width(20.dp)
                .height(20.dp),
            painter = painterResource(R.drawable.todo_ic_detail_describe),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // The 32.dp end padding keeps long text off the right edge, and the icon is centred
        // vertically against however many lines the text wraps to.
        Text(
            modifier = Modifier
                .padding(end = 32.dp)
                .align(Alignment.CenterVertically),
            text = todoTaskDetail.description,
            color = colorResource(R.color.todo_item_title_text_color),
            fontSize = 14.sp
        )
    }
}

@Composable
fun HostLayout(todoTaskDetailUiState: TodoTaskDetailUiState) {
    // Unlike the deadline and description rows, this row shows whenever data is non-null, even if
    // the creator fields are empty.
    val todoTaskDetail = todoTaskDetailUiState.data ?: return
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
                .width(20.dp)
                .height(20.dp),
            painter = painterResource(R.drawable.todo_ic_detail_host),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
        // RoundedCornerShape(90.dp) on a 24.dp image gives a corner radius larger than half the
        // side, so the clip becomes a full circle.
        AsyncImage(
            // Without a portrait, the avatar comes from AvatarCache
            model = if (todoTaskDetail.creator.portrait.isEmpty()) {
                AvatarCache.getAvatar(
                    todoTaskDetail.creator.uid,
                    todoTaskDetail.creator.name
                )
            } else {
                todoTaskDetail.creator.portrait
            },
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
                .width(24.dp)
                .height(24.dp)
                .clip(RoundedCornerShape(90.dp)),
            contentScale = ContentScale.Fit
        )
        // The creator name goes through fromHtml2 and is then turned into a plain String for Text.
        Text(
            modifier = Modifier
                .padding(start = 8.dp)
                .align(Alignment.CenterVertically),
            text = todoTaskDetail.creator.name.fromHtml2().toString(),
            color = colorResource(R.color.todo_item_title_text_color),
            fontSize = 14.sp
        )
    }
}

@Composable
fun Line() {
    // A 4.dp full-width coloured bar that separates the title block from the rows below it.
    Spacer(
        modifier = Modifier
            .height(4.dp)
            .fillMaxWidth()
            .background(colorResource(R.color.todo_detail_line_color))
    )
}

@Composable
fun StaffLayout(
    todoTaskDetailUiState: TodoTaskDetailUiState,
    todoStaffStatusCountUiState: TodoStaffStatusCountUiState
) {
    // The task data is required, but the status count may be null, in which case the avatars still
    // show and only the count text is left out.
    val todoTaskDetail = todoTaskDetailUiState.data ?: return
    val todoStaffStatusCount = todoStaffStatusCountUiState.data
    // Callback for tapping the done/total count; it is nullable like the action bar callbacks.
    val onStaffNumClick = localTodoDetailComposition.current.startAssigneeActivity
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp)
                .width(20.dp)
                .height(20.dp),
            painter = painterResource(R.drawable.todo_ic_detail_assignee),
            contentDescription = null,
            contentScale = ContentScale.Fit
        )

        // A plain local Int, not Compose state. The avatar loop below lowers it during this same
        // composition pass, and the count Text then reads the final value, so the text moves left
        // by as much as the avatars overlap. For example, with three assignees it ends at -16, and
        // with six or more it ends at -32.
        var offsetX = 0

        Row(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Up to five overlapping avatars, then a single "more" icon
            run loop@{
                // return@loop leaves the whole run block, so iteration stops right after index 5
                // draws the "more" icon, and later assignees are never visited.
                todoTaskDetail.assignees.forEachIndexed { index, assignee ->
                    if (index < 5) {
                        // Avatars with an empty portrait are built through AvatarCache from uid
                        // and name; otherwise the portrait value is the image model.
                        AsyncImage(
                            model = if (assignee.portrait.isEmpty()) {
                                AvatarCache.getAvatar(assignee.uid, assignee.name)
                            } else {
                                assignee.portrait
                            },
                            contentDescription = null,
                            modifier = Modifier
                                .offset(if (index == 0) 0.dp else {
                                    offsetX -= 8
                                    offsetX.dp
                                })
                                .width(24.dp)
                                .height(24.dp)
                                .clip(RoundedCornerShape(90.dp)),
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // The fixed -40.dp puts the "more" icon 8dp past the fifth avatar's
                        // -32.dp, keeping the same overlap step; offsetX is not changed here.
                        Image(
                            modifier = Modifier
                                .offset((-40).dp)
                                .width(24.dp)
                                .height(24.dp)
                                .clip(RoundedCornerShape(90.dp)),
                            painter = painterResource(R.drawable.todo_ic_staff_more),
                            contentDescription = null
                        )
                        return@loop
                    }
                }
            }
        }
        // The count text appears only when status count data is present; apply exposes doneCount
        // and undoneCount directly.
        todoStaffStatusCount?.apply {
            val interactionSource = MutableInteractionSource()
            // Shows done over total, where total is doneCount + undoneCount; for example, 3 done
            // and 2 undone reads "3/5". The offset uses the final offsetX so the text follows the
            // last avatar, and tapping it calls startAssigneeActivity.
            Text(
                modifier = Modifier
                    .offset(x = offsetX.dp)
                    .align(Alignment.CenterVertically)
                    .padding(start = 8.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        onStaffNumClick?.invoke()
                    },
                text = "${doneCount}/${doneCount + undoneCount}",
                color = colorResource(R.color.todo_main_text_color),
                fontSize = 14.sp
            )
        }
    }
}

@Composable
fun TitleLayout(todoTaskDetailUiState: TodoTaskDetailUiState) {
    val todoTaskDetail = todoTaskDetailUiState.data ?: return
    // The block has a fixed height of 82.dp, and the title column is centred vertically at its
    // start.
    Box(
        modifier = Modifier
            .height(82.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title goes through fromHtml2 and then toString, the same as the creator name.
            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(bottom = 10.dp),
                text = todoTaskDetail.title.fromHtml2().toString(),
                color = colorResource(R.color.todo_item_title_text_color),
                fontSize = 16.sp
            )
            // SpaceBetween across the full width keeps the creation time at the start and pushes
            // TaskStatusText to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 24.dp),
                    text = formatDateTime(todoTaskDetail.createTime),
                    color = colorResource(R.color.todo_item_end_time_text_color),
                    fontSize = 14.sp
                )
                TaskStatusText(todoTaskDetailUiState)
            }

        }

    }
}

@Composable
fun TodoDetailContentView(
    todoTaskDetailUiState: TodoTaskDetailUiState,
    todoStaffStatusCountUiState: TodoStaffStatusCountUiState
) {

    // The theme wraps the whole screen, so every section and the button row share it.
    BaseComposeTheme {
        Box(
            modifier = Modifier.fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // The bottom padding of 52.dp equals the height of BottomButtonsLayout, so the end of
            // the scrolled content is not covered by the buttons drawn over it.
            Column(
                modifier = Modifier.padding(bottom = 52.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This spacer is as tall as the top system-bar inset, which pushes the action bar
                // below the status bar.
                Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                ActionBar()
                // Only the sections scroll; the spacer and ActionBar above stay fixed.
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleLayout(todoTaskDetailUiState)
                    Line()
                    HostLayout(todoTaskDetailUiState)
                    StaffLayout(
                        todoTaskDetailUiState,
                        todoStaffStatusCountUiState
                    )
                    DeadlineLayout(todoTaskDetailUiState)
                    DescribeLayout(todoTaskDetailUiState)
                    AttachmentLayout(todoTaskDetailUiState)
                }
            }
            // Declared after the column inside the Box, so the button row is drawn on top of it
            // and aligned to the bottom centre.
            BottomButtonsLayout(
                todoTaskDetailUiState, modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
