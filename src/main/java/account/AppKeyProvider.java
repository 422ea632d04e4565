package account;

/**
 * The app key and this device's id, given by the host app to the contact SDK.
 */
public interface AppKeyProvider {

    String getAppKey();

    String getDeviceId();
}
