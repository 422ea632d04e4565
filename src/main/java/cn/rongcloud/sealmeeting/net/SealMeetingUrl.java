/*
 * Collects the server address and the relative endpoint paths of the meeting backend as string
 * constants, grouped into user, meeting, control, record and app version calls. DOMAIN is read
 * from CommonProvider when the class is initialized, while each path is a literal that callers
 * combine with it. Braced segments such as {meetingId}, {meetingUid}, {pageNo} and {pageSize} mark
 * values that a caller fills in for each request.
 */
package cn.rongcloud.sealmeeting.net;

import com.qualatec.protocol.common.CommonProvider;

/**
 * Under Java's rules for constant variables, reading a literal path does not initialize this
 * class. Reading DOMAIN does, and that is when the server address is fetched, once, and then kept
 * for the life of the class.
 */
public class SealMeetingUrl {

    /**
     * Holds the segment text v1; the paths below spell their version segments out literally, and
     * some of them use v2.
     */
    public static final String version = "v1";

    /**
     * 域名
     */
    public static final String DOMAIN = CommonProvider.getInstance().getBeemServer();

    /**
     * 获取token
     */
    public static final String REFRESH_TOKEN = "user/refreshToken";
    /**
     * 上传Token
     */
    public static final String UPLOAD_IMAGE_TOKEN = "user/getImageToken";

    /**
     * 修改用户信息
     */
    public static final String MODIFY = "user/modify";

    /**
     * 获取用户录制权限
     */
    public static final String GET_USER_RECORDPARA = "meeting/v1/getUserRecordPara";

    /**
     * 发送验证码
     */
    public static final String SEND_CODE = "user/sendCode";
    /**
     * 登陆
     */
    public static final String LOGIN = "user/login";
    /**
     * 更新会议
     */
    public static final String UPDATE_MEETING = "meeting/v1/update";

    /**
     * 获取会议信息
     */
    public static final String MEETING_INFO = "meeting/v1/{meetingId}";

    /**
     * Same text as MEETING_INFO, so the two calls share one path and the {meetingId} placeholder.
     */
    public static final String MEETING_DELETE = "meeting/v1/{meetingId}";

    /**
     * 修改会议名
     */
    public static final String MEETING_UPDATE_NAME = "meeting/v1/name";

    /**
     * 加入会议
     */
    public static final String MEETING_JOIN = "/meeting/v1/joinImmediateWithQuit";
    /**
     * Uses v2 and drops the WithQuit suffix of MEETING_JOIN, and unlike that path it has no
     * leading slash.
     */
    public static final String MEETING_JOIN_IM_MEDIATE = "meeting/v2/joinImmediate";

    /**
     * Begins with a slash like MEETING_JOIN and QUIT_CURRENT_MEETING, while most paths here do
     * not; MEETING_QUICK_START below uses v2 and drops the WithQuit suffix.
     */
    public static final String MEETING_QUICK = "/meeting/v1/quickStartWithQuit";
    public static final String MEETING_QUICK_START = "meeting/v2/quickStart";

    /**
     * 退出当前会议
     */
    public static final String QUIT_CURRENT_MEETING = "/meeting/v1/closeOtherSession/{meetingUid}";

    /**
     * 退出会议
     */
    public static final String MEETING_QUIT = "meeting/v1/leave";
    /**
     * 获取会议配置项
     */
    public static final String MEETING_SETTING = "meeting/v1/setting";
    /**
     * 获取历史会议列表
     */
    public static final String MEETING_HISTORY = "meeting/v1/history/{pageNo}/{pageSize}";
    /**
     * 增删会议成员
     */
    public static final String MEETING_MEMBER_BATCH = "meeting/v1/member/batch";
    /**
     * 预约会议
     */
    public static final String MEETING_SCHEDULE = "meeting/v1/schedule";

    /**
     * 保存配置信息
     */
    public static final String CONFIGURATION_ALL = "meeting/v1/configuration/all";

    /**
     * 会议控制
     */
    public static final String CONTROL_MEETING_SPEAKER = "meetings/speaker";
    /**
     * 设备控制
     */
    public static final String CONTROL_MEETING_MEMBER_DEVICE = "meetings/device/control";
    /**
     * 创建白板
     */
    public static final String CONTROL_CREATE_WHITE = "meetings/whiteboard/create";
    /**
     * 关闭白板共享
     */
    public static final String CONTROL_DELETE_WHITE = "meetings/whiteboard/delete";
    /**
     * 移除会议
     */
    public static final String CONTROL_KICK_MEMBER = "meetings/kick";

    /**
     * 获取最新版本信息
     */
    public static final String APP_VERSION_LATEST = "appversion/latest";

    /**
     * 主持人转移权限
     */
    public static final String CONTROL_MEETING_TRANSFER_HOST = "meeting/v1/control/{meetingId}/transferHost";

    /**
     * 主持人取消设置发言人接口
     */
    public static final String CONTROL_MEETING_CANCEL_SPEAKER = "meeting/v1/control/{meetingId}/unSetSpeaker";

    /**
     * 会议结束
     */
    public static final String CONTROL_MEETING_END = "meeting/v1/end";


    /**
     * 开始会议录制
     */
    public static final String MEETING_START_RECORD = "record/v1/meeting/startRecord";


    /**
     * 会议结束停止录制
     */
    public static final String MEETING_STOP_RECORD = "record/v1/meeting/stopRecord";


    /**
     * 会议录制RecordPause
     */
    public static final String MEETING_PAUSE_RECORD = "record/v1/meeting/pauseRecord";


    /**
     * 会议录制resumeRecord
     */
    public static final String MEETING_RESUME_RECORD = "record/v1/meeting/resumeRecord";


}
