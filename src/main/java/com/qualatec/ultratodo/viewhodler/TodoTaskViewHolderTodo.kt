/*
 * Binds one to-do task row: title, dates, creator avatar, assignee strip, deadline and attachment
 * icons, status label and search highlighting. The base holder's isSelectable decides whether a
 * row tap toggles the checkbox or opens the item through taskCallback, and searchKey decides what
 * the title highlights. Assignees go into a nested horizontal RecyclerView that gets a new layout
 * manager and adapter on every bind. Highlighting runs last, after the title text has been set.
 */
package com.qualatec.ultratodo.viewhodler

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTask
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.adapter.TodoTaskStaffListAdapter
import com.qualatec.ultratodo.databinding.TodoItemTaskBinding
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import constants.setDateText
import constants.setDateTimeText
import app.account2.fromHtml2
import app.account2.loadAvatar
import listener.TaskClickListener
import java.util.regex.Matcher
import java.util.regex.Pattern

class TodoTaskViewHolderTodo(val binding: TodoItemTaskBinding, val taskCallback: TaskClickListener) : TodoBaseTodoTaskViewHolder(binding.root) {

    override fun bind(task: TodoDataTask) {
        binding.tvTitle.text = task.title.fromHtml2()
        binding.tvCreateTime.setDateText(task.createTime)
        binding.tvDeadline.setDateTimeText(task.deadline)

        bindCheckBox(task)
        binding.root.setOnClickListener {
            // In selection mode a row tap goes through the checkbox, so both tap targets report
            // via the single onCheckChanged path.
            if (isSelectable) {
                binding.checkBox.performClick()
            } else {
                taskCallback.onItemClick(bindingAdapterPosition)
            }
        }

        val creatorInfo = task.creator
        // The creator is optional, and no avatar is loaded when it is null.
        if (creatorInfo != null) {
            binding.cimgCreatorHeader.loadAvatar(creatorInfo.uid, creatorInfo.name, creatorInfo.portrait)
        }

        val assignees = task.assignees
        // A null list and an empty list both hide the icon and the strip.
        if (assignees.isNullOrEmpty()) {
            binding.imgAssignees.visibility = View.GONE
            binding.assigneesRecyclerView.visibility = View.GONE
        } else {
            binding.imgAssignees.visibility = View.VISIBLE
            binding.assigneesRecyclerView.visibility = View.VISIBLE
            val flexboxLayoutManager = TodoLinearLayoutManager(binding.assigneesRecyclerView.context)
            flexboxLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            binding.assigneesRecyclerView.layoutManager = flexboxLayoutManager

            // The placeholder for the "more" cell goes into a copy, so the task's own list is
            // never changed by a bind.
            val staffList: MutableList<TodoDataStaff?> = assignees.toMutableList()
            // The blank placeholder is decided by assigneesCount, not the list size; for example,
            // a count of 6 adds one extra cell and a count of 5 adds none.
            if (task.assigneesCount > 5) {
                staffList.add(TodoDataStaff(""))
            }
            binding.assigneesRecyclerView.adapter = TodoTaskStaffListAdapter(staffList)
        }

        // A deadline of 0 hides both the deadline text and its icon.
        binding.tvDeadline.visibility = if (task.deadline == 0L) View.GONE else View.VISIBLE
        binding.imgDeadline.visibility = if (task.deadline == 0L) View.GONE else View.VISIBLE

        // A count of 0 hides the attachment icon, and any other value shows it.
        binding.imgAttachment.visibility = if (task.attachesCount == 0) View.GONE else View.VISIBLE

        bindStatus(task)

        // This must come after the title text is assigned, because assigning the text again would
        // discard the spans.
        highlightKeyword(binding.tvTitle, searchKey)
    }

    private fun highlightKeyword(tv: TextView, key: String) {
        if (TextUtils.isEmpty(key)) return
        val spanString = SpannableString(tv.text)
        // The search key is matched literally, not as a regular expression
        val p: Pattern = Pattern.compile(Pattern.quote(key))
        val m: Matcher = p.matcher(spanString)
        // Every non-overlapping occurrence is colored, and the match is case-sensitive; for
        // example, key "ab" in "abab" spans 0–2 and 2–4.
        while (m.find()) {
            val start: Int = m.start()
            val end: Int = m.end()
            spanString.setSpan(ForegroundColorSpan(ContextCompat.getColor(tv.context, R.color.todo_color_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.text = spanString
    }

    private fun bindCheckBox(task: TodoDataTask) {
        // The box area is shown in selection mode or when viewType is 1, and tapping the area
        // forwards to the checkbox.
        binding.checkBoxArea.visibility = if (isSelectable || task.viewType == 1) View.VISIBLE else View.GONE
        binding.checkBoxArea.setOnClickListener {
            binding.checkBox.performClick()
        }

        binding.checkBox.visibility = if (isSelectable || task.viewType == 1) View.VISIBLE else View.GONE
        // The box is checked if the holder is marked isChecked or taskCheckedStatus is 0; setting
        // it in code does not fire the click listener, so binding reports nothing.
        binding.checkBox.isChecked = isChecked || task.taskCheckedStatus == 0
        binding.checkBox.setOnClickListener {
            // performClick toggles the box before this runs, so the listener reads the new state.
            taskCallback.onCheckChanged(bindingAdapterPosition, (it as CheckBox).isChecked)
        }
    }

    private fun bindStatus(task: TodoDataTask) {
        binding.tvTaskStatus.visibility = View.VISIBLE
        // A done status of 1 overrides goingStatus and returns before the overdue checks.
        if (task.todoDoneStatus == 1) {
            binding.tvTaskStatus.text = binding.tvTaskStatus.context.getString(R.string.todo_sort_completed)
            binding.tvTaskStatus.setTextColor(ContextCompat.getColor(binding.tvTaskStatus.context, R.color.todo_item_status_completed))
            return
        }
        // A goingStatus of 1 or 2 picks the will-be-overdue or overdue label and its color; any
        // other value clears the text but leaves the view visible with its previous text color.
        when (task.goingStatus) {
            1 -> binding.tvTaskStatus.text = binding.tvTaskStatus.context.getString(R.string.todo_will_be_overdue).also {
                binding.tvTaskStatus.setTextColor(ContextCompat.getColor(binding.tvTaskStatus.context, R.color.todo_item_status_will_overdue_color))
            }
            2 -> binding.tvTaskStatus.text = binding.tvTaskStatus.context.getString(R.string.todo_sort_overdue).also {
                binding.tvTaskStatus.setTextColor(ContextCompat.getColor(binding.tvTaskStatus.context, R.color.todo_item_status_overdue_color))
            }
            else -> binding.tvTaskStatus.text = ""
        }

    }


}
