package account;

import network.ConnectionManager;

/**
 * Hooks of the host's chat side that the contact SDK calls: external-contact changes and the IM
 * connection state.
 */
public interface ChatConfig {

    void onExternalContactRemoved(String selfChannelId, String externalUserId);

    /**
     * The host keeps connectionManager's state in step with the IM connection.
     */
    void registerConnectionListener(ConnectionManager connectionManager);

    String getExternalContactName(String userId, String npcId);

    void onExternalContactAdded(String externalUserId);
}
