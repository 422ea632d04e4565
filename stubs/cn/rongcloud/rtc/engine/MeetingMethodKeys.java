// Stands in for the RongCloud RTC SDK's engine thread (not served by any registry; its native media engine
// cannot run here).
package cn.rongcloud.rtc.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The engine's single work thread: tasks run one after another, in the order given. */
public final class MeetingMethodKeys {
    private static final MeetingMethodKeys INSTANCE = new MeetingMethodKeys();

    private final ExecutorService workThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "RtcWorkThread");
        thread.setDaemon(true);
        return thread;
    });

    private MeetingMethodKeys() {
    }

    public static MeetingMethodKeys getInstance() {
        return INSTANCE;
    }

    public void runOnWorkThread(Runnable task) {
        workThread.execute(task);
    }
}
