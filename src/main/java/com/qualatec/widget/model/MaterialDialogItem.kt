/*
 * Holds the label and optional display settings of one row in the centred dialog's item list.
 * Every setter stores its argument and returns the same item, so rows are built by chaining, and
 * the private setters mean only these methods change state. Colour, size and icon values stay null
 * until their setter is called.
 */
package com.qualatec.widget.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import com.qualatec.widget.R

class MaterialDialogItem(val text: String) {

    @get:ColorRes
    var textColorRes: Int? = null
        private set
    var textSize: Float? = null
        private set
    /**
     * Read by setItems, which takes the first flagged row of a list as its selected index.
     */
    var isSelectedDefault = false
        private set
    var isHidden = false
        private set

    @get:DrawableRes
    var iconRes: Int? = null
        private set

    @get:DrawableRes
    var trailingIconRes: Int? = null
        private set

    @get:DrawableRes
    var leadingIconRes: Int? = null
        private set

    var extra: Any? = null
        private set

    /**
     * Both drawables default to the shared selected and unselected permission images until their
     * setters replace them.
     */
    @DrawableRes
    var leftDrawableResSelected: Int = R.drawable.beem_conversation_drive_permission_selected
        private set

    @DrawableRes
    var leftDrawableResUnselected: Int = R.drawable.beem_conversation_drive_permission_unselected
        private set

    /**
     * Receives the dialog, a boolean named toCheck and the row's extra; it stays null until
     * setOnItemClick is called.
     */
    var onItemClick: ((DialogFragment, Boolean, Any?) -> Unit)? = null
        private set

    /**
     * Takes a non-null value, so extra is null only if this was never called.
     */
    fun setExtra(extra: Any): MaterialDialogItem {
        this.extra = extra
        return this
    }

    fun setHidden(isHidden: Boolean): MaterialDialogItem {
        this.isHidden = isHidden
        return this
    }

    fun setSelectedDefault(isSelectedDefault: Boolean): MaterialDialogItem {
        this.isSelectedDefault = isSelectedDefault
        return this
    }

    fun setIconRes(@DrawableRes res: Int): MaterialDialogItem {
        iconRes = res
        return this
    }

    fun setOnItemClick(onItemClick: (dialog: DialogFragment, toCheck: Boolean, extra: Any?) -> Unit): MaterialDialogItem {
        this.onItemClick = onItemClick
        return this
    }

    fun setLeftDrawableResSelected(@DrawableRes leftDrawableResSelected: Int): MaterialDialogItem {
        this.leftDrawableResSelected = leftDrawableResSelected
        return this
    }

    fun setLeftDrawableResUnselected(@DrawableRes leftDrawableResUnSelected: Int): MaterialDialogItem {
        this.leftDrawableResUnselected = leftDrawableResUnSelected
        return this
    }

    fun setTextColorRes(@ColorRes colorRes: Int): MaterialDialogItem {
        textColorRes = colorRes
        return this
    }

    fun setTextSize(size: Float): MaterialDialogItem {
        textSize = size
        return this
    }

}
