package task;

/**
 * A work run a given number of times back to back on one task thread.
 */
public class TaskGroup extends CancellableTask {
    private final BlockingWork work;
    private final int times;
    private final int interval;

    public TaskGroup(BlockingWork work, int times, int interval) {
        this.work = work;
        this.times = times;
        this.interval = interval;
    }

    public BlockingWork getWork() {
        return work;
    }

    public int getTimes() {
        return times;
    }

    public int getInterval() {
        return interval;
    }
}
