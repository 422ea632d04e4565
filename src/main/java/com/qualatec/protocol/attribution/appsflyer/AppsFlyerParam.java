package com.qualatec.protocol.attribution.appsflyer;

import app.attribution.AttributionParams;

/** Parameter names of the AppsFlyer events. */
public class AppsFlyerParam implements AttributionParams {

    /** The key under which a settings switch's new state (true/false) goes with its click event. */
    @Override
    public String swtichParam() {
        return "switch";
    }
}
