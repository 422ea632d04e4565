package com.qualatec.protocol.userinfo.config;

/**
 * Supplies the application name to this module.
 */
public interface IAppConfig {

    public String getAppName();
}
