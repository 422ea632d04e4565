package task;

/**
 * One work with its retry plan: the work runs once per entry of intervals, each entry being the
 * seconds to wait before that run, until a run no longer asks for a retry.
 */
public class SingleTask extends CancellableTask {
    private final BlockingWork work;
    private final int[] intervals;
    private final String name;

    private SingleTask(TaskRequestBuilder builder) {
        this.work = builder.work;
        this.intervals = builder.retryCodes;
        this.name = builder.name;
        this.tag = builder.tag != null ? builder.tag : builder.name;
        this.callback = builder.callback;
    }

    public BlockingWork getWork() {
        return work;
    }

    public int[] getIntervals() {
        return intervals;
    }

    public String getName() {
        return name;
    }

    public static final class TaskRequestBuilder {
        private final BlockingWork work;
        private int[] retryCodes = {0};
        private String name;
        private String tag;
        private TaskCallback callback;

        private TaskRequestBuilder(BlockingWork work) {
            this.work = work;
        }

        public static TaskRequestBuilder create(BlockingWork work) {
            return new TaskRequestBuilder(work);
        }

        public TaskRequestBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public TaskRequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Seconds to wait before each run; {0, 2, 5} runs at once, then after 2 s, then after 5 s. */
        public TaskRequestBuilder setRetryCodes(int[] retryCodes) {
            this.retryCodes = retryCodes;
            return this;
        }

        public TaskRequestBuilder setCallback(TaskCallback callback) {
            this.callback = callback;
            return this;
        }

        public SingleTask build() {
            return new SingleTask(this);
        }
    }
}
