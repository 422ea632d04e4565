/*
 * Builds the horizontal action bar shown while messages are selected in a conversation, and routes
 * its clicks to an activity-scoped MessageMenuWidgetsViewModel. On creation it fills a
 * RecyclerView with message widgets and starts three coroutine collectors on the given lifecycle.
 * One collector shows toasts or requests dismissal, one opens a bottom delete dialog, and one
 * opens a popup of extra widgets. Callers push each new selection through updateSelection, add
 * rootLayout to their own hierarchy, and may stop the collectors early with cancelJob. Every
 * dismissal is reported outward through notifyToDismiss.
 */
package com.qualatec.im.conversation.messagewidgets.ui.topwidgets

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.util5.DensityUtils
import util.ToastUtils
import app.widget2.OpenInDriveAction
import app.widget2.SaveToDriveAction
import com.qualatec.im.conversation.ConversationActivity
import com.qualatec.im.conversation.messagewidgets.repository.widgets.DeleteWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.ForwardMessageWidget
import com.qualatec.im.conversation.messagewidgets.repository.widgets.MessageWidget
import com.qualatec.im.conversation.messagewidgets.viewmodel.MessageMenuWidgetsViewModel
import com.qualatec.im.conversation.restructure.R
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import com.qualatec.imkit.model.UiMessage
import com.qualatec.widget.model.MaterialDialogItem
import com.qualatec.widget.utils.DarkModeDrawableHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import dialogs.DialogBuilder
import io.rong.imlib.model.Message
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The context must be an AppCompatActivity that is also a LifecycleOwner, because init and the
 * delete dialog cast it directly and throw otherwise.
 */
