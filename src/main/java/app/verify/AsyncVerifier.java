package app.verify;

import app.upload.LogZipper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncVerifier {
    public ResultCallback2 callback;

    /**
     * A single thread runs the jobs one at a time, in the order they were submitted.
     * The thread exits once it has been idle for a while and is recreated when needed.
     */
    public ExecutorService executor = newIdleTimeoutExecutor();

    private static ExecutorService newIdleTimeoutExecutor() {
        ThreadPoolExecutor e = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        e.allowCoreThreadTimeOut(true);
        return e;
    }
    // 构造函数传入回调接口
    public AsyncVerifier(ResultCallback2 callback) {
        this.callback = callback;
    }

    // 校验方法
    public void check(String src, String dest) {
        // This uses the constructor's callback, which may be null. The result is then dropped.
        checkAsync(src, dest, callback);
    }

    // 异步校验方法
    public void checkAsync(final String src, final String dest, final ResultCallback2 resultCallback) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // 在子线程中执行校验操作，并将结果通过回调函数返回
                boolean success = LogZipper.gzipFile(src, dest);
                if (resultCallback != null) {
                    // The callback runs on the executor thread, not the caller's.
                    resultCallback.onResult(success, src, dest); // 回调函数返回校验结果
                }
            }
        });
    }

    // 回调接口
    public interface ResultCallback2 {
        void onResult(boolean result, String src, String dest);
    }
}
