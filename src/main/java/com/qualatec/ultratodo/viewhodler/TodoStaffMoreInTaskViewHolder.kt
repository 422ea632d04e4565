/*
 * Holds the task row's trailing "more" cell; it binds no data and sets no listeners.
 */
package com.qualatec.ultratodo.viewhodler

import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultratodo.databinding.TodoDetailStaffHeaderMoreBinding

class TodoStaffMoreInTaskViewHolder(binding: TodoDetailStaffHeaderMoreBinding) : RecyclerView.ViewHolder(binding.root) {

}
