/*
 * Hosts a ShimoDefFragment and schedules its creation 10,000 ms after init, unless an earlier
 * onResume creates it first.
 */
package com.qualatec.im.ui.fragment

import androidx.fragment.app.Fragment
import com.qualatec.ultradrive.ShimoDefFragment

class MainShimoContainerFragment : MainContainerFragment() {
    override fun getReplaceDelay(): Long { return 10000L }
    override fun shouldReplaceOnResume(): Boolean { return true }
    override fun createFragment(): Fragment {
        return ShimoDefFragment()
    }

    /**
     * A null URL, or a child that is missing or of another type, makes this a no-op.
     */
    fun reloadIntentUrl(pathUrl: String?) {
        if (pathUrl == null) {
            return
        }
        val shimoDefFragment = findChildFragment()
        if (shimoDefFragment is ShimoDefFragment) {
            shimoDefFragment.reloadIntentUrl(pathUrl)
        }
    }
}
