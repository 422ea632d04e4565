/*
 * Lists MaterialDialogItem rows in a bottom dialog where at most one row is drawn as selected. The
 * adapter holds the selected index and gives each holder an onSelect callback; a click moves the
 * index and asks RecyclerView to rebind the old and new rows, so the selected look changes only
 * through onBindViewHolder. Each bind styles the row from its item and also forwards the click to
 * the item's onItemClick with the owning DialogFragment.
 */
package com.qualatec.widget.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.widget.R
import com.qualatec.widget.databinding.BeemSampleBottomDialogItemLayoutBinding
import com.qualatec.widget.model.MaterialDialogItem

class MaterialBottomDialogItemsAdapter(
    private val dialogFragment: DialogFragment,
    private val items: List<MaterialDialogItem>,
    defaultSelectedPostion: Int
) : RecyclerView.Adapter<MaterialBottomDialogItemsAdapter.SampBottomDialogItemsViewHolder>() {

    /**
     * Index of the row drawn as selected; a negative value means none, and the constructor value
     * is taken without a bounds check.
     */
    private var selectedPosition: Int = defaultSelectedPostion
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SampBottomDialogItemsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.beem_sample_bottom_dialog_item_layout, parent, false)
        return SampBottomDialogItemsViewHolder(
            dialogFragment,
            view,
            onSelect = { newPosition ->
                if (newPosition != selectedPosition) {
                    // A negative old index is dropped, so leaving the no-selection state refreshes
                    // only the new row; for example moving from 2 to 5 rebinds rows 2 and 5, while
                    // tapping 5 again does nothing.
                    val oldPosition =
                        selectedPosition.takeIf { it >= 0 }
                    selectedPosition = newPosition
                    oldPosition?.let {
                        notifyItemChanged(it)
                    }
                    notifyItemChanged(newPosition)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: SampBottomDialogItemsViewHolder, position: Int) {
        // Selection is recomputed from selectedPosition on every bind, which is how the
        // notifyItemChanged calls in onSelect change the look.
        holder.bind2(items[position], position, position == selectedPosition)
        holder.itemView.layoutParams
    }

    override fun getItemCount(): Int = items.size

    class SampBottomDialogItemsViewHolder(
        private val dialogFragment: DialogFragment,
        itemView: View,
        private val onSelect: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemView) {
        private val binding = BeemSampleBottomDialogItemLayoutBinding.bind(itemView)
        fun bind2(attr: MaterialDialogItem, position: Int, isSelected: Boolean) {
            binding.content.text = attr.text
            binding.content.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    attr.textColorRes ?: R.color.common_widget_color_1A1A1A_night_FFFFFF
                )
            )

            binding.content.textSize = attr.textSize ?: 16f
            updateImages(isSelected, attr)

            // The listener captures position and isSelected from this bind, so onItemClick gets
            // the state before the click; a tap on an unselected row passes false.
            itemView.setOnClickListener {
                onSelect(position)
                attr.onItemClick?.invoke(dialogFragment, isSelected, attr.extra)
            }

            // When iconRes is set, it replaces the default row background.
            itemView.setBackgroundResource(
                attr.iconRes ?: R.drawable.beem_contact_shap_bg_bottom_dialog_item
            )
        }

        /**
         * The left image is hidden for isHidden items and otherwise shows the selected or
         * unselected drawable; the right image takes leadingIconRes when unselected and
         * trailingIconRes when selected.
         */
        private fun updateImages(_isSelected: Boolean, attr: MaterialDialogItem) {
            if (attr.isHidden) {
                binding.leftImage.visibility = View.GONE
            } else {
                binding.leftImage.visibility = View.VISIBLE
            }
            if (!attr.isHidden && !_isSelected) {
                binding.leftImage.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, attr.leftDrawableResUnselected)
                )
            }
            if (!attr.isHidden && _isSelected) {
                binding.leftImage.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, attr.leftDrawableResSelected)
                )
            }
            attr.leadingIconRes?.let { icon ->
                if (!_isSelected) {
                    binding.rightImage.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, icon)
                    )
                }
            }
            attr.trailingIconRes?.let { icon ->
                if (_isSelected) {
                    binding.rightImage.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, icon)
                    )
                }
            }
        }
    }
}
