/*
 * Lazily created singleton facade over an ICommonProvider found through the router. The provider
 * is injected once when the instance is built. Each method forwards to it and returns a fixed
 * fallback while it is null.
 */
package com.qualatec.common.business.common;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.common.interf.ICommonProvider;
import com.qualatec.common.business.common.interf.IWorkbench;
import com.qualatec.common.business.common.model.UserChatMode;

import router.RouteNavigator;

public class CommonProvider {
    @Autowired(name = "/common/common_provider")
    public ICommonProvider mProvider;

    private CommonProvider() {
        // Injection happens only here, once per process. If no provider is resolved at that
        // moment, mProvider stays null and every method keeps returning its fallback.
        RouteNavigator.getInstance().inject(this);
    }

    /**
     * The JVM initializes Holder only on the first getInstance call, which gives thread-safe lazy
     * creation without locking.
     */
    public static class Holder {
        private static final CommonProvider INSTANCE = new CommonProvider();
    }

    public static CommonProvider getInstance() {
        return Holder.INSTANCE;
    }

    public boolean enableCloudLog() {
        if (mProvider == null) return false;
        return mProvider.enableCloudLog();
    }

    public boolean isSupportChinese(){
        if (mProvider == null) return false;
        return mProvider.isSupportChinese();
    }

    public boolean enableWebMeeting(){
        if (mProvider == null) return false;
        return mProvider.enableWebMeeting();
    }

    public String getDefaultOrgCode(){
        if (mProvider == null) return null;
        return mProvider.getDefaultOrgCode();
    }

    public String getDisplayAppName(){
        // Falls back to the literal "Beem" instead of null, so callers can show the result
        // directly.
        if (mProvider == null) return "Beem";
        return mProvider.getDisplayAppName();
    }

    public UserChatMode getUserChatMode(){
        if (mProvider == null) return null;
        return mProvider.getUserChatMode();
    }

    public String getBeemAppKey(){
        // Falls back to an empty string, unlike getBeemServer and getDefaultOrgCode, which return
        // null.
        if (mProvider == null) return "";
        return mProvider.getBeemAppKey();
    }

    public IWorkbench getWorkbench(){
        if (mProvider == null) return null;
        return mProvider.getWorkbench();
    }

    public boolean isMessageAttachedUserInfo() {
        // Unlike the other boolean getters, this one defaults to true when no provider is present.
        if (mProvider == null) return true;
        return mProvider.isMessageAttachedUserInfo();
    }

    public boolean getIsLogout() {
        if (mProvider == null) return false;
        return mProvider.getIsLogout();
    }

    public boolean isMinIO() {
        if (mProvider == null) return false;
        return mProvider.isMinIO();
    }

    public boolean isOss() {
        if (mProvider == null) return false;
        return mProvider.isOss();
    }

    public int getMeetingRecordRetryContinuesTimeout() {
        // -1 signals that no timeout is available.
        if (mProvider == null) return -1;
        return mProvider.getMeetingRecordRetryContinuesTimeout();
    }

    public void logout() {
        // Does nothing without a provider, so no logout takes place in that case.
        if (mProvider == null) return;
        mProvider.logout();
    }

    public String getBeemServer(){
        if (mProvider == null) return null;
        return mProvider.getBeemServer();
    }
}
