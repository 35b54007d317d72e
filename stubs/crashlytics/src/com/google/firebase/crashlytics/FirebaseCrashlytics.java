/*
 * Stands in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no package
 * registry that these machines reach serves; its reports go to Google's servers, a host these
 * machines lack. It holds only what the app calls: the collection switch, and the log lines, which
 * with no host to send a report to are dropped.
 */
package com.google.firebase.crashlytics;

/**
 * The app's crash reporter, one for the process.
 */
public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    // The library collects unless the app turns it off.
    private boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isCrashlyticsCollectionEnabled() {
        return collectionEnabled;
    }

    /**
     * A line for the next crash report.
     */
    public void log(String message) {
    }
}
