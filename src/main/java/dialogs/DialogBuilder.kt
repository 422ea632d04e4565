/*
 * Gathers dialog settings in mutable fields through chainable setters and turns them into a
 * DialogFragment in build, using the type from create to pick the widget. Optional fields left
 * null fall back in build to an empty item list and a per-widget background drawable. Some
 * settings reach only one widget: orientation reaches only the centered dialog, while navigation
 * bar color and the result callback reach only the bottom sheet.
 */
package dialogs

import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.widget.R
import com.qualatec.widget.dialog.MaterialBottomSheetDialog
import com.qualatec.widget.dialog.MaterialCenterDialog
import com.qualatec.widget.model.MaterialDialogItem

/**
 * The private constructor means instances come only from create, and type stays fixed for the
 * builder's life.
 */
class DialogBuilder private constructor(val type: Int) {
    @ColorRes
    var navigationBarColor: Int? = null
    var title: String? = null
    var titleSize: Float = 16f
    @ColorRes
    var titleColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
    var content: String? = null
    var contentSize: Float = 16f
    @ColorRes
    var contentColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
    var itemAttrs: List<MaterialDialogItem>? = null
    /**
     * Callers outside the class can read it but can change it only through setOrientation, and it
     * defaults to horizontal.
     */
    var orientation: Int = RecyclerView.HORIZONTAL
        private set
    @DrawableRes
    var backgroundRes: Int? = null
    /**
     * No chained setter exists for this callback, so callers assign the property directly.
     */
    var resultCallback: ((requestCode: Int, resultCode: Int, intent: Intent?) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    companion object {
        fun create(type: Int): DialogBuilder {
            return DialogBuilder(type)
        }
    }

    /**
     * Arguments left out reset size and color to their defaults, so a second call overwrites
     * earlier custom styling.
     */
    fun setTitle(
        title: String,
        titleSize: Float = 16f,
        @ColorRes titleColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
    ): DialogBuilder {
        this.title = title
        this.titleSize = titleSize
        this.titleColor = titleColor
        return this
    }

    /**
     * Size and color default to the same values as the fields.
     */
    fun setContent(
        content: String,
        contentSize: Float = 16f,
        @ColorRes contentColor: Int = R.color.common_widget_color_1A1A1A_night_FFFFFF
    ): DialogBuilder {
        this.content = content
        this.contentSize = contentSize
        this.contentColor = contentColor
        return this
    }

    fun setItems(itemAttrs: List<MaterialDialogItem>): DialogBuilder {
        this.itemAttrs = itemAttrs
        return this
    }

    fun setOrientation(orientation: Int): DialogBuilder {
        this.orientation = orientation
        return this
    }

    fun setBackgroundRes(@DrawableRes backgroundRes: Int): DialogBuilder {
        this.backgroundRes = backgroundRes
        return this
    }

    fun setOnDismiss(onDismiss: () -> Unit): DialogBuilder {
        this.onDismiss = onDismiss
        return this
    }

    fun setNavigationBarColor(@ColorRes color: Int): DialogBuilder {
        this.navigationBarColor = color
        return this
    }

    fun build(): DialogFragment {
        // Type 1 shows a bottom sheet; every other type shows a centered dialog
        return if (type == 1) {
            val dialog = MaterialBottomSheetDialog.newInstance()
            dialog.setTitle(title, titleSize, titleColor)
            dialog.setContent(content, contentSize, contentColor)
            // A null item list is sent as empty, so both widgets always receive a list.
            dialog.setItems(itemAttrs ?: emptyList())
            // Navigation bar color is applied only when set, and nothing is passed when it is
            // null.
            navigationBarColor?.let {
                dialog.setNavigationBarColor(it)
            }
            resultCallback?.let {
                dialog.setOnActivityResult(it)
            }
            // Each widget has its own fallback background when no drawable was set.
            dialog.setBackgroundDrawableRes(backgroundRes ?: R.drawable.common_business_bottom_sheet_dialog_backgroud)
            onDismiss?.let { dialog.setOnDismiss(it) }
            dialog.build()
        } else {
            val dialog = MaterialCenterDialog.create()
            dialog.setTitle(title, titleSize, titleColor)
            dialog.setContent(content, contentSize, contentColor)
            dialog.setItems(itemAttrs ?: emptyList())
            // Orientation is always passed here, so the horizontal default applies unless it was
            // changed.
            dialog.setOrientation(orientation)
            dialog.setBackgroundDrawableRes(backgroundRes ?: R.drawable.beem_material_alert_dialog_backgroud)
            onDismiss?.let { dialog.setOnDismiss(it) }
            dialog.self()
        }
    }
}
