/*
 * Holds a list of subscribed calendars together with a lastUpdate stamp, both behind plain getters
 * and setters.
 */
package com.qualatec.ultralib.net.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubInfo {

    /**
     * The annotation repeats the field's own name, so the key stays cal even if the field is
     * renamed.
     */
    @SerializedName("cal")
    private List<Cal> cal;
    private long lastUpdate;

    public List<Cal> getCal() {
        return this.cal;
    }

    public long getLastUpdate() {
        return this.lastUpdate;
    }

    public void setCal(List<Cal> cal) {
        this.cal = cal;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }
}
