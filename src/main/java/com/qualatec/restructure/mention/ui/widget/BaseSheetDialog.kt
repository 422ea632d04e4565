/*
 * A bottom-sheet fragment base class that turns creating its view into three subclass steps and
 * reports lifecycle and visibility changes to Sensors Analytics. onCreateView inflates the layout
 * from getLayoutRes(), passes the root to bindViews, then calls initData before returning the
 * root. Because of this order, initData can rely on every view that bindViews stored.
 */
package com.qualatec.restructure.mention.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseSheetDialog : BottomSheetDialogFragment() {

    abstract fun getLayoutRes():Int

    abstract fun initData()

    abstract fun bindViews(rootView:View)

    companion object {
        interface Callback2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, because the fragment
        // attaches the returned view itself. The !! throws if the inflater returns null.
        val root = inflater.inflate(getLayoutRes(), container, false)!!
        bindViews(root)
        initData()
        return root
    }

    /**
     * Each tracking override calls super first and then forwards the same arguments to
     * FragmentTrackHelper, so analytics sees the state after the fragment has updated.
     */
    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
