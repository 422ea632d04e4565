/*
 * Shows one staff member's avatar in the add-staff row and reports a tap anywhere on the cell to
 * the callback as onDeleteClick.
 */
package com.qualatec.ultratodo.viewhodler

import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoAddStaffHeaderBinding
import app.account2.loadAvatar
import listener.StaffAdapterCallback

class TodoAddStaffViewHolder(private val binding: TodoAddStaffHeaderBinding, private val callback: StaffAdapterCallback) : RecyclerView.ViewHolder(binding.root) {

    fun bind(staff: TodoDataStaff) {
        binding.cimgHeader.loadAvatar(staff.uid, staff.name, staff.portrait)

        // The callback gets no position or staff argument, only the bare event.
        binding.rootLayout.setOnClickListener {
            callback.onDeleteClick()
        }

    }
}
