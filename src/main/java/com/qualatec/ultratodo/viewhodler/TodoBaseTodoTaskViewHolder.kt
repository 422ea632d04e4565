/*
 * Base for task-list rows; subclasses read the three state fields inside bind, so they should be
 * set before bind runs.
 */
package com.qualatec.ultratodo.viewhodler

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataTask

abstract class TodoBaseTodoTaskViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var isChecked: Boolean = false
    /**
     * An empty key means no highlighting.
     */
    var searchKey: String = ""
    var isSelectable = false
    abstract fun bind(task: TodoDataTask)
}
