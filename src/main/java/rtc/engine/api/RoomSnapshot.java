package rtc.engine.api;

/**
 * 加入房间一刻的快照
 */
public interface RoomSnapshot extends RoomContext {
}
