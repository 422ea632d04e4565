/*
 * Static logging helpers gated by one shared flag. Each overload checks openLog first and, only
 * when it is true, builds text from the calling thread's id, a comma and the message. The
 * overloads that take a Throwable also append its message.
 */
package com.danikula.videocache;

/**
 * Log util
 *
 */
public class LogU {
    /**
     * Static and shared by every overload. It starts false, so until openLog(true) is called each
     * call only tests this flag.
     */
    static boolean openLog=false;

    public static void d(String msg) {
        if(openLog) {
            new StringBuilder().append(Thread.currentThread().getId()).append(",").append(msg);
        }
    }

    public static void e(String msg, Throwable e) {
        if(openLog) {
            // e.getMessage() is read only inside this branch, so a null Throwable fails only when
            // logging is on.
            new StringBuilder().append(Thread.currentThread().getId()).append(",").append(msg).append(e.getMessage());
        }
    }
    public static void d(String msg, Throwable e) {
        if(openLog) {
            new StringBuilder().append(Thread.currentThread().getId()).append(",").append(msg).append(e.getMessage());
        }
    }

    /**
     * log.e
     *
     * @param msg message
     */
    public static void e(String msg) {
        if(openLog) {
            new StringBuilder().append(Thread.currentThread().getId()).append(",").append(msg);
        }
    }

    public static void d(String tag, String msg) {
        if(openLog) {
            new StringBuilder().append(Thread.currentThread().getId()).append(",").append(msg);
        }
    }
    /**
     * Changes the flag for every later call from any thread.
     */
    public static void openLog(boolean flag){
        openLog = flag;
    }
}
