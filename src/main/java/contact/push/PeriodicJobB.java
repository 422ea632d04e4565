/*
 * Periodic job that hands a PeriodicJobBRunner to the manager's executor only while the second job
 * period is positive, so the work runs off this thread.
 */
package contact.push;

import com.xiaomi.push.k_2;

public class PeriodicJobB extends k_2.a_2 {
    public final PushManager2 manager;

    public PeriodicJobB(PushManager2 manager) {
        this.manager = manager;
    }

    @Override
    public String a() {
        return "100889";
    }

    @Override
    public void run() {
        if (PushManager2.getSecondJobPeriod(manager) > 0) {
            PushManager2.getExecutor(manager).execute(new PeriodicJobBRunner(this));
        }
    }
}
