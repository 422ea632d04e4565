/*
 * Manages three waiting-room prompts for the host: a primary dialog in the meeting activity, a
 * secondary dialog over another activity, and a floating notifier. Each dialog is rebuilt when its
 * target activity changes, then reconfigured with the current waiting users and either shown or
 * refreshed. With one waiting user the OK button admits that user directly; otherwise both buttons
 * open the member list.
 */
package waitingroom

import com.qualatec.rtc.meetingkit.utils.buildPoolActivityParams
import com.qualatec.rtc.meetingkit.utils.isActivityAlive
import android.app.Activity
import android.content.Intent
import analytics.trackEvent
import app.hook.SafeInvoker
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.MeetingUserInfo
import com.qualatec.rtc.meetingkit.R
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import meeting.waiting.MeetingWaitingDialog
import meeting.waiting.MeetingWaitingNotifier

internal class WaitingDialogManager(private val host: QuataLiaActivity) {

    /**
     * Each dialog keeps the activity it was last built for as ownerActivity, and the show methods
     * compare against it to decide whether to rebuild.
     */
    private var primaryDialog: MeetingWaitingDialog? = null
    private var secondaryDialog: MeetingWaitingDialog? = null
    /**
     * Created lazily on the first showFloatingTip and reused after that.
     */
    private var floatingTip: MeetingWaitingNotifier? = null

    fun prepare() {
    }

    /**
     * release UI resources
     */
    fun release() {
        dismissAll()
    }

    /**
     * show the dialog in top activity
     */
    fun showSecondaryDialog(activity: Activity, users: MutableList<MeetingUserInfo>) {
        // A different activity means the old dialog is not reused: it is dismissed if still
        // showing, and a fresh one is bound to the new activity. On the first call secondaryDialog
        // is null, so null != activity holds and a dialog is created.
        if (secondaryDialog?.ownerActivity != activity) {
            dismissSecondary()
            secondaryDialog = MeetingWaitingDialog(activity)
        }

        // Here single means zero or one user, so an empty list still shows the OK button, while
        // the primary dialog requires exactly one.
        val isSingle = users.size <= 1
        val showOk = isSingle
        val showCancel = true
        val colorId = if (isSingle)
            R.color.baselib_tip_dialog_text_color else R.color.baselib_tip_dialog_confirm_text_color

        val dialog = secondaryDialog ?: return
        dialog.apply {
            setInMeeting(false)
            hideTitle()
            setOkBtnShow(showOk)
            setCancelBtnShow(showCancel)
            setCancelText(R.string.meeting_waiting_view)
            setOkText(R.string.meeting_waiting_let_in)
            setCancelBtnTextColor(colorId)
            setUsers(users)
            setShowCustomAnim(true)
            setCancelable(false)
            setOwnerActivity(activity)

            // The users list captured here decides the click: with exactly one user that user is
            // admitted, and any other count opens the member list.
            setOkClickListener {
                if (users.size == 1) {
                    host.poolModel.admitWaitingUser(users.first().userId)
                } else {
                    openMemberList()
                }
                secondaryDialog!!.dismiss()
            }
            setCancelClickListener {
                openMemberList()
                secondaryDialog!!.dismiss()
            }

            // A dialog that is already showing, or whose activity is no longer alive, is refreshed
            // in place instead of shown, so the same dialog follows the changing user list.
            if (!isShowing && ownerActivity.isActivityAlive()) {
                show()
            } else {
                refresh()
            }
        }
    }

    /**
     * show the dialog in meeting pool activity
     */
    fun showPrimaryDialog(activity: Activity, users: MutableList<MeetingUserInfo>) {
        if (primaryDialog?.ownerActivity != activity) {
            dismissPrimary()
            primaryDialog = MeetingWaitingDialog(activity)
        }

        val isSingle = users.size == 1
        val showOk = isSingle
        val showCancel = true
        // The primary dialog uses its own color resources for the cancel text, picked by whether
        // exactly one user waits.
        val colorId = if (isSingle) R.color.color_F6F6F6 else R.color.color_0A84FF

        val dialog = primaryDialog ?: return
        dialog.apply {
            setInMeeting(true)
            hideTitle()
            setOkBtnShow(showOk)
            setCancelBtnShow(showCancel)
            setCancelText(R.string.meeting_waiting_view)
            setOkText(R.string.meeting_waiting_let_in)
            setCancelBtnTextColor(colorId)
            setUsers(users)
            setShowCustomAnim(true)
            setCancelable(false)
            setOwnerActivity(activity)

            setOkClickListener {
                if (users.size == 1) {
                    host.poolModel.admitWaitingUser(users.first().userId)
                } else {
                    openMemberList()
                }
                primaryDialog!!.dismiss()
            }
            setCancelClickListener {
                openMemberList()
                primaryDialog!!.dismiss()
            }

            if (!isShowing && ownerActivity.isActivityAlive()) {
                show()
            } else {
                refresh()
            }
        }
    }

    /**
     * show the floating tip
     */
    fun showFloatingTip(users: MutableList<MeetingUserInfo>) {
        val notifier = floatingTip ?: MeetingWaitingNotifier().also { floatingTip = it }
        notifier.showNotification(users)
    }

    val isSecondaryShowing: Boolean
        get() {
            return secondaryDialog?.isShowing ?: return false
        }

    val isPrimaryShowing: Boolean
        get() {
            return primaryDialog?.isShowing ?: return false
        }

    val isFloatingTipShowing: Boolean
        get() {
            return floatingTip?.isShowing() ?: return false
        }

    /**
     * hide the dialog in alien activity
     */
    fun dismissSecondary() {
        secondaryDialog?.run {
            // Dismiss runs only while the dialog is showing and its owner activity is alive;
            // otherwise the dialog is left untouched.
            if (isShowing && secondaryDialog!!.ownerActivity.isActivityAlive()) {
                dismiss()
            }
        }
    }

    /**
     * hide the dialog in meeting pool activity
     */
    fun dismissPrimary() {
        primaryDialog?.run {
            if (isShowing && primaryDialog!!.ownerActivity.isActivityAlive()) {
                dismiss()
            }
        }
    }

    fun hideFloatingTip() {
        floatingTip?.run {
            if (isShowing()) {
                cancelNotification()
            }
        }
    }

    fun dismissAll() {
        dismissPrimary()
        dismissSecondary()
        // The notifier is cancelled without checking isShowing, unlike in hideFloatingTip.
        floatingTip?.cancelNotification()
    }

    /**
     * navigate to the member list
     */
    private fun openMemberList() {
        val intent = Intent(host, MeetingMemberActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        SafeInvoker.safeStartActivity(host, intent)
        // The tracking event is sent after the start attempt, with parameters built from the host
        // activity.
        val infos = host.buildPoolActivityParams()
        trackEvent("meetingWaitingRoomParticipantsViewClick", *infos)
    }
}
