package locator;

import service.AppService;

/**
 * Holds the app-side service (AppServiceImpl) that modules without a compile-time reference to
 * the app call into: uploads, stored translations, logout. The application registers it at
 * start; before that every getter returns null.
 */
public final class RtcServiceLocator {
    private static final RtcServiceLocator INSTANCE = new RtcServiceLocator();

    private volatile AppService appService;

    private RtcServiceLocator() {
    }

    public static RtcServiceLocator getInstance() {
        return INSTANCE;
    }

    /** A later registration replaces the earlier one. */
    public void register(AppService service) {
        appService = service;
    }

    public AppService getAppService() {
        return appService;
    }

    /** The same service, as the store of translation results. */
    public AppService getTranslateStore() {
        return appService;
    }

    /** The same service, as the repository that uploads media. */
    public AppService getRepository() {
        return appService;
    }
}
