/*
 * Shows up to three reply buttons under an official-account message and carries out each button's
 * action when it is tapped. bindButtons hides every button slot, binds one slot per button through
 * buttonBinder, then calls layoutButtons. A tap is routed to buttonClickHandler, which sends a
 * quick reply through the given callback, opens the dialer or opens a link, depending on the
 * button type. With exactly two buttons, a one-shot layout listener decides after measuring
 * whether they sit side by side or stacked.
 */
package com.qualatec.im.officialaccount.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.hook.SafeInvoker
import com.qualatec.im.conversation.R
import com.qualatec.imkit.model.UiMessage
import com.qualatec.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.TemplateButton

class ReplyButtonsBinder {

    companion object

    /**
     * Maps index 0, 1 or 2 to its own button slot and label. Any index from 3 upward falls to the
     * else branch, so buttons past the third are never shown. Slots 2 and 3 also show the margin
     * view in front of them.
     */
    private val buttonBinder: (
        ViewHolder,
        ArrayList<TemplateButton>,
        Int,
        (String, UiMessage) -> Unit,
        UiMessage
    ) -> Any =
        { holder, buttons, i, sendReplyMessage, uiMessage ->
            when (i) {
                0 -> {
                    holder.setVisibleOrGone(R.id.reply_button_1, true)
                    holder.setText3(R.id.reply_button_text_1, buttons[i].title)
                    holder.setOnClickListener(R.id.reply_button_1) { view ->
                        onFirstButtonClick(holder, buttons, i, sendReplyMessage, uiMessage, view)
                    }
                }

                1 -> {
                    holder.setVisibleOrGone(R.id.reply_button_2, true)
                    holder.setVisibleOrGone(R.id.margin_view_2, true)
                    holder.setText3(R.id.reply_button_text_2, buttons[i].title)
                    holder.setOnClickListener(R.id.reply_button_2) { view ->
                        onSecondButtonClick(holder, buttons, i, sendReplyMessage, uiMessage, view)
                    }
                }

                2 -> {
                    holder.setVisibleOrGone(R.id.reply_button_3, true)
                    holder.setVisibleOrGone(R.id.margin_view_3, true)
                    holder.setText3(R.id.reply_button_text_3, buttons[i].title)
                    holder.setOnClickListener(R.id.reply_button_3) { view ->
                        onThirdButtonClick(holder, buttons, i, sendReplyMessage, uiMessage, view)
                    }
                }

                else -> Unit
            }
        }

    /**
     * Each of the three slot handlers passes the button at its own index to buttonClickHandler,
     * together with the holder's context.
     */
    private fun onFirstButtonClick(
        holder: ViewHolder,
        buttons: ArrayList<TemplateButton>,
        i: Int,
        sendReplyMessage: (String, UiMessage) -> Unit,
        uiMessage: UiMessage,
        view: View?
    ) {
        buttonClickHandler(holder.context, buttons[i], sendReplyMessage, uiMessage)
    }

    private fun onSecondButtonClick(
        holder: ViewHolder,
        buttons: ArrayList<TemplateButton>,
        i: Int,
        sendReplyMessage: (String, UiMessage) -> Unit,
        uiMessage: UiMessage,
        view: View?
    ) {
        buttonClickHandler(holder.context, buttons[i], sendReplyMessage, uiMessage)
    }

    private fun onThirdButtonClick(
        holder: ViewHolder,
        buttons: ArrayList<TemplateButton>,
        i: Int,
        sendReplyMessage: (String, UiMessage) -> Unit,
        uiMessage: UiMessage,
        view: View?
    ) {
        buttonClickHandler(holder.context, buttons[i], sendReplyMessage, uiMessage)
    }

    /**
     * Dispatches on button.type. A quick reply sends the button title as the reply text, a call
     * uses payload as the number, and a link uses url. Any other type is ignored.
     */
    val buttonClickHandler: (
        Context,
        TemplateButton,
        (String, UiMessage) -> Unit,
        UiMessage
    ) -> Unit =
        { context, button, sendReplyMessage, uiMessage ->
            when (button.type) {
                "quick_reply" -> {
                    sendReplyMessage(button.title, uiMessage)
                }

                "call" -> {
                    dialNumber(context, button.payload)
                }

                "url" -> {
                    openLink(context, button.url)
                }
            }
        }

    private fun dialNumber(context: Context, phoneNumber: String) {
        val in2 = Intent()
        in2.action = Intent.ACTION_DIAL
        in2.data = Uri.parse("tel:$phoneNumber")
        // FLAG_ACTIVITY_NEW_TASK lets the dialer start from a context that is not an Activity.
        in2.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        SafeInvoker.safeStartActivity(context, in2)
    }

    private fun openLink(context: Context, link: String?) {
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(link)
        SafeInvoker.safeStartActivity(context, browserIntent)
    }

    fun bindButtons(holder: ViewHolder, buttons: ArrayList<TemplateButton>?, sendReplyMessage: (String, UiMessage) -> Unit, uiMessage: UiMessage
    ) {
        // A null or empty list returns before the hiding step, so the holder keeps whatever button
        // visibility it had before.
        if (buttons.isNullOrEmpty()) {
            return
        }

        val buttonSize = buttons.size

        // Hide all the buttons initially
        holder.setVisibleOrGone(R.id.reply_button_1, false)
        // Hiding every slot first clears buttons left from an earlier bind of a recycled holder.
        holder.setVisibleOrGone(R.id.margin_view_2, false)
        holder.setVisibleOrGone(R.id.reply_button_2, false)
        holder.setVisibleOrGone(R.id.margin_view_3, false)
        holder.setVisibleOrGone(R.id.reply_button_3, false)

        for (i in 0 until buttonSize) {
            buttonBinder(holder, buttons, i, sendReplyMessage, uiMessage)
        }

        // Runs after binding, so the labels that the layout listener measures already hold their
        // text.
        layoutButtons(holder, buttonSize)
    }

    private fun layoutButtons(holder: ViewHolder, buttonSize: Int) {
        val buttonLayout = holder.getView(R.id.action_button_layout) as LinearLayout
        // Vertical is the default. Only the two-button case can switch to horizontal, after
        // measuring.
        buttonLayout.orientation = LinearLayout.VERTICAL

        if (buttonSize == 2) {
            val firstButtonText: View = holder.getView(R.id.reply_button_text_1)
            val secondButtonText: View = holder.getView(R.id.reply_button_text_2)

            // Adjust layout
            buttonLayout.viewTreeObserver.addOnGlobalLayoutListener(
                ButtonLayoutListener(buttonLayout, firstButtonText, secondButtonText)
            )
        }
    }

    /**
     * Chooses the orientation once the views have been measured, because the widths are not known
     * while binding.
     */
    internal class ButtonLayoutListener(
        private val layout: LinearLayout,
        private val firstText: View,
        private val secondText: View
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            val containerWidth = layout.measuredWidth
            val text1Width = firstText.measuredWidth
            val text2Width = secondText.measuredWidth

            // Case where both views occupy less than half the container width
            if (text1Width < containerWidth / 2 && text2Width < containerWidth / 2) {
                layout.orientation = LinearLayout.HORIZONTAL
            } else {
                layout.orientation = LinearLayout.VERTICAL
            }

            // The listener removes itself, so it runs for a single layout pass. A new listener is
            // added on each two-button bind.
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

}
