/*
 * Runnable that runs the wrapped s0_2 task directly on the thread executing it.
 */
package contact.push;

import com.xiaomi.push.s0_2;

public class ForwardTask implements Runnable {
    public final PushManager2 manager;
    public final s0_2 task;

    public ForwardTask(PushManager2 manager, s0_2 task) {
        this.manager = manager;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
