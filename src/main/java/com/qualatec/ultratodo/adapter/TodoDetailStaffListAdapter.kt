/*
 * Shows up to six staff cells for a task detail: staff headers at positions 0 to 4 and, with six
 * or more entries, a "more" cell at position 5. The position decides the view type, and the view
 * type picks the holder. Only staff holders are bound, and only they receive the onClick callback.
 */
package com.qualatec.ultratodo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoDetailStaffHeaderBinding
import com.qualatec.ultratodo.databinding.TodoDetailStaffHeaderMoreBinding
import com.qualatec.ultratodo.viewhodler.TodoStaffInDetailViewHolder
import com.qualatec.ultratodo.viewhodler.TodoStaffMoreInDetailViewHolder

@StabilityInferred(parameters = 0)
class TodoDetailStaffListAdapter(
    private val dataList: List<TodoDataStaff?>,
    private val onClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    // At most six cells: five staff headers and a "more" cell at position 5
    override fun getItemCount(): Int = if (dataList.size < 6) dataList.size else 6

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TodoStaffInDetailViewHolder) {
            // A null entry is skipped, so a recycled holder keeps whatever it showed before.
            dataList[position]?.also {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 10001 is the staff type from getItemViewType, and any other type builds the more cell,
        // which gets no click callback.
        if (viewType == 10001) {
            val binding = TodoDetailStaffHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return TodoStaffInDetailViewHolder(binding, onClick)
        } else {
            val binding = TodoDetailStaffHeaderMoreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return TodoStaffMoreInDetailViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // With six or more entries, position 5 is always the more cell. For example, with size 6
        // the sixth staff member is never shown.
        return if (position == 5) 10000 else 10001
    }
}
