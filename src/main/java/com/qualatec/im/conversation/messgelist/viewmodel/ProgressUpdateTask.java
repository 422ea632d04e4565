/*
 * Runs on the main thread after DownloadCompleteTask has decrypted a file: it looks up the list's
 * UiMessage again and, if found, marks it SUCCESS at progress 100, copies over the decrypted
 * message's extra, then refreshes it and calls removeDownloadMessage.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import com.qualatec.imkit.model.State;
import com.qualatec.imkit.model.UiMessage;

public class ProgressUpdateTask implements Runnable {
    public final DownloadCompleteTask task;

    public ProgressUpdateTask(DownloadCompleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        UiMessage uiMessage = MessageViewModel.findTargetMessage(task.listener.viewModel, task.message);
        if (uiMessage != null) {
            uiMessage.setProgress(100);
            uiMessage.setState(State.SUCCESS);
            uiMessage.getMessage().setExtra(task.message.getExtra());
            MessageViewModel.refreshFileMessage(task.listener.viewModel, task.message, 100, 6);
            MessageViewModel.removeDownloadMessage(task.listener.viewModel, task.message);
        }
    }
}
