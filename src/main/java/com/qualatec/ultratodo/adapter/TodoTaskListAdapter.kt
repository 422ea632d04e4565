/*
 * Lists tasks and keeps three display settings: selectable, expanded and a search keyword. These
 * are copied into each holder just before it binds a task. The setters only store values, so
 * visible rows show new settings only once they are rebound. Tasks are added only through
 * appendTasks, which then refreshes the list.
 */
package com.qualatec.ultratodo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTask
import com.qualatec.ultratodo.databinding.TodoItemTaskBinding
import com.qualatec.ultratodo.viewhodler.TodoBaseTodoTaskViewHolder
import com.qualatec.ultratodo.viewhodler.TodoTaskViewHolderTodo
import listener.TaskClickListener

@StabilityInferred(parameters = 0)
class TodoTaskListAdapter(private val todoTaskItemClickListener: TaskClickListener) : RecyclerView.Adapter<TodoBaseTodoTaskViewHolder>() {

    /**
     * The list only grows through appendTasks, and nothing here clears it.
     */
    val taskList: ArrayList<TodoDataTask> by lazy { arrayListOf<TodoDataTask>() }

    private var selectable: Boolean = false

    private var expanded: Boolean = false

    private var searchKeyword = ""

    /**
     * If taskList is still empty after adding, removal of positions 0 to updateCount−1 is
     * reported. For example, updateCount 3 reports positions 0 to 2. Otherwise every row is
     * refreshed.
     */
    fun appendTasks(data: List<TodoDataTask>, updateCount: Int) {
        taskList.addAll(data)
        if (taskList.isEmpty()) {
            notifyItemRangeRemoved(0, updateCount)
        } else {
            notifyDataSetChanged()
        }
    }


    /**
     * The flags are pushed before bind so bind can already use them. The holder receives
     * selectable as isChecked and expanded as isSelectable.
     */
    override fun onBindViewHolder(holder: TodoBaseTodoTaskViewHolder, position: Int) {
        holder.isChecked = selectable
        holder.isSelectable = expanded
        holder.searchKey = searchKeyword
        holder.bind(taskList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoBaseTodoTaskViewHolder {
        // Every row uses the same holder type whatever viewType is.
        return TodoTaskViewHolderTodo(
            TodoItemTaskBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), todoTaskItemClickListener
        )
    }

    override fun getItemCount(): Int = taskList.size

    /**
     * This stores the flag without notifying, so bound rows keep the old state until they rebind.
     */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    fun isSelectable() = this.selectable

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    /**
     * As with the flags, the new keyword reaches only rows that bind after this call.
     */
    fun setSearchKeyword(text: String) {
        searchKeyword = text
    }
}
