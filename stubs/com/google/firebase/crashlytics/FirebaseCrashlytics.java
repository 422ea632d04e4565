// Stand-in (stubs/): Firebase Crashlytics, a crash-reporting service that needs a Firebase project
// (google-services settings) and Google's servers. It keeps the user id and the log lines of this run in
// memory; nothing is sent. The build puts it over the served AAR's class.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private String userId;
    private final List<String> logs = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void log(String message) {
        logs.add(message);
    }
}
