/*
 * Defines the payloads that meeting screens, pages and lists hand to one another, each as a static
 * nested class of Event, so a receiver can tell messages apart by their type. Most classes take
 * every value in the constructor and expose only getters. VideoSendToTargetFragmentEvent,
 * MeetingSetTopEvent and CleanSpeakerEvent also have setters, so anyone holding the same instance
 * can change what later readers see. Classes with an empty body carry no data and act as signals
 * through their type alone. Where a class has several constructors, any field the chosen
 * constructor does not set keeps its Java default of false, 0 or null.
 */
package cn.rongcloud.sealmeeting.base;

import android.net.Uri;

import cn.rongcloud.rtc.base.RCRTCParamsType;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;
import cn.rongcloud.sealmeeting.bean.repo.StartOrJoinMeetingRepo;
import com.qualatec.ultralib.net.model.meeting.ScheduleMeetingBean;
import cn.rongcloud.sealmeeting.sealmeetingenum.ActionType;
import cn.rongcloud.sealmeetinglib.bean.message.MeetingNotifyMessage;
import cn.rongcloud.sealmeetinglib.common.DeviceType;

import rtc.engine.api.LocalRoom;
import rtc.engine.api.RemoteUser;

import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.List;

/**
 * Serves only as a namespace; it holds no state, and because every nested class is static, none of
 * them needs an outer Event instance.
 */
public class Event {


    public static class NoticeFragmentHighLightEvent {
        /**
         * Stored by reference, not copied, so edits the sender makes to the list after posting
         * show through getSpeakList.
         */
        private List<String> speakList;

        public NoticeFragmentHighLightEvent(List<String> speakList) {
            this.speakList = speakList;
        }

        public List<String> getSpeakList() {
            return speakList;
        }
    }


    /**
     * 旋转命令
     */
    public static class OrientationChangeEvent {
        /**
         * Stored unchanged with no range check, so validating the value as an orientation constant
         * is left to the reader.
         */
        private int requestedOrientation;

        public OrientationChangeEvent(int requestedOrientation) {
            this.requestedOrientation = requestedOrientation;
        }

        public int getRequestedOrientation() {
            return requestedOrientation;
        }
    }

    /**
     * 发送所有会议人数
     */
    public static class SendAllMemberNumEvent {
        /**
         * Accepted as given; zero and negative counts pass through without any check.
         */
        private int num;

        public SendAllMemberNumEvent(int num) {
            this.num = num;
        }

        public int getNum() {
            return num;
        }
    }

    /**
     * 经过电话弹窗后跳转其它操作
     */
    public static class CallMeetingJumpOtherEvent {

    }


    /**
     * 打开设备事件
     */
    public static class OperatorDeviceEvent {
        /**
         * The target device is identified only by this enum value; null is stored as is.
         */
        private DeviceType deviceType;

        public OperatorDeviceEvent(DeviceType deviceType) {
            this.deviceType = deviceType;
        }

        public DeviceType getDeviceType() {
            return deviceType;
        }
    }


    /**
     * 发送错误的错误码
     */
    public static class ResultCodeSendEvent {
        /**
         * Kept as a raw int; this class does not map the code to any message or category.
         */
        private int code;

        public ResultCodeSendEvent(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }


    /**
     * 上报的屏幕共享流
     */
    public static class SendScreenShareResourceEvent {
        /**
         * Holds the user info object for the shared screen stream by reference, so later changes
         * to that object are visible to readers.
         */
        private MeetingRoomUserInfo meetingRoomUserInfo;

        public SendScreenShareResourceEvent(MeetingRoomUserInfo meetingRoomUserInfo) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }
    }


    /**
     * 身份修改事件
     */
    public static class MeetingIdentityChangeEvent {
        private String userId;
        private boolean isHostChange;
        private boolean value;

        /**
         * This form leaves isHostChange and value false, so readers cannot tell it apart from an
         * explicit (userId, false, false) event.
         */
        public MeetingIdentityChangeEvent(String userId) {
            this.userId = userId;
        }

