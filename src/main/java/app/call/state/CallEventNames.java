/*
 * Translates an integer call-event code into a fixed name string through a single static switch,
 * reading no fields and keeping no state, so the result depends only on the argument. Codes that
 * match no case come back as their decimal digits, so the method never yields null or an empty
 * string.
 */
package app.call.state;

import android.text.TextUtils;

/**
 * The suppressed inspection concerns the int-plus-String concatenation in the return statement,
 * which has no separator because text is always empty on that path.
 */
@SuppressWarnings("StringConcatenationMissingWhitespace")
public final class CallEventNames {
    /**
     * Works as a pure lookup: the switch picks a literal for known codes, and the final check
     * turns an unmatched code into its own number. Any int is accepted, including zero and
     * negatives, and nothing is thrown. For example, 10004 yields "hangUp" and 20071 yields
     * "inviteCall2". That is a different string from the "inviteCall" returned for 10030, so code
     * that compares names must treat the two as distinct.
     */
    public static String getEventName(int event) {
        // Declared without a value; every branch, including the default, assigns it before
        // breaking, which is what lets the compiler accept its use after the switch.
        String text;
        // Case labels are matched by value, not by position, so their scattered order has no
        // effect. Java rejects duplicate labels at compile time, so a code can map to only one
        // name. Before adding a code, search the whole switch, since related values sit in
        // separate blocks far apart.
        switch (event) {
            // Every case sets text and then breaks. A new label added without its own assignment
            // and break would fall through and take the name of the label below it.
            case 10002:
                text = "startCall";
                break;
            case 10003:
                text = "acceptCall";
                break;
            case 10004:
                text = "hangUp";
                break;
            case 10005:
                text = "joinCall";
                break;
            case 10006:
                text = "joinCallSuccess";
                break;
            case 10007:
                text = "joinCallFailed";
                break;
            case 10008:
                text = "sysStatusUpBusyLineRinging";
                break;
            case 10013:
                text = "requestChangeMediaType";
                break;
            case 10014:
                text = "cancelChangeMediaType";
                break;
            case 10015:
                text = "receivedOtherClientCallChange";
                break;
            case 10016:
                text = "receivedCallRecords";
                break;
            case 10017:
                text = "receivedCallStatusChange";
                break;
            case 10018:
                text = "receivedInviteCall";
                break;
            case 10019:
                text = "receivedStartCall";
                break;
            case 10020:
                text = "acceptCallSuccess";
                break;
            case 10021:
                text = "pullKvMsgEvery30s";
                break;
            case 10022:
                text = "receivedRemoteUserStatusChange";
                break;
            case 10023:
                text = "startCallSuccess";
                break;
            case 10025:
                text = "acceptCallFailed";
                break;
            case 10026:
                text = "retryStartCallComplete";
                break;
            case 10027:
                text = "startCallFailed";
                break;
            case 10028:
                text = "incomingJoinCallSuccess";
                break;
            case 10029:
                text = "incomingJoinCallFailed";
                break;
            case 10030:
                text = "inviteCall";
                break;
            case 10031:
                text = "inviteCallSuccess";
                break;
            case 10032:
                text = "responseChangeMediaType";
                break;
            case 10033:
                text = "hangupDueToTimeoutInternal";
                break;
            case 10034:
                text = "rtcKickHangupCallInternal";
                break;
            case 10035:
                text = "hangupCallInternal";
                break;
            case 10036:
                text = "receiveHangupCallInternal";
                break;
            case 10037:
                text = "receivedMediaChangeCancelMsg";
                break;
            case 10038:
                text = "hangupDueToOtherClientAccept";
                break;
            case 10039:
                text = "receivedMediaChangeRequestMsg";
                break;
            case 10040:
                text = "receivedServerAllowMediaChangeMsg";
                break;
            case 10041:
                text = "receivedMediaChangeRefuseMsg";
                break;
            case 10042:
                text = "timeOut";
                break;
            case 10043:
                text = "hangupDueToOtherClientCalling";
                break;
            case 10044:
                text = "reportFirstFrameComplete";
                break;
            // From here the codes move to the 20000 range, then the switch returns to 10050 and
            // later lists further 10000-range and 20000-range codes in separate blocks, so a
            // code's numeric range alone does not tell where it is listed.
            case 20045:
                text = "hangupDueToOtherClientHangup";
                break;
            case 20046:
                text = "hangupDueToCurrentUserTimeoutNotProcessed";
                break;
            case 20047:
                text = "receivedCurrentUserTimeoutNotProcessed";
                break;
            case 20048:
                text = "receivedOtherClientAccept";
                break;
            case 20049:
                text = "receivedOtherClientHangup";
                break;
            case 20050:
                text = "cleanCurrentUserCallSession";
                break;
            case 20051:
                text = "cleanCurrentUserCallSessionSuccess";
                break;
            case 20052:
                text = "hangupDueToPublishFailed";
                break;
            case 20053:
                text = "hangupDueToSubscribeFailed";
                break;
            case 20054:
                text = "hangupDueToReceivedCallingUserEnded";
                break;
            case 20055:
                text = "receivedLocalUserStatusChange";
                break;
            case 20056:
                text = "hangupDueToBusyLineRinging";
                break;
            case 20057:
                text = "hangupDueToBusyLineRingingSuccess";
                break;
            case 20058:
                text = "hangupDueToBusyLineRingingFailed";
                break;
            case 20059:
                text = "receivedCallDuration";
                break;
            case 20060:
                text = "pubCallLogRead";
                break;
            case 20061:
                text = "getCallTimeInfo";
                break;
            case 20062:
                text = "getCallTimeInfoSuccess";
                break;
            case 20065:
                text = "getServerCurrentTimeStamp_Again_Complete";
                break;
            case 20066:
                text = "getServerCurrentTimeStamp_Again";
                break;
            case 20067:
                text = "BoundaryEnded";
                break;
            case 20068:
                text = "hangupDueToBoundaryEnded";
                break;
            case 20069:
                text = "compensateHangupCallWorkComplete";
                break;
            case 20070:
                text = "rtcKickHangupCallInternalComplete";
                break;
            case 20071:
                text = "inviteCall2";
                break;
            case 20072:
                text = "inviteCallSuccess2";
                break;
            case 20073:
                text = "callDuration";
                break;
            case 20074:
                text = "acceptCallSuccessWithCallSession";
                break;
            case 20075:
                text = "getCallStatusFatal41010";
                break;
            case 20076:
                text = "getDownDataBySeqIdFatal41010";
                break;
            case 20077:
                text = "hangUpDueToGetCallStatusFatal41010";
                break;
            case 20078:
                text = "hangUpDueToGetDownDataBySeqIdFatal41010";
                break;
            case 20079:
                text = "startCallAndJoinRoom";
                break;
            case 20080:
                text = "startCallAndJoinRoomSuccess";
                break;
            case 20081:
                text = "startCallAndJoinRoomFailed";
                break;
            case 20082:
                text = "acceptCallAndJoinRoom";
                break;
            case 20083:
                text = "acceptCallAndJoinRoomSuccess";
                break;
            // These six-digit labels are distinct values from the five-digit ones before them:
            // 200834 is matched here, while 20084 has no case at all, goes to the default, and
            // comes back as "20084".
            case 200834:
                text = "acceptCallAndJoinRoomFailed";
                break;
            case 200835:
                text = "publishAndSubscribeStreamSuccess";
                break;
            case 200836:
                text = "publishAndSubscribeStreamFailed";
                break;
            case 200837:
                text = "acceptCallAndJoinRoomWithCallSession";
                break;
            case 200838:
                text = "ringCallSuccess";
                break;
            case 10050:
                text = "publishStreams";
                break;
            case 10051:
                text = "publishStreamsSuccess";
                break;
            case 10052:
                text = "publishStreamsFailed";
                break;
            case 10053:
                text = "subscribeStreams";
                break;
            case 10054:
                text = "subscribeStreamsSuccess";
                break;
            case 10055:
                text = "subscribeStreamsFailed";
                break;
            case 10056:
                text = "subscribeAndUnSubscribeStreams";
                break;
            case 10057:
                text = "subscribeAndUnSubscribeStreamsSuccess";
                break;
            case 10058:
                text = "subscribeAndUnSubscribeStreamsFailed";
                break;
            case 10059:
                text = "unSubscribeStreams";
                break;
            case 10060:
                text = "unSubscribeStreamsSuccess";
                break;
            case 10061:
                text = "unSubscribeStreamsFailed";
                break;
            case 10062:
                text = "saveAccept";
                break;
            case 10063:
                text = "blockedCall";
                break;
            case 10064:
                text = "receivedCallMissed";
                break;


            // Codes 20000 to 20005 are listed in ascending order here, unlike several of the
            // blocks that follow.
            case 20000:
                text = "kickByServer";
                break;
            case 20001:
                text = "otherClientLogin";
                break;
            case 20002:
                text = "otherJoinedRTC";
                break;
            case 20003:
                text = "kickedByExtra";
                break;
            case 20004:
                text = "IMLogout";
                break;
            case 20005:
                text = "IMConnected";
                break;
            // 20032 is the failure counterpart of 20031, and 20034 that of 20033.
            case 20032:
                text = "hangupAndLeaveRoomFailed";
                break;
            case 20034:
                text = "reportSystemStatusAndLeaveRoomFailed";
                break;
            case 20031:
                text = "hangupAndLeaveRoomSuccess";
                break;
            case 20033:
                text = "reportSystemStatusAndLeaveRoomSuccess";
                break;
            case 20030:
                text = "receiveHangupLeaveRTCRoomFailed";
                break;
            case 20029:
                text = "receiveHangupLeaveRTCRoomSuccess";
                break;
            // Codes 20021 to 20026 are spread out of order in this run, and 20023 has no label, so
            // looking it up returns "20023".
            case 20021:
                text = "rtcConnectionStateChanged";
                break;
            case 20022:
                text = "rtcEngineEventOnError";
                break;
            case 20026:
                text = "rtcUserJoin";
                break;
            case 20025:
                text = "rtcUserOffline";
                break;
            case 20024:
                text = "rtcUserLeft";
                break;

            // Labels in this block run downwards from 20020 to 20013; since matching is by value,
            // this ordering changes no result.
            case 20020:
                text = "firstRemoteVideoFrame";
                break;
            case 20019:
                text = "firstRemoteAudioFrame";
                break;
            case 20018:
                text = "firstLocalVideoFrame";
                break;
            case 20017:
                text = "localVideoEventNotify";
                break;
            case 20016:
                text = "localAudioEventNotify";
                break;
            case 20015:
                text = "remoteUnPubStream";
                break;
            case 20014:
                text = "remotePubStream";
                break;
            case 20013:
                text = "receiveAttributeMessage";
                break;

            // 10010 and 10011 are placed among 20000-range codes; they are still found by value
            // like any other label.
            case 10010:
                text = "joinRTCSuccess";
                break;
            case 10011:
                text = "joinRTCFailed";
                break;
            case 20009:
                text = "remoteUserMuteAudio";
                break;
            case 20010:
                text = "remoteUserMuteVideo";
                break;
            case 20041:
                text = "hangupDueToFailureToJoinRoom";
                break;
            case 20042:
                text = "hangupDueToFailureToJoinRoomSuccess";
                break;
            case 20043:
                text = "hangupDueToFailureToJoinRoomFailed";
                break;
            case 20037:
                text = "hangupTemporaryCallSuccess";
                break;
            case 20036:
                text = "hangupCallFailed";
                break;
            case 20035:
                text = "hangupCallSuccess";
                break;
            case 20038:
                text = "receivedOtherClientCalling";
                break;
            case 20039:
                text = "hangupDueToOtherClientCallingLeaveRoomSuccess";
                break;
            case 20040:
                text = "hangupDueToOtherClientCallingLeaveRoomFailed";
                break;
            // 10047 to 10049 appear only here, after the 20000-range blocks, not beside 10044
            // earlier in the switch.
            case 10047:
                text = "getServerCurrentTimeStampSuccess";
                break;
            case 10048:
                text = "getServerCurrentTimeStampComplete";
                break;
            case 10049:
                text = "minimumStandardGlobalTimeDifference";
                break;
            // Catches every code not listed above, including 0, negatives and gaps such as 10001,
            // 10009 or 10012.
            default:
                // The empty string marks the fallback for the return check, and it is the only
                // empty value any branch assigns. Trace: getEventName(0) lands here,
                // TextUtils.isEmpty("") is true, and 0 + "" evaluates to "0".
                text = "";
                break;
        }
        // Unknown events fall back to their numeric code
        return (TextUtils.isEmpty(text) ? event + text : text);
    }
}
