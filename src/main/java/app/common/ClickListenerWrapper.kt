/*
 * Wraps a click listener so a given action runs just before it, and reports every click to the
 * analytics auto-track helper.
 */
package app.common

import android.view.View
import android.view.View.OnClickListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ClickListenerWrapper(var listener: OnClickListener?, private val function: () -> Unit) :
    OnClickListener {
    override fun onClick(v: View) {
        // When listener is null, function is skipped as well.
        listener?.run {
            function()
            onClick(v)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
