package com.qualatec.baselib.common.config;

import com.qualatec.baselib.common.config.anxin.AnXinConfig;

/**
 * Process-wide access to the build's settings and feature switches (see IConfig).
 */
public class SwitchManager {

    private static volatile SwitchManager instance;

    private final IConfig appConfig = new AnXinConfig();

    private SwitchManager() {
    }

    public static SwitchManager getInstance() {
        if (instance == null) {
            synchronized (SwitchManager.class) {
                if (instance == null) {
                    instance = new SwitchManager();
                }
            }
        }
        return instance;
    }

    public IConfig getAppConfig() {
        return appConfig;
    }
}