class TopWidgetsBar(
    val context: Context,
    private val lifecycle: Lifecycle,
    rootView: ViewGroup,
    val notifyToDismiss: () -> Unit
) {

    private val adapter = WidgetsAdapter()

    /**
     * Inflated with attachToRoot false, so rootView only supplies layout parameters and the caller
     * is responsible for adding rootLayout to a parent.
     */
    val rootLayout: ConstraintLayout =
        LayoutInflater.from(context).inflate(
            R.layout.layout_message_longclick_menu_list,
            rootView,
            false
        ) as ConstraintLayout

    /**
     * Non-null only while the delete dialog is on screen; showDeleteDialog uses it to avoid
     * stacking a second dialog, and the dismiss callback clears it.
     */
    private var dialog: DialogFragment? = null

    /**
     * Parent job of the three collectors launched in observeStates, so cancelling it stops all of
     * them together.
     */
    private var job: Job? = null

    /**
     * Taken from the activity's ViewModelProvider, so every component scoped to the same activity
     * gets this same instance and sees the same flows.
     */
    val viewModel: MessageMenuWidgetsViewModel

    init {
        // The list and back button are looked up nullably; if the layout lacks either id, that
        // part is simply left unconfigured.
        rootLayout.findViewById<RecyclerView>(R.id.widget_list)?.apply {
            layoutManager = LinearLayoutManagerWrapper(this.context, RecyclerView.HORIZONTAL, false)
            adapter = this@TopWidgetsBar.adapter
        }

        rootLayout.findViewById<ImageView>(R.id.back_btn)?.setOnClickListener {
            onBackClick(it)
        }

        viewModel = ViewModelProvider(context as AppCompatActivity).get(
            MessageMenuWidgetsViewModel::class.java
        )
        viewModel.setLifeCycleOwner(context as LifecycleOwner)
        observeStates()
    }

    fun observeStates() {
        // Each flow gets its own child coroutine, so a collector waiting on one flow never blocks
        // the other two.
        job = lifecycle.coroutineScope.launch {
            launch {
                // A toast takes priority: a state that has both a non-empty toast message and
                // exitEditMode shows the toast and does not dismiss the bar.
                viewModel.resultUiState.collect { state ->
                    if (state.showToast && state.toastMessage.isNotEmpty()) {
                        ToastUtils.show(context, state.toastMessage)
                    } else if (state.exitEditMode) {
                        notifyToDismiss.invoke()
                    }
                }
            }
            launch {
                // collectLatest cancels the previous block when a newer state arrives, but
                // showDeleteDialog does not suspend, so each block runs to completion.
                viewModel.deleteWidgetUiState.collectLatest { state ->
                    Log.d(TAG, "deleteWidgetUiState: $state")
                    if (state.showDialog) {
                        val clickedDeleteWidget = state.clickedWidget as? DeleteWidget
                        if (clickedDeleteWidget != null) {
                            val messages = state.totalUiMessages
                            // A null or empty message list means nothing is shown, even when
                            // showDialog is set.
                            if (!messages.isNullOrEmpty()) {
                                showDeleteDialog(
                                    messages,
                                    state.pinnedMessages,
                                    state.unPinnedMessages,
                                    state.showDeleteForEveryone,
                                    state.showDeleteAndUnpin,
                                    clickedDeleteWidget
                                )
                            }

                        }
                    }
                }
            }

            launch {
                viewModel.moreWidgetUiState.collectLatest { state ->
                    Log.d(TAG, "moreWidgetUiState: $state, owner:$this@TopWidgetsBar")
                    if (state.showPopup) {
                        showMorePopup(state.moreWidgetList)
                    }
                }
            }
        }
    }

    private fun showDeleteDialog(
        uiMessages: List<UiMessage>,
        pinnedMessages: List<Message>,
        unPinnedMessages: List<Message>,
        showDeleteForEveryone: Boolean,
        showDeleteAndUnpin: Boolean,
        clickedDeleteWidget: DeleteWidget
    ) {
        // Repeated delete states while a dialog is already open are ignored rather than opening a
        // second dialog.
        if (dialog != null) {
            return
        }
        // The title depends only on whether any pinned message is in the selection.
        val title = if (pinnedMessages.isEmpty()) {
            context.getString(R.string.beem_conversation_ask_delete_message_tips)
        } else {
            context.getString(R.string.beem_conversation_delete_message_tips)
        }
        val items = mutableListOf<MaterialDialogItem>()

        // At most one extra option is added, and showDeleteAndUnpin wins if both flags are true.
        // The list therefore holds two items (for-me plus cancel) or three.
        if (showDeleteAndUnpin) {
            val item = MaterialDialogItem(
                context.getString(R.string.kit_delete_message_and_unpin),
            ).setOnItemClick { dialog, view, which ->
                viewModel.onDeleteAndUnpinClick(
                    uiMessages,
                    pinnedMessages,
                    unPinnedMessages,
                    clickedDeleteWidget
                )
                // The bar is dismissed before the dialog, and the dialog's own dismissal then
                // clears the dialog field through setOnDismiss.
                notifyToDismiss.invoke()
                dialog.dismiss()
            }
            items.add(item)
        } else if (showDeleteForEveryone) {
            val item = MaterialDialogItem(
                context.getString(R.string.kit_delete_message_for_everyone),
            ).setOnItemClick { dialog, view, which ->
                viewModel.onDeleteForEveryOneClick(uiMessages, clickedDeleteWidget)
                notifyToDismiss.invoke()
                dialog.dismiss()
            }
            items.add(item)
        }

        val item = MaterialDialogItem(
            context.getString(R.string.kit_delete_message_for_me),
        ).setOnItemClick { dialog, view, which ->
            viewModel.onDeleteForMeClick(uiMessages, clickedDeleteWidget)
            notifyToDismiss.invoke()
            dialog.dismiss()
        }
        items.add(item)

        // Cancel closes only the dialog and leaves the action bar and the selection in place.
        val cancelItem = MaterialDialogItem(
            context.getString(R.string.baselib_cancel)
        ).setOnItemClick { dialog, view, which ->
            dialog.dismiss()
        }
        items.add(cancelItem)

        // The orientation argument follows the item count: two items give 0 and three items give
        // 1.
        dialog =
            DialogBuilder.create(0)
                .setTitle(title, 16f, R.color.common_widget_color_1A1A1A_night_FFFFFF)
                .setOrientation(if (items.size < 3) 0 else 1)
                .setItems(items)
                .setOnDismiss {
                    // Clearing the field here, on every kind of dismissal, is what lets the next
                    // delete state open a new dialog.
                    dialog = null
                }.build()
        dialog?.show((context as AppCompatActivity).supportFragmentManager, "SelectDeleteTypeBottomDialog")
    }

    /**
     * A new popup is built for each state with showPopup set, anchored on rootLayout and shifted
     * by negative offsets of 10dp and 8dp converted to pixels.
     */
    private fun showMorePopup(moreWidgets: List<MessageWidget>) {
        TopWidgetsPopup(
            this.context!!,
            rootLayout,
            -DensityUtils.dpToPx(10f),
            -DensityUtils.dpToPx(8f),
            moreWidgets
        ).show()
    }

    /**
     * The collectors also end when the lifecycle's scope does; this call lets the owner stop them
     * sooner.
     */
    fun cancelJob() {
        job?.cancel()
    }

    /**
     * The count is shown as plain text. The view model's UI state is reset before the new widget
     * list is bound.
     */
    fun updateSelection(selectedCount: Int, widgetList: List<MessageWidget>) {
        rootLayout.findViewById<TextView>(R.id.select_count)?.text = "$selectedCount"
        viewModel.resetUiState()
        adapter.setWidgets(widgetList)
    }

    inner class WidgetsAdapter : RecyclerView.Adapter<WidgetsAdapter.WidgetViewHolder>() {

        /**
         * Null until the first setWidgets call, so the list starts with zero items.
         */
        private var widgets: List<MessageWidget>? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): WidgetViewHolder {
            return WidgetViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_conversation_title_edit_mode_action_bar,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(holder: WidgetViewHolder, position: Int) {
            // When widgets is null the holder is left unbound.
            val widget = widgets?.get(position)
            if (widget != null) {
                // Icons are resolved through DarkModeDrawableHelper with the activity context
                // rather than set straight from the resource id.
                holder.icon?.setImageDrawable(DarkModeDrawableHelper.getDarkModeDrawable(context, widget.getIconRes()))
                holder.title?.setText(widget.getTitleRes())
                holder.itemView.setOnClickListener {
                    onWidgetItemClick(widget, it)
                }
            }
        }

        @SensorsDataInstrumented
        private fun onWidgetItemClick(widget: MessageWidget, view: View?) {
            // Only a ForwardMessageWidget inside a ConversationActivity sets the keyboard flag; in
            // any other case the click goes straight to the view model.
            val activity = context as? ConversationActivity
            if (activity != null) {
                if (widget is ForwardMessageWidget) {
                    activity.setKeyboardWasShown(true)
                }
            }
            viewModel.onWidgetClick(widget)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        fun setWidgets(widgetList: List<MessageWidget>) {
            widgets = widgetList
            // The whole list is rebound on every update, with no per-item diffing.
            notifyDataSetChanged()
        }

        override fun getItemCount() = widgets?.size ?: 0

        /**
         * Returns the index of the last SaveToDriveAction or OpenInDriveAction, or -1 when there
         * is none or no list yet. For example, [A, Save, B, Open, C] gives 3.
         */
        fun findLastSpecialIndex(): Int {
            var lastSpecialIndex = -1
            widgets?.forEachIndexed { index, widget ->
                if (widget is SaveToDriveAction || widget is OpenInDriveAction) {
                    lastSpecialIndex = index
                }
            }
            return lastSpecialIndex
        }

        inner class WidgetViewHolder(
            itemView: View
        ) :
            RecyclerView.ViewHolder(itemView) {

            /**
             * Both views are nullable so that a layout without these ids binds nothing instead of
             * crashing.
             */
            val icon: ImageView? = itemView.findViewById<ImageView?>(R.id.iv_action_bar)
            val title: TextView? = itemView.findViewById<TextView?>(R.id.tv_operation_name)
        }
    }

    /**
     * The back button dismisses the bar only through the callback; this class keeps no dismissed
     * state of its own.
     */
    @SensorsDataInstrumented
    private fun onBackClick(view: View?) {
        notifyToDismiss.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    companion object {
        private val TAG = TopWidgetsBar::class.java.simpleName
    }
}
