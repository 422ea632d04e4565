/*
 * Shows a row of action icons in a RecyclerView and reports taps back to its owner. The owner
 * passes the list to setActions, which replaces the held list and redraws the rows. Each bound
 * icon hands its ProviderManager to onActionClick and then records the click for analytics.
 */
package com.qualatec.im.conversation.messgelist.cluster.ui.actionbar

import app.menu.ProviderManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.conversation.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ClusterDetailActionListAdapter(private val onActionClick: ((action: ProviderManager) -> Unit)) :
    RecyclerView.Adapter<ClusterDetailActionListAdapter.ViewHolder>() {

    companion object {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val actionImage: ImageView = itemView.findViewById(R.id.image_action)
    }

    private val actions: MutableList<ProviderManager> = mutableListOf()

    /**
     * Sets the actions for the adapter.
     *
     * @param actions The list of actions to be displayed.
     */
    fun setActions(actions: List<ProviderManager>) {
        // Clearing before adding makes each call a full replacement, so passing an empty list
        // leaves no items shown.
        this.actions.clear()
        this.actions.addAll(actions)
        notifyDataSetChanged()
    }

    /**
     * Item Onclick
     * @param action the click action
     */
    @SensorsDataInstrumented
    private fun onItemClick(action: ProviderManager, v: View) {
        onActionClick(action)
        // The tracking call runs after the callback, so it is reached only if onActionClick
        // returns without throwing.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cluster_detail_action_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val action = actions[position]
        holder.actionImage.setImageResource(action.iconRes)
        // The listener is set again on each bind, so a recycled holder reports the action it now
        // shows, not one from an earlier position.
        holder.actionImage.setOnClickListener { onItemClick(action, it) }
    }

    override fun getItemCount(): Int = actions.size
}
