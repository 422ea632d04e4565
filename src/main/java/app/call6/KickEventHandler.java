/*
 * Turns removal and meeting-end events from the app-wide event bus into a dialog on the current
 * top activity. registerObservers subscribes to two bus channels, and each event goes to a
 * main-looper Handler with a 200 ms delay; a newer event of the same kind replaces one still
 * waiting. handleMessage routes by message code to the matching show method. Each show method
 * first dismisses any dialog still showing, then builds a new one. Both paths share the single
 * kickDialog field, and the dismiss listener sets it back to null, so only one kick dialog is
 * tracked at a time.
 */
package app.call6;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.lifecycle.Observer;

import com.qualatec.protocol.model.event.KickFromCallEvent;
import com.qualatec.protocol.model.event.KickMeetingEvent;
import com.qualatec.ultradrive.R;

import bus.LiveDataBus;

import stack.ActivityStack;
import dialog.AlertDialogBuilder;
import util.ToastUtils;

public class KickEventHandler {
    public static KickEventHandler instance;
    public AlertDialogBuilder kickDialog;

    /**
     * Bound to the main looper so the show methods, which touch activities and dialogs, run on the
     * main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    /**
     * Message codes: handleMessage dispatches on them, and removeMessages uses them to drop a
     * still-pending event of the same kind.
     */
    private static final int MSG_KICK_MEETING = 100;
    private static final int MSG_KICK_FROM_CALL = 200;

    /**
     * Lazily creates the shared instance; synchronized so concurrent first calls create only one.
     */
    public static synchronized KickEventHandler getInstance() {
        if (instance == null) {
            instance = new KickEventHandler();
        }
        return instance;
    }

    /**
     * Shows the call-removal dialog only when the event says the user was removed by themself; for
     * any other event the old dialog is still dismissed and nothing new is shown.
     */
    public final void showKickFromCallDialog(KickFromCallEvent kickFromCallEvent) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // A dialog cannot be attached to a missing, finishing or destroyed activity, so the event
        // is dropped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Dismissing the previous dialog first keeps kickDialog pointing at the one visible
        // dialog.
        if (kickDialog != null && kickDialog.isShowing()) {
            kickDialog.dismiss();
            kickDialog = null;
        }
        if (kickFromCallEvent.getIsKickFromCallBySelf()) {
            kickDialog = new AlertDialogBuilder(activity, true)
                    .init()
                    .setConfirmText(activity.getString(R.string.baselib_callend))
                    .setMessage(activity.getString(R.string.baselib_have_been_remove_rtc));
            // Outside touches do not cancel it, so it closes through its confirm button.
            kickDialog.setCanceledOnTouchOutside(false);
            // Registered before show so that a dismissal by any route clears kickDialog.
            setDismissListener();
            kickDialog.show();
        }
    }

    /**
     * A meeting ended by the host themself only gets a toast. This is checked before the activity
     * lookup, so the toast appears even with no usable activity.
     */
    public final void showKickMeetingDialog(KickMeetingEvent kickMeetingEvent) {
        if (kickMeetingEvent.getIsEndByHostSelf()) {
            ToastUtils.show(R.string.baselib_kickMeeting_byHost_check__result);
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (kickDialog != null && kickDialog.isShowing()) {
            kickDialog.dismiss();
            kickDialog = null;
        }

        // The flags are checked in this order and the first true one wins. The second constructor
        // argument is true only for self-removal.
        if (kickMeetingEvent.getIsEndMeetingByHost()) {
            kickDialog = new AlertDialogBuilder(activity, false)
                    .init()
                    .setConfirmText(activity.getString(R.string.baselib_meetingDia_Msg))
                    .setMessage(activity.getString(R.string.baselib_kickMeeting_byHost));
            kickDialog.setCanceledOnTouchOutside(false);
        } else if (kickMeetingEvent.getIsKickFromMeetingBySelf()) {
            kickDialog = new AlertDialogBuilder(activity, true)
                    .init()
                    .setConfirmText(activity.getString(R.string.baselib_confirm))
                    .setMessage(activity.getString(R.string.baselib_have_been_remove_rtc));
            kickDialog.setCanceledOnTouchOutside(false);
        } else if (kickMeetingEvent.getIsKickFromMeetingByHost()) {
            kickDialog = new AlertDialogBuilder(activity, false)
                    .init()
                    .setConfirmText(activity.getString(R.string.baselib_confirm))
                    .setMessage(activity.getString(R.string.baselib_have_been_removed_meeting));
            kickDialog.setCanceledOnTouchOutside(false);
        } else if (kickMeetingEvent.getIsKickFromMeetingByNetworkError()) {
            kickDialog = new AlertDialogBuilder(activity, false)
                    .init()
                    .setConfirmText(activity.getString(R.string.baselib_dialog_black_tip_ok))
                    .setMessage(activity.getString(R.string.baselib_have_been_remove_meets_by_network));
            kickDialog.setCanceledOnTouchOutside(false);
        }

        setDismissListener();
        // Guards the path where none of the four flags matched and no dialog was built.
        if (kickDialog != null) {
            kickDialog.show();
        }
    }

    public void registerObservers() {
        // Each call adds two new observers, and observeForever keeps them until they are removed,
        // so repeated calls deliver every event more than once.
        Observer<KickMeetingEvent> kickMeetingEventObserver = this::postKickMeetingEvent;
        Observer<KickFromCallEvent> kickFromCallEventObserver = this::postKickFromCallEvent;
        LiveDataBus.get()
                .with("KICK_FROM_CALL", KickFromCallEvent.class)
                .observeForever(kickFromCallEventObserver);
        LiveDataBus.get()
                .with("KICK_FROM_MEETING", KickMeetingEvent.class)
                .observeForever(kickMeetingEventObserver);
    }


    public final void postKickMeetingEvent(KickMeetingEvent kickMeetingEvent) {
        if (kickMeetingEvent != null) {
            // Removing the pending message first means that, of events arriving within 200 ms of
            // each other, only the last is shown. For example, events at 0 ms and 150 ms give one
            // dialog at 350 ms, for the second event.
            handler.removeMessages(MSG_KICK_MEETING);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_KICK_MEETING, kickMeetingEvent),
                    200);
        }
    }

    public final void postKickFromCallEvent(KickFromCallEvent kickFromCallEvent) {
        // Events not marked as self-removal are dropped here, before they reach
        // showKickFromCallDialog, which checks the same flag again.
        if (kickFromCallEvent != null && kickFromCallEvent.getIsKickFromCallBySelf()) {
            handler.removeMessages(MSG_KICK_FROM_CALL);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_KICK_FROM_CALL, kickFromCallEvent),
                    200);
        }
    }

    /**
     * Returns false, so under Handler.Callback the Handler's own handleMessage runs as well. Both
     * codes are tested independently, but each message carries only one.
     */
    public final boolean handleMessage(Message msg) {
        if (msg.what == MSG_KICK_MEETING && msg.obj != null) {
            showKickMeetingDialog((KickMeetingEvent) msg.obj);
        }
        if (msg.what == MSG_KICK_FROM_CALL && msg.obj != null) {
            showKickFromCallDialog((KickFromCallEvent) msg.obj);
        }
        return false;
    }

    /**
     * Clears the field so the next event does not try to dismiss a dialog that is already gone.
     */
    public final void onDialogDismissed(DialogInterface dialog) {
        kickDialog = null;
    }

    public final void setDismissListener() {
        if (kickDialog != null) {
            kickDialog.setOnDismissListener(this::onDialogDismissed);
        }
    }
}
