package task;

/**
 * One request of the call flow that runs on a task thread and blocks it until the server
 * answers (the works park the thread and their listeners unpark it).
 */
public abstract class BlockingWork {
    public abstract ExecResult execute();
}
