/*
 * Lists teams and marks the one whose orgCode equals the text held by TextHolder. Tapping a row
 * reports its position to the listener and then stores that row's orgCode in TextHolder, and
 * switchTeam stores an id the same way. Neither change rebinds rows, so the check mark moves only
 * after rows are rebound.
 */
package com.qualatec.ultratodo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.account2.fromHtml2
import app.settings.TextHolder
import com.qualatec.protocol.db.dbentity.OrgInfoEntity
import com.qualatec.ultratodo.databinding.TodoItemTeamBinding
import app.share.ItemClickListener

@StabilityInferred(parameters = 0)
class TodoTeamListAdapter(
    private val todoItemClickListener: ItemClickListener<Int>
) : RecyclerView.Adapter<TodoTeamListAdapter.InnerViewHolder>() {

    /**
     * Exposed through dataList, which the team dialog fills; no method here adds to it.
     */
    private val teamList: MutableList<OrgInfoEntity> by lazy { arrayListOf() }

    override fun onBindViewHolder(holder: InnerViewHolder, position: Int) {
        // The position is captured at bind time, so a click reports the position the row had when
        // it was last bound.
        holder.bind(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerViewHolder =
        InnerViewHolder(
            TodoItemTeamBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            todoItemClickListener
        )

    override fun getItemCount(): Int = dataList.size

    val dataList: MutableList<OrgInfoEntity>
        get() = teamList

    fun switchTeam(id: String) {
        TextHolder.setText(id)
    }

    @StabilityInferred(parameters = 0)
    class InnerViewHolder(
        private val binding: TodoItemTeamBinding,
        private val itemClickListener: ItemClickListener<Int>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: OrgInfoEntity, position: Int) {
            with(binding) {
                tvTeamName.text = data.orgName.fromHtml2()
                // Selection is read from TextHolder on each bind rather than kept in the adapter.
                if (TextHolder.getText() == data.orgCode)
                    imgSelected.visibility = View.VISIBLE
                else
                    imgSelected.visibility = View.GONE
                rootLayout.setOnClickListener {
                    // The listener runs before TextHolder is updated, so onItemClick still sees
                    // the previous selection.
                    itemClickListener.onItemClick(position)
                    TextHolder.setText(data.orgCode)
                }
            }
        }
    }

}
