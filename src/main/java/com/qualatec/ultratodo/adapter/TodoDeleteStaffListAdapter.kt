/*
 * Adapter for a RecyclerView of staff, each row having a delete area. Rows show name, organisation
 * name and avatar. A tap on the delete area reports the row position to callback. The list is
 * supplied once at construction and the item count follows its size.
 */
package com.qualatec.ultratodo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.share.ItemClickListener
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoItemDeleteStaffBinding
import app.account2.fromHtml2
import app.account2.loadAvatar

class TodoDeleteStaffListAdapter(
    private val dataList: List<TodoDataStaff>,
    private val callback: ItemClickListener<in Int>
) : RecyclerView.Adapter<TodoDeleteStaffListAdapter.InnerViewHolder>() {

    class InnerViewHolder(
        private val binding: TodoItemDeleteStaffBinding,
        private val dataList: List<TodoDataStaff>,
        private val callback: ItemClickListener<in Int>
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: TodoDataStaff, position: Int) {
            binding.tvName.text = data.name.fromHtml2()

            // The organisation lookup runs only when oid is non-empty. An empty or null result
            // clears the text, so a recycled row shows no stale name.
            var orgName: String? = ""
            if (data.oid.isNullOrEmpty().not()) {
                orgName = OrgInfoProvider.getInstance().getOrgName(data.oid)
            }
            if (orgName.isNullOrEmpty().not()) {
                binding.tvOrgName.text = orgName!!.fromHtml2()
            } else {
                binding.tvOrgName.text = ""
            }

            binding.cimgHeader.loadAvatar(data.uid, data.name, data.portrait)

            binding.viewDeleteArea.setOnClickListener {
                // position is captured at bind time, so the callback receives the index from the
                // most recent bind of this row.
                callback.onItemClick(position)
            }
        }
    }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // The position is passed through explicitly because the holder's click listener uses it
        // instead of querying the holder.
        holder.bindData(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val binding = TodoItemDeleteStaffBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InnerViewHolder(
            binding = binding,
            dataList = dataList,
            callback = callback
        )
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

}