        /**
         * The second argument is returned by isHostChange() and the third by getValue(); both are
         * booleans, so swapping them at a call site compiles without warning.
         */
        public MeetingIdentityChangeEvent(String userId, boolean isHostChange, boolean value) {
            this.userId = userId;
            this.isHostChange = isHostChange;
            this.value = value;
        }

        public String getUserId() {
            return userId;
        }

        public boolean getValue() {
            return value;
        }

        public boolean isHostChange() {
            return isHostChange;
        }
    }


    /**
     * 发送给Activity当前的Page数量
     */
    public static class MeetingViewPagerCountsEvent {
        /**
         * Taken as given; zero is accepted, so a reader dividing by or indexing with it must guard
         * that case.
         */
        private int pagerCounts;

        public MeetingViewPagerCountsEvent(int pagerCounts) {
            this.pagerCounts = pagerCounts;
        }

        public int getPagerCounts() {
            return pagerCounts;
        }
    }


    /**
     * 会议中病变将Fragment中的当前页面数和当前滚动的状态传递到Activity
     */
    public static class MeetingViewPagerStateChangeEvent {
        private int state;
        private int currentPagePosition;

        /**
         * The scroll state comes first and the page position second; both are int, so passing them
         * in the wrong order compiles silently.
         */
        public MeetingViewPagerStateChangeEvent(int state, int currentPagePosition) {
            this.state = state;
            this.currentPagePosition = currentPagePosition;
        }

        public int getCurrentPagePosition() {
            return currentPagePosition;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * 会议中定位到指定页面
     */
    public static class MeetingViewPagerLocatePageEvent {
        /**
         * The index of the page to jump to; nothing here checks it against the current page count.
         */
        private int locate;

        public MeetingViewPagerLocatePageEvent(int locate) {
            this.locate = locate;
        }

        public int getLocate() {
            return locate;
        }


    }

    /**
     * ScreenFragment的成员和List的成员重新交换
     */
    public static class ScreenMemberReplaceReOrderEvent {
        /**
         * Carries the single user whose place is swapped between the screen page and the list; the
         * object is shared, not copied.
         */
        private MeetingRoomUserInfo meetingRoomUserInfo;

        public ScreenMemberReplaceReOrderEvent(MeetingRoomUserInfo meetingRoomUserInfo) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }
    }

    /**
     * 通知Activity进行页面的重新计算
     */
    public static class MeetingReOrderMemberAndOperatorEvent {
        private int pageLocation;
        private boolean isReOrder;
        private boolean isContainScreenFragment;
        private boolean isFilterIdentity;
        private boolean isUpdateLocalList;

        /**
         * This short form leaves isContainScreenFragment, isFilterIdentity and isUpdateLocalList
         * false, which is the same as calling the five-argument form with those three flags set to
         * false.
         */
        public MeetingReOrderMemberAndOperatorEvent(int pageLocation, boolean isReOrder) {
            this.pageLocation = pageLocation;
            this.isReOrder = isReOrder;
        }

        /**
         * The last three booleans are positional and share a type, so their order at each call
         * site must match this signature exactly.
         */
        public MeetingReOrderMemberAndOperatorEvent(int pageLocation, boolean isReOrder, boolean isContainScreenFragment, boolean isFilterIdentity, boolean isUpdateLocalList) {
            this.pageLocation = pageLocation;
            this.isReOrder = isReOrder;
            this.isContainScreenFragment = isContainScreenFragment;
            this.isFilterIdentity = isFilterIdentity;
            this.isUpdateLocalList = isUpdateLocalList;
        }

        public int getPageLocation() {
            return pageLocation;
        }

        public boolean isContainScreenFragment() {
            return isContainScreenFragment;
        }

        public boolean isFilterIdentity() {
            return isFilterIdentity;
        }

        public boolean isReOrder() {
            return isReOrder;
        }

        public boolean isUpdateLocalList() {
            return isUpdateLocalList;
        }
    }


