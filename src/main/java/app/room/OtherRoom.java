package app.room;

import rtc.engine.api.RemoteUser;
import rtc.engine.api.RoomContext;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A room joined beside the main room (cross-room calls): its id, the session it was joined under,
 * and the remote users seen in it. RoomElement keeps these and calls release() when one is left.
 */
public class OtherRoom implements RoomContext {
    private final String roomId;
    private final String sessionId;
    private final Map<String, RemoteUser> remoteUsers = new LinkedHashMap<>();

    public OtherRoom(String roomId, String sessionId) {
        this.roomId = roomId;
        this.sessionId = sessionId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public synchronized List<RemoteUser> getRemoteUsers() {
        return new ArrayList<>(remoteUsers.values());
    }

    @Override
    public synchronized RemoteUser getRemoteUser(String userId) {
        return remoteUsers.get(userId);
    }

    public synchronized void putRemoteUser(RemoteUser user) {
        remoteUsers.put(user.getUserId(), user);
    }

    public synchronized RemoteUser removeRemoteUser(String userId) {
        return remoteUsers.remove(userId);
    }

    /** Forgets the room's users once the room is left. */
    public synchronized void release() {
        remoteUsers.clear();
    }
}
