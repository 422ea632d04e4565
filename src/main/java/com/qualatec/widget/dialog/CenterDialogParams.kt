/*
 * Describes the text, colours, background, dismiss callback and item rows of a centred dialog, and
 * supplies one mutable implementation whose properties can change only through its setters. Each
 * setter except setOnDismiss stores its arguments and returns the same object, so calls can be
 * chained; setOnDismiss returns nothing and so ends a chain. The default size and colour arguments
 * are declared on the interface, so calls made through it get 16 and the shared colour resource
 * when those arguments are omitted.
 */
package com.qualatec.widget.dialog

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.qualatec.widget.R
import com.qualatec.widget.model.MaterialDialogItem

interface CenterDialogParams {
    val title: String?

    @get:ColorRes
    val titleColor: Int

    val titleSize: Float

    val content: String?

    @get:ColorRes
    val contentColor: Int

    val contentSize: Float

    @get:DrawableRes
    val backgroundDrawableRes: Int?

    val onDismiss: (() -> Unit)?

    val items: List<MaterialDialogItem>?

    fun setTitle(
        title: String?,
        titleSize: Float = 16f,
        @ColorRes titleColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
    ): CenterDialogParams

    fun setContent(
        content: String?,
        contentSize: Float = 16f,
        @ColorRes contentColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
    ): CenterDialogParams

    fun setBackgroundDrawableRes(@DrawableRes backgroundDrawableRes: Int): CenterDialogParams

    fun setOnDismiss(onDismiss: () -> Unit)


    fun setItems(itemAttrs: List<MaterialDialogItem>): CenterDialogParams

    /**
     * The constructor is internal, so code outside this module cannot build one directly and
     * reaches it through a type that delegates to it, such as MaterialCenterDialog.
     */
    class DefaultCenterDialogParams internal constructor() : CenterDialogParams {
        override var title: String? = null
            private set

        @ColorRes
        override var titleColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
            private set
        override var titleSize: Float = 16F
            private set

        override var content: String? = null
            private set

        @ColorRes
        override var contentColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
            private set
        override var contentSize: Float = 16F
            private set

        @DrawableRes
        override var backgroundDrawableRes: Int? = null
            private set

        override var onDismiss: (() -> Unit)? = null
            private set

        override var items: List<MaterialDialogItem>? = null
            private set

        /**
         * Index in items of the row flagged as selected by default; it stays -1 until setItems
         * finds such a row.
         */
        var selectedIndex: Int = -1
            private set

        override fun setTitle(title: String?, titleSize: Float, @ColorRes titleColor: Int): CenterDialogParams {
            this.title = title
            this.titleSize = titleSize
            this.titleColor = titleColor
            return this
        }

        override fun setContent(content: String?, contentSize: Float, @ColorRes contentColor: Int): CenterDialogParams {
            this.content = content
            this.contentSize = contentSize
            this.contentColor = contentColor
            return this
        }

        override fun setBackgroundDrawableRes(@DrawableRes backgroundDrawableRes: Int): CenterDialogParams {
            this.backgroundDrawableRes = backgroundDrawableRes
            return this
        }

        override fun setOnDismiss(onDismiss: () -> Unit) {
            this.onDismiss = onDismiss
        }

        override fun setItems(itemAttrs: List<MaterialDialogItem>): CenterDialogParams {
            items = itemAttrs
            // check if item is default selected
            for (i in itemAttrs.indices) {
                if (itemAttrs[i].isSelectedDefault) {
                    selectedIndex = i
                    break
                }
            }
            return this
        }
    }
}
