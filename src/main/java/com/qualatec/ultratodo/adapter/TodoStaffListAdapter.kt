package com.qualatec.ultratodo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoItemStaffBinding
import com.qualatec.ultratodo.viewhodler.TodoStaffInListViewHolder
import app.share.ItemClickListener

@StabilityInferred(parameters = 0)
class TodoStaffListAdapter(
    private val todoItemClickListener: ItemClickListener<Int>
) :
    RecyclerView.Adapter<TodoStaffInListViewHolder>() {

    /**
     * Callers change this list directly and nothing here notifies the adapter, so changes only
     * appear after a notify call.
     */
    val staffList: ArrayList<TodoDataStaff> by lazy { arrayListOf() }


    override fun onBindViewHolder(holder: TodoStaffInListViewHolder, position: Int) {
        holder.bind(staffList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TodoStaffInListViewHolder {
        // All holders share one listener, and which Int a click reports is decided inside the
        // holder.
        return TodoStaffInListViewHolder(
            TodoItemStaffBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            todoItemClickListener
        )
    }

    override fun getItemCount(): Int = staffList.size
}
