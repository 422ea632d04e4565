/*
 * Shows teams as rows with an avatar, name and checkbox, and reports each tap to the listener by
 * adapter position. Callers fill dataList directly, and a tap marks the tapped entry as the only
 * selected one.
 */
package com.qualatec.ultradrive.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account2.loadAvatar
import com.qualatec.ultradrive.bean.ShimoSelectTeam
import com.qualatec.ultradrive.databinding.BudSelectTeamItemBinding

class SelectTeamListAdapter(
    private val itemClickListener: SelectItemClickListener<Int>
) :
    RecyclerView.Adapter<SelectTeamListAdapter.InnerViewHolder>() {

    /**
     * Backing rows, created empty on first access; getItemCount and bindView read this list
     * directly.
     */
    val dataList: MutableList<ShimoSelectTeam> by lazy { mutableListOf() }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        holder.bindView(dataList, position)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder {
        val itemBinding =
            BudSelectTeamItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InnerViewHolder(itemBinding, itemClickListener)
    }

    class InnerViewHolder(
        private val binding: BudSelectTeamItemBinding,
        private val todoItemClickListener: SelectItemClickListener<Int>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindView(dataList: MutableList<ShimoSelectTeam>, position: Int) {
            val data = dataList[position]
            // A null logoUrl is passed on as an empty string.
            binding.cimgHeader.loadAvatar(data.orgCode, data.orgName, data.logoUrl ?: "")
            binding.orgName.text = data.orgName
            // The listener runs before the flags change, so it still sees the previous selection;
            // position is the value captured when the row was bound.
            binding.rootLayout.setOnClickListener {
                todoItemClickListener.onItemClick(position)
                for (item in dataList) {
                    item.isSelected = false
                }
                data.isSelected = true

            }
            // The checkbox shows the flag as it was at this bind.
            binding.checkbox.isChecked = data.isSelected
        }

    }
}
