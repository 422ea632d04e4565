package app.call2;

/**
 * Keys of the result handlers in SelectContactsResult. A picker is given its handler's key under
 * callBackKey in its arguments; defaultValue names the handler that stays registered.
 */
public final class CallKeys {

    public static final String callBackKey = "callBackKey";

    public static final String defaultValue = "default";

    private CallKeys() {
    }
}
