package rtc.engine.api;

import java.util.List;

/**
 * {@link RoomSnapshot} 和 {@link LocalRoom} 的抽象基类
 */
public interface RoomContext {

    /**
     * 获取房间的会话 Id
     */
    String getSessionId();

    /**
     * 获取房间的 Id
     * @return 房间 Id
     */
    String getRoomId();

    /**
     * 获取房间的远端用户
     * @return 房间远端用户列表
     */
    List<RemoteUser> getRemoteUsers();

    /**
     * 获取指定用户 ID 的用户在当前房间中实例
     * @param userId 待查询的用户 ID
     * @return 查询到的 {@link RemoteUser} 实例, 查询不到返回 null
     */
    RemoteUser getRemoteUser(String userId);
}
