package com.qualatec.protocol.userinfo.config;

/**
 * Supplies the network domain to this module.
 */
public interface INetConfig {

    public String getDomain();
}
