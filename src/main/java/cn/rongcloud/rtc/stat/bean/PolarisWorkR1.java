package cn.rongcloud.rtc.stat.bean;

/** The R1 report of joining a room: the room, its type, the user's role and the join times. */
public class PolarisWorkR1 extends PolarisWork {
    private String roomId;
    private final int realRoomType;
    private final int userRole;
    private final long joinTime;
    private final long createTime;
    private String joinRoomSuccessSessionId;
    private final long receiveTimeMs;

    public PolarisWorkR1(String roomId, int realRoomType, int userRole, long joinTime, long createTime,
                         String joinRoomSuccessSessionId, long receiveTimeMs) {
        this.roomId = roomId;
        this.realRoomType = realRoomType;
        this.userRole = userRole;
        this.joinTime = joinTime;
        this.createTime = createTime;
        this.joinRoomSuccessSessionId = joinRoomSuccessSessionId;
        this.receiveTimeMs = receiveTimeMs;
    }

    @Override
    public String getName() {
        return "R1";
    }

    @Override
    public void release() {
        super.release();
        roomId = null;
        joinRoomSuccessSessionId = null;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRealRoomType() {
        return realRoomType;
    }

    public int getUserRole() {
        return userRole;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getJoinRoomSuccessSessionId() {
        return joinRoomSuccessSessionId;
    }

    public long getReceiveTimeMs() {
        return receiveTimeMs;
    }
}
