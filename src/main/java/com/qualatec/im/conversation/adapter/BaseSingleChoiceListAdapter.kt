/*
 * Provides a base RecyclerView adapter for single-choice lists. Subclasses supply the row layout
 * and bind each row's data, and the adapter tracks which row is highlighted. A click clears the
 * old row with notifyItemChanged and records it in previousPosition. It then marks the clicked row
 * as selected and passes the holder and its item to the registered listener.
 */
package com.qualatec.im.conversation.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSingleChoiceListAdapter<Data>(val context: Context) :
    RecyclerView.Adapter<ViewHolder>(){
    abstract fun bindItemView(root: View, data :Data, position :Int)

    abstract fun getItemLayoutId(): Int


    private var listener : OnItemSelectedListener<Data>? = null

    /**
     * Holds the selection that was active before the latest click, or -1 if no click has yet
     * landed while a row was selected.
     */
    var previousPosition = -1
        private set
    /**
     * -1 means nothing is selected. Binding compares each position against this value, so an
     * outside assignment shows up at the next rebind.
     */
    var selectedPosition = -1

    private val data: MutableList<Data> = mutableListOf()


    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        bindItemView(holder.root, data[position], position)
        // Set on every bind because holders are recycled, so a reused view would otherwise keep
        // another row's highlight.
        holder.itemView.isSelected = selectedPosition == position
        holder.root.setOnClickListener { view ->
            if (isSelectable(position)){
                return@setOnClickListener
            }
            if (selectedPosition != -1) {
                // The old row is rebound by adapter position, so it loses the highlight wherever
                // it is scrolled to.
                notifyItemChanged(selectedPosition)
                previousPosition = selectedPosition
            }
            // Reads the holder's current adapter position rather than the captured one, so a row
            // that moved since binding is recorded at its present index.
            selectedPosition = holder.bindingAdapterPosition
            listener?.onItemSelected(holder, data[selectedPosition])
            holder.itemView.isSelected = true
        }
    }

    // Returning true makes a click on this position leave the current selection unchanged.
    open fun isSelectable(position: Int): Boolean {
        return false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false)
        return ViewHolder(view, parent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Clears the list before adding, so passing an empty list leaves zero items.
     */
    fun setData(data : List<Data>){
        this.data.clear()
        this.data.addAll(data)
    }

    fun setOnStatusChangeListener(listener: OnItemSelectedListener<Data>){
        this.listener = listener
    }

    interface OnItemSelectedListener<T> {
        fun onItemSelected(holder: ViewHolder, data : T)
    }
}
