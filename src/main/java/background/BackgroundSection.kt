package background

import android.content.Intent
import android.view.View
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.virtualbackground.MeetingVirtualBackgroundActivity
import navigation.safeStartActivity

/**
 * The host's "virtual background" entry of the bar's more panel (HostBottomMoreFragment): opens the
 * in-meeting picker and closes the panel, as the participants' panel does.
 */
class BackgroundSection(private val host: QuataLiaActivity, private val onDismiss: (() -> Unit)?) {
    private var rootView: View? = null

    fun setRootView(view: View) {
        rootView = view
    }

    fun bindViews() {
        rootView?.findViewById<View>(R.id.host_virtual_background)?.setOnClickListener {
            if (!host.isDestroyed && !host.isFinishing) {
                host.safeStartActivity(Intent(host, MeetingVirtualBackgroundActivity::class.java))
            }
            onDismiss?.invoke()
        }
    }

    fun onDestroy() {
        rootView = null
    }
}
