/*
 * Tracks dialogs shown while the bound meeting activity's local user is host or co-host, and
 * closes them all when that role is lost. bindHost keeps a weak reference to the activity and
 * collects its role-change events. A role other than Host or CoHost passes through applyHostState
 * and dismissIfNotHost to dismissAll. Dialogs enter the registry through registerDialog, directly
 * or via showDialog and showDialogFragment. They leave it when dismissed, because an attached
 * dismiss listener unregisters them.
 */
package com.qualatec.rtc.meetingkit.pool.rule.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.qualatec.baselib.common.log.Logger
import com.qualatec.rtc.meeting.domain.aggregation.meetinguser.bean.UserRole
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import meeting.event.MeetingEvent.MeetingSessionEvent
import java.lang.ref.WeakReference

@SuppressLint("StaticFieldLeak")
object HostDialogManager {
    private var hostActivity: WeakReference<QuataLiaActivity> = WeakReference(null)

    /**
     * mutableSetOf keeps insertion order, so the reversal in dismissAll closes the newest dialog
     * first.
     */
    private val visibleDialogs = mutableSetOf<Dialog>()  // 存储所有注册的 Dialog
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun applyHostState(
        instance: HostDialogManager,
        isHost: Boolean
    ) {
        instance.dismissIfNotHost(isHost)
    }
    fun dismissFragmentDialogIfShowing(dialogFragment: DialogFragment) {
        dialogFragment.dialog?.let { dialog ->
            registerDialog(dialog)
            // Registration can be refused, and then the fragment's listener is left alone;
            // otherwise the listener from registerDialog has replaced it, so the wrapper below
            // chains both.
            if (visibleDialogs.contains(dialog)) {
                // Keep the fragment's own dismiss handling so it is removed when closed.
                dialog.setOnDismissListener { di ->
                    onDialogAutoDismissed(dialog, di)
                    dialogFragment.onDismiss(di)
                }
            }
        }
    }

    private fun onDialogAutoDismissed(dialog: Dialog, di: DialogInterface) {
        Logger.get().d("HostDialogMgr", "Host dialog auto dismissed")
        // The dialog is already closed when this runs, so unregisterDialog only drops it from the
        // set.
        unregisterDialog(dialog)
    }

    fun reset() {
        dismissAll()
        hostActivity.clear()
    }

    fun getHostActivity() = hostActivity.get()


    // -----------------------
    // 核心方法
    // -----------------------

    @MainThread
    fun dismissIfNotHost(isHost: Boolean) {
        if (!isHost) dismissAll()
    }

    fun bindHost(host: QuataLiaActivity) {
        hostActivity = WeakReference(host)
        host.poolModel
            .allMeetingEvent
            .filterIsInstance<MeetingSessionEvent.LocalUserEvent.UserRoleChanged>()
            .onEach {
                // Any other role, including a change from host to a plain attendee, closes every
                // registered dialog.
                val isHost = it.userRole == UserRole.Host || it.userRole == UserRole.CoHost
                applyHostState(this, isHost)
            }
            .launchIn(host.lifecycleScope)
    }

    fun isContextAlive(context: Context?): Boolean {
        return when (context) {
            is Activity -> !context.isFinishing && !context.isDestroyed
            is Application -> true
            is ContextWrapper -> {
                // Only one wrapper level is unwrapped, so a wrapper around another wrapper counts
                // as not alive.
                when (val base = context.baseContext) {
                    is Activity -> !base.isFinishing && !base.isDestroyed
                    is Application -> true
                    else -> false
                }
            }
            else -> false
        }
    }

    fun canShowDialog(): Boolean {
        if (getHostActivity() == null) return false
        // Requires both a bound host activity and the isMeetingHost flag of its current UI state;
        // a null weak reference yields false.
        return getHostActivity()!!.poolModel.uiBasicInfoState
            .value.isMeetingHost
    }

    /** 统一注册并显示普通 Dialog */
    @MainThread
    fun showDialog(dialog: Dialog) {
        // The dialog is shown even when registration is refused; it is just not tracked or
        // auto-closed.
        registerDialog(dialog)
        dialog.show()
    }

    /** 统一注册并显示 DialogFragment */
    @MainThread
    fun showDialogFragment(
        fm: FragmentManager,
        dialogFragment: DialogFragment,
        tag: String?
    ) {
        if (fm.isDestroyed) return
        if (dialogFragment.isAdded) return
        if (dialogFragment.dialog?.isShowing == true) return

        dialogFragment.show(fm, tag)
        // show commits the fragment transaction asynchronously, so its dialog may not exist yet;
        // the posted task looks for it later and skips it if still null.
        mainHandler.post {
            dismissFragmentDialogIfShowing(dialogFragment)
        }
    }

    /** 注册 Dialog */
    @MainThread
    fun registerDialog(dialog: Dialog) {
        val ctx = dialog.context
        if (!isContextAlive(ctx)) return

        // Host 校验
        if (!canShowDialog()) return

        if (visibleDialogs.contains(dialog)) return
        visibleDialogs.add(dialog)
        // Whichever way the dialog closes, the listener removes its entry again.
        attachDismissListener(dialog)
    }

    /** 关闭全部 Dialog */
    @MainThread
    fun dismissAll() {
        // 逆序遍历，后弹的先关
        visibleDialogs.reversed().forEach { dialog ->
            if (dialog.isShowing) {
                val ctx = dialog.context
                if (isContextAlive(ctx)) {
                    // reversed() iterates a copy, so dismiss listeners removing entries from the
                    // set during this loop do not disturb it.
                    dialog.dismiss()
                }
            }
        }
        // Also drops dialogs skipped above because they were hidden or tied to a dead context.
        visibleDialogs.clear()
    }

    /** 取消注册并关闭单个 Dialog */
    @MainThread
    fun unregisterDialog(dialog: Dialog) {
        if (!visibleDialogs.contains(dialog)) return
        // Called from a dismiss listener, isShowing is already false, so only the removal below
        // happens.
        if (dialog.isShowing) {
            val ctx = dialog.context
            if (isContextAlive(ctx)) {
                dialog.dismiss()
            }
        }
        visibleDialogs.remove(dialog)
    }

    @MainThread
    fun removeDismissedDialogs() {
        if (visibleDialogs.isEmpty()) return
        // 清理已经关闭的弹窗，避免堆积
        visibleDialogs.removeAll { !it.isShowing }
    }

    fun attachDismissListener(dialog: Dialog) {
        // Replaces any dismiss listener the dialog already had.
        dialog.setOnDismissListener { di ->
            onDialogAutoDismissed(dialog, di)
        }
    }
}
