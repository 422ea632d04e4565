/*
 * Adds a code and two performance numbers to the base Record's JSON, returning null when the base
 * JSON is null or a put fails.
 */
package app.report;

import app.logging2.Logger3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * class: PerfReport 性能 报告
 */
public class PerfReport extends Record {
    public int  code;                  // code
    /**
     * Both counters start at -1 and are written as -1 if never assigned.
     */
    public long perfCounts    = -1;    // 性能度量 次数
    public long perfLatencies = -1;    // 延迟

    /**
     * create performance report
     */
    public static PerfReport create() {
        // Each call returns a new, separate report.
        return new PerfReport();
    }

    /**
     * to json
     */
    @Override
    public JSONObject toJson() {
        try {
            JSONObject record = super.toJson();
            if (record == null) {
                return null;
            }
            record.put("code", code);
            record.put("perfCounts", perfCounts);
            record.put("perfLatencies", perfLatencies);
            return record;
        } catch (JSONException e) {
            // The exception is logged and null is returned, so callers get either a complete
            // record or none.
            Logger3.logException(e);
            return null;
        }
    }

    /**
     * get name
     */
    @Override
    public String getName() {
        return super.getName();
    }
}
