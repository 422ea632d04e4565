/*
 * Shows up to six staff cells for a task: staff headers at positions 0 to 4 and a "more" cell at
 * position 5. The position decides the view type, and the view type picks the holder. Only staff
 * holders are bound, and null entries are left unbound. The adapter also keeps the context of the
 * RecyclerView it is attached to.
 */
package com.qualatec.ultratodo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.databinding.TodoDetailStaffHeaderBinding
import com.qualatec.ultratodo.databinding.TodoDetailStaffHeaderMoreBinding
import com.qualatec.ultratodo.viewhodler.TodoStaffInTaskViewHolder
import com.qualatec.ultratodo.viewhodler.TodoStaffMoreInTaskViewHolder

@StabilityInferred(parameters = 0)
class TodoTaskStaffListAdapter(
    private val dataList: List<TodoDataStaff?>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object


    private val moreViewType = 10000

    private val staffViewType = 10001

    var context: Context? = null


    // At most six cells: five staff headers and a "more" cell at position 5
    override fun getItemCount(): Int {
        // Size 6 gives six cells and so does size 9. Since position 5 is always the more cell, a
        // sixth entry is never shown.
        return if (dataList.size <= 6) dataList.size else 6
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        // context stays null until the adapter is attached to a RecyclerView, and nothing here
        // clears it afterwards.
        context = recyclerView.context
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TodoStaffInTaskViewHolder) {
            // A null entry is skipped, leaving a recycled holder with its earlier content.
            dataList[position]?.also {
                holder.bind(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == staffViewType) {
            return TodoStaffInTaskViewHolder(
                TodoDetailStaffHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            // Any view type other than staffViewType builds the more cell, which takes only its
            // binding.
            return TodoStaffMoreInTaskViewHolder(
                TodoDetailStaffHeaderMoreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 5) moreViewType else staffViewType
    }

}
