/*
 * Maps each user action in a meeting to an integer code and an English message, both read through
 * getters. The constants fall into groups for joining and leaving, camera and microphone,
 * publishing resources, role changes and speaking state. The codes are not in order, but every
 * code listed here is distinct.
 */
package cn.rongcloud.sealmeeting.sealmeetingenum;

public enum ActionType {
    //加入退出房间
    USER_JOIN_ROOM(1, "Joined the room"),//加入房间
    USER_QUIT_ROOM(2, "Quit the room"),//退出房间
    //音视频
    USER_CHANGE_VIDEO(3, "Operating the camera"),//摄像头操作
    USER_REFRESH_VIDEO(32,"USER_REFRESH_VIDEO"),
    USER_CHANGE_CAMERA(31, "I switched the camera"),//切换摄像头
    USER_CHANGE_AUDIO(4, "You operate the microphone"),//麦克风操作
    //资源相关
    USER_REPEAT_PUBLISH_RESOURCE(51, "Resources are repeatedly published"),//重复发布资源
    USER_PUBLISH_CUSTOM_RESOURCE(52, "Custom streams are published"),//发布自定义流资源
    USER_PUBLISH_RESOURCE_VIDEO(61, "Published video resources"),//发布视频资源
    USER_PUBLISH_RESOURCE_AUDIO(62, "Published audio resources"),//发布音频资源
    USER_UN_PUBLISH_RESOURCE_AUDIO(63, "Unpublished audio resources"),//停止发布音频资源
    USER_UN_PUBLISH_RESOURCE_VIDEO(64, "Unpublished video resources"),//停止发布视频原创
    USER_UN_PUBLISH_RESOURCE_CUSTOM(65, "Unpublished custom resources"),//停止发布视频自定义资源
    //用户角色更新
    USER_CHANGE_IDENTITY(7, "Changed the identity"),//切换角色
    USER_CHANGE_POSITION(226,"USER_CHANGE_POSITION"),//切换位置
    USER_CHANGE_NAME(8, "Changed the name"),//更换名字
    USER_ELSE(10, "Other operating"),//就是个描述，可以拓展
    USER_CHANGE_SPEAKER(11, "I switched the speaker"),//切换扬声器


    //业务重新定义
    USER_CHANGE_CUSTOM_VIDEO(111,"user change custom video"),//切换自定义流
    USER_FIRST_FRAME_COME(112,"user first frame come"),//来帧

    USER_CHANGE_SPEAKING_STATUS(12, "is change speaking"),//发言状态
    USER_SET_AS_LOCAL_SPEAKER(220,"user set as local speaker"),//设置为主讲
    USER_UNSET_AS_LOCAL_SPEAKER(221,"user unset as local speaker"),//取消主讲
    USER_UNSET_AS_SPEAKER(222,"user unset as local speaker"),//取消发言
    USER_SET_AS_SPEAKER(223,"user set as speaker"),//设置为发言
    USER_CHANGE_AUDIO_STATUS(224,"user change audio status"),//改变语音状态
    USER_LOST_RATE(225,"user lost rate");//丢包率

    /**
     * These fields are not final because the setters below can replace them after the constant is
     * built.
     */
    private int code;
    private String message;

    ActionType(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * An enum constant is one shared instance, so this changes the code for every user of the
     * constant for the rest of the process, and nothing checks that the new code stays distinct.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Like setCode, this changes the shared constant for all callers.
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
