/*
 * Calls PushManager2.runFirstJob with the manager of the job that queued it.
 */
package contact.push;

public class PeriodicJobARunner implements Runnable {
    public final PeriodicJobA job;

    public PeriodicJobARunner(PeriodicJobA job) {
        this.job = job;
    }

    @Override
    public void run() {
        PushManager2.runFirstJob(this.job.manager);
    }
}
