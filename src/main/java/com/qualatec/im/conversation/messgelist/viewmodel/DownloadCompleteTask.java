/*
 * Runs on a background thread for an encrypted file download: it decrypts the file through
 * MessageViewModel.decryptFileMessage, then posts a ProgressUpdateTask to the main thread carrying
 * this task's listener and message.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import io.rong.imlib.model.Message;

import app.util5.TaskExecutor;

public class DownloadCompleteTask implements Runnable {

    public final MediaDownloadListener listener;

    public final Message message;

    public DownloadCompleteTask(MediaDownloadListener listener,
                                Message message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        MessageViewModel.decryptFileMessage(listener.viewModel, message);
        TaskExecutor.getInstance().postToMainThread(new ProgressUpdateTask(DownloadCompleteTask.this));
    }
}
