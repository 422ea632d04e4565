/*
 * Main-thread runnable that reports IPC_DISCONNECT to a task's listener when the reader query
 * could not be made.
 */
package io.rong.imlib;

public class ReaderListDisconnectTask implements Runnable {

    public final ReaderListTask task;

    public ReaderListDisconnectTask(ReaderListTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.listener.onError(IRongCoreEnum.CoreErrorCode.IPC_DISCONNECT);
    }
}
