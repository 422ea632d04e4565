/*
 * Sends work through a swappable, process-wide poster. When none is set, dispatchRunnable runs the
 * task on the calling thread and skips a null task.
 */
package com.qualatec.im.util;

public class RunnableDispatch {

    public interface RunnablePoster {
        void post(Runnable runnable);
    }

    public static RunnablePoster dispatcher;

    public static void setDispatcher(RunnablePoster d) {
        dispatcher = d;
    }

    // 未设置 dispatcher 时直接在当前线程执行
    public static void dispatchRunnable(final Runnable runnable) {
        RunnablePoster poster = dispatcher;
        if (poster == null) {
            if (runnable != null ) {
                runnable.run();
            }
        } else {
            poster.post(runnable);
        }
    }

    public static long toSeconds(long milliseconds){
        // Integer division truncates, so 1999 ms gives 1.
        return milliseconds / 1000;
    }
}
