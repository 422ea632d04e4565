/*
 * Shows a wrap-content popup of the drive guide layout, horizontally centered below an anchor
 * view, with text chosen by saveToDrive. show() builds a new PopupWindow each call and overwrites
 * the reference, so dismiss() should come before showing again. showing is changed only by show()
 * and dismiss(), not by other ways the window may close.
 */
package app.chat.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.util5.DensityUtils
import com.qualatec.im.conversation.R

class DriveGuidePopup(val context: Context,val root:ViewGroup, val anchor:View, val saveToDrive:Boolean, private var verticalOffset: Float = 0f) {
    private var popup: PopupWindow? = null
    var showing = false

    fun dismiss(){
        popup?.dismiss()
        showing = false
    }

    fun show(){
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_drive_guide, root, false)
        popup = PopupWindow(contentView)
        popup!!.width = ViewGroup.LayoutParams.WRAP_CONTENT
        popup!!.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val tvGuide = contentView.findViewById<TextView>(R.id.tv_guide)
        if(saveToDrive){
            tvGuide.text=context.getString(R.string.rc_fm_save_to_drive)
        }else{
            tvGuide.text=context.getString(R.string.rc_fm_open_to_drive)
        }

        popup?.isOutsideTouchable = true
        // Measuring unconstrained gives the content's natural width before display; e.g. 200 px
        // content over an 80 px anchor gives offset 60, and shifting left by 60 centers them.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val offset = contentView.measuredWidth / 2 - anchor.width / 2
        // verticalOffset is in dp and is converted to pixels here.
        popup?.showAsDropDown(anchor,-offset,  DensityUtils.dpToPx(verticalOffset))

        showing  = true
    }

}
