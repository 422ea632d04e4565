// Stands in for the RongCloud RTC SDK (not served by any registry; its native media engine cannot run here).
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import io.rong.imlib.model.MessageContent;

import java.util.List;
import java.util.Map;

public abstract class RCRTCBaseRoom {
    public abstract String getRoomId();

    public abstract RCRTCLocalUser getLocalUser();

    public abstract RCRTCRemoteUser getRemoteUser(String userId);

    public abstract List<RCRTCRemoteUser> getRemoteUsers();

    public abstract void registerRoomListener(IRCRTCRoomEventsListener listener);

    public abstract void unregisterRoomListener();

    public abstract void setRoomAttribute(String key, String value, MessageContent message, IRCRTCResultCallback callback);

    public abstract void getRoomAttributes(List<String> keys, IRCRTCResultDataCallback<Map<String, String>> callback);

    public abstract void deleteRoomAttributes(List<String> keys, MessageContent message, IRCRTCResultCallback callback);
}