    /**
     * 根据Fragment的类型进行到对应的FragmentList执行更新动作 （将对应页面list的位置进行增删改）
     */
    public static class VideoSendToTargetFragmentEvent {
        private boolean isTargetShow;
        private int operatorPage;
        private int targetPage;
        /**
         * Index within the target page's list at which the user is added, removed or replaced.
         */
        private int position;
        private boolean isReplace;
        private MeetingRoomUserInfo meetingRoomUserInfo;

        /**
         * The isExceedNumber argument is not kept; it is used only to derive isReplace.
         */
        public VideoSendToTargetFragmentEvent(MeetingRoomUserInfo meetingRoomUserInfo, boolean isTargetShow, int operatorPage, int targetPage, int position, boolean isExceedNumber) {
            this.isTargetShow = isTargetShow;
            // The event asks for a replace only when the target page is not shown and the count is
            // exceeded. For example, (isTargetShow=false, isExceedNumber=true) gives true, (true,
            // true) gives false and (false, false) gives false.
            this.isReplace = !isTargetShow && isExceedNumber;
            this.operatorPage = operatorPage;
            this.targetPage = targetPage;
            this.position = position;
            this.meetingRoomUserInfo = meetingRoomUserInfo;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public int getOperatorPage() {
            return operatorPage;
        }

        public int getPosition() {
            return position;
        }

        public int getTargetPage() {
            return targetPage;
        }

        public boolean isReplace() {
            return isReplace;
        }

        public boolean isTargetShow() {
            return isTargetShow;
        }

        /**
         * Overwrites the derived flag; after this call, isReplace no longer follows the rule
         * applied in the constructor.
         */
        public void setReplace(boolean replace) {
            isReplace = replace;
        }
    }

    /**
     * 根据FragmentList的大小变化对应的把ListFragment里的数据进行增删改。
     */
    public static class VideoSendToListFragmentEvent {
        private int position;
        private int targetPage;

        private MeetingRoomUserInfo meetingRoomUserInfo;

        /**
         * The argument order is position, targetPage and then user info, which differs from
         * VideoSendToTargetFragmentEvent, where the user info comes first.
         */
        public VideoSendToListFragmentEvent(int position, int targetPage, MeetingRoomUserInfo meetingRoomUserInfo) {
            this.position = position;
            this.targetPage = targetPage;
            this.meetingRoomUserInfo = meetingRoomUserInfo;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public int getPosition() {
            return position;
        }

        public int getTargetPage() {
            return targetPage;
        }
    }


    /**
     * 根据FragmentList里的改动将数据把受影响的Fragment（屏幕共享页面）进行增删改
     */
    public static class VideoSendToScreenFragmentEvent {
        private int operatorPage;
        private int position;
        private MeetingRoomUserInfo meetingRoomUserInfo;

        /**
         * operatorPage names the page whose list changed, and position is the index in it that
         * affects the screen-share page.
         */
        public VideoSendToScreenFragmentEvent(int operatorPage, int position, MeetingRoomUserInfo meetingRoomUserInfo) {
            this.operatorPage = operatorPage;
            this.position = position;
            this.meetingRoomUserInfo = meetingRoomUserInfo;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public int getOperatorPage() {
            return operatorPage;
        }

        public int getPosition() {
            return position;
        }
    }


    /**
     * 控制导航列表
     */
    public static class ControlNavigationEvent {

    }


    /**
     * 接受到成员列表
     */
    public static class OnReceiveMeetingMemberEvent {
        /**
         * Wraps the received member-operation message unchanged; any parsing is left to the
         * receiver.
         */
        private OperationMemberMessage meetingMemberMessage;

        public OnReceiveMeetingMemberEvent(OperationMemberMessage meetingMemberMessage) {
            this.meetingMemberMessage = meetingMemberMessage;
        }

        public OperationMemberMessage getMeetingMemberMessage() {
            return meetingMemberMessage;
        }
    }

    public static class OnReceiverMessageEvent {
        /**
         * Wraps an IM Message as received, with no filtering by type or sender here.
         */
        private Message message;

        public OnReceiverMessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /**
     * 封面的Uri
     */
    public static class ThumbUriEvent {
        private Uri uri;

