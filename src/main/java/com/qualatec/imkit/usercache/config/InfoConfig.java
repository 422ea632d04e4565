/*
 * Holds one process-wide InfoConfig, built when the class is first initialised, which owns the
 * interceptor applied to User records. Callers reach it through getInstance and then
 * getUserIntercept, and they all share the same UserInfoIntercept.
 */
package com.qualatec.imkit.usercache.config;

import com.qualatec.im.db.model.User;
import com.qualatec.imkit.usercache.config.intercept.InfoInterceptIml;
import com.qualatec.imkit.usercache.config.intercept.UserInfoIntercept;

public class InfoConfig {

    private static final InfoConfig ourInstance = new InfoConfig();

    private InfoInterceptIml<User> userIntercept;

    public static InfoConfig getInstance() {
        return ourInstance;
    }

    private InfoConfig() {
        userIntercept = new UserInfoIntercept();
    }

    public InfoInterceptIml<User> getUserIntercept() {
        return userIntercept;
    }

}
