/*
 * Keeps the network, task and app settings in static fields that init sets. Callers read them
 * through the class after Config.getInstance().init has run.
 */
package com.qualatec.protocol.userinfo.config;

public class Config {
    /**
     * Static, so they stay null until init runs and are shared by every Config instance.
     */
    public static INetConfig mINetConfig;
    public static ITaskConfig mITaskConfig;
    public static IAppConfig mIAppConfig;

    public static Config getInstance() {
        return Holder.mConfig;
    }

    public void init(INetConfig iNetConfig, ITaskConfig iTaskConfig, IAppConfig iAppConfig) {
        mINetConfig = iNetConfig;
        mITaskConfig = iTaskConfig;
        mIAppConfig = iAppConfig;
    }

    /**
     * The nested holder creates the single Config on the first getInstance call, relying on class
     * initialization.
     */
    public static class Holder {
        public static Config mConfig = new Config();
    }
}
