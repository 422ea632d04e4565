/*
 * Runs on the UI thread to show one send step's progress in the share dialog. When the step index
 * equals the send task's total, it shows the success text with the bar at 100 and schedules a
 * DismissDialogTask. Otherwise it shows the given truncated percent in the text and the bar.
 */
package com.qualatec.kit.widget;

import android.os.Handler;

import com.qualatec.im.conversation.R;

public class ProgressUpdater implements Runnable {
    public final SendShareTask sendTask;
    public final double sendIndex;
    public final int percent;

    public ProgressUpdater(SendShareTask sendTask, double sendIndex, int percent) {
        this.sendTask = sendTask;
        this.sendIndex = sendIndex;
        this.percent = percent;
    }

    @Override
    public void run() {
        // An exact double comparison works here because index and total are both whole-number
        // counts built from int arithmetic.
        if (sendIndex == sendTask.total) {
            sendTask.shareDialog.progressText.setText(sendTask.shareDialog.activity.getString(R.string.share_message_dialog_share_success_text));
            sendTask.shareDialog.progressBar.setProgress(100);
            //成功弹出消失
            Handler handler = new Handler();
            long delayMillis = 0;
            // With alreadyShared set, the dismissal waits five seconds so the success state stays
            // visible; otherwise it is posted with no delay, which still runs after the current UI
            // message.
            if (ShareMessageDialog.alreadyShared){
                delayMillis = 5000;
            }
            handler.postDelayed(new DismissDialogTask(this), delayMillis);
        } else {
            sendTask.shareDialog.progressText.setText(sendTask.shareDialog.activity.getString(R.string.share_message_dialog_progress_text, percent + "%"));
            sendTask.shareDialog.progressBar.setProgress(percent);
        }

    }
}
