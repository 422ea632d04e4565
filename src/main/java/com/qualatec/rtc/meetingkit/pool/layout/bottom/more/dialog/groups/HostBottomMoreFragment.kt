/*
 * Builds the host's bottom "more" panel from seven section objects, creating them on view creation
 * and destroying them on view teardown. Most sections report completion through dismiss, which
 * forwards to the optional onDismiss callback; the camera access section forwards CAMERA_SAFE to
 * onNext instead. The section fields are lateinit, so createSections must run before bindSections
 * or destroySections.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import background.BackgroundSection
import cameraaccess.HostCameraAccessPanel
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.chat.ChatEntryLayout
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.dialog.MoreDialogItem
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.lock.LockMeetingSwitchItem
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.raisehand.RaiseHandSection
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.record.RecordSection
import com.qualatec.rtc.meetingkit.pool.layout.bottom.more.waiting.WaitingSwitchPanel

class HostBottomMoreFragment(
    private val activity: QuataLiaActivity,
    private val onNext: ((MoreDialogItem) -> Unit)?,
    private val onDismiss: (() -> Unit)?
) : HostBottomFragment() {

    /**
     * Replaced on each onViewCreated, so these refer only to sections built for the current view.
     */
    lateinit var bottomRecordSection: RecordSection
    lateinit var bottomChatSection: ChatEntryLayout
    lateinit var bottomHandSection: RaiseHandSection
    lateinit var bottomLockSection: LockMeetingSwitchItem
    lateinit var bottomWaitingSection: WaitingSwitchPanel
    internal lateinit var cameraAccessSection: HostCameraAccessPanel
    lateinit var bottomBackgroundSection: BackgroundSection

    /**
     * Every section gets the root view before any is initialized. Calling this before
     * createSections throws on the first lateinit read.
     */
    private fun bindSections(itemView: View) {
        bottomRecordSection.setRootView(itemView)
        bottomChatSection.setRootView(itemView)
        bottomLockSection.setParentView(itemView)
        bottomHandSection.setRootView(itemView)
        bottomWaitingSection.attachRootView(itemView)
        cameraAccessSection.setRootView(itemView)
        bottomBackgroundSection.setRootView(itemView)

        bottomRecordSection.initViews()
        bottomHandSection.initViews()
        bottomChatSection.bind()
        bottomLockSection.initViews()
        bottomWaitingSection.initViews()
        cameraAccessSection.initViews()
        bottomBackgroundSection.bindViews()
    }

    /**
     * With a null onDismiss, the sections' dismiss requests do nothing.
     */
    private fun dismiss() {
        onDismiss?.invoke()
    }

    /**
     * Also called from onDestroyView. Calling it before createSections throws
     * UninitializedPropertyAccessException.
     */
    fun destroySections() {
        bottomHandSection.onDestroy()
        bottomRecordSection.onDestroy()
        bottomChatSection.onDestroy()
        bottomLockSection.onDestroy()
        bottomWaitingSection.onDestroy()
        cameraAccessSection.onDestroy()
        bottomBackgroundSection.onDestroy()
    }

    fun createSections() {
        bottomRecordSection = RecordSection(activity, dismissHandle = { dismiss() })
        bottomChatSection = ChatEntryLayout(activity, dismissHandle = { dismiss() })
        bottomHandSection = RaiseHandSection(activity, dismissHandle = { dismiss() })
        bottomLockSection = LockMeetingSwitchItem(activity, switchClicked = { dismiss() })
        bottomWaitingSection = WaitingSwitchPanel(activity, dismissHandle = { dismiss() })
        // The trailing lambda is this section's only callback, and it goes to onNext rather than
        // dismiss.
        cameraAccessSection = HostCameraAccessPanel(activity) {
            onNext?.invoke(MoreDialogItem.CAMERA_SAFE)
        }
        bottomBackgroundSection = BackgroundSection(activity, onDismiss = { dismiss() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.meeting2_bottom_control_view, container, false)
    }

    override fun onDestroyView() {
        // Sections are released before the superclass tears down the view they were bound to.
        destroySections()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass call runs first, so the root is already sized to 0.6 of the screen height
        // before the sections bind to it.
        super.onViewCreated(view, savedInstanceState)
        createSections()
        bindSections(view)
    }

    companion object
}
