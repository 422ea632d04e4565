package io.rong.imlib;

public class ReaderListErrorTask implements Runnable {

    public final ReaderListCallback callback;
    public final int code;

    public ReaderListErrorTask(ReaderListCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        // The raw binder error code is converted to IRongCoreEnum.CoreErrorCode here, on the main thread.
        callback.task.listener.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
    }
}
