package rtc.engine.api;

import callback.RoomEventListener;

import cn.rongcloud.rtc.base.RCRTCRoomType;

import app.user.CdnStream;

/**
 * Adds room operations to RoomContext. getRoomType returns RCRTCRoomType, the same type RoomParams uses for
 * both type and category.
 */
public interface LocalRoom extends RoomContext {

    /**
     * 设置房间监听对象
     *
     * @param roomEventListener 房间监听对象
     */
    void setRoomListener(RoomEventListener roomEventListener);

    /**
     * 离开房间
     */
    void leave();

    /**
     * 设置静音
     *
     * @param mute 是否静音
     */
    void setMuted(boolean mute);

    /**
     * 获取房间流管理器对象
     *
     * @return 流管理器对象
     */
    StreamPublisher getStreamManager();

    /**
     * 获取 CDN 状态
     *
     * @return CDN 状态
     */
    CdnStream getRoomStatus();

    /**
     * 获取房间类型
     *
     * @return 房间类型
     */
    RCRTCRoomType getRoomType();

}
