/*
 * Shows a long-press menu for one chat message, with the given widgets laid out in a grid of up to
 * five columns. show() inflates the layout and gets the view model from the given store owner or
 * the activity. It hands the widgets to an adapter whose clicks go through handleWidgetClick. The
 * window opens either as a drop-down beside the anchor or, when a touch position is given, at a
 * computed x and the touch's y. A click passes the clicked message and widget to the view model,
 * then dismisses the window, which fires any listener set through setOnDismissListener.
 */
package com.qualatec.im.conversation.messagewidgets.ui.menupopup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util5.DensityUtils
import util.ResourceUtils
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.viewmodel.MessageMenuWidgetsViewModel
import com.qualatec.imkit.model.UiMessage
import io.rong.imlib.model.Message

class MessageMenuPopup(
    val activityContext: Context,
    private val viewModelStoreOwner: ViewModelStoreOwner? = null,
    private val lifecycleOwner: LifecycleOwner,
    private val clickedMessage: UiMessage,
    private val anchor: View,
    private val xOff: Int,
    private val yOff: Int,
    private val touchPosition: FloatArray? = null,
    private val widgets: List<MessageWidget>
) {

    private val popupWindow = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun show() {
        val contentView = LayoutInflater.from(activityContext).inflate(R.layout.kit_dialog_popup_options, null, false)
        popupWindow.contentView = contentView
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activityContext, R.drawable.kit_long_click_pop_background_circle))
        val recyclerView: RecyclerView = contentView.findViewById(R.id.kit_rv_dialog_popup_options)
        // The widget count capped at five sets the column count, so 7 widgets give 5 columns over
        // two rows. The list must not be empty, because GridLayoutManager needs a span count of at
        // least 1.
        val size = widgets.size.coerceAtMost(5)
        recyclerView.layoutManager = GridLayoutManager(activityContext, size)
        // With no store owner given, activityContext must be an AppCompatActivity or this cast
        // throws.
        val viewModelStoreOwner = viewModelStoreOwner ?: (activityContext as AppCompatActivity)
        val menuWidgetsViewModel =
            ViewModelProvider(viewModelStoreOwner).get(
                MessageMenuWidgetsViewModel::class.java,
            )
        // The view model receives the lifecycle owner before any click can reach it.
        menuWidgetsViewModel.setLifeCycleOwner(lifecycleOwner)
        val menuWidgetsAdapter = MenuWidgetsAdapter(activityContext)
        menuWidgetsAdapter.setItems(widgets)
        menuWidgetsAdapter.setItemClickListener { widget ->
            handleWidgetClick(menuWidgetsViewModel, this@MessageMenuPopup, widget)
        }
        recyclerView.adapter = menuWidgetsAdapter
        popupWindow.isOutsideTouchable = true
        if (touchPosition == null) {
            PopupWindowCompat.showAsDropDown(
                popupWindow, anchor,
                xOff, yOff, Gravity.END
            )
        } else {
            val isSendUpMenu = clickedMessage.message.messageDirection == Message.MessageDirection.SEND
            val w = DensityUtils.getScreenWidth()
            val arrowWidth = DensityUtils.dp2px(50f)
            // Measuring with UNSPECIFIED specs gives the content's natural width before the window
            // is shown, which the position maths below needs.
            popupWindow.contentView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            val contentWidth = popupWindow.contentView.measuredWidth
            val lineX = w - contentWidth
            // Never let the margin exceed the free horizontal space
            val arrowX = if (lineX <= arrowWidth) lineX else arrowWidth
            // Sent messages go toward the trailing side and received ones toward the leading side,
            // and RTL mirrors this. Example: a 1080 px screen, 600 px content and a 150 px
            // arrowWidth give lineX 480 and arrowX 150. In LTR a sent message gets x 330 and a
            // received one gets x 150. With 1000 px content, lineX is 80 and arrowX is 80, so a
            // sent message gets x 0.
            val xPos = if (ResourceUtils.isRtlLayout())
                if (isSendUpMenu) arrowX else lineX - arrowX
            else
                if (isSendUpMenu) lineX - arrowX else arrowX
            // Gravity 0 places the window by its top-left corner. Only the vertical touch
            // coordinate is used.
            popupWindow.showAtLocation(
                anchor, 0,
                xPos, touchPosition[1].toInt()
            )
        }
    }

    fun setOnDismissListener(dismissListener: PopupWindow.OnDismissListener) {
        popupWindow.setOnDismissListener {
            dismissListener.onDismiss()
        }
    }

    companion object{
        private fun handleWidgetClick(
            menWidgetsViewModel: MessageMenuWidgetsViewModel,
            contextMenuPopup: MessageMenuPopup,
            widget: MessageWidget?
        ) {
            val message = contextMenuPopup.clickedMessage
            // The !! throws if the adapter reports a null widget.
            menWidgetsViewModel.onWidgetClick(message, widget!!)
            contextMenuPopup.popupWindow.dismiss()
        }
    }
}
