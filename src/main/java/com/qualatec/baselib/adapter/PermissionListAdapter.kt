/*
 * Shows a fixed list of permission entries in a RecyclerView. Each row is inflated from the
 * permission item layout and wrapped in a holder that binds its views once. On each bind, that
 * holder fills the row's icon, title and summary from the model at the same list position.
 */
package com.qualatec.baselib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.baselib.R
import com.qualatec.baselib.databinding.BaselibDialogPermissionItemLayoutBinding
import com.qualatec.baselib.model.PermissionUIModel

class PermissionListAdapter(private val permissionUIModels : List<PermissionUIModel>) : RecyclerView.Adapter<PermissionListAdapter.PermissionListViewHolder>() {
    override fun onBindViewHolder(holder: PermissionListViewHolder, position: Int) {
        holder.bindModel(permissionUIModels[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionListViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still gives the row its layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.baselib_dialog_permission_item_layout,parent,false)
        return PermissionListViewHolder(view)
    }

    override fun getItemCount() = permissionUIModels.size

    class PermissionListViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        /**
         * The binding is built once per holder, so recycling a row only resets the three views.
         */
        val binding: BaselibDialogPermissionItemLayoutBinding = BaselibDialogPermissionItemLayoutBinding.bind(itemView)

        fun bindModel(model: PermissionUIModel){
            binding.image.setImageResource(model.icon)
            binding.itemTitle.setText(model.permissionName)
            binding.itemSummary.setText(model.permissionSummary)
        }
    }
}
