/*
 * Shows a one-time co-host tip bubble pointing at the participants button, then hides it after
 * five seconds or when the control panel hides. initViews binds the views, configures the bubble,
 * registers with the activity's control rule and posts the show check. A stored boolean flag stops
 * the tip from appearing again once shown. One main-thread handler carries both the pending show
 * and the auto-dismiss, so clearing it cancels either.
 */
package app.meeting.cohost

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import anim.hideView
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.AutoHidePanelController
import com.qualatec.rtc.meetingkit.widget.guide.IntroTipsLayout
import io.BasePresenter2
import app.util5.DensityUtils
import app.util5.KeyValueStore
import java.util.Locale

class CoHostGuide(
    host: QuataLiaActivity
) : BasePresenter2(host), AutoHidePanelController.VisibilityListener {

    private lateinit var coHostGuideLayout: IntroTipsLayout
    private lateinit var participantTxt: TextView
    override val activity: QuataLiaActivity = host
    private var handler = Handler(Looper.getMainLooper())

    override fun initViews() {
        val activity = activity
        coHostGuideLayout = activity.findViewById(R.id.intro_guide_view)
        participantTxt = activity.findViewById(R.id.meeting_participants_button)

        configureGuideLayout()
        activity.controlRule.addListener(this)
        scheduleShowGuide()
    }

    /**
     * Only hiding matters here; any hide of the panel also removes the tip and its pending
     * callbacks.
     */
    override fun onVisibilityChanged(isShow: Boolean, panel: View?, bottomSettingView: View?) {
        if (!isShow) {
            dismissGuide()
        }
    }

    override fun onDestroy() {
        dismissGuide()
        activity.controlRule.removeListener(this)
    }

    fun hideGuide() {
        dismissGuide()
    }

    /**
     * Clearing first leaves at most one pending show, and posting defers the visibility check to a
     * later main-loop message.
     */
    private fun scheduleShowGuide() {
        handler.removeCallbacksAndMessages(null)
        handler.post { showGuideIfAllowed() }
    }

    private fun showGuideIfAllowed() {
        // Nothing happens if the tip is already visible or the participants button is not visible.
        if (coHostGuideLayout.visibility != View.VISIBLE && participantTxt.visibility == View.VISIBLE) {
            // Once the flag is set, later calls only dismiss, so the tip appears at most once per
            // stored flag.
            if (isGuideShown()) {
                dismissGuide()
            } else {
                coHostGuideLayout.setCursorMarginEnd(computeCursorMargin().toInt())
                coHostGuideLayout.visibility = View.VISIBLE
                markGuideShown()
                handler.postDelayed({ dismissGuide() }, 5000)
            }
        }
    }

    private fun configureGuideLayout() {
        coHostGuideLayout.setLayoutGravity(Gravity.END)
        coHostGuideLayout.setCursorGravity(Gravity.END)
        coHostGuideLayout.setText(activity.getString(R.string.meeting_co_host_guide))
    }

    /**
     * Returns the cursor's margin from the bubble's end edge. For example, with x=600, width=100
     * (center 650), 24dp at density 3 giving 72px and a screen width of 1080, the LTR margin is
     * 1080-650-72=358.
     */
    private fun computeCursorMargin(): Float {
        val adjustedY = DensityUtils.dp2px(24f)
        // width / 2 is integer division, so an odd width loses half a pixel.
        val centerX = participantTxt.x + participantTxt.width / 2

        return if (isRtlLanguage()) {
            centerX - adjustedY
        } else {
            /* LTR layout: distance from the screen's right edge to the participants button center */
            DensityUtils.screenWidth() - centerX - adjustedY
        }
    }

    private fun dismissGuide() {
        coHostGuideLayout.hideView()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Only Arabic is treated as right-to-left; other RTL languages take the LTR branch.
     */
    private fun isRtlLanguage() = Locale.getDefault().language in setOf("ar")

    private fun isGuideShown() = KeyValueStore.getDefault().getBooleanOrDefault("co_host_guide", false)

    private fun markGuideShown() {
        KeyValueStore.getDefault().putBoolean("co_host_guide", true)
    }

    companion object
}
