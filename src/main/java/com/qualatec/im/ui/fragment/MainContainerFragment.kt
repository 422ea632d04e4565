/*
 * Hosts exactly one child fragment in R.id.container and builds it lazily through the subclass's
 * createFragment. onResume shows the child if none has been shown yet. Subclasses that return true
 * from shouldReplaceOnResume get an earlier attempt from initData2, either after getReplaceDelay
 * milliseconds or when the message queue goes idle. needsReplace is cleared only after a
 * successful commit, so after the first show later resumes do nothing.
 */
package com.qualatec.im.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.R
import com.qualatec.im.base.BaseFragment

abstract class MainContainerFragment : BaseFragment() {
    private val tag: String = javaClass.simpleName
    /**
     * This is set only after a commit returns without throwing, so it stays null while every
     * attempt has failed.
     */
    private var currentFragment: Fragment? = null
    private var needsReplace = true

    companion object {
        private fun replaceFragmentDelayed(fragment: MainContainerFragment) {
            fragment.replaceFragmentIfNeeded()
        }

        /**
         * Returning false tells the MessageQueue to drop this idle handler after one run.
         */
        private fun replaceFragmentOnIdle(fragment: MainContainerFragment): Boolean {
            fragment.replaceFragmentIfNeeded()
            return false
        }
    }

    override fun getLayoutId(): Int = R.layout.common_fragment_main_container_no_intercept

    open fun getReplaceDelay(): Long { return 0L }

    abstract fun createFragment(): Fragment

    fun findChildFragment(): Fragment? {
        // With no context the fragment is detached, and childFragmentManager would throw.
        if (context == null) {
            return null
        }
        return childFragmentManager.findFragmentById(R.id.container)
    }

    open fun shouldReplaceOnResume(): Boolean { return false }

    @Throws(IllegalStateException::class)
    fun showChildFragment(fragment: Fragment) {
        Logger.get().d(tag, "pushFragment")
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
        currentFragment = fragment
    }

    private fun replaceFragmentIfNeeded() {
        if (needsReplace || currentFragment == null) {
            try {
                showChildFragment(createFragment())
                needsReplace = false
                Logger.get().d(tag, "replaceFragment")
            } catch (e: IllegalStateException) {
                Logger.get().d(tag, "replaceFragment error: ${e.message}")
            }
        }
    }

    fun scheduleReplaceOnIdle() {
        // This registers on the queue of the calling thread's Looper.
        Looper.myQueue().addIdleHandler { replaceFragmentOnIdle(this) }
    }

    override fun initData2(savedInstanceState: Bundle?, intent: Intent?) {
        if (shouldReplaceOnResume()) {
            if (getReplaceDelay() > 0L) {
                // If getContentView returns null, nothing is posted and the child waits for
                // onResume.
                getContentView()?.postDelayed(
                    { replaceFragmentDelayed(this) },
                    getReplaceDelay()
                )
            } else {
                scheduleReplaceOnIdle()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        replaceFragmentIfNeeded()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Arguments set on the container are also copied onto a child that has already been shown.
        currentFragment?.arguments = args
    }
}
