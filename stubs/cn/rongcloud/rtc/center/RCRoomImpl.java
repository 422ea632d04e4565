// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.center;

import cn.rongcloud.rtc.api.RCRTCLocalUser;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A joined room, held in memory: its config, the local user, the remote users and the attributes. */
public class RCRoomImpl extends RCRTCRoom {
    private final String roomId;
    private final RCRTCRoomConfig roomConfig;
    private final RCRTCLocalUser localUser;
    private final Map<String, RCRTCRemoteUser> remoteUsers = new LinkedHashMap<>();
    private final Map<String, String> attributes = new HashMap<>();
    private IRCRTCRoomEventsListener roomListener;
    private boolean remoteAudioMuted;

    public RCRoomImpl(String roomId, RCRTCRoomConfig roomConfig, RCRTCLocalUser localUser) {
        this.roomId = roomId;
        this.roomConfig = roomConfig;
        this.localUser = localUser;
    }

    public RCRTCRoomConfig getRoomConfig() {
        return roomConfig;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public RCRTCLocalUser getLocalUser() {
        return localUser;
    }

    @Override
    public synchronized RCRTCRemoteUser getRemoteUser(String userId) {
        return remoteUsers.get(userId);
    }

    @Override
    public synchronized List<RCRTCRemoteUser> getRemoteUsers() {
        return new ArrayList<>(remoteUsers.values());
    }

    @Override
    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        this.roomListener = listener;
    }

    @Override
    public void unregisterRoomListener() {
        this.roomListener = null;
    }

    public IRCRTCRoomEventsListener getRoomListener() {
        return roomListener;
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        this.remoteAudioMuted = mute;
    }

    public boolean isRemoteAudioMuted() {
        return remoteAudioMuted;
    }

    @Override
    public synchronized void setRoomAttribute(String key, String value, MessageContent message, IRCRTCResultCallback callback) {
        attributes.put(key, value);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The stored attributes among keys; every attribute when keys is null or empty. */
    @Override
    public synchronized void getRoomAttributes(List<String> keys, IRCRTCResultDataCallback<Map<String, String>> callback) {
        Map<String, String> result = new HashMap<>();
        if (keys == null || keys.isEmpty()) {
            result.putAll(attributes);
        } else {
            for (String key : keys) {
                if (attributes.containsKey(key)) {
                    result.put(key, attributes.get(key));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public synchronized void deleteRoomAttributes(List<String> keys, MessageContent message, IRCRTCResultCallback callback) {
        if (keys != null) {
            for (String key : keys) {
                attributes.remove(key);
            }
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
