/*
 * Shows a vertical drop-down list of extra message widgets at the end edge of an anchor view.
 * show() inflates the list and fills a non-scrolling adapter. It then opens the window below the
 * anchor with the given offsets. Tapping an item forwards only the widget, with no message, to the
 * activity-scoped view model and closes the popup.
 */
package com.qualatec.im.conversation.messagewidgets.ui.topwidgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.PopupWindowCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.baselib.utils.NoScrollLinearLayoutManager
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.viewmodel.MessageMenuWidgetsViewModel

class TopWidgetsPopup(
    val activityContext: Context,
    private val anchor: View,
    private val xOff: Int,
    private val yOff: Int,
    private val widgets: List<MessageWidget>
) {

    private val popupWindow = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    fun show() {
        val contentView = LayoutInflater.from(activityContext).inflate(R.layout.dialog_message_long_click_more_list_menu, null, false)
        popupWindow.contentView = contentView
        val actionListView = contentView.findViewById<RecyclerView>(R.id.action_list)
        val linearLayoutManager = NoScrollLinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
        actionListView.layoutManager = linearLayoutManager
        val adapter = TopWidgetsMoreAdapter(activityContext)
        adapter.setItems(widgets)
        adapter.setItemClickListener { widget ->
            handleWidgetClick(this@TopWidgetsPopup, widget)
        }
        actionListView.adapter = adapter
        // A transparent drawable lets only the inflated layout's own styling show around the list.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        PopupWindowCompat.showAsDropDown(
            popupWindow, anchor,
            xOff, yOff, Gravity.END
        )
    }

    companion object {
        private fun handleWidgetClick(topWidgetsPopup: TopWidgetsPopup, widget: MessageWidget?) {
            // activityContext must be an AppCompatActivity, or this cast throws. Using the
            // activity as the store owner returns the same view model instance as other code
            // scoped to that activity.
            val context = topWidgetsPopup.activityContext as AppCompatActivity
            val messageMenuViewModel = ViewModelProvider(context).get(MessageMenuWidgetsViewModel::class.java)
            // The !! throws if the adapter reports a null widget. Dismissal happens after
            // forwarding the click.
            messageMenuViewModel.onWidgetClick(widget!!)
            topWidgetsPopup.popupWindow.dismiss()
        }

    }
}
