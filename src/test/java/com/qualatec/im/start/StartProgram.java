package com.qualatec.im.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the program under Robolectric outside the test run (README: "Start the program"). With the
 * argument "login" it logs in and shows the main screen (StartScreen.mainScreen) instead of the first screen.
 */
public final class StartProgram {

    private StartProgram() {
    }

    public static void main(String[] args) {
        boolean login = args.length > 0 && "login".equals(args[0]);
        Result result = new JUnitCore().run(Request.method(StartScreen.class, login ? "mainScreen" : "start"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves non-daemon threads behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
