package account;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import network.ConnectionManager;

/**
 * Holds what the host app handed to the contact SDK (ContactSdkConfig): the current user, the app
 * key provider and the chat hooks, plus the IM connection state and a group-to-channel id cache.
 */
public class AccountManager2 {

    private static final AccountManager2 INSTANCE = new AccountManager2();

    public static AccountManager2 getInstance() {
        return INSTANCE;
    }

    private final ConnectionManager connectionManager = new ConnectionManager();

    /**
     * Group id to the channel id the group was last seen in.
     */
    private final Map<String, String> groupChannelCache = new ConcurrentHashMap<>();

    private volatile AppKeyProvider appKeyProvider;

    private volatile CurrentUser currentUser;

    private volatile ChatConfig chatConfig;

    public AccountManager2 setAppKeyProvider(AppKeyProvider appKeyProvider) {
        this.appKeyProvider = appKeyProvider;
        return this;
    }

    public AccountManager2 setCurrentUser(CurrentUser currentUser) {
        this.currentUser = currentUser;
        return this;
    }

    /**
     * The chat config is asked at once to keep the connection state up to date.
     */
    public AccountManager2 setChatConfig(ChatConfig chatConfig) {
        this.chatConfig = chatConfig;
        if (chatConfig != null) {
            chatConfig.registerConnectionListener(connectionManager);
        }
        return this;
    }

    public AppKeyProvider getAppKeyProvider() {
        return appKeyProvider;
    }

    public CurrentUser getCurrentUser() {
        return currentUser;
    }

    public ChatConfig getChatConfig() {
        return chatConfig;
    }

    public ConnectionManager getConnectionManager() {
        return connectionManager;
    }

    public Map<String, String> getGroupChannelCache() {
        return groupChannelCache;
    }
}
