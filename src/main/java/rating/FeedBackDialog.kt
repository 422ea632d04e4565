/*
 * Base class for the rating dialogs. It uses the bottom-dialog style, and on start its window
 * becomes a transparent, full-width, content-high sheet docked to the bottom. After that, the dim
 * amount is applied. Subclasses call the shared helper to build a feedback's room details from its
 * module and target id.
 */
package rating

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import com.qualatec.protocol.utils.DimUtils
import com.qualatec.rtc.common.R
import com.qualatec.rtc.common.business.rating.bean.FeedBackBean
import util.ResourceUtils

/**
 * Throws at once when the context is null, because of the non-null assertion.
 */
abstract class FeedBackDialog(context: Context?) : Dialog(context!!, com.qualatec.rtc.common.R.style.buttomDialog) {
    protected fun fillRoomDetails(fbb: FeedBackBean) {
        // Only the "Meeting" and "Call" modules set room details, for example "roomId=" followed
        // by the target id; any other module leaves the field as it was.
        if (TextUtils.equals(fbb.module, "Meeting")) {
            fbb.roomDetails = "roomId=" + fbb.targetId
        } else if (TextUtils.equals(fbb.module, "Call")) {
            fbb.roomDetails = "callId=" + fbb.targetId
        }
    }

    override fun onStart() {
        super.onStart()
        val window = getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColorOrDefault(window.getContext(), R.color.baselib_transparent)))
            val attributes = getWindow()!!.getAttributes()
            attributes.gravity = Gravity.BOTTOM
            // The bottom-docked sheet spans the full width.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(attributes)
        }
        // Called outside the null check, so it receives whatever getWindow returns.
        DimUtils.applyDimAmount(getContext(), getWindow())
    }
}
