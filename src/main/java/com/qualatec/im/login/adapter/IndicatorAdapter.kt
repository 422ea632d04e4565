/*
 * RecyclerView adapter that draws one indicator item for each entry of selectState and colors it
 * by that entry's Boolean. selectState is a public var, and replacing it redraws nothing until the
 * adapter is notified of the change.
 */
package com.qualatec.im.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.im.login.R

class IndicatorAdapter(var selectState:List<Boolean>):RecyclerView.Adapter<IndicatorAdapter.IndicatorHolder>() {

    /**
     * The position indexes selectState directly, so the item count and the list size must stay in
     * step.
     */
    override fun onBindViewHolder(holder: IndicatorHolder, position: Int) {
        holder.setSelected(selectState[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorHolder {
        return IndicatorHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.indicator_item_layout, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return selectState.size
    }

    class IndicatorHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        private val selectedStateView:View = itemView.findViewById(R.id.selected_state)
        fun setSelected(isSelect:Boolean){
            // The color resource is resolved through the item's context, so that context's current
            // configuration decides the final color value.
            selectedStateView.setBackgroundColor(ContextCompat.getColor(itemView.context,
                if(isSelect){
                    R.color.beem_login_7565D0
                }else{
                    R.color.beem_login_26000000_night_26FFFFFF
                }
            ))
        }
    }
}
