/*
 * Decides where waiting-room prompts appear, based on the activity DialogActivityTracker reports
 * on top when a waiting user joins or leaves. On a join, the prompt depends on the top screen: the
 * primary dialog in the meeting activity, nothing over the member or chat screens, the secondary
 * dialog over any other activity, and the floating tip when no activity is reported. Leaves only
 * update a prompt that is already showing. An empty user list hides everything. register and
 * unregister pair the tracker subscription with dialog cleanup.
 */
package waitingroom

import android.app.Activity
import com.qualatec.rtc.common.extension.LogHelper
import com.qualatec.rtc.meeting.application.pool.module.waitingroom.bean.WaitingUserJoinLeaveEvent
import com.qualatec.rtc.meetingkit.chatold.ChatRoomActivity
import com.qualatec.rtc.meetingkit.member.MeetingMemberActivity
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import com.qualatec.rtc.meetingkit.pool.rule.dialog.DialogActivityTracker

internal class WaitingUserDialogController(private val activity: QuataLiaActivity) :
    DialogActivityTracker.PauseResumeListener {

    private val dialogManager = WaitingDialogManager(activity)

    companion object {
    }

    fun handleUserJoin(event: WaitingUserJoinLeaveEvent.WaitingUserJoinEvent) {
        if (event.allUserName.isEmpty()) {
            dialogManager.dismissPrimary()
            dialogManager.dismissSecondary()
            dialogManager.hideFloatingTip()
            return
        }
        val topActivity = DialogActivityTracker.instance.getNonHostActivity()
        LogHelper.writeInfo("MeetingWaitingDialogMgr", "showOrUpdateDialog topActivity: ${topActivity?.javaClass?.name}")
        // Each branch keeps at most one prompt and hides the other two, so prompts never stack.
        if (isQuataLiaActivity(topActivity)) {
            dialogManager.showPrimaryDialog(activity, event.allUserName)
            dialogManager.dismissSecondary()
            dialogManager.hideFloatingTip()
        } else if (isMemberOrChatActivity(topActivity)) {
            dialogManager.dismissPrimary()
            dialogManager.dismissSecondary()
            dialogManager.hideFloatingTip()
        } else if (isOtherActivity(topActivity)) {
            dialogManager.dismissPrimary()
            dialogManager.showSecondaryDialog(topActivity!!, event.allUserName)
            dialogManager.hideFloatingTip()
        } else {
            // Reached when topActivity is null, since isOtherActivity needs a non-null class name.
            dialogManager.dismissPrimary()
            dialogManager.dismissSecondary()
            dialogManager.showFloatingTip(event.allUserName)
        }
    }

    fun handleUserLeave(event: WaitingUserJoinLeaveEvent.WaitingUserLeaveEvent) {
        if (event.allUserName.isEmpty()) {
            dialogManager.dismissPrimary()
            dialogManager.dismissSecondary()
            dialogManager.hideFloatingTip()
            return
        }
        val topActivity = DialogActivityTracker.instance.getNonHostActivity()
        // Unlike a join, a leave never opens a dialog that is not already showing; it only
        // refreshes the user list of one that is.
        if (isQuataLiaActivity(topActivity)) {
            if (dialogManager.isPrimaryShowing){
                dialogManager.showPrimaryDialog(activity, event.allUserName)
            }
            dialogManager.dismissSecondary()
            dialogManager.hideFloatingTip()
        } else if (isMemberOrChatActivity(topActivity)) {
            dialogManager.dismissPrimary()
            dialogManager.dismissSecondary()
            dialogManager.hideFloatingTip()
        } else if (isOtherActivity(topActivity)) {
            dialogManager.dismissPrimary()
            if (dialogManager.isSecondaryShowing){
                dialogManager.showSecondaryDialog(topActivity!!, event.allUserName)
            }
            dialogManager.hideFloatingTip()
        } else {
            dialogManager.dismissPrimary()
            dialogManager.dismissSecondary()
            if (dialogManager.isFloatingTipShowing){
                dialogManager.showFloatingTip(event.allUserName)
            }
        }
    }

    fun register() {
        dialogManager.prepare()
        DialogActivityTracker.instance.addListener(this)
    }

    fun unregister() {
        DialogActivityTracker.instance.removeListener(this)
        dialogManager.release()
    }

    /**
     * On pause only the primary dialog is hidden; the other prompts stay as they are.
     */
    override fun onPause() {
        dialogManager.dismissPrimary()
    }

    /**
     * On resume the secondary dialog and floating tip are hidden, and the primary is not re-shown
     * here.
     */
    override fun onResume() {
        dialogManager.dismissSecondary()
        dialogManager.hideFloatingTip()
    }

    /**
     * Matches by exact class name, so a subclass of either screen counts as another activity.
     */
    fun isMemberOrChatActivity(topActivity: Activity?): Boolean {
        return topActivity?.javaClass?.name == MeetingMemberActivity::class.java.name ||
                topActivity?.javaClass?.name == ChatRoomActivity::class.java.name
    }

    fun isQuataLiaActivity(topActivity: Activity?): Boolean {
        return topActivity?.javaClass?.name == QuataLiaActivity::class.java.name
    }

    fun isOtherActivity(topActivity: Activity?): Boolean {
        // The null-safe chain gives false for a null activity, which sends that case to the
        // floating tip branch.
        return topActivity?.javaClass?.name != null && !isQuataLiaActivity(topActivity) && !isMemberOrChatActivity(topActivity)
    }
}
