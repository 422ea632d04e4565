/*
 * Holds two read-only integer user settings, which keep Java's default of 0 unless assigned
 * elsewhere.
 */
package com.qualatec.protocol.config;

public class ConfigUser {

    private int autoDownloadSize;

    private int limitLoginTime;

    public int getAutoDownloadSize() {
        return autoDownloadSize;
    }

    public int getLimitLoginTime() {
        return limitLoginTime;
    }

}
