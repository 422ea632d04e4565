package com.qualatec.protocol.userinfo.config;

import android.content.Context;

/**
 * Supplies the Android application context and reads and saves the stored organization groups
 * version string.
 */
public interface ITaskConfig {
    public Context getApplicationContext();

    public String getOrgGroupsVersion();

    public void saveOrgGroupsVersion(String version);
}
