/*
 * Wraps one EventRecord so PushManager2.handleEventRecord runs with its manager on whatever thread
 * executes this Runnable.
 */
package contact.push;

import app.report.EventRecord;

public class ContactTask implements Runnable {
    public final PushManager2 manager;
    public final EventRecord request;

    public ContactTask(PushManager2 manager, EventRecord request) {
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        PushManager2.handleEventRecord(manager, request);
    }
}
