/*
 * Holds one process-wide AppInfoProvider in a lazily created singleton. getAppInfo returns null
 * until setAppInfo has been called, so the provider must be set before any caller dereferences it.
 */
package app.db.converter;

public class AppInfoHolder {

    public static class InstanceHolder {
        public static final AppInfoHolder instance = new AppInfoHolder();
    }

    public static AppInfoHolder getInstance() {
        return InstanceHolder.instance;
    }

    public AppInfoProvider appInfo;

    public AppInfoProvider getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfoProvider appInfo) {
        this.appInfo = appInfo;
    }

    public AppInfoHolder() {

    }
}
