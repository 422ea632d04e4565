/*
 * Builds the host's leave sheet with end-meeting, leave and cancel choices. End and leave both
 * call CallQuitRoomEvent with the tapped view's id, so the receiver can tell R.id.host_end from
 * R.id.host_leave; the sheet then closes. Cancel only closes the sheet. buildDialog must run
 * before any click, because it sets the dialog that onClick closes.
 */
package cn.rongcloud.sealmeeting.ui.dialog.factory;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.rongcloud.sealmeeting.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HostQuitRoomDialogFactory extends BottomDialogFactory implements View.OnClickListener{
    private Dialog moreDialog;

    /**
     * Optional receiver; with none set, end and leave just close the sheet.
     */
    private CallQuitRoomEvent callQuitRoomEvent;


    @Override
    public Dialog buildDialog(Context context) {
        moreDialog = super.buildDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_host_quit, null);
        view.findViewById(R.id.host_end).setOnClickListener(this);
        view.findViewById(R.id.host_leave).setOnClickListener(this);
        view.findViewById(R.id.host_cancel).setOnClickListener(this);

        moreDialog.setContentView(view);
        Window dialogWindow = moreDialog.getWindow();
        WindowManager.LayoutParams lp = moreDialog.getWindow().getAttributes();
        lp.x = 0;
        lp.y = 0;
        // Full display width with no offset, so the sheet spans the screen.
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        view.measure(0, 0);
        dialogWindow.setAttributes(lp);
        return moreDialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.host_end || v.getId() == R.id.host_leave) {
            try {
                if (callQuitRoomEvent != null) {
                    // The view id serves as the quit type. If the callback throws, the exception
                    // is printed and the sheet stays open, because closing comes after the call.
                    callQuitRoomEvent.callQuit(v.getId());
                }
                if (moreDialog.isShowing()) {
                    moreDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v.getId() == R.id.host_cancel) {
            if (moreDialog.isShowing()) {
                moreDialog.cancel();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public interface CallQuitRoomEvent {
            void callQuit(int type);
    }
    public void setCallQuitRoomEvent(CallQuitRoomEvent callQuitRoomEvent){
        this.callQuitRoomEvent = callQuitRoomEvent;
    }
}
