/*
 * Wraps one PerfReport so PushManager2.handlePerfReport runs with its manager when this Runnable
 * executes.
 */
package contact.push;

import app.report.PerfReport;

public class ReceiptTask implements Runnable {
    public final PushManager2 manager;
    public final PerfReport receipt;

    public ReceiptTask(PushManager2 manager, PerfReport receipt) {
        this.manager = manager;
        this.receipt = receipt;
    }

    @Override
    public void run() {
        PushManager2.handlePerfReport(manager, receipt);
    }
}
