package locator;

import service.AppService;

/**
 * Holds the app-side service (AppServiceImpl) that modules without a compile-time reference to
 * the app call into: uploads, stored translations, logout. The application registers it at
 * start; before that the app-service getters return null.
 */
public final class RtcServiceLocator {
    private static final RtcServiceLocator INSTANCE = new RtcServiceLocator();

    private volatile AppService appService;
    private volatile RtcService rtcService = RtcService.NONE;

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

    /** Registers the call/meeting side's service; null goes back to {@link RtcService#NONE}. */
    public void registerRtcService(RtcService service) {
        rtcService = service != null ? service : RtcService.NONE;
    }

    /** The call/meeting side's service; never null ({@link RtcService#NONE} until one is registered). */
    public RtcService getService() {
        return rtcService;
    }

    /** The same service, as the owner of the call's floating window. */
    public RtcService getCallService() {
        return rtcService;
    }

    /** The same service, as the provider of encrypted-call targets. */
    public RtcService getProvider() {
        return rtcService;
    }
}
