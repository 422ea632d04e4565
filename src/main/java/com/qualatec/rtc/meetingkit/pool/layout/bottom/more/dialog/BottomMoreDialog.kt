package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.groups.HostBottomMoreFragment
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.groups.HostCameraControlFragment
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.groups.PartiBottomMoreFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// 底部更多窗
class BottomMoreDialog constructor(
    private val host: QuataLiaActivity,
    private val onDismiss: (() -> Unit)?
) : BottomSheetDialogFragment() {

    /**
     * Does nothing before the dialog exists or if it isn't a BottomSheetDialog.
     */
    private fun setBottomSheetState(state: Int) {
        val dialog = dialog ?: return
        if (dialog !is BottomSheetDialog) return
        dialog.behavior.state = state
    }

    fun removeChildFragments() {
        // childFragmentManager throws when the fragment is not attached.
        if (!isAdded) return
        val fragments = childFragmentManager.fragments
        if (fragments.isEmpty()) return
        val transaction = childFragmentManager.beginTransaction()
        for (f in fragments) {
            transaction.remove(f)
        }
        transaction.commit()
    }

    fun createFragment(viewType: MoreDialogItem): Fragment {
        return when (viewType) {
            // Pages opened from the host menu slide in from the right.
            MoreDialogItem.HOST_CONTROL -> HostBottomMoreFragment(
                host,
                { switchFragment(it, R.anim.bottom_dialog_slide_in_from_right, R.anim.bottom_dialog_slide_out) },
                { dismiss() }
            )
            MoreDialogItem.PARTICIPANT_CONTROL -> PartiBottomMoreFragment(host) {
                dismiss()
            }
            // Back from the camera page returns to HOST_CONTROL, sliding out to the right with no
            // enter animation.
            MoreDialogItem.CAMERA_SAFE -> HostCameraControlFragment(
                host, { switchFragment(MoreDialogItem.HOST_CONTROL, animOut = R.anim.bottom_dialog_slide_out_to_right) }
            ) { dismiss() }
        }
    }

    /**
     * Skipped when not attached. An animation id of 0 means no animation for that direction.
     */
    fun showFragment(viewType: MoreDialogItem, animIn: Int = 0, animOut: Int = 0) {
        if (!isAdded) return
        val fragment = createFragment(viewType)
        this.replaceFragment(fragment, animIn, animOut)
    }

    fun replaceFragment(fragment: Fragment, animIn: Int, animOut: Int) {
        val transaction = childFragmentManager.beginTransaction()
        // Lets the manager optimise back-to-back replaces in the container.
        transaction.setReorderingAllowed(true)
        transaction.setCustomAnimations(animIn, animOut)
        transaction.replace(
            R.id.meeting_more_container, fragment
        ).commit()
    }

    fun switchFragment(viewType: MoreDialogItem, animIn: Int = 0, animOut: Int = 0) {
        showFragment(viewType, animIn, animOut)
    }

    /**
     * A rotation may leave the sheet part-collapsed, so it is expanded again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before the dialog is built, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.MeetingBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.meeting2_bottom_more_dialog,
            container, false
        )
    }

    override fun onDestroy() {
        // Children are removed before the parent's own teardown.
        removeChildFragments()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller is notified before the framework handles the dismissal.
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens fully expanded instead of at the default peek height.
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED)
    }

}
