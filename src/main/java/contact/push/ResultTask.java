/*
 * Runnable that runs the wrapped r0_2 task directly on the thread executing it.
 */
package contact.push;

import com.xiaomi.push.r0_2;

public class ResultTask implements Runnable {
    public final PushManager2 manager;
    public final r0_2 task;

    public ResultTask(PushManager2 manager, r0_2 task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
