/*
 * Lays out up to three reply buttons of an interactive message inside a recycled message holder.
 * bindButtons first hides every button slot and spacer, then styles one slot per button index, and
 * then picks vertical or horizontal stacking. Each button checks the message expansion to see
 * whether it was already used. An unused button passes its id and title to the caller on tap and
 * then greys itself out. The Paint is kept across calls and used only to measure title widths.
 */
package com.qualatec.im.officialaccount.viewholder

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.InteractiveMessageButton
import io.rong.imlib.model.ReplyButtonInteractiveAction

class ReplyButtonBinder {
    /**
     * This Paint measures with its own default text settings, not the TextView's.
     */
    private val paint = Paint()

    // A button counts as used when the message expansion maps "OIB_<buttonId>" to "1"
    private fun isButtonDisabled(uiMessage: UiMessage, buttonId: String?): Boolean {
        val content = uiMessage.message
        // A null or empty id never counts as disabled.
        return if (buttonId.isNullOrEmpty().not()) {
            // With a null expansion the comparison is null == "1", so the button stays enabled.
            content.expansion?.get("OIB_$buttonId") == "1"
        } else {
            false
        }
    }

    private fun bindButton(
        uiMessage: UiMessage,
        holder: ViewHolder,
        action: ReplyButtonInteractiveAction?,
        onButtonClick: (buttonId: String, actionTitle: String, uiMessage: UiMessage) -> Unit,
        buttonIndex: Int,
    ) {
        // Only indices 0 to 2 have slots, so a fourth or later button gets no view.
        when (buttonIndex) {
            0 -> {
                holder.setVisibleOrGone(R.id.reply_button_1, true)
                styleButton(
                    uiMessage,
                    holder.context!!,
                    holder.getView(R.id.reply_button_text_1) as TextView,
                    holder.getView(R.id.reply_button_1),
                    action?.buttons?.get(buttonIndex),
                    onButtonClick
                )
            }
            1 -> {
                holder.setVisibleOrGone(R.id.margin_view_2, true)
                holder.setVisibleOrGone(R.id.reply_button_2, true)
                styleButton(
                    uiMessage,
                    holder.context!!,
                    holder.getView(R.id.reply_button_text_2) as TextView,
                    holder.getView(R.id.reply_button_2),
                    action?.buttons?.get(buttonIndex),
                    onButtonClick
                )
            }
            2 -> {
                holder.setVisibleOrGone(R.id.margin_view_3, true)
                // Slot three's own layout is made visible by styleButton rather than here.
                styleButton(
                    uiMessage,
                    holder.context!!,
                    holder.getView(R.id.reply_button_text_3) as TextView,
                    holder.getView(R.id.reply_button_3),
                    action?.buttons?.get(buttonIndex),
                    onButtonClick
                )
            }
        }
    }

    fun bindButtons(
        uiMessage: UiMessage,
        holder: ViewHolder,
        action: ReplyButtonInteractiveAction?,
        onButtonClick: (buttonId: String, actionTitle: String, uiMessage: UiMessage) -> Unit
    ) {
        var i = 0
        // A null action or button list gives 0, so the loop is skipped and every slot stays
        // hidden.
        val buttonSize = action?.buttons?.size ?: 0

        // Every slot is hidden first because the holder is recycled, so a message with fewer
        // buttons would otherwise keep the slots of an earlier message.
        holder.setVisibleOrGone(R.id.reply_button_1, false)
        holder.setVisibleOrGone(R.id.margin_view_2, false)
        holder.setVisibleOrGone(R.id.reply_button_2, false)
        holder.setVisibleOrGone(R.id.margin_view_3, false)
        holder.setVisibleOrGone(R.id.reply_button_3, false)
        while (i < buttonSize) {
            bindButton(
                uiMessage,
                holder,
                action,
                onButtonClick,
                i
            )
            i++
        }

        // Stack the buttons when any title is too wide to sit side by side
        val userVertical: Boolean =
            action?.buttons?.any { paint.measureText(it.reply?.title ?: "") > 45f } ?: false

        // This is called even when there are 0 buttons.
        setButtonOrientation(holder, buttonSize, userVertical)
    }

    private fun styleButton(
        uiMessage: UiMessage,
        context: Context,
        buttonTextView: TextView,
        buttonLayout: View,
        buttonAction: InteractiveMessageButton?,
        onButtonClick: (buttonId: String, actionTitle: String, uiMessage: UiMessage) -> Unit
    ) {
        buttonTextView.visibility = View.VISIBLE
        buttonLayout.visibility = View.VISIBLE
        buttonTextView.text = buttonAction?.reply?.title

        // The disabled state is read from the expansion on every bind.
        val isDisabled: Boolean = isButtonDisabled(uiMessage, buttonAction?.reply?.id)

        if (isDisabled) {
            buttonTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.official_account_bottom_button_dis_text_color
                )
            )
            buttonLayout.background =
                context.getDrawable(R.drawable.reply_bottom_button_bg)
            // This clears any tap that a recycled holder kept from an earlier bind.
            buttonLayout.setOnClickListener(null)
        } else {
            buttonTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.official_account_bottom_button_text_color
                )
            )
            buttonLayout.background =
                context.getDrawable(R.drawable.reply_bottom_button_selector)
            buttonLayout.setOnClickListener {
                onButtonClick(buttonAction?.reply?.id ?: "", buttonAction?.reply?.title ?: "", uiMessage)
                // This changes only the views. The expansion is not touched here, so the next bind
                // decides the state from the expansion again, and it also leaves the enabled
                // background in place.
                disableButton(context, buttonTextView, buttonLayout)
            }
        }
    }

    private fun setButtonOrientation(
        holder: ViewHolder,
        buttonSize: Int,
        userVertical: Boolean
    ) {
        val buttonLayout: LinearLayout =
            holder.getView(R.id.action_button_layout) as LinearLayout

        // For example, with 0, 1 or 3 buttons the layout is always vertical, and with exactly 2 it
        // is horizontal unless a title measured wider than 45.
        if (buttonSize != 2) {
            buttonLayout.orientation = LinearLayout.VERTICAL
        } else if (userVertical) {
            buttonLayout.orientation = LinearLayout.VERTICAL
        } else {
            buttonLayout.orientation = LinearLayout.HORIZONTAL
        }
    }

    private fun disableButton(
        context: Context,
        buttonTextView: TextView,
        buttonLayout: View
    ) {
        buttonTextView.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.official_account_bottom_button_dis_text_color
            )
        )
        buttonLayout.setOnClickListener(null)
    }

    companion object

}
