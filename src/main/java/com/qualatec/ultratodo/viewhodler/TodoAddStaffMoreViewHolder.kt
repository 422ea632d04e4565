/*
 * Holds the trailing "add" cell of a staff row and reports a tap on its root layout to the shared
 * callback as onAddClick.
 */
package com.qualatec.ultratodo.viewhodler

import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultratodo.databinding.TodoAddStaffHeaderMoreBinding
import listener.StaffAdapterCallback

class TodoAddStaffMoreViewHolder(private val binding: TodoAddStaffHeaderMoreBinding, private val callback: StaffAdapterCallback) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The constructor sets no listener, so taps do nothing until this has been called.
     */
    fun bindClickListener() {
        binding.rootLayout.setOnClickListener{
            callback.onAddClick()
        }
    }
}
