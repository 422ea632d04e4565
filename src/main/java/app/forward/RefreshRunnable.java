/*
 * Posted by onForwardResult 50 ms after a result with no jump, it refreshes the locator's service.
 */
package app.forward;

import locator.RtcServiceLocator;

class RefreshRunnable implements Runnable {
    private final ForwardManager2 manager;

    RefreshRunnable(ForwardManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        RtcServiceLocator.getInstance().getService().refresh();
    }
}
