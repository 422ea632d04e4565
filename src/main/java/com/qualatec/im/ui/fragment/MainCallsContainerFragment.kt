/*
 * Hosts the call log screen, which is looked up through ARouter, and requests early creation after
 * init instead of waiting for the first resume. The two helpers act only when the attached child
 * is a CallLogFragment.
 */
package com.qualatec.im.ui.fragment

import androidx.fragment.app.Fragment
import io.rongcloud.beemcall.calllog.mainlist.view.CallLogFragment
import com.alibaba.android.arouter.launcher.ARouter

class MainCallsContainerFragment : MainContainerFragment() {
    /**
     * Returning true makes initData2 queue creation on an idle handler, because the delay stays 0.
     */
    override fun shouldReplaceOnResume(): Boolean { return true }

    /**
     * The fragment is resolved through ARouter by route path. A non-Fragment result fails the cast
     * with ClassCastException.
     */
    override fun createFragment(): Fragment {
        val path = "/callkit2/CallLogFragment"
        return ARouter.getInstance()
            .build(path)
            .navigation() as Fragment
    }

    /**
     * Passes the height on as the bottom margin of the floating button.
     */
    fun setCallLogHeight(height: Int) {
        val fragment = findChildFragment()
        if (fragment is CallLogFragment) {
            fragment.updateFabBottomMargin(height)
        }
    }

    /**
     * Scrolls the call list back to its first item.
     */
    fun refreshCallLog() {
        val fragment = findChildFragment()
        if (fragment is CallLogFragment) {
            fragment.scrollToFirstItem()
        }
    }
}
