package app.rtc.conn;

import cn.rongcloud.rtc.api.report.StatsReporter;

/** Holds the stats reporter of the current connection, which counts what each stream receives. */
public interface ReportProvider {
    /** The reporter, or null when none is running. */
    StatsReporter getReport();
}
