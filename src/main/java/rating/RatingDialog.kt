/*
 * Shows a five-star rating sheet and routes the choice. One to four stars opens the tag dialog
 * with the same feedback object. Five stars submits the feedback directly with placeholder content
 * and shows a toast. The sheet closes itself after ten seconds if it is still showing. On dismiss
 * it drops its timer, dismisses whatever dialog slot 0 of the manager's shared references holds,
 * and clears that slot. feedBack must be set before a star is tapped.
 */
package rating

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import com.qualatec.rtc.common.R
import com.qualatec.rtc.common.business.rating.bean.FeedBackBean
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.rating.RateManager
import rating.remote.RatingRepository
import util.ToastUtils
import app.util5.ClickThrottle

class RatingDialog(context: Context?) : FeedBackDialog(context), View.OnClickListener {
    var cancelView: View? = null
    val starIds: IntArray = intArrayOf(R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5)
    /**
     * Filled in onCreate in the same order as starIds, so index i holds the star whose tag is i +
     * 1.
     */
    val starViews: Array<ImageView?> = arrayOfNulls<ImageView>(5)
    var feedBack: FeedBackBean? = null
    private var handler: Handler? = Handler()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rating_view)
        setCancelable(true)
        cancelView = findViewById(R.id.cancel)
        cancelView!!.setOnClickListener(View.OnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        })
        for (i in starIds.indices) {
            starViews[i] = findViewById<ImageView?>(starIds[i])
            starViews[i]!!.setOnClickListener(this)
            // The tag is the star count read back in onClick; for example, the third star carries
            // 3.
            starViews[i]!!.setTag(i + 1)
        }
        // Dismisses after 10000 ms; the isShowing check skips a dialog that is already closed.
        handler!!.postDelayed(Runnable {
            if (this.isShowing()) {
                dismiss()
            }
        }, 10000)
        setOnDismissListener(DialogInterface.OnDismissListener { dialog: DialogInterface? ->
            handler!!.removeCallbacksAndMessages(null)
            handler = null
            // Slot 0 may point weakly to another tracked dialog. That dialog is dismissed together
            // with this one, and the slot is then cleared.
            val dialogRef = RateManager.dialogRefs.get(0)
            if (dialogRef != null) {
                val previousDialog: FeedBackDialog? = dialogRef.get()
                if (previousDialog != null) {
                    previousDialog.dismiss()
                }
            }
            RateManager.dialogRefs.set(0, null)
        })
    }

    @SensorsDataInstrumented
    public override fun onClick(v: View) {
        // When the throttle reports a fast click within 300 ms, the tap is only tracked and
        // changes nothing.
        if (ClickThrottle.isFastClickWithin(300)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }

        val count = v.getTag() as Int
        // Selects stars 1 through count; for example, tag 3 selects indices 0, 1 and 2. Stars
        // above count are not deselected here.
        for (i in 0..<count) {
            starViews[i]!!.setSelected(true)
        }
        feedBack!!.star = count
        // With five stars, counts 1 to 4 go to the tag dialog, and only 5 takes the direct submit
        // path.
        if (count < starIds.size) {
            val tagDialog = RatingTagDialog(getContext())
            // With the pending feedback cleared, the tag dialog's submit skips its
            // pending-feedback branch unless something sets it again.
            RateManager.pendingFeedback = null
            tagDialog.setFeedBack(feedBack)
            tagDialog.showIfAllowed()
        } else {
            feedBack!!.timeRange?.clear()
            feedBack!!.content = "空"
            feedBack!!.label = "空"
            fillRoomDetails(feedBack!!)
            RatingRepository.submitFeedback(feedBack!!, null)
            ToastUtils.show(getContext().getString(R.string.rate_finish_5_toast))
        }
        // Dismissing also runs the dismiss listener set in onCreate, which cancels the timer and
        // clears slot 0.
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
