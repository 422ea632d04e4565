/*
 * Adds event fields to the JSON produced by the base Record and returns null when the base returns
 * null or a JSON put fails.
 */
package app.report;

import app.logging2.Logger3;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * class: EventRecord
 */
public class EventRecord extends Record {
    public String eventId;       // 事件ID
    public int    eventType;     // 事件类型
    public long   eventTime;     // 事件时间
    public String eventContent;  // 事件内容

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
            record.put("eventId", eventId);
            record.put("eventType", eventType);
            record.put("eventTime", eventTime);
            // A null eventContent is written as an empty string; a null eventId is passed to put
            // unchanged.
            record.put("eventContent", (null == eventContent ? "" : eventContent));
            return record;
        } catch (JSONException e) {
            // A JSONException is logged and the whole record becomes null rather than being partly
            // filled.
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
