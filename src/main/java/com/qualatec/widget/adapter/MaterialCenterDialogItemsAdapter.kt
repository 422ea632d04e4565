/*
 * Lists MaterialDialogItem rows in a centered dialog that has no selection state. A layoutStyle of
 * 1 inflates beem_sample_center_dialog_item_layout, and any other value inflates the hor variant.
 * Each bind looks up the content TextView and styles it from the item, falling back to 14sp and a
 * default color. Its click is routed to the item's onItemClick with the owning DialogFragment.
 */
package com.qualatec.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.widget.R
import com.qualatec.widget.model.MaterialDialogItem

class MaterialCenterDialogItemsAdapter(
    private val dialogFragment: DialogFragment,
    private val items: List<MaterialDialogItem>,
    private val layoutStyle: Int
) : RecyclerView.Adapter<MaterialCenterDialogItemsAdapter.SampCenterDialogItemsViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SampCenterDialogItemsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(if (layoutStyle == 1) R.layout.beem_sample_center_dialog_item_layout else R.layout.beem_sample_center_dialog_item_hor_layout, parent, false)

        return SampCenterDialogItemsViewHolder(dialogFragment, view)
    }

    override fun onBindViewHolder(holder: SampCenterDialogItemsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class SampCenterDialogItemsViewHolder(
        private val dialogFragment: DialogFragment,
        itemView: View
    ) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(attr: MaterialDialogItem) {
            // The text view is looked up again on every bind instead of being kept in the holder.
            val contentTv = itemView.findViewById<TextView>(R.id.content)
            contentTv.text = attr.text
            contentTv
                .setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        attr.textColorRes
                            ?: R.color.beem_contact_color_7565D0_night_0a84ff
                    )
                )
            contentTv.textSize = attr.textSize ?: 14f
            // Only the text view takes clicks, not the whole row, and onItemClick always receives
            // false because this list tracks no selection.
            contentTv
                .setOnClickListener {
                    attr.onItemClick?.invoke(dialogFragment, false, attr.extra)
                }
            // When iconRes is set, it replaces the default background drawable of the text view.
            contentTv
                .setBackgroundResource(
                    attr.iconRes
                        ?: R.drawable.beem_contact_shap_bg_center_dialog_item
                )
        }
    }
}
