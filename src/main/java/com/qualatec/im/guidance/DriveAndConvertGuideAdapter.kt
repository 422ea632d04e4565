/*
 * Turns a list of page codes into guide pages. Each code is used both as the item's view type and
 * as the data bound into its holder, so the list's order and length decide which pages appear.
 */
package com.qualatec.im.guidance

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.widget.base.BaseViewHolder

class DriveAndConvertGuideAdapter(data: List<Int>) :
    RecyclerView.Adapter<BaseViewHolder<Int>>() {
    private var items: List<Int>

    init {
        items = data
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Int>, position: Int) {
        holder.bindData(position, items[position], null)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<Int> {
        val guideHolder: BaseViewHolder<Int> = when (viewType) {
            2 -> {
                DriveHolder(parent.context, parent)
            }
            1 -> {
                ConvertHolder(parent.context, parent)
            }
            4 -> {
                BroadcastHolder(parent.context, parent)
            }
            else -> {
                // Any code other than 1, 2 or 4 falls back to the drive page instead of failing.
                DriveHolder(parent.context, parent)
            }
        }
        return guideHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position]
    }
}
