/*
 * Holds the event objects for RTC room activity that are posted to the EventBus: network status
 * reports, audio levels, remote mute changes, remote joins and leaves, resource publish and
 * unpublish, the local user going offline or signing in elsewhere, and phone state changes. Each
 * event keeps its constructor arguments by reference. Several types also expose setters, so a
 * subscriber that changes an event changes it for every later subscriber of the same post.
 */
package cn.rongcloud.sealmeetinglib.event;

import cn.rongcloud.rtc.api.report.StatusReport;

import rtc.engine.api.RemoteUser;

import java.util.HashMap;
import java.util.List;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

/**
 * 关于RTC 的事件
 */
public class RTCEvent {

    public static class NetStateChangeEvent{
        private StatusReport statusReport;

        /**
         * statsData is stored under the name statusReport, by reference and without a copy.
         */
        public NetStateChangeEvent(StatusReport statsData){
            this.statusReport = statsData;
        }

        public StatusReport getStatusReport() {
            return statusReport;
        }

        public void setStatusReport(StatusReport statusReport) {
            this.statusReport = statusReport;
        }
    }

    /**
     * room的音量事件
     */
    public static class RoomAudioChangeEvent{
        /**
         * String keys map to Integer levels. The map is kept by reference, and toString prints it
         * whole.
         */
        private HashMap<String,Integer> audioLevel;


        public RoomAudioChangeEvent (HashMap<String,Integer> audioLevel){
            this.audioLevel = audioLevel;
        }

        @Override
        public String toString() {
            return "RoomAudioChangeEvent{" +
                    "audioLevel=" + audioLevel +
                    '}';
        }

        public HashMap<String, Integer> getAudioLevel(){
            return this.audioLevel;
        }
    }

    /**
     * Built by RTCEventsListenerAdapter.onRemoteUserMuteAudio. mute holds the engine's flag
     * unchanged, and the stream identifies which input stream changed.
     */
    public static class RemoteUserMuteAudioEvent{

        private RemoteUser rcrtcRemoteUser;
        private RCRTCInputStream rcrtcInputStream;
        private boolean mute;

        public RemoteUserMuteAudioEvent(RemoteUser rcrtcRemoteUser, RCRTCInputStream rcrtcInputStream, boolean mute){
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.rcrtcInputStream = rcrtcInputStream;
            this.mute = mute;
        }

        public RCRTCInputStream getRcrtcInputStream() {
            return rcrtcInputStream;
        }

        public RemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public boolean isMute() {
            return mute;
        }
    }

    /**
     * Same shape as RemoteUserMuteAudioEvent but posted from the video mute callback, so
     * subscribers can tell audio from video only by the event type.
     */
    public static class RemoteUserMuteVideoEvent{

        private RemoteUser rcrtcRemoteUser;
        private RCRTCInputStream rcrtcInputStream;
        private boolean mute;

        public RemoteUserMuteVideoEvent(RemoteUser rcrtcRemoteUser, RCRTCInputStream rcrtcInputStream, boolean mute){
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.rcrtcInputStream = rcrtcInputStream;
            this.mute = mute;
        }

        public RCRTCInputStream getRcrtcInputStream() {
            return rcrtcInputStream;
        }

        public RemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public boolean isMute() {
            return mute;
        }
    }

    /**
     * Posted from onUserJoined with the joining user.
     */
    public static class RemoteUserJoinRoomEvent {
        private RemoteUser rcrtcRemoteUser;

        public RemoteUserJoinRoomEvent(RemoteUser rcrtcRemoteUser){
            this.rcrtcRemoteUser = rcrtcRemoteUser;
        }

        public RemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public void setRcrtcRemoteUser(RemoteUser rcrtcRemoteUser) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
        }
    }

    /**
     * The adapter maps both onUserLeft and onUserOffline to this one type, so it covers a normal
     * leave and an abnormal drop alike.
     */
    public static class RemoteUserLeaveRoomEvent{
        private RemoteUser rcrtcRemoteUser;

        public RemoteUserLeaveRoomEvent(RemoteUser rcrtcRemoteUser){
            this.rcrtcRemoteUser = rcrtcRemoteUser;
        }

        public RemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public void setRcrtcRemoteUser(RemoteUser rcrtcRemoteUser) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
        }
    }

    /**
     * Posted from onLeaveRoom with the engine's code as given.
     */
    public static class SelfOffLineEvent{

        private int code;
        public SelfOffLineEvent(int code){
            this.code = code;
        }
        public int getCode(){
            return this.code;
        }

    }

    /**
     * Carries only an int code, like SelfOffLineEvent, but is a separate type, so subscribers can
     * handle the two cases apart.
     */
    public static class SelfLoginOtherClientEvent{
        private int code;
        public SelfLoginOtherClientEvent(int code){
            this.code = code;
        }
        public int getCode(){
            return this.code;
        }
    }

    /**
     * Holds the streams the remote user stopped publishing, as the exact list the callback passed
     * in.
     */
    public static class RemoteUserUnPublishResourceEvent {

        private RemoteUser rcrtcRemoteUser;
        private List<RCRTCInputStream> list;

        public RemoteUserUnPublishResourceEvent(RemoteUser rcrtcRemoteUser,List<RCRTCInputStream> list){
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.list = list;
        }

        public RemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public List<RCRTCInputStream> getList() {
            return list;
        }
    }

    /**
     * Posted from onRemoteUserPublishResource with the new streams. Unlike the unpublish event it
     * has setters, so a subscriber can replace the user or the list.
     */
    public static class RemoteUserPublishResourceEvent{
        private RemoteUser rcrtcRemoteUser;
        private List<RCRTCInputStream> list;

        public RemoteUserPublishResourceEvent(RemoteUser rcrtcRemoteUser,List<RCRTCInputStream> list){
            this.rcrtcRemoteUser = rcrtcRemoteUser;
            this.list = list;
        }

        public RemoteUser getRcrtcRemoteUser() {
            return rcrtcRemoteUser;
        }

        public void setRcrtcRemoteUser(RemoteUser rcrtcRemoteUser) {
            this.rcrtcRemoteUser = rcrtcRemoteUser;
        }

        public List<RCRTCInputStream> getList() {
            return list;
        }

        public void setList(List<RCRTCInputStream> list) {
            this.list = list;
        }
    }


    /**
     * Carries the phone state as a plain string, stored without validation.
     */
    public static class PhoneStateChangeEvent{
        private String phoneState;

        public PhoneStateChangeEvent( String phoneState){
            this.phoneState = phoneState;
        }

        public String getPhoneState(){
            return this.phoneState;
        }
    }


}
