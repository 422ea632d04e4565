package app.upload2;

/**
 * A resend queue that runs its send loop on its own thread: scheduleLoop queues the next step of
 * that loop.
 */
public interface ResendScheduler {

    void scheduleLoop();
}
