/*
 * Holds one log tag, a public mutable static preset to Job.
 */
package app.logging2;

public final class LogTags {

    public static String TAG = "Job";
}
