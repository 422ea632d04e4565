/*
 * Shows a horizontal quick-emoji picker in a PopupWindow beside an anchor view and passes the
 * picks to a shared BeltaTiaViewModel. The constructor resolves the ViewModel and creates an empty
 * popup. show() inflates the content, places the window at the touch point and fills the list, and
 * dismiss() closes it.
 */
package beltatia

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPx
import app.state3.BeltaTiaInfo
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.messagewidgets.viewmodel.BeltaTiaViewModel
import com.qualatec.kit.widget.adapter.QuickEmojiListAdapter
import com.qualatec.widget.layout.LinearLayoutManagerWrapper

class BeltaTiaPopup(
    private val context: Context,
    private val anchor: View,
    private val showAsDropDown:Boolean,
    private val touchPosition: FloatArray,
    private val reactionInfo: BeltaTiaInfo
) {
    /**
     * The context must implement ViewModelStoreOwner, or construction fails with a cast error. The
     * ViewModel is shared with any other code that uses the same owner.
     */
    private val viewModel = ViewModelProvider(context as ViewModelStoreOwner)[BeltaTiaViewModel::class.java]


    fun dismiss() {
         popupWindow.dismiss()
    }

    private val popupWindow = PopupWindow(
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    )

    /**
     * Inflates a new content view on every call, so the adapter and click listener are rebuilt
     * each time.
     */
    fun show() {
        val popupView = LayoutInflater.from(context)
            .inflate(R.layout.kit_dialog_quick_emoji_menu_popup, null, false)
        popupWindow.contentView = popupView
        popupWindow.isOutsideTouchable = true

        val anchorViewPositionArray = IntArray(2)
        anchor.getLocationOnScreen(anchorViewPositionArray)
        if (showAsDropDown){
            // Drop-down offsets are relative to the anchor's bottom-left corner. The vertical
            // offset is raised by half of 50.dpToPx().
            popupWindow.showAsDropDown(anchor,
                touchPosition[0].toInt(),
                touchPosition[1].toInt() - 50.dpToPx() / 2)
        } else{
            // Here the touch coordinates are used as absolute window coordinates, with no gravity
            // applied.
            popupWindow.showAtLocation(anchor,Gravity.NO_GRAVITY,
                touchPosition[0].toInt(),
                touchPosition[1].toInt())
        }

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.kit_quick_emoji_options)
        recyclerView.layoutManager =
            LinearLayoutManagerWrapper(recyclerView.context, LinearLayout.HORIZONTAL, false)
        val options = reactionInfo.emojiList
        val highLightIndex = reactionInfo.highLightIndex
        val adapter = QuickEmojiListAdapter(recyclerView.context, options, highLightIndex)
        adapter
            .setOnEmojiClickListener {
                // The add-more entry leaves the popup open. Any other emoji is sent as a reaction
                // and then closes the popup.
                if (TextUtils.equals(it, "add_more_tag")) {
                    viewModel.onAddMoreClick()
                } else {
                    viewModel.onReactionWithEmoji(it)
                    this@BeltaTiaPopup.dismiss()
                }
            }
        recyclerView.adapter = adapter
    }
}
