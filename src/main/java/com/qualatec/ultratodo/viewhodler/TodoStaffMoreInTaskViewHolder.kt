package com.qualatec.ultratodo.viewhodler

import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultratodo.databinding.TodoTaskStaffHeaderMoreBinding

/**
 * Static "more" cell with no bind method and no click handling.
 */
class TodoStaffMoreInTaskViewHolder(binding: TodoTaskStaffHeaderMoreBinding) : RecyclerView.ViewHolder(binding.root) {

}
