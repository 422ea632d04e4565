package account;

/**
 * The logged-in user as the host app gives it to the contact SDK (ContactSdkConfig).
 */
public interface CurrentUser {

    /**
     * The user's phone area code, such as "+86"; empty when no user is cached.
     */
    String getAreaCode();

    String getCurrentUserId();

    /**
     * The chat mode's type number (UserChatMode).
     */
    int getUserChatMode();
}
