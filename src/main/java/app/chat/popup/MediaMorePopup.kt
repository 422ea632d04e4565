/*
 * Shows a 160 dp wide action menu over an anchor view and passes the id of the tapped button-group
 * child to clickListener. show() inflates a fresh layout and window on each call; showing is set
 * there and cleared by dismiss() or by an action click.
 */
package app.chat.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.util5.DensityUtils
import com.qualatec.im.conversation.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class MediaMorePopup(val context: Context,val root:ViewGroup, val anchor:View, private val isShowDeleteBtn: Boolean, private val isShowShareBtn: Boolean, val clickListener: (Int) -> Unit) {

    var popup: PopupWindow? = null
        private set
    var showing=false

    /**
     * Runs the callback before dismissing, then reports the click to SensorsData tracking.
     */
    @SensorsDataInstrumented
    private fun onActionClick(view: View) {
        clickListener(view.id)
        popup?.dismiss()
        showing=false
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun dismiss(){
        popup?.dismiss()
        showing=false
    }

    fun show() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_media_more, root, false)
        popup = PopupWindow(contentView,  DensityUtils.dpToPx(160f), ViewGroup.LayoutParams.WRAP_CONTENT)
        val layoutBtnGroup = contentView.findViewById<ViewGroup>(R.id.layout_btn_group)

        if(isShowDeleteBtn){
            contentView.findViewById<View>(R.id.tv_delete).visibility = View.GONE
        }
        contentView.findViewById<View>(R.id.tv_share).visibility = if(isShowShareBtn) View.VISIBLE else View.GONE

        // Every direct child of the button group gets the same handler, so the callback tells
        // actions apart only by view id.
        for (i in 0 until layoutBtnGroup.childCount) {
            val childView = layoutBtnGroup.getChildAt(i)
            childView.setOnClickListener { view ->
                onActionClick(view)
            }
        }

        popup?.isOutsideTouchable = true
        // A y offset of minus the anchor height lifts the menu from below the anchor to its top
        // edge; x shifts 8 dp left.
        popup?.showAsDropDown(anchor, -DensityUtils.dpToPx(8f), -anchor.height)
        showing = true
    }

}
