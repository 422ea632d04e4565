/*
 * Describes one meeting participant: identity, display data, role flags, media states, and weak
 * handles to the sinks for the participant's camera and screen streams. RTC user objects are not
 * stored. getRCRTCLocalUser and getRcrtcRemoteUser ask the RtcClient singleton on every call, and
 * the remote lookup uses this object's userId. The name and portrait setters turn null into an
 * empty string, and getName does the same for a name that was never set.
 */
package cn.rongcloud.sealmeeting.bean.custom;

import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeeting.sealmeetingenum.IdentityType;
import cn.rongcloud.sealmeetinglib.client.RtcClient;

import rtc.engine.api.RemoteUser;
import rtc.engine.api.StreamPublisher;
import app.user.VideoSinkController;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class MeetingRoomUserInfo implements Serializable {
    private String userId;
    private String name;
    private String portrait;
    /**
     * A new user starts in the IDLE state until setStreamState changes it.
     */
    private MeetingStreamState streamState = MeetingStreamState.IDLE;
    private ActionType actionType;
    /**
     * Defaults to 0, the value of NON_ANONYMOUS; setAnonymousFlag stores any int without checking
     * it.
     */
    private int anonymousFlag;
    private boolean subScreen;//是否开启屏幕共享
    private boolean isStick;//是否被置顶
    private boolean isSelf;//是否为自身
    private boolean isSpeaker;//是否为发言人(扬声器控制这部分人员)
    private boolean isHost;//是否为主持人
    private boolean isCustomVideo;//是否为M1流
    private boolean isSpeaking;//是否发言
    private boolean isPauseCustomVideo;//是否播放M1视频
    private boolean subscribeSuccess;//是否订阅消息成功
    /**
     * Weak references let a sink be garbage-collected while this object still exists, so get() can
     * return null and callers must check it before use.
     */
    public WeakReference<VideoSinkController> videoStream;//视频流
    public WeakReference<VideoSinkController> screenStream;//屏幕流
    private boolean videoStatus;//视频状态
    private boolean audioStatus;//音频状态
    private boolean isFirstFrameCome;//是否相机第一帧
    private boolean isShowing; //是否正在显示(可能不显示自己)
    private IdentityType identityType;//用户角色
    /**
     * The two flag values for anonymousFlag: 0 for a named user, 1 for an anonymous one.
     */
    public static final int  NON_ANONYMOUS = 0;//实名

    public static final int ANONYMOUS=1;//匿名


    /**
     * Returns whatever RtcClient holds at call time; the result does not depend on any field of
     * this user.
     */
    public StreamPublisher getRCRTCLocalUser() {
        return  RtcClient.getInstance().getRoomConfig();
    }

    /**
     * Looked up anew on each call by the current userId, so calling setUserId changes which remote
     * user comes back.
     */
    public RemoteUser getRcrtcRemoteUser() {
        return  RtcClient.getInstance().getRemoteUser(userId);
    }

    public boolean isFirstFrameCome() {
        return isFirstFrameCome;
    }

    public void setFirstFrameCome(boolean firstFrameCome) {
        isFirstFrameCome = firstFrameCome;
    }

    public boolean isVideoStatus() {
        return videoStatus;
    }

    /**
     * Leaves out streamState, subScreen and both stream references. It also prints the raw name
     * field, so an unset name shows as 'null' even though getName returns "".
     */
    @Override
    public String toString() {
        return "MeetingRoomUserInfo{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", portrait='" + portrait + '\'' +
                ", isStick=" + isStick +
                ", isSelf=" + isSelf +
                ", isSpeaker=" + isSpeaker +
                ", isHost=" + isHost +
                ", isCustomVideo=" + isCustomVideo +
                ", isSpeaking=" + isSpeaking +
                ", isPauseCustomVideo=" + isPauseCustomVideo +
                ", subscribeSuccess=" + subscribeSuccess +
                ", videoStatus=" + videoStatus +
                ", audioStatus=" + audioStatus +
                ", isFirstFrameCome=" + isFirstFrameCome +
                ", isShowing=" + isShowing +
                ", identityType=" + identityType +
                ", actionType=" + actionType +
            ", anonymousFlag=" + anonymousFlag +
                '}';
    }

    public void setVideoStatus(boolean videoStatus) {
        this.videoStatus = videoStatus;
    }

    public boolean isAudioStatus() {
        return audioStatus;
    }

    public void setAudioStatus(boolean audioStatus) {
        this.audioStatus = audioStatus;
    }

    public boolean isCustomVideo() {
        return isCustomVideo;
    }

    public void setCustomVideo(boolean customVideo) {
        isCustomVideo = customVideo;
    }

    /**
     * The field stays null if setName was never called; this returns "" in that case, so callers
     * need no null check.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getPortrait() {
        return portrait;
    }

    public MeetingStreamState getStreamState() {
        return streamState;
    }

    public boolean getSubScreen() {
        return subScreen;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isHost() {
        return isHost;
    }

    public boolean isPauseCustomVideo() {
        return isPauseCustomVideo;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isShowing() {
        return isShowing;
    }

    public boolean isSpeaker() {
        return isSpeaker;
    }

    public boolean isSpeaking() {
        return isSpeaking;
    }

    public boolean isStick() {
        return isStick;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    /**
     * Stores "" for null, so after any setName call the field itself is never null.
     */
    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setPauseCustomVideo(boolean pauseCustomVideo) {
        isPauseCustomVideo = pauseCustomVideo;
    }

    /**
     * Null becomes "". getPortrait returns the field unchanged, so it is null only if this setter
     * was never called.
     */
    public void setPortrait(String portrait) {
        this.portrait = portrait == null ? "" : portrait;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setShowing(boolean showing) {
        isShowing = showing;
    }

    public void setSpeaker(boolean speaker) {
        isSpeaker = speaker;
    }

    public void setSpeaking(boolean speaking) {
        isSpeaking = speaking;
    }

    public void setStick(boolean stick) {
        isStick = stick;
    }

    public void setStreamState(MeetingStreamState streamState) {
        this.streamState = streamState;
    }

    public void setSubScreen(boolean subScreen) {
        this.subScreen = subScreen;
    }

    public boolean getSubscribeSuccess() {
        return subscribeSuccess;
    }

    public void setSubscribeSuccess(boolean subscribeSuccess) {
        this.subscribeSuccess = subscribeSuccess;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Private accessors, so outside this class identityType is visible only through toString.
     */
    private IdentityType getIdentityType() {
        return identityType;
    }

    private void setIdentityType(IdentityType identityType) {
        this.identityType = identityType;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public int getAnonymousFlag() {
        return anonymousFlag;
    }

    public void setAnonymousFlag(int anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }
}
