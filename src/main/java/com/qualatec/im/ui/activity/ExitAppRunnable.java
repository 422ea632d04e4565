/*
 * Runnable whose run call halts the whole Java process with exit status zero, reporting normal
 * termination.
 */
package com.qualatec.im.ui.activity;

public class ExitAppRunnable implements Runnable {
    private final MainActivity activity;

    public ExitAppRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        System.exit(0);
    }
}
