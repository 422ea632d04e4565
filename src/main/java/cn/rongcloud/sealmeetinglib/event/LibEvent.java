/*
 * Holds the plain event objects for meeting-level notifications: member operations, recording
 * state, shared resources, device-control requests and replies, refused sharing, going offline and
 * a first remote video frame. Each type is a holder that is filled through its constructor and
 * read through getters. Only OnFirstRemoteVideoFrameEvent has a setter, so the other events keep
 * the fields they were built with. OnOffLineEvent and ShareResourceRefused carry no data and
 * signal only by their type.
 */
package cn.rongcloud.sealmeetinglib.event;

import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;
import cn.rongcloud.sealmeetinglib.bean.message.RecordingStateNotifyMessage;

import java.util.List;

public class LibEvent {




    /**
     * Carries no fields; receiving this type is the whole signal.
     */
    public static class OnOffLineEvent{

    }

    /**
     * 成员操作事件
     */
    public static class MemberOperationEvent{
        private OperationMemberMessage operationMemberMessage;

        public MemberOperationEvent(OperationMemberMessage operationMemberMessage){
            this.operationMemberMessage = operationMemberMessage;
        }

        public OperationMemberMessage getOperationMemberMessage(){
            return this.operationMemberMessage;
        }
    }

    public static class RecordingStateNotifyEvent{

        private RecordingStateNotifyMessage recordingStateNotifyMessage;

        public RecordingStateNotifyEvent(RecordingStateNotifyMessage recordingStateNotifyMessage){
            this.recordingStateNotifyMessage = recordingStateNotifyMessage;
        }

        public RecordingStateNotifyMessage getRecordingStateNotifyMessage(){

            return this.recordingStateNotifyMessage;
        }
    }

    public static class MeetingResourceEvent {
        /**
         * action is stored as a bare int with no range check, and operatorId and extra are kept as
         * unparsed strings. toString prints all three, for example MeetingResourceEvent{action=1,
         * operatorId='u', extra=''}.
         */
        private int action;
        private String operatorId;
        private String extra;

        public MeetingResourceEvent(int action, String operatorId, String extra) {
            this.action = action;
            this.operatorId = operatorId;
            this.extra = extra;
        }

        @Override
        public String toString() {
            return "MeetingResourceEvent{" +
                "action=" + action +
                ", operatorId='" + operatorId + '\'' +
                ", extra='" + extra + '\'' +
                '}';
        }

        public int getAction() {
            return action;
        }

        public String getExtra() {
            return extra;
        }

        public String getOperatorId() {
            return operatorId;
        }
    }

    /**
     * 请求设备操作通知事件
     */
    public static class RequestDeviceControlNtfyEvent{

        private String deviceType;

        private String status;

        /**
         * The list reference is stored as given, not copied, so later changes by the sender show
         * through getTargetIds.
         */
        private List<String> targetIds;

        public RequestDeviceControlNtfyEvent(String deviceType, String status, List<String> targetIds){
            this.deviceType = deviceType;
            this.status = status;
            this.targetIds = targetIds;
        }

        public String getDeviceType(){
            return deviceType;
        }

        public String getStatus(){
            return status;
        }

        public List<String> getTargetIds(){
            return targetIds;
        }
    }

    /**
     * 设备控制结果
     */
    public static class DeviceControlEvent{

        /**
         * true when the device-control request was accepted.
         */
        private boolean accept;

        public DeviceControlEvent(boolean accept){
            this.accept = accept;
        }

        public boolean isAccept(){
            return accept;
        }
    }

    /**
     * 设备控制结果通知
     */
    public static class DeviceControlResultNtfyEvent{

        /**
         * Unlike DeviceControlEvent, the result also names the device type and the operator who
         * answered.
         */
        private boolean accept;// 是否同意
        private String deviceType;// 设备类型
        private String operatorId;// 操作者ID

        public DeviceControlResultNtfyEvent(boolean accept,String deviceType,String operatorId){
            this.accept = accept;
            this.deviceType = deviceType;
            this.operatorId = operatorId;
        }

        public String getDeviceType(){
            return deviceType;
        }

        public String getOperatorId(){
            return operatorId;
        }

        public boolean isAccept(){
            return accept;
        }
    }

    /**
     * 资源共享被拒绝
     */
    public static class ShareResourceRefused{
    }

    /**
     * Posted by RTCEventsListenerAdapter.onFirstRemoteVideoFrame with that callback's id argument
     * as userId.
     */
    public static class OnFirstRemoteVideoFrameEvent{
        public OnFirstRemoteVideoFrameEvent(String userId){
            this.userId = userId;
        }

        private String userId;

        public String getUserId() {
            return userId;
        }

        /**
         * The only setter among these events; changing the id here also changes it for any other
         * subscriber that receives the same posted instance.
         */
        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