        /**
         * Stores the cover Uri as passed; a null Uri is accepted.
         */
        public ThumbUriEvent(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    /**
     * 会议中置顶
     */
    public static class MeetingSetTopEvent {
        private String userId;
        private boolean isTop;

        public MeetingSetTopEvent(String userId, boolean isTop) {
            this.userId = userId;
            this.isTop = isTop;
        }

        public String getUserId() {
            return userId;
        }

        public boolean isTop() {
            return isTop;
        }

        /**
         * Together with setUserId, this lets one instance be reused for another user or another
         * pin state instead of allocating a new event.
         */
        public void setTop(boolean top) {
            isTop = top;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    public static class MeetingRecordMostTimeEvent {

    }


    public static class MeetingRecordStatusChangeEvent {
        private RecordStatus status;

        public MeetingRecordStatusChangeEvent(RecordStatus status) {
            this.status = status;
        }

        public RecordStatus getStatus() {
            return status;
        }

        /**
         * Pairs each record state with a boolean: RECORD_STATUS_START reports isStatus() as true
         * and RECORD_STATUS_END as false, so readers can test whether recording is on without a
         * switch.
         */
        public enum RecordStatus {
            RECORD_STATUS_START(true),
            RECORD_STATUS_END(false);

            private boolean status;

            RecordStatus(boolean status) {
                this.status = status;
            }

            public boolean isStatus() {
                return status;
            }
        }

    }

    public static class MeetingSettingChangeEvent {

    }


    public static class ChangeResolutionEvent {
        /**
         * Carries the requested video resolution as the RTC library's own enum value.
         */
        private RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution;

        public ChangeResolutionEvent(RCRTCParamsType.RCRTCVideoResolution rcrtcVideoResolution) {
            this.rcrtcVideoResolution = rcrtcVideoResolution;
        }

        public RCRTCParamsType.RCRTCVideoResolution getRcrtcVideoResolution() {
            return rcrtcVideoResolution;
        }
    }


    public static class OutLoginNotifyEndMeetingEvent {

    }


    public static class EndMeetingEvent {

    }


    public static class WhiteBroadRoomEvent {
        private boolean isJoinRoom;

        public WhiteBroadRoomEvent(boolean isJoinRoom) {
            this.isJoinRoom = isJoinRoom;
        }

        /**
         * Leaves isJoinRoom false, which makes this equivalent to new WhiteBroadRoomEvent(false).
         */
        public WhiteBroadRoomEvent() {

        }

        public boolean isJoinRoom() {
            return isJoinRoom;
        }
    }


    public static class WhiteRoomEvent {
        /**
         * Carries the notify message that describes the whiteboard room; it is stored unchanged.
         */
        private MeetingNotifyMessage whiteRoomMessage;

        public WhiteRoomEvent(MeetingNotifyMessage whiteRoomMessage) {
            this.whiteRoomMessage = whiteRoomMessage;
        }

        public MeetingNotifyMessage getWhiteRoomMessage() {
            return whiteRoomMessage;
        }
    }


    public static class MemberListUserInfoEvent {
        private List<MeetingRoomUserInfo> meetingRoomUserInfoList;
        /**
         * Carries the start-or-join result alongside the member list, so a receiver gets both from
         * one event.
         */
        private StartOrJoinMeetingRepo joinMeetingRepo;

        public MemberListUserInfoEvent(List<MeetingRoomUserInfo> meetingRoomUserInfoList, StartOrJoinMeetingRepo joinMeetingRepo) {
            this.meetingRoomUserInfoList = meetingRoomUserInfoList;
            this.joinMeetingRepo = joinMeetingRepo;
        }

        public StartOrJoinMeetingRepo getJoinMeetingRepo() {
            return joinMeetingRepo;
        }

        public List<MeetingRoomUserInfo> getMeetingRoomUserInfoList() {
            return meetingRoomUserInfoList;
        }
    }


    public static class ImListEvent {
        /**
         * Has the same single-Message shape as OnReceiverMessageEvent; as a separate class, it
         * lets the two message flows be told apart by type.
         */
        private Message message;

        public ImListEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    /**
     * 用户抢出登录
     */
    public static class UserOutLoginEvent {

    }

    public static class SendUserListToMemberEvent {
        /**
         * Stored by reference, so the receiver shares the sender's list rather than getting a
         * copy.
         */
        private List<MeetingRoomUserInfo> meetingRoomUserInfoList;

        public SendUserListToMemberEvent(List<MeetingRoomUserInfo> meetingRoomUserInfoList) {
            this.meetingRoomUserInfoList = meetingRoomUserInfoList;
        }

        public List<MeetingRoomUserInfo> getMeetingRoomUserInfoList() {
            return meetingRoomUserInfoList;
        }
    }


    public static class UserInfoChangeEvent {
        /**
         * Holds the RTC engine's remote-user objects as given, without converting them into
         * MeetingRoomUserInfo.
         */
        private List<RemoteUser> rcrtcRemoteUsers;

        public UserInfoChangeEvent(List<RemoteUser> rcrtcRemoteUsers) {
            this.rcrtcRemoteUsers = rcrtcRemoteUsers;
        }

        public List<RemoteUser> getRcrtcRemoteUsers() {
            return rcrtcRemoteUsers;
        }
    }


    public static class OrderSuccessEvent {
        private String shareLink;
        private ScheduleMeetingBean scheduleRepo;

        /**
         * Bundles the share link string with the scheduled-meeting data returned for the booking;
         * both are stored as given.
         */
        public OrderSuccessEvent(String shareLink, ScheduleMeetingBean scheduleRepo) {
            this.shareLink = shareLink;
            this.scheduleRepo = scheduleRepo;
        }

        public ScheduleMeetingBean getScheduleRepo() {
            return scheduleRepo;
        }

        public String getShareLink() {
            return shareLink;
        }
    }


    public static class JoinMeetingPasswordErrorEvent {

    }

    public static class JoinMeetingNeedPasswordEvent {

    }


    public static class SendUserToTargetFragmentEvent {
        private List<MeetingRoomUserInfo> meetingRoomUserInfos;
        private HashMap<Integer, List<MeetingRoomUserInfo>> targetMap;
        private int targetPage;

        /**
         * This form sets only the user list and target page, leaving targetMap null.
         */
        public SendUserToTargetFragmentEvent(List<MeetingRoomUserInfo> meetingRoomUserInfos, int targetPage) {
            this.meetingRoomUserInfos = meetingRoomUserInfos;
            this.targetPage = targetPage;
        }

        /**
         * This form sets only the page-to-users map, leaving the list null and targetPage at 0, so
         * readers must check which of the two was filled.
         */
        public SendUserToTargetFragmentEvent(HashMap<Integer, List<MeetingRoomUserInfo>> targetMap) {
            this.targetMap = targetMap;
        }

        public List<MeetingRoomUserInfo> getMeetingRoomUserInfos() {
            return meetingRoomUserInfos;
        }

        public HashMap<Integer, List<MeetingRoomUserInfo>> getTargetMap() {
            return targetMap;
        }

        public int getTargetPage() {
            return targetPage;
        }
    }


    public static class SendUserToScreenFragmentEvent {
        private List<MeetingRoomUserInfo> meetingRoomUserInfos;

        public SendUserToScreenFragmentEvent(List<MeetingRoomUserInfo> meetingRoomUserInfos) {
            this.meetingRoomUserInfos = meetingRoomUserInfos;
        }

        public List<MeetingRoomUserInfo> getMeetingRoomUserInfos() {
            return meetingRoomUserInfos;
        }
    }

    public static class SendUserListEvent {
        private List<MeetingRoomUserInfo> meetingRoomUserInfos;
        private int position;

        /**
         * position is stored next to the list unchecked; it is not validated against the list
         * size.
         */
        public SendUserListEvent(List<MeetingRoomUserInfo> meetingRoomUserInfos, int position) {
            this.meetingRoomUserInfos = meetingRoomUserInfos;
            this.position = position;
        }

        public List<MeetingRoomUserInfo> getMeetingRoomUserInfos() {
            return meetingRoomUserInfos;
        }

        public int getPosition() {
            return position;
        }
    }


    public static class CleanSpeakerEvent {
        /**
         * Package-private, so code in this package can read or write it directly as well as
         * through the accessors.
         */
        String lastSpeakerUserId;

        public CleanSpeakerEvent(String lastSpeakerUserId) {
            this.lastSpeakerUserId = lastSpeakerUserId;
        }

        public String getLastSpeakerUserId() {
            return lastSpeakerUserId;
        }

        public void setLastSpeakerUserId(String lastSpeakerUserId) {
            this.lastSpeakerUserId = lastSpeakerUserId;
        }
    }

    public static class RoomMemberChangeEvent {
        private boolean status;
        private ActionType actionType;
        private MeetingRoomUserInfo meetingRoomUserInfo;
        private int position;
        private List<MeetingRoomUserInfo> meetingRoomUserInfos;

        /**
         * Sets a single user; the list field stays null, and status stays false because no
         * constructor assigns it.
         */
        public RoomMemberChangeEvent(MeetingRoomUserInfo meetingRoomUserInfo, ActionType actionType, int position) {
            this.actionType = actionType;
            this.meetingRoomUserInfo = meetingRoomUserInfo;
            this.position = position;
        }

        /**
         * Being private, this constructor can be called only from code inside Event; it fills the
         * list and leaves meetingRoomUserInfo null, so getMeetingRoomUserInfo returns null for
         * such an instance.
         */
        private RoomMemberChangeEvent(ActionType actionType, List<MeetingRoomUserInfo> meetingRoomUserInfos, int position) {
            this.actionType = actionType;
            this.meetingRoomUserInfos = meetingRoomUserInfos;
            this.position = position;
        }


        public ActionType getActionType() {
            return actionType;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public int getPosition() {
            return position;
        }
    }


    public static class RoomResourceChangeEvent {
        private MeetingRoomUserInfo meetingRoomUserInfo;
        private ActionType actionType;
        /**
         * Marks whether the changed resource belongs to the local user, so receivers can treat
         * local and remote changes differently.
         */
        private boolean isSelf;

        public RoomResourceChangeEvent(MeetingRoomUserInfo meetingRoomUserInfo, ActionType actionType, boolean isSelf) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
            this.actionType = actionType;
            this.isSelf = isSelf;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public boolean isSelf() {
            return isSelf;
        }
    }


    public static class SetMeetingRoomInfoToFragmentEvent {

        private MeetingRoomUserInfo meetingRoomUserInfo;
        private int position;
        private ActionType actionType;

        /**
         * Pairs a user with a slot index and an action, so a single event can describe an add,
         * remove or update at that position.
         */
        public SetMeetingRoomInfoToFragmentEvent(MeetingRoomUserInfo meetingRoomUserInfo, int position, ActionType actionType) {
            this.meetingRoomUserInfo = meetingRoomUserInfo;
            this.position = position;
            this.actionType = actionType;
        }

        public ActionType getActionType() {
            return actionType;
        }

        public MeetingRoomUserInfo getMeetingRoomUserInfo() {
            return meetingRoomUserInfo;
        }

        public int getPosition() {
            return position;
        }
    }


    public static class SetFragmentEvent {
        private boolean isAdd;

        private int position;

        /**
         * isAdd tells whether a page is added or removed at position; there is no separate update
         * case.
         */
        public SetFragmentEvent(boolean isAdd, int position) {
            this.isAdd = isAdd;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public boolean isAdd() {
            return isAdd;
        }
    }


    public static class NotifyScreenJoinHereWhiteEvent {
        private String extra;

        /**
         * Leaves extra null, so readers of getExtra must handle null.
         */
        public NotifyScreenJoinHereWhiteEvent() {

        }

        public NotifyScreenJoinHereWhiteEvent(String extra) {
            this.extra = extra;
        }

        public String getExtra() {
            return extra;
        }
    }


    public static class SendJoinMeetingLockStatusEvent {
        private boolean lockStatus;

        /**
         * A single boolean reporting whether the meeting was locked at join time.
         */
        public SendJoinMeetingLockStatusEvent(boolean lockStatus) {
            this.lockStatus = lockStatus;
        }

        public boolean isLockStatus() {
            return lockStatus;
        }
    }

    public static class MeetingChangeSpeakerEvent {
        boolean isSelfOperation;
        boolean isSet;
        boolean isScroll;
        MeetingRoomUserInfo speakerInfo;


        /**
         * Four positional arguments, three of them booleans; the order at each call site must
         * match this signature, because a swap still compiles.
         */
        public MeetingChangeSpeakerEvent(boolean isSelfOperation, boolean isSet, boolean isScroll, MeetingRoomUserInfo speakerInfo) {
            this.isSelfOperation = isSelfOperation;
            this.isSet = isSet;
            this.isScroll = isScroll;
            this.speakerInfo = speakerInfo;
        }

        public MeetingRoomUserInfo getSpeakerInfo() {
            return speakerInfo;
        }

        public boolean isScroll() {
            return isScroll;
        }

        public boolean isSelfOperation() {
            return isSelfOperation;
        }

        public boolean isSet() {
            return isSet;
        }
    }

    public static class MeetingChangeHostEvent {
        boolean isSelfOperation;
        MeetingRoomUserInfo olderHostInfo;
        MeetingRoomUserInfo hostInfo;
        boolean enableRecord;


        /**
         * The new host comes second and the previous host third, even though the fields are
         * declared in the opposite order.
         */
        public MeetingChangeHostEvent(boolean isSelfOperation, MeetingRoomUserInfo hostInfo, MeetingRoomUserInfo olderHostInfo, boolean enableRecord) {
            this.isSelfOperation = isSelfOperation;
            this.olderHostInfo = olderHostInfo;
            this.hostInfo = hostInfo;
            this.enableRecord = enableRecord;
        }

        public MeetingRoomUserInfo getHostInfo() {
            return hostInfo;
        }

        public MeetingRoomUserInfo getOlderHostInfo() {
            return olderHostInfo;
        }

        public boolean isEnableRecord() {
            return enableRecord;
        }

        public boolean isSelfOperation() {
            return isSelfOperation;
        }
    }




    public static class SetLocalSpeakerResultEvent {
        private int code;
        private boolean result;

        /**
         * The code is kept next to the boolean result, so a failure can be reported together with
         * its reason.
         */
        public SetLocalSpeakerResultEvent(int code, boolean result) {
            this.code = code;
            this.result = result;
        }

        public int getCode() {
            return code;
        }

        public boolean isResult() {
            return result;
        }
    }

    public static class MeetingHostChangeToSelfEvent{

    }


    public static class SendJoinMeetingMicAndCameraStatusEvent {
        private boolean micStatus;
        private boolean cameraStatus;

        /**
         * The microphone state comes first and the camera state second.
         */
        public SendJoinMeetingMicAndCameraStatusEvent(boolean micStatus, boolean cameraStatus) {
            this.micStatus = micStatus;
            this.cameraStatus = cameraStatus;
        }

        public boolean isCameraStatus() {
            return cameraStatus;
        }

        public boolean isMicStatus() {
            return micStatus;
        }


    }


    public static class LeaveMeetingResultEvent {

    }


    public static class ReceiveJoinMeetingLinkEvent {
        /**
         * Keeps the join link as a raw string; it is not parsed or checked here.
         */
        private String url;

        public ReceiveJoinMeetingLinkEvent(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class SendRCRTCRoomEvent {
        /**
         * Shares the live local RTC room object by reference with the receiver.
         */
        private LocalRoom rcrtcRoom;

        public SendRCRTCRoomEvent(LocalRoom rcrtcRoom) {
            this.rcrtcRoom = rcrtcRoom;
        }

        public LocalRoom getRcrtcRoom() {
            return rcrtcRoom;
        }
    }

}
