/*
 * Calls PushManager2.runSecondJob with the manager of the job that queued it.
 */
package contact.push;

public class PeriodicJobBRunner implements Runnable {
    public final PeriodicJobB job;

    public PeriodicJobBRunner(PeriodicJobB job) {
        this.job = job;
    }

    @Override
    public void run() {
        PushManager2.runSecondJob(this.job.manager);
    }
}
