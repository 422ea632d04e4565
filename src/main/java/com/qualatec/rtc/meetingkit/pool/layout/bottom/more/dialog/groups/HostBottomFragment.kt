/*
 * Base fragment that sets its root view's height to 0.6 of the screen height when the view is
 * created and again on every configuration change, so subclasses get a panel sized from the
 * current screen.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.groups

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.util5.DensityUtils

abstract class HostBottomFragment : Fragment() {

    private val height = 0.6

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // view is null once the fragment's view is destroyed, and then the resize is skipped.
        view?.let { resizeToScreenHeight(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resizeToScreenHeight(view)
    }

    // Sizes the panel to a fixed share of the screen height.
    fun resizeToScreenHeight(root: View) {
        val params = root.layoutParams
        // Example: a screen height of 2000 gives 1200; toInt truncates any fraction.
        params.height = (DensityUtils.getScreenHeight() * height).toInt()
        root.requestLayout()
    }
}
