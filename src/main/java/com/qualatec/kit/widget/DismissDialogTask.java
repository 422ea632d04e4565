/*
 * Cancels the share dialog when run, but only while its activity is not finishing and the dialog
 * is still showing; the dialog is reached through the updater's send task.
 */
package com.qualatec.kit.widget;

public class DismissDialogTask implements Runnable {
    public final ProgressUpdater progressUpdater;

    public DismissDialogTask(ProgressUpdater progressUpdater) {
        this.progressUpdater = progressUpdater;
    }

    @Override
    public void run() {
        if (!progressUpdater.sendTask.shareDialog.activity.isFinishing() && progressUpdater.sendTask.shareDialog.isShowing()) {
            progressUpdater.sendTask.shareDialog.cancel();
        }
    }
}
