/*
 * Adapter for a short staff strip that ends in a "more" entry. Up to five staff rows are shown,
 * followed by a "more" row that is always last. getItemCount and getItemViewType together keep the
 * staff positions within staffList. Both holder types share the same callback.
 */
package com.qualatec.ultratodo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listener.StaffAdapterCallback
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoAddStaffHeaderBinding
import com.qualatec.ultratodo.databinding.TodoAddStaffHeaderMoreBinding
import com.qualatec.ultratodo.viewhodler.TodoAddStaffMoreViewHolder
import com.qualatec.ultratodo.viewhodler.TodoAddStaffViewHolder

/**
 * 添加人员列表适配器
 */
class TodoAddStaffListAdapter(private val callback: StaffAdapterCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_MORE = 10000
        private const val VIEW_TYPE_STAFF = 10001
    }

    /**
     * Caps the total number of items, including the "more" row.
     */
    val maxVisibleCount = 6

    private var staffList: MutableList<TodoDataStaff> = ArrayList()
    private var context: Context? = null

    // 最后一项为“更多”入口，总数不超过 maxVisibleCount
    override fun getItemCount(): Int {
        // With 3 staff this gives 4 items (positions 0–2 staff, 3 "more"). With 8 staff it gives 6
        // items, so only staff 0–4 appear. An empty list yields only the "more" row.
        return if (staffList.size < maxVisibleCount) {
            staffList.size + 1
        } else {
            maxVisibleCount
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Staff positions never exceed itemCount minus 2, which is always a valid index into
        // staffList.
        return if (position == itemCount - 1) VIEW_TYPE_MORE else VIEW_TYPE_STAFF
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TodoAddStaffViewHolder) {
            holder.bind(staffList[position])
        } else if (holder is TodoAddStaffMoreViewHolder) {
            holder.bindClickListener()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than VIEW_TYPE_STAFF produces the "more" holder.
        return if (viewType == VIEW_TYPE_STAFF) {
            TodoAddStaffViewHolder(
                binding = TodoAddStaffHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                callback = callback
            )
        } else {
            TodoAddStaffMoreViewHolder(
                binding = TodoAddStaffHeaderMoreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                callback = callback
            )
        }
    }

    /**
     * Returns the live list; changes need a matching notify call to update the displayed count.
     */
    fun getDataList(): MutableList<TodoDataStaff> {
        return staffList
    }
}
